/*
 * Text entry screen: a size bar, a font grid and a colour dialog each write into the static
 * EditorState and restyle the preview straight away. Done appends the preview's text to
 * EditorState.textItems and returns RESULT_OK to the editor.
 */
package com.elvilin.logic.independence.profile.maker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.elvilin.logic.independence.profile.maker.colorChooser.ColorPicker;
import com.elvilin.logic.pak.independence.photo.maker.R;

public class TextPickerActivity extends Activity {
	EditText previewText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text_picker);
		previewText = findViewById(R.id.preview_text);
		SeekBar sizeBar = findViewById(R.id.size_bar);

		// Colour is reset to black on every open, but the typeface is not, so a font chosen
		// earlier carries over.
		EditorState.textColor = Color.BLACK;
		EditorState.textSize = sizeBar.getProgress();
		previewText.setTextColor(EditorState.textColor);
		previewText.setTextSize(EditorState.textSize);
		// The listener is attached after the initial read, so later setProgress calls, from the
		// user or from code, update the size.
		sizeBar.setOnSeekBarChangeListener(new TextSizeChangeListener(this));

		GridView fontGrid = findViewById(R.id.font_grid);
		fontGrid.setAdapter(new FontGridAdapter(this));
		fontGrid.setOnItemClickListener(new FontClickListener(this));
	}

	public void onColorClick(View v) {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.color_dialog);
		ColorPicker picker = dialog.findViewById(R.id.color_picker);
		picker.setOnTouchListener(new ColorTouchListener(this, picker));
		dialog.findViewById(R.id.ok_button).setOnClickListener(new ColorConfirmClickListener(this, picker, dialog));
		dialog.findViewById(R.id.cancel_button).setOnClickListener(new DismissDialogClickListener(this, dialog));
		dialog.show();
	}

	public void onDoneClick(View v) {
		// Appended before setResult so the caller's onActivityResult finds it as the last item.
		EditorState.textItems.add(previewText.getText().toString());
		setResult(RESULT_OK);
		finish();
	}
}
