/*
 * Runs the opponent side: a tower placed at random with an enemy on top, hit tests for the
 * player's rocket, a shake when the tower is hit, and the kill sequence. All of it is held in
 * static fields. `PlayerLayout` calls `Collid`, `ColidWithEnemy`, `Hited`, `KillEnemy` and
 * `AimAndShoot`, and reads `headShot`. After a kill the tower scrolls out to the left, and
 * `GenerateNewTower` slides a new one in from the right edge, which makes the player stand when it
 * arrives.
 */
package Layout;

import Animations.Fade;

import SolreZo.Screen;

import GameObjects.Enemy;

import Media.Media;

import Score.ScoreAdapter;

import Shapes.Uimage;
import Shapes.Urect;

import Transition.Transition_Type;

import android.graphics.Bitmap;

import java.util.Random;

public class TowerAndEnemysLayout {
	public static Urect Holder;
	public static int playerscore=1;
	public static Bitmap bitenemy,bitenemydeead,bitmaptower;
	public static Uimage Tower;
	public static Enemy enemy;
	/**
	 * Set by `ColidWithEnemy` when the rocket reaches the enemy high enough up. `PlayerLayout`
	 * treats it as a kill, and `KillEnemy` doubles the coins for it and clears it.
	 */
	public static boolean headShot=false;
	public static int Number;
	public static void init(int number) {
		Number = number;
		if (Holder!=null) {
			Holder.Delete();
		}
		// Numbers 1–4 each pick a tower bitmap, and the enemy art is shared by 1–2 and by 3–4. Any
		// other number keeps the bitmaps from the earlier call.
		if (Number==1) {
			bitmaptower=Media.Tower1;
		}else
		if (Number==2) {
			bitmaptower=Media.Tower2;
		}else
		if (Number==3) {
			bitmaptower=Media.Tower3;
		}else
		if (Number==4) {
			bitmaptower=Media.Tower4;
		}
		if (Number==1||Number==2) {
			bitenemy=Media.enimy1;
			bitenemydeead=Media.enemy1deead;
		}else
		if (Number==3||Number==4) {
			bitenemy=Media.enimy2;
			bitenemydeead=Media.enemy2deead;
		}
		Holder = Urect.CreateHolder(true);
		Random randy=new Random();
		// nextInt(40) gives 0–39, so the tower's left edge lands between 0.50 and 0.89 of the
		// screen width.
		double positionrandy=(randy.nextInt(40)+50)/(double)100;
		Tower = new Uimage(Screen.Width*positionrandy, (MainLayout.FloorY-Screen.Width/10.0 )-(Math.random()*Screen.Width/1.7), Screen.Width/10.0, Screen.Width*1.3, bitmaptower);
		// An enemy Screen.Width/15 wide, offset by Tower.Width/2 − Screen.Width/30, sits centred
		// on the tower, and −Screen.Width/12 places it above the tower's top edge.
		enemy = new Enemy(Tower.Width()/2-Screen.Width/30.0, -Screen.Width/12.0, Screen.Width/15.0, Screen.Width/10.0, bitenemy, Media.boulet1,Media.enimybazooka1,bitenemydeead);
		Holder.AddChild(Tower);
		Tower.AddChild(enemy);
		Tower.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				if (Curentobj.v1<2) {
					UpdatHit();
				}
			}
		});
	}
	public static void GenerateNewTower() {
		Random randy=new Random();
		double positionrandy=(randy.nextInt(40)+50)/(double)100;
		Tower = new Uimage(Screen.Width, (MainLayout.FloorY-Screen.Width/10.0 )-(Math.random()*Screen.Width/1.7), Screen.Width/10.0, Screen.Width*1.3, bitmaptower);
		enemy = new Enemy(Tower.Width()/2-Screen.Width/30.0, -Screen.Width/12.0, Screen.Width/15.0, Screen.Width/10.0, bitenemy, Media.boulet1,Media.enimybazooka1,bitenemydeead);
		Holder.AddChild(Tower);
		Tower.AddChild(enemy);
		// v1 first holds the slide-in target x. That value is far above 2, so the shake listener
		// below stays idle until `Hited` sets v1 back to 0.
		Tower.v1=positionrandy*Screen.Width;
		Tower.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				Curentobj.setLeft(Curentobj.getLeft()+MainLayout.WalkSpeed);
				if (Curentobj.getLeft()<=Curentobj.v1) {
					Curentobj.removeUpdateListner(this);
					PlayerLayout.stand();
				}
			}
		});
		Tower.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				if (Curentobj.v1<2) {
					UpdatHit();
				}
			}
		});
	}
	/**
	 * Shake state machine: in phase 0 it moves right by speedx for 70 updates, in phase 1 it moves
	 * left for 70, and in phase 2 it stops. The net shift is zero; for width 6000, speedx = 1, so
	 * the tower swings 70 px.
	 */
	protected static void UpdatHit() {
		if (Tower.v1==0) {
			if (Tower.v2<70) {
				Tower.v2++;
				Tower.setLeft(Tower.getLeft()+Tower.speedx);
			}else{
				Tower.v2=0;
				Tower.v1=1;
			}
		}else
		if (Tower.v1==1) {
			if (Tower.v2<70) {
				Tower.v2++;
				Tower.setLeft(Tower.getLeft()-Tower.speedx);
			}else{
				Tower.v2=0;
				Tower.v1=2;
			}
		}
	}
	public static boolean Collid(Urect rect) 
	{
		// True when the rect overlaps the tower across its width and vertically below Tower.top +
		// Tower.Width/2. The band just under the tower's top is left to `ColidWithEnemy`.
		if (           ((rect.getLeft()>Tower.getLeft()&& rect.getLeft()<=Tower.getRight())
					  ||(rect.getRight()>Tower.getLeft()&& rect.getRight()<Tower.getRight()))
				&&
					 ((rect.getTop()>Tower.getTop()+Tower.Width()/2
					  &&rect.getTop()<=Tower.getBottom())
					||(rect.getBottom()>Tower.getTop()+Tower.Width()/2
							&&rect.getBottom()<Tower.getBottom()))
				)
			return true;
		else 
			return false;
	}
	public static void Hited() 
	{
		Tower.v1=0;
		Tower.speedx=Screen.Width/6000.0;
		Tower.v2=0;
	}
	public static boolean ColidWithEnemy(Urect rect) 
	{
		// The vertical band starts Tower.Width/1.6 above the tower's top and ends at the enemy's
		// bottom. When the rect's top is above Tower.top − Tower.Width/2, the hit counts as a head
		// shot.
		if (           ((rect.getLeft()>Tower.getLeft()&& rect.getLeft()<=Tower.getRight())
					  ||(rect.getRight()>Tower.getLeft()&& rect.getRight()<Tower.getRight()))
				&&
					 ((rect.getTop()>Tower.getTop()-Tower.Width()/1.6
					  &&rect.getTop()<=enemy.getBottom())
					||(rect.getBottom()>Tower.getTop()-Tower.Width()/1.6
							&&rect.getBottom()<enemy.getBottom()))
				)
		{
			if (rect.getTop()<Tower.getTop()-Tower.Width()/2) {
				headShot = true;
				enemy.Body.setImage(enemy.Dead);
				final Uimage coin=new Uimage(enemy.getLeft(), enemy.getTop(), enemy.Width()/1.4, enemy.Width()/1.4, Media.coin);
				// The coin starts moving up and to the left, falls under four times gravity, and
				// bounces at the floor with 70% of its speed. It starts fading after 300 updates
				// and is deleted at 1200.
				coin.speedy=-(Screen.Width/(double)1400);
				coin.speedx=-(Screen.Width/(double)1000);
				coin.v1=0;
				Holder.AddChild(coin);
				coin.OnUpdateListner(new Urect.UpdateListner() {
					
					@Override
					public void Update(Urect Curentobj) {
						if (Curentobj.v1>=300) {
							Curentobj.setAlpha(Curentobj.getAlpha()-0.4);
						}
						Curentobj.setTop(Curentobj.getRelativeTop()+Curentobj.speedy);
						Curentobj.setLeft(Curentobj.getRelativeLeft()+Curentobj.speedx);
						Curentobj.v1++;
						Curentobj.speedy+=MainLayout.Gravity*4;
						if (Curentobj.getBottom()>=MainLayout.FloorY&&Curentobj.speedy>0) {
							Curentobj.speedy*=-0.7;
						}
						if (Curentobj.v1>=1200) {
							Curentobj.removeUpdateListner(this);
							Curentobj.Delete();
						}
					}
				});
			}
			return true;
		}else 
			return false;
	}
	public static void AimAndShoot()
	{
		enemy.Aim();
	}
	public static void KillEnemy() {
		// Every kill adds 1 to the score. A plain kill pays playerscore coins, and a head shot
		// pays twice that, each with its own notification text.
		if (headShot==false) {
			ScoreAdapter.AddScore(1);
			ScoreAdapter.AddCoins(playerscore);
			ScoreAdapter.ShowNotification("+"+playerscore+"\u0627\u0645\u062a\u06cc\u0627\u0632");
		}else{
			ScoreAdapter.AddScore(1);
			ScoreAdapter.AddCoins(playerscore*2);
			ScoreAdapter.ShowNotification("+"+(playerscore*2)+"\u0636\u0631\u0628\u0647 \u0628\u0647 \u0633\u0631");
		}
		headShot=false;
		enemy.State=Enemy.EnemyState.Dead;
		enemy.speedx=Screen.Width/(double)2000;
		enemy.speedy=-Screen.Width/(double)2000;
		enemy.speedr=1;
		enemy.Bazouka.speedx=-Screen.Width/(double)4000;
		enemy.Bazouka.speedy=-Screen.Width/(double)1900;
		enemy.Bazouka.speedr=-0.65;
		PlayerLayout.walk();
		new Fade(enemy, 255, 0, 1000, Transition_Type.Special4, 100);
		enemy.OnUpdateListner(new Urect.UpdateListner() {	
			@Override
			public void Update(Urect Curentobj) {
				final Enemy e=(Enemy)Curentobj;
				e.speedy+=MainLayout.Gravity;
				e.Body.setLeft(e.Body.getRelativeLeft()+e.speedx);
				e.Body.setTop(e.Body.getRelativeTop()+e.speedy);
				e.Body.setRotate(e.Body.getRotate()+e.speedr);
				e.Bazouka.speedy+=MainLayout.Gravity;
				e.Bazouka.setLeft(e.Bazouka.getRelativeLeft()+e.Bazouka.speedx);
				e.Bazouka.setTop(e.Bazouka.getRelativeTop()+e.Bazouka.speedy);
				e.Bazouka.setRotate(e.Bazouka.getRotate()+e.Bazouka.speedr);
				// The enemy is removed once it falls below the floor, leaves past the right edge
				// or has faded out.
				if (e.getTop()>MainLayout.FloorY||e.getLeft()>Screen.Width||e.getAlpha()<=0) {
					e.removeUpdateListner(this);
					e.Delete();
				}
			}
		});
		Tower.speedx=-(Screen.Width/(double)700);
		Tower.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				// The dead tower scrolls by WalkSpeed while the player walks. Once its right edge
				// reaches 0 it is deleted, and the next tower is built.
				Curentobj.setLeft(Curentobj.getLeft()+MainLayout.WalkSpeed);
				if (Curentobj.getRight()<=0) {
					Curentobj.Delete();
					GenerateNewTower();
				}
			}
		});
	}
}
