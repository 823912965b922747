// Stand-in for the app's backend, for running and testing the app on this machine:
// the HTTP server (JDK com.sun.net.httpserver) and the routing of the app's API calls to the Store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

public class StubServer {
    private static final Logger LOG = Store.LOG;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One incoming API call: its parameters (query + form/multipart body), Host, user and path variables. */
    static final class Call {
        Map<String, String> params;
        Headers headers;
        String host;
        String tel;
        List<String> vars = new ArrayList<>();

        String p(String name) {
            return params.get(name);
        }

        String header(String name) {
            return headers.getFirst(name); // Headers ignore the case of names
        }
    }

    interface Action {
        Object run(Call call);
    }

    /** method + path pattern ("course/study/{}" matches one segment per {}), open = no token needed. */
    private record Route(String method, String[] pattern, boolean open, Action action) {
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
        defineRoutes();
    }

    /** Starts serving on 127.0.0.1:port (0 = any free port) with the state from dataFile. */
    public static StubServer start(int port, Path dataFile) {
        try {
            Store store = new Store(dataFile);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(8);
            StubServer server = new StubServer(http, pool, store);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            LOG.info("stub server listening on http://127.0.0.1:" + server.port() + "/ with data " + dataFile);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Reloads the state from the data file, dropping tokens, codes and study records. */
    public void reset() {
        try {
            store.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer server = start(port, dataFile);
        System.out.println("stub server serving http://127.0.0.1:" + server.port() + "/api/ (files under /files/, pages under /pages/)");
    }

    private void defineRoutes() {
        Store s = store;
        open("POST", "register", c -> s.register(c.p("tel"), c.p("password"), c.p("username")));
        open("POST", "login", c -> s.login(c.p("tel"), c.p("password")));
        open("POST", "verifyCode", c -> s.verifyCode(c.p("tel"), c.p("type")));
        open("POST", "resetPass", c -> s.resetPass(c.p("tel"), c.p("code"), c.p("newPass")));
        route("POST", "logout", c -> s.logout(c.header("Authorization")));
        route("PUT", "updatePass", c -> s.updatePass(c.tel, c.p("pass"), c.p("newPass")));
        route("GET", "user/info", c -> s.userInfo(c.tel));
        route("GET", "grade", c -> s.grades(c.host));
        route("GET", "course/search", c -> s.search(c.host, c.params));
        route("GET", "course/choose", c -> s.timetable(c.host, c.tel, c.p("type")));
        route("GET", "course/study", c -> s.rateOfLearning(c.host, c.tel));
        route("POST", "course/study", c -> s.study(c.tel, c.params));
        route("POST", "course/study/complete", c -> s.complete(c.tel, c.p("courseId"), c.p("lessonId")));
        route("GET", "course/study/{}", c -> s.courseProgress(c.tel, c.vars.get(0)));
        route("GET", "course/lessons/{}", c -> s.lessons(c.host, c.vars.get(0)));
        route("GET", "course/exam/{}", c -> s.exam(c.vars.get(0)));
        route("GET", "course/tag/{}", c -> {
            Map<String, String> p = new HashMap<>(c.params);
            p.put("tag", c.vars.get(0));
            return s.search(c.host, p);
        });
        route("GET", "course/{}", c -> s.course(c.host, c.vars.get(0)));
        route("GET", "lesson/{}", c -> s.lesson(c.host, c.vars.get(0)));
        route("GET", "banner/show", c -> s.banners(c.host, c.params));
        route("GET", "notice", c -> s.notices(c.host, c.params));
        route("POST", "student/course/choose", c -> s.choose(c.tel, c.p("courseId"), c.p("choose")));
        route("POST", "exam/start", c -> s.startExam(c.tel, c.p("courseId")));
        route("POST", "exam/submit", c -> s.submitExam(c.tel, c.p("examId"), c.p("answers")));
        route("POST", "version/checkUpdate", c -> s.checkUpdate(c.host,
                Forms.parseLoose(c.header("X-Sinochem-Info")).get("c_v")));
    }

    private void open(String method, String pattern, Action action) { // no token needed
        routes.add(new Route(method, pattern.split("/"), true, action));
    }

    private void route(String method, String pattern, Action action) { // needs a valid token
        routes.add(new Route(method, pattern.split("/"), false, action));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            LOG.fine(method + " " + ex.getRequestURI());
            if (path.startsWith("/api/")) {
                handleApi(ex, method, path.substring("/api/".length()));
            } else if (method.equals("GET") && (path.startsWith("/files/") || path.startsWith("/pages/"))) {
                String name = Forms.decode(path.substring("/files/".length())); // both prefixes are 7 long
                String text = path.startsWith("/files/") ? store.file(name) : store.page(name);
                String type = path.startsWith("/pages/") ? "text/html; charset=utf-8" : contentType(name);
                send(ex, text == null ? 404 : 200, text == null ? "text/plain; charset=utf-8" : type,
                        text == null ? "not found" : text);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found");
            }
        } catch (RuntimeException e) {
            LOG.log(Level.SEVERE, "request failed: " + ex.getRequestURI(), e);
            sendJson(ex, 500, envelope(1, "服务器内部错误", null));
        } finally {
            ex.close();
        }
    }

    private void handleApi(HttpExchange ex, String method, String rawRest) throws IOException {
        List<String> segments = new ArrayList<>();
        for (String seg : rawRest.split("/")) {
            if (!seg.isEmpty()) {
                segments.add(Forms.decode(seg));
            }
        }
        Call call = new Call();
        Route route = null;
        for (Route r : routes) {
            if (r.method.equals(method) && matches(r.pattern, segments, call.vars)) {
                route = r;
                break;
            }
            call.vars.clear();
        }
        if (route == null) {
            send(ex, 404, "application/json; charset=utf-8", GSON.toJson(envelope(404, "接口不存在", null)));
            return;
        }
        call.headers = ex.getRequestHeaders();
        call.host = call.header("Host") != null ? call.header("Host") : "127.0.0.1:" + port();
        Map<String, Object> answer;
        try {
            call.params = readParams(ex);
            if (!route.open) {
                call.tel = store.userFor(call.header("Authorization"));
            }
            answer = envelope(0, "成功", route.action.run(call));
        } catch (Store.Refusal r) {
            answer = envelope(r.code, r.getMessage(), null);
        } catch (IllegalArgumentException e) {
            answer = envelope(1, "请求格式错误", null);
        }
        sendJson(ex, 200, answer);
    }

    private static boolean matches(String[] pattern, List<String> segments, List<String> vars) {
        if (pattern.length != segments.size()) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("{}")) {
                vars.add(segments.get(i));
            } else if (!pattern[i].equals(segments.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** Query parameters plus the form or multipart body (body values win). */
    private static Map<String, String> readParams(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>(Forms.parseUrlEncoded(ex.getRequestURI().getRawQuery()));
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && type != null) {
            String t = type.toLowerCase(Locale.ROOT);
            if (t.startsWith("multipart/form-data")) {
                params.putAll(Forms.parseMultipart(body, type));
            } else if (t.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(Forms.parseUrlEncoded(new String(body, StandardCharsets.UTF_8)));
            }
        }
        return params;
    }

    private static Map<String, Object> envelope(int code, String desc, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("desc", desc);
        m.put("data", data);
        return m;
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".html") || n.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        } else if (n.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        return "text/plain; charset=utf-8";
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static void send(HttpExchange ex, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
