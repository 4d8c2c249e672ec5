// Stand-in for the ads SDK's AdListener: told by the InterstitialAd stand-in when its ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
