package Animations;

import Shapes.Urect;

import Transition.Transition_Type;

/**
 * Moves a rect from where it is when the move starts to (x, y), both relative to its parent.
 */
public class Deplace extends AnimationAdapter {
	final double ToX, ToY;
	double FromX, FromY;

	public Deplace(Urect rect, double x, double y, double ms, Transition_Type type, double delay) {
		super(rect, ms, type, delay);
		ToX = x;
		ToY = y;
	}

	@Override
	void Begin() {
		FromX = rect.getRelativeLeft();
		FromY = rect.getRelativeTop();
	}

	@Override
	void Step(double done) {
		rect.setLeft(FromX + (ToX - FromX) * done);
		rect.setTop(FromY + (ToY - FromY) * done);
	}
}
