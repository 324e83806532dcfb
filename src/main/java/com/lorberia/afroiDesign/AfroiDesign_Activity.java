/*
 * Shared base for several screens: con holds the activity itself as a Context, used by showToast
 * and by subclasses.
 */
package com.lorberia.afroiDesign;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class AfroiDesign_Activity extends Activity {

	public Context con = this;
	public void showToast(String message)
	{
		Toast.makeText(con , message, Toast.LENGTH_LONG).show();
	}
	
	public void log(String message)
	{
		Log.e("log", message);
	}
}
