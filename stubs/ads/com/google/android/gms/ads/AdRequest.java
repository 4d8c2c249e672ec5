// Stand-in for the ads SDK's AdRequest: no ad service is reached; it only carries a request to InterstitialAd.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
