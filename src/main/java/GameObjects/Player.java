/*
 * A selectable hero that plays a walk cycle, shows a head image, and breaks into bouncing debris
 * when it dies. It also carries the shop logic for choosing a hero. The static Players list,
 * together with a saved index, decides which hero is selected. Each hero is unlocked either from a
 * saved flag or by spending coins, and that state is stored under "player" plus pid. SetupView
 * binds a list item so that tapping it buys the hero if needed, plays an animation and selects it.
 * The debris motion is a single static listener whose per-object state lives in each object's
 * speed and v fields.
 */
package GameObjects;

import Data.UserDataAdapter;

import SolreZo.Screen;

import Layout.MainLayout;
import Layout.PlayerLayout;

import Resource.Resources;

import Score.ScoreAdapter;

import Shapes.Uimage;
import Shapes.Urect;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gamestudioseven.iranhero.Gl;
import com.gamestudioseven.iranhero.KharidActivity;
import com.gamestudioseven.iranhero.MainActivity;
import com.gamestudioseven.iranhero.PlayersList;
import com.gamestudioseven.iranhero.R;
import com.gamestudioseven.iranhero.WaitLayout;

import java.util.ArrayList;
import java.util.List;

public class Player extends Uimage {

	/**
	 * The constructor's Price argument overwrites this default.
	 */
	public int CoinsRequired = 20;
	public boolean Unlocked = false;

	public Bitmap Roket,Bazzoka, Step1, Step2;
	public Bitmap Stand;
	public int myscore, pid;
	public static Intent intent;
	public static AlertDialog.Builder builder;
	public Bitmap Dead;

	/**
	 * The listener is kept in a field so that Stand removes the same instance that Walk added.
	 */
	Urect.UpdateListner walk;

	public Uimage Head;

	public Player(double Xpos, double Ypos, double WidthVal, double HeightVal,
			int BodyImage, int Head, int step1, int step2, int dead, int Bazzoka,int Roket,
			int inPrice, int inmyscore, int inpid) {
		// The arguments are passed in the same order to the Bitmap constructor once each resource
		// id has been turned into a bitmap.
		this(Xpos, Ypos, WidthVal, HeightVal,
				Resources.CreateBitmap(BodyImage), Resources
				.CreateBitmap(Head), Resources
				.CreateBitmap(step1), Resources
				.CreateBitmap(step2), Resources
				.CreateBitmap(dead),Resources
				.CreateBitmap(Bazzoka),Resources
				.CreateBitmap(Roket),
				inPrice, inmyscore, inpid);
	}

	public Player(double Xpos, double Ypos, double WidthVal, double HeightVal,
			Bitmap BodyImage, Bitmap Head, Bitmap step1, Bitmap step2,
			Bitmap dead, Bitmap Bazzoka,Bitmap Roket,int Price, int inmyscore, int inpid) {
		super(Xpos, Ypos, WidthVal, HeightVal, BodyImage);
		
		this.Roket=Roket;
		this.CoinsRequired = Price;
		this.myscore = inmyscore;
		this.pid = inpid;
		this.Step1 = step1;
		this.Stand = BodyImage;
		this.Bazzoka = Bazzoka;
		this.Step2 = step2;
		// The head is 10% larger than the body and is anchored at the body's origin.
		this.Head = new Uimage(0, 0, WidthVal * 1.1, HeightVal * 1.1, Head);
		this.AddChild(this.Head);
		this.Dead = dead;
		// This makes sure the shared debris listener exists before Explode attaches it.
		CreateExplodeUpdate();
		// Alternate between the two step images every 100 frames
		walk = new UpdateListner() {

			@Override
			public void Update(Urect Curentobj) {
				// v3 is the phase and v4 counts frames. After 101 updates the phase ends: phase 0
				// ends by showing Step1 and phase 1 ends by showing Step2.
				if (Curentobj.v3 == 0) {
					if (Curentobj.v4 < 100) {
						Curentobj.v4++;
					} else {
						Curentobj.v3 = 1;
						Curentobj.v4 = 0;
						Player.this.image = Step1;
					}

				} else {
					if (Curentobj.v4 < 100) {
						Curentobj.v4++;
					} else {
						Curentobj.v3 = 0;
						Curentobj.v4 = 0;
						Player.this.image = Step2;
					}
				}

			}
		};
	}

	public static List<Player> Players = new ArrayList<Player>();

	public View view;

	public static int SelectedIndex = 0;

	public static Player getSelectedPlayer() {
		// A saved index outside the list falls back to 0, so Players must hold at least one entry
		// before this is called.
		SelectedIndex = UserDataAdapter.LoadPref("Selectesdqslkjdh",
				MainActivity.main);
		if (SelectedIndex < 0 || SelectedIndex >= Players.size()) {
			SelectedIndex = 0;
		}
		return Players.get(SelectedIndex);
	}

	public int Price;
	public ProgressBar progressBar;

	public void CheckIfAlreadyUnlocked() {
		// Any nonzero saved flag unlocks the hero without charging coins.
		if (UserDataAdapter.LoadPref("player" + pid, MainActivity.main) != 0) {
			Unlock(false);
		}
	}

	public void Walk() {
		OnUpdateListner(walk);
	}

	public void Stand() {
		// Only the listener is removed and v3/v4 are kept, so the next Walk resumes partway
		// through the cycle.
		removeUpdateListner(walk);
		image=Stand;
	}
	
	public void Explode() {
		// Explode stops the bazooka's listeners, drops the head and shows the dead image. It then
		// throws the body left and up with a random spin in (-1, 0]; on a 1200-wide screen that is
		// speedx -4 and speedy -1.5. v1 is reset because the debris listener counts frames in it.
		PlayerLayout.bazzoka.ClearUpdate();
		Head.Delete();
		image = Dead;
		v1 = 0.0;
		speedx = -Screen.Width / 300.0;
		speedy = -Screen.Width / 800.0;
		speedr = -Math.random() * 100 / 100.0;
		this.OnUpdateListner(ExplodeUpdate);
		
		Uimage i=PlayerLayout.bazzoka;
		i.v1=0;
		// The bazooka is thrown more slowly, at -Width/2000 on each axis, with a spin in [0, 1.5).
		i.speedx = -Screen.Width / 2000.0;
		i.speedy = -Screen.Width / 2000.0;
		i.speedr = Math.random() * 150 / 100;
		i.OnUpdateListner(ExplodeUpdate);

	}

	public static void CreateExplodeUpdate() {
		// The listener is created once and shared by every player and the bazooka, so it keeps no
		// state of its own.
		if (ExplodeUpdate == null) {
			// Flying debris: bounces off the left edge and the floor, explodes after 600 frames
			ExplodeUpdate = new UpdateListner() {

				@Override
				public void Update(Urect Curentobj) {

					Curentobj.setLeft(Curentobj.getLeft()+Curentobj.speedx);
					Curentobj.setTop(Curentobj.getTop()+Curentobj.speedy);
					Curentobj.setRotate(Curentobj.getRotate()+Curentobj.speedr);

					Curentobj.speedy+=MainLayout.Gravity*1.4;
					// A debris piece bounces off the left edge only while it is moving left, and
					// it then gets a new random spin.
					if(0>Curentobj.getLeft())
					{
						if(Curentobj.speedx<0)
							{
								Curentobj.speedx=-Curentobj.speedx;
								Curentobj.speedr=Math.random() * 150 / 100;
							}
					}
					if(Curentobj.getBottom()>MainLayout.FloorY)
					{
						if(Curentobj.speedy>0)
							{
								// A floor bounce keeps 80% of the speed; for example a speedy of 5
								// becomes -4.
								Curentobj.speedy=-Curentobj.speedy*0.8;
							}
					}
					Curentobj.v1++;
					// The equality test makes the final explosion happen once, on the 600th
					// update.
					if(Curentobj.v1==600)
					{
						PlayerLayout.ExplodeIn(Curentobj.getLeft(), Curentobj.getTop());
						Curentobj.Delete();

					}
					
				}
			};
		}
	}

	public static Urect.UpdateListner ExplodeUpdate;

	public void SetupView(View v) {

		// Detach this view from any other player that was using it
		for (int i = 0; i < Players.size(); i++) {
			// The loop clears this view from every player, this one included, so a recycled list
			// view ends up bound to a single player.
			if (Players.get(i).view == v || v.equals(Players.get(i).view)) {
				Players.get(i).view = null;
			}
		}
		this.view = v;
		LinearLayout priceHolder = v
				.findViewById(R.id.price_holder);
		if (Unlocked) {
			priceHolder.setVisibility(View.INVISIBLE);
		} else {
			priceHolder.setVisibility(View.VISIBLE);
			TextView p = v.findViewById(R.id.price);
			p.setText(CoinsRequired + "");
			// The price text size scales with the screen width, for example 60 on a 1080-wide
			// screen.
			p.setTextSize((float) (Screen.Width / 18.0));
		}
		ImageButton img = v.findViewById(R.id.Player_head_view);
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Unlocked) {
					AnimateAndSelect(v);
				} else {
					if (Unlock(true)) {
						AnimateAndSelect(v);
					}
				}

			}
		});
	}

	public boolean Unlock(boolean forCandys) {
		// Unlock(false) always succeeds. Unlock(true) costs CoinsRequired; for example 50 coins
		// and a price of 20 leave 30, which is saved. With too few coins it shows a dialog that
		// leads to the purchase activity, and the player stays locked.
		if (!forCandys) {
			Unlocked = true;
		} else {

			if (ScoreAdapter.CoinsValue >= CoinsRequired) {
				Unlocked = true;
				ScoreAdapter.CoinsValue -= CoinsRequired;
				ScoreAdapter.UpdateLabels();
				ScoreAdapter.SaveData();
			} else {
				builder = new AlertDialog.Builder(PlayersList.actv);
				builder.setTitle("خرید سکه")
						.setMessage(Gl.context.getString(R.string.alertDialogRevive))
						.setPositiveButton(Gl.context.getString(R.string.ok),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										Intent i = new Intent(
												PlayersList.actv,
												KharidActivity.class);
										MainActivity.main.startActivity(i);
									}
								})
						.setNegativeButton(Gl.context.getString(R.string.cancel),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								})
						.setIcon(android.R.drawable.ic_dialog_alert).show();
			}
		}
		// The price badge is hidden only if a view is bound and the player ended up unlocked.
		if (view != null) {
			LinearLayout priceHolder = view
					.findViewById(R.id.price_holder);
			if (Unlocked) {
				if (priceHolder != null) {
					priceHolder.setVisibility(View.INVISIBLE);
				}
			}
		}
		// The result is saved either way, so a failed purchase writes "0" over the stored flag.
		if (Unlocked) {
			UserDataAdapter.SavePref("player" + pid, "1",
					MainActivity.main);
		}else {
			UserDataAdapter.SavePref("player" + pid, "0",
					MainActivity.main);
		}
		return Unlocked;
	}

	public void AnimateAndSelect(final View v) {

		// The wait screen opens when the click animation starts. When the animation ends, the hero
		// is saved as selected, the list is closed, the game restarts and the wait activity
		// finishes. WaitLayout.waitActivity must already be set by then.
		Animation a = AnimationUtils.loadAnimation(PlayersList.actv,
				R.anim.click_anim);
		a.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				intent = new Intent(
						PlayersList.actv,
						WaitLayout.class);
				MainActivity.main.startActivity(intent);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				select();
				PlayersList.Close();
				PlayerLayout.Restart();

				WaitLayout.waitActivity.finish();

			}
		});
		v.startAnimation(a);

	}

	public void select() {
		// indexOf returns -1 for a player that is not in the list; -1 is then saved while
		// SelectedIndex becomes 0, and getSelectedPlayer also maps it to 0.
		UserDataAdapter.SavePref("Selectesdqslkjdh", Players
				.indexOf(this)
				+ "", MainActivity.main);
		SelectedIndex = Players.indexOf(this);
		SelectedIndex = SelectedIndex < 0 ? 0 : SelectedIndex;
	}
}
