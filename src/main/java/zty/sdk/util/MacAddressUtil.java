/*
 * Finds the device MAC address. Below Android M it reads WifiInfo; from M on it scans network
 * interfaces and keeps the one named wlan0. If the result is still the default, it falls back to
 * the value saved in the "mzUnicom" preferences, and then to NetworkUtil. Every value found is
 * saved back to those preferences.
 */
package zty.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

/**
 * 获取mac地址的工具类
 * 
 */
public final class MacAddressUtil {
	/**
	 * Static, so a MAC found by one call carries over to later calls in the same process.
	 */
	private static String macAddress = "02:00:00:00:00:00";
	
	/**
	 * 获取Mac地址
	 * Android M上无法获取mac地址 需要用以下方式获取
	 */
	public static String getMacAddress(Context context) throws SocketException {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			WifiManager wifiMng = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wi = (wifiMng == null) ? null : wifiMng.getConnectionInfo();
			if (wi != null && wi.getMacAddress() != null) {
				macAddress = wi.getMacAddress();
				saveMacAddress(context, macAddress);
			}
		} else {
			// getNetworkInterfaces can throw SocketException, which is passed on to the caller.
			List<NetworkInterface> netWorkList = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : netWorkList) {
				byte[] macBytes = nif.getHardwareAddress();
				if (macBytes == null || macBytes.length == 0) {
					continue;
				}
				StringBuilder macBuilder = new StringBuilder();
				for (byte b : macBytes) {
					// Each byte becomes two uppercase hex digits and a colon, so 0x0A, 0x1B gives
					// "0A:1B:". The trailing colon is then removed below.
					macBuilder.append(String.format("%02X:", b));
				}
				if (macBuilder.length() > 0) {
					macBuilder.deleteCharAt(macBuilder.length() - 1);
				}
				String mac = macBuilder.toString();
				// Only the interface named wlan0 sets the result; the addresses of all other
				// interfaces are ignored.
				if (nif.getName().equals("wlan0")) {
					macAddress = mac;
					saveMacAddress(context, macAddress);
				} 
			}
		} 
		// A saved value is tried first, and NetworkUtil is queried only if preferences also hold
		// the default.
		if (macAddress.equals("02:00:00:00:00:00")) {
			SharedPreferences pref = context.getSharedPreferences("mzUnicom", Context.MODE_PRIVATE);
			macAddress = pref.getString("mac", macAddress);
			if (macAddress.equals("02:00:00:00:00:00")) {
				String deviceMac = NetworkUtil.getLocalMacAddress(":");
				if (!TextUtils.isEmpty(deviceMac)) {
					macAddress = deviceMac;
					saveMacAddress(context, macAddress);
				}
			}
		}
		LogUtil.logError("", "getMacAddress() Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT + "  MAC: " + macAddress);
		return macAddress;
	}
	
	private static void saveMacAddress(Context ctx, String mac) {
		if (!TextUtils.isEmpty(mac)) {
			SharedPreferences.Editor ed = ctx.getSharedPreferences("mzUnicom", Context.MODE_PRIVATE).edit();
			ed.putString("mac", mac);
			ed.commit();
		}
	}
	
}
