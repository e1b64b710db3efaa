/*
 * Touch listener that copies the picker's current color onto previewText as a live preview,
 * without writing EditorState.
 */
package com.elvilin.logic.independence.profile.maker;

import android.view.MotionEvent;
import android.view.View;

import com.elvilin.logic.independence.profile.maker.colorChooser.ColorPicker;

class ColorTouchListener implements View.OnTouchListener {
		final ColorPicker picker;	
		final TextPickerActivity activity;

		ColorTouchListener(TextPickerActivity activity, ColorPicker picker) {
			this.picker = picker;
			this.activity = activity;			
		}
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			activity.previewText.setTextColor(picker.getColor());					
			// Returning false leaves the event unconsumed, so the touched view's own onTouchEvent
			// still runs.
			return false;
		}
	}
