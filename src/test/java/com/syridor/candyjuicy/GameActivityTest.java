/*
 * Starts the launcher activity the way the device does, by asking the package manager for the
 * app's launch intent and building whatever class that names. Other tests reuse start, so each of
 * them also checks the manifest wiring and the application class.
 */
package com.syridor.candyjuicy;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/** Starts the launcher activity that the package manager resolves, as the device would. */
	public static Activity start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.qualaria.gzlt");
		// The class is loaded by the name the manifest resolves to, so a manifest that points at
		// another activity starts that activity instead.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() drives the activity through create, start and resume.
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	@Test
	public void launcherStartsTheGameView() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		Activity activity = start();
		assertTrue(activity.isResumed());
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The view that GameActivity set must be the one the stub recorded as its instance, which
		// is the view printed() queues on.
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
	}
}
