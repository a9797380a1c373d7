// Stand-in for the Cocos2d-x engine's activity: no engine or GL thread runs here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

public class Cocos2dxActivity extends Activity {
	private static Context sContext = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	public static Context getContext() {
		return sContext;
	}

	// Queues the task on the main looper in place of the GL thread; never runs it inline.
	public void runOnGLThread(Runnable runnable) {
		new Handler(getMainLooper()).post(runnable);
	}
}
