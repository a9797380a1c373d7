/*
 * Robolectric tests of ULNativeController's static API, each starting from a fresh AppActivity and
 * an empty callFuncName. They check the returned JSON strings, and they check the Lua calls
 * through log entries under the Cocos2dxLuaJavaBridge tag. Calls posted for the GL thread run only
 * once the main looper idles, so lastLuaCall(true) sees them while lastLuaCall(false) sees only
 * calls made directly.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.ULNativeController.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ULNativeControllerTest {
	@Before
	public void start() {
		Robolectric.buildActivity(AppActivity.class).setup();
		// callFuncName is static and outlives each test, so it is cleared here to keep names from
		// leaking between tests.
		callFuncName = "";
	}

	private String lastLuaCall(boolean runGLThread) {
		if (runGLThread) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge");
		// Newest bridge log message, or "" when no Lua call was logged.
		return calls.isEmpty() ? "" : calls.get(calls.size() - 1).msg;
	}

	@Test
	public void messageReachesLuaOnceNamedOnGLThread() {
		testString("a");
		// No Lua function is named yet, so the message reached no Lua function.
		assertEquals("", lastLuaCall(true));
		assertEquals("{\"ret\":\"f\"}", setCallFuncName("f"));
		assertEquals("{\"callFuncName\":\"f\",\"ret\":true}", getCallFuncName(""));
		assertEquals("{\"ret\":\"b\",\"test\":\"test true\"}", testString("b"));
		// Before idling, the newest entry is setCallFuncName's direct call, because testString's
		// call is still queued.
		assertEquals("f({\"ret\":\"f\"})", lastLuaCall(false));
		assertEquals("f({\"ret\":\"b\",\"test\":\"test true\"})", lastLuaCall(true));
	}

	@Test
	public void routerCallsNamedMethod() {
		setCallFuncName("f");
		assertEquals("{\"ret\":\"OK\"}", router("{\"className\":\"org.cocos2dx.lua.ULNativeController\",\"methodName\":\"testString\",\"params\":\"x\"}"));
		// router passes params JSON-encoded, so "x" arrives quoted.
		assertEquals("f({\"ret\":\"\\\"x\\\"\",\"test\":\"test true\"})", lastLuaCall(true));
		// A request without className or methodName gives an err object instead of throwing.
		assertTrue(router("{}").startsWith("{\"err\":"));
	}

	@Test(expected = RuntimeException.class)
	public void tableGetsTestOrThrows() {
		setCallFuncName("f");
		assertEquals("{\"a\":1,\"test\":\"test true\"}", testTable("{\"a\":1}"));
		assertEquals("f({\"a\":1,\"test\":\"test true\"})", lastLuaCall(false));
		// Non-JSON input must throw, which the expected attribute checks.
		testTable("x");
	}

	@Test
	public void uuidStays() {
		String id = getUUID("");
		assertFalse(id.isEmpty());
		// The id is stored, so a second call returns the same value.
		assertEquals(id, getUUID(""));
	}

	@Test
	public void sdkNeedsInitAndJson() {
		assertEquals("{\"ret\":false}", sendMsgToSdk("{}"));
		initULSDK("");
		assertEquals("{\"ret\":true}", sendMsgToSdk("{}"));
		// After init, text that is not JSON still yields false.
		assertEquals("{\"ret\":false}", sendMsgToSdk("x"));
	}
}
