/*
 * Drives the player side of the game: it builds the player and bazooka from the saved choice,
 * turns screen presses into aiming and firing, and animates the rocket, recoil, head bob and
 * explosion sparks. Everything lives in static fields, and the whole flow is carried by the shared
 * `state` value. A press while standing starts aiming, and letting go fires. The rocket's update
 * listener then reports a hit or a miss to `TowerAndEnemysLayout`. A kill sets the player walking;
 * a miss makes the player stand and the enemy fire back.
 */
package Layout;

import SolreZo.GameAdapter;
import SolreZo.Screen;

import GameObjects.Player;

import Media.Media;

import Shapes.Uimage;
import Shapes.Urect;

import com.gamestudioseven.iranhero.Gl;

import config.config;

import sound.SoundAdapter;

public class PlayerLayout {
	/**
	 * One listener instance that `setupUpdateEvent` creates. `StartAiming` and `Shoot` attach it
	 * to and detach it from the bazooka by reference, so a new instance would stop the old one
	 * from ever being removed.
	 */
	public static Urect.UpdateListner AimingUpdate; 
	public static Urect Holder;
	public static Player player;
	public static Uimage bazzoka;
	public static PlayerState state;
	/**
	 * Moves through Standing → Aiming → shooting → Standing after a miss, or walking after a kill.
	 * waitingtorestart is set by `init` and `SelectPlayer`, and dead is set by `Die`.
	 */
	enum PlayerState {walking,Aiming,shooting,Standing,dead,waitingtorestart}
	public static void init() {
		// Deletes the earlier holder, player and bazooka only when all three exist, so the first
		// call, where they are all null, skips this step.
		if (Holder != null && player != null && bazzoka != null) {
			Holder.Delete();
			player.Delete();
			bazzoka.Delete();
		}
		state = PlayerState.waitingtorestart;
		Holder = Urect.CreateHolder(true);
		if (Gl.test) {
			GeneratePlayers();
		}
		// The saved choice must index into Player.Players, so outside test mode the list has
		// to be filled before init.
		SwitchToSelectedPlayer();
		SetUpClickEvents();
	}
	public static void SwitchToSelectedPlayer()
	{
		SelectPlayer(Player.getSelectedPlayer());
	}
	public static void GeneratePlayers()
	{
		config.GeneratePlayers();
	}
	
	public static Player CreatePlayer(int player_stand,int player_head,int player_step1,int player_step2,int player_dead ,int bazzoka,int roketPic,int CoinsToUnlcok,int myscore,int pid)
	{
		// Keeps the same size as `SelectPlayer`: for Screen.Width 1200, h = 100 and w ≈ 76.9, and
		// the top is FloorY − 100 so the feet rest on the floor.
		double h=Screen.Width/12.0;
		double w=h/1.3;
		Player p=new Player(Screen.Width/10.0, MainLayout.FloorY-h, w, h, player_stand, player_head, player_step1, player_step2, player_dead, bazzoka, roketPic,CoinsToUnlcok,myscore,pid);
		Player.Players.add(p);
		return p;
		
	}
	private static void SetUpClickEvents() {
		// Press and release together make one shot: the press starts aiming only while Standing,
		// and the release fires only while Aiming. Presses in other states do nothing, except in
		// waitingtorestart, where the press hides the front layout.
		GameAdapter.GetMainRect().addOnClickDownListner(new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(Urect curentRect, double X, double Y) {
				if (state == PlayerState.waitingtorestart) {
					FrontLayout.Hide();
				}else
				if (state == PlayerState.Standing) {
					StartAiming();
				}
			}
		});
		GameAdapter.GetMainRect().addOnClickUpListner(new Urect.ClickUpListner() {
			@Override
			public void OnClickUpDo(Urect CurentRect, double X, double Y) {
				if (state == PlayerState.Aiming) {
					Shoot();
				}
			}
		});
		
	}
	//----------Aiminng Bazzoka
	public static void StartAiming() {
		// The bazooka goes back to 0° each time, and the listener is removed before it is added so
		// it is never registered twice.
		SoundAdapter.PlayReload();
		state = PlayerState.Aiming;
		bazzoka.setRotate(0);
		bazzoka.removeUpdateListner(AimingUpdate);
		bazzoka.OnUpdateListner(AimingUpdate);
	}
	// Shoot
	public static void Shoot() {
		SoundAdapter.PlayShot();
		state = PlayerState.shooting;
		bazzoka.removeUpdateListner(AimingUpdate);
		// Setting v1 to 0 sends the bazooka's update state machine (see `setupUpdateEvent`) into
		// its recoil step: it moves back for 50 updates, then forward for 50, then follows the
		// player again.
		bazzoka.v1=0;
		bazzoka.v2=0;
		double w=Screen.Width/10.0;
		double h=w/2;
		Uimage boulet=new Uimage(bazzoka.GetCenterX()-w/2, bazzoka.getCenterY()-h/2-player.Width()/6, w, h, player.Roket);
		Holder.AddChild(boulet);
		// rotation in degrees converted to radians
		boulet.v1+=(Screen.Width/600.0)*Math.cos(-bazzoka.getRotate()*0.01745329252);
		boulet.v2-=(Screen.Width/600.0)*Math.sin(-bazzoka.getRotate()*0.01745329252);
		boulet.speedx=0;
		// Moves the rocket 60 steps ahead at once, so it and the muzzle blast start clear of the
		// barrel.
		for (int i = 0; i < 60; i++) {
			boulet.setLeft(boulet.getLeft()+boulet.v1);
			boulet.setTop(boulet.getTop()+boulet.v2);
		}
		ExplodeIn(boulet.GetCenterX(),boulet.getCenterY()-boulet.Height()/3);
		boulet.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				Curentobj.setLeft(Curentobj.getLeft()+Curentobj.v1);
				Curentobj.setTop(Curentobj.getTop()+Curentobj.v2);
				// A body hit only stops horizontal motion and starts the tower shake. The rocket
				// keeps moving vertically until it hits the enemy or leaves; one fired flat is left
				// with no motion at all, and counts as a miss below.
				if (TowerAndEnemysLayout.Collid(Curentobj)) {
					Curentobj.v1=0;
					TowerAndEnemysLayout.Hited();
				}
				if (TowerAndEnemysLayout.headShot||TowerAndEnemysLayout.ColidWithEnemy(Curentobj)) {
					Curentobj.removeUpdateListner(this);
					Curentobj.Delete();
					ExplodeIn(Curentobj.GetCenterX(), Curentobj.getCenterY());
					TowerAndEnemysLayout.KillEnemy();
				}else
				// Going below the floor, beyond the right edge or above the top, or stopping against
				// the tower, counts as a miss: the player may aim again while the enemy fires back.
				if (Curentobj.getTop()>MainLayout.FloorY||Curentobj.getRelativeLeft()>Screen.Width||Curentobj.getBottom()<0||Curentobj.v1==0&&Curentobj.v2==0) {
					Curentobj.removeUpdateListner(this);
					Curentobj.Delete();
					ExplodeIn(Curentobj.GetCenterX(), Curentobj.getCenterY());
					stand();
					TowerAndEnemysLayout.AimAndShoot();
				}
			}
		});
	}
	//----------Walking
	protected static void walk() {
		state = PlayerState.walking;
		SoundAdapter.playWalk();
		player.Walk();
	}
	/**
	 * Makes 10 sparks, each with a random speed of up to Screen.Width/2000 on each axis and a sign
	 * chosen with about even odds. Every update a spark shrinks by Screen.Width/3000 and loses 0.5
	 * alpha, and it is deleted once its v1 counter passes 200.
	 */
	public static void ExplodeIn(double x,double y)
	{
		for (int i = 0; i < 10; i++) {
			Uimage m=new Uimage(x, y, Screen.Width/25.0, Screen.Width/25.0, Media.GetExplodePart());
			m.speedx=Math.random()*Screen.Width/2000;
			m.speedy=Math.random()*Screen.Width/2000;
			Holder.AddChild(m);
			if (Math.random()*10>5) {
				m.speedx*=-1;
			}
			if (Math.random()*10>5) {
				m.speedy*=-1;
			}
			m.v2=Screen.Width/(double)3000;
			m.OnUpdateListner(new Urect.UpdateListner() {
				@Override
				public void Update(Urect Curentobj) {
					Curentobj.setLeft(Curentobj.getLeft()+Curentobj.speedx);
					Curentobj.setTop(Curentobj.getTop()+Curentobj.speedy);
					Curentobj.setHeight(Curentobj.Height()-Curentobj.v2);
					Curentobj.setWidth(Curentobj.Width()-Curentobj.v2);
					Curentobj.setAlpha(Curentobj.getAlpha()-0.5);
					Curentobj.v1+=1;
					if (Curentobj.v1>200) {
						Curentobj.Delete();
					}
				}
			});
		}
	}
	/**
	 * A bigger form of `ExplodeIn`: larger and faster sparks that fall at three times
	 * `MainLayout.Gravity`, shrink more slowly and last until v1 passes 500.
	 */
	public static void BiggExplodeIn(double x,double y)
	{
		for (int i = 0; i < 10; i++) {
			Uimage m=new Uimage(x, y, Screen.Width/20.0, Screen.Width/20.0, Media.GetExplodePart());
			m.speedx=Math.random()*Screen.Width/1500;
			m.speedy=Math.random()*Screen.Width/1500;
			Holder.AddChild(m);
			if (Math.random()*10>5) {
				m.speedx*=-1;
			}
			if (Math.random()*10>5) {
				m.speedy*=-1;
			}
			m.v2=Screen.Width/(double)7000;
			m.OnUpdateListner(new Urect.UpdateListner() {
				@Override
				public void Update(Urect Curentobj) {
					Curentobj.speedy+=MainLayout.Gravity*3;
					Curentobj.setLeft(Curentobj.getLeft()+Curentobj.speedx);
					Curentobj.setTop(Curentobj.getTop()+Curentobj.speedy);
					Curentobj.setHeight(Curentobj.Height()-Curentobj.v2);
					Curentobj.setWidth(Curentobj.Width()-Curentobj.v2);
					Curentobj.setAlpha(Curentobj.getAlpha()-0.5);
					Curentobj.v1+=1;
					if (Curentobj.v1>500) {
						Curentobj.Delete();
					}
				}
			});
		}
	}
	//----------Stand
	public static void stand() {
		state = PlayerState.Standing;
		player.Stand();
	}
	//-----------Die
	public static void Die()
	{
		// Blows up the player, marks the state as dead, shows the game-over layout and plays the
		// killed sound.
		player.Explode();
		state = PlayerState.dead;
		GameOver_Layout.Show();
		SoundAdapter.PlayKilled();
	}
	//-----------Restart
	public static void Restart()
	{
		// Builds the chosen player again from scratch; `SelectPlayer` clears the holder and resets
		// the state.
		SwitchToSelectedPlayer();
	}
	//-----------Update
	private static void setupUpdateEvent() {
		AimingUpdate=new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				AimingUpdate();
			}
		};
		// The bazooka's v1 is a phase. In phase 0 it moves left by speedx for 50 updates, in phase
		// 1 it moves right for 50, and in phase 2 it stays pinned to the player. It starts in
		// phase 2, and `Shoot` sets phase 0.
		bazzoka.speedx=Screen.Width/(double)2500;
		bazzoka.v1=2;
		bazzoka.v2=0;
		bazzoka.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				if (Curentobj.v1==0) {
					if (Curentobj.v2<50) {
						Curentobj.v2+=1;
						Curentobj.setLeft(Curentobj.getRelativeLeft()-Curentobj.speedx);
					}else{
						Curentobj.v2=0;
						Curentobj.v1=1;
					}
				}else
				if (Curentobj.v1==1) {
					if (Curentobj.v2<50) {
						Curentobj.v2+=1;
						Curentobj.setLeft(Curentobj.getRelativeLeft()+Curentobj.speedx);
					}else{
						Curentobj.v2=0;
						Curentobj.v1=2;
					}
				}else
				{
					bazzoka.setTop(player.getTop()+bazzoka.Height()/8);
					bazzoka.setLeft(player.getLeft()-bazzoka.Width()/2.7);
				}
			}
		});
		//=========== body
		player.v1=1; 					// Stat
		player.v2=Screen.Width/25000.0;	// Speed
		player.OnUpdateListner(new Urect.UpdateListner() {	
			@Override
			public void Update(Urect Curentobj) {
				if (state==PlayerState.Standing) {
					if (player.v1==1) {
						if (player.Head.getRelativeTop()>0) {
							player.Head.setTop(player.Head.getRelativeTop()-player.v2);
						}else{
							player.v1=0;
						}
					}else {
						if (player.Head.getRelativeTop()<player.Height()/10) {
							player.Head.setTop(player.Head.getRelativeTop()+player.v2);
						}else{
							player.v1=1;
						}
					}
				}else{
					player.Head.setTop(0);
				}
			}
		});
	}
	//----------Aminng

	protected static void AimingUpdate()
	{
		// Tilts the bazooka up by 0.1° per update, so going from 0° to the −90° limit takes about
		// 900 updates. Holding the press longer gives a steeper shot.
		if (bazzoka.getRotate()>-90) {
			bazzoka.setRotate(bazzoka.getRotate()-0.1);
		}else {
			bazzoka.setRotate(-90);
		}
	}
	
	//--------Select Player
	public static void SelectPlayer(Player SelectedPlayer) {
		// Clears everything under the holder before the new player and bazooka are added. Both are
		// added again after that, so only the current pair remains.
		Holder.clearChilds();
		state = PlayerState.waitingtorestart;
		double h=Screen.Width/12.0;
		double w=h/1.3;
		// A copy of the chosen entry is made with a fresh Head; the unlock cost passed is 0.
		player = new Player(Screen.Width/10.0, MainLayout.FloorY-h, w, h, SelectedPlayer.Stand, SelectedPlayer.Head.getImage(), SelectedPlayer.Step1, SelectedPlayer.Step2, SelectedPlayer.Dead,SelectedPlayer.Bazzoka,SelectedPlayer.Roket,0,SelectedPlayer.myscore,SelectedPlayer.pid);
		bazzoka = new Uimage(Screen.Width/10.0-w/2.7, MainLayout.FloorY-h, w*3, h/2, player.Bazzoka);
		Holder.DeleteChild(player);
		Holder.AddChild(bazzoka);
		Holder.AddChild(player);
		// The chosen player's myscore sets how many coins a kill pays (see `KillEnemy`).
		TowerAndEnemysLayout.playerscore=SelectedPlayer.myscore;
		setupUpdateEvent();
		config.OnPlayerPlayingNewRound();
	}
}
