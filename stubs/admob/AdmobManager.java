/*
 * Stand-in for the banner ad service, which cannot be had here: there is no banner to size.
 */
package admob;

public class AdmobManager {
	public static void SetBannerDimention() {
	}
}
