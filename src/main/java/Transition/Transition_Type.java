package Transition;

/**
 * The curves an animation can follow: each maps the time passed (0..1) to the way done (0..1).
 */
public enum Transition_Type {
	// Fast at first, slowing to a stop.
	Special4 {
		@Override
		public double Apply(double t) {
			return 1 - Math.pow(1 - t, 4);
		}
	},
	// Reaches the end and bounces on it, smaller each time.
	easeOutbounce {
		@Override
		public double Apply(double t) {
			if (t < 1 / 2.75)
				return 7.5625 * t * t;
			if (t < 2 / 2.75)
				return 7.5625 * (t -= 1.5 / 2.75) * t + 0.75;
			if (t < 2.5 / 2.75)
				return 7.5625 * (t -= 2.25 / 2.75) * t + 0.9375;
			return 7.5625 * (t -= 2.625 / 2.75) * t + 0.984375;
		}
	};

	public abstract double Apply(double t);
}
