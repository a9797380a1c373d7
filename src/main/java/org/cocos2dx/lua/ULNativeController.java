/*
 * Static bridge between Lua and the native SDK: Lua calls these methods with a string and gets
 * back a JSON string carrying "ret" or "err". Calls back into Lua go to the global function named
 * by callFuncName, which setCallFuncName stores. setAppActivity must run before sendMsgToGame or
 * initULSDK can use the activity.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.util.Log;

import cn.ulsdk.reflecter.ULSdkReflecter;

import com.eclipsesource.json.JsonObject;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class ULNativeController {
	static AppActivity appActivity = null;
	
	static String callFuncName = "";

	/**
	 * Reads className, methodName and params, then invokes that class's public static method
	 * taking one String. For example {"className":"a.B","methodName":"m","params":{"x":1}} calls
	 * a.B.m("{\"x\":1}"), since params is passed as serialized JSON text. Any failure, such as a
	 * missing key or unknown class, yields {"err":...}.
	 */
	public static String router(String request) {
		JsonObject jsonObject = new JsonObject();
		try {
			JsonObject lJson = JsonObject.readFrom(request);
			String className = lJson.get("className").asString();
			String methodName = lJson.get("methodName").asString();
			String methodparam = lJson.get("params").toString();
			Class<?> c = Class.forName(className);
			Method methodCall = c.getMethod(methodName, String.class);
			methodCall.invoke(null, methodparam);
			jsonObject.set("ret", "OK");
			Log.e("faak", "start init");
		} catch (Exception mException) {
			Log.e("faak", mException.toString());
			jsonObject.set("err", mException.toString());
		}
		return jsonObject.toString();
	}

	/**
	 * The argument is ignored, and an empty string is returned if the reflective call fails.
	 */
	public static String getUUID(String uid) {
		String ret = "";
		try {
			ret = (String) ULSdkReflecter.invokeMethod("cn.ulsdk.utils.ULUserId", "get", null, new Class[] {
					Context.class
			}, new Context[] {
				Cocos2dxActivity.getContext()
			});
		} catch (Exception e) {
		}
		return ret;
	}

	public static String sendMsgToSdk(String msg) {
		JsonObject jsonObject = new JsonObject();
		try {
			ULSdkReflecter.getInstance().request(msg);
			// True only means the request call did not throw.
			jsonObject.set("ret", true);
		} catch (Exception e) {
			jsonObject.set("ret", false);
		}
		return jsonObject.toString();

	}
	public static void setAppActivity(AppActivity activity) {
		appActivity = activity;
	}
	
	public static String getCallFuncName(String debug) {
		JsonObject object = new JsonObject();
		try {
			object.set("callFuncName", callFuncName);
			object.set("ret", true);
		} catch (Exception e) {
			object.set("ret", false);
			object.set("err", e.toString());
		}
		return object.toString();
	}

	public static String setCallFuncName(String name)
	{
		JsonObject result = new JsonObject();
		try {
			// The stored name is used by every later callback, and Lua is called at once with
			// {"ret":name}.
			callFuncName = name;
			result.set("ret", name);

			Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
					callFuncName, result.toString());
		} catch (Exception e) {
			result.set("err", e.toString());
		}
		return result.toString();
	}

	public static String testString(String msg) {
		JsonObject result = new JsonObject();
		try {
			result.set("ret", msg);
			result.set("test", "test true");
			sendMsgToGame(result.toString());
		} catch (Exception e) {
			result.set("err", e.toString());
		}
		return result.toString();
	}

	public static String testTable(String msg) {
		// This parse sits outside the try, so a non-object msg throws to the caller.
		JsonObject result = JsonObject.readFrom(msg);
		try {
			result.set("test", "test true");

			Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
					callFuncName, result.toString());
		} catch (Exception e) {
			result.set("err", e.toString());
		}
		return result.toString();
	}
	
	public static void sendMsgToGame(final String msgStr) {

		try {
			// An empty name means no Lua listener is set, so the message is dropped.
			if(!callFuncName.equals(""))
			{
				// Lua callbacks must run on the GL thread
				appActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						try {
							Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
									callFuncName, msgStr);
						} catch (Exception e) {
						}
					}
				});
			}

		} catch (Exception e) {}

	}

	/**
	 * The debug argument is unused.
	 */
	public static void initULSDK(String debug) {
		ULSdkReflecter.getInstance().init(appActivity);
	}
}
