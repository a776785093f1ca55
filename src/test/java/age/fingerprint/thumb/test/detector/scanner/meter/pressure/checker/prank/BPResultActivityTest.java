/*
 * Robolectric tests of the blood pressure result screen, each run on a fresh activity that setUp
 * builds after the media provider is set. They check the window setup, the playing sound, the
 * shown value and its font, and the random helper's bounds. They also check that both the return
 * button and back reach the selection screen with CLEAR_TOP while the result finishes.
 */
package age.fingerprint.thumb.test.detector.scanner.meter.pressure.checker.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class BPResultActivityTest {

	private BPResultActivity result;

	@Before
	public void setUp() {
		// The host's media: every sound lasts 1 s and is ready at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
		// setup() runs the whole lifecycle to resumed and visible, so the sound has already
		// started when the tests look.
		result = Robolectric.buildActivity(BPResultActivity.class).setup().get();
	}

	@Test
	public void opensFullScreenWithTheBellAndAValueInTheDigitalFont() {
		assertTrue(result.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((result.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(State.STARTED, shadowOf(result.myMediaPlayer).getState());
		// The value is picked at random, so any of the six listed strings passes.
		assertTrue(Arrays.asList("17", "23", "22", "21", "18", "19").contains(result.systolic.getText().toString()));
		assertEquals("DigitalDismay.ttf",
				shadowOf(result.systolic.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void randomNumberStaysInRangeAndTurnsZeroIntoOne() {
		// Equal bounds of zero give 1, not 0; for 3 to 5 both ends count, and 50 draws make an
		// out-of-range result likely to show up.
		assertEquals(1, result.randomNumberGeneratorFunc(0, 0));
		for (int i = 0; i < 50; i++) {
			int n = result.randomNumberGeneratorFunc(3, 5);
			assertTrue(n >= 3 && n <= 5);
		}
	}

	/**
	 * getNextStartedActivity takes the intent off the queue, so each call checks one navigation.
	 */
	private void assertBackAtSelection() {
		Intent selection = shadowOf(result).getNextStartedActivity();
		assertEquals(BPSelection.class.getName(), selection.getComponent().getClassName());
		assertTrue((selection.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(result.isFinishing());
	}

	@Test
	public void returnAndBackGoToSelectionOverTheStack() {
		result.Btn_Return.performClick();
		assertBackAtSelection();

		// The first activity is already finishing, so back is tried on a new one.
		result = Robolectric.buildActivity(BPResultActivity.class).setup().get();
		result.onBackPressed();
		assertBackAtSelection();
	}
}
