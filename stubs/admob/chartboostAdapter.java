/*
 * Stand-in for the rewarded-video ad service, which cannot be had here. A video counts as ready
 * until one has been shown in this round; showing one marks it shown, plays nothing, and reports
 * it watched to its end to the game on the main thread, after the press that asked for it.
 */
package admob;

import Layout.watchAndRevive;

import android.os.Handler;
import android.os.Looper;

public class chartboostAdapter {
	public static boolean RewarderShowedThisPartie = false;

	public static boolean ReadyToShowRewardedVideo() {
		return !RewarderShowedThisPartie;
	}

	public static void ShowRewardedVideo() {
		RewarderShowedThisPartie = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				watchAndRevive.OnVideoWatched();
			}
		});
	}
}
