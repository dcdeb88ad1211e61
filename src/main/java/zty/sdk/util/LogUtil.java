package zty.sdk.util;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import zty.sdk.GameSDK;

/**
 * 工具类-日志类
 * 
 */
@SuppressLint("SimpleDateFormat")
public final class LogUtil {
	/**
	 * Does nothing unless GameSDK.DEBUG is 1. Then it logs to logcat and appends a timestamped
	 * line to ztylog_e.txt on external storage. An empty tag falls back to GameSDK.DEBUG_TAG.
	 */
	public static void logError(String debugTag, String msg) {
		if (GameSDK.DEBUG == 1) {
			String tag = debugTag.equals("") ? GameSDK.DEBUG_TAG : debugTag;
			Log.e(tag, msg);
			Calendar c = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String timestamp = sdf.format(c.getTime());
			String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ztylog_e.txt";
			String finalContent =  timestamp + "："+ msg + "\n";
			File file = new File(fullPath);
			try {
				if (!file.exists()) {
					file.createNewFile();
				}
				// Opened in append mode so each call adds a line; write errors are caught and
				// never reach the caller, and the file is closed either way.
				FileOutputStream fos = new FileOutputStream(fullPath, true);
				try {
					fos.write(finalContent.getBytes());
				} finally {
					fos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
