/*
 * Decodes drawables into bitmaps through the main activity's resources; Inicial must run before
 * any CreateBitmap, because res stays null until it does.
 */
package Resource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.gamestudioseven.iranhero.MainActivity;

/**
 * Decodes the game's drawables into bitmaps.
 */
public class Resources {
	static android.content.res.Resources res;

	public static void Inicial() {
		res = MainActivity.main.getResources();
	}

	public static Bitmap CreateBitmap(int drawableId) {
		return BitmapFactory.decodeResource(res, drawableId);
	}
}
