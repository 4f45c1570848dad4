/*
 * Stands in for the three servers the app talks to, none of which can be had here:
 *  - the central API that RfDataSource calls through Retrofit (POST fetch-gh-company, x-api-key checked),
 *  - the company server named by the company's serverURL (POST /pingstatus/{device},
 *    GET /equipments/last-known-details, GET /geofence/download-map-tiles/{level}),
 *  - the sync server that the com.couchbase.lite stand-in's Replicator pushes to and pulls from
 *    (GET <bucket>/_changes, POST <bucket>/_bulk_docs; the wire protocol agreed for the project).
 * One HTTP port on localhost, path prefixes:
 *   http://localhost:PORT/central/   central API      (R.string.centralApi)
 *   http://localhost:PORT            company server   (serverURL; the app calls /pingstatus from the host root;
 *                                    the ping is answered with the acknowledged sessions as a JSON string)
 *   http://localhost:PORT/sync       sync server      (syncURL; the app makes it ws:// and adds /<bucket>)
 * Everything is served from the seed folder (default stubs/seed):
 *   central.json         {"apiKey": ..., "companies": [RemoteCompany JSON, ...]}; each company's
 *                        username/syncPassword is a sync user with access to its bucket; the company
 *                        server answers for the first company.
 *   <bucket>/*.json      arrays of documents of that bucket, kept in memory; pushed documents join them.
 *   tiles/<z>/<x>/<y>.*  map tiles, zipped per zoom level on request.
 * At load time strings in the seed are filled in: ${BASE} (http://localhost:PORT), ${SHIFT} and
 * ${SHIFT_DATE} (the shift running now, from the bucket's _gh_company_configuration: its timezone and
 * shifts; a shift that ends before it starts runs past midnight and its date is the day it started),
 * ${NOW}, ${SHIFT_START}, ${SHIFT_END} (server time format, UTC), each with an optional offset such as
 * ${NOW-90m} or ${SHIFT_DATE-1d}. A blob {"@type":"blob","content_type":...,"file":"<path in the seed
 * folder>"} gets the file's bytes as "data" (base64).
 * Channels of a document: its "channels" array if it has one; otherwise "default", plus "config" for the
 * configuration types, "file" for _gh_file, the shiftDate, "<date>:session" for session documents, the
 * owner's user id (and a user's own id), and "<shiftDate>:<shift>:ref_images" / ":attachments" for
 * reference / task images (_gh_data_image of category TASK_REFERENCE / TASK, shift taken from the
 * image's parent task when the image has none).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves all three stub servers from static state: handle splits each request by path prefix, and
 * every handler reads the companies, sync users and buckets that load filled from the seed folder.
 * start binds one HttpServer per address that localhost resolves to, all on one port, and loads
 * the seed before any of them starts, so no request sees half-loaded data. Pushes to _bulk_docs go
 * through Bucket.put, which raises the bucket's sequence and wakes any _changes long-poll waiting
 * in Bucket.changes. stop halts the servers, closes the buckets so waiting polls return, and ends
 * the thread pool; a later start reloads everything from the seed.
 */
public final class StubServers {

    public static final int DEFAULT_PORT = 18480;
    public static final String DEFAULT_SEED = "stubs/seed";
    /**
     * Formats instants in UTC with milliseconds and a literal Z; used for the NOW, SHIFT_START and
     * SHIFT_END placeholders.
     */
    static final DateTimeFormatter SERVER_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /**
     * Document types that channels() also puts in the "config" channel.
     */
    private static final Set<String> CONFIG_TYPES = Set.of("_gh_company", "_gh_company_configuration",
            "_gh_company_capability_configuration", "_gh_operations", "_gh_equipment_state_configuration",
            "_gh_consumable_configuration", "_gh_safety_message", "_gh_equipment_configuration",
            "_gh_equipment_inspection_configuration", "_gh_workplace_inspection_configuration",
            "_gh_util_form_templates", "_gh_mine_map", "_gh_geo_configuration", "_gh_geofence");
    /**
     * Types that get a "<date>:session" channel, the date being the first ten characters of
     * shiftDate or else createdAt.
     */
    private static final Set<String> SESSION_TYPES = Set.of("_gh_session_history", "_gh_app_session");
    /**
     * Group 1 is the name, group 2 a signed whole amount and group 3 its unit. The offset groups
     * are both present or both absent: ${SHIFT_END+2h} gives SHIFT_END, +2 and h, while ${NOW+2}
     * has no unit and is not matched, so it stays as text.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{(\\w+)(?:([+-]\\d+)([mhd]))?}");
    private static final Gson GSON = new Gson();

    /**
     * One server per bound localhost address; an empty list means not running, which both start
     * and stop rely on.
     */
    private static List<HttpServer> servers = new ArrayList<>();
    private static ExecutorService executor;
    private static int port;
    private static File seed;
    private static String apiKey;
    private static final List<JsonObject> companies = new ArrayList<>();
    private static final Map<String, String[]> syncUsers = new HashMap<>(); // name -> {password, bucket}
    /**
     * Keyed by the bucket name from central.json.
     */
    private static final Map<String, Bucket> buckets = new HashMap<>();
    /**
     * P2P sessions acknowledged by ping, grouped by device id; cleared by each load.
     */
    private static final Map<String, List<JsonObject>> pings = new HashMap<>();
    /**
     * When set, handle prints each request's method and URI; main turns it on.
     */
    static boolean verbose;

    private StubServers() {
    }

    /** Starts on -Dstubs.port (default 18480) with -Dstubs.seed (default stubs/seed); no-op if running. */
    public static synchronized void start() throws IOException {
        // Integer.getInteger falls back to DEFAULT_PORT when the property is missing or not a
        // number.
        start(Integer.getInteger("stubs.port", DEFAULT_PORT), new File(System.getProperty("stubs.seed", DEFAULT_SEED)));
    }

    /** Starts on the given port (0 picks a free one) with fresh in-memory data from the seed folder. */
    public static synchronized void start(int requestedPort, File seedDir) throws IOException {
        // Already running: returns without reloading, even if a different port or seed folder is
        // asked for.
        if (!servers.isEmpty()) return;
        // Daemon threads let the JVM exit without stop. A cached pool adds threads as needed,
        // which matters because a long-poll keeps its thread until data arrives or it times out.
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        IOException failure = null;
        // localhost may resolve to both IPv4 and IPv6 loopback; binding each one lets a client
        // connect whichever address it picks.
        for (InetAddress address : InetAddress.getAllByName("localhost")) {
            try {
                // The first bind takes the requested port (0 lets the system choose); later binds
                // reuse the port the first one got, so every address answers on the same port.
                HttpServer server = HttpServer.create(new InetSocketAddress(address, servers.isEmpty() ? requestedPort : port), 50);
                server.createContext("/", StubServers::handle);
                server.setExecutor(executor);
                // Recorded before load runs, so baseUrl() already gives the real port when ${BASE}
                // is filled in.
                if (servers.isEmpty()) port = server.getAddress().getPort();
                servers.add(server);
            } catch (IOException e) {
                // A failed address is skipped. Only the last failure is kept, and it is thrown
                // only when no address could be bound.
                failure = e;
            }
        }
        if (servers.isEmpty()) {
            // stop also shuts the thread pool created above.
            stop();
            throw failure;
        }
        try {
            load(seedDir); // before the first request is taken
        } catch (IOException | RuntimeException e) {
            // A bad seed leaves nothing bound and no threads running, and the exception reaches
            // the caller.
            stop();
            throw e;
        }
        for (HttpServer server : servers) server.start();
    }

    /**
     * Bucket.close wakes long-polls so their threads return, and shutdownNow interrupts the rest.
     * The buckets stay in the map until the next load clears them.
     */
    public static synchronized void stop() {
        for (HttpServer server : servers) server.stop(0);
        // A fresh empty list marks the stubs as stopped, so start may run again.
        servers = new ArrayList<>();
        for (Bucket bucket : buckets.values()) bucket.close();
        if (executor != null) executor.shutdownNow();
        executor = null;
    }

    /**
     * Synchronized like start, so a reader sees the port that start chose; it keeps its last value
     * after stop.
     */
    public static synchronized int port() {
        return port;
    }

    /** The company server and the root of the others, e.g. http://localhost:18480. */
    public static String baseUrl() {
        return "http://localhost:" + port();
    }

    /** The value for R.string.centralApi. */
    public static String centralApiUrl() {
        return baseUrl() + "/central/";
    }

    public static String syncUrl() {
        return baseUrl() + "/sync";
    }

    /** Start command: java -cp <gson jar> stubs/server/stubserver/StubServers.java [port [seed folder]]. */
    public static void main(String[] args) throws IOException {
        verbose = true;
        // A port argument takes precedence over -Dstubs.port; a non-numeric argument throws
        // NumberFormatException.
        int p = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.port", DEFAULT_PORT);
        start(p, new File(args.length > 1 ? args[1] : System.getProperty("stubs.seed", DEFAULT_SEED)));
        System.out.println("Stub servers on " + baseUrl() + ": central API " + centralApiUrl()
                + ", company server " + baseUrl() + ", sync " + syncUrl());
        // Prints each company as loaded, with ${BASE} already filled in.
        for (JsonObject c : companies) System.out.println("  company code " + c.get("code").getAsString() + " -> " + c);
    }

    // ---------------------------------------------------------------- seed

    private static void load(File seedDir) throws IOException {
        // Resolved once, so blob files and tiles are read from the same folder for the whole run.
        seed = seedDir.getAbsoluteFile();
        // Everything from an earlier run is dropped, so a restart begins from the seed alone.
        companies.clear();
        syncUsers.clear();
        buckets.clear();
        pings.clear();
        // In central.json only ${BASE} and ${NOW} are filled in; SHIFT values exist only per
        // bucket, so a shift placeholder here stays as text.
        Map<String, String> base = Map.of("BASE", baseUrl());
        JsonObject central = JsonParser.parseString(filled(read(new File(seed, "central.json")), base, null)).getAsJsonObject();
        // A missing apiKey or companies entry throws here, which makes start stop and rethrow.
        apiKey = central.get("apiKey").getAsString();
        for (JsonElement c : central.getAsJsonArray("companies")) {
            JsonObject company = c.getAsJsonObject();
            companies.add(company);
            String bucket = company.get("bucket").getAsString();
            // A username used by two companies keeps only the later company's password and bucket.
            syncUsers.put(company.get("username").getAsString(), new String[]{company.get("syncPassword").getAsString(), bucket});
            buckets.put(bucket, loadBucket(bucket, new File(seed, bucket), base));
        }
    }

    private static Bucket loadBucket(String name, File dir, Map<String, String> base) throws IOException {
        List<String> texts = new ArrayList<>();
        // A missing folder gives null, which leaves the bucket empty instead of failing.
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            // Sorted by path, so when two files hold the same _id the later file's document
            // replaces the earlier one, in a repeatable order.
            Arrays.sort(files);
            for (File f : files) texts.add(read(f));
        }
        // The current shift comes from the company configuration among these files (placeholders aside).
        JsonObject config = null;
        // When more than one configuration document is found, the last one in file order is used.
        for (String text : texts)
            for (JsonElement e : JsonParser.parseString(text).getAsJsonArray())
                if ("_gh_company_configuration".equals(string(e.getAsJsonObject(), "type"))) config = e.getAsJsonObject();
        Map<String, String> values = new HashMap<>(base);
        // The time is read once here, so every shift placeholder in this bucket uses the same
        // shift; ${NOW}, by contrast, is read again at each match.
        ZonedDateTime[] shift = currentShift(config, ZonedDateTime.now(ZoneOffset.UTC), values);
        Bucket bucket = new Bucket(name);
        for (String text : texts)
            for (JsonElement e : JsonParser.parseString(filled(text, values, shift)).getAsJsonArray())
                bucket.put(withFiles(e).getAsJsonObject());
        return bucket;
    }

    /**
     * The shift that runs at now under the configuration's timezone and shifts: puts SHIFT and
     * SHIFT_DATE in values and returns its start and end (null without a matching shift).
     */
    static ZonedDateTime[] currentShift(JsonObject config, ZonedDateTime now, Map<String, String> values) {
        // Without a configuration or shifts, SHIFT and SHIFT_DATE stay unset and the shift
        // placeholders are left as written.
        if (config == null || !config.has("shifts")) return null;
        // ZoneId.of throws on an unknown zone name, which fails the load.
        ZoneId zone = ZoneId.of(config.has("timezone") ? config.get("timezone").getAsString() : "UTC");
        LocalDateTime local = now.withZoneSameInstant(zone).toLocalDateTime();
        // Shifts are tried in order, and the first one that covers the local time wins.
        for (JsonElement e : config.getAsJsonArray("shifts")) {
            JsonObject s = e.getAsJsonObject();
            LocalTime start = time(string(s, "startTime")), end = time(string(s, "endTime"));
            LocalDate day = local.toLocalDate();
            LocalDateTime from = null;
            // Same-day shift: it covers from start inclusive to end exclusive, so 06:00-18:00 does
            // not cover 18:00.
            if (start.isBefore(end)) {
                if (!local.toLocalTime().isBefore(start) && local.toLocalTime().isBefore(end)) from = day.atTime(start);
            } else if (!local.toLocalTime().isBefore(start)) {
                from = day.atTime(start);
            } else if (local.toLocalTime().isBefore(end)) {
                from = day.minusDays(1).atTime(start);
            }
            if (from == null) continue;
            // A same-day shift ends on its start day; an overnight shift ends on the next day.
            LocalDateTime to = start.isBefore(end) ? from.toLocalDate().atTime(end) : from.toLocalDate().plusDays(1).atTime(end);
            values.put("SHIFT", string(s, "shiftName"));
            values.put("SHIFT_DATE", from.toLocalDate().toString());
            return new ZonedDateTime[]{from.atZone(zone), to.atZone(zone)};
        }
        return null;
    }

    private static LocalTime time(String hms) {
        String[] p = hms.trim().split(":");
        // Accepts H, H:M or H:M:S. The hour is taken modulo 24, so "24:00" reads as midnight; a
        // null or non-numeric value throws.
        return LocalTime.of(Integer.parseInt(p[0]) % 24, p.length > 1 ? Integer.parseInt(p[1]) : 0, p.length > 2 ? Integer.parseInt(p[2]) : 0);
    }

    /** Replaces the ${...} placeholders; an unknown one is left as it is. */
    private static String filled(String text, Map<String, String> values, ZonedDateTime[] shift) {
        Matcher m = PLACEHOLDER.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String name = m.group(1);
            // Long.parseLong accepts the leading + or - captured by the pattern.
            long amount = m.group(2) == null ? 0 : Long.parseLong(m.group(2));
            // The offset is kept in minutes: m counts 1, h counts 60 and d counts 1440, so +2h
            // becomes 120 minutes.
            Duration offset = m.group(3) == null ? Duration.ZERO
                    : Duration.ofMinutes(amount * Map.of("m", 1, "h", 60, "d", 1440).get(m.group(3)));
            // Only NOW, SHIFT_START and SHIFT_END are instants, and the shift ones only when a
            // shift matched; otherwise they fall through to values and stay as written.
            ZonedDateTime instant = "NOW".equals(name) ? ZonedDateTime.now(ZoneOffset.UTC)
                    : shift != null && "SHIFT_START".equals(name) ? shift[0]
                    : shift != null && "SHIFT_END".equals(name) ? shift[1] : null;
            String value;
            // Instants are printed in SERVER_FORMAT, in UTC whatever the shift's zone. SHIFT_DATE
            // moves by whole days only, because toDays drops any part day: ${SHIFT_DATE+30m} stays
            // unchanged. Other names drop their offset, and an unknown name keeps the whole
            // original text.
            if (instant != null) value = SERVER_FORMAT.format(instant.plus(offset));
            else if ("SHIFT_DATE".equals(name) && values.containsKey(name)) value = LocalDate.parse(values.get(name)).plusDays(offset.toDays()).toString();
            else value = values.getOrDefault(name, m.group());
            // quoteReplacement stops $ and backslashes in a value from being read as group
            // references.
            m.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Blobs that name a seed file get its bytes inline. */
    private static JsonElement withFiles(JsonElement e) throws IOException {
        // Walks the whole tree and changes objects in place; the element returned is the one
        // passed in.
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) withFiles(item);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if ("blob".equals(string(o, "@type")) && o.has("file")) {
                // The file key is removed as data is added, and the path is resolved against the
                // seed folder. A missing file throws and fails start.
                o.addProperty("data", Base64.getEncoder().encodeToString(Files.readAllBytes(new File(seed, o.remove("file").getAsString()).toPath())));
            }
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) withFiles(entry.getValue());
        }
        return e;
    }

    // ---------------------------------------------------------------- sync store

    /** One bucket: the latest revision of each document, numbered by a sequence that grows on every change. */
    static final class Bucket {
        final String name;
        /**
         * Insertion order follows change order, because put removes an id and inserts it again;
         * iterating therefore goes by ascending seq.
         */
        private final Map<String, Rev> docs = new LinkedHashMap<>();
        /**
         * The last sequence handed out, or 0 for an empty bucket.
         */
        private long seq;
        /**
         * Set by close, so waiting and later changes calls return at once.
         */
        private boolean closed;

        Bucket(String name) {
            this.name = name;
        }

        /**
         * Returns false and leaves seq unchanged when nothing changes: the same body with the same
         * deletion flag, or a deletion of an id never stored.
         */
        synchronized boolean put(JsonObject doc) {
            // _deleted is removed from the stored body, so a later identical push compares equal;
            // the caller's object is changed.
            boolean deleted = doc.has("_deleted") && doc.remove("_deleted").getAsBoolean();
            // The generated id is written into the caller's object, which _bulk_docs reads back
            // for its reply.
            if (!doc.has("_id")) doc.addProperty("_id", UUID.randomUUID().toString());
            String id = doc.get("_id").getAsString();
            Rev old = docs.get(id);
            // JsonObject.equals compares content, so pushing an unchanged document again neither
            // raises seq nor wakes pollers.
            if (old != null && old.deleted == deleted && old.doc.equals(doc)) return false;
            if (old == null && deleted) return false;
            // A deletion reaches the channels the document was in.
            Set<String> channels = deleted ? old.channels : channels(doc, this);
            docs.remove(id);
            // Removing first moves the id to the end of the map. A deleted revision keeps the
            // pushed body, but get, all and changes hide it.
            docs.put(id, new Rev(++seq, id, deleted, doc, channels));
            notifyAll();
            return true;
        }

        synchronized long seq() {
            return seq;
        }

        /**
         * Deleted ids read as null, as if never stored; the stored object itself is returned.
         */
        synchronized JsonObject get(String id) {
            Rev rev = docs.get(id);
            return rev == null || rev.deleted ? null : rev.doc;
        }

        /**
         * Live documents in seq order; the returned objects are the stored ones.
         */
        synchronized List<JsonObject> all() {
            return docs.values().stream().filter(r -> !r.deleted).map(r -> r.doc).collect(Collectors.toList());
        }

        /** Changes after since in the channels (all when null), waiting up to timeout ms for one. */
        synchronized JsonObject changes(long since, Set<String> channels, long timeout) throws InterruptedException {
            if (since > seq) since = 0; // a checkpoint from before a restart of this in-memory store
            // A timeout of 0 makes a single read that never waits.
            long deadline = System.currentTimeMillis() + timeout;
            while (true) {
                JsonArray results = new JsonArray();
                for (Rev rev : docs.values()) {
                    // A revision counts when it is newer than since and, if channels were given,
                    // shares at least one of them; an empty channel set matches nothing.
                    if (rev.seq <= since || channels != null && rev.channels.stream().noneMatch(channels::contains)) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("seq", rev.seq);
                    row.addProperty("id", rev.id);
                    row.addProperty("deleted", rev.deleted);
                    if (!rev.deleted) row.add("doc", rev.doc.deepCopy());
                    results.add(row);
                }
                long wait = deadline - System.currentTimeMillis();
                // Answers at once when there are rows, the time is up or the bucket is closed.
                // last_seq is always the bucket's latest sequence, even when filtering dropped
                // rows, so a filtered client moves its checkpoint past changes it cannot see.
                if (results.size() > 0 || wait <= 0 || closed) {
                    JsonObject answer = new JsonObject();
                    answer.add("results", results);
                    answer.addProperty("last_seq", seq);
                    return answer;
                }
                // Waits until a put raises seq, the bucket closes or the deadline passes, then
                // scans again. A change in other channels leads to a rescan and a further wait,
                // and the seq check absorbs spurious wakeups.
                long before = seq;
                while (seq == before && !closed && (wait = deadline - System.currentTimeMillis()) > 0) wait(wait);
            }
        }

        synchronized void close() {
            closed = true;
            notifyAll();
        }
    }

    /**
     * One stored revision. Its channels are fixed when it is written, so a later deletion can
     * reach the same channels.
     */
    private static final class Rev {
        final long seq;
        final String id;
        final boolean deleted;
        final JsonObject doc;
        final Set<String> channels;

        Rev(long seq, String id, boolean deleted, JsonObject doc, Set<String> channels) {
            this.seq = seq;
            this.id = id;
            this.deleted = deleted;
            this.doc = doc;
            this.channels = channels;
        }
    }

    /** The channels a document is in (see the top of this file). */
    static Set<String> channels(JsonObject doc, Bucket bucket) {
        Set<String> channels = new LinkedHashSet<>();
        // An explicit array replaces every derived channel, default included; a channels value
        // that is not an array is ignored.
        if (doc.has("channels") && doc.get("channels").isJsonArray()) {
            for (JsonElement c : doc.getAsJsonArray("channels")) channels.add(c.getAsString());
            return channels;
        }
        // String.valueOf turns a missing type into "null", which matches none of the type checks
        // below.
        String type = String.valueOf(string(doc, "type"));
        channels.add("default");
        if (CONFIG_TYPES.contains(type)) channels.add("config");
        if ("_gh_file".equals(type)) channels.add("file");
        String shiftDate = string(doc, "shiftDate");
        // shiftDate becomes a channel as written, with no check on its format.
        if (shiftDate != null) channels.add(shiftDate);
        if (SESSION_TYPES.contains(type)) {
            String date = shiftDate != null ? shiftDate : string(doc, "createdAt");
            // The first ten characters, the yyyy-MM-dd part of an ISO timestamp, name the day; a
            // shorter value adds no session channel.
            if (date != null && date.length() >= 10) channels.add(date.substring(0, 10) + ":session");
        }
        JsonElement owner = doc.get("owner");
        if (owner != null && owner.isJsonObject() && string(owner.getAsJsonObject(), "_id") != null) channels.add(string(owner.getAsJsonObject(), "_id"));
        if ("_gh_user".equals(type)) channels.add(string(doc, "_id"));
        if ("_gh_data_image".equals(type)) {
            String category = string(doc, "category");
            JsonObject source = doc;
            String parentId = string(doc, "parentId");
            // The parent is looked up only when the image has no shift of its own. It must already
            // be in the bucket, so an image put before its task gets no image channel, and
            // channels are not worked out again when the task arrives.
            if (string(doc, "shift") == null && parentId != null) {
                JsonObject parent = bucket.get(parentId);
                // An id containing a colon falls back to the part before the first colon;
                // "task1:step2" tries "task1".
                if (parent == null && parentId.contains(":")) parent = bucket.get(parentId.substring(0, parentId.indexOf(':')));
                if (parent != null) source = parent;
            }
            String postfix = "TASK_REFERENCE".equals(category) ? "ref_images" : "TASK".equals(category) ? "attachments" : null;
            // Both shiftDate and shift come from one source: the image when it has a shift, else
            // the parent found. Other categories add no channel.
            if (postfix != null && string(source, "shiftDate") != null && string(source, "shift") != null)
                channels.add(string(source, "shiftDate") + ":" + string(source, "shift") + ":" + postfix);
        }
        return channels;
    }

    // ---------------------------------------------------------------- http

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
            // The prefix must include the trailing slash, so a bare /central or /sync goes to the
            // company handler and gets 404.
            if (path.startsWith("/central/")) central(ex, path.substring("/central/".length()));
            else if (path.startsWith("/sync/")) sync(ex, path.substring("/sync/".length()));
            else company(ex, path);
        } catch (InterruptedException e) {
            // An interrupted long-poll, as from stop's shutdownNow: the flag is restored and no
            // reply is written.
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            // Bad JSON, missing fields or malformed numbers all turn into a 400 carrying the
            // exception text.
            send(ex, 400, error(String.valueOf(e)));
        } finally {
            // Always runs, so the exchange is ended even after an error.
            ex.close();
        }
    }

    private static void central(HttpExchange ex, String path) throws IOException {
        if (!"fetch-gh-company".equals(path) || !"POST".equals(ex.getRequestMethod())) {
            send(ex, 404, error("Not found"));
        } else if (!apiKey.equals(ex.getRequestHeaders().getFirst("x-api-key"))) {
            send(ex, 403, error("Forbidden"));
        } else {
            // A body that is not an object throws and answers 400. Without a string company field,
            // code is null, nothing matches and the reply is 404.
            String code = string(JsonParser.parseString(body(ex)).getAsJsonObject(), "company");
            JsonObject company = companies.stream()
                    .filter(c -> code != null && c.get("code").getAsString().equalsIgnoreCase(code.trim())).findFirst().orElse(null);
            if (company == null) send(ex, 404, error("Company " + code + " does not exist"));
            else send(ex, 200, company.toString());
        }
    }

    private static void company(HttpExchange ex, String path) throws IOException {
        // The path starts with a slash, so parts[0] is the first segment; "/" gives a single empty
        // part.
        String[] parts = path.substring(1).split("/");
        // Always the first company's bucket. With no companies, get(0) throws and the reply is
        // 400.
        Bucket bucket = buckets.get(companies.get(0).get("bucket").getAsString());
        if (parts.length == 2 && "pingstatus".equals(parts[0]) && "POST".equals(ex.getRequestMethod())) {
            // The acknowledged array is serialized and then encoded again as a JSON string, so an
            // empty result goes out as "[]" with the quotes.
            send(ex, 200, GSON.toJson(ping(parts[1], JsonParser.parseString(body(ex)).getAsJsonObject()).toString()));
        } else if ("equipments/last-known-details".equals(path.substring(1)) && "GET".equals(ex.getRequestMethod())) {
            // Matches only the exact path; a trailing slash falls through to 404.
            send(ex, 200, lastKnownDetails(bucket).toString());
        } else if (parts.length == 3 && "geofence".equals(parts[0]) && "download-map-tiles".equals(parts[1])) {
            // Served for any request method. tiles gives null for a non-numeric level or a missing
            // folder.
            byte[] zip = tiles(parts[2]);
            if (zip == null) send(ex, 404, error("No tiles for level " + parts[2]));
            else send(ex, 200, "application/zip", zip);
        } else {
            send(ex, 404, error("Not found"));
        }
    }

    /** Records the finished P2P sessions of a device and answers the ones acknowledged. */
    static synchronized JsonArray ping(String device, JsonObject body) {
        JsonArray acknowledged = new JsonArray();
        if (body.has("p2p") && body.get("p2p").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("p2p")) {
                JsonObject session = e.getAsJsonObject();
                // A session needs a sessionId and a non-empty endTime; others are neither stored
                // nor acknowledged. The same session sent twice is recorded twice.
                if (string(session, "sessionId") == null || string(session, "endTime") == null || string(session, "endTime").isEmpty()) continue;
                pings.computeIfAbsent(device, d -> new ArrayList<>()).add(session);
                acknowledged.add(session);
            }
        }
        return acknowledged;
    }

    /**
     * Where each equipment was last seen (EquipmentLastKnownDataList: equipmentId, equipment,
     * locationName, geometry, updatedAt): the newest of its saved task progresses (destination, else
     * location) and its _gh_equipment_last_location documents; the position is the middle of that
     * location's geofence, as a one-point MultiPoint.
     */
    static JsonArray lastKnownDetails(Bucket bucket) {
        // One snapshot of live documents; each equipment scans every document, first for places
        // and then for geofences.
        List<JsonObject> docs = bucket.all();
        JsonArray answer = new JsonArray();
        for (JsonObject equipment : docs) {
            // Only a boolean deleted: true skips an equipment.
            if (!"_gh_equipment".equals(string(equipment, "type")) || isTrue(equipment, "deleted")) continue;
            String id = string(equipment, "_id");
            JsonObject last = null;
            String locationId = null;
            for (JsonObject d : docs) {
                String type = string(d, "type");
                boolean progress = "_gh_task_progress".equals(type) && "SAVE".equals(string(d, "action"));
                // Counts only saved task progress and last-location documents whose equipment._id
                // is this equipment.
                if (!progress && !"_gh_equipment_last_location".equals(type) || !id.equals(string(object(d, "equipment"), "_id"))) continue;
                // For a progress, destination wins when it has an _id, else location; a
                // last-location document is its own place. object() gives an empty object for a
                // missing field, so these lookups never meet null.
                JsonObject place = !progress ? d : object(d, "destination").has("_id") ? object(d, "destination") : object(d, "location");
                if (string(place, "locationName") == null) continue;
                // updatedAt values are compared as text, so the newest wins only if all share one
                // format. On a tie the earlier document in seq order stays.
                if (last == null || String.valueOf(string(d, "updatedAt")).compareTo(String.valueOf(string(last, "updatedAt"))) > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("equipmentId", id);
                    row.addProperty("equipment", string(equipment, "equipment"));
                    row.addProperty("locationName", string(place, "locationName"));
                    row.addProperty("updatedAt", string(d, "updatedAt"));
                    last = row;
                    // Only a progress yields a location id; a last-location match is found by name
                    // below.
                    locationId = progress ? string(place, "_id") : null;
                }
            }
            if (last == null) continue;
            // The first geofence with a usable centre wins; when none is found the row goes out
            // without geometry.
            for (JsonObject d : docs) {
                if (!"_gh_geofence".equals(string(d, "type"))) continue;
                JsonObject location = object(d, "location");
                if (locationId != null ? locationId.equals(string(location, "_id")) : string(last, "locationName").equals(string(location, "locationName"))) {
                    // A missing fence or geometry becomes an empty object, so get yields null,
                    // middle returns null and the loop tries the next geofence.
                    JsonArray point = middle(object(object(d, "fence"), "geometry").get("coordinates"));
                    if (point == null) continue;
                    JsonObject geometry = new JsonObject();
                    geometry.addProperty("type", "MultiPoint");
                    JsonArray coordinates = new JsonArray();
                    coordinates.add(point);
                    geometry.add("coordinates", coordinates);
                    last.add("geometry", geometry);
                    break;
                }
            }
            answer.add(last);
        }
        return answer;
    }

    /** The position of a GeoJSON Point, or the mean of the positions of a shape's first ring. */
    private static JsonArray middle(JsonElement coordinates) {
        // Null, a non-array or an empty array gives null.
        if (coordinates == null || !coordinates.isJsonArray() || coordinates.getAsJsonArray().size() == 0) return null;
        JsonArray array = coordinates.getAsJsonArray();
        // A Point's own [x, y] array is returned, not a copy.
        if (array.get(0).isJsonPrimitive()) return array;
        // Deeper nesting recurses into the first element, so a MultiPolygon ends in its first
        // polygon's outer ring.
        if (array.get(0).getAsJsonArray().get(0).isJsonArray()) return middle(array.get(0));
        // A plain mean of the vertices, in which a closed ring's repeated first vertex counts
        // twice: the ring (0,0),(2,0),(2,2),(0,2),(0,0) gives (0.8, 0.8).
        double x = 0, y = 0;
        for (JsonElement p : array) {
            x += p.getAsJsonArray().get(0).getAsDouble();
            y += p.getAsJsonArray().get(1).getAsDouble();
        }
        JsonArray point = new JsonArray();
        point.add(x / array.size());
        point.add(y / array.size());
        return point;
    }

    /** A zip of the seed tiles of one zoom level, entries "<level>/<x>/<y>.png" after their folders. */
    static byte[] tiles(String level) throws IOException {
        // Only digits are accepted, so the level is a single folder name directly under tiles.
        if (!level.matches("\\d+")) return null;
        Path root = new File(seed, "tiles").toPath();
        Path dir = root.resolve(level);
        if (!Files.isDirectory(dir)) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> walk = Files.walk(dir)) {
            // Files.walk includes the level folder itself, so the first entry is "<level>/";
            // sorting puts each folder before its contents.
            for (Path p : walk.sorted().collect(Collectors.toList())) {
                // Names are relative to the tiles folder and use / as separator on every system,
                // as zip entries expect.
                String name = root.relativize(p).toString().replace(File.separatorChar, '/');
                zip.putNextEntry(new ZipEntry(Files.isDirectory(p) ? name + "/" : name));
                if (!Files.isDirectory(p)) zip.write(Files.readAllBytes(p));
                zip.closeEntry();
            }
        }
        // The whole zip is built in memory before it is sent.
        return bytes.toByteArray();
    }

    private static void sync(HttpExchange ex, String path) throws IOException, InterruptedException {
        // parts[0] is the bucket and parts[1] the rest, so "site/_changes" splits into "site" and
        // "_changes".
        String[] parts = path.split("/", 2);
        String[] user = credentials(ex);
        String[] known = user == null ? null : syncUsers.get(user[0]);
        // Credentials are checked before the bucket is looked up, so without valid Basic
        // credentials even an unknown bucket answers 401.
        if (known == null || !known[0].equals(user[1])) {
            ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"sync\"");
            send(ex, 401, error("Login required"));
            return;
        }
        Bucket bucket = buckets.get(parts[0]);
        if (bucket == null) {
            send(ex, 404, error("No bucket " + parts[0]));
        } else if (!known[1].equals(bucket.name)) {
            send(ex, 403, error("No access to " + parts[0]));
        } else if (parts.length == 1 || parts[1].isEmpty()) {
            JsonObject info = new JsonObject();
            info.addProperty("db_name", bucket.name);
            info.addProperty("update_seq", bucket.seq());
            send(ex, 200, info.toString());
        } else if ("_changes".equals(parts[1]) && "GET".equals(ex.getRequestMethod())) {
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            // channels=a,b filters to those channels; without the parameter, every change counts.
            Set<String> channels = query.containsKey("channels")
                    ? Arrays.stream(query.get("channels").split(",")).filter(c -> !c.isEmpty()).collect(Collectors.toSet()) : null;
            // Only feed=longpoll waits: timeout is in ms and defaults to 30000. Any other feed
            // answers at once.
            long timeout = "longpoll".equals(query.get("feed")) ? Long.parseLong(query.getOrDefault("timeout", "30000")) : 0;
            // since defaults to 0, which means every change; a malformed number answers 400.
            send(ex, 200, bucket.changes(Long.parseLong(query.getOrDefault("since", "0")), channels, timeout).toString());
        } else if ("_bulk_docs".equals(parts[1]) && "POST".equals(ex.getRequestMethod())) {
            // Documents are stored one at a time, and each row reports ok even when put found
            // nothing changed. A failure partway leaves the earlier documents stored and answers
            // 400.
            JsonArray answer = new JsonArray();
            for (JsonElement e : JsonParser.parseString(body(ex)).getAsJsonObject().getAsJsonArray("docs")) {
                JsonObject doc = e.getAsJsonObject();
                bucket.put(doc);
                JsonObject row = new JsonObject();
                // Read after put, so an id that put generated is the one reported.
                row.add("id", doc.get("_id"));
                row.addProperty("ok", true);
                answer.add(row);
            }
            send(ex, 201, answer.toString());
        } else {
            send(ex, 404, error("Not found"));
        }
    }

    private static String[] credentials(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        // The scheme name is matched ignoring case.
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        String pair;
        try {
            pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Bad base64 counts as missing credentials, which leads to 401.
            return null;
        }
        int colon = pair.indexOf(':');
        // Splits at the first colon, so a password may itself contain colons.
        return colon < 0 ? null : new String[]{pair.substring(0, colon), pair.substring(colon + 1)};
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            // Keys are used raw and only values are URL-decoded. A pair with no = or an empty key
            // is dropped, and a repeated key keeps its last value.
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    // ---------------------------------------------------------------- helpers

    private static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        // For HEAD, -1 tells HttpServer there is no body, so only headers are sent.
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o.toString();
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    static String string(JsonObject o, String key) {
        // Only primitives count: a missing key, JSON null, an object or an array gives null, and
        // numbers and booleans come back as text.
        JsonElement e = o.get(key);
        return e instanceof JsonPrimitive ? e.getAsString() : null;
    }

    private static JsonObject object(JsonObject o, String key) {
        // A missing or non-object value gives a fresh empty object that is not attached to o, so
        // chained lookups need no null checks.
        JsonElement e = o.get(key);
        return e instanceof JsonObject ? (JsonObject) e : new JsonObject();
    }

    private static boolean isTrue(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e instanceof JsonPrimitive && e.getAsJsonPrimitive().isBoolean() && e.getAsBoolean();
    }
}
