// Stand-in for the ad SDK's listener, which no registry here serves. No ad loads here, so it is
// never called.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
