/*
 * Loads the game's font and its bitmaps into public static fields, so drawing code anywhere reads
 * shared images directly instead of passing them around. StartInit hands straight to inicial,
 * which fills every field through Resources.CreateBitmap, so all fields stay null until that has
 * run. GetHeightOfImg scales an image's height to a chosen width, and GetExplodePart picks one of
 * the explosion particle bitmaps at random.
 */
package Media;

import Resource.Resources;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.gamestudioseven.iranhero.MainActivity;
import com.gamestudioseven.iranhero.R;

public class Media {
	/**
	 * Loaded from the app's assets through MainActivity.main, so that activity reference must be
	 * set before StartInit runs.
	 */
	public static Typeface font;
	public static Bitmap Roketpath1, Revive, Info, sky1, sky2, sky3, sky4, City1, City2, City3, City4, NoSound, Floor,
			FloorBg, sun, coin, Cloud1, boulet1;
	public static Bitmap playBtn, Frontlogo, GameOverScoreBoard, InfoBtn, SoundBtn, homeBtn, RateBtn, RestartBtn,
			ShareBtn;
	public static Bitmap Player2Dead;
	public static Bitmap explodePart, explodePart2, explodePart3, explodePart4;
	public static Bitmap enimy2, Player1Dead;
	public static Bitmap enemy1deead, enemy2deead;
	public static Bitmap Tower1, Tower2, Tower3, Tower4, enimy1;
	public static Bitmap ScoreHolder, player1_stand, player1step1, player1step2, bazzoka1, player1_head, Wall1;
	public static Bitmap enimybazooka1, newBestScoreBoad, WatchAndRevive, BazzokaBtn;

	/**
	 * Entry point for loading; calling it again reloads everything and replaces the existing
	 * references.
	 */
	public static void StartInit() {
		inicial();

	}

	public static void inicial() {
		font = Typeface.createFromAsset(MainActivity.main.getAssets(), "font/font.ttf");
		Roketpath1 = Resources.CreateBitmap(R.drawable.rocketpath1);
		newBestScoreBoad = Resources.CreateBitmap(R.drawable.game_over_score_board_on_new_best_score);
		Revive = Resources.CreateBitmap(R.drawable.revive);
		WatchAndRevive = Resources.CreateBitmap(R.drawable.watchandrevive);
		Info = Resources.CreateBitmap(R.drawable.info);
		sky1 = Resources.CreateBitmap(R.drawable.sky1);
		sky2 = Resources.CreateBitmap(R.drawable.sky2);
		sky3 = Resources.CreateBitmap(R.drawable.sky3);
		sky4 = Resources.CreateBitmap(R.drawable.sky4);
		City1 = Resources.CreateBitmap(R.drawable.city1);
		City2 = Resources.CreateBitmap(R.drawable.city2);
		City3 = Resources.CreateBitmap(R.drawable.city3);
		City4 = Resources.CreateBitmap(R.drawable.city4);
		NoSound = Resources.CreateBitmap(R.drawable.no_sound);
		Floor = Resources.CreateBitmap(R.drawable.floor1);
		FloorBg = Resources.CreateBitmap(R.drawable.bottom_bg);
		enemy1deead = Resources.CreateBitmap(R.drawable.enimy1dead);
		enemy2deead = Resources.CreateBitmap(R.drawable.enimy2dead);
		Wall1 = Resources.CreateBitmap(R.drawable.first_wall);
		sun = Resources.CreateBitmap(R.drawable.sun);
		coin = Resources.CreateBitmap(R.drawable.coin);
		Cloud1 = Resources.CreateBitmap(R.drawable.cloud1);
		player1_stand = Resources.CreateBitmap(R.drawable.player1_f1);
		player1step1 = Resources.CreateBitmap(R.drawable.player1_f2);
		player1step2 = Resources.CreateBitmap(R.drawable.player1_f3);
		player1_head = Resources.CreateBitmap(R.drawable.player1_h);
		bazzoka1 = Resources.CreateBitmap(R.drawable.bazzoka1);
		explodePart = Resources.CreateBitmap(R.drawable.explode_prtcl);
		explodePart2 = Resources.CreateBitmap(R.drawable.explode_prtcl2);
		explodePart3 = Resources.CreateBitmap(R.drawable.explode_prtcl3);
		explodePart4 = Resources.CreateBitmap(R.drawable.explode_prtcl4);
		ScoreHolder = Resources.CreateBitmap(R.drawable.score_holder);
		playBtn = Resources.CreateBitmap(R.drawable.play_btn);
		Frontlogo = Resources.CreateBitmap(R.drawable.front_logo);
		GameOverScoreBoard = Resources.CreateBitmap(R.drawable.game_over_score_board);
		InfoBtn = Resources.CreateBitmap(R.drawable.infobtn);
		SoundBtn = Resources.CreateBitmap(R.drawable.sound);
		homeBtn = Resources.CreateBitmap(R.drawable.homebtn);
		RateBtn = Resources.CreateBitmap(R.drawable.ratebtn);
		ShareBtn = Resources.CreateBitmap(R.drawable.sharbtn);
		BazzokaBtn = Resources.CreateBitmap(R.drawable.bazzokabtn);
		RestartBtn = Resources.CreateBitmap(R.drawable.restartbtn);
		Tower1 = Resources.CreateBitmap(R.drawable.tower1);
		Tower2 = Resources.CreateBitmap(R.drawable.tower2);
		Tower3 = Resources.CreateBitmap(R.drawable.tower3);
		Tower4 = Resources.CreateBitmap(R.drawable.tower4);
		enimy1 = Resources.CreateBitmap(R.drawable.enimy1);
		Player1Dead = Resources.CreateBitmap(R.drawable.player1_dead);
		enimy2 = Resources.CreateBitmap(R.drawable.enimy2);
		Player2Dead = Resources.CreateBitmap(R.drawable.player2_dead);
		enimybazooka1 = Resources.CreateBitmap(R.drawable.e_bazzoka);

		boulet1 = Resources.CreateBitmap(R.drawable.boulet1);

	}

	/**
	 * The height the bitmap takes when drawn at the given width. A null bitmap gives 0, so layout
	 * code measuring an image that was never loaded gets a zero size instead of an exception.
	 */
	public static double GetHeightOfImg(double Width, Bitmap b) {
		if (b == null)
			return 0;
		// Keeps the aspect ratio: for a bitmap 50 wide and 100 high drawn at width 200, this gives
		// 200 * 100 / 50 = 400. The arithmetic is in double, so a bitmap of width 0 gives infinity
		// or NaN rather than an exception.
		return (Width * b.getHeight()) / b.getWidth();
	}

	/**
	 * Used to vary explosion particles so that not every fragment looks the same.
	 */
	public static Bitmap GetExplodePart() {
		// This starting value is always replaced by the switch below.
		Bitmap x = explodePart;
		// Math.random() * 5 lies in [0, 5), so the cast yields 0 to 4; both 0 (the default case)
		// and 1 choose explodePart, making it twice as likely (2 in 5) as each of the other three
		// (1 in 5).
		switch ((int) (Math.random() * 5)) {
		case 1:
			x = explodePart;
			break;
		case 2:
			x = explodePart2;
			break;
		case 3:
			x = explodePart3;
			break;
		case 4:
			x = explodePart4;
			break;
		default:
			x = explodePart;
			break;
		}
		return x;
	}

}
