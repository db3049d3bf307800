/*
 * Stand-in for the rewarded-video ad service, which cannot be had here. A video counts as ready
 * until one has been shown in this round; showing one only marks it shown and plays nothing.
 */
package admob;

public class chartboostAdapter {
	public static boolean RewarderShowedThisPartie = false;

	public static boolean ReadyToShowRewardedVideo() {
		return !RewarderShowedThisPartie;
	}

	public static void ShowRewardedVideo() {
		RewarderShowedThisPartie = true;
	}
}
