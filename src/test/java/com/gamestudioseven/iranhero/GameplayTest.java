/*
 * Plays rounds through touches and checks the whole loop of a round. While the press is held the
 * player aims, a release fires a rocket, and a hit on the enemy scores and walks the player to a
 * new tower. A hit on the tower body shakes it, a miss lets the enemy shoot back and kill the
 * player, and a death brings up the board with the best score. fireAtTower places the tower so
 * that a rocket fired at once meets it at a chosen height, and rocket finds the flying rocket. The
 * helpers tick, waitFor and state come from GameTest.
 */
package com.gamestudioseven.iranhero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static sound.Played.played;

import Data.UserDataAdapter;

import GameObjects.Enemy;

import Layout.FloorLayout;
import Layout.FrontLayout;
import Layout.GameOver_Layout;
import Layout.MainLayout;
import Layout.PlayerLayout;
import Layout.TowerAndEnemysLayout;

import Media.Media;

import Score.ScoreAdapter;

import Shapes.Read;
import Shapes.Uimage;
import Shapes.Urect;

import SolreZo.GameAdapter;
import SolreZo.Screen;

import android.view.MotionEvent;

import org.junit.Test;

public class GameplayTest extends GameTest {
	/**
	 * Finds the flying rocket by scanning the player holder's children for the Uimage that holds
	 * the player's Roket bitmap, matched by reference. It returns null once there is none, which
	 * the tests use to wait for the rocket's flight to end.
	 */
	static Urect rocket() {
		for (Urect r : Read.childs(PlayerLayout.Holder))
			if (r instanceof Uimage && ((Uimage) r).getImage() == PlayerLayout.player.Roket)
				return r;
		return null;
	}

	/** Fires at once, and puts the tower's top at offset below where the rocket will meet it. */
	static void fireAtTower(double offset) {
		// The press and release each tick only 20 ms, so the bazooka has barely turned before the
		// shot.
		press(FrontLayout.Logo);
		release();
		Urect rocket = rocket(), tower = TowerAndEnemysLayout.Tower;
		// Starting from the rocket's top, this adds the horizontal gap from the rocket to the
		// tower scaled by v2 / v1, then the offset. For example, a gap of 300 with v1 = 10 and v2
		// = -2 gives 500 - 60 = 440, and an offset of 18 puts the tower's top at 458. A positive
		// offset puts the top below the meeting point, so the rocket reaches the top, where the
		// enemy is; a negative one makes it meet the tower's body.
		tower.setTop(rocket.getTop() + rocket.v2 * (tower.getLeft() - rocket.getRight()) / rocket.v1 + offset);
	}

	static String notice() {
		return Read.text(ScoreAdapter.NotificationLabel);
	}

	@Test
	public void playButtonHidesTheMenuShowsTheScoreAndThePlayerStands() {
		play();
		assertEquals(0, FrontLayout.Holder.getAlpha(), 0);
		// The menu buttons slide one full screen width to the left.
		assertEquals(-Screen.Width, FrontLayout.btnsHolder.getRelativeLeft(), 0);
		assertEquals(255, ScoreAdapter.scoreHolder.getAlpha(), 0);
		assertEquals("Standing", state());
	}

	@Test
	public void aPressAnywhereOnTheFrontScreenPlaysToo() {
		// The press lands at the top centre of the screen, away from the buttons, and still starts
		// the game.
		touch(MotionEvent.ACTION_DOWN, Screen.Width / 2.0, 5);
		release();
		tick(500);
		assertEquals(0, FrontLayout.Holder.getAlpha(), 0);
		assertEquals("Standing", state());
	}

	@Test
	public void aPressRaisesTheBazookaAndTheReleaseFiresARocket() {
		play();
		press(FrontLayout.Logo);
		tick(300);
		assertEquals("Aiming", state());
		// After 300 ms of holding, the bazooka has turned more than 5 degrees, in the negative
		// direction.
		assertTrue(PlayerLayout.bazzoka.getRotate() < -5);
		assertTrue(played(R.raw.reload));
		release();
		// The release alone switches the state to shooting and puts the rocket on screen, with no
		// extra tick.
		assertEquals("shooting", state());
		assertTrue(played(R.raw.shot));
		assertNotNull(rocket());
	}

	@Test
	public void aRocketOnTheEnemyScoresAndThePlayerWalksToTheNextTower() {
		play();
		Urect oldTower = TowerAndEnemysLayout.Tower;
		double floor = FloorLayout.Floor1.getLeft(), city = Layout.Background_layout.City1.getLeft();
		// On a 720-pixel-wide screen the offset is 18, so the rocket reaches the enemy rather than
		// the tower body.
		fireAtTower(Screen.Width / 40.0);
		waitFor(() -> TowerAndEnemysLayout.enemy.State == Enemy.EnemyState.Dead);
		assertEquals(1, ScoreAdapter.ScoreValue);
		assertEquals(1, ScoreAdapter.CoinsValue);
		// This is the notice text expected for a normal hit worth one coin.
		assertEquals("+1\u0627\u0645\u062a\u06cc\u0627\u0632", notice());
		assertEquals(255, ScoreAdapter.NotificationHolder.getAlpha(), 0);
		assertEquals("walking", state());
		assertTrue(played(R.raw.walk));
		tick(1000);
		assertTrue(FloorLayout.Floor1.getLeft() < floor);
		assertTrue(Layout.Background_layout.City1.getLeft() < city);
		// One second into the walk, the floor and the city have moved left and the player is
		// showing the Step1 image.
		assertSame(PlayerLayout.player.Step1, PlayerLayout.player.getImage());
		waitFor(() -> "Standing".equals(state()));
		assertNotSame(oldTower, TowerAndEnemysLayout.Tower);
		assertSame(PlayerLayout.player.Stand, PlayerLayout.player.getImage());
		// The walk ends with a new tower, the player standing again, and the new tower in the
		// right half of the screen or at its centre.
		assertTrue(TowerAndEnemysLayout.Tower.getLeft() >= Screen.Width * 0.49);
	}

	@Test
	public void aHeadshotPaysDoubleCoins() {
		play();
		// At 0.05625 of the width, or 40.5 on a 720-pixel screen, the meeting point is lower on
		// the enemy than at Width / 40. The test expects this to count as a headshot worth two
		// coins, though the score still rises by only 1.
		fireAtTower(Screen.Width * 0.05625);
		waitFor(() -> TowerAndEnemysLayout.enemy.State == Enemy.EnemyState.Dead);
		assertEquals(1, ScoreAdapter.ScoreValue);
		assertEquals(2, ScoreAdapter.CoinsValue);
		assertEquals("+2\u0636\u0631\u0628\u0647 \u0628\u0647 \u0633\u0631", notice());
	}

	@Test
	public void aRocketOnTheTowerBodyShakesIt() {
		play();
		double left = TowerAndEnemysLayout.Tower.getLeft();
		// This negative offset raises the tower's top a fifth of the screen width above the
		// meeting point, so the rocket strikes its body.
		fireAtTower(-Screen.Width / 5.0);
		tick(2000);
		// A struck tower is expected to end up further right, while the enemy stays standing and
		// nothing is scored.
		assertTrue(TowerAndEnemysLayout.Tower.getLeft() > left);
		assertEquals(Enemy.EnemyState.standing, TowerAndEnemysLayout.enemy.State);
		assertEquals(0, ScoreAdapter.ScoreValue);
	}

	@Test
	public void aRocketFiredFlatIntoTheTowerBodyIsAMiss() {
		play();
		// This makes the tower tall, its top half a screen width above the floor.
		TowerAndEnemysLayout.Tower.setTop(MainLayout.FloorY - Screen.Width / 2.0);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) // one frame: the bazooka has not turned
			GameAdapter.drawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, Screen.Width / 2f, 5, 0));
		tick(20);
		assertEquals(0, PlayerLayout.bazzoka.getRotate(), 0);
		waitFor(() -> rocket() == null);
		// After the flat shot's flight the enemy aims back while the player stands, with nothing
		// scored.
		assertEquals(Enemy.EnemyState.Aiming, TowerAndEnemysLayout.enemy.State);
		assertEquals("Standing", state());
		assertEquals(0, ScoreAdapter.ScoreValue);
	}

	@Test
	public void aMissMakesTheEnemyFireBackAndTheGameIsLost() {
		play();
		TowerAndEnemysLayout.Tower.setTop(MainLayout.FloorY - Screen.Width / 10.0);
		press(FrontLayout.Logo);
		// Holding for two seconds turns the bazooka steeply before the release, which the test
		// expects to miss the low tower.
		tick(2000);
		release();
		waitFor(() -> rocket() == null);
		assertEquals(Gl.context.getString(R.string.miss), notice());
		assertEquals(Enemy.EnemyState.Aiming, TowerAndEnemysLayout.enemy.State);
		assertEquals("Standing", state());
		// Without this flag a video could be offered over the board before it shows.
		admob.chartboostAdapter.RewarderShowedThisPartie = true; // no video offered over the board
		waitFor(() -> "dead".equals(state()));
		assertSame(PlayerLayout.player.Dead, PlayerLayout.player.getImage());
		assertTrue(played(R.raw.killed));
		// At the moment of death the board is still off screen; it slides in within the next 600
		// ms.
		assertEquals(Screen.Width, GameOver_Layout.Holder.getLeft(), 0);
		tick(600);
		assertEquals(0, GameOver_Layout.Holder.getLeft(), 0);
		assertEquals("0", Read.text(GameOver_Layout.Score));
		assertEquals(Gl.context.getString(R.string.point) + 0, Read.text(GameOver_Layout.BestScore));
		String message = Read.text(GameOver_Layout.Gameover);
		boolean known = false;
		// The game-over message must equal one of the five GameOver strings; the loop ORs each
		// comparison into known and reports the actual text if none matches.
		for (int id : new int[] { R.string.GameOver1, R.string.GameOver2, R.string.GameOver3, R.string.GameOver4, R.string.GameOver5 })
			known |= Gl.context.getString(id).equals(message);
		assertTrue(message, known);
	}

	@Test
	public void aRocketFiredStraightUpIsAMissAndTheEnemyFiresBack() {
		play();
		press(FrontLayout.Logo);
		tick(4000);
		// Four seconds of holding is expected to turn the bazooka to exactly -90 degrees and no
		// further.
		assertEquals(-90, PlayerLayout.bazzoka.getRotate(), 0);
		release();
		waitFor(() -> rocket() == null);
		assertEquals(Gl.context.getString(R.string.miss), notice());
		assertEquals(Enemy.EnemyState.Aiming, TowerAndEnemysLayout.enemy.State);
		assertEquals("Standing", state());
	}

	@Test
	public void aShellThatReachesTheFloorKillsThePlayer() {
		play();
		PlayerLayout.player.setTop(MainLayout.FloorY + Screen.Width); // below the floor, out of the shell's way
		// The enemy's shot is started directly, and the player must die even though the player
		// sits below the floor.
		TowerAndEnemysLayout.AimAndShoot();
		waitFor(() -> "dead".equals(state()));
	}

	@Test
	public void aNewBestIsShownAndSavedButAnEqualScoreIsNot() {
		play();
		ScoreAdapter.AddScore(3);
		die();
		// A first score of 3 beats the stored best, so the board uses the new-best image and the
		// best is saved under its preference key.
		assertSame(Media.newBestScoreBoad, GameOver_Layout.ScorBoadr.getImage());
		assertEquals(Gl.context.getString(R.string.bestpaoint) + 3, Read.text(GameOver_Layout.Score));
		assertEquals(Gl.context.getString(R.string.newpoint), Read.text(GameOver_Layout.BestScore));
		assertEquals(3, UserDataAdapter.LoadPref("Bestokjfdf", MainActivity.main));
		tap(GameOver_Layout.Restart);
		ScoreAdapter.AddScore(3);
		die();
		// A second score of 3 only equals the best, so the board goes back to the plain image and
		// the score label shows just the number.
		assertSame(Media.GameOverScoreBoard, GameOver_Layout.ScorBoadr.getImage());
		assertEquals("3", Read.text(GameOver_Layout.Score));
	}
}
