package com.gamestudioseven.iranhero;

import android.app.Activity;
import android.os.Bundle;

/**
 * A plain wait screen, shown while the chosen character is put in place.
 */
public class WaitLayout extends Activity {
	public static WaitLayout waitActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		waitActivity = this;
		setContentView(R.layout.wait_layout);
	}
}
