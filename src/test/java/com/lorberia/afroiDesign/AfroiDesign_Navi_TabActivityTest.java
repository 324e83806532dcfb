/*
 * Robolectric tests for the four-tab screen and each tab's activity. tabIntent builds the tab
 * screen and takes the content intent of one tab spec, so each tab activity is started with the
 * same intent the TabHost would use. The first test checks every tab's indicator icon, title and
 * target activity, and that Tab1 is selected first. The others check the camera preview's
 * lifetime, the how-to gallery's pages and paging, and the warning picture.
 */
package com.lorberia.afroiDesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

/** The tab screen, and each tab's activity started from its spec's intent as TabHost would. */
@RunWith(RobolectricTestRunner.class)
public class AfroiDesign_Navi_TabActivityTest {

	private Intent tabIntent(String tag)
	{
		// A fresh tab screen is built for every call, so each test's intent comes from a newly set
		// up TabHost.
		AfroiDesign_Navi_TabActivity navi = Robolectric.buildActivity(AfroiDesign_Navi_TabActivity.class).setup().get();
		return Shadows.shadowOf(Shadows.shadowOf(navi.tabHost).getSpecByTag(tag)).getContentAsIntent();
	}

	private static int resId(View imageView)
	{
		// The shadow records which resource id a drawable was loaded from, so pictures are
		// compared by id, not by pixels.
		return Shadows.shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void fourTabsInOrderWithTitlesIconsAndActivities()
	{
		AfroiDesign_Navi_TabActivity navi = Robolectric.buildActivity(AfroiDesign_Navi_TabActivity.class).setup().get();
		String[] titles = { "쏘맥제조", "술판놀이", "폭탄주제조", "경고문" };
		int[] icons = { R.drawable.make_btn, R.drawable.game_btn, R.drawable.shake_btn, R.drawable.danger_btn };
		Class<?>[] activities = { AfroiDesign_Make_Activity.class, AfroiDesign_Game_Activity.class,
				AfroiDesign_HowTo_Activity.class, AfroiDesign_Danger_Activity.class };
		// The count of 4 and the assertSame below show that the indicators sit directly under
		// tabHost, in tab order.
		assertEquals(4, navi.tabHost.getChildCount());
		for (int i = 0; i < 4; i++)
		{
			// Tags run Tab1 to Tab4, matching the arrays' positions 0 to 3.
			TabHost.TabSpec spec = Shadows.shadowOf(navi.tabHost).getSpecByTag("Tab" + (i + 1));
			ViewGroup indicator = (ViewGroup) Shadows.shadowOf(spec).getIndicatorAsView();
			assertSame(indicator, navi.tabHost.getChildAt(i));
			// Each indicator holds the icon at child 0 and the title at child 1.
			assertEquals(icons[i], resId(indicator.getChildAt(0)));
			assertEquals(titles[i], ((TextView) indicator.getChildAt(1)).getText().toString());
			assertEquals(activities[i].getName(), Shadows.shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
		assertEquals("Tab1", navi.tabHost.getCurrentTabTag());
	}

	@Test
	public void makeTabPreviewsTheCameraWhileItsSurfaceLives()
	{
		AfroiDesign_Make_Activity make = Robolectric.buildActivity(AfroiDesign_Make_Activity.class, tabIntent("Tab1")).setup().get();
		// Robolectric never creates a real surface, so the test calls each registered callback
		// itself to act out creation and destruction.
		ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf((SurfaceView) make.findViewById(R.id.camerapreview)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
		{
			callback.surfaceCreated(holder);
		}
		// The package-private camera field is read to get the camera the activity opened.
		Camera camera = make.camera;
		ShadowCamera shadow = Shadows.shadowOf(camera);
		assertTrue(shadow.isPreviewing());
		assertSame(holder, shadow.getPreviewDisplay());

		for (SurfaceHolder.Callback callback : holder.getCallbacks())
		{
			callback.surfaceDestroyed(holder);
		}
		// After destroy, the preview has stopped and the camera has been released.
		assertFalse(shadow.isPreviewing());
		assertTrue(shadow.isReleased());
	}

	@Test
	public void howToTabPagesThroughTheStepsInOrder()
	{
		AfroiDesign_HowTo_Activity howTo = Robolectric.buildActivity(AfroiDesign_HowTo_Activity.class, tabIntent("Tab3")).setup().get();
		Gallery pager = (Gallery) howTo.findViewById(R.id.awesomepager);
		String[] steps = howTo.getResources().getStringArray(R.array.make_lists);
		assertEquals(10, pager.getCount());
		for (int i = 0; i < 10; i++)
		{
			ViewGroup page = (ViewGroup) pager.getAdapter().getView(i, null, pager);
			// This works because body_making_0 to body_making_9 have consecutive resource ids,
			// matching the order of the pictures array.
			assertEquals(R.drawable.body_making_0 + i, resId(page.getChildAt(0)));
			assertEquals(steps[i], ((TextView) page.getChildAt(1)).getText().toString());
		}
		assertEquals(0, pager.getSelectedItemPosition());
		// The test's clock stands still while the looper runs, so the slide to the next page takes no time.
		pager.setAnimationDuration(0);
		// A right d-pad press moves the gallery's selection one page forward.
		pager.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		// Idling the looper lets the gallery finish its zero-length slide and update its
		// selection.
		ShadowLooper.idleMainLooper();
		assertEquals(1, pager.getSelectedItemPosition());
		assertEquals(steps[1], ((TextView) ((ViewGroup) pager.getSelectedView()).getChildAt(1)).getText().toString());
	}

	@Test
	public void dangerTabShowsTheWarning()
	{
		AfroiDesign_Danger_Activity danger = Robolectric.buildActivity(AfroiDesign_Danger_Activity.class, tabIntent("Tab4")).setup().get();
		// The warning activity's content view holds a single image, the danger drawable.
		assertEquals(R.drawable.danger, resId(((ViewGroup) danger.findViewById(android.R.id.content)).getChildAt(0)));
	}
}
