/*
 * Confirm-button handler for a color dialog: it reads the picker's current color, stores it in the
 * shared EditorState, applies it to the activity's previewText and then dismisses the dialog.
 */
package com.elvilin.logic.independence.profile.maker;

import android.app.Dialog;
import android.view.View;

import com.elvilin.logic.independence.profile.maker.colorChooser.ColorPicker;

class ColorConfirmClickListener implements View.OnClickListener {
		final ColorPicker picker;
		final Dialog dialog;
		final TextPickerActivity activity;

		ColorConfirmClickListener(TextPickerActivity activity, ColorPicker picker, Dialog dialog) {
			this.picker = picker;
			this.dialog = dialog;
			this.activity = activity;			
		}

		@Override
		public void onClick(View v) {
			// The static field keeps the confirmed color after the dialog is gone, while the
			// preview only shows it.
			EditorState.textColor = picker.getColor();
			activity.previewText.setTextColor(EditorState.textColor);
			dialog.dismiss();
		}
	}
