/*
 * Robolectric tests for the loading screen. The first test starts it through the launcher intent,
 * checks that it shows the main picture, and then checks that after a wait it opens the tab screen
 * and finishes itself. The second test checks that pressing back during loading finishes the
 * screen without opening anything later.
 */
package com.lorberia.afroiDesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app from its launcher, as the README says. */
@RunWith(RobolectricTestRunner.class)
public class AfroiDesign_Loding_ActivityTest {

	@Test
	public void launcherShowsLoadingThenOpensTabScreen() throws Exception
	{
		// The launch intent comes from the manifest's launcher entry, so this checks that the
		// loading activity is the app's entry point.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lorberia.afroiDesign");
		assertEquals(AfroiDesign_Loding_Activity.class.getName(), launch.getComponent().getClassName());

		AfroiDesign_Loding_Activity loading = Robolectric.buildActivity(AfroiDesign_Loding_Activity.class, launch).setup().get();
		ImageView picture = (ImageView) ((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.main, Shadows.shadowOf(picture.getDrawable()).getCreatedFromResId());
		// Nothing may be started right away; the tab screen only opens after the delay.
		assertEquals(null, Shadows.shadowOf(loading).getNextStartedActivity());

		// The sleep outlasts the loading delay, and idling the main looper runs the delayed start
		// that was posted there.
		Thread.sleep(3500);
		ShadowLooper.idleMainLooper();
		Intent started = Shadows.shadowOf(loading).getNextStartedActivity();
		assertEquals(AfroiDesign_Navi_TabActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(loading.isFinishing());
	}

	@Test
	public void backDuringLoadingOpensNothing() throws Exception
	{
		AfroiDesign_Loding_Activity loading = Robolectric.buildActivity(AfroiDesign_Loding_Activity.class).setup().get();
		// Back is pressed before the delay has passed.
		loading.onBackPressed();
		assertTrue(loading.isFinishing());
		Thread.sleep(3500);
		ShadowLooper.idleMainLooper();
		// Even after the delay has passed, no activity was started, so finishing early stops the
		// pending hand-off.
		assertEquals(null, Shadows.shadowOf(loading).getNextStartedActivity());
	}
}
