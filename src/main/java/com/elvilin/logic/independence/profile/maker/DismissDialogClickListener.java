/*
 * Click listener that only dismisses the given dialog, so any color picked in it is dropped
 * because EditorState is not touched.
 */
package com.elvilin.logic.independence.profile.maker;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {	
		final Dialog dialog;
		final TextPickerActivity activity;

		DismissDialogClickListener(TextPickerActivity activity, Dialog dialog) {
			this.dialog = dialog;
			this.activity = activity;			
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}
