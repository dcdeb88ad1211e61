// Stand-in for UMeng social SDK's UMShareAPI (com.umeng.socialize), the WeChat sign-in service,
// not served by any Maven registry and not rebuilt. No platform app is installed on this machine,
// so isInstall answers false. A test may install a fake platform with installFakePlatform: then
// isInstall answers true and getPlatformInfo answers (on the main looper) with the given user info.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> sFakeReplies = new EnumMap<>(SHARE_MEDIA.class);

    /** For tests: pretend the platform's app is installed and signs in with this info; null removes it. */
    public static void installFakePlatform(SHARE_MEDIA platform, Map<String, String> userInfo) {
        if (userInfo == null) {
            sFakeReplies.remove(platform);
        } else {
            sFakeReplies.put(platform, new HashMap<>(userInfo));
        }
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return sFakeReplies.containsKey(platform);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> reply = sFakeReplies.get(platform);
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (reply == null) {
                    listener.onError(platform, 0, new IllegalStateException(platform + " is not installed"));
                } else {
                    listener.onComplete(platform, 0, new HashMap<>(reply));
                }
            }
        });
    }
}
