/*
 * Builds the game's scene as a tree, where each rect stores its place relative to its parent and
 * screen coordinates are summed up the parent chain on every call. Draw walks the tree parent
 * first, multiplying alpha factors downward and rotating each rect about its centre.
 * CheckObjUpdates walks it for per-tick listeners. A press goes to one rect found by a
 * back-to-front search and is kept in static fields, so later move and up events reach that same
 * rect until the next press.
 */
package Shapes;

import SolreZo.GameAdapter;
import SolreZo.Screen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * A rect of the scene tree. Left and top are kept relative to the parent; the getters without
 * "Relative" give screen coordinates. Alpha (0..255) dims the rect and everything inside it.
 */
public class Urect {
	/**
	 * Free values for listeners; nothing in this class reads them.
	 */
	public double v1, v2, v3, v4, speedx, speedy, speedr;

	/**
	 * alpha starts at 255, fully opaque; rotate is in degrees about the rect's centre.
	 */
	double left, top, width, height, alpha = 255, rotate;
	int color = Color.BLACK;
	/**
	 * Set only by setColor; an unfilled rect draws nothing of its own.
	 */
	boolean filled;
	Urect parent;
	/**
	 * Later children draw above earlier ones and are searched first for presses.
	 */
	final List<Urect> childs = new ArrayList<Urect>();
	final List<UpdateListner> updates = new ArrayList<UpdateListner>();
	final List<ClickDownListner> clickDowns = new ArrayList<ClickDownListner>();
	final List<ClickUpListner> clickUps = new ArrayList<ClickUpListner>();
	final List<TouchMoveListner> touchMoves = new ArrayList<TouchMoveListner>();
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	// The rect that took the last press, and where it was.
	static Urect pressed;
	/**
	 * CheckRectsClickUp clears pressed; pressX and pressY keep the point of the press, not of the
	 * release, and are handed to click-up listeners.
	 */
	static double pressX, pressY;

	public Urect(double x, double y, double w, double h) {
		left = x;
		top = y;
		width = w;
		height = h;
	}

	public Urect(double x, double y, double w, double h, int color) {
		this(x, y, w, h);
		setColor(color);
	}

	public static Urect CreateHolder(boolean addToMain) {
		// The holder covers the whole screen, so Screen.Inicialize must have run first or it is 0
		// by 0.
		Urect holder = new Urect(0, 0, Screen.Width, Screen.Height);
		if (addToMain)
			GameAdapter.GetMainRect().AddChild(holder);
		return holder;
	}

	// ---------- Tree
	public void AddChild(Urect child) {
		// A rect has one parent at a time, so adding it here first takes it out of its old parent.
		if (child.parent != null)
			child.parent.DeleteChild(child);
		child.parent = this;
		childs.add(child);
	}

	public void DeleteChild(Urect child) {
		// Only a real child loses its parent; deleting a rect that is not a child changes nothing.
		if (childs.remove(child))
			child.parent = null;
	}

	public void clearChilds() {
		for (Urect c : childs)
			c.parent = null;
		childs.clear();
	}

	public void Delete() {
		if (parent != null)
			parent.DeleteChild(this);
	}

	// ---------- Place and size
	public double getLeft() {
		// Recursive: a rect at left 10 inside a parent at 30, whose own parent is a root at 5, is
		// at 45 on screen.
		return parent == null ? left : parent.getLeft() + left;
	}

	public double getTop() {
		return parent == null ? top : parent.getTop() + top;
	}

	public double getRight() {
		return getLeft() + width;
	}

	public double getBottom() {
		return getTop() + height;
	}

	public double GetCenterX() {
		return getLeft() + width / 2;
	}

	public double getCenterY() {
		return getTop() + height / 2;
	}

	public double getRelativeLeft() {
		return left;
	}

	public double getRelativeTop() {
		return top;
	}

	public void setLeft(double x) {
		left = x;
	}

	public void setTop(double y) {
		top = y;
	}

	public void setBottom(double y) {
		// Keeps the height and moves the top, relative to the parent: with height 40,
		// setBottom(100) puts top at 60.
		top = y - height;
	}

	public double Width() {
		return width;
	}

	public double Height() {
		return height;
	}

	public void setWidth(double w) {
		width = w;
	}

	public void setHeight(double h) {
		height = h;
	}

	public double getRotate() {
		return rotate;
	}

	public void setRotate(double degrees) {
		rotate = degrees;
	}

	public void setColor(int c) {
		color = c;
		// Any colour, even a fully transparent one, makes the rect fill itself.
		filled = true;
	}

	public double getAlpha() {
		return alpha;
	}

	public void setAlpha(double a) {
		alpha = a;
	}

	public boolean isCollide(Urect other) {
		// The comparisons are strict, so rects that only share an edge do not collide, while
		// contains counts edges as inside.
		return getLeft() < other.getRight() && other.getLeft() < getRight()
				&& getTop() < other.getBottom() && other.getTop() < getBottom();
	}

	boolean contains(double x, double y) {
		return x >= getLeft() && x <= getRight() && y >= getTop() && y <= getBottom();
	}

	// ---------- Draw
	public void Draw(Canvas canvas) {
		Draw(canvas, 1);
	}

	void Draw(Canvas canvas, double parentAlpha) {
		// Clamps alpha to 0..255, scales it to 0..1 and multiplies it by the parent's factor:
		// alpha 128 under a parent at 0.5 gives about 0.25.
		double a = parentAlpha * Math.max(0, Math.min(255, alpha)) / 255;
		// save and restore keep this rect's rotation from reaching its siblings, while its
		// children draw inside it.
		canvas.save();
		canvas.rotate((float) rotate, (float) GetCenterX(), (float) getCenterY());
		DrawSelf(canvas, a);
		for (Urect c : childs)
			c.Draw(canvas, a);
		canvas.restore();
	}

	void DrawSelf(Canvas canvas, double a) {
		if (filled) {
			paint.setColor(color);
			// Uses the colour's own alpha times the factor: opaque black at a = 0.5 paints at 127.
			paint.setAlpha((int) (Color.alpha(color) * a));
			canvas.drawRect((float) getLeft(), (float) getTop(), (float) getRight(), (float) getBottom(), paint);
		}
	}

	// ---------- Updates
	public void OnUpdateListner(UpdateListner l) {
		updates.add(l);
	}

	public void removeUpdateListner(UpdateListner l) {
		updates.remove(l);
	}

	public void ClearUpdate() {
		updates.clear();
	}

	/**
	 * Runs the update listeners of this rect, then of every rect inside it. Listeners may remove
	 * themselves, delete rects and add new ones meanwhile: the walk goes over copies, and a rect
	 * taken out of its parent stops being updated at once.
	 */
	public void CheckObjUpdates() {
		Urect p = parent;
		for (UpdateListner l : new ArrayList<UpdateListner>(updates)) {
			// Once a listener moves this rect to another parent or takes it out, its remaining
			// listeners are skipped for this tick.
			if (parent != p)
				return;
			// Skips a listener that an earlier listener in the same walk removed.
			if (updates.contains(l))
				l.Update(this);
		}
		for (Urect c : new ArrayList<Urect>(childs))
			if (c.parent == this)
				c.CheckObjUpdates();
	}

	// ---------- Presses
	public void addOnClickDownListner(ClickDownListner l) {
		clickDowns.add(l);
	}

	public void addOnClickUpListner(ClickUpListner l) {
		clickUps.add(l);
	}

	public void addOnTouchMoveListner(TouchMoveListner l) {
		touchMoves.add(l);
	}

	/**
	 * Gives the press to the topmost rect under (x, y) that listens for presses: inner rects above
	 * outer ones, later children above earlier ones. Only its listeners run.
	 */
	public void checkClickDown(double x, double y) {
		// Every press replaces the last pressed rect, with null when no listening rect is under
		// the point.
		pressed = FindPressed(x, y);
		pressX = x;
		pressY = y;
		if (pressed != null)
			for (ClickDownListner l : new ArrayList<ClickDownListner>(pressed.clickDowns))
				l.OnClickDownDo(pressed, x, y);
	}

	Urect FindPressed(double x, double y) {
		// Searches the last child first and each child's own children before the child itself, so
		// the innermost, latest drawn listening rect wins. A child is found even where it lies
		// outside this rect's bounds.
		for (int i = childs.size() - 1; i >= 0; i--) {
			Urect found = childs.get(i).FindPressed(x, y);
			if (found != null)
				return found;
		}
		// Only a rect with a click-down listener can take a press; one with only click-up or move
		// listeners is passed over.
		return !clickDowns.isEmpty() && contains(x, y) ? this : null;
	}

	public static void CheckRectsClickUp() {
		Urect r = pressed;
		// Cleared before the listeners run, so a press started inside a listener stays in place.
		pressed = null;
		if (r != null)
			for (ClickUpListner l : new ArrayList<ClickUpListner>(r.clickUps))
				l.OnClickUpDo(r, pressX, pressY);
	}

	public static void CheckRectTouchMove(double x, double y) {
		// Moves reach only the rect that took the press, wherever the finger is now.
		if (pressed != null)
			for (TouchMoveListner l : new ArrayList<TouchMoveListner>(pressed.touchMoves))
				l.OnMoveDo(pressed, x, y);
	}

	public interface UpdateListner {
		void Update(Urect Curentobj);
	}

	public interface ClickDownListner {
		void OnClickDownDo(Urect CurentRect, double X, double Y);
	}

	public interface ClickUpListner {
		void OnClickUpDo(Urect CurentRect, double X, double Y);
	}

	public interface TouchMoveListner {
		void OnMoveDo(Urect CurentRect, double X, double Y);
	}
}
