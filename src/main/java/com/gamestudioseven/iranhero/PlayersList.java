/*
 * Lists every character from Player.Players as one inflated item showing its standing bitmap, then
 * lets each player check its saved unlock and fill in its own item. actv holds the latest screen
 * so that Close can finish it from elsewhere.
 */
package com.gamestudioseven.iranhero;

import GameObjects.Player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * The characters screen: one item per character, with its price while it is locked.
 */
public class PlayersList extends Activity {
	public static PlayersList actv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actv = this;
		setContentView(R.layout.players_list);
		LinearLayout list = findViewById(R.id.players);
		for (Player p : Player.Players) {
			View item = getLayoutInflater().inflate(R.layout.player_item, list, false);
			((ImageButton) item.findViewById(R.id.Player_head_view)).setImageBitmap(p.Stand);
			list.addView(item);
			// The item is already in the list when the player checks its unlock and sets up the
			// view.
			p.CheckIfAlreadyUnlocked();
			p.SetupView(item);
		}
	}

	public static void Close() {
		actv.finish();
	}
}
