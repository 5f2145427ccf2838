// Stand-in for the WT game server, on 127.0.0.1 at the port of the config's WT_ServerURL.
// POST /login "GameID*+*userId*+*token": state 1 naming the user when all three are given.
// POST /pay {"money":..,"productId":..}: state 1 with a new orderID for a positive amount and
// a product id. Anything else: state 0.
package com.wt.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class WTServer {
	private static int orders;

	public static HttpServer start(String serverUrl) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", new URL(serverUrl).getPort()), 0);
		server.createContext("/login", exchange -> answer(exchange, true));
		server.createContext("/pay", exchange -> answer(exchange, false));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, boolean login) throws IOException {
		String body;
		try (InputStream in = exchange.getRequestBody()) {
			body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		String answer = "{\"state\":0}";
		try {
			JSONObject data = login ? checkLogin(body) : newOrder(new JSONObject(body));
			if (data != null) {
				answer = new JSONObject().put("state", 1).put("data", data).toString();
			}
		} catch (JSONException e) {
			// not an order: state 0
		}
		byte[] out = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private static JSONObject checkLogin(String extension) throws JSONException {
		String[] parts = extension.split("\\*\\+\\*", -1);
		if (parts.length != 3 || parts[0].isEmpty() || parts[1].isEmpty() || parts[2].isEmpty()) {
			return null;
		}
		return new JSONObject().put("gameID", parts[0]).put("userID", parts[1]);
	}

	private static synchronized JSONObject newOrder(JSONObject order) throws JSONException {
		if (order.optInt("money") <= 0 || order.optString("productId").isEmpty()) {
			return null;
		}
		return new JSONObject().put("orderID", "WT" + (++orders));
	}
}
