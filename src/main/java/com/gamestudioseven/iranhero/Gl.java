package com.gamestudioseven.iranhero;

import android.content.Context;

/**
 * Globals: the app's context, and whether the next PlayerLayout.init makes the characters.
 */
public class Gl {
	public static Context context;
	public static boolean test = true;
}
