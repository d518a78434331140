/*
 * Loads the native library megjb when the application is created, before any activity.
 */
package com.syridor.candyjuicy;

import android.app.Application;

public class CmgameApplication extends Application {
	
	@Override
	public void onCreate() {
		try {
			System.loadLibrary("megjb");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
