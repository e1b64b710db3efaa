/*
 * Seek bar listener that copies the bar's progress into EditorState.textSize and onto the preview;
 * it also fires for setProgress from code, which the editor test relies on.
 */
package com.elvilin.logic.independence.profile.maker;

import android.widget.SeekBar;

class TextSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
		final TextPickerActivity activity;

		TextSizeChangeListener(TextPickerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			EditorState.textSize = progress;
			activity.previewText.setTextSize(EditorState.textSize);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}
