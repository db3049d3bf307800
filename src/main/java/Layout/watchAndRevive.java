/*
 * Shows an offer to watch a rewarded video for a revive, as an overlay that is moved off screen to
 * hide it. Tapping the dimmed background dismisses it. Tapping the offer asks the ad service for a
 * video and arms `Revive`, and `OnVideoWatched` later revives the player only if it was armed.
 */
package Layout;

import SolreZo.Screen;
import SolreZo.Timer;

import Media.Media;

import Shapes.Uimage;
import Shapes.Urect;

import admob.chartboostAdapter;

import android.graphics.Color;

public class watchAndRevive {
	public static Uimage watch;
	public static Urect Holder;
	public static Urect Bg;
	public static Timer showTimer;
	public static boolean Revive=false;
	public static void init() {
		if (Holder!=null&&Bg!=null) {
			Holder.Delete();
			Bg.Delete();
		}
		Holder=Urect.CreateHolder(true);
		Bg = Urect.CreateHolder(false);
		// Together with the black colour, this alpha dims the game behind the offer.
		Bg.setAlpha(100);
		Bg.setColor(Color.BLACK);
		Holder.AddChild(Bg);
		double w=Screen.Width/2.0;
		double h=Media.GetHeightOfImg(w, Media.WatchAndRevive);
		watch=new Uimage(Screen.Width/2.0-w/2,Screen.Height/2.0-h/2,w,h,Media.WatchAndRevive);
		Holder.AddChild(watch);
		// The overlay does not appear when `Show` runs. It appears only when this timer finishes,
		// which moves the holder back to top 0.
		showTimer = new Timer(200, 0);
		showTimer.OnTimerFinishCounting(new Timer.TimerFinishListner() {
			@Override
			public void DoWork(Timer t) {
				Holder.setTop(0);
			}
		});
		Bg.addOnClickDownListner(new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(Urect curentRect, double X, double Y) {
				Hide();
			}
		});
		watch.addOnClickDownListner(new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(Urect curentRect, double X, double Y) {		
				chartboostAdapter.ShowRewardedVideo();
				Revive = true;
				Hide();
			}
		});
		Hide();
	}
	public static void Show()
	{
		// Offered only when a video is ready, and then only about half the time.
		if (chartboostAdapter.ReadyToShowRewardedVideo() && Math.random()*10>5) {
			showTimer.Restart();
		}
	}
	/**
	 * The rewarded-video service reports here that a video was watched to its end; a video asked
	 * for by a press on the offer revives the player.
	 */
	public static void OnVideoWatched()
	{
		if (Revive) {
			Revive = false;
			GameOver_Layout.RevivePlayer();
		}
	}
	public static void Hide()
	{
		// Hiding moves the overlay one screen height up instead of deleting it, so `showTimer` can
		// bring it back.
		Holder.setTop(-Screen.Height);
	}
}
