/*
 * Static editor settings shared across the package; classes read and assign the fields directly,
 * for example the confirmed text color.
 */
package com.elvilin.logic.independence.profile.maker;

import android.graphics.Typeface;

import java.util.ArrayList;

//Shared editor state
public class EditorState {
	
	//STATE
	public static int textSize = 0;
	public static int textColor = 0;
	public static ArrayList textItems = new ArrayList();
	public static ArrayList stickerItems = new ArrayList();	
	public static Typeface typeface = null;
}
