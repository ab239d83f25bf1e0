/*
 * Runs the app's login request against an in-process HttpServer and checks what
 * RxResultHelper.handleResult and the three ErrorHanding methods make of each answer. Before each
 * test, startServer opens the server on a free port and points the serviceapp.server property at
 * it. stopServer puts the old value back and stops the server. login sets the status and body the
 * handler will send, subscribes, and blocks until the stream ends. The handler records the
 * request, so a test can check what the app sent.
 */
package com.renvezo.serviceapp.api;

import com.renvezo.serviceapp.entity.LoginRegisterEntity;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.entity.exception.ServerException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * RxResultHelper and ErrorHanding on real answers: the app's login call goes through the shared
 * OkHttp client, which serviceapp.server sends to a local server that answers what each test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class RxResultHelperTest {

    private HttpServer mServer;
    private String mOldServer;
    /**
     * Written on the test thread in login and read on the server's handler thread, hence volatile;
     * mRequested goes the other way.
     */
    private volatile int mStatus;
    private volatile String mBody;
    private volatile String mRequested;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back through getAddress for the
        // property; a backlog of 0 takes the system default.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            // Method, URI and body are kept in one string for a test to check, and the body is
            // read in full before the response goes out.
            mRequested = exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = mBody.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The length is the byte count of the UTF-8 body, not its character count, and the two
            // differ for the Chinese messages used below.
            exchange.sendResponseHeaders(mStatus, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        mServer.start();
        // The old value is kept so stopServer can put it back, or clear the property when there
        // was none, so later tests are not left pointed at a stopped server.
        mOldServer = System.getProperty("serviceapp.server");
        System.setProperty("serviceapp.server", "http://127.0.0.1:" + mServer.getAddress().getPort());
    }

    @After
    public void stopServer() {
        if (mOldServer == null) {
            System.clearProperty("serviceapp.server");
        } else {
            System.setProperty("serviceapp.server", mOldServer);
        }
        mServer.stop(0);
    }

    private TestSubscriber<LoginRegisterEntity> login(int status, String body) {
        mStatus = status;
        mBody = body;
        TestSubscriber<LoginRegisterEntity> subscriber = new TestSubscriber<>();
        HttpFactory.getHttpApi().loginApi("13800000000", "123456", "2", "")
                .compose(RxResultHelper.handleResult())
                .subscribe(subscriber);
        // Blocks until onCompleted or onError, so callers can read the events and mRequested at
        // once.
        subscriber.awaitTerminalEvent();
        return subscriber;
    }

    @Test
    public void successHandsOnData() {
        TestSubscriber<LoginRegisterEntity> subscriber =
                login(200, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"id\":7,\"account\":\"13800000000\",\"timUserSig\":\"sig\"}}");

        subscriber.assertNoErrors();
        LoginRegisterEntity entity = subscriber.getOnNextEvents().get(0);
        assertEquals(7, entity.getId());
        assertEquals("sig", entity.getTimUserSig());
        // the request kept the app's path and parameters, only the host changed; the password is
        // in the body, not in the URL that logs keep
        assertTrue(mRequested, mRequested.startsWith("POST /app/ansService/login.api account=13800000000&password=123456"));
    }

    @Test
    public void refusalBecomesServerMsg() {
        TestSubscriber<LoginRegisterEntity> subscriber =
                login(200, "{\"code\":400,\"msg\":\"密码错误\",\"data\":null}");

        // Code 400 inside an HTTP 200 answer gives no value but a ServerException carrying msg,
        // and all three ErrorHanding methods return that msg.
        subscriber.assertNoValues();
        Throwable e = subscriber.getOnErrorEvents().get(0);
        assertTrue(e instanceof ServerException);
        assertEquals("密码错误", e.getMessage());
        assertEquals("密码错误", ErrorHanding.handleError(e));
        assertEquals("密码错误", ErrorHanding.errorSave(e));
        assertEquals("密码错误", ErrorHanding.error(e));
    }

    @Test
    public void httpErrorShowsMsgOfItsBodyElseFallback() {
        Throwable withMsg = login(400, "{\"code\":400,\"msg\":\"账号不存在\",\"data\":null}").getOnErrorEvents().get(0);
        assertEquals("账号不存在", ErrorHanding.handleError(withMsg));

        // An HTML body has no msg, so each method falls back: handleError and errorSave to their
        // own texts, and error to null. Each assertion makes its own request.
        assertEquals("提交失败", ErrorHanding.handleError(login(500, "<html>error</html>").getOnErrorEvents().get(0)));
        assertEquals("保存失败", ErrorHanding.errorSave(login(500, "<html>error</html>").getOnErrorEvents().get(0)));
        assertNull(ErrorHanding.error(login(500, "<html>error</html>").getOnErrorEvents().get(0)));
    }
}
