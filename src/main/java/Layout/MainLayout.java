/*
 * Sets screen-relative physics constants, then creates every layout in a fixed order. RestartGame
 * clears the per-round rewarded-ad flag and the score.
 */
package Layout;

import SolreZo.Screen;

import Score.ScoreAdapter;

import admob.chartboostAdapter;

import android.view.View;

import com.gamestudioseven.iranhero.MainActivity;

import sound.SoundAdapter;

public class MainLayout
{
	public static double Gravity, WalkSpeed, FloorY;

	public static void Inicial()
	{
		// These values must be set before the layouts are built, because GameOver_Layout reads
		// FloorY. For a width of 1200, Gravity is 0.002 and WalkSpeed is -1.5.
		Gravity = Screen.Width / 600000d;
		WalkSpeed = -Screen.Width / 800d;
		FloorY = Screen.Height * .74;
		Background_layout.init(1);
		TowerAndEnemysLayout.init(1);
		FloorLayout.init();
		PlayerLayout.init();
		ScoreAdapter.init();
		SoundAdapter.init();
		FrontLayout.init();
		GameOver_Layout.init();
		watchAndRevive.init();
		// The button is shown on the UI thread, because Android views must only be changed there.
		MainActivity.main.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				MainActivity.BtnKharid.setVisibility(View.VISIBLE);
			}
		});
	}

	public static void RestartGame()
	{
		chartboostAdapter.RewarderShowedThisPartie = false;
		ScoreAdapter.Restart();
	}
}
