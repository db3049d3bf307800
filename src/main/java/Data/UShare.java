package Data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gamestudioseven.iranhero.R;

public class UShare {
	/** Opens the store app's page of the given package. */
	public static void OpenAppFromStore(Context ctx, String packageName) {
		ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ctx.getString(R.string.rating_market) + packageName)));
	}
}
