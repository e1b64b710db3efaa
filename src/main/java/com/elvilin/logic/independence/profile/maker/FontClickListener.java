package com.elvilin.logic.independence.profile.maker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontClickListener implements AdapterView.OnItemClickListener {
		final TextPickerActivity activity;

		FontClickListener(TextPickerActivity activity) {
			this.activity = activity;
		}

		/**
		 * Cell p shows fonts/font_(p+1).ttf, as in FontGridAdapter.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			EditorState.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font_" + (position + 1) + ".ttf");
			activity.previewText.setTypeface(EditorState.typeface);
		}
	}
