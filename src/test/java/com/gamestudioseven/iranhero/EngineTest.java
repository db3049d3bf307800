/*
 * Checks the engine's basic behaviour through the running game. It covers how touches are routed,
 * how panels and buttons animate over time, how children follow their parent, and how update
 * listeners may change the rect tree while updates run. Each test starts on the front screen that
 * GameTest launches, where the state reads waitingtorestart. Every expected position or alpha is
 * the one reached after the milliseconds passed to tick.
 */
package com.gamestudioseven.iranhero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Layout.CloudLayout;
import Layout.FloorLayout;
import Layout.FrontLayout;
import Layout.GameOver_Layout;
import Layout.PlayerLayout;
import Layout.watchAndRevive;

import Score.ScoreAdapter;

import Shapes.Read;
import Shapes.Urect;

import SolreZo.Screen;

import org.junit.Test;

public class EngineTest extends GameTest {
	@Test
	public void aPressOnInfoRunsOnlyItsListenersAndItsPanelSlidesInAndOut() {
		// After 400 ms the info panel is expected to have slid fully into view, with its top at 0.
		tap(FrontLayout.Info);
		tick(400);
		assertEquals(0, FrontLayout.InfoHolder.getTop(), 0);
		assertEquals("waitingtorestart", state()); // the main rect under it took no press
		// A tap on the panel itself sends it back up, to one and a half screen heights above the
		// top.
		tap(FrontLayout.InfoHolder);
		tick(400);
		assertEquals(-Screen.Height * 1.5, FrontLayout.InfoHolder.getTop(), 0);
	}

	@Test
	public void aPressedButtonDimsAndFadesBackOnRelease() {
		press(FrontLayout.Rate);
		// While the finger is still down the button is held dimmed at alpha 140, and 300 ms after
		// release it is back at full 255.
		assertEquals(140, FrontLayout.Rate.getAlpha(), 0);
		release();
		tick(300);
		assertEquals(255, FrontLayout.Rate.getAlpha(), 0);
	}

	@Test
	public void childrenFollowTheirMovedParent() {
		// This is the expected offset of Info inside btnsHolder; on a 720-pixel-wide screen it is
		// 720 / 6.5 / 6 ≈ 18.46, so Info's absolute left becomes 40 + 18.46 = 58.46.
		double space = Screen.Width / 6.5 / 6;
		FrontLayout.btnsHolder.setLeft(40);
		FrontLayout.btnsHolder.setTop(100);
		assertEquals(40 + space, FrontLayout.Info.getLeft(), 1e-9);
		assertEquals(100, FrontLayout.Info.getTop(), 1e-9);
		// The relative left stays the same offset, so only the absolute coordinates follow the
		// parent's move.
		assertEquals(space, FrontLayout.Info.getRelativeLeft(), 1e-9);
	}

	@Test
	public void cloudsDriftButTheFloorMovesOnlyWhileThePlayerWalks() {
		Urect cloud = Read.childs(CloudLayout.Holder).get(0);
		double cloudLeft = cloud.getLeft(), floorLeft = FloorLayout.Floor1.getLeft();
		tick(1000);
		assertTrue(cloud.getLeft() < cloudLeft);
		// On the front screen nobody walks, so a second of ticks must leave the floor exactly
		// where it was.
		assertEquals(floorLeft, FloorLayout.Floor1.getLeft(), 0);
	}

	@Test
	public void theNoticeShowsAndFadesOut() {
		ScoreAdapter.ShowNotification("+1");
		assertEquals("+1", Read.text(ScoreAdapter.NotificationLabel));
		tick(150);
		// The notice is fully opaque 150 ms after it appears, and by 950 ms it has faded to alpha
		// 0.
		assertEquals(255, ScoreAdapter.NotificationHolder.getAlpha(), 0);
		tick(800);
		assertEquals(0, ScoreAdapter.NotificationHolder.getAlpha(), 0);
	}

	@Test
	public void theBoardAndTheVeilWaitForTheirTimersAndTheBoardShowsOnce() {
		// Two seconds on the front screen must bring up neither the board, which stays parked at
		// the screen's right edge, nor the veil, which stays one screen height above.
		tick(2000);
		assertEquals(Screen.Width, GameOver_Layout.Holder.getLeft(), 0);
		assertEquals(-Screen.Height, watchAndRevive.Holder.getTop(), 0);
		play();
		// With this flag set, ReadyToShowRewardedVideo returns false, so no video is offered and
		// only the board is expected after the death.
		admob.chartboostAdapter.RewarderShowedThisPartie = true;
		PlayerLayout.Die();
		tick(200);
		assertEquals(Screen.Width, GameOver_Layout.Holder.getLeft(), 0);
		tick(100);
		// The board arrives between 200 ms and 300 ms after the death.
		assertEquals(0, GameOver_Layout.Holder.getLeft(), 0);
		tap(GameOver_Layout.Restart);
		tick(1000);
		// After Restart the board must stay off screen for a full second, so its timer fires only
		// once per death.
		assertEquals(Screen.Width, GameOver_Layout.Holder.getLeft(), 0);
	}

	@Test
	public void updatesGoOnWhileListenersDeleteTheirRectAndAddOthers() {
		final Urect holder = Urect.CreateHolder(true);
		final Urect first = new Urect(0, 0, 1, 1), second = new Urect(0, 0, 1, 1), third = new Urect(0, 0, 1, 1);
		holder.AddChild(first);
		holder.AddChild(second);
		// This first listener runs on the first update, grows the tree with third and deletes its
		// own rect from inside the update.
		first.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				Curentobj.v1++;
				holder.AddChild(third);
				Curentobj.Delete();
			}
		});
		first.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				Curentobj.v2++;
			}
		});
		// The listeners for second and third are attached before the first tick, so third is
		// counted from the update in which it joins.
		for (Urect r : new Urect[] { second, third })
			r.OnUpdateListner(new Urect.UpdateListner() {
				@Override
				public void Update(Urect Curentobj) {
					Curentobj.v1++;
				}
			});
		tick(30);
		assertEquals(1, first.v1, 0);
		assertEquals(0, first.v2, 0); // deleted before its second listener's turn
		// Three or more updates in 30 ms show that updates keep running after the deletion.
		// Third's count, one less than second's, shows it is first updated on the update after it
		// is added.
		assertTrue(second.v1 > 2);
		assertEquals(second.v1 - 1, third.v1, 0);
	}
}
