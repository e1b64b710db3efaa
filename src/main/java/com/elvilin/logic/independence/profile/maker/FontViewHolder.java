/*
 * Holds the TextView of a font grid cell, stored as the view's tag.
 */
package com.elvilin.logic.independence.profile.maker;

import android.widget.TextView;

class FontViewHolder {
	public TextView textView;
}
