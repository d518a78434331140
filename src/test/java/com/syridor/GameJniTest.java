/*
 * Each test starts the launcher activity and sends System.out into a buffer. It then calls the
 * GameJni and GameManager entry points as the native game would, and compares what they printed
 * once the GL thread has drained. tearDown restores stdout, clears the default uncaught-exception
 * handler and turns the stub's music switch back on, because all three are static and would
 * otherwise carry over into later tests.
 */
package com.syridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import com.syridor.candyjuicy.GameActivityTest;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The jobs that the Java side offers the native game, called as the game calls them. */
@RunWith(RobolectricTestRunner.class)
public class GameJniTest {
	/**
	 * Lines printed on the GL thread end up here, so a test reads them only through printed().
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		activity = GameActivityTest.start();
		stdout = System.out;
		// Autoflush makes each println reach the buffer at once, and printed() decodes it with the
		// same UTF-8.
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	@After
	public void tearDown() {
		System.setOut(stdout);
		Thread.setDefaultUncaughtExceptionHandler(null);
		GameInterface.musicEnabled = true;
	}

	/** What was printed, once the GL thread has run all that was queued on it. */
	private String printed() throws Exception {
		// The stub view runs its events in order on one thread, so this latch event runs only
		// after every earlier event has run; the 10 second wait makes a stuck thread fail the test
		// instead of hanging it.
		final CountDownLatch drained = new CountDownLatch(1);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				drained.countDown();
			}
		});
		assertTrue(drained.await(10, TimeUnit.SECONDS));
		return out.toString("UTF-8");
	}

	@Test
	public void buyPropAnswersTheGameForEachResult() throws Exception {
		// Any exception thrown on a thread without its own handler is recorded here, and the test
		// later requires that there be none.
		final Throwable[] thrown = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable e) {
				thrown[0] = e;
			}
		});
		// The stub's doBilling always answers 2, so BOMB is reported as false and logged as a
		// failure, as the expected lines show.
		GameJni.buyProp("BOMB");
		GameManager.repeateBuy("NEST");
		// The callback is driven directly to reach the other codes: only 1 gives true (POTION),
		// and 3 gives false like 2 but is logged as a cancel.
		GameManager.payCallback.onResult(1, "POTION", null);
		GameManager.payCallback.onResult(3, "SHOVEL", null);
		assertEquals("buyProp....BOMB\nbuySuccessCallBack(BOMB, false)\nbuySuccessCallBack(NEST, false)\n"
				+ "buySuccessCallBack(POTION, true)\nbuySuccessCallBack(SHOVEL, false)\n", printed());
		assertNull(thrown[0]);
		List<String> logged = new ArrayList<String>();
		// The billing outcome for each prop is logged under the BillingManager tag, one line per
		// result in call order.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingManager")) {
			logged.add(item.msg);
		}
		assertEquals(Arrays.asList("购买道具：[BOMB] 失败！--------->BOMB", "购买道具：[NEST] 失败！--------->NEST",
				"购买道具：[POTION] 成功！--------->POTION", "购买道具：[SHOVEL] 取消！--------->SHOVEL"), logged);
	}

	@Test
	public void gameCloseExitsOnlyWhenConfirmed() throws Exception {
		GameJni.gameClose();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Cancel goes to onCancelExit; idling the main looper runs anything it posted, and the
		// activity must still be open afterwards.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		GameJni.gameClose();
		final int[] status = { -1 };
		// checkPermission is overridden to allow everything else, while checkExit records the
		// status and throws, so System.exit cannot end the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit blocked");
			}
		});
		try {
			((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Reaching this line means System.exit was never called on confirm.
			fail();
		} catch (SecurityException expected) {
		} finally {
			// Removed in finally so that later tests run without the blocking manager.
			System.setSecurityManager(null);
		}
		// Confirming both finishes the activity and asks to exit with status 0.
		assertTrue(activity.isFinishing());
		assertEquals(0, status[0]);
		// Each gameClose prints its line whether the answer is yes or no.
		assertEquals("gameClose....\ngameClose....\n", printed());
	}

	@Test
	public void musicOpenReportsTheMusicSwitch() throws Exception {
		GameManager.musicOpen();
		// musicOpen reports whatever the stub switch holds at the time of the call.
		GameInterface.musicEnabled = false;
		GameManager.musicOpen();
		assertEquals("musicCallBack(true)\nmusicCallBack(false)\n", printed());
	}

	@Test
	public void gameEventsPrintTheirLines() throws Exception {
		GameJni.gameStart();
		GameJni.gameMore();
		GameJni.gameRate();
		GameJni.gameOver(1200, 3);
		GameJni.gameLevelStart(4);
		GameJni.gameLevelEnd(4, 1);
		// Prop indexes 0 to 10 name props (0 is JACKSTRAW, 10 is NEST); -1 and 11 fall outside
		// that table and throw.
		GameJni.gamePropUse(0);
		GameJni.gamePropUse(10);
		for (int prop : new int[] { -1, 11 }) {
			try {
				GameJni.gamePropUse(prop);
				fail();
			} catch (ArrayIndexOutOfBoundsException expected) {
			}
		}
		// gameOver prints no score or count, while the level lines carry their arguments.
		assertEquals("gameStart....\ngameMore....\ngameRate....\ngameOver....\ngameLevelStart....4\n"
				+ "gameLevelEnd....4winorfal =1\ngamePropUse....JACKSTRAW\ngamePropUse....NEST\n", printed());
	}
}
