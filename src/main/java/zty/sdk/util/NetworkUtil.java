package zty.sdk.util;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络工具类
 */
public final class NetworkUtil {

	/**
	 * The hardware address of the first non-loopback interface that has one, as uppercase hex
	 * pairs joined by separator (":" gives "0A:1B:2C:3D:4E:5F"); "" when there is none.
	 */
	public static String getLocalMacAddress(String separator) {
		try {
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = nif.getHardwareAddress();
				if (nif.isLoopback() || mac == null || mac.length == 0) {
					continue;
				}
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < mac.length; i++) {
					if (i > 0) {
						sb.append(separator);
					}
					sb.append(String.format("%02X", mac[i]));
				}
				return sb.toString();
			}
		} catch (Exception e) {
			LogUtil.logError("", "getLocalMacAddress() " + e);
		}
		return "";
	}
}
