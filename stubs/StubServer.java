/*
 * Stand-in for the app's server (api.clinic.example, the image host admin.clinic.example, the Mailgun
 * host and the cricket-score host), for tests and local runs over 127.0.0.1 only. It serves the routes
 * that app/network/ApiService.kt declares and answers JSON shaped like the classes in
 * tech/gartaro/medinc/api/apiresponse. State lives in memory, seeded from stubs/seed.json.
 *
 * In-process: StubServer server = StubServer.start(0); server.baseUrl(); server.stop();
 * Alone:      java -cp <test class path> stubs.StubServer [port]
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.opencsv.CSVWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {

    // ------------------------------------------------------------------ start and stop

    /** Starts the server on 127.0.0.1 at the given port (0: a free one) with the seed data. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(loadSeed());
            server.listen(port);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** Runs the server alone: port from the first argument (default 8080) until the process ends. */
    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub] listening at " + server.baseUrl());
    }

    /** "http://127.0.0.1:PORT/": the base of every host the app names (API, images, mail, cricket). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Every line the server logged (OTP codes, mails, ...), oldest first. */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    // ------------------------------------------------------------------ what a test may change

    /** Sets one of the seed's "app" settings (e.g. "android_v_c", the newest app version) for later requests. */
    public synchronized void appSetting(String key, Object value) {
        app.add(key, GSON.toJsonTree(value));
    }

    /** The day ("yyyy-MM-dd") the Ramadan schedule answers for as today; null: the clock's day. */
    public volatile String today;

    /** The profile the server answers for the user with this mobile, as it recorded it (e.g. at registration); null: none. */
    public synchronized Map<String, Object> profileOf(String mobile) {
        User u = userByMobile(mobile);
        return u == null ? null : profileJson(u);
    }

    /** Changes a stored user as the server's admins (or time) would: "status" (e.g. "banned") or "created_at" (yyyy-MM-dd HH:mm:ss). */
    public synchronized void changeUser(String mobile, String field, String value) {
        User u = userByMobile(mobile);
        switch (field) {
            case "status" -> u.status = value;
            case "created_at" -> u.createdAt = value;
            default -> throw new IllegalArgumentException("No such user field: " + field);
        }
    }

    // ------------------------------------------------------------------ state

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final JsonObject seed;
    private final JsonObject app;
    private final int pageSize;
    private HttpServer http;
    private ExecutorService pool;
    private final SecureRandom random = new SecureRandom();
    private final List<String> log = new ArrayList<>();
    private final Path uploads;

    private final List<User> users = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** code -> id of the user who generated it (0: seeded); removed when used. */
    private final Map<String, Integer> secretCodes = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    /** "quiz:ID" / "game:ID" -> user id -> score. */
    private final Map<String, Map<Integer, Integer>> results = new HashMap<>();
    /** game id -> user ids whose video points were added. */
    private final Map<Integer, Set<Integer>> videoPlayed = new HashMap<>();
    private final List<JsonObject> mails = new ArrayList<>();
    private int nextUserId = 1;

    static final class User {
        int id;
        String name, mobile, passwordHash, userType, status;
        String doctorId, internId, email, specialist, medicalCollage, batchNumber, dob, gender, anniversary;
        String address, upazilla, district, division, avatar;
        String zoneCode = "", underZoneCode = "";
        String deviceType = "android", deviceId = "", deviceToken = "";
        int isAdminEmp, rewardPoint;
        String createdAt, updatedAt;
    }

    private StubServer(JsonObject seed) throws IOException {
        this.seed = seed;
        this.app = seed.getAsJsonObject("app");
        this.pageSize = app.get("page_size").getAsInt();
        this.uploads = Files.createTempDirectory("stub-uploads");
        for (JsonElement code : seed.getAsJsonArray("secret_codes")) secretCodes.put(code.getAsString(), 0);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(str(o, "name"), str(o, "mobile"), str(o, "password"), str(o, "user_type"));
            u.doctorId = str(o, "doctor_id");
            u.email = str(o, "email");
            u.specialist = str(o, "specialist");
            u.medicalCollage = str(o, "medical_collage");
            u.batchNumber = str(o, "batch_number");
            u.dob = str(o, "dob");
            u.gender = str(o, "gender");
            u.status = str(o, "status");
            u.zoneCode = str(o, "zone_code");
            u.underZoneCode = str(o, "under_zone_code");
            u.createdAt = u.updatedAt = str(o, "created_at");
        }
        addRoutes();
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stubs/seed.json");
        if (in == null) in = Files.newInputStream(Path.of("stubs", "seed.json"));
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    private synchronized void log(String line) {
        log.add(line);
        System.out.println("[stub] " + line);
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** A failed request: status and the message the app reads from the error body's "message". */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Request {
        String method, path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        Map<String, Part> parts = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        List<String> groups = new ArrayList<>();
        User user;

        String form(String name) {
            String v = form.get(name);
            if (v == null) throw new Fail(422, "The " + name + " field is required.");
            return v;
        }

        String group(int i) {
            return groups.get(i - 1);
        }
    }

    static final class Part {
        String filename, contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** What a handler returns: a JSON tree, or raw bytes with their content type. */
    static final class Reply {
        final int status;
        final Object json;
        final byte[] bytes;
        final String contentType;

        Reply(int status, Object json, byte[] bytes, String contentType) {
            this.status = status;
            this.json = json;
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    interface Handler {
        Object handle(Request r) throws Exception;
    }

    private record Route(String method, Pattern pattern, boolean auth, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();

    private void addRoutes() {
        // users and sessions
        route("POST", "/api/v1/login", false, this::login);
        route("POST", "/api/v1/registration", false, this::register);
        route("POST", "/api/v1/verify-mobile", false, this::verifyMobile);
        route("POST", "/api/v2/send-otp", false, this::sendOtp);
        route("POST", "/api/v2/verify-otp", false, this::verifyOtp);
        route("POST", "/api/v1/change-password", false, this::changePassword);
        route("GET", "/api/v1/get-name-by-id/([^/]+)", false, this::nameById);
        route("GET", "/api/v1/get-emp-name-by-id/([^/]+)", false, this::empNameById);
        route("GET", "/api/v1/profile", true, this::profile);
        route("POST", "/api/v1/profile/update", true, this::updateProfile);
        route("POST", "/api/v2/upgrade-to-doctor", true, this::upgradeToDoctor);
        route("GET", "/api/v2/generate-secret-code-for-invitation", true, this::generateSecret);
        // content
        route("GET", "/api/v2/home-v2", true, this::home);
        route("GET", "/api/v2/news/(\\d+)", true, r -> page(seed.getAsJsonArray("news"), r, this::news));
        route("GET", "/api/v1/news/details/(\\d+)", true, r -> news(byId(seed.getAsJsonArray("news"), r.group(1), "News")));
        route("GET", "/api/v1/events/(\\d+)", true, r -> page(seed.getAsJsonArray("events"), r, this::event));
        route("GET", "/api/v1/events/details/(\\d+)", true, r -> event(byId(seed.getAsJsonArray("events"), r.group(1), "Event")));
        route("GET", "/api/v2/gallery/(\\d+)", true, r -> page(seed.getAsJsonArray("gallery"), r, this::album));
        route("GET", "/api/v2/help-page", true, r -> Map.of("page_content", seed.get("help_page").getAsString()));
        route("GET", "/api/v2/about-page", true, r -> Map.of("page_content", seed.get("about_page").getAsString()));
        route("GET", "/api/v1/ramadan-schedule", true, this::ramadan);
        // quizzes and games
        route("GET", "/api/v1/quizzes/all", true, r -> list(seed.getAsJsonArray("quizzes"), q -> contest(q, "quiz", r.user)));
        route("GET", "/api/v1/quizzes/(\\d+)/get-question", true, r -> questions("quiz", r));
        route("POST", "/api/v1/quizzes/(\\d+)/submit-answer", true, r -> submit("quiz", r));
        route("GET", "/api/v1/quizzes/points", true, r -> points("quiz", r.user));
        route("GET", "/api/v1/quizzes/leaderboard-group", true, r -> leaderboard("quiz"));
        route("GET", "/api/v1/games/all", true, r -> list(seed.getAsJsonArray("games"), g -> contest(g, "game", r.user)));
        route("GET", "/api/v1/games/(\\d+)/get-question", true, r -> questions("game", r));
        route("POST", "/api/v1/games/(\\d+)/submit-answer", true, r -> submit("game", r));
        route("GET", "/api/v1/games/(\\d+)/video-played", true, this::videoPlayed);
        route("GET", "/api/v1/games/points", true, r -> points("game", r.user));
        route("GET", "/api/v1/games/leaderboard-group", true, r -> leaderboard("game"));
        // staff dashboard
        route("GET", "/api/v1/reg-stats", true, this::regStats);
        route("GET", "/api/v1/reg-stats/doctor/(\\d+)", true, r -> doctors(r, null, false));
        route("GET", "/api/v1/reg-stats/search/doctor/([^/]+)/(\\d+)", true, r -> doctors(r, r.group(1), false));
        route("GET", "/api/v1/reg-stats/my-zone/(\\d+)", true, r -> doctors(r, null, true));
        route("GET", "/api/v1/reg-stats/search/my-zone/([^/]+)/(\\d+)", true, r -> doctors(r, r.group(1), true));
        route("GET", "/api/v1/reg-stats/intern/(\\d+)", true, r -> interns(r, null));
        route("GET", "/api/v1/reg-stats/search/intern/([^/]+)/(\\d+)", true, r -> interns(r, r.group(1)));
        route("GET", "/api/v1/reg-stats/unregister/(\\d+)", true, r -> unregistered(r, null));
        route("GET", "/api/v1/reg-stats/search/unreg/([^/]+)/(\\d+)", true, r -> unregistered(r, r.group(1)));
        route("POST", "/api/v2/verify-doctor-by-emp", true, this::verifyDoctor);
        // products and files
        route("GET", "/api/v2/get-updated-products", true, this::updatedProducts);
        route("GET", "/files/products\\.zip", false, r -> productsZip());
        route("GET", "/storage/(.+)", false, this::image);
        // other hosts: Mailgun and the cricket score API
        route("POST", "/v3/([^/]+)/messages", false, this::mailgun);
        route("GET", "/", false, this::cricket);
    }

    private void route(String method, String regex, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), auth, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request r = parse(ex);
            reply = dispatch(r);
        } catch (Fail f) {
            reply = new Reply(f.status, Map.of("message", f.getMessage()), null, null);
        } catch (Exception e) {
            log("500 " + ex.getRequestURI() + ": " + e);
            reply = new Reply(500, Map.of("message", "Server error: " + e.getMessage()), null, null);
        }
        byte[] body;
        String type;
        if (reply.bytes != null) {
            body = reply.bytes;
            type = reply.contentType;
        } else {
            body = GSON.toJson(reply.json).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply dispatch(Request r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int i = 1; i <= m.groupCount(); i++) r.groups.add(m.group(i));
            synchronized (this) {
                if (route.auth) r.user = authenticate(r);
                Object out = route.handler.handle(r);
                return out instanceof Reply reply ? reply : new Reply(200, out, null, null);
            }
        }
        throw pathKnown ? new Fail(405, "Method not allowed.") : new Fail(404, "Not found.");
    }

    private Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        // hosts are joined as base + "/storage/" + name, so runs of slashes are one slash
        // ("//storage/x" reaches here parsed as authority "storage" and path "/x": join them back)
        java.net.URI uri = ex.getRequestURI();
        String path = uri.getScheme() == null && uri.getRawAuthority() != null
                ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
        path = path.replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        r.path = URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8);
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.query);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = r.headers.getOrDefault("content-type", "");
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.form);
        } else if (contentType.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!m.find()) throw new Fail(400, "Multipart body without boundary.");
            parseMultipart(body, m.group(1), r);
        }
        return r;
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, next);
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(line);
                    if (n.find()) name = n.group(1);
                    Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                    if (f.find()) part.filename = f.group(1);
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                r.parts.put(name, part);
                if (part.filename == null) r.form.put(name, part.text());
            }
            pos = next + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The app sends the token as the whole Authorization value; "Bearer " before it is also taken. */
    private User authenticate(Request r) {
        String header = r.headers.getOrDefault("authorization", "").trim();
        if (header.regionMatches(true, 0, "Bearer ", 0, 7)) header = header.substring(7).trim();
        Integer id = tokens.get(header);
        if (id == null) throw new Fail(401, "Unauthenticated.");
        return userById(id);
    }

    // ------------------------------------------------------------------ users and sessions

    private User newUser(String name, String mobile, String password, String type) {
        User u = new User();
        u.id = nextUserId++;
        u.name = name;
        u.mobile = mobile;
        u.passwordHash = hash(password);
        u.userType = type;
        u.isAdminEmp = "incepta".equals(type) ? 1 : 0;
        u.createdAt = u.updatedAt = now();
        users.add(u);
        return u;
    }

    private Object login(Request r) {
        User u = userByMobile(r.form("mobile"));
        if (u == null || !u.passwordHash.equals(hash(r.form("password"))))
            throw new Fail(422, "Invalid mobile number or password.");
        String token = randomHex(20);
        tokens.put(token, u.id);
        log("login " + u.mobile + " (user " + u.id + ")");
        return Map.of("token", token);
    }

    private Object register(Request r) {
        String type = r.form("user_type");
        if (!List.of("doctor", "intern", "incepta").contains(type))
            throw new Fail(422, "Unknown user type.");
        String name = r.form("name").trim(), mobile = r.form("mobile").trim(), password = r.form("password");
        String id = r.form.getOrDefault("id", "").trim(), secret = r.form.getOrDefault("secret", "").trim();
        if (name.isEmpty() || mobile.isEmpty()) throw new Fail(422, "Name and mobile are required.");
        if (password.length() < 6) throw new Fail(422, "The password must be at least 6 characters.");
        if (userByMobile(mobile) != null) throw new Fail(422, "The mobile has already been taken.");
        JsonObject employee = null;
        if (type.equals("incepta")) {
            // staff register with their employee id; a secret code, when given, must still be valid
            employee = find(seed.getAsJsonArray("employees"), "emp_id", id);
            if (employee == null) throw new Fail(422, "Unknown employee id.");
            for (User other : users)
                if (other.userType.equals("incepta") && id.equals(other.doctorId))
                    throw new Fail(422, "This employee is already registered.");
            if (!secret.isEmpty() && !secretCodes.containsKey(secret)) throw new Fail(422, "Invalid secret code.");
        } else {
            if (!secretCodes.containsKey(secret)) throw new Fail(422, "Invalid secret code.");
            if (type.equals("doctor") && !id.isEmpty())
                for (User other : users)
                    if (id.equals(other.doctorId)) throw new Fail(422, "This doctor id is already registered.");
        }
        secretCodes.remove(secret);
        User u = newUser(name, mobile, password, type);
        u.email = r.form.get("email");
        u.dob = r.form.get("dob");
        u.specialist = r.form.get("specialist");
        u.medicalCollage = r.form.get("medical_collage");
        u.batchNumber = r.form.get("batch_number");
        u.deviceType = r.form.getOrDefault("device_type", "android");
        u.deviceId = r.form.getOrDefault("device_id", "");
        u.deviceToken = r.form.getOrDefault("device_token", "");
        u.gender = "";
        if (employee != null) {
            u.doctorId = id;
            u.zoneCode = str(employee, "zone_code");
            u.status = "active";
        } else {
            u.doctorId = type.equals("doctor") ? id : "";
            u.internId = type.equals("intern") ? "INT-" + u.id : null;
            JsonObject known = find(seed.getAsJsonArray("doctors"), "doctor_id", id);
            if (known != null) u.zoneCode = str(known, "zone_code");
            // doctors and interns wait for a staff member to verify them (verify-doctor-by-emp)
            u.status = "pending";
        }
        log("registered " + type + " " + mobile + " (user " + u.id + ")");
        return Map.of("message", "Registration successful.");
    }

    private String newOtp(String mobile, String why) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(mobile, code);
        verifiedPhones.remove(mobile);
        log("OTP for " + mobile + " (" + why + "): " + code);
        return code;
    }

    private Object verifyMobile(Request r) {
        String mobile = r.form("mobile");
        boolean available = userByMobile(mobile) == null;
        newOtp(mobile, "verify-mobile");
        return Map.of("available", available);
    }

    private Object sendOtp(Request r) {
        newOtp(r.form("mobile"), "send-otp");
        return Map.of("message", "OTP sent.");
    }

    private Object verifyOtp(Request r) {
        String mobile = r.form("mobile");
        String code = otps.get(mobile);
        if (code == null || !code.equals(r.form("otp_code").trim())) throw new Fail(422, "Invalid OTP code.");
        verifiedPhones.add(mobile);
        return Map.of("message", "OTP verified.");
    }

    /**
     * temp_key is the OTP sent to the mobile, or the app's reset key while an OTP sent to that mobile
     * is outstanding (the app's reset screen sends the key, not the typed code). Either way the OTP is
     * used up.
     */
    private Object changePassword(Request r) {
        String mobile = r.form("mobile"), key = r.form("temp_key"), password = r.form("password");
        User u = userByMobile(mobile);
        if (u == null) throw new Fail(404, "No user with this mobile number.");
        String code = otps.get(mobile);
        if (code == null || !(code.equals(key) || key.equals(str(app, "reset_key"))))
            throw new Fail(422, "Verify your mobile number with the OTP first.");
        if (password.length() < 6) throw new Fail(422, "The password must be at least 6 characters.");
        otps.remove(mobile);
        u.passwordHash = hash(password);
        u.updatedAt = now();
        log("password changed for " + mobile);
        return Map.of("message", "Password changed successfully.");
    }

    private Object nameById(Request r) {
        JsonObject d = find(seed.getAsJsonArray("doctors"), "doctor_id", r.group(1));
        if (d == null) throw new Fail(404, "No doctor found with this id.");
        return nameResponse(str(d, "doctor_id"), 0, str(d, "name"));
    }

    private Object empNameById(Request r) {
        JsonObject e = find(seed.getAsJsonArray("employees"), "emp_id", r.group(1));
        if (e == null) throw new Fail(404, "No employee found with this id.");
        return nameResponse("", e.get("emp_id").getAsInt(), str(e, "name"));
    }

    private static Map<String, Object> nameResponse(String doctorId, int empId, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("doctor_id", doctorId);
        m.put("emp_id", empId);
        m.put("name", name);
        return m;
    }

    private Object profile(Request r) {
        User u = r.user;
        // the app sends its device fields with every profile fetch
        if (r.query.containsKey("device_type")) u.deviceType = r.query.get("device_type");
        if (r.query.containsKey("device_id")) u.deviceId = r.query.get("device_id");
        if (r.query.containsKey("device_token")) u.deviceToken = r.query.get("device_token");
        return profileJson(u);
    }

    private Map<String, Object> profileJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("address", u.address);
        m.put("android_must_update", app.get("android_must_update").getAsBoolean());
        m.put("android_v_c", app.get("android_v_c").getAsInt());
        m.put("anniversary", u.anniversary);
        m.put("avatar", u.avatar);
        m.put("created_at", u.createdAt);
        m.put("device_id", u.deviceId);
        m.put("device_token", u.deviceToken);
        m.put("device_type", u.deviceType);
        m.put("district", nz(u.district));
        m.put("division", u.division);
        m.put("dob", u.dob);
        m.put("doctor_id", u.doctorId);
        m.put("email", u.email);
        m.put("gender", nz(u.gender));
        m.put("id", u.id);
        m.put("ios_must_update", app.get("ios_must_update").getAsBoolean());
        m.put("ios_v_c", app.get("ios_v_c").getAsInt());
        m.put("is_admin_emp", u.isAdminEmp);
        m.put("medical_collage", u.medicalCollage);
        m.put("mobile", u.mobile);
        m.put("name", u.name);
        m.put("ramadan_status", app.get("ramadan_status").getAsBoolean());
        m.put("reward_point", u.rewardPoint);
        m.put("specialist", u.specialist);
        m.put("status", u.status);
        m.put("under_zone_code", nz(u.underZoneCode));
        m.put("batchNumber", u.batchNumber);
        m.put("upazilla", u.upazilla);
        m.put("updated_at", u.updatedAt);
        m.put("user_type", u.userType);
        m.put("zone_code", nz(u.zoneCode));
        m.put("products_zip_download_url", "{base}files/products.zip");
        return m;
    }

    private Object updateProfile(Request r) throws IOException {
        User u = r.user;
        Map<String, String> f = r.form;
        if (f.containsKey("gender")) u.gender = f.get("gender");
        if (f.containsKey("dob")) u.dob = f.get("dob");
        if (f.containsKey("anniversary")) u.anniversary = f.get("anniversary");
        if (f.containsKey("email")) u.email = f.get("email");
        if (f.containsKey("address")) u.address = f.get("address");
        if (f.containsKey("upazilla")) u.upazilla = f.get("upazilla");
        if (f.containsKey("district")) u.district = f.get("district");
        if (f.containsKey("division")) u.division = f.get("division");
        if (f.containsKey("specialist")) u.specialist = f.get("specialist");
        if (f.containsKey("medical_collage")) u.medicalCollage = f.get("medical_collage");
        if (f.containsKey("batch_number")) u.batchNumber = f.get("batch_number");
        Part avatar = r.parts.get("avatar");
        if (avatar != null && avatar.filename != null && avatar.data.length > 0) {
            String name = "avatars/user-" + u.id + "-" + randomHex(4) + extension(avatar.filename);
            Path file = uploads.resolve(name);
            Files.createDirectories(file.getParent());
            Files.write(file, avatar.data);
            // the app loads it as image host + avatar
            u.avatar = "storage/" + name;
        }
        u.updatedAt = now();
        return Map.of("message", "Profile updated successfully.");
    }

    private Object upgradeToDoctor(Request r) {
        User u = r.user;
        if (!u.userType.equals("intern")) throw new Fail(422, "Only interns can upgrade to doctor.");
        String number = r.form("dmdc_number").trim();
        if (number.isEmpty()) throw new Fail(422, "The dmdc number is required.");
        u.userType = "doctor";
        u.doctorId = number;
        u.updatedAt = now();
        return Map.of("status", "success", "profile", profileJson(u));
    }

    private Object generateSecret(Request r) {
        String code;
        do code = randomHex(3).toUpperCase(Locale.ROOT); while (secretCodes.containsKey(code));
        secretCodes.put(code, r.user.id);
        log("secret code " + code + " generated by user " + r.user.id);
        return Map.of("secret_code", code);
    }

    // ------------------------------------------------------------------ content

    private Object home(Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("banner", seed.getAsJsonObject("home").get("banner"));
        m.put("slider", seed.getAsJsonObject("home").get("slider"));
        // the latest events that have a picture, newest first
        List<Object> events = new ArrayList<>();
        for (JsonObject e : newestFirst(seed.getAsJsonArray("events")))
            if (!e.get("picture").isJsonNull() && events.size() < 2) events.add(event(e));
        m.put("events", events);
        return m;
    }

    private Map<String, Object> news(JsonObject n) {
        return pick(n, "admin_id", "body", "created_at", "for_platform", "id", "picture", "sub_title", "title", "type",
                "updated_at", "url");
    }

    private Map<String, Object> event(JsonObject e) {
        return pick(e, "admin_id", "body", "created_at", "date_from", "date_to", "id", "picture", "sub_title", "title",
                "updated_at", "venue");
    }

    private Map<String, Object> album(JsonObject g) {
        Map<String, Object> m = pick(g, "cover", "created_at", "id", "title", "updated_at");
        List<Object> items = new ArrayList<>();
        for (JsonElement url : g.getAsJsonArray("items")) items.add(Map.of("url", url.getAsString()));
        m.put("items", items);
        return m;
    }

    /** Page n (from 1) of the rows, newest first. */
    private Object page(JsonArray rows, Request r, java.util.function.Function<JsonObject, Object> shape) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : slice(newestFirst(rows), Integer.parseInt(r.group(1)))) out.add(shape.apply(o));
        return out;
    }

    private <T> List<T> slice(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * pageSize);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private Object ramadan(Request r) {
        List<Object> all = new ArrayList<>();
        Object today = null;
        String date = this.today != null ? this.today : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        for (JsonElement e : seed.getAsJsonArray("ramadan")) {
            Map<String, Object> day = pick(e.getAsJsonObject(), "id", "iftar_time", "sehr_time");
            all.add(day);
            if (str(e.getAsJsonObject(), "date").equals(date)) today = day;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("all", all);
        m.put("today", today);
        return m;
    }

    // ------------------------------------------------------------------ quizzes and games

    private JsonObject contestById(String kind, String id) {
        return byId(seed.getAsJsonArray(kind.equals("quiz") ? "quizzes" : "games"), id, kind.equals("quiz") ? "Quiz" : "Game");
    }

    private Map<Integer, Integer> resultsOf(String kind, int id) {
        return results.computeIfAbsent(kind + ":" + id, k -> new HashMap<>());
    }

    private Map<String, Object> contest(JsonObject c, String kind, User user) {
        Map<String, Object> m;
        if (kind.equals("quiz")) {
            m = pick(c, "admin_id", "banner_url", "banner_url2", "created_at", "id", "notified", "quiz_group_id",
                    "quiz_time", "result_published", "start_time", "title", "updated_at");
        } else {
            m = pick(c, "admin_id", "banner_url", "banner_url2", "created_at", "game_group_id", "game_time", "game_type",
                    "id", "notified", "play_time", "result_published", "start_time", "sub_title", "title", "updated_at",
                    "video_mark", "video_url", "video_url_android");
        }
        Integer score = resultsOf(kind, c.get("id").getAsInt()).get(user.id);
        m.put("taken", score != null);
        m.put("result", score == null ? 0 : score);
        return m;
    }

    private Object questions(String kind, Request r) {
        JsonObject c = contestById(kind, r.group(1));
        List<Object> out = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            Map<String, Object> m = pick(q, "hint", "id", "op_a", "op_b", "op_c", "op_d", "question");
            if (kind.equals("game")) {
                m.put("game_id", c.get("id").getAsInt());
                m.put("image", str(q, "image"));
            } else {
                m.put("quiz_id", c.get("id").getAsInt());
            }
            m.put("answer", ""); // the correct answer stays on the server
            m.put("created_at", str(c, "created_at"));
            m.put("updated_at", str(c, "updated_at"));
            out.add(m);
        }
        return out;
    }

    /** Scores the sheet in "answer" (a JSON array of {id, answer}) once per user. */
    private Object submit(String kind, Request r) {
        JsonObject c = contestById(kind, r.group(1));
        int id = c.get("id").getAsInt();
        if (r.user.userType.equals("incepta")) throw new Fail(403, "You are not authorized to participate.");
        if (str(c, "result_published").equalsIgnoreCase("yes")) throw new Fail(422, "This " + kind + " has ended.");
        Map<Integer, Integer> done = resultsOf(kind, id);
        if (done.containsKey(r.user.id)) throw new Fail(422, "You have already taken this " + kind + ".");
        JsonArray sheet;
        try {
            sheet = JsonParser.parseString(r.form("answer")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(422, "The answer field must be a JSON array of {id, answer}.");
        }
        Map<Integer, String> given = new HashMap<>();
        for (JsonElement e : sheet) {
            JsonObject a = e.getAsJsonObject();
            JsonElement qid = a.has("id") ? a.get("id") : a.get("questionId");
            JsonElement ans = a.has("answer") ? a.get("answer") : a.get("selectedAnswer");
            if (qid != null && ans != null && !ans.isJsonNull()) given.put(qid.getAsInt(), ans.getAsString().trim());
        }
        int correct = 0, total = 0;
        for (JsonElement e : c.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            total++;
            String answer = given.get(q.get("id").getAsInt());
            if (answer != null && answer.equalsIgnoreCase(str(q, "correct"))) correct++;
        }
        int score = correct * c.get("mark").getAsInt();
        done.put(r.user.id, score);
        log(kind + " " + id + " submitted by user " + r.user.id + ": " + correct + "/" + total + " correct, " + score + " points");
        String message = "You answered " + correct + " of " + total + " correctly and earned " + score + " points.";
        if (kind.equals("quiz")) return Map.of("message", message);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("game_id", id);
        m.put("message", message);
        m.put("status", "success");
        m.put("video_url", str(c, "video_url"));
        m.put("video_url_android", str(c, "video_url_android"));
        return m;
    }

    private Object videoPlayed(Request r) {
        JsonObject g = contestById("game", r.group(1));
        int id = g.get("id").getAsInt();
        Map<String, Object> m = new LinkedHashMap<>();
        if (!videoPlayed.computeIfAbsent(id, k -> new HashSet<>()).add(r.user.id)) {
            m.put("message", "Points for this video were already added.");
            m.put("status", "already_added");
            m.put("video_mark", 0);
        } else {
            m.put("message", "Video points added.");
            m.put("status", "success");
            m.put("video_mark", g.get("video_mark").getAsInt());
            log("game " + id + " video played by user " + r.user.id + ": " + m.get("video_mark") + " points");
        }
        return m;
    }

    /** Totals per user over the kind's results (games also count video points), users without any left out. */
    private Map<Integer, Integer> totals(String kind) {
        Map<Integer, Integer> totals = new HashMap<>();
        for (Map.Entry<String, Map<Integer, Integer>> e : results.entrySet())
            if (e.getKey().startsWith(kind + ":"))
                e.getValue().forEach((user, score) -> totals.merge(user, score, Integer::sum));
        if (kind.equals("game"))
            for (JsonElement e : seed.getAsJsonArray("games")) {
                JsonObject g = e.getAsJsonObject();
                for (int user : videoPlayed.getOrDefault(g.get("id").getAsInt(), Set.of()))
                    totals.merge(user, g.get("video_mark").getAsInt(), Integer::sum);
            }
        return totals;
    }

    private List<Map.Entry<Integer, Integer>> ranking(String kind) {
        List<Map.Entry<Integer, Integer>> rows = new ArrayList<>(totals(kind).entrySet());
        rows.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        return rows;
    }

    private Object points(String kind, User user) {
        List<Map.Entry<Integer, Integer>> rows = ranking(kind);
        int points = 0, position = 0;
        for (int i = 0; i < rows.size(); i++)
            if (rows.get(i).getKey() == user.id) {
                points = rows.get(i).getValue();
                // equal totals share a position
                position = 1;
                for (Map.Entry<Integer, Integer> other : rows) if (other.getValue() > points) position++;
            }
        return Map.of("points", points, "position", position);
    }

    private Object leaderboard(String kind) {
        List<Object> table = new ArrayList<>();
        for (Map.Entry<Integer, Integer> row : ranking(kind)) {
            User u = userById(row.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("doctor_avatar", u.avatar == null ? "" : u.avatar);
            m.put("doctor_id", u.userType.equals("intern") ? nz(u.internId) : nz(u.doctorId));
            m.put("doctor_mobile", u.mobile);
            m.put("doctor_name", u.name);
            m.put("id", u.id);
            m.put("total", row.getValue());
            m.put("user_type", u.userType);
            table.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("PointTable", table);
        m.put("Title", str(app, kind + "_leaderboard_title"));
        return m;
    }

    // ------------------------------------------------------------------ staff dashboard

    private User staff(Request r) {
        if (!r.user.userType.equals("incepta")) throw new Fail(403, "Only staff can see the dashboard.");
        return r.user;
    }

    private List<User> registered(String type) {
        List<User> out = new ArrayList<>();
        for (User u : users) if (u.userType.equals(type)) out.add(u);
        out.sort(Comparator.comparing((User u) -> u.createdAt).reversed());
        return out;
    }

    private List<User> myZone(User staff) {
        List<User> out = new ArrayList<>();
        for (User u : registered("doctor")) if (!staff.zoneCode.isEmpty() && staff.zoneCode.equals(u.zoneCode)) out.add(u);
        return out;
    }

    private List<JsonObject> unregisteredDoctors() {
        Set<String> taken = new HashSet<>();
        for (User u : users) if (u.doctorId != null) taken.add(u.doctorId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("doctors"))
            if (!taken.contains(str(e.getAsJsonObject(), "doctor_id"))) out.add(e.getAsJsonObject());
        return out;
    }

    private static boolean matches(String search, String... values) {
        if (search == null) return true;
        for (String v : values) if (v != null && v.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    private Object regStats(Request r) {
        User staff = staff(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("doctors", registered("doctor").size());
        m.put("interns", registered("intern").size());
        m.put("my_zone", myZone(staff).size());
        m.put("unregisters", unregisteredDoctors().size());
        return m;
    }

    private Object doctors(Request r, String search, boolean zone) {
        User staff = staff(r);
        List<User> found = new ArrayList<>();
        for (User u : zone ? myZone(staff) : registered("doctor"))
            if (matches(search, u.name, u.mobile, u.doctorId)) found.add(u);
        List<Object> out = new ArrayList<>();
        for (User u : slice(found, Integer.parseInt(r.group(r.groups.size())))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(u.id));
            m.put("name", u.name);
            m.put("email", u.email);
            m.put("specialist", u.specialist);
            m.put("mobile", u.mobile);
            m.put("address", u.address);
            m.put("doctor_id", u.doctorId);
            out.add(m);
        }
        return out;
    }

    private Object interns(Request r, String search) {
        staff(r);
        List<User> found = new ArrayList<>();
        for (User u : registered("intern")) if (matches(search, u.name, u.mobile, u.internId)) found.add(u);
        List<Object> out = new ArrayList<>();
        for (User u : slice(found, Integer.parseInt(r.group(r.groups.size())))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("address", u.address);
            m.put("anniversary", nz(u.anniversary));
            m.put("avatar", nz(u.avatar));
            m.put("batch_number", nz(u.batchNumber));
            m.put("created_at", u.createdAt);
            m.put("device_id", nz(u.deviceId));
            m.put("device_token", nz(u.deviceToken));
            m.put("device_type", nz(u.deviceType));
            m.put("district", nz(u.district));
            m.put("division", nz(u.division));
            m.put("dob", nz(u.dob));
            m.put("doctor_id", nz(u.doctorId));
            m.put("email", nz(u.email));
            m.put("gender", nz(u.gender));
            m.put("id", u.id);
            m.put("intern_id", nz(u.internId));
            m.put("is_admin_emp", u.isAdminEmp);
            m.put("medical_collage", nz(u.medicalCollage));
            m.put("mobile", u.mobile);
            m.put("name", u.name);
            m.put("password", ""); // never sent
            m.put("reward_point", u.rewardPoint);
            m.put("specialist", u.specialist);
            m.put("status", u.status);
            m.put("under_zone_code", nz(u.underZoneCode));
            m.put("upazilla", nz(u.upazilla));
            m.put("updated_at", u.updatedAt);
            m.put("user_type", u.userType);
            m.put("zone_code", nz(u.zoneCode));
            out.add(m);
        }
        return out;
    }

    private Object unregistered(Request r, String search) {
        staff(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : unregisteredDoctors()) if (matches(search, str(d, "name"), str(d, "doctor_id"))) found.add(d);
        List<Object> out = new ArrayList<>();
        for (JsonObject d : slice(found, Integer.parseInt(r.group(r.groups.size()))))
            out.add(pick(d, "created_at", "doctor_id", "id", "name", "updated_at"));
        return out;
    }

    /** Marks the doctor (by doctor id, or user id) verified in the staff's zone and rewards the staff. */
    private Object verifyDoctor(Request r) {
        User staff = staff(r);
        String key = r.form("doctor_id").trim();
        User doctor = null;
        for (User u : users)
            if (!u.userType.equals("incepta") && (key.equals(u.doctorId) || key.equals(String.valueOf(u.id)))) doctor = u;
        if (doctor == null) throw new Fail(404, "No registered doctor with this id.");
        if (doctor.status.equals("active") && !nz(doctor.underZoneCode).isEmpty())
            throw new Fail(422, "This doctor is already verified.");
        doctor.status = "active";
        doctor.underZoneCode = staff.zoneCode;
        if (nz(doctor.zoneCode).isEmpty()) doctor.zoneCode = staff.zoneCode;
        doctor.updatedAt = now();
        staff.rewardPoint += app.get("verify_reward_point").getAsInt();
        log("doctor " + doctor.id + " verified by staff " + staff.id);
        return Map.of("new_reward_point", staff.rewardPoint, "message", doctor.name + " is verified.");
    }

    // ------------------------------------------------------------------ products and files

    private static final String[] PRODUCT_COLUMNS = {"id", "manufactured_by", "brand_name", "generic_name",
            "strength_size", "dosage_type", "price", "indications", "pharmacology", "dosage_and_administration",
            "interaction", "contraindications", "side_effects", "pregnancy_and_lactation", "precautions_and_warnings",
            "overdose_effects", "therapeutic_class", "reconstitution", "storage_conditions", "is_herbal",
            "is_human_vaccine", "is_animal_vaccine", "is_animal_health", "thumbnail", "ads", "status"};

    /** products.csv (ProductItemEntity's 26 columns, no header) of the products on sale, zipped. */
    private Reply productsZip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("products.csv"));
            Writer w = new OutputStreamWriter(zip, StandardCharsets.UTF_8);
            CSVWriter csv = new CSVWriter(w);
            for (JsonElement e : seed.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("status").getAsInt() == 0) continue;
                String[] row = new String[PRODUCT_COLUMNS.length];
                for (int i = 0; i < row.length; i++) row[i] = str(p, PRODUCT_COLUMNS[i]);
                csv.writeNext(row);
            }
            csv.flush();
            zip.closeEntry();
        }
        return new Reply(200, null, bytes.toByteArray(), "application/zip");
    }

    /** Products changed after last_updated_at ("yyyy-MM-dd HH:mm:ss"; empty: all), removed ones with status 0. */
    private Object updatedProducts(Request r) {
        String since = r.query.getOrDefault("last_updated_at", "").trim();
        Date after = null;
        if (!since.isEmpty()) {
            try {
                after = new SimpleDateFormat(TIME, Locale.US).parse(since);
            } catch (ParseException e) {
                throw new Fail(422, "last_updated_at must look like " + TIME + ".");
            }
        }
        List<Object> products = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            Date updated;
            try {
                updated = new SimpleDateFormat(TIME, Locale.US).parse(str(p, "updated_at"));
            } catch (ParseException ex) {
                throw new IllegalStateException(ex);
            }
            if (after == null || updated.after(after)) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String column : PRODUCT_COLUMNS) m.put(column, json(p.get(column)));
                products.add(m);
            }
        }
        return Map.of("message", products.size() + " products changed.", "products", products);
    }

    /** Uploaded avatars, and a generated picture for each image the seed data names. */
    private Reply image(Request r) throws IOException {
        String name = r.group(1);
        if (name.contains("..")) throw new Fail(404, "Not found.");
        Path uploaded = uploads.resolve(name);
        if (Files.isRegularFile(uploaded)) {
            return new Reply(200, null, Files.readAllBytes(uploaded), contentType(name));
        }
        if (!seedImages().contains(name)) throw new Fail(404, "Not found.");
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int color = name.hashCode() & 0xFFFFFF;
        for (int x = 0; x < 64; x++)
            for (int y = 0; y < 64; y++) img.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? color : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, null, out.toByteArray(), "image/png");
    }

    private Set<String> seedImageNames;

    private Set<String> seedImages() {
        if (seedImageNames == null) {
            seedImageNames = new HashSet<>();
            collectImages(seed, seedImageNames);
        }
        return seedImageNames;
    }

    private static void collectImages(JsonElement e, Set<String> into) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> collectImages(x.getValue(), into));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> collectImages(x, into));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (!s.matches("(?i).*\\.(png|jpe?g)")) return;
            s = s.replace("{base}", "");
            into.add(s.startsWith("storage/") ? s.substring("storage/".length()) : s);
        }
    }

    // ------------------------------------------------------------------ mail and cricket

    private Object mailgun(Request r) {
        String auth = r.headers.getOrDefault("authorization", "");
        String decoded = "";
        if (auth.startsWith("Basic ")) {
            try {
                decoded = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) {
                // not base64: refused below
            }
        }
        int colon = decoded.indexOf(':');
        // Here any Basic credentials pass if their user and password parts are both non-empty, and
        // any domain in the path is taken. Mailgun instead checks the API key against the account
        // and its domains, and answers 401 Forbidden when they do not match.
        if (colon <= 0 || colon == decoded.length() - 1) throw new Fail(401, "Forbidden");
        JsonObject mail = new JsonObject();
        // All four fields are required here, and a missing one answers 422 through Request.form.
        // Mailgun accepts html in place of text and reports a missing parameter with 400.
        for (String field : List.of("from", "to", "subject", "text")) mail.addProperty(field, r.form(field));
        String id = "<" + System.currentTimeMillis() + "." + (mails.size() + 1) + "@" + r.group(1) + ">";
        mail.addProperty("id", id);
        // The mail is only kept in memory and written to the log, where tests read it. Mailgun
        // would queue it for delivery.
        mails.add(mail);
        log("mail " + id + " from " + str(mail, "from") + " to " + str(mail, "to") + ": " + str(mail, "subject"));
        return Map.of("id", id, "message", "Queued. Thank you.");
    }

    private Object cricket(Request r) {
        if (!"get_livescore".equals(r.query.get("method")))
            throw new Fail(404, "Not found.");
        Map<String, Object> m = new LinkedHashMap<>();
        if (r.query.getOrDefault("APIkey", "").isEmpty()) {
            m.put("success", 0);
            m.put("result", null);
            return new Reply(200, m, null, null);
        }
        m.put("success", 1);
        m.put("result", seed.get("cricket"));
        return m;
    }

    // ------------------------------------------------------------------ helpers

    private User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private User userById(int id) {
        for (User u : users) if (u.id == id) return u;
        throw new Fail(401, "Unauthenticated.");
    }

    private static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement e : rows) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject byId(JsonArray rows, String id, String what) {
        JsonObject o = find(rows, "id", id);
        if (o == null) throw new Fail(404, what + " not found.");
        return o;
    }

    private static List<JsonObject> newestFirst(JsonArray rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "created_at")).reversed());
        return out;
    }

    private interface Shape {
        Object apply(JsonObject o);
    }

    private static List<Object> list(JsonArray rows, Shape shape) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : rows) out.add(shape.apply(e.getAsJsonObject()));
        return out;
    }

    private static Map<String, Object> pick(JsonObject o, String... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) m.put(f, json(o.get(f)));
        return m;
    }

    private static Object json(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsNumber();
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        if (e.isJsonPrimitive()) return e.getAsString();
        return e;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.US).format(new Date());
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("medinc-stub:" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String extension(String filename) {
        int dot = filename.lastIndexOf('.');
        String ext = dot < 0 ? "" : filename.substring(dot).toLowerCase(Locale.ROOT);
        return ext.matches("\\.(png|jpe?g|gif|webp)") ? ext : ".jpg";
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        return "image/jpeg";
    }
}
