package com.gamestudioseven.iranhero;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import GameObjects.Player;

import Layout.FrontLayout;
import Layout.PlayerLayout;

import Shapes.Urect;

import SolreZo.GameAdapter;

import admob.chartboostAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import billing.Billing;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Launches the game as Android does, plays it by touches on the view it draws on, and lets its
 * ticks run. Each test starts as a fresh process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<MainActivity> game;

	@Before
	public void launch() {
		Billing.SetPaid(false);
		start();
	}

	/** Launches the game with the static state of a new process. */
	void start() {
		Player.Players.clear();
		Player.SelectedIndex = 0;
		Gl.test = true;
		chartboostAdapter.RewarderShowedThisPartie = false;
		game = Robolectric.buildActivity(MainActivity.class).setup();
		tick(300);
	}

	@After
	public void quit() {
		tick(300);
		game.pause().stop().destroy();
	}

	/** Closes the game and launches it again, as a new process. */
	void relaunch() {
		quit();
		start();
	}

	static void tick(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static double lastX, lastY;

	static void touch(int action, double x, double y) {
		lastX = x;
		lastY = y;
		GameAdapter.drawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (float) x, (float) y, 0));
		tick(20);
	}

	static void press(Urect r) {
		touch(MotionEvent.ACTION_DOWN, r.GetCenterX(), r.getCenterY());
	}

	static void release() {
		touch(MotionEvent.ACTION_UP, lastX, lastY);
	}

	static void tap(Urect r) {
		press(r);
		release();
	}

	static String state() {
		return String.valueOf(PlayerLayout.state);
	}

	/** Waits, a tick at a time, up to ten seconds of the game's time, for the condition. */
	static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++)
			tick(10);
		assertTrue(condition.getAsBoolean());
	}

	static void play() {
		tap(FrontLayout.play);
		tick(500);
	}

	/** The game-over board after the player's death, with no video on offer to cover it. */
	static void die() {
		chartboostAdapter.RewarderShowedThisPartie = true;
		PlayerLayout.Die();
		tick(600);
	}

	/** The next activity the game asked for, or null. */
	static Intent nextIntent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the activity of the intent as Android would. */
	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
