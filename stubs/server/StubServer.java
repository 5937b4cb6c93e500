// Stand-in for the app's backend (which can't be had): a small HTTP server on a loopback port with the endpoints of the Retrofit interfaces in api/ and app/api/.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The content (classes, subjects, sections, topics, videos, tests with their tasks and right
 * answers, diagnostics, trainers with questions, gifts, remote config values) comes from
 * content.json; everything a user does (sign-in, tokens, name, class, answers, progress) is kept in
 * memory. Subscriptions stay unpaid: only a test's own in-process call
 * ({@link #grantSubscription}, {@link #addQrCode}) gives one.
 *
 * Start: {@code java -cp <classes>:<gson.jar> server.StubServer [port]} (0 or none = any free port);
 * it prints "StubServer listening on http://127.0.0.1:PORT/" and the SMS codes it sends.
 */
public final class StubServer {

    /** Seconds before a new SMS may be asked for; also sent to the app as nextSmsTry. */
    static final int SMS_RETRY_SECONDS = 59;
    /** How long an access token lives, in milliseconds. */
    static final long ACCESS_TOKEN_TTL = 30L * 60L * 1000L;

    /** The refusal of a wrong SMS code, word for word as the app's code screen knows it. */
    static final String WRONG_CODE = "Неправильный код подтверждения";

    private static StubServer running;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject content;
    private HttpServer http;

    // state, guarded by "this"
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsSentAt = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();
    private final Map<String, JsonObject> qrCodes = new HashMap<>();
    private final Set<String> activatedQrCodes = new HashSet<>();
    private final Map<String, String> remoteConfig = new LinkedHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    /** this server's address as the request being answered names it, e.g. "http://127.0.0.1:8080/" */
    private String base = "";

    static final class User {
        final String uuid = UUID.randomUUID().toString();
        final String phone;
        String firstName = "";
        String classUuid;
        boolean fullAccess;
        String fullAccessExpiredDate = "";
        boolean trialEnabled;
        String trialExpiredDate = "";
        int trialDays;
        final List<JsonObject> subscriptionLevels = new ArrayList<>();
        final List<String> selectedSubjects = new ArrayList<>();
        final Map<String, Integer> topicProgress = new HashMap<>();
        /** the topic of the user's last progress above zero, what the subject's continue card resumes */
        String lastTopic;
        final Map<String, Answer> answers = new HashMap<>();
        final Set<String> startedTasks = new HashSet<>();
        final Set<String> finishedTasks = new HashSet<>();
        /** diagnostics the user has finished (their results are final until a retake) */
        final Set<String> finishedDiagnostics = new HashSet<>();
        /** trainer question uuid to the user's last own judgement, true for "+" */
        final Map<String, Boolean> trainerResults = new HashMap<>();
        JsonObject giftParams;
        JsonObject giftProgress;
        final List<String> campaigns = new ArrayList<>();

        User(String phone) {
            this.phone = phone;
        }
    }

    static final class Session {
        final User user;
        final long expiresAt;

        Session(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    static final class Answer {
        Set<String> options = new HashSet<>();
        String text;
        boolean valid;
        int mark;
        boolean viewed;
    }

    /** An answer that ends the request with this status and body. */
    static final class HttpError extends RuntimeException {
        final int status;
        /** the body's error_code, or null for a plain-text body that is the message alone */
        final String code;

        HttpError(int status, String message) {
            this(status, message, "error_" + status);
        }

        HttpError(int status, String message, String code) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    public StubServer(JsonObject content) {
        this.content = content;
        JsonObject config = content.has("remoteConfig") ? content.getAsJsonObject("remoteConfig") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : config.entrySet()) {
            JsonElement v = e.getValue();
            remoteConfig.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    // ---------------------------------------------------------------- start, stop, test hooks

    /** Starts a server with content.json on 127.0.0.1:port (0 = any) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        StubServer server = new StubServer(loadContent());
        server.listen(port);
        running = server;
        return server.port();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The running server, for a test's own calls. */
    public static synchronized StubServer instance() {
        if (running == null) throw new IllegalStateException("StubServer is not running");
        return running;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer listening on http://127.0.0.1:" + port + "/");
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code sent to this phone (what the console shows), or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Test hook: gives the user of this phone premium access until the given UTC date (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). */
    public synchronized void grantSubscription(String phone, String expiredAt) {
        User user = userFor(phone);
        user.fullAccess = true;
        user.fullAccessExpiredDate = expiredAt;
        user.subscriptionLevels.add(level(user, "premium", expiredAt, "test", null));
    }

    /** Test hook: a store subscription (recurring) of this period ("month1", "year1", ...) for the subjects of these codes, until expiredAt. */
    public synchronized void grantSubscription(String phone, String expiredAt, String period, List<String> items) {
        User user = userFor(phone);
        JsonObject level = level(user, "premium", expiredAt, "test", items);
        level.addProperty("purchase_type", "subscription");
        level.addProperty("period", period);
        user.subscriptionLevels.add(level);
    }

    /** Test hook: gives the user of this phone a trial until the given UTC date (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). */
    public synchronized void grantTrial(String phone, String expiredAt) {
        User user = userFor(phone);
        user.trialEnabled = true;
        user.trialExpiredDate = expiredAt;
        user.trialDays = (int) Math.max(0, Math.ceil((parseUtc(expiredAt) - System.currentTimeMillis()) / 86_400_000.0));
        JsonObject trial = level(user, "trial", expiredAt, "test", null);
        trial.addProperty("purchase_type", "subscription");
        user.subscriptionLevels.add(trial);
    }

    /** Test hook: makes a QR code that activates premium access until expiredAt. */
    public synchronized void addQrCode(String code, String expiredAt) {
        JsonObject qr = new JsonObject();
        qr.addProperty("expiredAt", expiredAt);
        qrCodes.put(code, qr);
    }

    /** Test hook: every access token given so far stops working (the refresh tokens still do). */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    /** Test hook: sets one remote config value. */
    public synchronized void setRemoteConfig(String key, String value) {
        remoteConfig.put(key, value);
    }

    /** Problem reports and feedback received, in order. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    // ---------------------------------------------------------------- content

    static JsonObject loadContent() throws IOException {
        String file = System.getProperty("stub.content");
        if (file != null) return read(Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8));
        for (String p : new String[]{"stubs/server/content.json", "../stubs/server/content.json"}) {
            Path path = Paths.get(p);
            if (Files.exists(path)) return read(Files.newBufferedReader(path, StandardCharsets.UTF_8));
        }
        InputStream in = StubServer.class.getResourceAsStream("/server/content.json");
        if (in == null) in = StubServer.class.getResourceAsStream("content.json");
        if (in != null) return read(new InputStreamReader(in, StandardCharsets.UTF_8));
        if (Files.exists(Paths.get("content.json"))) return read(Files.newBufferedReader(Paths.get("content.json"), StandardCharsets.UTF_8));
        throw new IOException("content.json not found (class path server/content.json, stubs/server/content.json or -Dstub.content)");
    }

    private static JsonObject read(Reader reader) throws IOException {
        try (Reader r = reader) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private JsonArray list(String name) {
        return content.has(name) ? content.getAsJsonArray(name) : new JsonArray();
    }

    private List<JsonObject> where(String listName, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(listName)) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || (o.has(field) && value.equals(str(o, field)))) out.add(o);
        }
        return out;
    }

    private JsonObject find(String listName, String uuid) {
        for (JsonElement e : list(listName)) {
            JsonObject o = e.getAsJsonObject();
            if (uuid.equals(str(o, "uuid"))) return o;
        }
        throw new HttpError(404, listName + " " + uuid + " not found");
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String field, int fallback) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    private static List<String> strings(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        if (o.has(field) && o.get(field).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(field)) out.add(e.getAsString());
        }
        return out;
    }

    /** A copy of o without the fields that only the server reads. */
    private static JsonObject publicCopy(JsonObject o, String... hidden) {
        JsonObject copy = o.deepCopy();
        for (String h : hidden) copy.remove(h);
        return copy;
    }

    static String utc(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static long parseUtc(String date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(date).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("not a UTC date: " + date, e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        JsonElement body;
        try {
            String method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            String path = uri.getPath().replaceAll("/+$", "");
            JsonElement input = JsonNull.INSTANCE;
            byte[] raw = exchange.getRequestBody().readAllBytes();
            if (raw.length > 0) input = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            Map<String, String> query = query(uri.getRawQuery());
            String host = exchange.getRequestHeaders().getFirst("Host");
            synchronized (this) {
                base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
                body = route(method, path, input, query, exchange.getRequestHeaders().getFirst("Authorization"));
            }
            // the remote config keys are the config's own names, and the gift models name every key in camelCase
            if (!path.equals("/remote-config") && !path.equals("/gifts")) body = snakeCase(body);
            status = body == null ? 204 : 200;
        } catch (HttpError e) {
            status = e.status;
            body = e.code == null ? new com.google.gson.JsonPrimitive(e.getMessage()) : error(e.getMessage(), e.code);
        } catch (RuntimeException e) {
            status = 400;
            body = error(String.valueOf(e.getMessage()), "bad_request");
        }
        System.out.println("StubServer " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            boolean text = body.isJsonPrimitive();
            byte[] bytes = (text ? body.getAsString() : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            String type = !text ? "application/json" : path.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                    : path.endsWith("/theory") ? "text/html" : "text/plain";
            exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /**
     * The app reads JSON with Gson's LOWER_CASE_WITH_UNDERSCORES policy: a field without
     * SerializedName goes by its snake_case name (firstName is "first_name"). The server builds its
     * answers with camelCase keys, as content.json has them, and turns every key to that form here.
     */
    static JsonElement snakeCase(JsonElement e) {
        if (e == null || e.isJsonPrimitive() || e.isJsonNull()) return e;
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(snakeCase(item));
            return out;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
            out.add(entry.getKey().replaceAll("(?<!^)([A-Z])", "_$1").toLowerCase(Locale.ROOT), snakeCase(entry.getValue()));
        }
        return out;
    }

    private static JsonObject error(String message, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("error", message);
        o.addProperty("error_code", code);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String[] match(String pattern, String path) {
        Matcher m = Pattern.compile(pattern.replace("{}", "([^/]+)")).matcher(path);
        if (!m.matches()) return null;
        String[] groups = new String[m.groupCount()];
        for (int i = 0; i < groups.length; i++) groups[i] = java.net.URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
        return groups;
    }

    /** Returns the answer body, or null for "204 No Content". */
    JsonElement route(String method, String path, JsonElement input, Map<String, String> query, String authorization) {
        String[] p;
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        boolean put = method.equals("PUT");

        // calls that need no token
        if (get && path.equals("/remote-config")) return gson.toJsonTree(remoteConfig);
        if (post && path.equals("/auth/sms")) return sendSms(field(input, "phone"), false);
        if (post && path.equals("/auth/sms/resend")) return sendSms(field(input, "phone"), true);
        if (post && path.equals("/auth/signup")) return signUp(input.getAsJsonObject());
        if (post && path.equals("/auth/refresh")) return refresh(field(input, "refresh_token"));
        // what the player and the theory page's web view load (no token)
        if (get && (p = match("/media/{}\\.m3u8", path)) != null) return new com.google.gson.JsonPrimitive(playlist(find("videos", p[0])));
        if (get && (p = match("/v1/learning/topic/{}/theory", path)) != null) return new com.google.gson.JsonPrimitive(theory(find("topics", p[0])));

        User user = authorize(authorization);
        if (post && path.equals("/auth/logout")) {
            accessTokens.values().removeIf(s -> s.user == user);
            refreshTokens.values().removeIf(u -> u == user);
            return null;
        }
        if (get && path.equals("/profile")) return userData(user);
        if (post && path.equals("/profile")) {
            String name = field(input, "first_name").trim();
            if (name.isEmpty()) throw new HttpError(400, "name is empty");
            user.firstName = name;
            // the app stores the credentials of this answer as it does those of the sign-up, and the
            // saved name only from a user without the need_fill_name flag (the name step is over)
            JsonObject answer = signUpResponse(user, issueTokens(user));
            answer.getAsJsonObject("user").remove("needFillName");
            return answer;
        }
        if (get && path.equals("/profile/purchases")) return purchases(user);
        if (put && path.equals("/profile/class")) {
            String classUuid = field(input, "class_uuid");
            find("classes", classUuid);
            user.classUuid = classUuid;
            return null;
        }
        if (get && path.equals("/classes")) {
            JsonObject o = new JsonObject();
            o.add("items", list("classes").deepCopy());
            return o;
        }
        // learning
        if (get && path.equals("/subjects")) return subjects(user);
        if (get && path.equals("/videos")) return videos(user, null, null);
        if (get && (p = match("/subjects/{}/statistic", path)) != null) return subjectStatistic(user, p[0]);
        if (get && (p = match("/subjects/{}/sections", path)) != null) return sections(user, p[0]);
        if (get && (p = match("/subjects/{}/videos", path)) != null) return videos(user, p[0], null);
        if (post && (p = match("/subjects/{}/topics/search", path)) != null) return searchTopics(user, p[0], field(input, "query"));
        if (get && (p = match("/topics/{}/videos", path)) != null) return videos(user, null, p[0]);
        if (post && (p = match("/topics/{}/progress", path)) != null) {
            // the theory page sends its topic's uuid, the video screen its video's: a video counts for its topic
            List<JsonObject> video = where("videos", "uuid", p[0]);
            String topicUuid = video.isEmpty() ? p[0] : str(video.get(0), "topicUuid");
            find("topics", topicUuid);
            saveProgress(user, topicUuid, input);
            return null;
        }
        if (post && (p = match("/subjects/{}/progress", path)) != null) {
            find("subjects", p[0]);
            for (JsonObject topic : topicsOfSubject(p[0])) saveProgress(user, str(topic, "uuid"), input);
            return null;
        }
        if (post && (p = match("/subjects/{}/reset", path)) != null) {
            resetSubject(user, p[0]);
            return null;
        }
        if (post && (path.equals("/reports") || path.equals("/feedback"))) {
            JsonObject report = input.getAsJsonObject().deepCopy();
            report.addProperty("user_uuid", user.uuid);
            reports.add(report);
            System.out.println("StubServer report: " + report);
            return null;
        }
        // tests and diagnostics
        if (get && (p = match("/classes/{}/diagnostics", path)) != null) return diagnostics(user, p[0]);
        if (get && (p = match("/diagnostics/{}/test", path)) != null) return test(user, testOf(find("diagnostics", p[0])), user.finishedDiagnostics.contains(p[0]));
        if (get && (p = match("/diagnostics/{}/final", path)) != null) return test(user, testOf(find("diagnostics", p[0])), user.finishedDiagnostics.contains(p[0]));
        if (get && (p = match("/diagnostics/{}/retake", path)) != null) {
            JsonObject test = testOf(find("diagnostics", p[0]));
            for (String task : strings(test, "tasks")) {
                user.answers.remove(task);
                user.startedTasks.remove(task);
                user.finishedTasks.remove(task);
            }
            user.finishedDiagnostics.remove(p[0]);
            return test(user, test, false);
        }
        if (get && (p = match("/topics/{}/test", path)) != null) return test(user, topicTest(p[0]), null);
        if (get && (p = match("/topics/{}/review", path)) != null) {
            JsonObject test = topicTest(p[0]);
            for (String task : strings(test, "tasks")) {
                Answer a = user.answers.get(task);
                if (a != null) a.viewed = true;
            }
            return test(user, test, null);
        }
        if (get && (p = match("/tasks/{}", path)) != null) return taskInfo(user, find("tasks", p[0]));
        if (post && (p = match("/tasks/{}/start", path)) != null) {
            find("tasks", p[0]);
            user.startedTasks.add(p[0]);
            return null;
        }
        if (post && (p = match("/tasks/{}/answer", path)) != null) {
            answer(user, find("tasks", p[0]), input.getAsJsonObject());
            return null;
        }
        if (post && (p = match("/tasks/{}/mark", path)) != null) {
            JsonObject task = find("tasks", p[0]);
            Answer a = user.answers.computeIfAbsent(p[0], k -> new Answer());
            int mark = Math.max(0, Math.min(num(input.getAsJsonObject(), "mark", 0), num(task, "maxMark", 1)));
            a.mark = mark;
            a.valid = mark == num(task, "maxMark", 1);
            return null;
        }
        if (post && (p = match("/tasks/{}/finish", path)) != null) {
            // the app finishes a whole diagnostic through this call with the diagnostic's uuid
            if (!where("diagnostics", "uuid", p[0]).isEmpty()) {
                user.finishedDiagnostics.add(p[0]);
                return null;
            }
            find("tasks", p[0]);
            user.finishedTasks.add(p[0]);
            return null;
        }
        // trainers
        if (get && (p = match("/classes/{}/trainers", path)) != null) {
            List<JsonObject> trainers = where("trainers", "classUuid", p[0]);
            int from = Math.max(0, Integer.parseInt(query.getOrDefault("from", "0")));
            int to = Math.min(trainers.size(), Integer.parseInt(query.getOrDefault("to", String.valueOf(trainers.size()))));
            JsonArray out = new JsonArray();
            for (int i = from; i < to; i++) out.add(trainer(user, trainers.get(i), false));
            return out;
        }
        if (get && (p = match("/classes/{}/trainers/{}/topics", path)) != null) {
            JsonArray out = new JsonArray();
            for (String topic : strings(find("trainers", p[1]), "topics")) out.add(topic(user, find("topics", topic)));
            return out;
        }
        if (get && (p = match("/trainers/{}", path)) != null) return trainer(user, find("trainers", p[0]), true);
        if (get && (p = match("/trainers/{}/questions", path)) != null) return questions(user, find("trainers", p[0]));
        if (post && (p = match("/trainers/{}/answers", path)) != null) return trainerAnswers(user, find("trainers", p[0]), input.getAsJsonObject());
        // subscriptions
        if (post && (p = match("/subscriptions/qr/{}", path)) != null) return activateQr(user, p[0]);
        if (get && path.equals("/subscriptions/subjects")) {
            JsonObject o = new JsonObject();
            JsonArray items = list("subscriptionSubjects").deepCopy();
            o.add("items", items);
            o.addProperty("count", items.size());
            return o;
        }
        if (get && path.equals("/subscriptions/levels")) {
            JsonObject o = new JsonObject();
            o.add("data", activeLevels(user));
            return o;
        }
        if (post && (path.equals("/subscriptions/restore") || path.equals("/subscriptions/refresh"))) return null;
        if (post && path.equals("/subscriptions/subjects")) {
            user.selectedSubjects.clear();
            user.selectedSubjects.addAll(strings(input.getAsJsonObject(), "types"));
            return null;
        }
        // gifts and campaigns
        if (get && path.equals("/gifts")) {
            JsonObject o = new JsonObject();
            o.add("params", user.giftParams != null ? user.giftParams : content.has("gift") ? content.get("gift").deepCopy() : JsonNull.INSTANCE);
            o.add("progress", user.giftProgress != null ? user.giftProgress : JsonNull.INSTANCE);
            return o;
        }
        if (put && path.equals("/gifts/params")) {
            user.giftParams = input.getAsJsonObject().deepCopy();
            return null;
        }
        if (put && path.equals("/gifts/progress")) {
            user.giftProgress = input.getAsJsonObject().deepCopy();
            return null;
        }
        if (post && path.equals("/crm/campaign")) {
            user.campaigns.add(field(input, "campaign_code"));
            return null;
        }
        throw new HttpError(404, method + " " + path + " is not an endpoint");
    }

    private static String field(JsonElement input, String name) {
        if (input == null || !input.isJsonObject() || !input.getAsJsonObject().has(name) || input.getAsJsonObject().get(name).isJsonNull()) {
            throw new HttpError(400, name + " is missing");
        }
        return input.getAsJsonObject().get(name).getAsString();
    }

    // ---------------------------------------------------------------- auth

    private User userFor(String phone) {
        return usersByPhone.computeIfAbsent(phone, User::new);
    }

    private JsonObject sendSms(String phone, boolean resend) {
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.length() < 10) throw new HttpError(400, "wrong phone number");
        long now = System.currentTimeMillis();
        Long last = smsSentAt.get(phone);
        if (resend && last != null && now - last < SMS_RETRY_SECONDS * 1000L) {
            throw new HttpError(400, "next SMS can be sent in " + (SMS_RETRY_SECONDS - (now - last) / 1000) + " s");
        }
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        smsSentAt.put(phone, now);
        System.out.println("StubServer SMS to " + phone + ": code " + code);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "Code sent to " + phone);
        o.addProperty("nextSmsTry", String.valueOf(SMS_RETRY_SECONDS));
        return o;
    }

    private JsonObject signUp(JsonObject input) {
        String phone = field(input, "phone");
        String code = field(input, "code");
        String expected = smsCodes.get(phone);
        // the app tells a wrong code from other refusals by this very text (the body as it is)
        if (expected == null || !expected.equals(code.trim())) throw new HttpError(400, WRONG_CODE, null);
        smsCodes.remove(phone);
        User user = userFor(phone);
        return signUpResponse(user, issueTokens(user));
    }

    private JsonObject issueTokens(User user) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new Session(user, System.currentTimeMillis() + ACCESS_TOKEN_TTL));
        refreshTokens.put(refresh, user);
        JsonObject credentials = new JsonObject();
        credentials.addProperty("accessToken", access);
        credentials.addProperty("refreshToken", refresh);
        return credentials;
    }

    private JsonObject refresh(String refreshToken) {
        User user = refreshTokens.remove(refreshToken);
        if (user == null) throw new HttpError(401, "refresh token not found");
        return signUpResponse(user, issueTokens(user));
    }

    private User authorize(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) throw new HttpError(401, "no token");
        Session session = accessTokens.get(authorization.substring("Bearer ".length()).trim());
        if (session == null) throw new HttpError(401, "token not valid");
        if (session.expiresAt < System.currentTimeMillis()) {
            accessTokens.values().remove(session);
            throw new HttpError(401, "token expired");
        }
        return session.user;
    }

    private JsonObject signUpResponse(User user, JsonObject credentials) {
        JsonObject o = new JsonObject();
        o.add("credentials", credentials);
        o.add("user", userData(user));
        o.addProperty("success", true);
        return o;
    }

    private JsonObject userData(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", user.uuid);
        o.addProperty("firstName", user.firstName);
        o.addProperty("phone", user.phone);
        o.addProperty("needFillName", user.firstName.isEmpty());
        o.addProperty("needPhoneConfirmation", false);
        o.addProperty("trialEnabled", user.trialEnabled);
        o.addProperty("fullAccessEnabled", user.fullAccess);
        o.addProperty("trialExpiredDate", user.trialExpiredDate);
        o.addProperty("fullAccessExpiredDate", user.fullAccessExpiredDate);
        o.addProperty("trialDays", user.trialDays);
        o.addProperty("role", 1);
        o.addProperty("signupVersion", "1.8.1");
        o.addProperty("class_uuid", user.classUuid);
        o.addProperty("allow_test_content", false);
        return o;
    }

    // ---------------------------------------------------------------- subscriptions

    private JsonObject level(User user, String type, String expiredAt, String source, List<String> items) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.subscriptionLevels.size() + 1);
        o.addProperty("user_uuid", user.uuid);
        o.addProperty("type", type);
        o.add("period", JsonNull.INSTANCE);
        o.addProperty("subject_package", items == null ? "allSubjects" : null);
        o.addProperty("purchase_type", "non_subscription");
        o.addProperty("expired_at", expiredAt);
        o.addProperty("source", source);
        o.addProperty("subscription_active", true);
        o.addProperty("active", true);
        o.addProperty("original_transaction_id", "");
        o.add("items", items == null ? JsonNull.INSTANCE : gson.toJsonTree(items));
        o.add("product_id", JsonNull.INSTANCE);
        return o;
    }

    /** The levels with their "active" flags worked out against the present time. */
    private JsonArray activeLevels(User user) {
        JsonArray out = new JsonArray();
        String now = utc(System.currentTimeMillis());
        for (JsonObject level : user.subscriptionLevels) {
            JsonObject copy = level.deepCopy();
            boolean active = str(level, "expired_at").compareTo(now) > 0;
            copy.addProperty("active", active);
            copy.addProperty("subscription_active", active);
            out.add(copy);
        }
        return out;
    }

    private JsonArray purchases(User user) {
        JsonArray out = new JsonArray();
        for (JsonObject level : user.subscriptionLevels) {
            if (!"premium".equals(str(level, "type"))) continue;
            JsonObject o = new JsonObject();
            // the app knows purchases made on the site ("landing", as a QR code is) and in the app
            o.addProperty("purchase_source", "qr".equals(str(level, "source")) ? "landing" : "inapp");
            o.addProperty("purchase_revenue", 0f);
            o.addProperty("purchase_date", str(level, "expired_at"));
            out.add(o);
        }
        return out;
    }

    private JsonObject activateQr(User user, String code) {
        // the app's error codes: "1" the code was activated already, "2" the user has the access already
        if (activatedQrCodes.contains(code)) throw new HttpError(400, "QR code " + code + " is activated already", "1");
        if (!qrCodes.containsKey(code)) throw new HttpError(404, "QR code " + code + " not found");
        for (JsonElement level : activeLevels(user)) {
            JsonObject l = level.getAsJsonObject();
            if ("premium".equals(str(l, "type")) && l.get("active").getAsBoolean()) throw new HttpError(400, "the user has premium access already", "2");
        }
        JsonObject qr = qrCodes.remove(code);
        activatedQrCodes.add(code);
        String expiredAt = str(qr, "expiredAt");
        JsonObject level = level(user, "premium", expiredAt, "qr", null);
        user.subscriptionLevels.add(level);
        user.fullAccess = true;
        user.fullAccessExpiredDate = expiredAt;
        JsonObject o = new JsonObject();
        o.add("user_level", level);
        o.add("subject_types", list("subscriptionSubjects").deepCopy());
        return o;
    }

    // ---------------------------------------------------------------- learning

    private JsonArray subjects(User user) {
        JsonArray out = new JsonArray();
        for (JsonObject s : where("subjects", "classUuid", user.classUuid)) out.add(subject(s));
        return out;
    }

    private JsonObject subject(JsonObject s) {
        JsonObject o = publicCopy(s, "classUuid");
        o.addProperty("trainersCount", where("trainers", "subjectUuid", str(s, "uuid")).size());
        return o;
    }

    private List<JsonObject> topicsOfSubject(String subjectUuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject section : where("sections", "subjectUuid", subjectUuid)) {
            for (String t : strings(section, "topics")) out.add(find("topics", t));
        }
        return out;
    }

    private JsonObject topic(User user, JsonObject t) {
        String uuid = str(t, "uuid");
        JsonObject o = publicCopy(t, "sectionUuid", "theory", "theoryLinks");
        o.addProperty("videosCount", where("videos", "topicUuid", uuid).size());
        JsonObject test = testOfTopic(uuid);
        o.addProperty("tasksCount", test == null ? 0 : strings(test, "tasks").size());
        o.addProperty("completeInPercent", user.topicProgress.getOrDefault(uuid, 0));
        return o;
    }

    private JsonArray sections(User user, String subjectUuid) {
        find("subjects", subjectUuid);
        JsonArray out = new JsonArray();
        for (JsonObject section : where("sections", "subjectUuid", subjectUuid)) {
            JsonObject o = publicCopy(section, "subjectUuid");
            JsonArray topics = new JsonArray();
            for (String t : strings(section, "topics")) topics.add(topic(user, find("topics", t)));
            o.add("topics", topics);
            out.add(o);
        }
        return out;
    }

    private JsonArray searchTopics(User user, String subjectUuid, String text) {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject t : topicsOfSubject(subjectUuid)) {
            if (str(t, "name").toLowerCase(Locale.ROOT).contains(needle)) out.add(topic(user, t));
        }
        return out;
    }

    /** Videos of the user's class, of one subject, or of one topic. */
    private JsonArray videos(User user, String subjectUuid, String topicUuid) {
        JsonArray out = new JsonArray();
        for (JsonObject v : where("videos", "topicUuid", topicUuid)) {
            JsonObject topic = find("topics", str(v, "topicUuid"));
            JsonObject section = find("sections", str(topic, "sectionUuid"));
            JsonObject subject = find("subjects", str(section, "subjectUuid"));
            if (subjectUuid != null && !subjectUuid.equals(str(subject, "uuid"))) continue;
            if (topicUuid == null && subjectUuid == null && user.classUuid != null && !user.classUuid.equals(str(subject, "classUuid"))) continue;
            JsonObject o = publicCopy(v, "topicUuid");
            if (str(v, "url") == null || str(v, "url").isEmpty()) o.addProperty("url", base + "media/" + str(v, "uuid") + ".m3u8");
            o.add("topic", topic(user, topic));
            JsonObject s = publicCopy(section, "subjectUuid", "topics");
            o.add("section", s);
            o.add("subject", subject(subject));
            out.add(o);
        }
        return out;
    }

    /** An HLS media playlist of one segment as long as the video. */
    private static String playlist(JsonObject video) {
        int seconds = Math.max(1, num(video, "durationMin", 1) * 60);
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + seconds + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:" + seconds
                + ".0,\n" + str(video, "uuid") + ".ts\n#EXT-X-ENDLIST\n";
    }

    /** A topic's theory page: its name, text (formulas in TeX between \\( and \\)) and links (theoryLinks). */
    private static String theory(JsonObject topic) {
        String name = html(str(topic, "name"));
        String text = topic.has("theory") ? html(str(topic, "theory")) : "";
        StringBuilder links = new StringBuilder();
        if (topic.has("theoryLinks")) for (JsonElement l : topic.getAsJsonArray("theoryLinks")) {
            links.append("<p><a href=\"").append(html(str(l.getAsJsonObject(), "href"))).append("\">")
                    .append(html(str(l.getAsJsonObject(), "text"))).append("</a></p>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                + "</h1><p>" + text + "</p>" + links + "</body></html>";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void saveProgress(User user, String topicUuid, JsonElement input) {
        float depth = input.getAsJsonObject().get("depth").getAsFloat();
        int percent = Math.round(Math.max(0f, Math.min(1f, depth > 1f ? depth / 100f : depth)) * 100f);
        user.topicProgress.merge(topicUuid, percent, Math::max);
        if (percent > 0) user.lastTopic = topicUuid;
    }

    private void resetSubject(User user, String subjectUuid) {
        find("subjects", subjectUuid);
        for (JsonObject topic : topicsOfSubject(subjectUuid)) {
            String uuid = str(topic, "uuid");
            user.topicProgress.remove(uuid);
            JsonObject test = testOfTopic(uuid);
            if (test != null) for (String task : strings(test, "tasks")) user.answers.remove(task);
        }
        for (JsonObject trainer : where("trainers", "subjectUuid", subjectUuid)) {
            for (JsonElement q : trainer.getAsJsonArray("questions")) user.trainerResults.remove(str(q.getAsJsonObject(), "uuid"));
        }
    }

    private JsonObject subjectStatistic(User user, String subjectUuid) {
        find("subjects", subjectUuid);
        int tests = 0, videos = 0, theory = 0;
        JsonObject topicToContinue = null;
        JsonObject sectionToContinue = null;
        for (JsonObject section : where("sections", "subjectUuid", subjectUuid)) {
            for (String t : strings(section, "topics")) {
                JsonObject topic = find("topics", t);
                JsonObject test = testOfTopic(t);
                if (test != null && allAnswered(user, test)) tests++;
                if (user.topicProgress.getOrDefault(t, 0) > 0) {
                    videos += where("videos", "topicUuid", t).size();
                    if (topic.has("hasTheory") && topic.get("hasTheory").getAsBoolean()) theory++;
                }
                boolean last = t.equals(user.lastTopic) && user.topicProgress.getOrDefault(t, 0) < 100;
                if (last || (topicToContinue == null && user.topicProgress.getOrDefault(t, 0) < 100)) {
                    topicToContinue = topic(user, topic);
                    sectionToContinue = publicCopy(section, "subjectUuid", "topics");
                }
            }
        }
        JsonObject diagnostic = null;
        for (JsonObject d : where("diagnostics", "subjectUuid", subjectUuid)) {
            boolean begun = strings(testOf(d), "tasks").stream().anyMatch(user.answers::containsKey);
            if (begun && !allAnswered(user, testOf(d))) {
                diagnostic = new JsonObject();
                diagnostic.addProperty("uuid", str(d, "uuid"));
                diagnostic.addProperty("name", str(d, "name"));
                diagnostic.addProperty("complexity", num(d, "complexity", 0));
                break;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("tests", tests);
        o.addProperty("video", videos);
        o.addProperty("theory", theory);
        o.add("diagnosticToContinue", diagnostic);
        o.add("topicToContinue", topicToContinue);
        o.add("sectionToContinue", sectionToContinue);
        // the app's SuggestedAction: 1 start (nothing learnt yet), 2 continue a begun topic,
        // 4 open the next topic, 0 nothing left to suggest
        boolean started = false;
        for (JsonObject topic : topicsOfSubject(subjectUuid)) started |= user.topicProgress.getOrDefault(str(topic, "uuid"), 0) > 0;
        int action = 0;
        if (!started) action = 1;
        else if (topicToContinue != null) action = num(topicToContinue, "completeInPercent", 0) > 0 ? 2 : 4;
        o.addProperty("suggestedAction", action);
        return o;
    }

    // ---------------------------------------------------------------- tests

    private JsonObject testOf(JsonObject diagnostic) {
        return find("tests", str(diagnostic, "test"));
    }

    private JsonObject testOfTopic(String topicUuid) {
        List<JsonObject> tests = where("tests", "topicUuid", topicUuid);
        return tests.isEmpty() ? null : tests.get(0);
    }

    private JsonObject topicTest(String topicUuid) {
        find("topics", topicUuid);
        JsonObject test = testOfTopic(topicUuid);
        if (test == null) throw new HttpError(404, "topic " + topicUuid + " has no test");
        return test;
    }

    private boolean allAnswered(User user, JsonObject test) {
        for (String task : strings(test, "tasks")) if (!user.answers.containsKey(task)) return false;
        return true;
    }

    private JsonArray diagnostics(User user, String classUuid) {
        find("classes", classUuid);
        JsonArray out = new JsonArray();
        for (JsonObject d : where("diagnostics", "classUuid", classUuid)) {
            JsonObject test = testOf(d);
            List<String> tasks = strings(test, "tasks");
            int marks = 0, max = 0;
            for (String t : tasks) {
                max += num(find("tasks", t), "maxMark", 1);
                Answer a = user.answers.get(t);
                if (a != null) marks += a.mark;
            }
            JsonObject o = publicCopy(d, "classUuid", "subjectUuid", "test");
            o.add("subject", subject(find("subjects", str(d, "subjectUuid"))));
            o.addProperty("taskCount", tasks.size());
            o.addProperty("resultPercent", max == 0 ? 0 : marks * 100 / max);
            out.add(o);
        }
        return out;
    }

    /** finishedFlag: a diagnostic's own finished state; null for a topic test, finished once every task is answered or skipped. */
    private JsonObject test(User user, JsonObject test, Boolean finishedFlag) {
        JsonArray tasks = new JsonArray();
        int exists = 0, valid = 0, viewed = 0;
        int number = 1;
        boolean finished = true;
        for (String uuid : strings(test, "tasks")) {
            JsonObject task = find("tasks", uuid);
            Answer a = user.answers.get(uuid);
            JsonObject o = new JsonObject();
            o.addProperty("uuid", uuid);
            o.addProperty("number", number++);
            o.addProperty("title", str(task, "title"));
            o.addProperty("answerExists", a != null);
            o.addProperty("answerValid", a != null && a.valid);
            o.addProperty("answerViewed", a != null && a.viewed);
            o.addProperty("taskSkipped", a == null && user.finishedTasks.contains(uuid));
            o.addProperty("maxMark", num(task, "maxMark", 1));
            if (a != null && num(task, "maxMark", 1) > 0) o.addProperty("userMark", a.mark); else o.add("userMark", JsonNull.INSTANCE);
            tasks.add(o);
            if (a != null) exists++;
            if (a != null && a.valid) valid++;
            if (a != null && a.viewed) viewed++;
            if (a == null && !user.finishedTasks.contains(uuid)) finished = false;
        }
        JsonObject o = new JsonObject();
        o.addProperty("complexity", str(test, "complexity"));
        o.add("tasks", tasks);
        o.addProperty("tasksAnswerExistsCount", exists);
        o.addProperty("tasksAnswerValidCount", valid);
        o.addProperty("tasksCount", tasks.size());
        o.addProperty("topicUuid", str(test, "topicUuid"));
        o.addProperty("diagnosticUuid", str(test, "diagnosticUuid"));
        o.addProperty("testFinished", finishedFlag != null ? finishedFlag : finished);
        o.addProperty("testIcon", str(test, "testIcon"));
        o.addProperty("tasksAnswerViewedCount", viewed);
        o.addProperty("type", str(test, "type"));
        o.add("properties", test.has("properties") ? test.get("properties").deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    private JsonObject taskInfo(User user, JsonObject task) {
        String uuid = str(task, "uuid");
        Answer a = user.answers.get(uuid);
        boolean reveal = a != null;
        JsonArray options = new JsonArray();
        if (task.has("options")) {
            for (JsonElement e : task.getAsJsonArray("options")) {
                JsonObject option = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("uuid", str(option, "uuid"));
                o.addProperty("title", str(option, "title"));
                o.addProperty("titleContainsHtml", false);
                o.addProperty("selected", a != null && a.options.contains(str(option, "uuid")));
                // the right options are shown once the task is answered
                if (reveal) o.addProperty("correct", option.get("correct").getAsBoolean()); else o.add("correct", JsonNull.INSTANCE);
                options.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("uuid", uuid);
        o.addProperty("title", str(task, "title"));
        o.addProperty("titleContainsHtml", task.has("titleContainsHtml") && task.get("titleContainsHtml").getAsBoolean());
        o.addProperty("optionSelectType", str(task, "optionSelectType"));
        o.add("options", options);
        o.add("answerVariations", reveal && task.has("answerVariations") ? task.get("answerVariations").deepCopy() : JsonNull.INSTANCE);
        o.addProperty("answerExists", a != null);
        o.addProperty("answerValid", a != null && a.valid);
        o.addProperty("answerViewed", a != null && a.viewed);
        o.addProperty("manualInputUser", a == null ? null : a.text);
        o.addProperty("taskSkipped", a == null && user.finishedTasks.contains(uuid));
        o.addProperty("solutionExists", task.has("solution"));
        o.addProperty("maxMark", num(task, "maxMark", 1));
        if (a != null && num(task, "maxMark", 1) > 0) o.addProperty("userMark", a.mark); else o.add("userMark", JsonNull.INSTANCE);
        return o;
    }

    /** Marks an answer against the task's right options or its accepted variations. */
    private void answer(User user, JsonObject task, JsonObject input) {
        Answer a = new Answer();
        if (input.has("answers_uuid") && input.get("answers_uuid").isJsonArray()) {
            for (JsonElement e : input.getAsJsonArray("answers_uuid")) a.options.add(e.getAsString());
        }
        a.text = input.has("user_manual_input") && !input.get("user_manual_input").isJsonNull() ? input.get("user_manual_input").getAsString() : null;
        Set<String> right = new HashSet<>();
        if (task.has("options")) {
            for (JsonElement e : task.getAsJsonArray("options")) {
                JsonObject option = e.getAsJsonObject();
                if (option.get("correct").getAsBoolean()) right.add(str(option, "uuid"));
            }
        }
        if (!right.isEmpty()) {
            a.valid = right.equals(a.options);
        } else {
            String given = a.text == null ? "" : a.text.trim().replace(',', '.').toLowerCase(Locale.ROOT);
            for (String variation : strings(task, "answerVariations")) {
                if (variation.trim().replace(',', '.').toLowerCase(Locale.ROOT).equals(given)) a.valid = true;
            }
        }
        a.mark = a.valid ? num(task, "maxMark", 1) : 0;
        user.answers.put(str(task, "uuid"), a);
    }

    // ---------------------------------------------------------------- trainers

    private JsonObject statistics(User user, JsonObject trainer) {
        int all = 0, correct = 0, mistake = 0;
        for (JsonElement e : trainer.getAsJsonArray("questions")) {
            all++;
            Boolean r = user.trainerResults.get(str(e.getAsJsonObject(), "uuid"));
            if (r == null) continue;
            if (r) correct++; else mistake++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("result_overall_count", all);
        o.addProperty("result_overall_correct", correct);
        o.addProperty("result_overall_mistake", mistake);
        o.addProperty("result_overall_not_trained", all - correct - mistake);
        return o;
    }

    private JsonObject trainerSubject(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", str(s, "uuid"));
        o.addProperty("name", str(s, "name"));
        o.addProperty("number", num(s, "number", 0));
        o.addProperty("access", num(s, "access", 2));
        o.addProperty("access_name", num(s, "access", 2) == 2 ? "free" : "premium");
        o.addProperty("bg_color_top", str(s, "bgColorTop"));
        o.addProperty("bg_color_bottom", str(s, "bgColorBottom"));
        o.addProperty("bg_figure_color", str(s, "bgFigureColor"));
        o.addProperty("main_color", str(s, "mainColor"));
        o.addProperty("icon", str(s, "icon"));
        o.addProperty("task_icon", str(s, "icon"));
        o.addProperty("trainers_count", where("trainers", "subjectUuid", str(s, "uuid")).size());
        o.addProperty("code", str(s, "code"));
        return o;
    }

    /** A trainer as the list shows it, or (single) as the trainer screen asks for it. */
    private JsonObject trainer(User user, JsonObject t, boolean single) {
        JsonObject subject = find("subjects", str(t, "subjectUuid"));
        JsonObject klass = find("classes", str(t, "classUuid"));
        JsonObject o = new JsonObject();
        o.addProperty("uuid", str(t, "uuid"));
        o.addProperty("name", str(t, "name"));
        o.addProperty("description", str(t, "description"));
        o.addProperty("tasks", t.getAsJsonArray("questions").size());
        o.addProperty("created_date", str(t, "created_date"));
        o.addProperty("updated_date", str(t, "updated_date"));
        o.addProperty("number", num(t, "number", 0));
        JsonArray topics = new JsonArray();
        for (String topic : strings(t, "topics")) topics.add(topic(user, find("topics", topic)));
        o.add("topics", topics);
        o.add("statistics", statistics(user, t));
        if (single) {
            JsonArray classes = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("class_name", str(klass, "name"));
            c.add("subject", trainerSubject(subject));
            classes.add(c);
            o.add("classes_subjects", classes);
            o.addProperty("location", num(t, "location", 0));
        } else {
            o.addProperty("access", num(t, "access", 2));
            o.addProperty("access_name", num(t, "access", 2) == 2 ? "free" : "premium");
            o.addProperty("class", num(klass, "id", 0));
            o.addProperty("class_name", str(klass, "name"));
            o.add("subject", trainerSubject(subject));
        }
        return o;
    }

    private JsonObject questions(User user, JsonObject trainer) {
        JsonArray tasks = new JsonArray();
        for (JsonElement e : trainer.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            Boolean r = user.trainerResults.get(str(q, "uuid"));
            q.add("is_correct", r == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(r));
            tasks.add(q);
        }
        JsonObject stats = statistics(user, trainer);
        JsonObject o = new JsonObject();
        o.addProperty("trainer_uuid", str(trainer, "uuid"));
        o.addProperty("test_finished", num(stats, "result_overall_not_trained", 0) == 0);
        o.addProperty("test_icon", str(trainer, "test_icon"));
        o.addProperty("tasks_count", tasks.size());
        o.add("tasks", tasks);
        return o;
    }

    /** Stores the user's own "+"/"-" for each card of the round and counts the results. */
    private JsonObject trainerAnswers(User user, JsonObject trainer, JsonObject input) {
        Set<String> known = new HashSet<>();
        for (JsonElement e : trainer.getAsJsonArray("questions")) known.add(str(e.getAsJsonObject(), "uuid"));
        int all = 0, correct = 0;
        for (JsonElement e : input.getAsJsonArray("answers")) {
            JsonObject answer = e.getAsJsonObject();
            String task = str(answer, "task_uuid");
            if (!known.contains(task)) throw new HttpError(400, "task " + task + " is not in this trainer");
            boolean right = "+".equals(str(answer, "user_manual_input"));
            user.trainerResults.put(task, right);
            all++;
            if (right) correct++;
        }
        JsonObject stats = statistics(user, trainer);
        JsonObject o = new JsonObject();
        o.addProperty("result_answers_correct", correct);
        o.addProperty("result_answers_all", all);
        o.add("result_overall_correct", stats.get("result_overall_correct"));
        o.add("result_overall_mistake", stats.get("result_overall_mistake"));
        o.add("result_overall_not_trained", stats.get("result_overall_not_trained"));
        return o;
    }
}
