/*
 * Reads device and network identifiers for the SDK as plain strings. Most getters catch their own
 * failures, log them through LogUtil and fall back to an empty string; getGameAccount only turns a
 * null id into an empty string.
 */
package zty.sdk.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息的工具类; every getter answers "" when the value can't be read.
 */
public final class DeviceUtil {

	public static String getImsi(Context ctx) {
		try {
			// Without the phone-state permission getSubscriberId throws a SecurityException, which
			// the catch turns into an empty string.
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = tm.getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (Exception e) {
			LogUtil.logError("", "getImsi() " + e);
			return "";
		}
	}

	public static String getMacAddress(Context ctx) {
		try {
			WifiManager wifiMgr = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifiMgr.getConnectionInfo();
			if (info != null && info.getMacAddress() != null) {
				return info.getMacAddress();
			}
		} catch (Exception e) {
			LogUtil.logError("", "getMacAddress() " + e);
		}
		return "";
	}

	/**
	 * The first IPv4 address of an interface that is up and not loopback, e.g. "10.0.0.2".
	 */
	public static String getIpAddress() {
		try {
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!nif.isUp() || nif.isLoopback()) {
					continue;
				}
				for (InetAddress addr : Collections.list(nif.getInetAddresses())) {
					// A 4-byte address is IPv4; IPv6 addresses are 16 bytes and are skipped.
					if (addr.getAddress().length == 4) {
						return addr.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			LogUtil.logError("", "getIpAddress() " + e);
		}
		return "";
	}

	/**
	 * The device's account id for the carrier order (Settings.Secure.ANDROID_ID).
	 */
	public static String getGameAccount(Context ctx) {
		String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String getAppVersion(Context ctx) {
		try {
			// Flags 0 asks for the basic package info, which is enough for versionName. A missing
			// package lands in the catch.
			String name = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (Exception e) {
			LogUtil.logError("", "getAppVersion() " + e);
			return "";
		}
	}
}
