/*
 * A static front end that starts, loads, runs, pauses and closes the game loop. StartGame builds
 * the drawing view and looper through InitSolreZo the first time only, and LoadGame then needs
 * that drawer. LoadGame sets up Scene as the drawn root with Background as the child that receives
 * game objects and touches. It also hooks drawing, clicks and touches to the rectangle tree. Each
 * tick of Update advances animations, timers and object listeners. close resets the started flag
 * so that the next StartGame rebuilds everything.
 */
package SolreZo;

import Animations.AnimationAdapter;

import Layout.MainLayout;

import Media.Media;

import Resource.Resources;

import Shapes.ULabel;
import Shapes.Urect;

import admob.AdmobManager;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.gamestudioseven.iranhero.MainActivity;
import com.gamestudioseven.iranhero.R;

import config.config;

public class GameAdapter {

	public static Drawer drawer;
	public static ULooper looper;

	public static Urect Background;
	public static Urect Scene;
	/**
	 * This flag controls whether StartGame initialises; close clears it.
	 */
	public static boolean Inicialed = false;
	public static ULabel ObjCount;
	static boolean readyToClose = false;

	/**
	 * Game objects are attached to Background, while drawing starts at Scene, its parent.
	 */
	public static Urect GetMainRect() {
		return Background;
	}

	/**
	 * Only the first call, or the first after close, builds the drawer and looper and runs
	 * config.OnGameStart; it returns true only then.
	 */
	public static boolean StartGame() {
		readyToClose = false;
		boolean FirstTime = false;
		if (!Inicialed) {
			InitSolreZo();

			Screen.Inicialize();
			Inicialed = true;
			FirstTime = true;

			config.OnGameStart();
		}

		return FirstTime;
	}

	public static void LoadGame() {
		Resources.Inicial();
		Media.inicial();

		Background = new Urect(0, 0, Screen.Width, Screen.Height, Color.BLACK);
		Scene = new Urect(0, 0, Screen.Width, Screen.Height, Color.WHITE);
		Scene.AddChild(Background);

		Scene.setColor(Color.WHITE);
		Scene.setAlpha(255);

		// A full-screen red label sized to a tenth of the screen width, with a listener that does
		// nothing.
		ObjCount = new ULabel(0, 0, Screen.Width, Screen.Height, "0");
		ObjCount.SetTextSize(Screen.Width / 10.0);
		ObjCount.setColor(Color.RED);
		ObjCount.OnUpdateListner(new Urect.UpdateListner() {

			@Override
			public void Update(Urect Curentobj) {
			}
		});

		MainLayout.Inicial();

		// Needs drawer, so InitSolreZo must have run before LoadGame.
		drawer.addOnDrawListner(new Drawer.DrawListner() {

			@Override
			public void OnDraw(Canvas canvas) {
				GameAdapter.Draw(canvas);

			}
		});

		Background.addOnTouchMoveListner(new Urect.TouchMoveListner() {
			@Override
			public void OnMoveDo(Urect CurentRect, double X, double Y) {

			}
		});

		drawer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Urect.CheckRectsClickUp();
			}
		});

		drawer.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v,
					MotionEvent event) {
				// Returning false leaves the event to the view, which lets the click listener fire
				// on release.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					AdmobManager.SetBannerDimention();
					GetMainRect().checkClickDown(event.getX(),
							event.getY());
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					Urect.CheckRectTouchMove(event.getX(),
							event.getY());
				}

				return false;
			}
		});

		Background.addOnClickDownListner(new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(Urect CurentRect, double X, double Y) {

			}
		});
	}

	public static void InitSolreZo() {

		drawer = new Drawer(MainActivity.main);
		drawer.setSoundEffectsEnabled(false);
		looper = new ULooper();

		RelativeLayout l = MainActivity.main.findViewById(R.id.mainlayout);
		l.addView(drawer);

	}

	public static void Pause() {
		drawer.pause();
		looper.Pause();
		// The looper is discarded on pause and a new one is created on resume, never reused.
		looper = null;
	}

	public static void Resume() {
		drawer.resume();
		looper = new ULooper();
		looper.Resume();
	}

	public static void Update() {

		// Updates run in order: animations, then timers, then object listeners. Any exception is
		// swallowed, so a failure skips the rest of that tick only.
		try {

			AnimationAdapter.Update();
			Timer.Update();

			GetMainRect().CheckObjUpdates();

			AdmobManager.SetBannerDimention();

		} catch (Exception e) {
		}
	}

	public static void Draw(Canvas canvas) {

		Scene.Draw(canvas);

	}

	public static void close() {
		// Clearing the flag lets the next StartGame initialise again, and Background is deleted,
		// so LoadGame has to rebuild the scene.
		Inicialed = false;
		drawer.stopDrawing();
		GetMainRect().clearChilds();
		GetMainRect().Delete();
	}

	public static void AddChild(Urect InputRect) {
		GetMainRect().AddChild(InputRect);
	}
}
