/*
 * Builds a tab indicator: a vertical, centred stack of an icon over a single-line white title, on
 * the background drawable passed in.
 */
package com.lorberia.afroiDesign;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AfroiDesigin_Tab_Item extends LinearLayout {
	
	public AfroiDesigin_Tab_Item(Context context, String title, int icon, int background) 
	{
		super(context);
		
		ImageView iv = new ImageView(context);
		iv.setImageResource(icon);
		// The icon is 70 by 70 raw pixels and is not scaled for screen density.
		iv.setLayoutParams(new LinearLayout.LayoutParams(70, 70));
		iv.setPadding(0, 10, 0, 0);
		
		TextView tv = new TextView(context);
		tv.setTextSize(15);
		tv.setSingleLine(true);
		tv.setText(title);
		tv.setTextColor(ColorStateList.valueOf(Color.WHITE));
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// Centres both children within the stack; the text view's own gravity only centres the
		// text inside itself.
		this.setGravity(Gravity.CENTER);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundResource(background);
		this.addView(iv);
		this.addView(tv);
	}
}
