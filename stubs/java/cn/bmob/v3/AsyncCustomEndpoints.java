/*
 * Stand-in for the Bmob SDK (a cloud service, not rebuilt; its real SDK needs its cloud): cloud
 * functions fail as they do without a network.
 */
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

/**
 * Calls a cloud function by name.
 */
public class AsyncCustomEndpoints {

    /** The error code a call gets when the network cannot be reached. */
    private static final int NETWORK_ERROR = 9016;

    /**
     * Always fails with 9016, whatever the name and params, unlike Bmob, which runs the named
     * cloud function.
     */
    public void callEndpoint(String name, JSONObject params, final CloudCodeListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.done(null, new BmobException(NETWORK_ERROR, "The network is not available"));
            }
        });
    }
}
