/*
 * Dialog button handler that cancels the dialog whose button was pressed and leaves the activity's
 * editor as it is.
 */
package com.elvilin.logic.independence.profile.maker;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final PhotoMakerActivity activity;

	CancelClickListener(PhotoMakerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
