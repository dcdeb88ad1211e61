// Stand-in for UMeng social SDK's SHARE_MEDIA (com.umeng.socialize.bean), not served by any Maven
// registry: the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
