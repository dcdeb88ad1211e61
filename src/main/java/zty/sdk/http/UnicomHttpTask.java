package zty.sdk.http;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import zty.sdk.util.LogUtil;

/**
 * Runs one GET off the main thread and posts the result to the handler: what 200 with the body as
 * obj, or what -1 when the body is empty or the request fails.
 */
public final class UnicomHttpTask extends AsyncTask<String, Void, String> {
	
	private Handler handler;
	
	public UnicomHttpTask(Handler handler) {
		super();
		this.handler = handler;
	}
	
	@Override
	protected final void onPostExecute(String content) {
		Message msg = Message.obtain();
		// httpGet turns every failure into an empty string, so a network error and an empty body
		// both end here as -1.
		if (content.equals("")) {
			LogUtil.logError("", "UnicomHttpTask fail .......");
			msg.what = -1;
		} else {
			LogUtil.logError("", "UnicomHttpTask success content: " + content);
			msg.obj = content;
			msg.what = 200;
		}
		handler.sendMessage(msg);
	}

	@Override
	protected final String doInBackground(String... params) {
		// Expects exactly two strings, a base path and a suffix, which are joined as-is.
		String requestUrl = params[0] + params[1];
		LogUtil.logError("", "UnicomHttpTask doInBackground() requestUrl: " + requestUrl);
		return httpGet(params[0], params[1]);
	}
	
	private static String httpGet(String path, String params) {
		HttpURLConnection conn = null;
		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();
		try {
			URL url = new URL(path + params);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			InputStream in = conn.getInputStream(); 
            reader = new BufferedReader(new InputStreamReader(in)); 
            String line = null;
            // readLine drops line breaks, so a multi-line body arrives as one line.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
		} catch (Exception e) {
			e.printStackTrace();
			// A body cut off by a failure is dropped, so the failure is reported as such.
			sb.setLength(0);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}
}
