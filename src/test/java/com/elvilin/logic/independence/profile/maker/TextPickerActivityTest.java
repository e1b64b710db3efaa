/*
 * Robolectric tests for the text picker: a font cell tap must set EditorState.typeface and the
 * preview's font, and the colour dialog must restyle the preview while dragging but keep the
 * colour only when OK is pressed, leaving it unchanged on cancel.
 */
package com.elvilin.logic.independence.profile.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.elvilin.logic.independence.profile.maker.colorChooser.ColorPicker;
import com.elvilin.logic.pak.independence.photo.maker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextPickerActivityTest {
	TextPickerActivity activity;

	@Before
	public void start() {
		EditorState.textItems.clear();
		EditorState.textColor = 0;
		EditorState.textSize = 0;
		EditorState.typeface = null;
		// setupActivity runs the activity up to resumed and laid out, so the grid has child cells
		// to tap.
		activity = Robolectric.setupActivity(TextPickerActivity.class);
	}

	@Test
	public void tappingAFontCellSetsThatCellsFont() {
		GridView grid = activity.findViewById(R.id.font_grid);
		assertEquals(65, grid.getAdapter().getCount());
		TextView cell = (TextView) grid.getChildAt(2);
		assertEquals("ABC", cell.getText().toString());
		grid.performItemClick(cell, 2, 0);
		// Cell 2 is expected to load fonts/font_3.ttf from the assets.
		assertEquals("fonts/font_3.ttf", shadowOf(EditorState.typeface).getFontDescription().getFamilyName());
		assertSame(EditorState.typeface, activity.previewText.getTypeface());
	}

	private ColorPicker touchColorDialog(float x, float y) {
		activity.findViewById(R.id.color_button).performClick();
		// Idling runs any pending main-thread work from the click before the dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		ColorPicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.color_picker);
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		// A move 5 px to the right after the down, as a drag would send.
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 5, y, 0));
		return picker;
	}

	@Test
	public void colourDialogKeepsTheColourOnOkOnly() {
		// Sized 288 px square: the hue disc has radius 86 around (144, 144).
		ColorPicker picker = touchColorDialog(184, 144);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The preview already differs from black before OK, so touches restyle it straight away.
		assertNotEquals(Color.BLACK, activity.previewText.getCurrentTextColor());
		dialog.findViewById(R.id.ok_button).performClick();
		assertEquals(picker.getColor(), EditorState.textColor);
		assertEquals(picker.getColor(), activity.previewText.getCurrentTextColor());
		assertFalse(dialog.isShowing());

		int kept = EditorState.textColor;
		// This point is 44 px above the centre, inside the 86 px disc, at another angle from the
		// first touch, so it gives a different colour.
		picker = touchColorDialog(144, 100);
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
		assertNotEquals(kept, picker.getColor());
		// Cancel leaves the stored colour at what the first OK kept.
		assertEquals(kept, EditorState.textColor);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
