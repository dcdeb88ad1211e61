/*
 * Gathers device and app identifiers once and turns them into a query-string fragment for the uni
 * sdk payment call. init reads the game account, IMEI, colon-free MAC, zero-padded IP, app
 * version, service number and channel id into fields. buildPayParams then joins those fields with
 * the order's appNo and cpOrderId. init must run first, because before it every field is null and
 * would be written into the string as the text "null".
 */
package zty.sdk.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.SocketException;

import org.json.JSONObject;

import zty.sdk.util.DeviceUtil;
import zty.sdk.util.LogUtil;
import zty.sdk.util.MacAddressUtil;

/**
 * 组装参数的工具类
 * 
 */
public final class PayParamBuilder {
	private Context context;
	
	// uni sdk参数
	private String gameAccount;
	private String macAddress;
	private String imei;
	private String ipAddress;
	private String serviceNo;
	private String channelId;
	private String appVersion;

	
	public PayParamBuilder(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * 获取mac地址
	 */
	private String getMatchMacAddress() {
		String mac = "";
		try {
			mac = MacAddressUtil.getMacAddress(context);
		} catch (SocketException e) {
			e.printStackTrace();
			mac = DeviceUtil.getMacAddress(context);
		}
		// If MacAddressUtil throws SocketException, the MAC comes from DeviceUtil instead. Colons
		// are then stripped either way, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
		String matchMac = mac.replace(":", "");
		LogUtil.logError("", "getMatchRulesMacAddress() mac: " + mac + "  matchMac: " + matchMac);
		return matchMac;
	}
	
	/**
	 * 获取ip地址
	 */
	private String getMatchIpAddress() {
		String ip = "", matchIp = "";
		try {
			boolean isWifi = false;
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = (connectivityManager == null) ? null : connectivityManager.getActiveNetworkInfo();
			if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) { // Wifi
				isWifi = true;
			}
			if (isWifi) { // Wifi
				WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
				int ipAddressInt = wifiInfo.getIpAddress();
				// getIpAddress holds the first octet in its lowest byte, so the shifts read the
				// bytes from lowest to highest to write the dotted address in order.
				ip = (ipAddressInt & 0xFF) + "." + 
	                   ((ipAddressInt >> 8 ) & 0xFF) + "." + 
	                   ((ipAddressInt >> 16 ) & 0xFF) + "." + 
	                   ( ipAddressInt >> 24 & 0xFF) ;
			} else { // 非Wifi
				ip = DeviceUtil.getIpAddress();
			}
			String[] ipKeys = ip.split("\\.");
			for (int i = 0; i < ipKeys.length; i++) {
				ipKeys[i] = String.format("%03d", Integer.parseInt(ipKeys[i]));  	// 给生成的key补0
				matchIp += ipKeys[i];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.logError("", "getMatchRulesIpAddress() ip: " + ip + "  matchIp: " + matchIp);
		return matchIp;
	}
	
	public final void init(String serviceNo, String channelId) {
		this.gameAccount = DeviceUtil.getGameAccount(context);
		TelephonyManager phonemgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imeiTemp = phonemgr.getDeviceId();
		// A null device id is stored as an empty string, so "Imei" is never sent as "null".
		imei = (imeiTemp == null) ? "" : imeiTemp;
		if (imeiTemp != null) LogUtil.logError("", "IMEI " + imei);
		macAddress = getMatchMacAddress();
		ipAddress = getMatchIpAddress();
		this.serviceNo = serviceNo;
		this.channelId = channelId;
		this.appVersion = DeviceUtil.getAppVersion(context);
	}
	
	/**
	 * 构建uni sdk的支付参数
	 */
	public final String buildPayParams(JSONObject jsonObj) {
		String appNo = jsonObj.optString("appNo");
		String orderId = jsonObj.optString("cpOrderId");
		// The fragment starts with "&" so it can follow parameters already in the URL. appNo and
		// cpOrderId are appended only when non-empty, since optString returns "" for a missing
		// key.
		String uniParams = "&gameaccount=" + gameAccount + 
				"&Imei=" + imei + 
				"&macaddress=" + macAddress + 
				"&ipaddress=" + ipAddress + 
				"&serviceno=" + serviceNo + 
				"&channelid=" + channelId + 
				"&appversion=" + appVersion;
		if (!TextUtils.isEmpty(appNo)) {
			uniParams += "&appNo=" + appNo;
		}
		if (!TextUtils.isEmpty(orderId)) {
			uniParams += "&cpOrderId=" + orderId;
		}
		LogUtil.logError("", "getUniPayParams() params: " + uniParams);
		return uniParams;
	}
}
