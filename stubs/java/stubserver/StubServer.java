/*
 * STAND-IN (not part of the app): replaces the app's REST backend, its realtime database (the "Production" node) and
 * its hosted sign-in tenant, none of which can be reached here. A small JDK HTTP server on 127.0.0.1:18089 serves
 * GET /Production.json, every endpoint that node names, the sign-in endpoints (/oauth/token, /userinfo, /v2/logout)
 * and generated images (/img/<name>.png), from the data files in stubs/data. State (devices, articles read, tokens,
 * bookmarks, follows, tickets, messaging tokens, last accesses) lives in memory until reset().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {
    public static final int PORT = 18089;
    private static final String BASE = "http://127.0.0.1:" + PORT;
    private static StubServer running;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final String dataDir = System.getProperty("stubs.data", "stubs/data");
    private final HttpServer http;

    // Data, read from the files by reset().
    private String node;
    private JsonArray users, alerts;
    private JsonObject sections, metadata, catalog, onboarding;

    // State kept while the server runs.
    private final Map<String, String> accessTokens = new HashMap<>();   // token -> username
    private final Map<String, String> refreshTokens = new HashMap<>();  // token -> username
    private final Set<String> endedTokens = new LinkedHashSet<>();      // access tokens of ended sessions
    private final Map<String, String> devices = new LinkedHashMap<>();  // device id -> username ("" = nobody)
    private final Map<String, LinkedHashSet<String>> reads = new HashMap<>(); // "device:x" / "user:x" -> articles
    private final Map<String, List<JsonObject>> bookmarks = new HashMap<>();  // username -> saved articles
    private final Map<String, Set<String>> follows = new HashMap<>();         // username -> author/topic keys
    private final List<JsonObject> tickets = new ArrayList<>(), fcm = new ArrayList<>(), lastAccess = new ArrayList<>();
    private int counter;

    /** An HTTP error answer. */
    private static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer() throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread, so the dispatcher thread is a daemon too and never keeps a JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the server once per JVM and returns the running one. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server cannot listen on port " + PORT, e);
            }
        }
        return running;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stand-in server on " + BASE);
        Thread.sleep(Long.MAX_VALUE);
    }

    /** Drops all state and reads the data files again (the node too). */
    public synchronized void reset() {
        node = read("production.json").toString();
        users = read("users.json").getAsJsonArray();
        alerts = read("alerts.json").getAsJsonArray();
        sections = read("sections.json").getAsJsonObject();
        metadata = read("metadata.json").getAsJsonObject();
        catalog = read("follows.json").getAsJsonObject();
        onboarding = read("onboarding.json").getAsJsonObject();
        accessTokens.clear();
        refreshTokens.clear();
        endedTokens.clear();
        devices.clear();
        reads.clear();
        bookmarks.clear();
        follows.clear();
        tickets.clear();
        fcm.clear();
        lastAccess.clear();
        counter = 0;
        for (JsonElement u : users) {
            Set<String> keys = new LinkedHashSet<>();
            u.getAsJsonObject().getAsJsonArray("follows").forEach(k -> keys.add(k.getAsString()));
            follows.put(str(u.getAsJsonObject(), "username"), keys);
        }
    }

    /** Replaces the "Production" node served from now on (reset() restores the file). */
    public synchronized void setNode(String json) {
        node = JsonParser.parseString(json).toString();
    }

    /** Adds a notification (an Alert as JSON) to the list. */
    public synchronized void addAlert(String json) {
        alerts.add(JsonParser.parseString(json));
    }

    /** Replaces the notifications (a JSON array of Alerts; reset() restores the file). */
    public synchronized void setAlerts(String json) {
        alerts = JsonParser.parseString(json).getAsJsonArray();
    }

    /** Replaces the authors and topics one can follow ({"authors":[..],"topics":[..]}; reset() restores the file). */
    public synchronized void setFollowables(String json) {
        catalog = JsonParser.parseString(json).getAsJsonObject();
    }

    /** Ends every session of a user: its status answers logout_user_on_status, other calls are refused. */
    public synchronized void endSessions(String username) {
        accessTokens.entrySet().removeIf(e -> e.getValue().equals(username) && endedTokens.add(e.getKey()));
        refreshTokens.values().removeIf(username::equals);
    }

    /**
     * A copy of the state: devices (id -> user), reads, bookmarks and follows (per user), tickets, fcm and
     * lastAccess (lists of what was posted, with "user"), sessions (user -> live access tokens).
     */
    public synchronized JsonObject state() {
        JsonObject s = new JsonObject();
        s.add("devices", gson.toJsonTree(devices));
        s.add("reads", gson.toJsonTree(reads));
        s.add("bookmarks", gson.toJsonTree(bookmarks));
        s.add("follows", gson.toJsonTree(follows));
        s.add("tickets", gson.toJsonTree(tickets));
        s.add("fcm", gson.toJsonTree(fcm));
        s.add("lastAccess", gson.toJsonTree(lastAccess));
        JsonObject sessions = new JsonObject();
        accessTokens.forEach((token, user) -> sessions.addProperty(user, sessions.has(user) ? sessions.get(user).getAsInt() + 1 : 1));
        s.add("sessions", sessions);
        return s;
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object reply;
            synchronized (this) {
                reply = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex, body);
            }
            if (reply instanceof byte[]) {
                type = "image/png";
                out = (byte[]) reply;
            } else {
                out = (reply instanceof String ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refused r) {
            code = r.code;
            JsonObject error = new JsonObject();
            error.addProperty("error", code == 403 ? "invalid_grant" : "request_refused");
            error.addProperty("error_description", r.getMessage());
            out = error.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(String method, String path, HttpExchange ex, String body) throws IOException {
        String route = method + " " + path.replaceAll("^(/[^/]+(/(all|item|status|read))?).*", "$1");
        String rest = path.replaceAll("^/[^/]+(/(item|status|read)(/|$))?/?", "");
        String query = ex.getRequestURI().getRawQuery();
        String target = query == null ? rest : rest + "?" + query; // the article URL the app put in the path
        switch (route) {
            case "GET /Production.json":
                return node;
            case "GET /img":
                return image(rest);
            case "POST /oauth":
                return token(body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : form(body));
            case "GET /userinfo":
                // The answer always holds all seven profile claims, whatever scope the token was
                // issued for, whereas an OpenID Connect provider such as Auth0 returns only the
                // claims the granted scopes cover.
                return profile(account(signedIn(ex, true)));
            case "GET /v2":
                return "OK";
            case "GET /sections": {
                JsonElement menu = sections.get(rest.isEmpty() ? "argentina" : rest);
                if (menu == null) throw new Refused(404, "no sections for edition " + rest);
                return menu;
            }
            case "POST /metadata":
                return metadataFor(field(json(body), "url"));
            case "GET /device": {
                String id = "dev-" + UUID.randomUUID();
                devices.put(id, "");
                return object("deviceId", id);
            }
            case "GET /status": {
                String token = bearer(ex);
                if (endedTokens.contains(token)) return object("status", str(JsonParser.parseString(node).getAsJsonObject(), "logout_user_on_status"));
                String user = signedIn(ex, false);
                devices.put(rest, user);
                return object("status", readerStatus(rest, null));
            }
            case "PUT /wall":
                return object("status", readerStatus(rest, field(json(body), "url")));
            case "GET /read-later":
                return saved(signedIn(ex, true));
            case "POST /read-later": {
                String url = field(form(body), "url");
                List<JsonObject> list = saved(signedIn(ex, true));
                if (find(list, url) == null) list.add(0, bookmark(url));
                return generic("insertedId", url);
            }
            case "PUT /read-later/read": {
                JsonObject b = find(saved(signedIn(ex, true)), urlOf(body, target));
                if (b == null) throw new Refused(404, "not saved");
                b.addProperty("read", true);
                return generic("insertedId", str(b, "url"));
            }
            case "DELETE /read-later/item": {
                List<JsonObject> list = saved(signedIn(ex, true));
                if (!list.remove(find(list, urlOf(body, target)))) throw new Refused(404, "not saved");
                return generic("deletedCount", 1);
            }
            case "DELETE /read-later/all": {
                List<JsonObject> list = saved(signedIn(ex, true));
                int n = list.size();
                list.clear();
                return generic("deletedCount", n);
            }
            case "GET /read-later/status": {
                JsonObject status = new JsonObject();
                status.addProperty("readlater", find(saved(signedIn(ex, true)), target) != null);
                status.addProperty("url", target);
                return status;
            }
            case "GET /notifications": {
                signedIn(ex, false);
                List<JsonElement> list = new ArrayList<>();
                alerts.forEach(list::add);
                list.sort((a, b) -> str(b.getAsJsonObject(), "date").compareTo(str(a.getAsJsonObject(), "date")));
                return list;
            }
            case "GET /onboarding":
                return onboarding;
            case "POST /fcm": {
                JsonObject f = form(body);
                field(f, "token");
                f.addProperty("user", signedIn(ex, true));
                fcm.add(f);
                return generic("insertedId", "fcm-" + (++counter));
            }
            case "PUT /last-access": {
                JsonObject access = json(body);
                String user = signedIn(ex, true);
                access.addProperty("user", user);
                lastAccess.add(access);
                if (access.has("deviceId")) devices.put(str(access, "deviceId"), user);
                return object("success", true);
            }
            case "POST /tickets": {
                JsonObject ticket = json(body);
                String user = signedIn(ex, true);
                field(ticket, "topic");
                field(ticket, "description");
                ticket.addProperty("user", user);
                tickets.add(ticket);
                return generic("insertedId", "ticket-" + (++counter));
            }
            case "GET /authors":
            case "GET /topics": {
                Set<String> mine = follows.computeIfAbsent(signedIn(ex, true), k -> new LinkedHashSet<>());
                JsonArray list = catalog.getAsJsonArray(path.split("/")[1]).deepCopy();
                list.forEach(e -> e.getAsJsonObject().addProperty("follow", mine.contains(str(e.getAsJsonObject(), "key"))));
                return list;
            }
            case "PUT /authors":
            case "PUT /topics":
            case "DELETE /authors":
            case "DELETE /topics": {
                Set<String> mine = follows.computeIfAbsent(signedIn(ex, true), k -> new LinkedHashSet<>());
                boolean known = false;
                for (JsonElement e : catalog.getAsJsonArray(path.split("/")[1])) {
                    known |= str(e.getAsJsonObject(), "key").equals(rest);
                }
                if (!known) throw new Refused(404, "unknown key " + rest);
                if (method.equals("PUT")) {
                    mine.add(rest);
                    return generic("insertedId", rest);
                }
                return generic("deletedCount", mine.remove(rest) ? 1 : 0);
            }
            default:
                throw new Refused(404, "no endpoint " + method + " " + path);
        }
    }

    // ---- sign-in ----

    private JsonObject token(JsonObject request) {
        String user;
        if ("password".equals(str(request, "grant_type"))) {
            JsonObject u = account(str(request, "username"));
            if (u == null || !str(u, "password").equals(str(request, "password"))) throw new Refused(403, "Wrong email or password.");
            user = str(u, "username");
        } else if ("refresh_token".equals(str(request, "grant_type"))) {
            // A refresh grant uses up the old refresh token and issues a new one, as Auth0 does
            // only when refresh-token rotation is turned on, so sending the same refresh token
            // again gets 403 here.
            user = refreshTokens.remove(str(request, "refresh_token"));
            if (user == null) throw new Refused(403, "Unknown or invalid refresh token.");
        } else {
            throw new Refused(403, "Unsupported grant type.");
        }
        // A refresh token is issued on every grant whatever the scope, whereas Auth0 issues one
        // only when offline_access is requested; no token ever expires here, because signedIn
        // checks only that the token is in accessTokens and ignores the expires_in of 86400.
        String access = "at-" + UUID.randomUUID(), refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        JsonObject claims = profile(account(user));
        claims.addProperty("aud", str(request, "client_id"));
        claims.addProperty("iss", BASE + "/");
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", access);
        reply.addProperty("refresh_token", refresh);
        // The ID token is unsigned, with alg none and an empty third part, and carries no exp or
        // iat claim, unlike Auth0, which signs its ID tokens and sets both.
        reply.addProperty("id_token", base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(claims.toString()) + ".");
        reply.addProperty("token_type", "Bearer");
        reply.addProperty("expires_in", 86400);
        return reply;
    }

    private JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"sub", "name", "given_name", "family_name", "nickname", "email", "picture"}) {
            p.addProperty(key, str(u, key));
        }
        return p;
    }

    private JsonObject account(String username) {
        for (JsonElement u : users) {
            if (str(u.getAsJsonObject(), "username").equals(username)) return u.getAsJsonObject();
        }
        return null;
    }

    private static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header == null ? "" : header.replaceFirst("(?i)^Bearer\\s+", "").trim();
    }

    /** The signed-in user of the Authorization header; "" when there is none and none is required. */
    private String signedIn(HttpExchange ex, boolean required) {
        String token = bearer(ex);
        if (token.isEmpty() && !required) return "";
        String user = accessTokens.get(token);
        if (user == null) throw new Refused(401, token.isEmpty() ? "Missing access token." : "Unknown access token.");
        return user;
    }

    // ---- reader status, walls and metadata ----

    /** Status of the reader of a device; with an article URL, counts it first (the first free_articles pass). */
    private String readerStatus(String deviceId, String url) {
        String user = devices.computeIfAbsent(deviceId, k -> "");
        JsonObject u = account(user);
        if (u != null && u.get("subscriber").getAsBoolean()) return "LOGGED_IN_SUBSCRIBER";
        String prefix = u == null ? "ANONYMOUS_" : "LOGGED_IN_NO_SUBSCRIPTION_";
        LinkedHashSet<String> read = reads.computeIfAbsent(u == null ? "device:" + deviceId : "user:" + user, k -> new LinkedHashSet<>());
        int free = metadata.get("free_articles").getAsInt();
        boolean can;
        if (url == null) {
            can = read.size() < free;
        } else if ("Detail".equals(str(metadataFor(url), "header"))) {
            read.add(key(url));
            can = new ArrayList<>(read).indexOf(key(url)) < free;
        } else {
            can = true;
        }
        return prefix + (can ? "CAN_READ" : "CANT_READ");
    }

    /** Metadata of a page by the first rule whose pattern it matches. */
    private JsonObject metadataFor(String url) {
        for (JsonElement e : metadata.getAsJsonArray("rules")) {
            JsonObject rule = e.getAsJsonObject();
            if (!Pattern.compile(str(rule, "pattern")).matcher(url).find()) continue;
            Matcher m = Pattern.compile("^[a-zA-Z]+://([^/?#]+)/?([^/?#]*)").matcher(url);
            boolean site = m.find();
            String host = site ? m.group(1) : "", section = site ? m.group(2).replace('-', ' ') : "";
            if (section.equals("usa") || section.equals("ecuador") || section.contains(".")) section = "";
            section = section.isEmpty() ? section : Character.toUpperCase(section.charAt(0)) + section.substring(1);
            JsonObject meta = new JsonObject();
            meta.addProperty("header", str(rule, "header"));
            meta.addProperty("title", str(rule, "title").replace("{section}", section).replace("{host}", host));
            meta.addProperty("subscribersOnly", rule.has("subscribersOnly") && rule.get("subscribersOnly").getAsBoolean());
            if (rule.has("forceLoginForStatus")) meta.add("forceLoginForStatus", rule.get("forceLoginForStatus"));
            return meta;
        }
        throw new Refused(404, "no metadata rule for " + url);
    }

    // ---- bookmarks ----

    private List<JsonObject> saved(String user) {
        return bookmarks.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private static JsonObject find(List<JsonObject> list, String url) {
        for (JsonObject b : list) {
            if (key(str(b, "url")).equals(key(url))) return b;
        }
        return null;
    }

    /** A saved article described from its URL: title from the slug, the section as brief. */
    private JsonObject bookmark(String url) {
        String slug = key(url).replaceAll(".*/", "").replaceAll("(_0_.*|\\.html)$", "").replace('-', ' ');
        JsonObject b = new JsonObject();
        b.addProperty("url", url);
        b.addProperty("title", slug.isEmpty() ? url : Character.toUpperCase(slug.charAt(0)) + slug.substring(1));
        b.addProperty("brief", str(metadataFor(url), "title"));
        b.addProperty("photo", BASE + "/img/" + Integer.toHexString(key(url).hashCode()) + ".png");
        JsonArray authors = new JsonArray();
        authors.add("Redacción");
        b.add("authors", authors);
        b.addProperty("read", false);
        return b;
    }

    /** The URL of a saved article from a {"url"} body, else from the request path. */
    private String urlOf(String body, String target) {
        JsonObject b = body.isBlank() ? new JsonObject() : json(body);
        return b.has("url") ? str(b, "url") : target;
    }

    /** Articles are told apart without query and fragment (the app may add its own parameter). */
    private static String key(String url) {
        return url.replaceAll("[?#].*", "");
    }

    // ---- small helpers ----

    private JsonElement read(String file) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataDir, file)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + Paths.get(dataDir, file).toAbsolutePath(), e);
        }
    }

    private static JsonObject json(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refused(400, "JSON object expected");
        }
    }

    private static JsonObject form(String body) {
        JsonObject f = new JsonObject();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) f.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return f;
    }

    /** A required, non-blank field; 400 when missing. */
    private static String field(JsonObject o, String name) {
        String v = str(o, name);
        if (v.isBlank()) throw new Refused(400, "missing field " + name);
        return v;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject object(String name, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Boolean) o.addProperty(name, (Boolean) value);
        else o.addProperty(name, String.valueOf(value));
        return o;
    }

    private static JsonObject generic(String name, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("acknowledged", true);
        if (value instanceof Number) o.addProperty(name, (Number) value);
        else o.addProperty(name, String.valueOf(value));
        return o;
    }

    private static String base64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain square PNG whose colour follows the name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
