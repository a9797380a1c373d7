// Stand-in for the UL SDK's user id: a random UUID kept in the app's SharedPreferences.
package cn.ulsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ULUserId {
	public static String get(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("ulsdk", Context.MODE_PRIVATE);
		String id = prefs.getString("userId", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("userId", id).apply();
		}
		return id;
	}
}
