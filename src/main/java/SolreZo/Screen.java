/*
 * Reads the display's pixel size into static fields; Inicialize needs MainActivity.main set, and
 * both values are 0 before it runs.
 */
package SolreZo;

import android.util.DisplayMetrics;

import com.gamestudioseven.iranhero.MainActivity;

/**
 * The size of the display in pixels.
 */
public class Screen {
	public static int Width, Height;

	public static void Inicialize() {
		DisplayMetrics metrics = MainActivity.main.getResources().getDisplayMetrics();
		Width = metrics.widthPixels;
		Height = metrics.heightPixels;
	}
}
