package com.lorberia.afroiDesign;

import android.os.Bundle;

/**
 * Content of the fourth tab; shows only the afroi_danger layout.
 */
public class AfroiDesign_Danger_Activity extends AfroiDesign_Activity {
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.afroi_danger);
	}		
}
