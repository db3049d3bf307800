/*
 * Animates a rect's alpha from From to To over ms along the transition curve; the shorter
 * constructor starts the fade at once, with no delay.
 */
package Animations;

import Shapes.Urect;

import Transition.Transition_Type;

/**
 * Animates a rect's alpha from one value to another.
 */
public class Fade extends AnimationAdapter {
	final double From, To;

	public Fade(Urect rect, double from, double to, double ms, Transition_Type type) {
		this(rect, from, to, ms, type, 0);
	}

	public Fade(Urect rect, double from, double to, double ms, Transition_Type type, double delay) {
		super(rect, ms, type, delay);
		From = from;
		To = to;
	}

	@Override
	void Step(double done) {
		// With From 255, To 0 and done 0.25 this sets alpha 191.25, and Urect.Draw clamps it to
		// 0..255.
		rect.setAlpha(From + (To - From) * done);
	}
}
