package Data;

import android.content.Context;

/**
 * Keeps the game's numbers across launches, in the app's preferences.
 */
public class UserDataAdapter {
	static final String FILE = "UserData";

	/** The int stored under key, 0 when there is none. */
	public static int LoadPref(String key, Context ctx) {
		return Integer.parseInt(ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "0"));
	}

	public static void SavePref(String key, String value, Context ctx) {
		ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
