// Stand-in for the ad service's ad-listener base: it serves no ads and only lets the app's code run.
package com.google.android.gms.ads;

/**
 * onAdLoaded is abstract here; the ads SDK gives it an empty body.
 */
public abstract class AdListener {
	/**
	 * Called when an ad has loaded.
	 */
	public abstract void onAdLoaded();
}
