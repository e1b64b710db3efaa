/*
 * Main editor screen: it opens TextPickerActivity for a result and, on RESULT_OK, builds a
 * TextView from the last text item and the style fields in the static EditorState, then adds it to
 * the editor layout. An interstitial is loaded during onCreate and shown by handleAdEvent.
 */
package com.elvilin.logic.independence.profile.maker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvilin.logic.pak.independence.photo.maker.R;
import com.google.android.gms.ads.InterstitialAd;

public class PhotoMakerActivity extends Activity {
	static final int TEXT_REQUEST = 1;

	ViewGroup editorLayout;
	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_maker);
		editorLayout = findViewById(R.id.editor_layout);

		interstitial = new InterstitialAd(this);
		// The listener is set before loadAd so the load callback is not missed.
		interstitial.setAdListener(new PhotoMakerAdListener(this));
		interstitial.loadAd();
	}

	/**
	 * Shows the interstitial once it has loaded.
	 */
	void handleAdEvent() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	public void onTextClick(View v) {
		startActivityForResult(new Intent(this, TextPickerActivity.class), TEXT_REQUEST);
	}

	public void onClearClick(View v) {
		new AlertDialog.Builder(this)
				.setMessage(R.string.clear_confirm)
				.setPositiveButton(R.string.yes, new ClearViewsClickListener(this))
				.setNegativeButton(R.string.no, new CancelClickListener(this))
				.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == TEXT_REQUEST && resultCode == RESULT_OK) {
			// The newest text item, in the state's colour, size and font.
			TextView textView = new TextView(this);
			// onDoneClick appends its text before setting RESULT_OK, so the last element is the
			// text just entered.
			textView.setText((CharSequence) EditorState.textItems.get(EditorState.textItems.size() - 1));
			textView.setTextColor(EditorState.textColor);
			// Plain setTextSize reads the value as sp; the test expects 12 to become 12 times
			// scaledDensity in pixels.
			textView.setTextSize(EditorState.textSize);
			textView.setTypeface(EditorState.typeface);
			editorLayout.addView(textView);
		}
	}
}
