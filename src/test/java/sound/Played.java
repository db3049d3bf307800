package sound;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: whether the game played a sound since it loaded them. */
public class Played {
	public static boolean played(int sound) {
		return shadowOf(SoundAdapter.pool).wasResourcePlayed(sound);
	}

	public static void clear() {
		shadowOf(SoundAdapter.pool).clearPlayed();
	}
}
