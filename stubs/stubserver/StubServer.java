/*
 * Stand-in for the app's backend, which cannot be had: the servers behind HttpApi, FarmApi, Farm223Api,
 * Farm300Api and the report web pages. A small HTTP server on this machine (the JDK's
 * com.sun.net.httpserver) over an in-memory store (Store) seeded from seed.json beside it. Every answer is
 * computed from what is stored or posted (AppRoutes: users, contacts, 6S, messages, topics, prices, drug
 * data; FarmRoutes: farm binding, to-dos, pig events, uploads, report pages), in the envelope the app's
 * ApiResponse reads: {"code":200,"msg":"ok","data":...}; a refused request answers HTTP 200 with code 400
 * and the message the app shows; an unknown path HTTP 404 with the same envelope.
 * Paths match with or without the "porkfarm2.0/" prefix of the test host.
 *
 * Start alone: java -cp <classes>:<gson.jar> stubserver.StubServer [port]   (default 8122)
 * In-process: StubServer.start(0) picks a free loopback port; the app reaches it when the system property
 * serviceapp.server is set to its url().
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    static final int CODE_OK = 200;
    static final int CODE_FAIL = 400;

    private final HttpServer mServer;
    final Store mStore;
    final Map<String, Handler> mRoutes = new HashMap<>();

    private StubServer(HttpServer server, Store store) {
        mServer = server;
        mStore = store;
        AppRoutes.register(this);
        FarmRoutes.register(this);
        mServer.createContext("/", this::exchange);
    }

    private static StubServer sShared;

    /** Starts the server on 127.0.0.1:port (0 = a free port), seeded from seed.json. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Store store = new Store();
        store.seed();
        StubServer server = new StubServer(http, store);
        http.start();
        return server;
    }

    /**
     * One server for the whole process, started on a free port at first use, with the app's setting
     * (system property serviceapp.server, read once when the shared OkHttp client is built) pointing at it.
     */
    public static synchronized StubServer shared() throws IOException {
        if (sShared == null) {
            sShared = start(0);
        }
        System.setProperty("serviceapp.server", sShared.url());
        return sShared;
    }

    /** Back to the seed: every stored or posted change is dropped. */
    public void reset() throws IOException {
        synchronized (mStore) {
            mStore.seed();
        }
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The code last "sent" to phone by sendMsgCode (there is no SMS; it is also printed). */
    public String smsCode(String phone) {
        synchronized (mStore) {
            JsonObject c = mStore.first("smsCodes", o -> phone.equals(Store.s(o, "phone")));
            return c == null ? null : Store.s(c, "code");
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8122);
        System.out.println("stub server at " + server.url() + " (run the app with -Dserviceapp.server=" + server.url() + ")");
    }

    void route(Handler handler, String... paths) {
        for (String path : paths) {
            mRoutes.put(path, handler);
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** A non-JSON answer (web page, stored file). */
    static final class Raw {
        final String mType;
        final byte[] mBytes;

        Raw(String type, byte[] bytes) {
            mType = type;
            mBytes = bytes;
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req r = new Req(ex);
            String path = r.mPath;
            Handler h = mRoutes.get(path.startsWith("file/") ? "file/" : path);
            if (h == null) {
                throw new Store.Fail(404, "接口不存在：" + path);
            }
            synchronized (mStore) {
                out = h.handle(r);
            }
            if (!(out instanceof Raw)) {
                out = envelope(CODE_OK, "ok", out);
            }
        } catch (Store.Fail f) {
            status = f.mStatus;
            out = envelope(CODE_FAIL, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = envelope(500, "服务器错误：" + e, null);
        }
        byte[] bytes;
        String type;
        if (out instanceof Raw) {
            bytes = ((Raw) out).mBytes;
            type = ((Raw) out).mType;
        } else {
            bytes = Store.GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        return Store.obj("code", code, "msg", msg, "data", data);
    }

    /** One request: query, form and multipart text fields in one map, file parts, and a JSON body. */
    static final class Req {
        final Map<String, String> mParams = new LinkedHashMap<>();
        final List<Part> mParts = new ArrayList<>();
        JsonElement mJson;
        final String mBase;
        final String mPath;

        Req(HttpExchange ex) throws IOException {
            mPath = ex.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("^porkfarm2\\.0/", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            mBase = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (body.length == 0) {
                return;
            }
            if (type.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (m.find()) {
                    multipart(body, m.group(1));
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else {
                mJson = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (mJson.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : mJson.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive() && !mParams.containsKey(e.getKey())) {
                            mParams.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
        }

        private void form(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                mParams.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 >= body.length || body[start] == '-') {
                    break;
                }
                start += 2;
                int next = indexOf(body, delim, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(head);
                Part p = new Part(name.find() ? name.group(1) : "", file.find() ? file.group(1) : null,
                        ct.find() ? ct.group(1).trim() : "text/plain", data);
                if (p.mFilename == null && (p.mType.startsWith("text/") || p.mType.contains("form-data")) && data.length < 4096) {
                    mParams.put(p.mName, new String(data, StandardCharsets.UTF_8));
                }
                mParts.add(p);
                pos = next;
            }
        }

        /** The file parts whose name starts with group (files, files1..files5, pics, signature, file). */
        List<Part> files(String group) {
            List<Part> out = new ArrayList<>();
            for (Part p : mParts) {
                if (p.mName.startsWith(group) && (p.mFilename != null || !p.mType.startsWith("text/"))) {
                    out.add(p);
                }
            }
            return out;
        }

        String str(String k) {
            String v = mParams.get(k);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        /** An int parameter; missing or malformed answers a failure. */
        int num(String k) {
            Integer v = opt(k);
            if (v == null) {
                throw new Store.Fail("参数错误：" + k);
            }
            return v;
        }

        Integer opt(String k) {
            String v = str(k);
            try {
                return v == null ? null : Integer.valueOf(v);
            } catch (NumberFormatException e) {
                throw new Store.Fail("参数错误：" + k);
            }
        }
    }

    static final class Part {
        final String mName;
        final String mFilename;
        final String mType;
        final byte[] mData;

        Part(String name, String filename, String type, byte[] data) {
            mName = name;
            mFilename = filename;
            mType = type;
            mData = data;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int n = from; n <= hay.length - needle.length; n++) {
            for (int k = 0; k < needle.length; k++) {
                if (hay[n + k] != needle[k]) {
                    continue outer;
                }
            }
            return n;
        }
        return -1;
    }
}
