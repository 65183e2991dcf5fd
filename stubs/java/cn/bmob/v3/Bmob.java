/*
 * Stand-in for the Bmob SDK (a cloud service, not rebuilt; its real SDK needs its cloud):
 * offline, there is nothing to set up.
 */
package cn.bmob.v3;

import android.content.Context;

/**
 * Entry point of the cloud SDK.
 */
public class Bmob {

    public static void initialize(Context context, String appId) {
        // No cloud to connect to: every call fails as it does offline.
    }
}
