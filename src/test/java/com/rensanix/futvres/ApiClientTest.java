package com.rensanix.futvres;

import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.listener.ResponseListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.rensanix.futvres.AppRunner.*;
import static org.junit.Assert.*;

/**
 * The network layer's failure paths: a refusal carries the server's message, and no server at
 * all still answers the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private ApiResponse success;
    private ApiResponse failure;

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
    public void aRefusedPostFailsWithTheServersMessage() {
        startServer();
        ApiClient.getInstance().request(app(), RequestParams.loginParams("13800138000", "wrong"), listener, 10009, 2, 3);
        waitUntil(() -> failure != null);
        assertNull(success);
        assertFalse(failure.success);
        assertEquals(10009, failure.requestCode);
        assertEquals(3, failure.status);
        assertNotEquals("200", failure.code);
        assertFalse(failure.message.isEmpty());
    }

    @Test
    public void noServerFails() {
        serverDown();
        ApiClient.getInstance().request(app(), RequestParams.create("App.Mixed_Cnfol.Zx", "1615", 1), listener, 10085, 1, 0);
        waitUntil(() -> failure != null);
        assertNull(success);
        assertEquals(10085, failure.requestCode);
    }
}
