/*
 * Shows the how-to steps as a sideways-scrolling gallery. The step texts are read from make_lists
 * once the layout is set. An inline adapter then builds one page per position: the picture from
 * pictures at that index above the centred step text. getCount follows lists, while getView
 * indexes both lists and pictures by the same position, so pictures must hold at least as many
 * entries as make_lists.
 */
package com.lorberia.afroiDesign;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Third tab's content; awesomepager pages sideways through make_lists, one picture and step each.
 */
public class AfroiDesign_HowTo_Activity extends AfroiDesign_Activity {

	private final int[] pictures = { R.drawable.body_making_0, R.drawable.body_making_1, R.drawable.body_making_2,
			R.drawable.body_making_3, R.drawable.body_making_4, R.drawable.body_making_5, R.drawable.body_making_6,
			R.drawable.body_making_7, R.drawable.body_making_8, R.drawable.body_making_9 };
	private String[] lists;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.afroi_howto);
		// Loaded before the adapter is attached, since getCount and getView read lists as soon as
		// the gallery asks for pages.
		lists = getResources().getStringArray(R.array.make_lists);
		
		((Gallery) findViewById(R.id.awesomepager)).setAdapter(new BaseAdapter() 
		{
			@Override
			public int getCount() 
			{
				return lists.length;
			}

			@Override
			public Object getItem(int position) 
			{
				return lists[position];
			}

			@Override
			public long getItemId(int position) 
			{
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) 
			{
				// convertView is never reused: every call builds a new ImageView, TextView and
				// LinearLayout for the page.
				ImageView iv = new ImageView(con);
				iv.setImageResource(pictures[position]);
				
				TextView tv = new TextView(con);
				tv.setTextSize(18);
				tv.setText(lists[position]);
				tv.setGravity(Gravity.CENTER_HORIZONTAL);
				
				LinearLayout page = new LinearLayout(con);
				page.setGravity(Gravity.CENTER);
				page.setOrientation(LinearLayout.VERTICAL);
				// Gallery.LayoutParams with FILL_PARENT both ways makes each page as large as the
				// gallery, so one step shows at a time.
				page.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
				page.addView(iv);
				page.addView(tv);
				return page;
			}
		});
	}
}
