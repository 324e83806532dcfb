package com.lorberia.afroiDesign;

import android.content.Intent;
import android.os.Bundle;

public class AfroiDesign_Loding_Activity extends AfroiDesign_Activity {
	/** Called when the activity is first created. */
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.afroi_loading);
		// The 3000 ms wait runs off the main thread so the loading layout stays on screen
		// meanwhile.
		new Thread() 
		{
			@Override
			public void run()
			{
				try
				{
					sleep(3000);
					// Back during the wait has finished the loading screen: open nothing then.
					if(!isFinishing())
					{
						startActivity(new Intent(con, AfroiDesign_Navi_TabActivity.class));
						// Finishing removes the loading screen, so back does not return to it.
						finish();
					}
				} catch (Exception e) {}
			}
		}.start();
	}
}
