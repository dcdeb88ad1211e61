/*
 * Reads an integer from the application's manifest meta-data. It returns 0 when the key is absent
 * or the lookup or cast fails, so 0 cannot be told apart from a stored 0.
 */
package zty.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 从AndroidManifest.xml的application的meta-data中获取对应的值（只能是int类型）
 * 
 */
public final class MetaDataUtil {
	
	public static int getMetaDataInt(Context ctx, String key) {
		int value = 0;
		try {
			PackageManager pm = ctx.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo.metaData.containsKey(key)) {
				value = (Integer) appInfo.metaData.get(key);
			} else {
				LogUtil.logError("", "meta-data 中不存在key=" + key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

}
