/*
 * Screen shown as the second tab's content; its whole view comes from the afroi_game layout
 * resource.
 */
package com.lorberia.afroiDesign;

import android.os.Bundle;
import android.view.GestureDetector;
import android.widget.ImageView;

public class AfroiDesign_Game_Activity extends AfroiDesign_Activity {

	private GestureDetector gestureScanner;

	private ImageView img;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.afroi_game);
	}		

}
