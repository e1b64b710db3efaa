/*
 * Robolectric tests for ColorPicker laid out 500 px wide: a touch sequence sets hue, saturation
 * and value, the colour survives saving and restoring view state, and setColor forces full alpha.
 */
package com.elvilin.logic.independence.profile.maker.colorChooser;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {

	private static ColorPicker sizedPicker() {
		ColorPicker picker = new ColorPicker(RuntimeEnvironment.getApplication());
		int exactly500 = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY);
		// Measured 500 by 800 exactly, yet the height check expects 500, so the picker keeps
		// itself square at its width.
		picker.measure(exactly500, View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		picker.layout(0, 0, picker.getMeasuredWidth(), picker.getMeasuredHeight());
		return picker;
	}

	private static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void touchesSetHueSaturationAndValueAndTheColourSurvivesRestore() {
		// Width 500: hue disc radius 145, value ring from 170 to 220 around (250, 250).
		ColorPicker picker = sizedPicker();
		assertEquals(500, picker.getHeight());
		picker.draw(new Canvas(Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888)));

		// Down 100 px right of centre lands inside the 145 px disc; the test expects saturation
		// 100/145, about 0.69.
		touch(picker, MotionEvent.ACTION_DOWN, 250 + 100, 250);
		// The later moves are 200 px from centre, inside the 170 to 220 ring.
		touch(picker, MotionEvent.ACTION_MOVE, 250 + 200, 250);
		touch(picker, MotionEvent.ACTION_MOVE, 250 - 200, 250);
		float[] hsv = new float[3];
		Color.colorToHSV(picker.getColor(), hsv);
		assertEquals(180, hsv[0], 1);
		assertEquals(100f / 145, hsv[1], 0.01f);
		assertEquals(0.5f, hsv[2], 0.01f);

		SparseArray<Parcelable> state = new SparseArray<>();
		picker.setId(7);
		// Hierarchy state is saved only for views with an id, so both pickers get the same id 7.
		picker.saveHierarchyState(state);
		ColorPicker restored = new ColorPicker(RuntimeEnvironment.getApplication());
		restored.setId(7);
		restored.restoreHierarchyState(state);
		assertEquals(picker.getColor(), restored.getColor());
	}

	@Test
	public void setColorDropsAlpha() {
		ColorPicker picker = sizedPicker();
		picker.setColor(0x8033CC66);
		// The 0x80 alpha becomes 0xFF and the RGB bits stay.
		assertEquals(0xFF33CC66, picker.getColor());
	}
}
