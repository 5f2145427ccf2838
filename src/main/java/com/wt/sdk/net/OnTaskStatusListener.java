/*
 * ServerTask forwards its AsyncTask steps here on the main thread, with the server's answer or an
 * error text as T.
 */
package com.wt.sdk.net;

/**
 * Told of each step of a task that calls the WT server.
 */
public interface OnTaskStatusListener<T> {
	void onPreExecute();
	void onProgressUpdate(Void... values);
	void onPostExecute(T result);
}
