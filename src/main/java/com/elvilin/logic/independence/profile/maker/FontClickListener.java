/*
 * Grid item listener for the text picker: it copies the tapped cell's typeface into the shared
 * EditorState and onto the preview, so the next text item added to the editor uses that font.
 */
package com.elvilin.logic.independence.profile.maker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FontClickListener implements AdapterView.OnItemClickListener {
		final TextPickerActivity activity;

		FontClickListener(TextPickerActivity activity) {
			this.activity = activity;
		}

		/**
		 * Takes the font that FontGridAdapter set on the tapped cell.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			EditorState.typeface = ((TextView) view).getTypeface();
			activity.previewText.setTypeface(EditorState.typeface);
		}
	}
