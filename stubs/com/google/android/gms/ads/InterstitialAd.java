// Stand-in for the ad SDK's full-screen ad, which no registry here serves. No ad service is
// reached: no ad ever loads, so isLoaded() answers false and the app's "show nothing" branch runs.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}

	public void setAdListener(AdListener listener) {
	}
}
