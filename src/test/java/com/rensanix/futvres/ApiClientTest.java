/*
 * Checks how ApiClient sorts replies between the two ResponseListener callbacks: a refused login
 * reaches onSuccess with success false and the server's message, no reachable server reaches
 * onFailure, and JsonUtil.parseResponse marks a success code without data as failed.
 */
package com.rensanix.futvres;

import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.utils.JsonUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.rensanix.futvres.AppRunner.*;
import static org.junit.Assert.*;

/**
 * The network layer's reply contract: a refusal reaches onSuccess with the server's message, an
 * accepted code without its data is no success, and no server at all (no body) reaches onFailure.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private ApiResponse success;
    private ApiResponse failure;

    /**
     * Keeps the last response of each kind, so a test can assert that the other callback never
     * fired.
     */
    private final ResponseListener listener = new ResponseListener() {
        @Override
        public void onSuccess(ApiResponse response) {
            success = response;
        }

        @Override
        public void onFailure(ApiResponse response) {
            failure = response;
        }
    };

    @After
    public void tearDown() {
        stopServer();
    }

    @Test
    public void aRefusedPostReachesOnSuccessWithTheServersMessage() {
        startServer();
        // Request code 10009 and the last argument, 3, both come back on the response; the test
        // checks them as requestCode and status.
        ApiClient.getInstance().request(app(), RequestParams.loginParams("13800138000", "wrong"), listener, 10009, 2, 3);
        waitUntil(() -> success != null);
        assertNull(failure);
        assertFalse(success.success);
        assertEquals(10009, success.requestCode);
        assertEquals(3, success.status);
        assertNotEquals("200", success.code);
        assertTrue(success.message.matches(".*[\\u4e00-\\u9fa5].*"));
    }

    @Test
    public void noServerFails() {
        // serverDown points the app at a port where nothing listens, so no reply body ever
        // arrives.
        serverDown();
        ApiClient.getInstance().request(app(), RequestParams.create("App.Mixed_Cnfol.Zx", "1615", 1), listener, 10085, 1, 0);
        waitUntil(() -> failure != null);
        assertNull(success);
        assertEquals(10085, failure.requestCode);
    }

    @Test
    public void anAcceptedCodeWithoutDataIsNoSuccess() {
        // Parses a body by hand with no network: code 200 but no data yields success false, with
        // code set to "-1".
        ApiResponse reply = JsonUtil.parseResponse(new ApiResponse(), 10009, "{\"code\":200,\"msg\":\"ok\"}");
        assertFalse(reply.success);
        assertEquals("-1", reply.code);
    }
}
