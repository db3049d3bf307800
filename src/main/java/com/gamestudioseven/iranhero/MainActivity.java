package com.gamestudioseven.iranhero;

import GameObjects.Player;

import SolreZo.GameAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The start: holds the view the game draws on and the coin shop's button, and runs the game while
 * it is in front.
 */
public class MainActivity extends Activity {
	public static MainActivity main;
	public static Button BtnKharid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		main = this;
		Gl.context = getApplicationContext();
		// A launch in a process that already made the characters keeps them.
		Gl.test = Player.Players.isEmpty();
		setContentView(R.layout.activity_main);
		BtnKharid = findViewById(R.id.btn_kharid);
		BtnKharid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, KharidActivity.class));
			}
		});
		GameAdapter.StartGame();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameAdapter.Resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameAdapter.Pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GameAdapter.close();
	}
}
