/*
 * Checks the sound switch and the revive-by-video veil. The switch must mute every game sound and
 * keep its choice across a relaunch. The video is offered on the veil and revives the player with
 * the score kept, while a press beside it hides the veil. Sounds are checked with Played, which
 * records what the sound pool played; showVeil repeats deaths until the veil appears.
 */
package com.gamestudioseven.iranhero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static sound.Played.played;

import Layout.FrontLayout;
import Layout.GameOver_Layout;
import Layout.PlayerLayout;
import Layout.watchAndRevive;

import Media.Media;

import Score.ScoreAdapter;

import SolreZo.Screen;

import admob.chartboostAdapter;

import android.view.MotionEvent;

import org.junit.Test;

import sound.Played;
import sound.SoundManager;

public class SoundAndAdsTest extends GameTest {
	/**
	 * These five sounds are the ones the muted test expects never to hear.
	 */
	static final int[] SOUNDS = { R.raw.click, R.raw.reload, R.raw.shot, R.raw.walk, R.raw.killed };

	@Test
	public void theSoundButtonMutesAndUnmutesAndTheChoiceComesBack() {
		tap(FrontLayout.Sound);
		assertFalse(SoundManager.IsActive);
		assertSame(Media.NoSound, FrontLayout.Sound.getImage());
		// Only the mute choice is expected to carry over: after a relaunch sound is still off, and
		// the Info tap plays no click.
		relaunch();
		assertFalse(SoundManager.IsActive);
		assertSame(Media.NoSound, FrontLayout.Sound.getImage());
		tap(FrontLayout.Info);
		assertFalse(played(R.raw.click));
		tap(FrontLayout.Sound);
		assertTrue(SoundManager.IsActive);
		assertSame(Media.SoundBtn, FrontLayout.Sound.getImage());
		tap(FrontLayout.Info);
		assertTrue(played(R.raw.click));
	}

	@Test
	public void aMutedGamePlaysNothing() {
		tap(FrontLayout.Sound);
		// Clearing the record after the mute tap means only the sounds of the round that follows
		// are checked.
		Played.clear();
		play();
		GameplayTest.fireAtTower(Screen.Width / 40.0);
		waitFor(() -> "walking".equals(state()));
		die();
		assertEquals("dead", state());
		for (int sound : SOUNDS)
			assertFalse(played(sound));
	}

	/** Game overs until the veil shows, as it does about half the time a video is ready. */
	static void showVeil() {
		play();
		// The loop tries up to 40 deaths, 300 ms apart, until the veil's top reaches 0. It stops
		// as soon as the veil shows, and fails the assertion if the veil never shows.
		for (int i = 0; i < 40 && watchAndRevive.Holder.getTop() != 0; i++) {
			PlayerLayout.Die();
			tick(300);
		}
		assertEquals(0, watchAndRevive.Holder.getTop(), 0);
	}

	@Test
	public void aWatchedVideoRevivesThePlayerAndKeepsTheScore() {
		ScoreAdapter.AddScore(2);
		showVeil();
		// Watching marks the video as shown; its watched report is posted to the main looper and
		// runs during the tap's own 20 ms tick.
		tap(watchAndRevive.watch);
		assertTrue(chartboostAdapter.RewarderShowedThisPartie);
		assertEquals(-Screen.Height, watchAndRevive.Holder.getTop(), 0);
		assertEquals(Screen.Width, GameOver_Layout.Holder.getLeft(), 0);
		assertEquals(2, ScoreAdapter.ScoreValue);
		// After a revive, a first tap makes the player stand again, so the following press can
		// start aiming.
		tap(FrontLayout.Logo);
		press(FrontLayout.Logo);
		assertEquals("Aiming", state());
	}

	@Test
	public void aPressBesideTheVideoHidesTheVeil() {
		showVeil();
		// A press in the corner, at point (2, 2), misses the watch button. It hides the veil
		// without showing a video and lets the board come in.
		touch(MotionEvent.ACTION_DOWN, 2, 2);
		release();
		assertFalse(chartboostAdapter.RewarderShowedThisPartie);
		assertEquals(-Screen.Height, watchAndRevive.Holder.getTop(), 0);
		assertEquals(0, GameOver_Layout.Holder.getLeft(), 0);
	}
}
