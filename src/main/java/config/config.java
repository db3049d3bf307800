package config;

import Layout.PlayerLayout;

import SolreZo.GameAdapter;

import com.gamestudioseven.iranhero.R;

/**
 * The game's own settings and hooks: what loads at start and which characters there are.
 */
public class config {
	public static void OnGameStart() {
		GameAdapter.LoadGame();
	}

	/** The first character is free; the second costs 50 coins and earns 2 coins a kill. */
	public static void GeneratePlayers() {
		PlayerLayout.CreatePlayer(R.drawable.player1_f1, R.drawable.player1_h, R.drawable.player1_f2, R.drawable.player1_f3,
				R.drawable.player1_dead, R.drawable.bazzoka1, R.drawable.rocket1, 0, 1, 0).Unlock(false);
		PlayerLayout.CreatePlayer(R.drawable.player2_f1, R.drawable.player2_h, R.drawable.player2_f2, R.drawable.player2_f3,
				R.drawable.player2_dead, R.drawable.bazzoka2, R.drawable.rocket2, 50, 2, 1);
	}

	public static void OnGameOver(int score) {
	}

	public static void OnPlayerPlayingNewRound() {
	}
}
