/*
 * Bridges the game's native code and Java. Native methods carry purchase, music, login and
 * friend-score results into native code, while the static Java methods receive game events and
 * mostly just print them. gameClose and buyProp are forwarded to GameManager, so GameManager.init
 * must also have been called; initActivity stores a separate activity reference here.
 */
package com.syridor;

import android.app.Activity;

public class GameJni {
	public static synchronized native void buySuccessCallBack(final String billingIndex, final boolean success);
	public static synchronized native void musicCallBack(final boolean open);
	public static native void loginSuccess(final boolean successorfail);
	public static native void loginOutSuccess(final boolean successorfail);
	public static native void setFriendsScore(final int levelID,final int score  , final String nickname  , final String imageUrl );
	public static native String parseXML(final String str);
	
	private final static String TAG = "GameJni";
	public static Activity mActivity;
	private static boolean mIsFirst = true;
	/**
	 * Prop names, indexed by the number that gamePropUse receives.
	 */
	private static String[] props = new String[] {
		"JACKSTRAW"     ,
		"POTION"        ,
		"FERTILIZER"    ,
		"ADD_TWO_MOVE"  ,
		"SHOVEL"        ,
		"BOMB"          ,
		"BULLDOZER"     ,
		"ADD_FIVE_MOVE" ,
		"ADD_FIVE_LIVES",
		"KETTLE"        ,
		"NEST"
	};
	public static void initActivity(Activity activity) {
		mActivity = activity;
	}
	public static void gameStart(){
		System.out.println("gameStart....");
	}
	public static void gameMore(){
		System.out.println("gameMore....");
	}
	public static void gameRate(){
		System.out.println("gameRate....");
	}
	public static void gameOver(int score, int level){
		System.out.println("gameOver....");
	}
	public static void gameClose(){
		System.out.println("gameClose....");
		GameManager.exitGame();
	}
	public static void buyProp(String prop_key){
		System.out.println("buyProp...." + prop_key);
		GameManager.buyProp(prop_key);
	}
	public static void gameLevelStart(int level){
		
		System.out.println("gameLevelStart...." + level);
	}
	public static void gameLevelEnd(int level,int winorfal){
		System.out.println("gameLevelEnd...." + level +"winorfal ="+winorfal);
		
	}
	//道具使用
	public static void gamePropUse(int prop){
		// Valid prop values are 0 to 10. For example, 5 prints gamePropUse....BOMB, while 11 or a
		// negative value throws ArrayIndexOutOfBoundsException.
		System.out.println("gamePropUse...." + props[prop]);
	}
}
