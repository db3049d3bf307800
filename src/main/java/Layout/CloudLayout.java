/*
 * Creates five clouds on their own holder and keeps them drifting left by Screen.Width/15000 on
 * each update, whether or not the player is walking; a cloud whose right edge passes x = 0
 * restarts at 1.2 screen widths.
 */
package Layout;

import SolreZo.Screen;

import Media.Media;

import Shapes.Uimage;
import Shapes.Urect;

public class CloudLayout {
    public static Urect Holder ;
    public static double initSpeed ;
    public static void init()
    {
        if(Holder!=null)
            Holder.Delete();
        Holder = Urect.CreateHolder(true);
        // Lifts the whole cloud layer by a tenth of the screen height.
        Holder.setTop(-Screen.Height/10);
        // On a 1500-wide screen this is 0.1 per update, so a cloud takes thousands of updates to
        // cross.
        initSpeed = ((double)Screen.Width/15000);
        CreateCloud(Screen.Width/2,Screen.Height/4);
        CreateCloud(Screen.Width/1.7,Screen.Height/4.5);
        CreateCloud(Screen.Width/5,Screen.Height/4.5);
        CreateCloud(Screen.Width,Screen.Height/5);
        CreateCloud(Screen.Width*1.2,Screen.Height/4);

    }
    public static Uimage CreateCloud( double x , double y)
    {
        Uimage cloud = new Uimage( x,y,Screen.Width/8,Screen.Width/9, Media.Cloud1);
        // A random alpha from 180 up to 250 gives each cloud its own transparency.
        cloud.setAlpha(180+(Math.random()*70));
        // clouds drift left all the time and reappear past the right edge
        cloud.OnUpdateListner(new Urect.UpdateListner() {
            @Override
            public void Update(Urect Curentobj) {
                Curentobj.setLeft(Curentobj.getLeft()- initSpeed);
                if(Curentobj.getRight()<=0)
                    Curentobj.setLeft(Screen.Width*1.2);
            }
        });
        Holder.DeleteChild(cloud);
        Holder.AddChild(cloud);
        return cloud;
    }
}
