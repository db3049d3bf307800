/*
 * One-shot timers in a static list. Each Update fires every running timer whose delay and length
 * have passed, then stops it until the next Restart.
 */
package SolreZo;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Stopped until Restart; then, once delay plus ms have passed, its listener runs once.
 */
public class Timer {
	static List<Timer> Timers = new ArrayList<Timer>();
	final long Ms, Delay;
	long Start;
	boolean Running;
	TimerFinishListner Listner;

	public Timer(long ms, long delay) {
		Ms = ms;
		Delay = delay;
		Timers.add(this);
	}

	public void OnTimerFinishCounting(TimerFinishListner listner) {
		Listner = listner;
	}

	public void Restart() {
		// Restart at 5000 with delay 200 and ms 1000 sets Start to 5200, so the first Update at or
		// after 6200 fires the timer.
		Start = SystemClock.uptimeMillis() + Delay;
		Running = true;
	}

	public static void Update() {
		long now = SystemClock.uptimeMillis();
		for (Timer t : new ArrayList<Timer>(Timers)) {
			if (t.Running && now - t.Start >= t.Ms) {
				// Stopped before the listener runs, so a listener that calls Restart keeps the
				// timer running.
				t.Running = false;
				if (t.Listner != null)
					t.Listner.DoWork(t);
			}
		}
	}

	public interface TimerFinishListner {
		void DoWork(Timer t);
	}
}
