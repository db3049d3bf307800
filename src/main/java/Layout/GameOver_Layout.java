/*
 * Builds and drives the game-over overlay as a static scene graph. Holder carries the score board,
 * the button row and the Revive image, and a separate White rect on the main rect gives a fading
 * white flash. init builds everything once per call and ends with Hide, so the overlay starts
 * off-screen. At game over, Show fills in the score labels and restarts ShowTimer, whose finish
 * slides the board in through ShowContents. Hide, Hide2 and RevivePlayer push Holder off to the
 * right and set White to 200 again.
 */
package Layout;

import Animations.Deplace;
import Animations.Fade;

import SolreZo.GameAdapter;
import SolreZo.Screen;
import SolreZo.Timer;

import Media.Media;

import Score.ScoreAdapter;

import Shapes.ULabel;
import Shapes.Uimage;
import Shapes.Urect;

import Transition.Transition_Type;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.ActionBarActivity;
import android.widget.Toast;

import com.gamestudioseven.iranhero.Gl;
import com.gamestudioseven.iranhero.KharidActivity;
import com.gamestudioseven.iranhero.MainActivity;
import com.gamestudioseven.iranhero.PlayersList;
import com.gamestudioseven.iranhero.R;

import config.config;

import java.util.Random;

import sound.SoundAdapter;

public class GameOver_Layout extends ActionBarActivity
{
	public static Urect Holder, btnsHolder, White;
	public static Uimage Rate, Home, Share, Revive, ScorBoadr, Restart;
	public static ULabel Score, BestScore, Gameover;
	public static Uimage Roket;
	public static Timer ShowTimer;
	public static int GameOvers = 0;
	public static AlertDialog.Builder builder;

	public static void init()
	{
		// Share calls init again, so the previous holders are deleted first to keep a single
		// overlay on screen.
		if (Holder != null && btnsHolder != null && White != null)
		{
			Holder.Delete();
			btnsHolder.Delete();
			White.Delete();
		}
		ShowTimer = new Timer(250, 0);
		ShowTimer.OnTimerFinishCounting(new Timer.TimerFinishListner()
		{
			@Override
			public void DoWork(Timer t)
			{
				ShowContents();
			}
		});
		Holder = Urect.CreateHolder(true);
		White = Urect.CreateHolder(false);
		ScorBoadr = new Uimage(0, Screen.Width / 4, Screen.Width, Media.GetHeightOfImg(Screen.Width, Media.GameOverScoreBoard), Media.GameOverScoreBoard);
		// White loses one alpha unit per update and is clamped at 0, so a flash of 200 takes 200
		// updates to clear.
		White.OnUpdateListner(new Urect.UpdateListner()
		{
			@Override
			public void Update(Urect Curentobj)
			{
				if (Curentobj.getAlpha() > 0)
				{
					double newAlpha = Curentobj.getAlpha() - 1;
					newAlpha = newAlpha < 0 ? 0 : newAlpha;
					Curentobj.setAlpha(newAlpha);
				}
			}
		});
		// Each child is removed before it is added, so it is attached only once.
		Holder.DeleteChild(ScorBoadr);
		Holder.AddChild(ScorBoadr);
		btnsHolder = new Urect(0, MainLayout.FloorY + Screen.Width / 9, Screen.Width, Screen.Width / 6);
		Holder.DeleteChild(btnsHolder);
		Holder.AddChild(btnsHolder);
		// Row layout: for a width of 1300, w is 200 and space is about 33. Home sits at 33, Roket
		// at 267, Share at 833 and Rate at 1067. Restart is 260 wide, centred at 520, and its top
		// of -33 lets it overhang the row.
		final double w = Screen.Width / 6.5;
		double space = w / 6;
		Home = new Uimage(space, 0, w, w, Media.homeBtn);
		Roket = new Uimage(2 * space + w, 0, w, w, Media.BazzokaBtn);
		Rate = new Uimage(Screen.Width - w - space, 0, w, w, Media.RateBtn);
		Share = new Uimage(Screen.Width - 2 * w - 2 * space, 0, w, w, Media.ShareBtn);
		Restart = new Uimage(Screen.Width / 2 - 1.3 * w / 2, -space, w * 1.3, w * 1.3, Media.RestartBtn);
		btnsHolder.DeleteChild(Home);
		btnsHolder.DeleteChild(Roket);
		btnsHolder.DeleteChild(Restart);
		btnsHolder.DeleteChild(Share);
		btnsHolder.DeleteChild(Rate);
		btnsHolder.AddChild(Home);
		btnsHolder.AddChild(Roket);
		btnsHolder.AddChild(Restart);
		btnsHolder.AddChild(Share);
		btnsHolder.AddChild(Rate);
		AddClickEffect(Home);
		AddClickEffect(Roket);
		AddClickEffect(Restart);
		AddClickEffect(Share);
		AddClickEffect(Rate);
		double ww = Screen.Width / 2.5;
		Revive = new Uimage(Screen.Width / 2 - ww / 2, Screen.Height / 2, ww, Media.GetHeightOfImg(ww, Media.Revive), Media.Revive);
		Holder.DeleteChild(Revive);
		Holder.AddChild(Revive);
		// Reviving costs 30 coins; without enough coins the player is offered the shop
		Revive.addOnClickDownListner(new Urect.ClickDownListner()
		{

			@Override
			public void OnClickDownDo(Urect curentRect, double X, double Y)
			{
				// The check is strictly more than 30, so a player with exactly 30 coins gets the
				// shop dialog.
				if (ScoreAdapter.CoinsValue > 30)
				{
					ScoreAdapter.CoinsValue -= 30;
					RevivePlayer();
					Toast.makeText(MainActivity.main,
							Gl.context.getString(R.string.revive_ok), 2).show();
					ScoreAdapter.UpdateLabels();

				} else
				{
					builder = new AlertDialog.Builder(
							MainActivity.main);
					builder.setTitle(R.string.paycoin)
							.setMessage(
									Gl.context
											.getString(R.string.alertDialogRevive))
							.setPositiveButton(
									Gl.context
											.getString(R.string.ok),
									new DialogInterface.OnClickListener()
									{

										@Override
										public void onClick(
												DialogInterface dialog,
												int which)
										{
											Intent intent = new Intent(
													MainActivity.main,
													KharidActivity.class);
											MainActivity.main
													.startActivity(intent);

										}
									})
							.setNegativeButton(
									Gl.context
											.getString(R.string.cancel),
									new DialogInterface.OnClickListener()
									{

										@Override
										public void onClick(
												DialogInterface dialog,
												int which)
										{
											dialog.dismiss();

										}
									})
							.setIcon(
									android.R.drawable.ic_dialog_alert)
							.show();

				}
				
			}
		});
		White.setAlpha(0);
		White.setColor(Color.WHITE);
		GameAdapter.GetMainRect().AddChild(White);
		Restart.addOnClickDownListner(new Urect.ClickDownListner()
		{
			@Override
			public void OnClickDownDo(Urect curentRect, double X, double Y)
			{
				// The counter is cleared whenever it is a multiple of 3, which includes 0.
				if (GameOver_Layout.GameOvers % 3 == 0)
				{
					GameOver_Layout.GameOvers = 0;
				}
				Hide2();

			}
		});
		Home.addOnClickDownListner(new Urect.ClickDownListner()
		{
			@Override
			public void OnClickDownDo(Urect curentRect, double X, double Y)
			{
				Hide();

			}
		});
		Share.addOnClickDownListner(new Urect.ClickDownListner()
		{
			@Override
			public void OnClickDownDo(Urect curentRect, double X, double Y)
			{
				// Rebuilds every layout with a random level: nextInt(4) + 1 gives 1 to 4. The call
				// to GameOver_Layout.init inside this listener deletes the current holders and
				// creates new ones.
				Gl.test = false;
				Holder.DeleteChild(Revive);
				Random random = new Random();
				int Low = 1;
				int High = 5;
				int randomNumber = random.nextInt(High - Low) + Low;
				Background_layout.init(randomNumber);
				TowerAndEnemysLayout.init(randomNumber);
				FloorLayout.init();
				ScoreAdapter.init();
				SoundAdapter.init();
				FrontLayout.init();
				GameOver_Layout.init();
				PlayerLayout.init();

			}
		});
		Rate.addOnClickDownListner(new Urect.ClickDownListner()
		{
			@Override
			public void OnClickDownDo(Urect curentRect, double X, double Y)
			{
				try
				{
					// Opens the store rating page from a string resource plus the package name.
					// Any exception, such as having no activity to handle the intent, shows an
					// error toast instead.
					Intent cafeIntent = new Intent();
					cafeIntent.setAction("android.intent.action.EDIT");
					cafeIntent.setData(Uri.parse(Gl.context.getResources()
							.getString(R.string.rating_market)
							+ Gl.context.getPackageName()));
					MainActivity.main.startActivity(cafeIntent);
				} catch (Exception e)
				{
					Toast.makeText(Gl.context.getApplicationContext(),
							R.string.error, Toast.LENGTH_LONG).show();
				}
			}
		});
		Roket.addOnClickDownListner(new Urect.ClickDownListner()
		{

			@Override
			public void OnClickDownDo(Urect curentRect, double X, double Y)
			{
				Intent intt = new Intent(MainActivity.main, PlayersList.class);
				MainActivity.main.startActivity(intt);

			}
		});
		CreateLabels();
		Hide();
	}

	private static void CreateLabels()
	{
		// The score fills the upper part of the board. The best score sits below it at Height/1.8,
		// and the game-over title sits above the board at a negative top. Show replaces the
		// initial texts.
		Score = new ULabel(0, 0, Screen.Width, ScorBoadr.Height() / 1.7, "4");
		ScorBoadr.DeleteChild(Score);
		ScorBoadr.AddChild(Score);
		Score.SetTextSize(Screen.Width / 4);
		BestScore = new ULabel(0, ScorBoadr.Height() / 1.8, Screen.Width, Screen.Width / 12, Gl.context.getString(R.string.point4));
		ScorBoadr.DeleteChild(BestScore);
		ScorBoadr.AddChild(BestScore);
		BestScore.SetTextSize(Screen.Width / 13);
		Gameover = new ULabel(0, -ScorBoadr.Height() / 2, Screen.Width, Screen.Width / 3, Gl.context.getString(R.string.GameOver5));
		ScorBoadr.AddChild(Gameover);
		Gameover.SetTextSize(Screen.Width / 8);
	}

	/**
	 * Pressing dims the element to 140 and plays a click. Releasing fades it from its current
	 * alpha back to 255.
	 */
	public static void AddClickEffect(Urect urect)
	{
		urect.addOnClickDownListner(new Urect.ClickDownListner()
		{
			@Override
			public void OnClickDownDo(Urect curentRect, double X, double Y)
			{
				curentRect.setAlpha(140);
				SoundAdapter.PlayClick();
			}
		});
		urect.addOnClickUpListner(new Urect.ClickUpListner()
		{
			@Override
			public void OnClickUpDo(Urect CurentRect, double X, double Y)
			{
				new Fade(CurentRect, CurentRect.getAlpha(), 255, 200, Transition_Type.Special4);
			}
		});
	}

	/**
	 * Revives the player in the same game: the same reset as Hide2 but without
	 * MainLayout.RestartGame and PlayerLayout.stand, and Revive is not re-added to Holder.
	 */
	public static void RevivePlayer()
	{
		// Revive is hidden by making it transparent and moving it one height above the top edge,
		// which ShowContents later reverses.
		Revive.setAlpha(0);
		Revive.setTop(-Revive.Height());
		Holder.setLeft(Screen.Width);
		White.setAlpha(200);
		ScorBoadr.setBottom(0);
		PlayerLayout.Restart();
		ScoreAdapter.Show();
	}

	/**
	 * Full return to the front screen, with the round reset before the overlay is hidden. Revive
	 * is added back because the Share action removes it. init calls this last, so the first game
	 * starts with the overlay closed.
	 */
	public static void Hide()
	{
		Revive.setAlpha(0);
		Revive.setTop(-Revive.Height());
		MainLayout.RestartGame();
		Holder.setLeft(Screen.Width);
		White.setAlpha(200);
		ScorBoadr.setBottom(0);
		FrontLayout.Show();
		PlayerLayout.Restart();
		Holder.AddChild(Revive);
	}

	/**
	 * Same reset as Hide, but it stays in play instead of showing the front screen: the score
	 * display returns and the player is set to stand.
	 */
	public static void Hide2()
	{
		Revive.setAlpha(0);
		Revive.setTop(-Revive.Height());
		MainLayout.RestartGame();
		Holder.setLeft(Screen.Width);
		White.setAlpha(200);
		ScorBoadr.setBottom(0);
		PlayerLayout.Restart();
		Holder.AddChild(Revive);
		ScoreAdapter.Show();
		PlayerLayout.stand();
	}

	/**
	 * Fades the whole holder out and slides the button row off to the left, then shows the score
	 * and sets the player to stand.
	 */
	public static void Hide3()
	{
		ScoreAdapter.Show();
		new Fade(Holder, Holder.getAlpha(), 0, 350, Transition_Type.Special4);
		new Deplace(btnsHolder, -Screen.Width,
				btnsHolder.getTop(), 400,
				Transition_Type.Special4, 0);
		PlayerLayout.stand();
	}

	public static void Show()
	{
		// Counts game overs for the Restart modulo check and reports the final score to config
		// before the overlay content is prepared.
		GameOvers++;
		config.OnGameOver(ScoreAdapter.ScoreValue);
		watchAndRevive.Show();
		ShowTimer.Restart();
		ScoreAdapter.Hide();
		// The comparison runs before ScoreAdapter.GameOver, against BestScore as it stands at that
		// moment. A score equal to the best takes the normal branch.
		if (ScoreAdapter.ScoreValue > ScoreAdapter.BestScore)
		{
			Score.setText(Gl.context.getString(R.string.bestpaoint)
					+ ScoreAdapter.ScoreValue);
			Score.SetTextSize( 35d);
			BestScore.setText(Gl.context.getString(R.string.newpoint));
			BestScore.SetTextSize( 35d);
			ScorBoadr.setImage(Media.newBestScoreBoad);
		} else
		{
			ScorBoadr.setImage(Media.GameOverScoreBoard);
			Score.setText(String.valueOf(ScoreAdapter.ScoreValue));
			Score.SetTextSize(Screen.Width / 4);
			BestScore.setText(Gl.context.getString(R.string.point)
					+ ScoreAdapter.BestScore);
			BestScore.SetTextSize( 30d);
		}
		ScoreAdapter.GameOver();
	}

	/**
	 * Runs when ShowTimer finishes. Holder returns to left 0 and the board slides to Width/4.
	 * Revive is shown only when there is at least one coin.
	 */
	private static void ShowContents()
	{
		new Deplace(ScorBoadr, 0, Screen.Width / 4, 250, Transition_Type.Special4, 250);
		Holder.setLeft(0);
		if (ScoreAdapter.CoinsValue >= 1)
		{
			Revive.setTop(Screen.Height / 2);
			new Fade(Revive, Revive.getAlpha(), 255, 200, Transition_Type.Special4, 0);
		}
	}
}
