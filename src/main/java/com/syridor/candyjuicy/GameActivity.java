/*
 * Launch activity: it readies the game's Java side with this activity, then fills its whole
 * content with a new GL surface view, on which the game's events run.
 */
package com.syridor.candyjuicy;

import android.app.Activity;
import android.os.Bundle;

import com.syridor.GameJni;
import com.syridor.GameManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameManager.init(this);
		GameJni.initActivity(this);
		setContentView(new Cocos2dxGLSurfaceView(this));
	}
}
