/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that does
 * the work from its own store. Tables are loaded from stubs/server/data/<table>.json (sample rows
 * made up for this project); the routes in stubs/server/routes/*.json say, for each path (and for
 * the shared find paths, each searchNo), which table it works on and how. The SMS gateway and the
 * sign-in are plain stand-ins inside it: a token for a right password, a printed SMS code.
 * Started in-process by the tests and by the start command; see README.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StubServer {
    static final Gson gson = new GsonBuilder().serializeNulls().create();

    private final File dir;
    private final HttpServer http;
    /** The tables, by name: rows of column → value. */
    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    /** Signed-in users by token. */
    private final Map<String, Map<String, Object>> sessions = new LinkedHashMap<>();
    private final Map<String, String> smsTokens = new LinkedHashMap<>();
    /** The last SMS code sent to each mobile. */
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Random random = new Random();
    /** The path and query of each request, as sent. */
    private final List<String> requested = new ArrayList<>();

    public StubServer(File dir, int port) throws IOException {
        this.dir = dir;
        reset();
        for (File file : listJson(new File(dir, "routes"))) {
            routes.addAll(gson.fromJson(read(file), new TypeToken<List<Route>>() { }.getType()));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        StubServer server = new StubServer(new File(System.getProperty("nbg.stubDir", "stubs/server")), port);
        System.out.println("stub server at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Loads every table again from its seed file; sessions and SMS codes stay. */
    public synchronized void reset() throws IOException {
        tables.clear();
        requested.clear();
        for (File file : listJson(new File(dir, "data"))) {
            tables.put(file.getName().replace(".json", ""),
                    gson.fromJson(read(file), new TypeToken<List<LinkedHashMap<String, Object>>>() { }.getType()));
        }
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    public synchronized List<String> requested() {
        return new ArrayList<>(requested);
    }

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        Object reply;
        int status = 200;
        synchronized (this) {
            requested.add(exchange.getRequestURI().toString());
            Route route = find(request);
            if (route == null) {
                status = 404;
                reply = message("-1", "no route for " + request.path);
            } else if (route.path.startsWith("/webresources/login/") && !route.op.equals("login")
                    && !sessions.containsKey(request.header("hdTokenId"))) {
                reply = message("-2", "请重新登录");
            } else {
                request.user = sessions.get(request.header("hdTokenId"));
                reply = answer(route, request);
            }
        }
        if (reply == null) {
            status = 404;
            reply = message("-1", "文件不存在");
        }
        byte[] body = reply instanceof byte[] ? (byte[]) reply
                : (reply instanceof String ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Route find(Request request) {
        for (Route route : routes) {
            if (route.path.equals(request.path)
                    && (route.searchNo == null || route.searchNo.equals(request.params.get("searchNo")))) {
                return route;
            }
        }
        return null;
    }

    private Object answer(Route route, Request request) {
        List<Map<String, Object>> rows = route.table == null ? null : table(route.table);
        switch (route.op) {
            case "list":
                return Reply.render(route.reply, this, route, request);
            case "insert":
                rows.add(Rows.newRow(rows, route, request));
                return message(route.code, "保存成功");
            case "update":
                for (Map<String, Object> row : Rows.matching(rows, route, request)) {
                    Rows.set(row, route, request);
                }
                return message(route.code, "操作成功");
            case "delete":
                rows.removeAll(Rows.matching(rows, route, request));
                return message(route.code, "删除成功");
            case "login":
                return login(request);
            case "menu":
                return menu(route, request);
            case "smsToken":
                return smsToken();
            case "smsSend":
                return smsSend(request);
            case "register":
                return register(request);
            case "custom":
                return custom(route, request);
            default:
                throw new IllegalStateException("unknown op " + route.op);
        }
    }

    static Map<String, Object> message(Object code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code == null ? "99" : code);
        reply.put("message", message);
        return reply;
    }

    static Map<String, Object> list(Object rows) {
        Map<String, Object> reply = message("99", "查询成功");
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("1", rows);
        reply.put("obj", obj);
        return reply;
    }

    private Object login(Request request) {
        for (Map<String, Object> user : table("users")) {
            if (user.get("ACCOUNT").equals(request.params.get("account"))
                    && user.get("PASSWORD").equals(request.params.get("password"))) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                Map<String, Object> row = new LinkedHashMap<>(user);
                row.remove("PASSWORD");
                Map<String, Object> reply = list(List.of(row));
                ((Map<String, Object>) reply.get("obj")).put("hdTokenId", token);
                reply.put("message", "登录成功");
                return reply;
            }
        }
        return message("-1", "账号或密码错误");
    }

    /** The entries of the route's tab that the user's MENU allows: IDs starting with one of its prefixes. */
    private Object menu(Route route, Request request) {
        List<Map<String, Object>> entries = new ArrayList<>();
        String[] prefixes = request.user.get("MENU").toString().split(",");
        for (Map<String, Object> entry : table("menus")) {
            for (String prefix : prefixes) {
                if (!prefix.isEmpty() && entry.get("TAB").equals(route.tab) && entry.get("ID").toString().startsWith(prefix)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("ID", entry.get("ID"));
                    row.put("NAME", entry.get("NAME"));
                    entries.add(row);
                    break;
                }
            }
        }
        return list(entries);
    }

    private Object smsToken() {
        String token = UUID.randomUUID().toString();
        String timestamp = String.valueOf(System.currentTimeMillis());
        smsTokens.put(token, timestamp);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("token", token);
        reply.put("timestamp", timestamp);
        return reply;
    }

    private Object smsSend(Request request) {
        String mobile = request.params.get("mobile");
        String timestamp = smsTokens.get(request.params.get("token"));
        if (mobile == null || mobile.isEmpty() || timestamp == null || !timestamp.equals(request.params.get("timestamp"))) {
            return message("-1", "短信发送失败");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return message("1", "发送成功");
    }

    private Object register(Request request) {
        String account = request.params.get("account");
        String code = smsCodes.get(account);
        if (code == null || !code.equals(request.params.get("smsCode"))) {
            return message("-1", "验证码错误");
        }
        List<Map<String, Object>> users = table("users");
        for (Map<String, Object> user : users) {
            if (user.get("ACCOUNT").equals(account)) {
                return message("-1", "该账号已注册");
            }
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("USER_ID", Rows.nextId(users, "USER_ID"));
        user.put("ACCOUNT", account);
        user.put("PASSWORD", request.params.get("password"));
        user.put("NAME", account);
        user.put("ACCOUNT_TYPE", "1");
        user.put("MENU", "");
        users.add(user);
        smsCodes.remove(account);
        return message("99", "注册成功");
    }

    /** A route whose reply no table rule gives: handler names a static method (StubServer, Route, Request). */
    private Object custom(Route route, Request request) {
        String[] handler = route.handler.split("#");
        try {
            Method method = Class.forName(handler[0]).getMethod(handler[1], StubServer.class, Route.class, Request.class);
            return method.invoke(null, this, route, request);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(route.handler, e);
        }
    }

    private static File[] listJson(File dir) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            return new File[0];
        }
        java.util.Arrays.sort(files);
        return files;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }
}
