/*
 * Simulates a finger scan. While the finger button is held, sounds, vibration, a beating heart
 * animation and a sliding scanner bar run, along with a countdown of 3 to 4 seconds. Lifting the
 * finger early stops all of these, cancels the countdown and shows an interrupted message. When
 * the countdown ends, a progress dialog shows for 1.5 seconds, then BPResultActivity starts and
 * this screen finishes. The ads are set up in onCreate, and the three media players created there
 * are released in onDestroy.
 */
package age.fingerprint.thumb.test.detector.scanner.meter.pressure.checker.prank;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class BPScanningActivity extends Activity {
	
	
	ImageView		heart;
	AnimationDrawable	bAnim;
	TextView		messageText,calcText;
	Button			fingerButton;
	Vibrator		vibrator;
	
	CountDownTimer scanTimer;
	 

	
	/**
	 * beep plays on press, beeperror plays on release, and scanning loops while the finger stays
	 * down.
	 */
	MediaPlayer			beep;
	MediaPlayer			beeperror;
	MediaPlayer			scanning;
	Animation			anim	= null;
	/**
	 * Needs setContentView to have run first so that adView can be found.
	 */
	public	void InitAdmobBanner()
	{
		AdView adView = this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}	

	InterstitialAd mInterstitialAd;
	Random random;
	

	/**
	 * Shows the interstitial only once a load has completed, and does nothing otherwise.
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
	 * Reloads after each close, so a later displayInterstitial call can find a loaded ad.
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
		
		// super.onBackPressed finishes the activity. The interstitial, if loaded, is then shown
		// over whatever screen comes next.
		super.onBackPressed();
		displayInterstitial();
		
	}

	@Override
	protected void onDestroy() {
		beep.release();
		beeperror.release();
		scanning.release();
		super.onDestroy();
	}
	
	int count =0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_scan);
	
		ImageView image = findViewById(R.id.scannerBar);
		// A local captured by the touch listener: it is started on press and cancelled on release.
		Animation scanAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_anim);
		InitAdmobBanner();

		mInterstitialAd = new InterstitialAd(this);
		
		// set the ad unit ID
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		// Load ads into Interstitial Ads
			requestNewInterstitial();
			// Called right after the load request, so it shows an ad only if one is already
			// loaded.
			displayInterstitial();
			mInterstitialAd.setAdListener(new AdClosedListener());

		messageText	=	findViewById(R.id.TextView1);
		calcText =	findViewById(R.id.TextView2);
		
		// Fades 0 to 1 in 50 ms after a 20 ms offset, then reverses forever, making calcText blink
		// quickly.
		anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(50);
		anim.setStartOffset(20);
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(Animation.INFINITE);
		
		calcText.startAnimation(anim);
		
		beep		=	MediaPlayer.create(this, R.raw.beep);
		
		beeperror	=	MediaPlayer.create(this, R.raw.beeperror);

		scanning	=	MediaPlayer.create(this, R.raw.scanning);
		
		vibrator	=   (Vibrator) getSystemService(VIBRATOR_SERVICE);
		fingerButton = findViewById(R.id.fingerButton);
		
		heart		=findViewById(R.id.heart);
		heart.setBackgroundResource(R.drawable.beatt);
		// The background has to be set first, because getBackground then returns that drawable
		// cast as the frame animation driven by press and release.
		bAnim=(AnimationDrawable) heart.getBackground();
		
		
		random = new Random(); 
        
	     // The duration is 3000 + nextInt(1001), so 3000..4000 ms; for example, a draw of 500
	     // gives 3.5 s. The 1000 ms tick interval drives an empty onTick, so only onFinish has an
	     // effect.
	     scanTimer=new CountDownTimer(3000+random.nextInt(1001),1000)
	     {

		     public void onTick(long millisUntilFinished)
		     {

		     }
		     public void onFinish()
		     {

		      // Created inside onFinish, and cancelled by the delayed runnable just before this
		      // screen finishes.
		      final ProgressDialog progress = new ProgressDialog(BPScanningActivity.this);
		        progress.setMessage("Calculating ...");
		        progress.show();
				
				
		        final Runnable openResult = new Runnable() {
		            public void run() {

		            	Intent intent = new Intent(BPScanningActivity.this,	BPResultActivity.class);
		        		startActivity(intent);
		        		displayInterstitial();
		        		// Back during these 1.5 s can close this screen first, and onDestroy has then
		        		// released the player.
		        		if (!isDestroyed()) {
		        			scanning.pause();
		        			scanning.seekTo(0);
		        		}
		        		progress.cancel();
						finish();
		            }
		        };
		        // The no-argument Handler binds to the current thread's looper. onFinish runs on
		        // the main thread here, so openResult also runs there after 1500 ms.
		        Handler handler = new Handler();
		        handler.postDelayed(openResult, 1500);

		     }			
		};
		
		// Returning false leaves the Button's own touch handling in place, and the later ACTION_UP
		// still reaches this listener.
		fingerButton.setOnTouchListener(new View.OnTouchListener() {

			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
				
					fingerButton.setBackgroundResource(R.drawable.box_green);
					beep.start();
					scanning.start();
					// Looping keeps the scan sound going for as long as the finger stays down,
					// until ACTION_UP pauses it.
					scanning.setLooping(true);
					vibrator.vibrate(100);
					bAnim.start();
					// The result screen opens only if no ACTION_UP cancels this timer before it
					// runs out.
					scanTimer.start();
					image.startAnimation(scanAnimation);
					messageText.setText("");
					// calcText is already blinking through anim, so setting the text is enough to
					// make it flash.
					calcText.setText(getString(R.string.calc));
					
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					vibrator.vibrate(100);
					beeperror.start();
					// Pausing and then seeking to 0 rewinds the sound, so the next press plays it
					// from the start.
					scanning.pause();
					scanning.seekTo(0);
					bAnim.stop();
					// Cancelling prevents onFinish, so an early release never opens the result
					// screen.
					scanTimer.cancel();
					
					scanAnimation.cancel();
					fingerButton.setBackgroundResource(R.drawable.box_red);
					calcText.setText("");
					 messageText.setText(getString(R.string.interupted));
				}
				return false;
			}

		});
	}
}
