// Stand-in for the UL SDK (ads, billing, sign-in): it logs requests and sends no answer.
package cn.ulsdk.reflecter;

import android.app.Activity;
import android.util.Log;

import com.eclipsesource.json.JsonObject;

public class ULSdkReflecter {
	private static final ULSdkReflecter instance = new ULSdkReflecter();

	private Activity activity;

	public static ULSdkReflecter getInstance() {
		return instance;
	}

	public static Object invokeMethod(String className, String methodName, Object receiver, Class<?>[] parameterTypes, Object[] args) throws Exception {
		return Class.forName(className).getMethod(methodName, parameterTypes).invoke(receiver, args);
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public void request(String msg) {
		if (activity == null) {
			throw new IllegalStateException("ULSdk not initialised");
		}
		Log.d("ULSdk", JsonObject.readFrom(msg).toString());
	}
}
