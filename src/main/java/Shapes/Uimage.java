/*
 * A rect that first fills itself when it has a colour, then draws its bitmap stretched over its
 * screen bounds.
 */
package Shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A rect that draws its bitmap stretched over itself.
 */
public class Uimage extends Urect {
	protected Bitmap image;

	public Uimage(double x, double y, double w, double h, Bitmap image) {
		super(x, y, w, h);
		this.image = image;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	@Override
	void DrawSelf(Canvas canvas, double a) {
		super.DrawSelf(canvas, a);
		if (image != null) {
			// The bitmap's opacity comes only from the combined alpha factor, not from the
			// colour's alpha; at a = 0.5 it draws at 127.
			paint.setAlpha((int) (255 * a));
			canvas.drawBitmap(image, null, new RectF((float) getLeft(), (float) getTop(), (float) getRight(), (float) getBottom()), paint);
		}
	}
}
