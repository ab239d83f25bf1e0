/*
 * Stand-in for the backend's database (part of the stub server, see StubServer): an in-memory store of
 * JSON records in named tables, each record with an int "id", seeded at start from seed.json beside this
 * class. Uploaded file bytes are kept here too.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {

    static final Gson GSON = new Gson();

    private final Map<String, List<JsonObject>> mTables = new LinkedHashMap<>();
    /** file record id -> bytes */
    final Map<Integer, byte[]> mBytes = new HashMap<>();

    /** Empties the store and loads seed.json from the class path (stubs/ is a resource dir) or the file beside the class. */
    void seed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/stubserver/seed.json"));
        }
        mTables.clear();
        mBytes.clear();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                List<JsonObject> rows = t(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
    }

    List<JsonObject> t(String table) {
        List<JsonObject> rows = mTables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            mTables.put(table, rows);
        }
        return rows;
    }

    List<JsonObject> all(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject o : t(table)) {
            if (test.test(o)) {
                return o;
            }
        }
        return null;
    }

    JsonObject get(String table, int id) {
        return first(table, o -> i(o, "id") == id);
    }

    /** Like get, but an unknown id answers a failure with msg. */
    JsonObject need(String table, int id, String msg) {
        JsonObject o = get(table, id);
        if (o == null) {
            throw new Fail(msg);
        }
        return o;
    }

    /** Stores o under the next free id of the table and returns it. */
    JsonObject add(String table, JsonObject o) {
        int max = 0;
        for (JsonObject row : t(table)) {
            max = Math.max(max, i(row, "id"));
        }
        o.addProperty("id", max + 1);
        t(table).add(o);
        return o;
    }

    // ---- record helpers ----

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static int i(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsInt() : 0;
    }

    static double d(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsDouble() : 0;
    }

    static String s(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    /** A JSON object from key/value pairs; values go through Gson (null stays JSON null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            Object v = kv[n + 1];
            o.add((String) kv[n], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A number as the app shows it: "500" rather than "500.0". */
    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** The page'th slice of 20 (pages are 0-based); a page past the end is empty. */
    static <T> List<T> page(List<T> items, int page) {
        int from = Math.max(page, 0) * 20;
        return from >= items.size() ? new ArrayList<T>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + 20)));
    }

    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final int[] GB_BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};

    /**
     * The upper-case pinyin initial of a character: Latin letters as they are, common Chinese characters by
     * their place in GB2312 (whose first level is ordered by pinyin), anything else "#".
     */
    static String initial(char c) {
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (gb.length == 2) {
            int code = (gb[0] & 0xff) << 8 | (gb[1] & 0xff);
            for (int n = 0; n < LETTERS.length(); n++) {
                if (code >= GB_BOUNDS[n] && code < GB_BOUNDS[n + 1]) {
                    return String.valueOf(LETTERS.charAt(n));
                }
            }
        }
        return "#";
    }

    /** A failure the server answers with its message. */
    static final class Fail extends RuntimeException {
        final int mStatus;

        /** Refused by the server: HTTP 200 with code 400 (the app raises it as ServerException(msg)). */
        Fail(String msg) {
            this(200, msg);
        }

        Fail(int status, String msg) {
            super(msg);
            mStatus = status;
        }
    }
}
