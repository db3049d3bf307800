package com.gamestudioseven.iranhero;

import Score.ScoreAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import billing.Billing;

/**
 * The coin shop: each pack is bought through the store's billing, and its coins are added once
 * the store answers that it is paid.
 */
public class KharidActivity extends Activity {
	static final int[] Packs = { 100, 300, 1000 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kharid);
		LinearLayout packs = findViewById(R.id.packs);
		for (final int coins : Packs) {
			Button b = new Button(this);
			b.setText(getString(R.string.coin_pack, coins));
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Billing.Purchase("coins" + coins, new Billing.PurchaseListener() {
						@Override
						public void OnPurchaseFinished(boolean paid) {
							if (paid)
								ScoreAdapter.AddCoins(coins);
							Toast.makeText(KharidActivity.this, paid ? R.string.purchase_ok : R.string.purchase_unpaid,
									Toast.LENGTH_LONG).show();
						}
					});
				}
			});
			packs.addView(b);
		}
	}
}
