/*
 * Loads five sounds into one pool and plays them at full volume, once and at normal rate, only
 * while SoundManager.IsActive. init releases any earlier pool first, so calling it again replaces
 * the old sounds. It needs Gl.context to be set.
 */
package sound;

import android.media.SoundPool;

import com.gamestudioseven.iranhero.Gl;
import com.gamestudioseven.iranhero.R;

/**
 * Loads the game's sounds and plays them while SoundManager.IsActive.
 */
public class SoundAdapter {
	static SoundPool pool;
	static int shot, click, reload, walk, killed;

	public static void init() {
		if (pool != null)
			pool.release();
		// At most five sounds play at the same time.
		pool = new SoundPool.Builder().setMaxStreams(5).build();
		shot = pool.load(Gl.context, R.raw.shot, 1);
		click = pool.load(Gl.context, R.raw.click, 1);
		reload = pool.load(Gl.context, R.raw.reload, 1);
		walk = pool.load(Gl.context, R.raw.walk, 1);
		killed = pool.load(Gl.context, R.raw.killed, 1);
	}

	static void Play(int sound) {
		if (SoundManager.IsActive)
			pool.play(sound, 1, 1, 1, 0, 1);
	}

	public static void PlayShot() {
		Play(shot);
	}

	public static void PlayClick() {
		Play(click);
	}

	public static void PlayReload() {
		Play(reload);
	}

	public static void playWalk() {
		Play(walk);
	}

	public static void PlayKilled() {
		Play(killed);
	}
}
