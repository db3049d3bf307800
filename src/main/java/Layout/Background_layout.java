/*
 * Builds the background for one of four city themes and scrolls its images while the player walks.
 * init puts a sky, a sun and two side-by-side copies of a city image on one holder, then creates
 * the clouds and a strip of wall images near the floor. Each scrolling pair moves by a fixed
 * fraction of MainLayout.WalkSpeed per update: a ninth for the city and a quarter for the walls.
 * When one image's right edge reaches x = 0, it moves to sit after its partner, so each pair tiles
 * the screen endlessly.
 */
package Layout;

import SolreZo.Screen;

import Media.Media;

import Shapes.Uimage;
import Shapes.Urect;

import android.graphics.Color;

//this class contains the background scenery: sky, sun, city and walls
public class Background_layout {
    /**
     * The two images in each pair read each other's right edge when they wrap.
     */
    public static Uimage FirstWall1,FirstWall2,City1,City2,sky,Sun;
    public static Urect backgroundUrect;
    public static void init(int number) {
        // Deletes the holder from an earlier call so the scenery is not built twice.
        if (backgroundUrect != null)
            backgroundUrect.Delete();
        if (number == 1) {
            // Each city copy is one and a half screens wide; on a 1080-wide screen both are 1620
            // wide, City2 starts at 1620, and both stand on FloorY with a height derived from that
            // width.
            double w = Screen.Width * 1.5;
            double h = Media.GetHeightOfImg(w, Media.City1);
            City1 = new Uimage(0, MainLayout.FloorY - h, w, h, Media.City1);
            City2 = new Uimage(City1.getRight(), MainLayout.FloorY - h, w, h, Media.City1);
            sky = new Uimage(0, 0, Screen.Width, MainLayout.FloorY, Media.sky1);
        } else if (number == 2) {
            double w = Screen.Width * 1.5;
            double h = Media.GetHeightOfImg(w, Media.City2);
            City1 = new Uimage(0, MainLayout.FloorY - h, w, h, Media.City2);
            City2 = new Uimage(City1.getRight(), MainLayout.FloorY - h, w, h, Media.City2);
            sky = new Uimage(0, 0, Screen.Width, MainLayout.FloorY, Media.sky2);
        } else if (number == 3) {
            double w = Screen.Width * 1.5;
            double h = Media.GetHeightOfImg(w, Media.City3);
            City1 = new Uimage(0, MainLayout.FloorY - h, w, h, Media.City3);
            City2 = new Uimage(City1.getRight(), MainLayout.FloorY - h, w, h, Media.City3);
            sky = new Uimage(0, 0, Screen.Width, MainLayout.FloorY, Media.sky3);
        } else if (number == 4) {
            double w = Screen.Width * 1.5;
            double h = Media.GetHeightOfImg(w, Media.City4);
            City1 = new Uimage(0, MainLayout.FloorY - h, w, h, Media.City4);
            City2 = new Uimage(City1.getRight(), MainLayout.FloorY - h, w, h, Media.City4);
            sky = new Uimage(0, 0, Screen.Width, MainLayout.FloorY, Media.sky4);
        }
        // The holder must exist before CreateFirstWall, which adds the walls to it.
        backgroundUrect = Urect.CreateHolder(true);
        backgroundUrect.AddChild(sky);
        // A square sun, a quarter of the screen wide, at the left edge and below mid-height.
        Sun = new Uimage(0, Screen.Height/1.9, Screen.Width/4, Screen.Width/4, Media.sun);
        backgroundUrect.AddChild(Sun);
        backgroundUrect.AddChild(City1);
        backgroundUrect.AddChild(City2);
        backgroundUrect.setColor( Color.rgb(49,207,251));
        CloudLayout.init();
        CreateFirstWall();
        CreateBackgroundBildings();
        // the two city images scroll slower than the floor and wrap behind each other
        City1.OnUpdateListner(new Urect.UpdateListner() {
            @Override
            public void Update(Urect Curentobj) {
                // The city moves only while walking, at a ninth of the floor's speed; wrapping
                // tests the right edge against 0, so it relies on motion toward negative x.
                if(PlayerLayout.state== PlayerLayout.PlayerState.walking) {
                    Curentobj.setLeft(Curentobj.getLeft() + MainLayout.WalkSpeed / 9);
                    if (Curentobj.getRight() <= 0)
                        Curentobj.setLeft(City2.getRight() + MainLayout.WalkSpeed / 9);
                }
            }
        });
        City2.OnUpdateListner(new Urect.UpdateListner() {
            @Override
            public void Update(Urect Curentobj) {
                if(PlayerLayout.state== PlayerLayout.PlayerState.walking) {
                    Curentobj.setLeft(Curentobj.getLeft() + MainLayout.WalkSpeed / 9);
                    if (Curentobj.getRight() <= 0)
                        Curentobj.setLeft(City1.getRight() + MainLayout.WalkSpeed / 9);
                }
            }
        });
    }

    private static void CreateBackgroundBildings() {

    }

    private static void CreateFirstWall() {
        // The wall strip is Width/18 tall, 60 on a 1080-wide screen, and sits on FloorY; the two
        // copies start at x 0 and at one screen width.
        double h = Screen.Width/18;
        FirstWall1 = new Uimage(0, MainLayout.FloorY-h, Screen.Width, h, Media.Wall1);
        FirstWall2 = new Uimage(Screen.Width, MainLayout.FloorY-h, Screen.Width, h, Media.Wall1);
        // Alpha 120 of 255 leaves the walls partly see-through.
        FirstWall1.setAlpha(120);
        FirstWall2.setAlpha(120);
        backgroundUrect.AddChild(FirstWall1);
        backgroundUrect.AddChild(FirstWall2);

        FirstWall1.OnUpdateListner(new Urect.UpdateListner() {
            @Override
            public void Update(Urect Curentobj) {
                if(PlayerLayout.state== PlayerLayout.PlayerState.walking) {
                    // Moving at a quarter of WalkSpeed puts the walls between the city and the
                    // floor in speed, and they wrap behind each other like the city.
                    Curentobj.setLeft(Curentobj.getLeft() + MainLayout.WalkSpeed / 4);
                    if (Curentobj.getRight() <= 0)
                        Curentobj.setLeft(FirstWall2.getRight() + MainLayout.WalkSpeed / 4);
                }
            }
        });
        FirstWall2.OnUpdateListner(new Urect.UpdateListner() {
            @Override
            public void Update(Urect Curentobj) {
                if(PlayerLayout.state== PlayerLayout.PlayerState.walking) {
                    Curentobj.setLeft(Curentobj.getLeft() + MainLayout.WalkSpeed / 4);
                    if (Curentobj.getRight() <= 0)
                        Curentobj.setLeft(FirstWall1.getRight() + MainLayout.WalkSpeed / 4);
                }
            }
        });
    }
}
