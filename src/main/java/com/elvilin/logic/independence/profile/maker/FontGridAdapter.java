/*
 * Grid adapter that shows a fixed set of font previews, one per bundled asset font, each cell
 * drawing "ABC" in its font. Cells are recycled through a FontViewHolder kept as the view's tag.
 */
package com.elvilin.logic.independence.profile.maker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvilin.logic.pak.independence.photo.maker.R;

public class FontGridAdapter extends BaseAdapter{
	
	Context context;
	LayoutInflater inflater;
	public FontGridAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		// Fixed count that must match the assets present, fonts/font_1.ttf through
		// fonts/font_65.ttf.
		return 65;
	}


	@Override
	public Object getItem(int position) {
		return null;
	}


	@Override
	public long getItemId(int position) {
		return 0;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FontViewHolder holder;
		// A new cell is inflated and tagged with a fresh holder; a recycled cell reuses the holder
		// from its tag.
		if(convertView==null){
			holder = new FontViewHolder();
			convertView = inflater.inflate(R.layout.font_gridview_item, null);
			convertView.setTag(holder);
		} else{
			holder = (FontViewHolder) convertView.getTag();
		}
		// Positions are zero-based and file names one-based, so position 0 loads fonts/font_1.ttf;
		// the typeface is loaded from assets again on every bind.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/font_"+(position+1)+".ttf");
		holder.textView = convertView.findViewById(R.id.font_text);
		holder.textView.setText("ABC");
		holder.textView.setTypeface(tf);
		return convertView;
	}
}
