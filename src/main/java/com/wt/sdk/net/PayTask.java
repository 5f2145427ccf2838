/*
 * Builds a JSON order from the PayParam and posts it to /pay through ServerTask.
 */
package com.wt.sdk.net;

import android.app.Activity;

import com.wt.sdk.PayParam;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the WT server for the order id of a payment.
 */
public class PayTask extends ServerTask {
	public PayTask(Activity activity, PayParam params) {
		super("/pay", order(params));
	}

	/**
	 * JSONObject leaves out map entries whose value is null, so an unset productId or extension is
	 * absent from the body rather than sent as null. Money goes as a number, e.g.
	 * {"money":650,"productId":"p1",...}. Key order follows the HashMap and is not fixed.
	 */
	private static String order(PayParam params) {
		Map<String, Object> order = new HashMap<>();
		order.put("money", params.getMoney());
		order.put("productId", params.getProductId());
		order.put("productName", params.getProductName());
		order.put("roleId", params.getRoleId());
		order.put("serverId", params.getServerId());
		order.put("puId", params.getPuId());
		order.put("extension", params.getExtension());
		return new JSONObject(order).toString();
	}
}
