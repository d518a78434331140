/*
 * Writes debug messages under a fixed tag whenever OPENLOG is set.
 */
package com.syridor;

import android.util.Log;

public class MyLog {
	private static boolean OPENLOG = true;
	private static final String TAG = "BillingManager";
	public static void d(String msg){
		if(OPENLOG){
			Log.d(TAG, msg);
		}
	}
}
