/*
 * Stand-in for the Chartboost ad service: the members SelectActivity calls. It shows no ad, so
 * onBackPressed answers false.
 */
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
	private static final Chartboost INSTANCE = new Chartboost();

	public static Chartboost sharedChartboost() {
		return INSTANCE;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
	}

	public void startSession() {
	}

	/**
	 * This stub shows nothing, whereas Chartboost shows a full-screen ad.
	 */
	public void showInterstitial() {
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public boolean onBackPressed() {
		return false;
	}
}
