/*
 * Robolectric tests that drive AfroiDesign_Game_View's gesture callbacks and read back the
 * bottle's angle. drawnAngle draws the view onto a Canvas that records the last rotate call;
 * native graphics mode lets that drawing really run. The tests check the direction sign set by
 * scrolling, the step count a fling produces, that taps during a spin start nothing new, and the
 * dp and pixel conversions.
 */
package com.lorberia.afroiDesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfroiDesign_Game_ViewTest {

	/** The angle that the view draws the bottle at. */
	private static float drawnAngle(AfroiDesign_Game_View view)
	{
		// A one-element array, because the anonymous Canvas cannot assign a local variable; it
		// stays 0 if the view never rotates.
		float[] angle = { 0 };
		// The bitmap takes the view's size, so the view must already be laid out with a non-zero
		// width and height.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888))
		{
			@Override
			public void rotate(float degrees)
			{
				angle[0] = degrees;
				super.rotate(degrees);
			}
		});
		return angle[0];
	}

	private static MotionEvent event(long downTime, long time, int action, float x, float y)
	{
		return MotionEvent.obtain(downTime, time, action, x, y, 0);
	}

	@Test
	public void scrollAndFlingSpinTheBottle() throws Exception
	{
		// setup() runs the full activity lifecycle, so the view is attached and laid out before
		// drawing.
		AfroiDesign_Game_Activity game = Robolectric.buildActivity(AfroiDesign_Game_Activity.class).setup().get();
		AfroiDesign_Game_View view = (AfroiDesign_Game_View) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(0, drawnAngle(view), 0);

		long t = SystemClock.uptimeMillis();
		// A 100-pixel leftward drag over 200 ms, ending with ACTION_UP so the gesture detector can
		// report a fling.
		view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 250, 200));
		view.dispatchTouchEvent(event(t, t + 100, MotionEvent.ACTION_MOVE, 200, 200));
		view.dispatchTouchEvent(event(t, t + 200, MotionEvent.ACTION_MOVE, 150, 200));
		view.dispatchTouchEvent(event(t, t + 200, MotionEvent.ACTION_UP, 150, 200));
		// The sleep lets the spin run on its own thread; idling the main looper then delivers any
		// work it posted.
		Thread.sleep(2000);
		ShadowLooper.idleMainLooper();
		// The two moves alone turn it a few degrees; the fling spins it on for 51 steps.
		assertTrue("a leftward fling spins the bottle clockwise", drawnAngle(view) > 90);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void conversionsRescaleAgainstHdpi()
	{
		AfroiDesign_Game_View view = new AfroiDesign_Game_View(Robolectric.buildActivity(AfroiDesign_Game_Activity.class).get());
		// xhdpi is 320 dpi against hdpi's 240: 100 × 320 / 240 = 133.3, kept as 133, and 70 × 240
		// / 320 = 52.5, kept as 52.
		assertEquals(133, view.DPFromPixel(100));
		assertEquals(52, view.PixelFromDP(70));
	}

	@Test
	public void scrollSetsDirectionLeftOrUpFirst()
	{
		AfroiDesign_Game_View view = new AfroiDesign_Game_View(Robolectric.buildActivity(AfroiDesign_Game_Activity.class).get());
		// The drag goes 50 left and 50 down; the leftward move wins, giving arc 3. The next drag
		// goes right and down, giving -3.
		view.onScroll(event(0, 0, MotionEvent.ACTION_DOWN, 100, 100), event(0, 0, MotionEvent.ACTION_MOVE, 50, 150), 0, 0);
		assertEquals(3, view.arc);
		view.onScroll(event(0, 0, MotionEvent.ACTION_DOWN, 100, 100), event(0, 0, MotionEvent.ACTION_MOVE, 150, 150), 0, 0);
		assertEquals(-3, view.arc);
		assertTrue(view.spin_ready);
	}

	@Test
	public void flingSpinsATenthOfTheFasterAbsoluteVelocityPlusOneSteps()
	{
		AfroiDesign_Game_View view = new AfroiDesign_Game_View(Robolectric.buildActivity(AfroiDesign_Game_Activity.class).get());
		view.layout(0, 0, 320, 470);
		view.arc = 1;
		// The faster absolute velocity is 120; a tenth of it is 12, plus 1 gives 13 steps, and at
		// arc 1 each that makes 13 degrees.
		view.onFling(null, null, -120, 30);
		// Calling run() directly does the whole spin on the test thread, so the angle is final
		// when it returns.
		view.new Mythread().run();
		assertEquals(13, drawnAngle(view), 0);
	}

	@Test
	public void touchesDuringASpinDoNotStartMoreSpins() throws Exception
	{
		AfroiDesign_Game_View view = new AfroiDesign_Game_View(Robolectric.buildActivity(AfroiDesign_Game_Activity.class).get());
		view.layout(0, 0, 320, 470);
		// A leftward scroll sets arc to 3 before the fling, as in the direction test.
		view.onScroll(event(0, 0, MotionEvent.ACTION_DOWN, 100, 100), event(0, 0, MotionEvent.ACTION_MOVE, 50, 100), 0, 0);
		view.onFling(null, null, -300, 30);
		long t = SystemClock.uptimeMillis();
		// Three quick taps arrive while the fling's spin is still running.
		for (int i = 0; i < 3; i++)
		{
			view.dispatchTouchEvent(event(t + i, t + i, MotionEvent.ACTION_DOWN, 100, 100));
			view.dispatchTouchEvent(event(t + i, t + i, MotionEvent.ACTION_UP, 100, 100));
		}
		Thread.sleep(1000);
		// One spin of 31 steps: 3 at the first, then 2 each.
		assertEquals(63, drawnAngle(view), 0);
	}
}
