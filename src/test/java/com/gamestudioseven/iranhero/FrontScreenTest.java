/*
 * Renders the game into a bitmap and compares its pixels with the source images of what should be
 * on screen. It checks the front screen as launched, the logo fading out once play starts, the
 * veil darkening the sky, and the info panel. GameAdapter.Draw draws one frame into a screen-sized
 * canvas, and assertShows samples the same fractional point in an image and in the on-screen rect.
 */
package com.gamestudioseven.iranhero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GameObjects.Player;

import Layout.Background_layout;
import Layout.FloorLayout;
import Layout.FrontLayout;
import Layout.MainLayout;
import Layout.PlayerLayout;
import Layout.TowerAndEnemysLayout;
import Layout.watchAndRevive;

import Media.Media;

import Shapes.Urect;

import SolreZo.GameAdapter;
import SolreZo.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Robolectric actually rasterise the drawing, so the pixels read back
 * are real colours.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrontScreenTest extends GameTest {
	static Bitmap screen() {
		// The bitmap is one full screen, so any rect coordinate inside the screen is a valid pixel
		// index.
		Bitmap shot = Bitmap.createBitmap(Screen.Width, Screen.Height, Bitmap.Config.ARGB_8888);
		GameAdapter.Draw(new Canvas(shot));
		return shot;
	}

	/** The screen shows the image at the point (fx, fy) of the rect, in its own colour. */
	static void assertShows(Bitmap shot, Urect r, Bitmap image, double fx, double fy) {
		// The image point is scaled by the bitmap's size and the screen point by the rect's size.
		// For example, a rect at left 100 and width 200 with fx 0.5 is sampled at x = 200. Both
		// colours are compared as hex strings so a failure prints readable ARGB values.
		assertEquals(Integer.toHexString(image.getPixel((int) (fx * image.getWidth()), (int) (fy * image.getHeight()))),
				Integer.toHexString(shot.getPixel((int) (r.getLeft() + fx * r.Width()), (int) (r.getTop() + fy * r.Height()))));
	}

	@Test
	public void launchShowsSceneryTowerPlayerLogoAndButtons() {
		tick(1000); // the white flash of the hidden game-over board fades out first
		TowerAndEnemysLayout.Tower.setTop(MainLayout.FloorY - Screen.Width / 10.0); // its lowest place, below the logo
		Bitmap shot = screen();
		assertShows(shot, Background_layout.sky, Media.sky1, 0.5, 0.02);
		assertShows(shot, FloorLayout.Floor1, Media.Floor, 0.5, 0.5);
		assertShows(shot, Background_layout.City1, Media.City1, 0.3, 0.7);
		assertShows(shot, TowerAndEnemysLayout.Tower, Media.Tower1, 0.5, 0.05);
		assertShows(shot, TowerAndEnemysLayout.enemy.Body, Media.enimy1, 0.5, 0.5);
		assertShows(shot, PlayerLayout.player, Player.Players.get(0).Stand, 0.5, 0.8);
		assertShows(shot, FrontLayout.Logo, Media.Frontlogo, 0.5, 0.5);
		assertShows(shot, FrontLayout.Info, Media.InfoBtn, 0.5, 0.85);
		assertShows(shot, FrontLayout.Rate, Media.RateBtn, 0.5, 0.85);
		assertShows(shot, FrontLayout.play, Media.playBtn, 0.5, 0.85);
		assertShows(shot, FrontLayout.Sound, Media.SoundBtn, 0.5, 0.85);
		assertShows(shot, FrontLayout.Roket, Media.BazzokaBtn, 0.5, 0.85);
		// Besides what is drawn, the front screen must leave the Android button BtnKharid visible.
		assertEquals(View.VISIBLE, MainActivity.BtnKharid.getVisibility());
	}

	@Test
	public void playFadesTheLogoWithItsHolderAndTheVeilDimsTheScreen() {
		TowerAndEnemysLayout.Tower.setTop(MainLayout.FloorY - Screen.Width / 10.0);
		play();
		tick(500);
		Bitmap shot = screen();
		// This is a pixel of the first sky image, taken as the colour expected wherever nothing is
		// drawn over the sky.
		int sky = Media.sky1.getPixel(30, 50);
		// Just above the logo's bottom edge at its centre, the screen must show only that sky
		// colour, so the logo has faded out with its holder.
		assertEquals(Integer.toHexString(sky), Integer.toHexString(shot.getPixel((int) FrontLayout.Logo.GetCenterX(), (int) (FrontLayout.Logo.getBottom() - 3))));
		// Restarting the veil's timer brings the veil up without a death, and 300 ms later the
		// screen's top centre must be darker than the sky in both its red and blue channels.
		watchAndRevive.showTimer.Restart();
		tick(300);
		int veiled = screen().getPixel(Screen.Width / 2, 3);
		assertTrue(Color.red(veiled) < Color.red(sky) && Color.blue(veiled) < Color.blue(sky));
	}

	@Test
	public void infoShowsItsPanel() {
		tap(FrontLayout.Info);
		tick(500);
		assertShows(screen(), FrontLayout.info, Media.Info, 0.5, 0.5);
	}
}
