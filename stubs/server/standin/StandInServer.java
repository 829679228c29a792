/*
 * Stand-in for the company's HTTP server, which cannot be had here. It answers on 127.0.0.1:8190 for the three
 * hosts the app calls (logistics.example, files.example, tracking.example; stubs/hosts maps them to this machine):
 * the paths of net/QNewsService.java with the envelope that bean.BaseBean reads
 * ({"code","msg","result","data","time"}; "0" success, "2" not logged in), uploads and their files under /file/,
 * and the tracking page. A plain Java program on the JDK's com.sun.net.httpserver.
 * Records live in memory, loaded at start from seed.json beside this file; lists filter and page by the request,
 * saves and status changes alter the records (Paths.java holds the paths).
 * Sign-in is a plain stand-in: the server has the app's public key only, so it cannot decrypt the RSA password;
 * a known login name (or phone) with a well-formed RSA block (base64 decoding to a 128- or 256-byte block) signs in.
 * SMS codes are made and kept here (and logged), as a gateway would send them.
 * Tests call StandInServer.start(); alone:
 * mvn -q test-compile exec:java -Dexec.mainClass=standin.StandInServer -Dexec.classpathScope=test
 */
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer implements HttpHandler {
    private static final int PORT = 8190;
    private static StandInServer instance;

    interface Route { Object on(Req r) throws Exception; }

    static class Part { String name, fileName; byte[] bytes; }

    /** A refusal: thrown by a path, answered with its envelope. */
    static class Fail extends RuntimeException {
        final JsonObject reply;

        Fail(String code, String msg) {
            super(msg, null, false, false);
            reply = env(code, msg);
        }
    }

    static class Req {
        String path, sid;
        JsonObject u;
        final Map<String, String> p = new HashMap<>();
        final List<Part> files = new ArrayList<>();

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        double d(String k) {
            try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; }
        }

        JsonElement j(String k) { return s(k).isEmpty() ? new JsonObject() : JsonParser.parseString(s(k)); }

        String corp() { return StandInServer.s(u, "corpCode"); }

        String user() { return StandInServer.s(u, "userCode"); }
    }

    private final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private Runnable stop;
    private int seq = 100;

    public static synchronized StandInServer start() {
        Properties sys = System.getProperties();
        // another class loader's stand-in may have taken the port since: this one then binds it again, records kept
        if (instance != null && sys.get("standin.stop") == instance.stop) return instance;
        StandInServer s = instance != null ? instance : new StandInServer();
        if (instance == null) {
            s.load();
            Paths.register(s);
        }
        try {
            try {
                s.http = HttpServer.create(new InetSocketAddress(address(), PORT), 0);
            } catch (BindException e) {
                // the port is held by a stand-in that another class loader (an earlier Robolectric sandbox) started
                if (!(sys.get("standin.stop") instanceof Runnable)) throw e;
                ((Runnable) sys.get("standin.stop")).run();
                s.http = HttpServer.create(new InetSocketAddress(address(), PORT), 0);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.http.createContext("/", s);
        s.http.start();
        HttpServer http = s.http;
        s.stop = () -> http.stop(0);
        sys.put("standin.stop", s.stop);
        System.out.println("standin: listening on " + s.http.getAddress());
        return instance = s;
    }

    /** Where the hosts setting points the app's server names: 127.0.0.1 (another loopback address lets a second build run beside). */
    private static InetAddress address() throws UnknownHostException {
        try {
            return InetAddress.getByName("logistics.example");
        } catch (UnknownHostException e) {
            return InetAddress.getByName("127.0.0.1");
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** The live records of a table, for assertions. */
    public List<JsonObject> table(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public String lastSmsCode(String phone) {
        return sms.get(phone);
    }

    /** Ends every session, as a timeout would: calls answer "2" until the next login. */
    public synchronized void endSessions() {
        sessions.clear();
    }

    private void load() {
        InputStream in = StandInServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("standin/seed.json is not on the class path");
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("dicts")) {
                for (Map.Entry<String, JsonElement> d : e.getValue().getAsJsonObject().entrySet())
                    for (JsonElement kv : d.getValue().getAsJsonArray())
                        table("dicts").add(obj("codeType", d.getKey(), "codeKey", kv.getAsJsonArray().get(0).getAsString(),
                                "codeValue", kv.getAsJsonArray().get(1).getAsString()));
            } else if (e.getKey().equals("files")) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet())
                    files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
            } else if (e.getValue().isJsonArray()) {
                for (JsonElement o : e.getValue().getAsJsonArray()) table(e.getKey()).add(o.getAsJsonObject());
            }
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        Object out;
        try {
            URI uri = ex.getRequestURI();
            // a target that starts with "//" (the app's ...:8190//file/... URLs) parses as an authority
            String raw = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getRawPath();
            r.path = raw.replaceAll("/+", "/").replaceFirst("^/", "");
            form(r, ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else if (type.contains("urlencoded")) form(r, new String(body, UTF_8));
            Matcher m = Pattern.compile("JSESSIONID=([\\w-]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
            synchronized (this) {
                if (m.find()) r.u = sessions.get(m.group(1));
                Route route = routes.get(r.path);
                if (r.path.startsWith("file/")) out = files.get(URLDecoder.decode(r.path.substring(5), UTF_8));
                else if (route == null) out = null;
                else if (r.u == null && !open.contains(r.path)) out = env("2", "登录已失效，请重新登录");
                else out = route.on(r);
            }
        } catch (Fail f) {
            out = f.reply;
        } catch (Exception e) {
            e.printStackTrace();
            out = env("1", "服务器错误：" + e.getMessage());
        }
        if (r.sid != null) ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + r.sid + "; Path=/");
        byte[] bytes;
        String type = "application/json;charset=UTF-8";
        if (out instanceof byte[]) {
            bytes = (byte[]) out;
            type = "application/octet-stream";
        } else if (out instanceof String) {
            bytes = ((String) out).getBytes(UTF_8);
            type = "text/html;charset=UTF-8";
        } else {
            bytes = String.valueOf(out).getBytes(UTF_8);
        }
        if (!r.path.startsWith("file/")) System.out.println("standin: " + r.path + " " + r.p + " -> " + (out instanceof JsonObject && ((JsonObject) out).has("code") ? ((JsonObject) out).get("code") : ""));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(out == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static void form(Req r, String query) {
        if (query == null || query.isEmpty()) return;
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static void multipart(Req r, byte[] b, String boundary) {
        byte[] d = ("--" + boundary).getBytes(ISO_8859_1);
        int i = indexOf(b, d, 0);
        while (i >= 0 && i + d.length + 1 < b.length && b[i + d.length] != '-') {
            int head = i + d.length + 2, body = indexOf(b, "\r\n\r\n".getBytes(ISO_8859_1), head) + 4, next = indexOf(b, d, body);
            String h = new String(b, head, body - head, UTF_8);
            Part p = new Part();
            p.name = attr(h, "name");
            p.fileName = attr(h, "filename");
            p.bytes = Arrays.copyOfRange(b, body, next - 2);
            if (p.fileName == null) r.p.put(p.name, new String(p.bytes, UTF_8));
            else r.files.add(p);
            i = next;
        }
    }

    private static String attr(String head, String name) {
        Matcher m = Pattern.compile("(?<![\\w])" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] d, int from) {
        outer:
        for (int i = from; i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- envelope

    static JsonObject env(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("time", String.valueOf(System.currentTimeMillis()));
        return o;
    }

    static JsonObject ok(String msg) { return env("0", msg); }

    static JsonObject result(JsonElement result) {
        JsonObject o = ok("成功");
        o.add("result", result);
        return o;
    }

    static JsonObject data(List<JsonObject> rows) {
        JsonObject o = ok(rows.isEmpty() ? "暂无数据" : "查询成功");
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        o.add("data", a);
        return o;
    }

    // ---- sessions, SMS and files

    void signIn(Req r, JsonObject user) {
        r.sid = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
        sessions.put(r.sid, user);
    }

    static boolean rsaBlock(String s) {
        try {
            int n = Base64.getMimeDecoder().decode(s.replaceAll("\\s", "")).length;
            return n == 128 || n == 256;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    void newSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        System.out.println("standin: SMS to " + phone + ": 验证码 " + code);
    }

    boolean smsOk(String phone, String code) {
        return !code.isEmpty() && code.equals(sms.get(phone));
    }

    void smsUsed(String phone) {
        sms.remove(phone);
    }

    /** Stores an uploaded part and gives the path the app appends to http://files.example:8190/file/. */
    String store(Part p) {
        String path = "upload/" + (++seq) + "_" + p.fileName.replaceAll("[^\\w.-]", "_");
        files.put(path, p.bytes);
        return path;
    }

    // ---- records

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double n(JsonObject o, String k) {
        try { return Double.parseDouble(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 1000) / 1000.0);
    }

    static <T> T need(T o) {
        if (o == null) throw new Fail("1", "未查询到该记录");
        return o;
    }

    static void check(boolean ok, String msg) {
        if (!ok) throw new Fail("1", msg);
    }

    static JsonObject obj(String... kv) {
        return put(new JsonObject(), kv);
    }

    /** A copy of a record (without its id) with the given fields set. */
    static JsonObject derive(JsonObject from, String... kv) {
        JsonObject o = new JsonObject();
        copy(from, o);
        return put(o, kv);
    }

    static JsonObject put(JsonObject o, String... kv) {
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    String code(String prefix) { return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++seq); }

    JsonObject find(String table, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        return table(table).stream().filter(o -> value.equals(s(o, field))).findFirst().orElse(null);
    }

    List<JsonObject> all(String table, String field, String value) {
        return table(table).stream().filter(o -> !value.isEmpty() && value.equals(s(o, field))).collect(Collectors.toList());
    }

    /** Adds a record, newest first, with an id and (unless it has one) a creation time. */
    JsonObject insert(String table, JsonObject o) {
        o.addProperty("id", String.valueOf(++seq));
        if (!o.has("createTime")) o.addProperty("createTime", now());
        table(table).add(0, o);
        return o;
    }

    static void copy(JsonObject from, JsonObject to) {
        if (from != null) from.entrySet().forEach(e -> { if (!e.getKey().equals("id")) to.add(e.getKey(), e.getValue().deepCopy()); });
    }

    static boolean hasParty(JsonObject o, String code) {
        return !code.isEmpty() && ("," + s(o, "parties") + ",").contains("," + code + ",");
    }

    /** Who the caller acts as: a driver for himself, anyone else for the company. */
    static String party(Req r) {
        return s(r.u, "driverType").matches("[12]") ? r.user() : r.corp();
    }

    static boolean mine(JsonObject o, Req r) {
        return hasParty(o, party(r));
    }

    static void addParty(JsonObject o, String code) {
        if (!hasParty(o, code)) o.addProperty("parties", s(o, "parties").isEmpty() ? code : s(o, "parties") + "," + code);
    }

    static void removeParty(JsonObject o, String code) {
        o.addProperty("parties", ("," + s(o, "parties") + ",").replace("," + code + ",", ",").replaceAll("^,|,$", ""));
    }

    String dict(String type, String key) {
        return table("dicts").stream().filter(d -> type.equals(s(d, "codeType")) && key.equals(s(d, "codeKey")))
                .map(d -> s(d, "codeValue")).findFirst().orElse(key);
    }

    /**
     * A list answer: rows of the table that pass the scope and every filter the request fills, newest first,
     * paged by current and limits (or size) when the request pages. A filter is "param" or "param:field";
     * parameters named status, ...Status, ...Type and billType match exactly, others by substring;
     * beginTime/endTime bound the record's time field (createTime unless given as "beginTime:field").
     */
    JsonObject list(Req r, String table, Predicate<JsonObject> scope, String filters) {
        List<JsonObject> rows = table(table).stream().filter(scope.and(o -> matches(r, o, filters)))
                .sorted(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed()).collect(Collectors.toList());
        return data(page(r, rows).stream().map(o -> Views.view(this, table, o, r)).collect(Collectors.toList()));
    }

    static List<JsonObject> page(Req r, List<JsonObject> rows) {
        if (r.s("current").isEmpty()) return rows;
        int size = Integer.parseInt(r.s("limits").isEmpty() ? r.s("size").isEmpty() ? "10" : r.s("size") : r.s("limits"));
        int from = Math.max(0, Integer.parseInt(r.s("current")) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    static boolean matches(Req r, JsonObject o, String filters) {
        if (filters == null || filters.isEmpty()) return true;
        for (String f : filters.split(",")) {
            String[] pf = f.split(":");
            String param = pf[0], field = pf.length > 1 ? pf[1] : param, v = r.s(param);
            if (v.isEmpty()) continue;
            if (param.equals("beginTime") || param.equals("endTime")) {
                String t = s(o, pf.length > 1 ? field : "createTime");
                int len = Math.min(10, Math.min(v.length(), t.length()));
                int c = t.substring(0, len).compareTo(v.substring(0, len));
                if (param.equals("beginTime") ? c < 0 : c > 0) return false;
            } else if (param.matches("status|.*Status|.*Type|billType")) {
                if (!v.equals(s(o, field))) return false;
            } else if (!s(o, field).toLowerCase().contains(v.toLowerCase())) return false;
        }
        return true;
    }
}
