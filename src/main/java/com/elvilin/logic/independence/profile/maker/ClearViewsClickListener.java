/*
 * Dialog button handler that cancels the dialog and then removes every child view from the
 * activity's editorLayout, emptying that layout.
 */
package com.elvilin.logic.independence.profile.maker;

import android.content.DialogInterface;

class ClearViewsClickListener implements DialogInterface.OnClickListener {
	final PhotoMakerActivity activity;

	ClearViewsClickListener(PhotoMakerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.editorLayout.removeAllViews();
	}
}
