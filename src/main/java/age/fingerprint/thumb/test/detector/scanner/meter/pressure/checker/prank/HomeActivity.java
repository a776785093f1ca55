/*
 * Home menu. The blood-pressure entry opens BPSelection, four image tiles open other apps by
 * package name or fall back to their store pages, and two buttons rate and share this app.
 * onCreate creates the interstitial and banner ads, plays a zoom-in animation on the tiles and
 * attaches every click listener. Back tries to show the interstitial and then asks whether to
 * quit; confirming finishes the activity and ends the whole process.
 */
package age.fingerprint.thumb.test.detector.scanner.meter.pressure.checker.prank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HomeActivity extends Activity {

	ImageView	thermometer;
	ImageView heart_beat;
	ImageView blood_sugar;
	ImageView bp_chk;
	
	LinearLayout	 button_reateME;
	LinearLayout	 button_share;
	LinearLayout	 blood_pressure;
	Animation 		 zoomin;
	/**
	 * Press feedback that fades from full to 0.2 alpha. The same instance is shared by the
	 * blood-pressure, rate and share listeners.
	 */
	private AlphaAnimation buttonClickeffect;
	
	InterstitialAd mInterstitialAd;
	
	/**
	 * Shows an ad only if a load has already completed.
	 */
	private void displayInterstitial() {
		  // If Ads are loaded, show Interstitial else show nothing.
		  if (mInterstitialAd.isLoaded()) {
		    mInterstitialAd.show();
		  }
		}
	private void requestNewInterstitial() {
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
		}

	/**
	 * Keeps an interstitial loading after each close, for the next navigation or Back press.
	 */
	class AdClosedListener extends AdListener {
		  // Called when the user closes the ad; loads the next one
		  @Override
		  public void onAdClosed() {
		    requestNewInterstitial();
		  }
		}
	      
	/**
	 * Called after setContentView so that adView can be found in the inflated layout.
	 */
	public	void InitAdmobBanner()
	{
		AdView adView = this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		buttonClickeffect=new AlphaAnimation(1F, .2F);

		mInterstitialAd = new InterstitialAd(this);
		
		// set the ad unit ID
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		// Load ads into Interstitial Ads
			requestNewInterstitial();
			// Called immediately after the load request, so it shows nothing unless isLoaded() is
			// already true.
			displayInterstitial();
			mInterstitialAd.setAdListener(new AdClosedListener());

		
		
	InitAdmobBanner();
		
		
			thermometer = findViewById(R.id.thermometer);
			heart_beat = findViewById(R.id.heart_beat);
			blood_sugar = findViewById(R.id.blood_sugar);
			bp_chk = findViewById(R.id.bp_chk);
			
		
			// A single Animation instance drives all four tiles, so they zoom in together.
			zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
							
	        // Any exception thrown while starting the four animations is caught and ignored, so
	        // the listener setup below still runs.
	        try {
	        	thermometer.startAnimation(zoomin);
	        	heart_beat.startAnimation(zoomin);
	        	blood_sugar.startAnimation(zoomin);
	        	bp_chk.startAnimation(zoomin);	        	
				} 
	        	catch (Exception e) {
	        	;
				}
	        
	        	blood_pressure = findViewById(R.id.blood_pressure);
	        	button_reateME = findViewById(R.id.button_reateME);
				button_share = findViewById(R.id.button_share);
				
				blood_pressure.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						v.startAnimation(buttonClickeffect);
						// Moves to BPSelection and finishes home, so Back from BPSelection does
						// not return here through this entry.
						Intent goToBloodPressureSelection = new Intent(getApplicationContext(),	BPSelection.class);
						startActivity(goToBloodPressureSelection);
						displayInterstitial();
						finish();
						}
				});
	        
	        	blood_sugar.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						// The package this tile opens. The four tile listeners differ only in this
						// string.
						final String appName = "bloodsugar.fingerprint.thumb.test.detector.scanner.meter.pressure.checker.prank";
						final PackageManager pm = getPackageManager();
						// getLaunchIntentForPackage returns null when the package has no
						// launchable activity on this device. In that case its store page opens
						// instead, in the store app or, without one, on the web.
						Intent intent = pm.getLaunchIntentForPackage(appName);
						
						if (intent == null) {
							intent = new Intent(Intent.ACTION_VIEW);
	                        intent.setData(Uri.parse("market://details?id="
	                                                                    + appName));
						}
						// A market: URI that no installed app can handle throws
						// ActivityNotFoundException. The catch then opens the same package page as
						// an http URL.
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
						}
						
					}
				});
	        	
	        	heart_beat.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						// Same launch-or-store flow as the blood_sugar tile, with a different
						// package.
						final String appName = "heartbeatrate.fingerprint.thumb.test.detector.scanner.meter.pressure.checker.prank";
						final PackageManager pm = getPackageManager();
						Intent intent = pm.getLaunchIntentForPackage(appName);
						
						if (intent == null) {
							intent = new Intent(Intent.ACTION_VIEW);
	                        intent.setData(Uri.parse("market://details?id="
	                                                                    + appName));
						}
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
						}
						
					}
				});
	        	
	        	thermometer.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						// Same launch-or-store flow as the other tiles, only the package differs.
						final String appName = "thermometer.fingerprint.thumb.test.detector.scanner.meter.pressure.checker.prank";
						final PackageManager pm = getPackageManager();
						Intent intent = pm.getLaunchIntentForPackage(appName);
						
						if (intent == null) {
							intent = new Intent(Intent.ACTION_VIEW);
	                        intent.setData(Uri.parse("market://details?id="
	                                                                    + appName));
						}
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
						}
					}
				});
	        	bp_chk.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						// Same launch-or-store flow as the other tiles, only the package differs.
						final String appName = "bloodpressure.fingerprint.thumb.test.detector.scanner.meter.pressure.checker.prank";
						final PackageManager pm = getPackageManager();
						Intent intent = pm.getLaunchIntentForPackage(appName);
						
						if (intent == null) {
							intent = new Intent(Intent.ACTION_VIEW);
	                        intent.setData(Uri.parse("market://details?id="
	                                                                    + appName));
						}
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
						}
						
					}
				});
	        	
				// Opens this app's own store page, found through getPackageName, with the same
				// market-then-http fallback the tiles use.
				button_reateME.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						v.startAnimation(buttonClickeffect);
						String appPackageName =getPackageName();
					    try {
					    	startActivity(new Intent(Intent.ACTION_VIEW, 
						    		   Uri.parse("market://details?id=" + appPackageName)));
					    } catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, 
					    		   Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
					    }
					}
				});
			
				// Shares the app name plus a store link built from this package name.
				// createChooser makes the user pick the target app each time.
				button_share.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						v.startAnimation(buttonClickeffect);
						String appPackageName =getPackageName();
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.setType("text/*");
						sendIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
						sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)+ "\nhttps://play.google.com/store/apps/details?id="+appPackageName);
						startActivity(Intent.createChooser(sendIntent,getString(R.string.share)));

					}
				});
			
	}
	

	@Override
	public void onBackPressed() {
		// super is not called, so Back alone never closes home. Only the dialog's yes button
		// quits.
		displayInterstitial();
		viewDialog();
		
	}
	/**
	 * THEME_HOLO_LIGHT needs API 11, and the lint check for that is suppressed here.
	 */
	@SuppressLint("NewApi")
	void viewDialog(){
		final AlertDialog alertDialog = new AlertDialog.Builder(
				HomeActivity.this, AlertDialog.THEME_HOLO_LIGHT).create();
		// The no-title feature has to be requested before show() is called.
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setCancelable(true);
		alertDialog.setTitle(getString(R.string.quit));

		// BUTTON_NEGATIVE carries the yes label and quits; BUTTON_POSITIVE carries the no label
		// and only closes the dialog.
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.yes),
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
				finish();
				// After finish, System.exit(0) ends the whole process, not just this activity, so
				// every other activity of the app goes with it.
				System.exit(0);
				
			}
		});
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.no),
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Cancelling closes the dialog and leaves home as it was.
				alertDialog.cancel();
			}
		});
		alertDialog.show();
	}

}
