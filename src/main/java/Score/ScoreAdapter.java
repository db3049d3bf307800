/*
 * Builds the in-game score and coin display under one holder rectangle and keeps the current
 * score, coin total and best score in static ints. Coins and best score are read through
 * UserDataAdapter preferences when init runs. After that, AddScore, AddCoins and Restart change
 * the values and refresh the labels. Coins are saved on every AddCoins call, whereas the best
 * score is only updated and saved in GameOver, which also picks the message shown on the game-over
 * screen.
 */
package Score;

import Animations.Fade;

import Data.UserDataAdapter;

import SolreZo.Screen;

import Layout.GameOver_Layout;

import Media.Media;

import Shapes.ULabel;
import Shapes.Uimage;
import Shapes.Urect;

import Transition.Transition_Type;

import android.graphics.Color;
import android.graphics.Paint;

import com.gamestudioseven.iranhero.Gl;
import com.gamestudioseven.iranhero.MainActivity;
import com.gamestudioseven.iranhero.R;

import java.util.Random;

/**
 * Static score, coin and notification UI plus the stored coin and best-score values. init must run
 * after Media has loaded its bitmaps and before any other method here, since they all use the
 * labels it creates.
 */
public class ScoreAdapter {
	public static ULabel ScoreLabel, GameOverMessage;
	public static Uimage scoreHolder, CoinImg;
	public static Urect Holder;
	public static ULabel CoinLabel;
	/**
	 * ScoreValue covers only the current run and is reset by Restart; CoinsValue and BestScore are
	 * the values written to preferences.
	 */
	public static int ScoreValue, CoinsValue, BestScore;
	public static int GamesPlayed;

	// NOTIFICATION
	public static ULabel NotificationLabel;
	public static Urect NotificationHolder, NotificationBg;

	public static void init() {
		Holder = Urect.CreateHolder(true);
		// Centred horizontally: with a screen width of 800 this gives x = 400 - 100 = 300 and
		// width 200, so the centre sits at 400; y is about 133 and height about 114.
		scoreHolder = new Uimage((Screen.Width / 2.0) - (Screen.Width / 8.0),
				Screen.Width / 6.0, (Screen.Width / 4.0), (Screen.Width / 7.0),
				Media.ScoreHolder); // score holder
		Holder.AddChild(scoreHolder);

		// Must come after scoreHolder exists, because the notification is positioned from
		// scoreHolder.getBottom().
		CreateNotification();

		// Sized to fill scoreHolder and added as its child, so it fades with it; the placeholder
		// text is replaced by UpdateLabels at the end of init.
		ScoreLabel = new ULabel(0, 0, scoreHolder.Width(),
				scoreHolder.Height(), "3");
		ScoreLabel.setColor(Color.WHITE);
		ScoreLabel.SetTextSize(Screen.Width / 10.0);
		ScoreLabel.setTextAlign(Paint.Align.CENTER);
		scoreHolder.AddChild(ScoreLabel);

		CoinImg = new Uimage(Screen.Width - (Screen.Width / 8.0),
				Screen.Width / 26.0, Screen.Width / 10.0, Screen.Width / 10.0,
				Media.coin);
		Holder.AddChild(CoinImg);

		// Placed left of the coin icon: at width 800, x = 800 - 133.3 - 80 = 586.7, and the label
		// is 80 wide, so it ends at 666.7, short of the icon at 700.
		CoinLabel = new ULabel(Screen.Width - (Screen.Width / 6.0)
				- CoinImg.Width(), CoinImg.getTop() + (Screen.Width / 300.0),
				Screen.Width / 10.0, CoinImg.Height(), "1500");
		CoinLabel.SetTextSize(Screen.Width / 16.0);
		Holder.AddChild(CoinLabel);
		// LoadData must run before UpdateLabels so that the labels show the stored coin total
		// instead of the placeholder texts.
		Hide();
		LoadData();
		UpdateLabels();

	}

	private static void CreateNotification() {
		NotificationHolder = new Urect(0, scoreHolder.getBottom()
				+ (Screen.Width / 10.0), Screen.Width, (Screen.Width / 10.0));
		Holder.AddChild(NotificationHolder);
		NotificationLabel = new ULabel(0, 0, Screen.Width,
				NotificationHolder.Height(),
				Gl.context.getString(R.string.miss));
		NotificationLabel.SetTextSize((Screen.Width / 15.0));
		NotificationLabel.setColor(Color.WHITE);
		NotificationLabel.setTextAlign(Paint.Align.CENTER);
		NotificationBg = new Urect(0, 0, Screen.Width,
				NotificationHolder.Height());
		NotificationBg.setColor(Color.BLACK);
		NotificationBg.setAlpha(100);
		NotificationHolder.AddChild(NotificationBg);
		NotificationHolder.AddChild(NotificationLabel);
		// The notification starts invisible and only appears when ShowNotification raises its
		// alpha.
		NotificationHolder.setAlpha(0);

	}

	public static void ShowNotification(String msg) {
		NotificationLabel.setText(msg);

		// Alpha is set to full first so that the Fade below starts from a visible state and runs
		// down to 0. The top also moves to Width/7 below the score holder, lower than the Width/10
		// used at creation (114 against 80 at width 800).
		NotificationHolder.setAlpha(255);
		NotificationHolder.setTop(scoreHolder.getBottom()
				+ (Screen.Width / (double) 7));
		new Fade(NotificationHolder, NotificationHolder.getAlpha(), 0, 500, Transition_Type.Special4, 200);
	}

	public static void Show() {

		new Fade(scoreHolder, scoreHolder.getAlpha(), 255, 180, Transition_Type.Special4);
	}

	public static void Hide() {

		// fades the score holder out
		new Fade(scoreHolder, scoreHolder.getAlpha(), 0, 180, Transition_Type.Special4);
	}

	/**
	 * Only the run score is cleared; coins and best score are kept.
	 */
	public static void Restart() {
		ScoreValue = 0;
		UpdateLabels();
	}

	public static void UpdateLabels() {
		ScoreLabel.setText("" + ScoreValue);
		CoinLabel.setText("" + CoinsValue);

	}

	public static void GameOver() {
		// A strictly higher score is needed, so tying the best leaves it unchanged.
		if (ScoreValue > BestScore)
			BestScore = ScoreValue;
		// nextInt(15) gives 0 to 14, and each remainder mod 5 covers three of those values, so
		// exactly one of the five branches runs and each message has a 1 in 5 chance.
		// GameOver_Layout.Gameover must already exist.
		int rand = new Random().nextInt(15);
		if (rand % 5 == 0) {

			GameOver_Layout.Gameover.setText(Gl.context.getString(R.string.GameOver1));
		}
		if (rand % 5 == 1) {

			GameOver_Layout.Gameover.setText(Gl.context.getString(R.string.GameOver2));
		}
		if (rand % 5 == 2) {

			GameOver_Layout.Gameover.setText(Gl.context.getString(R.string.GameOver3));
		}
		if (rand % 5 == 3) {

			GameOver_Layout.Gameover.setText(Gl.context.getString(R.string.GameOver4));
		}
		if (rand % 5 == 4) {

			GameOver_Layout.Gameover.setText(Gl.context.getString(R.string.GameOver5));
		}

		// Writes coins as well as best score, although only the best score can change here.
		SaveData();
		UpdateLabels();
	}

	public static void AddScore(int amount) {
		ScoreValue += amount;
		UpdateLabels();
	}

	/**
	 * 
	 * @param amount
	 *            amount of coins to add
	 */
	public static void AddCoins(int amount) {
		// The amount is added unchecked, so a negative value lowers the total, and the result is
		// saved at once.
		CoinsValue += amount;
		SaveData();
		UpdateLabels();
	}

	public static void LoadData() {
		// The key strings must match the ones in SaveData exactly, or the stored values are not
		// found.
		CoinsValue = UserDataAdapter.LoadPref("Coinsklnsfkbds",
				MainActivity.main);
		BestScore = UserDataAdapter.LoadPref("Bestokjfdf", MainActivity.main);

	}

	public static void SaveData() {
		// Values are stored as strings built by concatenation and read back as ints by LoadPref.
		UserDataAdapter.SavePref("Coinsklnsfkbds",
				CoinsValue + "", MainActivity.main);
		UserDataAdapter.SavePref("Bestokjfdf", BestScore + "",
				MainActivity.main);
	}
}
