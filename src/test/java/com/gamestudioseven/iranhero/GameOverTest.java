/*
 * Drives the game into the game-over board and checks each of its buttons and what it leads to.
 * The buttons are restart, home, share, rate, characters and revive, where revive needs more than
 * thirty coins or else offers the shop; pausing and resuming the activity is checked too. Each
 * test plays and then calls die, which sets the video flag so the board appears without the veil,
 * and then reads the game's static state or the Android intents, toasts and dialogs.
 */
package com.gamestudioseven.iranhero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Layout.Background_layout;
import Layout.CloudLayout;
import Layout.FrontLayout;
import Layout.GameOver_Layout;
import Layout.PlayerLayout;

import Media.Media;

import Score.ScoreAdapter;

import Shapes.Urect;

import SolreZo.Screen;

import admob.chartboostAdapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class GameOverTest extends GameTest {
	@Test
	public void restartPlaysAgainAtScoreZero() {
		play();
		ScoreAdapter.AddScore(2);
		die();
		tap(GameOver_Layout.Restart);
		// Restart hides the board at once, with no tick needed, and also clears the score and the
		// video flag so a video can be offered again in the new round.
		assertEquals(Screen.Width, GameOver_Layout.Holder.getLeft(), 0);
		assertEquals(0, ScoreAdapter.ScoreValue);
		assertEquals("Standing", state());
		assertFalse(chartboostAdapter.RewarderShowedThisPartie);
	}

	@Test
	public void homeGoesBackToTheFrontScreen() {
		play();
		die();
		tap(GameOver_Layout.Home);
		tick(500);
		assertEquals(Screen.Width, GameOver_Layout.Holder.getLeft(), 0);
		// Home brings the front screen back: the buttons return to relative left 0, the holder
		// returns to full alpha, and the state returns to the waiting one.
		assertEquals(0, FrontLayout.btnsHolder.getRelativeLeft(), 0);
		assertEquals(255, FrontLayout.Holder.getAlpha(), 0);
		assertEquals("waitingtorestart", state());
		assertFalse(chartboostAdapter.RewarderShowedThisPartie);
	}

	@Test
	public void shareBuildsTheSceneryAgainWithALevelFromOneToFour() {
		play();
		die();
		Urect scenery = Background_layout.backgroundUrect;
		tap(GameOver_Layout.Share);
		// Share is expected to rebuild the scenery as a new object, whose sky is one of the four
		// sky images.
		assertNotSame(scenery, Background_layout.backgroundUrect);
		assertTrue(Arrays.asList(Media.sky1, Media.sky2, Media.sky3, Media.sky4).contains(Background_layout.sky.getImage()));
		assertFalse(Gl.test);
		// Start cleared the player list, so after Share it is expected to hold exactly two
		// entries.
		assertEquals(2, GameObjects.Player.Players.size());
		assertEquals("waitingtorestart", state());
	}

	@Test
	public void rateOpensTheRatingPageOrSaysNothingCan() {
		play();
		die();
		tap(GameOver_Layout.Rate);
		Intent rate = nextIntent();
		// The rating intent uses ACTION_EDIT on the market string followed by the package name.
		assertEquals(Intent.ACTION_EDIT, rate.getAction());
		assertEquals(Uri.parse(Gl.context.getString(R.string.rating_market) + "com.gamestudioseven.iranhero"), rate.getData());
		// From here Robolectric fails any activity start that no activity resolves, so the second
		// tap must take the failure path and show the error toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(GameOver_Layout.Rate);
		assertEquals(Gl.context.getString(R.string.error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void charactersButtonOpensTheList() {
		play();
		die();
		tap(GameOver_Layout.Roket);
		assertEquals(PlayersList.class.getName(), nextIntent().getComponent().getClassName());
	}

	@Test
	public void reviveWithMoreThanThirtyCoinsPaysThirtyAndKeepsTheScore() {
		play();
		ScoreAdapter.AddCoins(31);
		ScoreAdapter.AddScore(4);
		die();
		tap(GameOver_Layout.Revive);
		// With 31 coins, reviving costs 30 and leaves 1. The score of 4 survives the revive and is
		// still there after the tap that makes the player stand again.
		assertEquals(1, ScoreAdapter.CoinsValue);
		assertEquals(4, ScoreAdapter.ScoreValue);
		assertEquals(Screen.Width, GameOver_Layout.Holder.getLeft(), 0);
		assertEquals(Gl.context.getString(R.string.revive_ok), ShadowToast.getTextOfLatestToast());
		tap(FrontLayout.Logo);
		assertEquals("Standing", state());
		assertEquals(4, ScoreAdapter.ScoreValue);
	}

	@Test
	public void reviveWithExactlyThirtyCoinsOffersTheShop() {
		play();
		ScoreAdapter.AddCoins(30);
		die();
		tap(GameOver_Layout.Revive);
		// With exactly 30 coins nothing is paid, which shows that the price must be strictly
		// exceeded; a dialog is offered instead.
		assertEquals(30, ScoreAdapter.CoinsValue);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A short tick lets the positive button's click start the shop activity before the intent
		// is read.
		tick(20);
		assertEquals(KharidActivity.class.getName(), nextIntent().getComponent().getClassName());
	}

	@Test
	public void leavingTheActivityStopsTheTicksAndComingBackStartsThem() {
		Urect cloud = Shapes.Read.childs(CloudLayout.Holder).get(0);
		// After pause no ticks move the cloud, and after resume it moves left again, which shows
		// that updates follow the activity's lifecycle.
		game.pause();
		double left = cloud.getLeft();
		tick(1000);
		assertEquals(left, cloud.getLeft(), 0);
		game.resume();
		tick(1000);
		assertTrue(cloud.getLeft() < left);
	}
}
