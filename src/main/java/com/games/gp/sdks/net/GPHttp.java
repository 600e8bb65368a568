/*
 * Sends one JSON object as a UTF-8 POST body over HttpURLConnection and reads the whole reply back
 * as UTF-8 text, blocking the calling thread until it is done. Any IOException is logged and
 * becomes null, including the one getInputStream throws for an error status. The connection is
 * disconnected in finally on every path.
 */
package com.games.gp.sdks.net;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class GPHttp {
	private static final String LOG_TAG = "GPHttp";

	/**
	 * POSTs the JSON as the request body and returns the reply body, or null when the request
	 * fails. A non-empty query is appended to the url.
	 */
	public static String postString(String url, String query, JSONObject jsonObject) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(TextUtils.isEmpty(query) ? url : url + "?" + query).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			// The body must be written and its stream closed before getInputStream, which sends
			// the request and waits for the reply.
			try (OutputStream out = connection.getOutputStream()) {
				out.write(jsonObject.toString().getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// read gives -1 at the end of the stream, and a partial read fills only n bytes,
				// so only those are copied.
				for (int n; (n = in.read(buffer)) != -1; ) {
					body.write(buffer, 0, n);
				}
				return body.toString("UTF-8");
			}
		} catch (IOException e) {
			Log.e(LOG_TAG, "post to " + url + " failed", e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
