/*
 * Tests the characters screen, unlocking with coins, the coin shop and what a relaunch keeps, by
 * driving real activities under Robolectric. The helpers open the list from the front screen's
 * button and press an item while stepping the clock one millisecond at a time. They then tell the
 * selected character by comparing its standing bitmap with the listed one.
 */
package com.gamestudioseven.iranhero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Data.UserDataAdapter;

import GameObjects.Player;

import Layout.FrontLayout;
import Layout.PlayerLayout;

import Score.ScoreAdapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import billing.Billing;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

public class CharactersTest extends GameTest {
	/** Opens the characters screen from the front screen's button. */
	static LinearLayout openList() {
		tap(FrontLayout.Roket);
		// Tapping the front button only queues an intent, so the test starts that activity itself.
		PlayersList list = start(PlayersList.class, nextIntent());
		return (LinearLayout) list.findViewById(R.id.players);
	}

	/** Presses a character on the list, and shows the wait screen when the game asks for it. */
	static void choose(LinearLayout items, int index) {
		ShadowChoreographer.setPaused(true); // frames come with the clock, as on a device
		items.getChildAt(index).findViewById(R.id.Player_head_view).performClick();
		// Steps 500 ms one at a time and starts the wait screen as soon as its intent appears, so
		// the game can finish it.
		for (int ms = 0; ms < 500; ms++) {
			Intent wait = nextIntent();
			if (wait != null)
				start(WaitLayout.class, wait);
			tick(1);
		}
	}

	static boolean selected(int index) {
		// Compared by reference: the selected player's Stand must be the very bitmap of the listed
		// player.
		return PlayerLayout.player.Stand == Player.Players.get(index).Stand;
	}

	@Test
	public void theListShowsEveryCharacterWithThePriceOfTheLockedOnes() {
		LinearLayout items = openList();
		assertEquals(Player.Players.size(), items.getChildCount());
		// The free first character hides its price, and the second shows 50, the price config
		// gives it.
		assertEquals(View.INVISIBLE, items.getChildAt(0).findViewById(R.id.price_holder).getVisibility());
		assertEquals(View.VISIBLE, items.getChildAt(1).findViewById(R.id.price_holder).getVisibility());
		assertEquals("50", ((TextView) items.getChildAt(1).findViewById(R.id.price)).getText().toString());
	}

	@Test
	public void anUnlockedCharacterIsSelectedAndPutOnTheFloor() {
		// Stores 1 under player1 so that the second item counts as already bought when the list
		// opens.
		UserDataAdapter.SavePref("player1", "1", MainActivity.main);
		LinearLayout items = openList();
		choose(items, 1);
		assertTrue(WaitLayout.waitActivity.isFinishing());
		assertTrue(PlayersList.actv.isFinishing());
		assertTrue(selected(1));
		assertEquals("waitingtorestart", state());
	}

	@Test
	public void aLockedCharacterCostingExactlyTheCoinsIsBoughtAndSelected() {
		ScoreAdapter.AddCoins(50);
		choose(openList(), 1);
		// 50 coins minus the price of 50 leaves exactly 0, so a balance equal to the price is
		// enough.
		assertEquals(0, ScoreAdapter.CoinsValue);
		assertTrue(Player.Players.get(1).Unlocked);
		assertTrue(selected(1));
	}

	@Test
	public void oneCoinShortOffersTheShopAndTheCharacterStaysLocked() {
		// 49 is one coin under the price, so nothing is spent and the first character stays
		// selected.
		ScoreAdapter.AddCoins(49);
		choose(openList(), 1);
		assertEquals(49, ScoreAdapter.CoinsValue);
		assertFalse(Player.Players.get(1).Unlocked);
		assertTrue(selected(0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Steps the clock so that the dialog's button can start the shop.
		tick(20);
		assertEquals(KharidActivity.class.getName(), nextIntent().getComponent().getClassName());
	}

	@Test
	public void theChoiceTheBoughtCharactersTheCoinsAndTheBestComeBackAtTheNextLaunch() {
		ScoreAdapter.AddCoins(60);
		choose(openList(), 1);
		play();
		ScoreAdapter.AddScore(2);
		die();
		relaunch();
		assertTrue(selected(1));
		// 60 minus 50 leaves 10, and together with the best score of 2 from this round, it must
		// come back after the relaunch.
		assertEquals(10, ScoreAdapter.CoinsValue);
		assertEquals(2, ScoreAdapter.BestScore);
		assertEquals(View.INVISIBLE, openList().getChildAt(1).findViewById(R.id.price_holder).getVisibility());
	}

	@Test
	public void aLaunchInTheSameProcessShowsEachCharacterOnceAndKeepsTheChoice() {
		UserDataAdapter.SavePref("player1", "1", MainActivity.main);
		choose(openList(), 1);
		quit();
		// A new activity in the same process: Player.Players is not empty, so Gl.test becomes
		// false and the characters are not made again.
		game = Robolectric.buildActivity(MainActivity.class).setup();
		tick(300);
		// Two items, not four, so the second launch adds no duplicates.
		assertEquals(2, openList().getChildCount());
		assertTrue(selected(1));
	}

	@Test
	public void aSavedIndexOutOfRangeFallsBackToTheFirstCharacter() {
		// A saved index of 7 is beyond the two characters there are.
		UserDataAdapter.SavePref("Selectesdqslkjdh", "7", MainActivity.main);
		relaunch();
		assertTrue(selected(0));
	}

	@Test
	public void theShopAddsNoCoinsForAnUnpaidPurchaseAndSaysSo() {
		MainActivity.BtnKharid.performClick();
		KharidActivity shop = start(KharidActivity.class, nextIntent());
		LinearLayout packs = (LinearLayout) shop.findViewById(R.id.packs);
		// Until SetPaid(true) the purchase comes back unpaid, so this press adds no coins and
		// shows the unpaid message.
		packs.getChildAt(0).performClick();
		assertEquals(0, ScoreAdapter.CoinsValue);
		assertEquals(shop.getString(R.string.purchase_unpaid), ShadowToast.getTextOfLatestToast());
		Billing.SetPaid(true);
		packs.getChildAt(0).performClick();
		// The first button is the 100-coin pack, the first entry of KharidActivity.Packs.
		assertEquals(100, ScoreAdapter.CoinsValue);
	}

	@Test
	public void rateOnTheFrontScreenOpensTheStorePage() {
		tap(FrontLayout.Rate);
		Intent store = nextIntent();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Expects the store's page prefix followed by the app's package name.
		assertEquals(Uri.parse("market://details?id=com.gamestudioseven.iranhero"), store.getData());
	}
}
