/*
 * Builds the start menu: a logo, a row of five buttons, and an info panel kept above the screen.
 * Play calls Hide, which shows the score, fades the logo holder out, slides the button row off to
 * the left and makes the player stand. Show reverses the fade and slide and sets the player state
 * to waitingtorestart. The other buttons open the info panel, open the PlayersList activity,
 * toggle and save the sound setting, or open the app's store page.
 */
package Layout;

import Animations.Deplace;
import Animations.Fade;

import Data.DataColector;
import Data.UShare;

import SolreZo.Screen;

import Media.Media;

import Score.ScoreAdapter;

import Shapes.Uimage;
import Shapes.Urect;

import Transition.Transition_Type;

import android.content.Intent;

import com.gamestudioseven.iranhero.MainActivity;
import com.gamestudioseven.iranhero.PlayersList;

import sound.SoundAdapter;
import sound.SoundManager;

public class FrontLayout {
    public static Urect Holder, btnsHolder,InfoHolder;
    public static Uimage Logo, info, play, Roket, Sound, Info, Rate;

    public static void init() {
        // Old holders are deleted only when all three exist from an earlier call.
        if (Holder != null && btnsHolder != null&& InfoHolder!=null) {
            Holder.Delete();
            btnsHolder.Delete();
            InfoHolder.Delete();
        }
        // Five sevenths of the screen; on a 1400-wide screen lw is 1000, so the logo is 1200 wide
        // and starts at x = 125.
        double lw = (Screen.Width / 7) * 5;
        Holder = Urect.CreateHolder(true);
        InfoHolder = Urect.CreateHolder(true);
        // A bottom at -Screen.Height keeps the panel above the visible area until the Info button
        // moves it to 0,0.
        InfoHolder.setBottom(-Screen.Height);
        Urect bg = Urect.CreateHolder(false);
        InfoHolder.DeleteChild(bg);
        InfoHolder.AddChild(bg);
        double h = Media.GetHeightOfImg(Screen.Width,Media.Info);
        info = new Uimage(0,(Screen.Height-h)/2,Screen.Width,h,Media.Info);
        InfoHolder.DeleteChild(info);
        InfoHolder.AddChild(info);
        // tapping the info panel slides it back out of the screen
        InfoHolder.addOnClickDownListner(new Urect.ClickDownListner() {
            @Override
            public void OnClickDownDo(Urect curentRect, double X, double Y) {
                // Moves the panel up to -1.5 screen heights with a duration of 300.
                new Deplace(InfoHolder,0,-Screen.Height*1.5,300, Transition_Type.Special4,0);
            }
        });


        // The button row sits Width/9 below the floor line and is Width/6 tall; each button's y is
        // relative to its top.
        btnsHolder = new Urect(0, MainLayout.FloorY + (Screen.Width / 9), Screen.Width, Screen.Width / 6);
        Logo = new Uimage(lw / 8, Screen.Height / 7, lw * 1.2, Media.GetHeightOfImg(1.2 * lw, Media.Frontlogo), Media.Frontlogo);
        Holder.DeleteChild(Logo);
        Holder.DeleteChild(btnsHolder);
        Holder.AddChild(Logo);
        Holder.AddChild(btnsHolder);
        // On a 1300-wide screen, w is 200 and space is about 33, so Info starts at 33 and Rate at
        // 267, Roket ends 33 from the right edge, and Sound sits one button and gap to its left;
        // play is 1.3 times larger, centred and raised by one gap.
        double w = Screen.Width / 6.5, space = w / 6;
        Info = new Uimage(space, 0, w, w, Media.InfoBtn);
        Rate = new Uimage(space * 2 + w, 0, w, w, Media.RateBtn);
        Roket = new Uimage(Screen.Width - w - space, 0, w, w, Media.BazzokaBtn);
        Sound = new Uimage(Screen.Width - 2 * w - 2 * space, 0, w, w, Media.SoundBtn);
        play = new Uimage((Screen.Width / 2) - (w * 1.3) / 2, -space, w * 1.3, w * 1.3, Media.playBtn);
        btnsHolder.DeleteChild(Info);
        btnsHolder.DeleteChild(Roket);
        btnsHolder.DeleteChild(play);
        btnsHolder.DeleteChild(Sound);
        btnsHolder.DeleteChild(Rate);
        btnsHolder.AddChild(Info);
        btnsHolder.AddChild(Roket);
        btnsHolder.AddChild(play);
        btnsHolder.AddChild(Sound);
        btnsHolder.AddChild(Rate);
        Info.addOnClickDownListner(new Urect.ClickDownListner() {
            @Override
            public void OnClickDownDo(Urect curentRect, double X, double Y) {
                new Deplace(InfoHolder,0,0,350,Transition_Type.easeOutbounce,0);

            }
        });
        // These add separate down and up listeners to the same buttons that get action listeners
        // here.
        AddClickEffect(Info);
        AddClickEffect(Roket);
        AddClickEffect(play);
        AddClickEffect(Sound);
        AddClickEffect(Rate);
        Roket.addOnClickDownListner(new Urect.ClickDownListner() {
            @Override
            public void OnClickDownDo(Urect curentRect, double X, double Y) {
                final Intent intt = new Intent(MainActivity.main, PlayersList.class);
                MainActivity.main.startActivity(intt);
            }
        });
        play.addOnClickDownListner(new Urect.ClickDownListner() {
            @Override
            public void OnClickDownDo(Urect curentRect, double X, double Y) {
                Hide();
            }
        });


        SoundManager.LoadState();
        if(SoundManager.IsActive)
            Sound.setImage(Media.SoundBtn);
        else
            Sound.setImage(Media.NoSound);
        Sound.addOnClickDownListner(new Urect.ClickDownListner() {
            @Override
            public void OnClickDownDo(Urect curentRect, double X, double Y) {
                // Flips the flag and the button image together, then saves the setting for the
                // next LoadState.
                if(SoundManager.IsActive) {
                    SoundManager.IsActive = false;
                    Sound.setImage(Media.NoSound);
                }
                else {
                    SoundManager.IsActive = true;
                    Sound.setImage(Media.SoundBtn);
                }
                SoundManager.SaveState();
            }
        });

        Rate.addOnClickDownListner(new Urect.ClickDownListner() {
            @Override
            public void OnClickDownDo(Urect curentRect, double X, double Y) {
                UShare.OpenAppFromStore(MainActivity.main, DataColector.GetPackageName(MainActivity.main));
            }
        });

    }

    public static void AddClickEffect(Urect urect) {
        urect.addOnClickDownListner(new Urect.ClickDownListner() {
            @Override
            public void OnClickDownDo(Urect curentRect, double X, double Y) {
                // Dims the pressed button to alpha 140 and plays a click; on release it fades from
                // its current alpha back to 255 with a duration of 200.
                curentRect.setAlpha(140);
                SoundAdapter.PlayClick();
            }
        });
        urect.addOnClickUpListner(new Urect.ClickUpListner() {
            @Override
            public void OnClickUpDo(Urect CurentRect, double X, double Y) {
                new Fade(CurentRect, CurentRect.getAlpha(), 255, 200, Transition_Type.Special4);
            }
        });
    }

    public static void Hide() {
        ScoreAdapter.Show();
        // Fades from the current alpha, so the logo does not jump if an earlier fade is still
        // running.
        new Fade(Holder, Holder.getAlpha(), 0, 350, Transition_Type.Special4);
        // Slides the button row to x = -Screen.Width, off the left edge, while keeping its
        // vertical position.
        new Deplace(btnsHolder, -Screen.Width, btnsHolder.getTop(), 400, Transition_Type.Special4, 0);
        PlayerLayout.stand();
    }

    public static void Show() {
        // Setting this state stops the background, wall and floor images from scrolling, since
        // their listeners move them only in the walking state.
        PlayerLayout.state = PlayerLayout.PlayerState.waitingtorestart;
        new Fade(Holder, Holder.getAlpha(), 255, 350, Transition_Type.Special4);
        new Deplace(btnsHolder, 0, btnsHolder.getTop(), 400, Transition_Type.Special4, 0);
    }
}
