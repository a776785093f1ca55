/*
 * Robolectric tests of the home menu, run on a fresh activity for each test. The shadow package
 * manager steers which branch a button takes: registered activities and intent filters decide what
 * resolves. checkActivities(true) makes an unresolved start throw ActivityNotFoundException, while
 * false lets any start pass. next() pops one started intent, so each click is checked with one
 * call.
 */
package age.fingerprint.thumb.test.detector.scanner.meter.pressure.checker.prank;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** The home menu, started as the app's launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private HomeActivity home;

	@Before
	public void setUp() {
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	private Intent next() {
		return shadowOf(home).getNextStartedActivity();
	}

	/** The app's start, found through the manifest's launcher entry. */
	@Test
	public void launcherOpensHomeAndItsTilesZoomIn() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's MAIN and LAUNCHER entry, so this also checks
		// that HomeActivity is that entry.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// Only create() runs first, so onCreate must already have set the zoom animation on every
		// tile before start and resume.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).create();
		HomeActivity started = (HomeActivity) controller.get();
		for (View tile : new View[] {started.thermometer, started.heart_beat, started.blood_sugar, started.bp_chk}) {
			assertSame(started.zoomin, tile.getAnimation());
		}
		controller.start().resume().visible();
		assertTrue(started.getWindow().getDecorView().isShown());
	}

	@Test
	public void bloodPressurePanelOpensSelectionAndCloses() {
		home.blood_pressure.performClick();
		assertEquals(BPSelection.class.getName(), next().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	/**
	 * A fake browser answers ACTION_VIEW for just this URL, so the web page resolves while the
	 * market scheme still does not.
	 */
	private void addBrowserFor(String url) {
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
	}

	@Test
	public void tilesOpenTheirAppElseTheStoreElseTheWebPage() throws Exception {
		ShadowPackageManager pm = shadowOf(home.getPackageManager());
		View[] tiles = {home.thermometer, home.heart_beat, home.blood_sugar, home.bp_chk};
		String[] apps = {"thermometer", "heartbeatrate", "bloodsugar", "bloodpressure"};
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		for (int i = 0; i < tiles.length; i++) {
			// Each tile's package is its app prefix joined to the shared suffix, one per tile in
			// order.
			String pkg = apps[i] + ".fingerprint.thumb.test.detector.scanner.meter.pressure.checker.prank";
			// With checks off nothing has to resolve, so the first attempt, the store's market
			// link, is the one recorded.
			shadowOf(home.getApplication()).checkActivities(false);
			tiles[i].performClick();
			assertEquals(Uri.parse("market://details?id=" + pkg), next().getData());

			// No store app, only a browser: the web store page opens.
			String web = "http://play.google.com/store/apps/details?id=" + pkg;
			addBrowserFor(web);
			// With checks on, the market link has no handler and throws, so the tile falls back to
			// the web link that the browser answers.
			shadowOf(home.getApplication()).checkActivities(true);
			tiles[i].performClick();
			assertEquals(Uri.parse(web), next().getData());

			// Once the package has a launcher activity, the tile opens it directly; this step
			// comes last because the installed app then wins over both store links.
			ComponentName main = new ComponentName(pkg, pkg + ".Main");
			pm.addActivityIfNotPresent(main);
			pm.addIntentFilterForActivity(main, launcher);
			tiles[i].performClick();
			assertEquals(main, next().getComponent());
		}
	}

	@Test
	public void rateOpensTheStoreAppElseTheWebPage() {
		// This is the tail shared by both store links; only the scheme differs.
		String store = "://play.google.com/store/apps/details?id=" + home.getPackageName();
		home.button_reateME.performClick();
		assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), next().getData());

		// Only a browser is there: the market scheme throws ActivityNotFoundException.
		addBrowserFor("http" + store);
		shadowOf(home.getApplication()).checkActivities(true);
		home.button_reateME.performClick();
		assertEquals(Uri.parse("http" + store), next().getData());
	}

	@Test
	public void shareOffersAChooserWithTheStoreLink() {
		home.button_share.performClick();
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(home.getString(R.string.share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// The chooser wraps the send intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is the app name, a newline, then the https store link for this package.
		assertEquals(home.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id="
				+ home.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Yes calls System.exit, which would end the test JVM: only No is pressed. */
	@Test
	public void backAsksToQuitAndNoStays() {
		home.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(home.getString(R.string.quit), shadowOf(dialog).getTitle().toString());
		// The positive slot carries the "no" label, so pressing it gives the No answer.
		assertEquals(home.getString(R.string.no), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dismiss is posted, so the looper runs before the dialog is checked.
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());
	}
}
