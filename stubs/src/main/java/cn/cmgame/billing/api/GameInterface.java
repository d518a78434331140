/*
 * Beyond billing, exit asks through a two-button dialog posted to the UI thread, and music follows
 * a static switch that tests set.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Stand-in for the carrier's game billing SDK, which no registry serves. It holds only what
 * GameManager calls. It never takes a payment: every billing answers 2 (failed).
 */
public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	/** The music switch that isMusicEnabled answers: on until turned off. */
	public static boolean musicEnabled = true;

	public static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		callback.onResult(2, billingIndex, null);
	}

	public static void exit(final Activity activity, final GameExitCallback callback) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity)
					.setMessage("Exit?")
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.onConfirmExit();
						}
					})
					.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.onCancelExit();
						}
					})
					.show();
			}
		});
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}
}
