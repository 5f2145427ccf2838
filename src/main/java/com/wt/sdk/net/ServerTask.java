/*
 * A one-shot AsyncTask. The subclass fixes path and body at construction, and the caller sets a
 * listener and then executes it. Every step calls the listener, so it must be set before execute.
 * doInBackground posts the UTF-8 body to WT_ServerURL plus path off the main thread and returns
 * the answer text, which onPostExecute hands to the listener on the main thread.
 */
package com.wt.sdk.net;

import android.os.AsyncTask;

import com.wt.sdk.WTSDK;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts one body to a path of the WT server (the config's WT_ServerURL) and hands the answer,
 * or a text that is not JSON when the server can't be reached, to the listener.
 */
public abstract class ServerTask extends AsyncTask<Void, Void, String> {
	private final String path;
	private final String body;
	private OnTaskStatusListener<String> listener;

	protected ServerTask(String path, String body) {
		this.path = path;
		this.body = body;
	}

	public void setOnTaskStatusListener(OnTaskStatusListener<String> listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		listener.onPreExecute();
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			// Read on every run. A missing key gives null and the URL text "null/login", which new
			// URL rejects with MalformedURLException, an IOException, so the result is the error
			// text.
			String server = WTSDK.getInstance().getSDKParams().getString("WT_ServerURL");
			HttpURLConnection conn = (HttpURLConnection) new URL(server + path).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
			// getInputStream throws an IOException for an HTTP status of 400 or above, which also
			// ends in the error text.
			try (InputStream in = conn.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			// Failures come back as text starting "error: " rather than as an exception, so the
			// listener must tell them apart from JSON. LoginTest expects such a text to be logged
			// when the server is stopped.
			return "error: " + e;
		}
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		listener.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(String result) {
		listener.onPostExecute(result);
	}
}
