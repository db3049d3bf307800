package Data;

import android.content.Context;

import com.gamestudioseven.iranhero.R;

public class DataColector {
		
	public static String GetAppName(Context ctx) {
		int stringId = R.string.app_name;
		return ctx.getString(stringId);
	}

	/**
	 * Reads the package name through the application context rather than the passed context.
	 */
	public static String GetPackageName(Context ctx) {
		String pickageNAme = ctx.getApplicationContext().getPackageName();
		return pickageNAme;
	}
}
