/*
 * Checks that the scan button starts the scan screen while the selection does not finish, so the
 * selection stays under the scan in the back stack.
 */
package age.fingerprint.thumb.test.detector.scanner.meter.pressure.checker.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BPSelectionTest {

	@Test
	public void buttonOpensTheScanAndSelectionStays() {
		BPSelection selection = Robolectric.buildActivity(BPSelection.class).setup().get();
		// performClick runs the listener set in onCreate.
		selection.Btn_Scan.performClick();
		assertEquals(BPScanningActivity.class.getName(),
				shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
		assertFalse(selection.isFinishing());
	}
}
