/*
 * Static helpers that return the app's display name from its string resources and its package name
 * from the application context.
 */
package Data;

import android.content.Context;

import com.gamestudioseven.iranhero.R;

public class DataColector {
		
	public static String GetAppName(Context ctx) {
		return ctx.getString(R.string.app_name);
	}

	public static String GetPackageName(Context ctx) {
		return ctx.getApplicationContext().getPackageName();
	}
}
