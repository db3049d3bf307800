/*
 * Stand-in for the store's billing service, which cannot be had here. Every purchase is answered
 * unpaid; only a test's own call of SetPaid makes it answer paid.
 */
package billing;

public class Billing {
	static boolean Paid;

	public static void SetPaid(boolean paid) {
		Paid = paid;
	}

	public static void Purchase(String sku, PurchaseListener listener) {
		listener.OnPurchaseFinished(Paid);
	}

	public interface PurchaseListener {
		void OnPurchaseFinished(boolean paid);
	}
}
