/*
 * Builds the ground: two floor strips side by side at FloorY above a backdrop image, all on one
 * holder that is replaced on each init. While the player walks, each strip moves by the full
 * WalkSpeed per update. A strip whose right edge reaches x = 0 is placed after the other, so the
 * pair tiles the floor endlessly.
 */
package Layout;

import SolreZo.Screen;

import Media.Media;

import Shapes.Uimage;
import Shapes.Urect;

public class FloorLayout {
    public static Urect Holder;
    public static Uimage Floor1,Floor2,FloorBg;
    public static void init() {
        if(Holder!=null)
            Holder.Delete();
        Holder = Urect.CreateHolder(true);
        // Each strip is one screen wide and Width/12 tall; Floor2 starts where Floor1 ends.
        Floor1 = new Uimage(0, MainLayout.FloorY,Screen.Width,Screen.Width/12,Media.Floor);
        Floor2 = new Uimage(Screen.Width, MainLayout.FloorY,Screen.Width,Screen.Width/12,Media.Floor);
        // The backdrop fills half a screen height directly below the strip.
        FloorBg = new Uimage(0,Floor1.getBottom(),Screen.Width,Screen.Height/2,Media.FloorBg);
        Floor1.OnUpdateListner(new Urect.UpdateListner() {
            @Override
            public void Update(Urect Curentobj) {
                if(PlayerLayout.state== PlayerLayout.PlayerState.walking) {
                    // This full speed is the base that the city (a ninth) and the walls (a
                    // quarter) scale down from.
                    Curentobj.setLeft(Curentobj.getLeft()+ MainLayout.WalkSpeed);
                    if(Curentobj.getRight()<=0)
                        Curentobj.setLeft(Floor2.getRight()+MainLayout.WalkSpeed);
                }
            }
        });
        Floor2.OnUpdateListner(new Urect.UpdateListner() {
            @Override
            public void Update(Urect Curentobj) {
                if(PlayerLayout.state== PlayerLayout.PlayerState.walking) {
                    Curentobj.setLeft(Curentobj.getLeft() + MainLayout.WalkSpeed);
                    if (Curentobj.getRight() <= 0)
                        Curentobj.setLeft(Floor1.getRight() + MainLayout.WalkSpeed);
                }
            }
        });
        Holder.DeleteChild(FloorBg);
        Holder.DeleteChild(Floor1);
        Holder.DeleteChild(Floor2);
        Holder.AddChild(FloorBg);
        Holder.AddChild(Floor1);
        Holder.AddChild(Floor2);
    }
}
