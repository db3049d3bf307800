package sound;

import Data.UserDataAdapter;

import com.gamestudioseven.iranhero.MainActivity;

/**
 * Whether the game's sounds play; on until the player mutes them, and kept across launches.
 */
public class SoundManager {
	public static boolean IsActive = true;

	public static void LoadState() {
		IsActive = UserDataAdapter.LoadPref("SoundMuted", MainActivity.main) == 0;
	}

	public static void SaveState() {
		UserDataAdapter.SavePref("SoundMuted", IsActive ? "0" : "1", MainActivity.main);
	}
}
