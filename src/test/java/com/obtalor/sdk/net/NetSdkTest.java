/*
 * Robolectric tests for the net SDK. The first drives BaseApi.execute through a small subclass and
 * reads Unity messages back from the log that the UnityPlayer stub writes. The second posts JSON
 * to a local HttpServer, then checks what the server received and that a closed server gives null.
 */
package com.obtalor.sdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.obtalor.sdk.net.base.BaseApi;
import com.obtalor.sdk.net.utils.NetHelper;
import com.obtalor.sdk.net.utils.ThreadPool;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetSdkTest {

    /** A caller of the SDK, as the game's API classes are. */
    static class Api extends BaseApi {
        /**
         * Waiting on an empty task in the single-thread pool returns only after every task
         * submitted earlier has run. That lets the asserts see the work and the messages that
         * execute started.
         */
        static void call(Executor executor, String callbackObjectName) throws Exception {
            execute(executor, callbackObjectName);
            ThreadPool.getThreadPool().submit(() -> { }).get();
        }
    }

    /**
     * Collects the "Unity" tag log entries that the UnityPlayer stub writes, in the order they
     * were sent.
     */
    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void executeRunsOnThePoolAndSendsTheResult() throws Exception {
        Thread caller = Thread.currentThread();
        Thread[] ran = new Thread[1];
        // Records the thread that ran the work so the test can check it is not the caller.
        Api.call(() -> { ran[0] = Thread.currentThread(); return "42"; }, "SomeObject");
        Api.call(() -> null, "SomeObject");
        // With a null object name, the expected list below has no third entry, so nothing is sent
        // for this call.
        Api.call(() -> "dropped", null);

        assertNotEquals(caller, ran[0]);
        // "42" is sent as OnResult(42). The null result is sent as an empty message, which shows
        // as OnResult().
        assertEquals(List.of("SomeObject.OnResult(42)", "SomeObject.OnResult()"), unityMessages());
    }

    @Test
    public void postJsonReturnsTheReplyAndTheServerGetsTheJson() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String[] received = new String[2];
        server.createContext("/api", exchange -> {
            received[0] = exchange.getRequestMethod();
            received[1] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = "{\"ok\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
        try {
            // "Zoë" is not ASCII, so the body comparison checks UTF-8 on the way out.
            JSONObject json = new JSONObject().put("player", "Zoë").put("level", 3);
            assertEquals("{\"ok\":1}", NetHelper.postJSON(url, json));
            assertEquals("POST", received[0]);
            assertEquals(json.toString(), received[1]);
        } finally {
            server.stop(0);
        }
        // The server is stopped by now, so the connection fails and postJSON gives null.
        assertNull(NetHelper.postJSON(url, new JSONObject()));
    }
}
