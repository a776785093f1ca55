/*
 * Robolectric tests of the hold-to-scan screen, which drive fingerButton with raw touch events and
 * move time forward on the paused main looper. Holding turns the box green and starts the looping
 * sound, a 100 ms vibration and the animations. Lifting at 2.5 s turns the box red, pauses and
 * rewinds the sound, and starts nothing. Held for 4.1 s, a progress dialog shows, and 1.5 s later
 * the result screen opens and the scan finishes.
 */
package age.fingerprint.thumb.test.detector.scanner.meter.pressure.checker.prank;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class BPScanningActivityTest {

	private BPScanningActivity scan;

	@Before
	public void setUp() {
		// The host's media: every sound lasts 1 s and is ready at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
		scan = Robolectric.buildActivity(BPScanningActivity.class).setup().get();
	}

	private void touch(int action) {
		// Down time and event time are 0, at point (10, 10); dispatchTouchEvent reaches the
		// button's touch handling as a real press would.
		scan.fingerButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	private int background() {
		// The background is compared by the drawable resource it was made from.
		return shadowOf(scan.fingerButton.getBackground()).getCreatedFromResId();
	}

	@Test
	public void holdScansAndAnEarlyLiftInterrupts() {
		touch(MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.box_green, background());
		assertEquals(State.STARTED, shadowOf(scan.scanning).getState());
		assertTrue(scan.scanning.isLooping());
		assertEquals(100, shadowOf(scan.vibrator).getMilliseconds());
		assertTrue(scan.bAnim.isRunning());
		assertNotNull(scan.findViewById(R.id.scannerBar).getAnimation());
		assertEquals(scan.getString(R.string.calc), scan.calcText.getText().toString());

		// idleFor runs only the posted tasks that fall due within that span, so 2.5 s stays before
		// the dialog that shows by 4.1 s.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
		touch(MotionEvent.ACTION_UP);
		assertEquals(R.drawable.box_red, background());
		assertEquals(State.PAUSED, shadowOf(scan.scanning).getState());
		assertFalse(scan.bAnim.isRunning());
		assertEquals(scan.getString(R.string.interupted), scan.messageText.getText().toString());

		// Ten more seconds prove that no task left over from the hold still opens the result.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(0, scan.scanning.getCurrentPosition());
		assertNull(shadowOf(scan).getNextStartedActivity());
		assertFalse(scan.isFinishing());
	}

	@Test
	public void holdThroughCalculatesThenOpensTheResult() {
		touch(MotionEvent.ACTION_DOWN);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4100));
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals("Calculating ...", shadowOf(progress).getMessage().toString());
		assertNull(shadowOf(scan).getNextStartedActivity());

		// At 5.6 s in all the result has opened, though at 4.1 s it had not.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(BPResultActivity.class.getName(),
				shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
		assertTrue(scan.isFinishing());
	}

	@Test
	public void backLeavesTheScan() {
		scan.onBackPressed();
		assertTrue(scan.isFinishing());
	}
}
