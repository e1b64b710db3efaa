/*
 * Preference that stores a color int and edits it in a dialog holding a ColorPicker. The value is
 * loaded in onSetInitialValue and pushed into the picker when the dialog view is bound. It is
 * written back only when the dialog closes positively and the change listener accepts the new
 * color.
 */
package com.elvilin.logic.independence.profile.maker.colorChooser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ColorPickerPreference extends DialogPreference {
	private ColorPicker picker;
	private int currentColor;
	
	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		
		// onCreateDialogView runs before this, so picker already exists here.
		picker.setColor(currentColor);
	}

	@Override
	protected View onCreateDialogView() {
		RelativeLayout.LayoutParams params;
		RelativeLayout layout = new RelativeLayout(getContext());
				
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);		
		
		picker = new ColorPicker(getContext());
		picker.setId(viewId);
		layout.addView(picker, params);
		
		return layout;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult && shouldPersist()) {
			// A change listener can reject the color, which leaves both the field and the stored
			// value unchanged.
			if(callChangeListener(picker.getColor())){
				currentColor = picker.getColor();
				persistInt(currentColor);
			}
		}
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		// Falls back to white when the default attribute holds no integer.
		return a.getInt(index, Color.WHITE);
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {		
		super.onPrepareDialogBuilder(builder);
		
		// Removes the dialog title so that only the picker is shown.
		builder.setTitle(null);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// Uses the persisted value when restoring, or white if none was saved, and the declared
		// default otherwise.
		currentColor = restoreValue ? getPersistedInt(Color.WHITE) : (Integer) defaultValue;
	}
	
	public ColorPickerPreference(Context context) {
		super(context);
	}

	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	int viewId;	
}
