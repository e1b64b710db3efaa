/*
 * Robolectric tests for the editor screen: launching it from the manifest's launcher intent,
 * adding text items by driving a real TextPickerActivity and feeding its result back, the clear
 * dialog's yes and no paths, and the interstitial shown at start. addText chains the click,
 * capture of the started intent, picker setup and receiveResult, so each call leaves one more
 * child in the editor layout.
 */
package com.elvilin.logic.independence.profile.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elvilin.logic.pak.independence.photo.maker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PhotoMakerActivityTest {

	/**
	 * EditorState is static and outlives each test in the same process, so every field is reset
	 * before each one.
	 */
	@Before
	public void resetState() {
		EditorState.textItems.clear();
		EditorState.textColor = 0;
		EditorState.textSize = 0;
		EditorState.typeface = null;
	}

	/** Starts the activity the way Android does: from the manifest's launcher intent. */
	static Activity startFromLauncher() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// setPackage limits resolution to this app's own launcher activity.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
		// The class comes from the manifest, so the test also fails if the launcher entry names
		// some other activity.
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, launcher).setup().get();
	}

	@Test
	public void launcherIntentOpensTheEditor() throws Exception {
		PhotoMakerActivity activity = (PhotoMakerActivity) startFromLauncher();
		assertEquals(0, activity.editorLayout.getChildCount());
		assertEquals("Text", ((Button) activity.findViewById(R.id.text_button)).getText().toString());
		assertEquals("Clear", ((Button) activity.findViewById(R.id.clear_button)).getText().toString());
	}

	private void addText(PhotoMakerActivity editor, String text, int size, int fontCell) {
		editor.findViewById(R.id.text_button).performClick();
		// Robolectric records the intent rather than starting the picker, so the test builds the
		// picker from it.
		Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
		TextPickerActivity picker = Robolectric.buildActivity(TextPickerActivity.class, intent).setup().get();
		picker.previewText.setText(text);
		((SeekBar) picker.findViewById(R.id.size_bar)).setProgress(size);
		GridView grid = picker.findViewById(R.id.font_grid);
		// getChildAt needs the grid laid out, which setup() does; the cell view is passed so
		// FontClickListener can read its typeface.
		grid.performItemClick(grid.getChildAt(fontCell), fontCell, 0);
		picker.findViewById(R.id.done_button).performClick();
		assertTrue(picker.isFinishing());
		// Hands the picker's result to the editor's onActivityResult under the original request
		// intent.
		shadowOf(editor).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	@Test
	public void doneOnTheTextScreenPutsTheTextOnTheEditor() throws Exception {
		PhotoMakerActivity editor = (PhotoMakerActivity) startFromLauncher();
		addText(editor, "Hello", 40, 2);
		addText(editor, "World", 12, 0);

		assertEquals(2, editor.editorLayout.getChildCount());
		TextView first = (TextView) editor.editorLayout.getChildAt(0);
		TextView second = (TextView) editor.editorLayout.getChildAt(1);
		assertEquals("Hello", first.getText().toString());
		assertEquals("World", second.getText().toString());
		// Black because the picker resets the colour on every open and no colour was picked.
		assertEquals(Color.BLACK, second.getCurrentTextColor());
		assertEquals(12 * editor.getResources().getDisplayMetrics().scaledDensity, second.getTextSize(), 0.01f);
		// The second item used cell 0, the font last stored in EditorState.
		assertSame(EditorState.typeface, second.getTypeface());
	}

	@Test
	public void clearRemovesTheViewsOnlyWhenConfirmed() throws Exception {
		PhotoMakerActivity editor = (PhotoMakerActivity) startFromLauncher();
		editor.editorLayout.addView(new TextView(editor));

		editor.findViewById(R.id.clear_button).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Dialog button clicks reach their listeners through the main looper, so it is drained
		// before counting children.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, editor.editorLayout.getChildCount());

		editor.findViewById(R.id.clear_button).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, editor.editorLayout.getChildCount());
	}

	@Test
	public void startShowsTheLoadedInterstitial() throws Exception {
		ShadowLog.clear();
		startFromLauncher();
		// InterstitialAd.show() writes this line under the InterstitialAd tag, so finding it means
		// the ad was shown during start-up.
		assertEquals("Interstitial ad shown", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}
}
