/*
 * Shows a systolic reading picked at random from a fixed list of six strings, in a digital-style
 * font, while a bell sound plays once. onCreate sets up a full-screen window with no title bar,
 * then a banner ad and an interstitial ad, then the reading and the return button. Both the return
 * button and Back start BPSelection with FLAG_ACTIVITY_CLEAR_TOP, try to show the interstitial and
 * finish this screen. The media player made in onCreate is released in onDestroy.
 */
package age.fingerprint.thumb.test.detector.scanner.meter.pressure.checker.prank;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class BPResultActivity extends Activity {

	TextView	systolic;

	Button	Btn_Return;
	
	MediaPlayer myMediaPlayer;

	 
/**
 * Must run after setContentView, because findViewById only finds adView once the layout is
 * inflated.
 */
public	void InitAdmobBanner()
{
	AdView adView = this.findViewById(R.id.adView);
	AdRequest adRequest = new AdRequest.Builder().build();
	adView.loadAd(adRequest);
}	

InterstitialAd mInterstitialAd;

/**
 * Shows the interstitial only if a load has already completed. Otherwise nothing happens, and any
 * pending load keeps going.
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
 * Attached to mInterstitialAd in onCreate, so each closed interstitial starts loading the next one
 * for later displayInterstitial calls.
 */
class AdClosedListener extends AdListener {
  // Called when the user closes the ad; loads the next one
  @Override
  public void onAdClosed() {
    requestNewInterstitial();
  }
}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed already finishes this screen. CLEAR_TOP then removes any screens
		// above an existing BPSelection in the task.
		Intent home = new Intent(BPResultActivity.this,BPSelection.class);
		home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(home);
		displayInterstitial();
		finish();
	}

	@Override
	protected void onDestroy() {
		myMediaPlayer.release();
		super.onDestroy();
	}
	/**
	 * Uses a new Random on each call. nextInt(max - min + 1) yields 0..max-min, and adding min
	 * shifts that into min..max. A result of 0 is replaced by 1, so for the call below (0, 5),
	 * draws of 0 and 1 both return 1.
	 */
	public int randomNumberGeneratorFunc(int min, int max)
	{

	  Random rand = new Random();  

	  //Generate random integers in range min to max
	  int rand_int1 = rand.nextInt((max - min) + 1) + min;

	  if(rand_int1==0)
	  {
	   rand_int1=1;
	  }
	  return rand_int1;

	 } 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			       WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.bp_result);
		InitAdmobBanner();

		
 mInterstitialAd = new InterstitialAd(this);
		
		// set the ad unit ID
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		// Load ads into Interstitial Ads
			requestNewInterstitial();
			// Runs right after the load request, so it shows an ad only if isLoaded() is already
			// true at this point.
			displayInterstitial();
			mInterstitialAd.setAdListener(new AdClosedListener());
		
		
				systolic = findViewById(R.id.systolic);
				
				// Import desired font
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"DigitalDismay.ttf");
			
				// Set the desired font
				systolic.setTypeface(tf);
				
	           
	            myMediaPlayer=MediaPlayer.create(this, R.raw.bell);
	            myMediaPlayer.start();
				String[] arr;
				
			    // Six entries, so the index range passed below is 0..5.
			    arr = new String[] { "17", "23", "22", "21","18","19"};
				int rndindx = randomNumberGeneratorFunc(0, arr.length-1);
				//get the value  based on generated random number 
				systolic.setText(String.format("%s", arr[rndindx]));
				
				
				Btn_Return = findViewById(R.id.Btn_Return);
				Btn_Return.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Same navigation as onBackPressed, so the button and Back end in the same
						// state.
						Intent home = new Intent(BPResultActivity.this,BPSelection.class);
						home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(home);
						displayInterstitial();
						finish();
						
					}
				});
				

		}
		}
