package Shapes;

import java.util.List;

/** Test helper: what a label shows, and what a rect holds. */
public class Read {
	public static String text(ULabel label) {
		return label.text;
	}

	public static List<Urect> childs(Urect rect) {
		return rect.childs;
	}
}
