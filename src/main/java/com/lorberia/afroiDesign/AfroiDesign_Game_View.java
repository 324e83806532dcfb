/*
 * Draws a bitmap rotated about a point above the screen centre and spins it after swipes. Each
 * event reaches the GestureDetector first: onScroll picks the direction and step size (arc), and
 * onFling sets the step count (spin). onTouch then starts a Mythread worker, which adds arc to
 * rotate_angle_after on every step and posts to MyHandler. The handler calls invalidate, and
 * onDraw redraws at the new angle. arc, spin, spin_ready and rotate_angle_after are shared between
 * the UI thread and the worker.
 */
package com.lorberia.afroiDesign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class AfroiDesign_Game_View extends ImageView implements 
          GestureDetector.OnGestureListener, View.OnTouchListener
{ 
	private Context con;
	private GestureDetector gestureScanner;
	/**
	 * Display size in pixels, read once at construction; onDraw uses it to place the bitmap and to
	 * choose between its two images.
	 */
	private int device_w;
	private int device_h;
	/**
	 * Degrees added to the angle on each spin step, with the sign giving the direction; onScroll
	 * sets it to 3 or -3 and the spinner eases it toward 1 or -1.
	 */
	int arc;
	int rotate_arc;
	int rotate_value;
	
	private int rotate_angle_before;
	/**
	 * Current rotation in degrees, written by the spinner and read by onDraw; nothing resets it,
	 * so spins accumulate.
	 */
	private int rotate_angle_after;
	/**
	 * Reference density for the two conversions: at a device density of 1.5 both return their
	 * input unchanged.
	 */
	private final float 	DEFAULT_HDPI_DENSITY_SCALE = 1.5f;
	
	
	
	public AfroiDesign_Game_View(Context context) 
	{
		super(context);
		con = context;
		this.init();
	}
	
	public AfroiDesign_Game_View(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		con = context;
		this.init();
	}

	private void init()
	{
		setOnTouchListener(this);
		gestureScanner = new GestureDetector(this);
		getDevice();
	}
	
	private void getDevice()
	{
		WindowManager wm = (WindowManager) con.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		device_w = display.getWidth();
		device_h = display.getHeight();
		
		log(device_w + " | " + device_h + "");
		log(PixelFromDP(70) + " log ");
		
	}
	
	public int DPFromPixel(int pixel)
	{
		float scale = con.getResources().getDisplayMetrics().density;
		// With density 2.0, an input of 70 gives (70 / 1.5) * 2 = 93.3, truncated to 93.
		int DP      = (int) ((pixel/DEFAULT_HDPI_DENSITY_SCALE)*scale);
		
		return DP;
	}
	
	public int PixelFromDP(int DP)
	{
		float scale = con.getResources().getDisplayMetrics().density;
		// With density 2.0, an input of 70 gives (70 / 2) * 1.5 = 52.5, truncated to 52.
		int pixel   = (int) ((DP/scale)*DEFAULT_HDPI_DENSITY_SCALE);		
		return pixel;
	}
	
	/**
	 * dispatchTouchEvent has already fed the detector; claiming the event keeps the moves that
	 * produce scroll and fling coming.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) 
	{
	  return true;
	}
	
	@Override
	protected void onDraw( Canvas canvas ) 
	{
		super.onDraw( canvas );
		
		Bitmap img;
		// A height of exactly 1000 matches neither branch, so only the ImageView's own drawable is
		// drawn.
		if(device_h < 1000)
		{
			img = BitmapFactory.decodeResource(con.getResources(), R.drawable.game_130, null);
			// The rotation applies to everything drawn after it, about a pivot centred
			// horizontally and raised above mid-height.
			canvas.rotate(rotate_angle_after, device_w/2, device_h/2-PixelFromDP(110));
			canvas.drawBitmap(img, device_w/2 - img.getWidth()/2, device_h/10, null);
		}
		else if(device_h > 1000)
		{
			img = BitmapFactory.decodeResource(con.getResources(), R.drawable.game, null);
			canvas.rotate(rotate_angle_after, device_w/2, device_h/2-PixelFromDP(70));
			canvas.drawBitmap(img, device_w/2 - img.getWidth()/2, device_h/5, null);
		}

	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	public void log(String message)
	{
		Log.e("ImageView", message);
	}
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// The detector sees each event first, so onScroll can set spin_ready before super's
		// dispatch calls onTouch for that same event.
		this.gestureScanner.onTouchEvent( event );
		return super.dispatchTouchEvent(event);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) 
	{
		log("onFling" + velocityX + " " + velocityY);
		if(velocityX < 0 )
		{
			velocityX = velocityX * -1;
		}
		if(velocityY < 0 )
		{
			velocityY = velocityY * -1;
		}
		
		
		// The larger absolute velocity sets the step count: velocities of -1200 and 400 give spin
		// 120, which is 121 steps because the loop bound is inclusive.
		spin = (int) (velocityX > velocityY ? velocityX/10 : velocityY/10);
		
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) 
	{
		log("onScroll " + distanceX + " " + distanceY);
		int down_x = (int) e1.getX();
		int down_y = (int) e1.getY();
		log(down_x + " down " + down_y);
		
		int up_x = (int) e2.getX();
		int up_y = (int) e2.getY();
		log(up_x + " up " + up_y);
		
		// Leftward or upward drags give positive steps and all others negative; a drag that goes
		// both left and down meets the first test and gets 3.
		if(down_x > up_x || down_y > up_y)
		{
			spin_ready = true;
			arc = 3;
		}
		else if(down_x < up_x || down_y < up_y)
		{
			spin_ready = true;
			arc = -3;
		}
		
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) 
	{
		log("onShowPress");
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) 
	{
		log("onShowPress");
		return false;
	}
	
	private int start_time;
	private int sleep_time;
	private int spin; 
	boolean spin_ready;
	private Mythread spinner;
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		log("onTouch");
		// Only one spinner runs at a time, so a touch while one is alive starts nothing.
		if(spin_ready && (spinner == null || !spinner.isAlive()))
		{
			spinner = new Mythread();
			spinner.start();
		}
		return false;
	}
	
	class Mythread extends Thread
	{
		@Override
		public void run()
		{
			int sleep_time = 7;
			// spin is read again on each pass, so a fling during a spin changes how long it runs.
			for (int i = 0; i <= spin ; i++) 
			{
				// On the first pass the 7 is raised to 10, so each step sleeps at least 10 ms.
				if(sleep_time <= 10)
				{
					sleep_time = 10;
				}				
				
				try 
				{
					sleep(sleep_time);
					rotate_angle_after = rotate_angle_after + arc;
					
				} catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
				
				// Every 250 steps, starting at step 0, the delay grows by 1 ms and arc moves one
				// toward zero: from 3 it is 2 after step 0 and 1 after step 250, and at step 500
				// spin_ready is cleared while rotation continues until spin is reached.
				if(i%250 == 0)
				{
					sleep_time = sleep_time + 1;
					
					if(arc > 0) //양수
					{
						log("양수");
						if(arc == 1)
						{
							arc = 1;
							spin_ready = false;
						}
						else
						{
							arc--;
						}
					}
					else if(arc < 0)
					{
						log("음수");
						if(arc == -1)
						{
							arc = -1;
							spin_ready = false;
						}
						else
						{
							arc++;
						}
					}
				}
				// Each step posts to mh, whose handleMessage invalidates the view on the handler's
				// thread so onDraw shows the new angle.
				mh.sendEmptyMessage(0);
			}
		}
	}
	
	/**
	 * Created along with the view, so it is bound to the looper of the thread that constructs the
	 * view.
	 */
	MyHandler mh = new MyHandler();
	class MyHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			
			invalidate();
		}
	}
	
}
