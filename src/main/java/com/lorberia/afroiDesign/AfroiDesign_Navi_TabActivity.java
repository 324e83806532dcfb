/*
 * Hosts the main tab screen with four tabs, each pairing an AfroiDesigin_Tab_Item indicator
 * (title, icon and the shared tab_color background) with an Intent that launches one activity as
 * the tab's content.
 */
package com.lorberia.afroiDesign;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class AfroiDesign_Navi_TabActivity extends TabActivity {

	public TabHost tabHost;
	/**
	 * Reused for every tab: each addTab call takes the spec as it stands, so these fields end up
	 * holding only the last tab's values.
	 */
	Intent          intent;
	TabHost.TabSpec      spec;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.afroi_tab);
		tabHost  = getTabHost();
		
		
		intent   = new Intent().setClass(this, AfroiDesign_Make_Activity.class);
		spec     = tabHost.newTabSpec("Tab1");
		// Tabs appear in the order of the addTab calls, and the titles are passed to the indicator
		// as given.
		spec.setIndicator(new AfroiDesigin_Tab_Item(this, "쏘맥제조", R.drawable.make_btn, R.drawable.tab_color));
		spec.setContent(intent);
		tabHost.addTab(spec);
		
		intent   = new Intent().setClass(this, AfroiDesign_Game_Activity.class);
		spec     = tabHost.newTabSpec("Tab2");
		spec.setIndicator(new AfroiDesigin_Tab_Item(this, "술판놀이", R.drawable.game_btn, R.drawable.tab_color));
		spec.setContent(intent);
		tabHost.addTab(spec);
		
		intent   = new Intent().setClass(this, AfroiDesign_HowTo_Activity.class);
		spec     = tabHost.newTabSpec("Tab3");
		spec.setIndicator(new AfroiDesigin_Tab_Item(this, "폭탄주제조", R.drawable.shake_btn, R.drawable.tab_color));
		spec.setContent(intent);
		tabHost.addTab(spec);
		
		intent   = new Intent().setClass(this, AfroiDesign_Danger_Activity.class);
		spec     = tabHost.newTabSpec("Tab4");
		spec.setIndicator(new AfroiDesigin_Tab_Item(this, "경고문", R.drawable.danger_btn, R.drawable.tab_color));
		spec.setContent(intent);
		tabHost.addTab(spec);
		
		// Index 0 is the first tab added, whose content is AfroiDesign_Make_Activity.
		tabHost.setCurrentTab(0);
	}
}
