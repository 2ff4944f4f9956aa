// Replacement server: a small in-memory stand-in for the app's backend, which can't be had here.
// It answers the app's Retrofit calls (app/api/ApiService.kt, FcmApiService.kt) with BaseResponse JSON
// computed from what earlier calls stored. Links go from a locator (userid) to a located user (bindid):
// position/bind is sent by the located user with the locator's invite code.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class ReplacementServer {
    /** A registered user plus the values of their last position report. */
    public static final class User {
        public String userid, username = "", avatar = "", device = "", token = "", invitecode, account = "";
        public long timeline, lasttimeline;
        public int battery, charge;
        public String longitude_latitude = "", address = "";
        User copy() { return GSON.fromJson(GSON.toJsonTree(this), User.class); }
    }

    /** userid (locator) sees bindid (located). Names/avatars/relation are per side; empty names fall back to the profile. */
    public static final class Link {
        public String userid, bindid, username = "", bindname = "", useravatar = "", bindavatar = "";
        public int relation = 1, bindrelation = 1, display = 1;
        public long testtimeline, created, cleared; // cleared: the link no longer shows positions up to this timeline
        Link copy() { return GSON.fromJson(GSON.toJsonTree(this), Link.class); }
    }

    public record Position(String userid, String position, int battery, int charge, long timeline, long lasttimeline) {}
    public record Feedback(String userid, String pkg, int errtype, long time) {}
    public record Push(List<String> tokens, String data, String pkg, String version, long time) {}
    record Image(byte[] bytes, String contentType) {}
    record Place(double lat, double lon, String address) {}

    /** An error answered as BaseResponse with a non-200 code. */
    static final class ApiError extends IllegalArgumentException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE; // yyyyMMdd
    private static final JsonObject GUIDES = JsonParser.parseString(Objects.requireNonNullElse(readData("permission2.json"), "{}")).getAsJsonObject();

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Object lock = new Object();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Link> links = new ArrayList<>();
    private final List<Position> positions = new ArrayList<>();
    private final List<Image> images = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<Push> pushes = new ArrayList<>();
    private final List<Place> places = loadPlaces();
    private long registered;
    private volatile BiConsumer<String, String> pushListener;

    private ReplacementServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static ReplacementServer start(int port) {
        try { return new ReplacementServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** Starts on the loopback port that the app's base URL setting names (system property api.base_url, else 8080). */
    public static ReplacementServer startForApp() {
        return start(java.net.URI.create(System.getProperty("api.base_url", "http://127.0.0.1:8080/")).getPort());
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }
    public void stop() { server.stop(0); pool.shutdownNow(); }
    public void setPushListener(BiConsumer<String, String> listener) { pushListener = listener; }

    public static void main(String[] args) {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    // ---- snapshots and seed helpers for tests ----
    public List<User> users() { synchronized (lock) { return users.values().stream().map(User::copy).toList(); } }
    public List<Link> links() { synchronized (lock) { return links.stream().map(Link::copy).toList(); } }
    public List<Position> positions() { synchronized (lock) { return List.copyOf(positions); } }
    public List<Feedback> feedback() { synchronized (lock) { return List.copyOf(feedback); } }
    public List<Push> pushes() { synchronized (lock) { return List.copyOf(pushes); } }

    /** Seeds: a user with an FCM token; a link where locatorId sees locatedId; a position ("lat,lon", epoch seconds). */
    public User addUser(String username, String token) { synchronized (lock) { return register(username, "seed", token, "").copy(); } }
    public Link addLink(String locatorId, String locatedId) { synchronized (lock) { return bind(user(locatorId), user(locatedId), null, null).copy(); } }
    public Position addPosition(String userid, String latLon, long timeline) { synchronized (lock) { return report(user(userid), latLon, 100, 0, timeline, timeline); } }
    /** Seeds the located user's disconnect from that link (bindrelation 0), as their app sends it. */
    public Link disconnect(String locatorId, String locatedId) { synchronized (lock) { Link l = existingLink(locatorId, locatedId); l.bindrelation = 0; return l.copy(); } }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        try {
            if (path.startsWith("img/") && ex.getRequestMethod().equals("GET")) { serveImage(ex, path.substring(4)); return; }
            if (path.equals("permission2.php")) { servePermissionGuide(ex); return; }
            if (path.matches("static/[\\w.]+/templates/.+\\.html") && ex.getRequestMethod().equals("GET")) { serveGuidePage(ex, path.split("/")[1]); return; }
            if (path.equals("firestore") && ex.getRequestMethod().equals("GET")) { serveFirestore(ex); return; }
            if (!ex.getRequestMethod().equals("POST")) { reply(ex, 405, answer(405, "use POST", null)); return; }
            Requests req = Requests.parse(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            JsonElement data;
            if (path.equals("gapi/send")) data = send(req.fields);
            else synchronized (lock) { data = route(path, req); }
            if (data == null) { reply(ex, 404, answer(404, "no such endpoint: /" + path, null)); return; }
            reply(ex, 200, answer(200, "success", data));
        } catch (ApiError e) {
            reply(ex, 200, answer(e.code, e.getMessage(), null));
        } catch (RuntimeException e) {
            reply(ex, 200, answer(400, "bad request: " + e, null));
        }
    }

    private JsonElement route(String path, Requests req) {
        Map<String, String> f = req.fields;
        switch (path) {
            case "user/register":
                return registerJson(register(f.get("username"), present(f, "device"), present(f, "token"), f.get("avatar")));
            case "user/update": {
                User u = user(need(f, "userid"));
                copyStrings(f, u, "username", "avatar", "device", "account", "token");
                return registerJson(u);
            }
            case "user/query": return userInfo(byInvite(need(f, "invitecode")), null, false, true);
            case "user/querytoken": return related(f, true);
            case "v2/position/bindquery": return related(f, false);
            case "user/upload": return upload(req);
            case "position/bind": {
                User located = user(need(f, "bindid")), locator = byInvite(need(f, "invitecode"));
                return userInfo(locator, bind(locator, located, f.get("bindname"), f.get("bindavatar")), false, false);
            }
            case "position/bindupdate": {
                Link l = existingLink(need(f, "userid"), need(f, "bindid"));
                if (Collections.disjoint(f.keySet(), List.of("username", "bindname", "useravatar", "bindavatar", "relation",
                        "bindrelation", "display", "testtimeline"))) throw new ApiError(400, "nothing to update");
                copyStrings(f, l, "username", "bindname", "useravatar", "bindavatar");
                l.relation = flag(f, "relation", l.relation);
                l.bindrelation = flag(f, "bindrelation", l.bindrelation);
                l.display = flag(f, "display", l.display);
                l.testtimeline = num(f, "testtimeline", l.testtimeline);
                return GSON.toJsonTree(l);
            }
            case "position/del": { // drops the positions the link shows, and the link itself once it is disconnected
                Link l = existingLink(need(f, "userid"), need(f, "bindid"));
                if (relation(l) == 0) links.remove(l);
                l.cleared = positions.stream().filter(p -> p.userid().equals(l.bindid)).mapToLong(Position::timeline).max().orElse(l.cleared);
                return GSON.toJsonTree(l);
            }
            case "v2/position/report": {
                long timeline = num(f, "timeline", Instant.now().getEpochSecond());
                Position p = report(user(need(f, "userid")), need(f, "position"), (int) num(f, "battery", 0),
                        (int) num(f, "charge", 0), timeline, num(f, "lasttimeline", timeline));
                return locationInfo(p);
            }
            case "v2/position/list": {
                Predicate<Position> shown = shown(f);
                String day = need(f, "timeday").replaceAll("[^0-9]", "");
                int tz = timezone(f);
                int page = (int) Math.max(1, num(f, "page", 1)), limit = (int) Math.min(500, Math.max(1, num(f, "limit", 20)));
                JsonArray out = new JsonArray();
                positions.stream().filter(p -> shown.test(p) && dayKey(p.timeline(), tz).equals(day))
                        .sorted(Comparator.comparingLong(Position::timeline).reversed())
                        .skip((long) (page - 1) * limit).limit(limit).forEach(p -> out.add(locationInfo(p)));
                return out;
            }
            case "v2/position/timelist": {
                Predicate<Position> shown = shown(f);
                int tz = timezone(f);
                TreeSet<String> days = positions.stream().filter(shown)
                        .map(p -> dayKey(p.timeline(), tz)).collect(Collectors.toCollection(TreeSet::new));
                return GSON.toJsonTree(new ArrayList<>(days.descendingSet()));
            }
            case "maps/geocoding": {
                double[] ll = latLon(need(f, "position"));
                if (places.isEmpty()) throw new ApiError(503, "place table not loaded");
                return obj("address", nearest(ll[0], ll[1]));
            }
            case "stats/feedback": {
                Feedback fb = new Feedback(need(f, "userid"), f.getOrDefault("pkg", ""), (int) num(f, "errtype", Long.MIN_VALUE),
                        Instant.now().getEpochSecond());
                feedback.add(fb);
                return obj("id", feedback.size(), "userid", fb.userid(), "pkg", fb.pkg(), "errtype", fb.errtype());
            }
            default: return null;
        }
    }

    // ---- endpoint logic ----
    private User register(String username, String device, String token, String avatar) {
        User u = new User();
        long n = registered++;
        u.userid = String.valueOf(100001 + n);
        u.invitecode = inviteCode(n);
        u.username = Objects.requireNonNullElse(username, "");
        u.avatar = Objects.requireNonNullElse(avatar, "");
        u.device = device; u.token = token;
        users.put(u.userid, u);
        return u;
    }

    /** 8 upper-case letters from an affine bijection of the counter: unique, deterministic, not sequential-looking. */
    static String inviteCode(long n) {
        long space = 208_827_064_576L; // 26^8
        long v = Math.floorMod(n * 48_271_000_013L + 123_456_789L, space); // odd, not a multiple of 13
        char[] c = new char[8];
        for (int i = 0; i < 8; i++) { c[i] = (char) ('A' + v % 26); v /= 26; }
        return new String(c);
    }

    private Link bind(User locator, User located, String bindname, String bindavatar) {
        if (locator.userid.equals(located.userid)) throw new ApiError(400, "cannot link a user to themselves");
        Link l = link(locator.userid, located.userid);
        if (l != null && relation(l) != 0) throw new ApiError(409, "already linked");
        if (l == null) { l = new Link(); l.userid = locator.userid; l.bindid = located.userid; links.add(l); }
        l.relation = l.bindrelation = 1;
        l.created = Instant.now().getEpochSecond();
        if (bindname != null) l.bindname = bindname;
        if (bindavatar != null) l.bindavatar = bindavatar;
        return l;
    }

    /** Appends a position; a repeat of the last one (same timeline and place) only extends its lasttimeline. */
    private Position report(User u, String position, int battery, int charge, long timeline, long lasttimeline) {
        double[] ll = latLon(position);
        Position p = new Position(u.userid, position.trim(), battery, charge, timeline, Math.max(timeline, lasttimeline));
        int last = -1;
        for (int i = positions.size() - 1; i >= 0 && last < 0; i--) if (positions.get(i).userid().equals(u.userid)) last = i;
        Position prev = last < 0 ? null : positions.get(last);
        if (prev != null && prev.timeline() == timeline && prev.position().equals(p.position())) positions.set(last, p);
        else positions.add(p);
        if (timeline >= u.timeline) {
            u.timeline = timeline; u.lasttimeline = p.lasttimeline(); u.battery = battery; u.charge = charge;
            u.longitude_latitude = p.position(); u.address = nearest(ll[0], ll[1]);
        }
        return p;
    }

    /** bindquery/querytoken: userid = X gives the users X sees; bindid = X gives the users who see X; both: that one link. */
    private JsonArray related(Map<String, String> f, boolean tokensOnly) {
        String uid = blankToNull(f.get("userid")), bid = blankToNull(f.get("bindid"));
        if (uid == null && bid == null) throw new ApiError(400, "missing field userid or bindid");
        if (uid != null) user(uid);
        if (bid != null) user(bid);
        JsonArray out = new JsonArray();
        for (Link l : links) {
            if ((uid != null && !l.userid.equals(uid)) || (bid != null && !l.bindid.equals(bid))) continue;
            boolean located = uid != null; // the answer lists the side that was not asked for
            User other = users.get(located ? l.bindid : l.userid);
            if (tokensOnly && (relation(l) == 0 || other.token == null || other.token.isEmpty())) continue;
            out.add(userInfo(other, l, located, true));
        }
        return out;
    }

    private JsonObject upload(Requests req) {
        Requests.Part img = req.parts.stream().filter(p -> p.filename() != null).findFirst()
                .orElse(req.parts.stream().filter(p -> !"pkg".equals(p.name()) && !"debug".equals(p.name())).findFirst().orElse(null));
        if (img == null || img.bytes().length == 0) throw new ApiError(400, "missing image part");
        String type = img.contentType();
        if (type == null || type.isBlank() || type.startsWith("application/octet-stream")) type = sniff(img.bytes());
        images.add(new Image(img.bytes(), type));
        return obj("url", baseUrl() + "img/" + images.size());
    }

    private static String sniff(byte[] b) {
        return b.length > 3 && b[1] == 'P' && b[2] == 'N' ? "image/png" : b.length > 2 && (b[0] & 0xff) == 0xff ? "image/jpeg" : "application/octet-stream";
    }

    /**
     * The permission-guide server's config for the phone maker in the query's brand: its protect and auto-start
     * screens from permission2.json, which it ships; a maker it doesn't name gets no screens.
     */
    private void servePermissionGuide(HttpExchange ex) throws IOException {
        String query = Objects.requireNonNullElse(ex.getRequestURI().getRawQuery(), "");
        String brand = Arrays.stream(query.split("&")).filter(p -> p.startsWith("brand=")).map(p -> p.substring(6)).findFirst().orElse("");
        JsonElement guide = GUIDES.get(brand);
        byte[] b = GSON.toJson(guide == null ? new JsonObject() : guide).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    /** A guide's web page (static/<package>/templates/...): a plain page with a title and the package named in the path. */
    private void serveGuidePage(HttpExchange ex, String pkg) throws IOException {
        byte[] b = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Permission guide</title></head><body><h1>Permission guide</h1><p>"
                + pkg + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    /**
     * The Firestore stand-in's reads: the positions the user named by the query's doc reported, one record each
     * with this server's own field names.
     */
    private void serveFirestore(HttpExchange ex) throws IOException {
        String query = Objects.requireNonNullElse(ex.getRequestURI().getQuery(), "");
        String doc = Arrays.stream(query.split("&")).filter(p -> p.startsWith("doc=")).map(p -> p.substring(4)).findFirst().orElse("");
        JsonArray records = new JsonArray();
        synchronized (lock) {
            for (Position p : positions) if (p.userid().equals(doc)) records.add(GSON.toJsonTree(p));
        }
        byte[] b = GSON.toJson(records).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private void serveImage(HttpExchange ex, String id) throws IOException {
        Image img;
        synchronized (lock) {
            int i = id.matches("\\d{1,9}") ? Integer.parseInt(id) : 0;
            img = i >= 1 && i <= images.size() ? images.get(i - 1) : null;
        }
        if (img == null) { reply(ex, 404, answer(404, "no such image", null)); return; }
        ex.getResponseHeaders().set("Content-Type", img.contentType());
        ex.sendResponseHeaders(200, img.bytes().length);
        try (OutputStream os = ex.getResponseBody()) { os.write(img.bytes()); }
    }

    /** /gapi/send: records the push, then hands (token, data) to the listener outside the lock. */
    private JsonElement send(Map<String, String> f) {
        String data = need(f, "data");
        try { JsonParser.parseString(data).getAsJsonObject(); } catch (RuntimeException e) { throw new ApiError(400, "data is not JSON"); }
        List<String> tokens;
        synchronized (lock) {
            tokens = List.copyOf(splitTokens(need(f, "tokens")));
            pushes.add(new Push(tokens, data, f.getOrDefault("pkg", ""), f.getOrDefault("version", ""), Instant.now().getEpochSecond()));
        }
        BiConsumer<String, String> listener = pushListener;
        if (listener != null) for (String t : tokens) listener.accept(t, data);
        return obj("count", tokens.size());
    }

    /**
     * Callers join tokens with a hidden separator (m_2.x("", "") = "" here), so split on , ; | or whitespace,
     * and cut a piece that is not a known token into known tokens when it is their concatenation.
     */
    private List<String> splitTokens(String joined) {
        List<String> known = users.values().stream().map(u -> u.token).filter(t -> t != null && !t.isEmpty()).distinct().toList();
        List<String> out = new ArrayList<>();
        for (String piece : joined.split("[,;|\\s]+")) {
            if (piece.isEmpty()) continue;
            List<String> cut = known.contains(piece) ? null : cut(piece, known);
            if (cut != null) out.addAll(cut); else out.add(piece);
        }
        return out;
    }

    private static List<String> cut(String s, List<String> known) {
        if (s.isEmpty()) return new ArrayList<>();
        for (String t : known) {
            if (!s.startsWith(t)) continue;
            List<String> rest = cut(s.substring(t.length()), known);
            if (rest != null) { rest.add(0, t); return rest; }
        }
        return null;
    }

    // ---- helpers ----
    private User user(String id) {
        return Optional.ofNullable(users.get(id)).orElseThrow(() -> new ApiError(404, "unknown user " + id));
    }

    private User byInvite(String code) {
        return users.values().stream().filter(u -> u.invitecode.equalsIgnoreCase(code)).findFirst()
                .orElseThrow(() -> new ApiError(404, "unknown invite code " + code));
    }

    private Link link(String userid, String bindid) {
        return links.stream().filter(l -> l.userid.equals(userid) && l.bindid.equals(bindid)).findFirst().orElse(null);
    }

    private Link existingLink(String userid, String bindid) {
        user(userid); user(bindid);
        Link l = link(userid, bindid);
        if (l == null) throw new ApiError(404, "not linked: " + userid + " -> " + bindid);
        return l;
    }

    /** A link is disconnected (relation 0) when either side has set its relation to 0. */
    private static int relation(Link l) { return Math.min(l.relation, l.bindrelation) <= 0 ? 0 : 1; }

    /** list/timelist: userid asks about bindid (own history when bindid is blank or equal); needs a live, displayed link. */
    private String visibleTarget(Map<String, String> f) {
        String viewer = user(need(f, "userid")).userid;
        String target = blankToNull(f.get("bindid")) == null ? viewer : user(f.get("bindid").trim()).userid;
        if (viewer.equals(target)) return target;
        Link l = link(viewer, target);
        if (l == null) throw new ApiError(404, "not linked: " + viewer + " -> " + target);
        if (relation(l) == 0 || l.display == 0) throw new ApiError(403, "user " + target + " does not share with " + viewer);
        return target;
    }

    /** The positions of the list's target that its viewer is shown: those after the link's cleared timeline. */
    private Predicate<Position> shown(Map<String, String> f) {
        String target = visibleTarget(f);
        Link l = link(need(f, "userid"), target);
        long cleared = l == null ? Long.MIN_VALUE : l.cleared;
        return p -> p.userid().equals(target) && p.timeline() > cleared;
    }

    /** The app sends TimeZone.getDefault().rawOffset / 1000 / 60: minutes east of UTC. */
    private static int timezone(Map<String, String> f) {
        String tz = blankToNull(f.get("timezone"));
        if (tz == null) return 0;
        try { return Integer.parseInt(tz.trim()); } catch (NumberFormatException e) { throw new ApiError(400, "timezone must be minutes east of UTC"); }
    }

    static String dayKey(long timelineSeconds, int offsetMinutes) {
        return LocalDate.ofInstant(Instant.ofEpochSecond(timelineSeconds), ZoneOffset.ofTotalSeconds(offsetMinutes * 60)).format(DAY);
    }

    private JsonObject userInfo(User u, Link l, boolean located, boolean withToken) {
        String name = l == null ? "" : located ? l.bindname : l.username, avatar = l == null ? "" : located ? l.bindavatar : l.useravatar;
        boolean hide = l != null && located && (relation(l) == 0 || l.display == 0);
        return obj("userid", u.userid, "username", name == null || name.isEmpty() ? u.username : name,
                "avatar", avatar == null || avatar.isEmpty() ? u.avatar : avatar, "device", u.device, "invitecode", u.invitecode,
                "timeline", u.timeline, "lasttimeline", u.lasttimeline, "account", u.account, "display", l == null ? 1 : l.display,
                "address", hide ? "" : u.address, "battery", u.battery, "charge", u.charge,
                "longitude_latitude", hide ? "" : u.longitude_latitude, "token", withToken ? u.token : "",
                "relation", l == null ? 1 : relation(l), "defaultname", u.username);
    }

    private JsonObject locationInfo(Position p) {
        double[] ll = latLon(p.position());
        return obj("userid", p.userid(), "longitude_latitude", p.position(), "battery", p.battery(), "charge", p.charge(),
                "timeline", p.timeline(), "lasttimeline", p.lasttimeline(), "address", nearest(ll[0], ll[1]));
    }

    private static JsonObject registerJson(User u) { return obj("userid", u.userid, "invitecode", u.invitecode); }

    /** A JSON object from key, value pairs (values: String, Number, JsonElement or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e
                    : v instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static double[] latLon(String s) {
        String[] p = s.trim().split("\\s*,\\s*");
        try {
            double lat = Double.parseDouble(p[0]), lon = Double.parseDouble(p[1]);
            if (p.length == 2 && Math.abs(lat) <= 90 && Math.abs(lon) <= 180) return new double[] {lat, lon};
        } catch (RuntimeException ignored) { /* fall through */ }
        throw new ApiError(400, "position must be \"lat,lon\": " + s);
    }

    private String nearest(double lat, double lon) {
        if (places.isEmpty()) return ""; // no table: reports still work, maps/geocoding answers 503
        return places.stream().min(Comparator.comparingDouble(p -> distanceKm(lat, lon, p.lat(), p.lon()))).get().address();
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    /** A data file from the class path (stubs/server/resources/stubserver), else found from the working directory upwards; null when absent. */
    private static String readData(String name) {
        String text = null;
        try (InputStream in = ReplacementServer.class.getResourceAsStream("/stubserver/" + name)) {
            if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (Path d = Path.of("").toAbsolutePath(); text == null && d != null; d = d.getParent())
                for (String rel : List.of("stubs/server/resources/stubserver/" + name, "resources/stubserver/" + name))
                    if (text == null && Files.isRegularFile(d.resolve(rel))) text = Files.readString(d.resolve(rel));
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return text;
    }

    private static List<Place> loadPlaces() {
        String text = readData("places.tsv");
        return text == null ? List.of() : text.lines().filter(l -> !l.startsWith("#")).map(l -> l.split("\t")).filter(c -> c.length >= 3)
                .map(c -> new Place(Double.parseDouble(c[0]), Double.parseDouble(c[1]), c[2].trim())).toList();
    }

    private static String need(Map<String, String> f, String k) {
        return Optional.ofNullable(blankToNull(f.get(k))).orElseThrow(() -> new ApiError(400, "missing field " + k)).trim();
    }

    private static String present(Map<String, String> f, String k) {
        return Objects.requireNonNullElseGet(f.get(k), () -> { throw new ApiError(400, "missing field " + k); });
    }

    private static long num(Map<String, String> f, String k, long def) {
        String v = blankToNull(f.get(k));
        if (v == null) { if (def == Long.MIN_VALUE) throw new ApiError(400, "missing field " + k); return def; }
        try { return Long.parseLong(v.trim()); } catch (NumberFormatException e) { throw new ApiError(400, k + " must be a number"); }
    }

    private static int flag(Map<String, String> f, String k, int def) {
        long v = num(f, k, def);
        if (v == 0 || v == 1) return (int) v;
        throw new ApiError(400, k + " must be 0 or 1");
    }

    /** Sets the same-named public String fields of target from the fields that were sent. */
    private static void copyStrings(Map<String, String> f, Object target, String... keys) {
        try {
            for (String k : keys) if (f.get(k) != null) target.getClass().getField(k).set(target, f.get(k));
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    private static String blankToNull(String s) { return s == null || s.isBlank() ? null : s; }

    /** message is never empty: the app treats message == its hidden string ("" here) as success. */
    private static JsonObject answer(int code, String msg, JsonElement data) {
        return obj("code", code, "msg", msg, "message", msg, "data", data);
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] b = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }
}
