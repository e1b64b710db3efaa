/*
 * Ad listener that forwards each successful ad load to the activity's handleAdEvent.
 */
package com.elvilin.logic.independence.profile.maker;

class PhotoMakerAdListener extends com.google.android.gms.ads.AdListener {
		final PhotoMakerActivity activity;

		PhotoMakerAdListener(PhotoMakerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onAdLoaded() {
			activity.handleAdEvent();
		}
	}
