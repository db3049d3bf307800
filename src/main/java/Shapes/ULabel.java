package Shapes;

import Media.Media;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A line of text drawn in Media.font inside its rect, centred on it vertically. setColor sets
 * the text colour; a label has no fill.
 */
public class ULabel extends Urect {
	String text;

	public ULabel(double x, double y, double w, double h, String text) {
		super(x, y, w, h);
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void SetTextSize(double size) {
		paint.setTextSize((float) size);
	}

	public void setTextAlign(Paint.Align align) {
		paint.setTextAlign(align);
	}

	@Override
	void DrawSelf(Canvas canvas, double a) {
		paint.setTypeface(Media.font);
		paint.setColor(color);
		paint.setAlpha((int) (Color.alpha(color) * a));
		double x = paint.getTextAlign() == Paint.Align.CENTER ? GetCenterX()
				: paint.getTextAlign() == Paint.Align.RIGHT ? getRight() : getLeft();
		double y = getCenterY() - (paint.ascent() + paint.descent()) / 2;
		canvas.drawText(text, (float) x, (float) y, paint);
	}
}
