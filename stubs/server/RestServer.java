// Stand-in for the browser's REST server (accounts, settings sync, home page data): a small
// in-memory server on a free loopback port, answering {"code":2000,"msg":...,"param":...},
// and serving its catalogue's placeholder pictures from img/ beside this file.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class RestServer {

    private static final Logger LOG = Logger.getLogger("RestServer");
    private static final int OK = 2000;

    /** One account: a device user (no email) or an e-mail user. */
    static final class User {
        final String userId = UUID.randomUUID().toString();
        final String authentication = UUID.randomUUID().toString();
        String email;
        String passwd;
        boolean google;
        final Map<String, String> settings = new LinkedHashMap<>();
        final List<JSONObject> shortcuts = new ArrayList<>();

        JSONObject toJson() {
            JSONObject o = new JSONObject();
            o.put("userId", userId);
            o.put("authentication", authentication);
            o.put("email", email);
            o.put("google", google);
            return o;
        }
    }

    private final HttpServer http;
    private final JSONObject catalogue;
    private final Map<String, User> byDevice = new ConcurrentHashMap<>();
    private final Map<String, User> byEmail = new ConcurrentHashMap<>();
    private final Map<String, User> byAuth = new ConcurrentHashMap<>();
    private final Map<String, String> mailedOtps = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private RestServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.createContext("/img/", this::picture);
        // the catalogue's pictures (img/...) are answered under this server's own base URL
        String text = new String(Files.readAllBytes(serverPath("catalogue.json")), StandardCharsets.UTF_8);
        catalogue = JSON.parseObject(text.replace("\"img/", "\"" + baseUrl() + "img/"));
    }

    /** A file beside this one, read relative to the project directory (Maven's working directory). */
    private static Path serverPath(String name) {
        String dir = System.getProperty("gigabro.projectDir", "");
        return Paths.get(dir, "stubs", "server", name);
    }

    public static RestServer start() {
        try {
            RestServer server = new RestServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code "mailed" to this address by sendEmailOTP, or null. */
    public String lastOtp(String email) {
        return mailedOtps.get(email);
    }

    private void handle(HttpExchange ex) throws IOException {
        String answer;
        try {
            Map<String, String> form = readForm(ex);
            User user = byAuth.get(String.valueOf(ex.getRequestHeaders().getFirst("authentication")));
            answer = route(ex.getRequestURI().getPath(), form, user);
        } catch (RuntimeException e) {
            answer = reply(5000, e.toString(), null);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** GET img/name: the placeholder picture kept in stubs/server/img/, or 404. */
    private void picture(HttpExchange ex) throws IOException {
        Path file = serverPath(ex.getRequestURI().getPath().substring(1));
        byte[] bytes = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String reply(int code, String msg, Object param) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("param", param);
        return o.toJSONString();
    }

    private synchronized String route(String path, Map<String, String> form, User user) {
        switch (path) {
            case "/browser/center/user/login":
                return login(form, user);
            case "/browser/center/user/checkEmail":
                return reply(OK, "ok", byEmail.containsKey(form.getOrDefault("email", "")));
            case "/browser/center/sendEmailOTP": {
                String email = form.getOrDefault("email", "");
                // The code is six random digits, zero-padded (a draw of 4217 gives "004217"); it
                // is only written to the log and kept for lastOtp, never mailed.
                String otp = String.format("%06d", random.nextInt(1_000_000));
                mailedOtps.put(email, otp);
                LOG.info("mail to " + email + ": your code is " + otp);
                return reply(OK, "sent", null);
            }
            case "/browser/center/resetPasswd": {
                String email = form.getOrDefault("email", "");
                User account = byEmail.get(email);
                String otp = mailedOtps.get(email);
                if (account == null || otp == null || !otp.equals(form.get("otp"))) {
                    return reply(4002, "wrong code", null);
                }
                account.passwd = form.get("newPasswd");
                mailedOtps.remove(email);
                return reply(OK, "reset", null);
            }
            default:
                break;
        }
        if ("/browser/homepage/popular".equals(path)) {
            return reply(OK, "ok", homeData(user));
        }
        if (user == null) {
            return reply(4010, "not logged in", null);
        }
        switch (path) {
            case "/browser/setting/set":
                user.settings.put(form.getOrDefault("key", ""), form.getOrDefault("value", ""));
                return reply(OK, "ok", null);
            case "/browser/setting/sync": {
                JSONObject setting = new JSONObject(true);
                for (String key : new String[]{"full_screen", "hide_quit", "open_cookie"}) {
                    setting.put(key, Integer.parseInt(user.settings.getOrDefault(key, "0")));
                }
                JSONObject result = new JSONObject(true);
                result.put("setting", setting);
                String homePage = user.settings.get("home_page");
                if (homePage != null) {
                    JSONObject page = new JSONObject(true);
                    page.put("url", homePage);
                    page.put("mode", 0);
                    result.put("homePage", page);
                }
                return reply(OK, "ok", result);
            }
            case "/browser/setting/del":
                user.settings.clear();
                user.shortcuts.clear();
                return reply(OK, "deleted", null);
            case "/browser/homepage/addFav": {
                JSONObject s = new JSONObject(true);
                s.put("remark", form.get("remark"));
                s.put("url", form.get("url"));
                s.put("faviconUrl", faviconOf(form.getOrDefault("url", "")));
                s.put("mode", 0);
                s.put("defaultUrl", false);
                user.shortcuts.add(s);
                return reply(OK, "added", s);
            }
            case "/browser/homepage/delFav": {
                boolean removed = user.shortcuts.removeIf(s -> s.getString("remark").equals(form.get("remark"))
                        && s.getString("url").equals(form.get("url")));
                return removed ? reply(OK, "deleted", null) : reply(4004, "no such shortcut", null);
            }
            default:
                return reply(4040, "unknown path " + path, null);
        }
    }

    /** known: the user named by the request's authentication, or null. */
    private String login(Map<String, String> form, User known) {
        String email = form.get("email");
        User user;
        if ((email == null || email.isEmpty()) && known != null) {
            // a device login from a device that keeps a stored user goes on as that user
            user = known;
        } else if (email == null || email.isEmpty()) {
            String device = form.getOrDefault("androidId", "") + "/" + form.getOrDefault("uniqueId", "");
            user = byDevice.get(device);
            if (user == null) {
                user = new User();
                byDevice.put(device, user);
            }
        } else if (form.get("idToken") != null) {
            // Google sign-in: the stand-in trusts the sign-in service's token for this address
            user = byEmail.get(email);
            if (user == null) {
                user = new User();
                user.email = email;
                byEmail.put(email, user);
            }
            user.google = true;
        } else {
            user = byEmail.get(email);
            if (user == null) {
                user = new User();
                user.email = email;
                user.passwd = form.get("passwd");
                byEmail.put(email, user);
            } else if (user.passwd == null || !user.passwd.equals(form.get("passwd"))) {
                return reply(4001, "wrong password", null);
            }
        }
        byAuth.put(user.authentication, user);
        return reply(OK, "ok", user.toJson());
    }

    private JSONObject homeData(User user) {
        JSONArray favorites = new JSONArray();
        for (Object o : catalogue.getJSONArray("defaultShortcuts")) {
            JSONObject s = new JSONObject(true);
            s.putAll((JSONObject) o);
            s.put("defaultUrl", true);
            favorites.add(s);
        }
        if (user != null) {
            favorites.addAll(user.shortcuts);
        }
        JSONObject data = new JSONObject(true);
        data.put("favoriteList", favorites);
        data.put("discoverList", catalogue.getJSONArray("discoverList"));
        data.put("dailyList", catalogue.getJSONArray("dailyList"));
        return data;
    }

    private static String faviconOf(String url) {
        int slash = url.indexOf('/', url.indexOf("//") + 2);
        return (slash < 0 ? url : url.substring(0, slash)) + "/favicon.ico";
    }
}
