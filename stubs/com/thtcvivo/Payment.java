/*
 * Stand-in for the channel SDK's payment. It logs the order and answers unpaid (the pay notifier's
 * onFailed); only a test's own setPays(true) makes it pay.
 */
package com.thtcvivo;

import android.app.Activity;
import android.util.Log;

import com.thtcvivo.entity.GameRoleInfo;
import com.thtcvivo.entity.OrderInfo;

public class Payment {
	private static final String TAG = "ChannelPayment";
	private static final Payment instance = new Payment();

	private boolean pays;
	private int sdkOrders;

	public static Payment getInstance() {
		return instance;
	}

	public void setPays(boolean pays) {
		this.pays = pays;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo gameRoleInfo) {
		Log.i(TAG, "order " + order.getCpOrderID() + " count " + order.getCount()
				+ " amount " + order.getAmount() + " price " + order.getPrice());
		if (pays) {
			Platform.getInstance().payNotifier.onSuccess("SDK" + (++sdkOrders), order.getCpOrderID(), order.getExtrasParams());
		} else {
			Platform.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid", "");
		}
	}
}
