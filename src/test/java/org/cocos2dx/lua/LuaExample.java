/*
 * Drives ULNativeController from the command line through the "calls" system property, with
 * entries separated by ';'. Each entry names a static String method, with an optional argument
 * after the first space. Each result is printed, and the queued main-looper tasks then run.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LuaExample {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(AppActivity.class).setup();
		// If "calls" is unset, getProperty returns null and split throws a NullPointerException.
		for (String call : System.getProperty("calls").split(";")) {
			// With a limit of 2, the entry "testString a b" gives the method testString and the
			// argument "a b".
			String[] parts = call.split(" ", 2);
			String arg = parts.length > 1 ? parts[1] : "";
			Object result = ULNativeController.class.getMethod(parts[0], String.class).invoke(null, arg);
			System.out.println(parts[0] + " -> " + result);
			// GL-thread posts land on the main looper, so idling runs any Lua calls a method
			// queued.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
