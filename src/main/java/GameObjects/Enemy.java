/*
 * An enemy soldier drawn as a body image with a bazooka child image that bobs up and down while it
 * stands. Aim turns the bazooka toward PlayerLayout.player and then calls Shoot once the barrel
 * reaches the target angle. Shoot launches a shell under gravity that leaves a fading smoke trail.
 * The shell is deleted when it leaves the right or bottom edge, and it kills the player when it
 * reaches the floor or touches the player. The inherited fields v1, v2 and speedx are reused as
 * flags, counters and velocities, and their meaning differs per object.
 */
package GameObjects;

import SolreZo.Screen;

import Layout.MainLayout;
import Layout.PlayerLayout;

import Media.Media;

import Score.ScoreAdapter;

import Shapes.Uimage;
import Shapes.Urect;

import android.graphics.Bitmap;

import com.gamestudioseven.iranhero.Gl;
import com.gamestudioseven.iranhero.R;

import sound.SoundAdapter;

public class Enemy extends Urect {

	public Uimage Body, Bazouka;
	public EnemyState State;
	public Bitmap Dead;

	public Enemy(double Xpos, double Ypos, double WidthVal, double HeightVal,
			Bitmap BodyImage, Bitmap Boulet, final Bitmap bazzoka, Bitmap dead) {
		super(Xpos, Ypos, WidthVal, HeightVal);

		Body = new Uimage(0, 0, WidthVal, HeightVal, BodyImage);
		// The bazooka sits a fifth of the width to the left and is 1.4 times as wide as the enemy;
		// for WidthVal 100 it starts at x -20 with width 140 and height 60.
		Bazouka = new Uimage(-WidthVal / 5, HeightVal / 5, WidthVal * 1.4,
				WidthVal * 1.2 / 2, bazzoka);
		AddChild(Bazouka);
		AddChild(Body);
		Dead = dead;
		State = EnemyState.standing;
		// v1 is the bob direction (1 moves up, 0 moves down), and v2 is the step per frame, for
		// example 0.036 on a 1080-wide screen.
		v1 = 1;
		v2 = Screen.Width / 30000.0;
		
		// Bob the bazooka up and down while standing
		OnUpdateListner(new UpdateListner() {
			
			@Override
			public void Update(Urect Curentobj) {
				// The bazooka rises until its relative top reaches Height()/9, then sinks until a
				// quarter of its own height below that, so it oscillates inside that band only
				// while standing.
				if (State == EnemyState.standing)
					if (v1 == 1) {
						if (Bazouka.getRelativeTop() > Height() / 9)
							Bazouka.setTop(Bazouka.getRelativeTop() - v2);
						else
							v1 = 0;
					} else {
						if (Bazouka.getRelativeTop() < Height() / 9 + Bazouka.Height()/4)
							Bazouka.setTop(Bazouka.getRelativeTop() + v2);
						else
							v1 = 1;
					}
				
			}
		});
	}

	public void Aim() {

		// The miss notification is shown as soon as aiming starts, before any shot is fired.
		ScoreAdapter.ShowNotification(Gl.context
				.getString(R.string.miss));

		// dy is the vertical offset, shifted by Width/15, and dx the horizontal one. If the
		// centres share an x, dy / dx is infinite and the angle becomes ±90 degrees.
		double dy = Bazouka.getCenterY() - PlayerLayout.player.getCenterY()+ Screen.Width /15.0;
		double dx = Bazouka.GetCenterX() - PlayerLayout.player.GetCenterX();
		// Bazouka.v1 holds the target angle in degrees, in the range -90 to 90; for example dy 50
		// and dx -50 give -45.
		Bazouka.v1 = Math.atan(dy / dx) * 180 / Math.PI;
		State = EnemyState.Aiming;
		// The barrel turns down by 0.1 degree per frame until it is at or below the target, so a
		// target at or above the current rotation fires on the first frame.
		Bazouka.OnUpdateListner(new UpdateListner() {

			@Override
			public void Update(Urect Curentobj) {
				Bazouka.setRotate(Bazouka.getRotate() - 0.1);

				if (Bazouka.getRotate() <= Bazouka.v1) {
					// The listener removes itself before snapping to the exact angle and firing,
					// which gives one shot per Aim call.
					Bazouka.removeUpdateListner(this);
					Bazouka.setRotate(Bazouka.v1);
					Shoot();
				}

			}
		});
	}

	public void Shoot() {
		SoundAdapter.PlayShot();
		// This clears the aim angle that Bazouka.v1 held.
		Bazouka.v1 = 0;
		Bazouka.v2 = 0;
		// The shell is a square a third of the player's width, and its top is lifted by half its
		// size so that it is centred on the bazooka's centre line.
		final Uimage boulet = new Uimage(Bazouka.GetCenterX(), Bazouka
				.getCenterY()
				- PlayerLayout.player.Width() / 6, PlayerLayout.player.Width()
				/ 3, PlayerLayout.player.Width() / 3, Media.boulet1);
		PlayerLayout.Holder.AddChild(boulet);

		// The rotation is converted from degrees to radians, and the speed is Screen.Width/600 per
		// frame; at rotation 0 on a 1200-wide screen, v1 is -2 (leftward) and v2 is 0.
		boulet.v1 += -(Screen.Width / 600.0) * Math.cos(-Bazouka.getRotate()
				* 0.01745329252);
		boulet.v2 += (Screen.Width / 600.0)
				* Math.sin(-Bazouka.getRotate()
						* 0.01745329252);
		// speedx is reused as a frame counter for the smoke trail.
		boulet.speedx = 0;

		// Move the shell out of the barrel before it starts flying
		for (int i = 0; i < 60; i++) {
			boulet.setLeft(boulet.getLeft() + boulet.v1);
			boulet.setTop(boulet.getTop() + boulet.v2);				
		}
		
		PlayerLayout.ExplodeIn(boulet.getLeft(), boulet.getTop()- boulet.Height()/3);
		boulet.OnUpdateListner(new UpdateListner() {

			
			@Override
			public void Update(Urect Curentobj) {

				// Gravity acting on the shell is a third of the layout's value.
				boulet.v2 += MainLayout.Gravity / 3;
				boulet.setLeft(boulet.getLeft() + boulet.v1);
				boulet.setTop(boulet.getTop() + boulet.v2);
				// Only the right and bottom edges remove the shell; the floor and collision checks
				// below still run in the same frame.
				if (boulet.getLeft() > Screen.Width
						|| boulet.getTop() > Screen.Height) {
					boulet.Delete();
				} else {

					boulet.speedx++;
					// Leave a fading smoke trail every 30 frames
					if (boulet.speedx % 30 == 0) {

						// Each puff starts at the shell's size and shrinks by speedx on each axis
						// per frame, shifting by half that to stay centred. Its alpha falls by 0.5
						// from 180, and it is deleted once v1 passes 200, which is after 201
						// frames.
						double size = boulet.Width();
						Uimage path1 = new Uimage(boulet.GetCenterX()
								- (size / 2), boulet.getCenterY()
								- (size / 2), size, size, Media.Roketpath1);
						PlayerLayout.Holder.AddChild(path1);
						path1.setAlpha(180);
						path1.speedx = Screen.Width / 30000.0;
						path1.v1 = 0;
						path1.OnUpdateListner(new UpdateListner() {
							@Override
							public void Update(Urect Curentobj) {
								Curentobj
										.setHeight(Curentobj.Height()
												- Curentobj.speedx);
								Curentobj.setWidth(Curentobj.Width()
										- Curentobj.speedx);
								Curentobj.setLeft(Curentobj.getLeft()
										+ (Curentobj.speedx / 2));
								Curentobj.setTop(Curentobj.getTop()
										+ (Curentobj.speedx / 2));
								Curentobj.setAlpha(Curentobj.getAlpha() - 0.5);
								Curentobj.v1++;
								if (Curentobj.v1 > 200) {
									Curentobj.removeUpdateListner(this);
									Curentobj.Delete();
								}

							}
						});
					}
				}

				// Reaching the floor and hitting the player have the same result: two explosions,
				// the shell is removed, and the player dies.
				if (boulet.getBottom() > MainLayout.FloorY) {
					PlayerLayout.ExplodeIn(Curentobj.getLeft(), Curentobj.getTop());
					PlayerLayout.BiggExplodeIn(Curentobj.getLeft(), Curentobj.getBottom());
					Curentobj.Delete();
					PlayerLayout.Die();
				} 
				
				if (Curentobj.isCollide(PlayerLayout.player)) {
					PlayerLayout.ExplodeIn(Curentobj.getLeft(), Curentobj.getTop());
					PlayerLayout.BiggExplodeIn(Curentobj.getLeft(), Curentobj.getBottom());
					Curentobj.Delete();
					PlayerLayout.Die();
				} 
				

			}
		});
	}

	public enum EnemyState {
		standing, Shooting, Aiming, Dead
	}

}
