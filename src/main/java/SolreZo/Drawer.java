package SolreZo;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The view the game draws on. While drawing, every draw runs the draw listeners and asks for the
 * next one.
 */
public class Drawer extends View {
	final List<DrawListner> listners = new ArrayList<DrawListner>();
	boolean drawing = true;

	public Drawer(Context context) {
		super(context);
	}

	public void addOnDrawListner(DrawListner l) {
		listners.add(l);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!drawing)
			return;
		for (DrawListner l : listners)
			l.OnDraw(canvas);
		invalidate();
	}

	public void pause() {
		drawing = false;
	}

	public void resume() {
		drawing = true;
		invalidate();
	}

	public void stopDrawing() {
		drawing = false;
	}

	public interface DrawListner {
		void OnDraw(Canvas canvas);
	}
}
