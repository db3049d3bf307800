package SolreZo;

import android.os.Handler;
import android.os.Looper;

/**
 * The game's tick: from Resume until Pause it runs GameAdapter.Update on the main thread, about
 * three hundred times a second, so that ticks, drawing and touches never race.
 */
public class ULooper implements Runnable {
	final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void run() {
		GameAdapter.Update();
		handler.postDelayed(this, 3);
	}

	public void Resume() {
		handler.post(this);
	}

	public void Pause() {
		handler.removeCallbacks(this);
	}
}
