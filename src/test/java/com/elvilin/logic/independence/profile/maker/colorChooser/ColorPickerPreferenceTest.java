/*
 * Robolectric test for ColorPickerPreference: it opens the preference's dialog, sets the picker to
 * blue and presses a button, then checks SharedPreferences, once for a preference built from
 * XML-style attributes and closed with cancel, and once for one built in code and closed with OK.
 */
package com.elvilin.logic.independence.profile.maker.colorChooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerPreferenceTest {

	/** Opens the preference's dialog, moves the picker to blue and closes it with the given button. */
	private static void chooseBlue(PreferenceScreen screen, ColorPickerPreference preference, int button) {
		screen.addPreference(preference);
		preference.performClick(screen);
		AlertDialog dialog = (AlertDialog) preference.getDialog();
		ColorPicker picker = dialog.findViewById(preference.viewId);
		// Green here shows the default reached the picker, whether given as the string attribute
		// or through setDefaultValue.
		assertEquals(0xff00ff00, picker.getColor());
		picker.setColor(0xff0000ff);
		dialog.getButton(button).performClick();
		// Button clicks reach their listeners through the main looper, so it is idled before
		// storage is checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void okStoresThePickersColourAndCancelStoresNothing() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		PreferenceManager manager = new PreferenceManager(activity, 0);
		PreferenceScreen screen = manager.createPreferenceScreen(activity);

		chooseBlue(screen, new ColorPickerPreference(activity, Robolectric.buildAttributeSet()
				.addAttribute(android.R.attr.key, "text_color")
				.addAttribute(android.R.attr.defaultValue, "#ff00ff00")
				.build()), DialogInterface.BUTTON_NEGATIVE);
		// Cancel stores nothing, not even the default.
		assertFalse(manager.getSharedPreferences().contains("text_color"));

		// Made in code, as a settings screen may do.
		ColorPickerPreference preference = new ColorPickerPreference(activity);
		preference.setKey("text_color");
		preference.setDefaultValue(0xff00ff00);
		chooseBlue(screen, preference, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0xff0000ff, manager.getSharedPreferences().getInt("text_color", 0));
	}
}
