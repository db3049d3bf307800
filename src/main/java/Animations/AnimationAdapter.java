package Animations;

import Shapes.Urect;

import Transition.Transition_Type;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * An animation of a rect over time, started when made. Update, once a tick, moves every running
 * one on by the time passed and drops those that have ended.
 */
public abstract class AnimationAdapter {
	static List<AnimationAdapter> Running = new ArrayList<AnimationAdapter>();
	final Urect rect;
	final double Duration;
	final long Start;
	final Transition_Type Type;
	boolean Started;

	AnimationAdapter(Urect rect, double ms, Transition_Type type, double delay) {
		this.rect = rect;
		Duration = ms;
		Type = type;
		Start = SystemClock.uptimeMillis() + (long) delay;
		Running.add(this);
	}

	/** Runs once, when the delay has passed. */
	void Begin() {
	}

	/** Sets the rect to the given part (0..1) of the way. */
	abstract void Step(double done);

	public static void Update() {
		long now = SystemClock.uptimeMillis();
		for (AnimationAdapter a : new ArrayList<AnimationAdapter>(Running)) {
			if (now < a.Start)
				continue;
			if (!a.Started) {
				a.Started = true;
				a.Begin();
			}
			double t = Math.min(1, (now - a.Start) / a.Duration);
			a.Step(a.Type.Apply(t));
			if (t >= 1)
				Running.remove(a);
		}
	}
}
