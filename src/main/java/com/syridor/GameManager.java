/*
 * Wraps the billing SDK's GameInterface for purchases, exit confirmation and the music setting,
 * and reports outcomes to native code through GameJni. init must run first, since the billing and
 * exit calls pass the stored activity. Purchase results reach the shared payCallback, which
 * forwards them on the Cocos2d-x GL thread.
 */
package com.syridor;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameManager {
	static Activity mActivity=null;
	
	public static void init(Activity activity)
	{
		mActivity = activity;
	}
	
	public static void buyProp(String key) {
		GameInterface.doBilling(mActivity, true, true, key, null, payCallback); 
	}
	
	public static void repeateBuy(String key){
		// Differs from buyProp only in passing false as the third doBilling argument.
		GameInterface.doBilling(mActivity, true, false, key, null, payCallback);
	}
	public static void exitGame() {
		GameInterface.exit(mActivity, new GameInterface.GameExitCallback() {
			
			@Override
			public void onConfirmExit() {
				// Confirming exit finishes the activity and then ends the process; cancelling
				// leaves the game running.
				mActivity.finish();
				System.exit(0);
			}
			
			@Override
			public void onCancelExit() {
				
			}
		});
	}
	
	static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, final String billingIndex, Object arg2) {
			String result = null;
			// Code 1 counts as success and 2 as failure. Every other code is logged as a cancel
			// and reported to native code as unsuccessful.
			switch (resultCode) {
			case 1:
				{	
					result = "购买道具：[" + billingIndex + "] 成功！";
					MyLog.d(result + "--------->" + billingIndex);
									
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						@Override
						public void run() {
							GameJni.buySuccessCallBack(billingIndex,true);
							// Only successful purchases are recorded as an analytics event, with
							// the billing index as the event id.
							UMGameAgent.onEvent(mActivity, billingIndex);
						}
					});
				}
				
				break;
			case 2:
				result = "购买道具：[" + billingIndex + "] 失败！";
				MyLog.d(result + "--------->" + billingIndex);
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						
						GameJni.buySuccessCallBack(billingIndex,false);
					}
				});
				break;
			default:
				result = "购买道具：[" + billingIndex + "] 取消！";
				MyLog.d(result + "--------->" + billingIndex);
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						
						GameJni.buySuccessCallBack(billingIndex,false);
					}
				});
				break;
			}
		}
	};
	
	public static void musicOpen(){
		if(GameInterface.isMusicEnabled()){
			GameJni.musicCallBack(true);
		}else{
			GameJni.musicCallBack(false);
		}
	}
	
}
