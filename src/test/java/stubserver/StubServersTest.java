package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The wire behaviour the app and the Replicator stand-in rely on. */
public class StubServersTest {

    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static final String SYNC_AUTH = basic("gh_sync", "demo-sync-pass");

    @BeforeClass
    public static void startServers() throws Exception {
        StubServers.start(0, new File(StubServers.DEFAULT_SEED));
    }

    @AfterClass
    public static void stopServers() {
        StubServers.stop();
    }

    @Test
    public void companyLookupNeedsTheKeyAndAKnownCode() throws Exception {
        HttpResponse<String> known = call("POST", "/central/fetch-gh-company", "{\"company\":\"demo\"}", "x-api-key", "local-central-api-key");
        JsonObject company = JsonParser.parseString(known.body()).getAsJsonObject();
        assertEquals(200, known.statusCode());
        assertEquals(Set.of("company", "code", "serverURL", "syncURL", "bucket", "username", "syncPassword"), company.keySet());
        assertEquals(StubServers.syncUrl(), company.get("syncURL").getAsString());

        assertEquals(404, call("POST", "/central/fetch-gh-company", "{\"company\":\"NOPE\"}", "x-api-key", "local-central-api-key").statusCode());
        assertEquals(403, call("POST", "/central/fetch-gh-company", "{\"company\":\"DEMO\"}", "x-api-key", "wrong").statusCode());
    }

    @Test
    public void pingAcknowledgesOnlyFinishedSessions() throws Exception {
        String body = "{\"p2p\":[{\"sessionId\":\"s1\",\"startTime\":\"t0\",\"endTime\":\"t1\",\"deviceIds\":[\"peer\"]},"
                + "{\"sessionId\":\"s2\",\"startTime\":\"t2\"}]}";
        HttpResponse<String> answer = call("POST", "/pingstatus/tablet-1", body);
        // Retrofit's Gson converter reads Call<String>: the array comes as a JSON string.
        JsonArray acknowledged = JsonParser.parseString(new Gson().fromJson(answer.body(), String.class)).getAsJsonArray();
        assertEquals(1, acknowledged.size());
        assertEquals("s1", acknowledged.get(0).getAsJsonObject().get("sessionId").getAsString());
    }

    @Test
    public void lastKnownDetailsFollowTheNewestProgress() throws Exception {
        call("POST", "/sync/demo_mine/_bulk_docs", "{\"docs\":[{\"_id\":\"p_new\",\"type\":\"_gh_task_progress\",\"action\":\"SAVE\","
                + "\"equipment\":{\"_id\":\"eq_lh01\"},\"location\":{\"_id\":\"loc_waste_dump\",\"locationName\":\"Waste Stockpile\"},"
                + "\"updatedAt\":\"9999-01-01T00:00:00.000Z\"}]}", "Authorization", SYNC_AUTH);
        JsonObject loader = null;
        for (JsonElement row : JsonParser.parseString(call("GET", "/equipments/last-known-details", null).body()).getAsJsonArray())
            if (row.getAsJsonObject().get("equipmentId").getAsString().equals("eq_lh01")) loader = row.getAsJsonObject();
        assertEquals("Waste Stockpile", loader.get("locationName").getAsString());
        assertEquals(2, loader.getAsJsonObject("geometry").getAsJsonArray("coordinates").get(0).getAsJsonArray().size());
    }

    @Test
    public void configPullHasTheConfigurationAndAPushComesBackInTheNextPull() throws Exception {
        JsonObject config = changes("since=0&channels=config");
        Set<String> types = new java.util.HashSet<>();
        for (JsonElement row : config.getAsJsonArray("results")) types.add(row.getAsJsonObject().getAsJsonObject("doc").get("type").getAsString());
        assertTrue(types.containsAll(Set.of("_gh_company_configuration", "_gh_company_capability_configuration", "_gh_operations")));
        assertTrue(types.stream().noneMatch(t -> t.equals("_gh_task") || t.equals("_gh_user")));

        long since = changes("since=0").get("last_seq").getAsLong();
        HttpResponse<String> push = call("POST", "/sync/demo_mine/_bulk_docs",
                "{\"docs\":[{\"_id\":\"log_1\",\"type\":\"_gh_log\",\"channels\":[\"usr_sup_anna\"]}]}", "Authorization", SYNC_AUTH);
        assertEquals(201, push.statusCode());
        JsonArray results = changes("since=" + since + "&channels=usr_sup_anna&feed=longpoll&timeout=2000").getAsJsonArray("results");
        assertEquals(1, results.size());
        assertEquals("log_1", results.get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void syncRefusesBadPasswordsAndUnknownBuckets() throws Exception {
        assertEquals(401, call("GET", "/sync/demo_mine/_changes?since=0", null, "Authorization", basic("gh_sync", "wrong")).statusCode());
        assertEquals(401, call("GET", "/sync/demo_mine/_changes?since=0", null).statusCode());
        assertEquals(404, call("GET", "/sync/other_mine/_changes?since=0", null, "Authorization", SYNC_AUTH).statusCode());
    }

    @Test
    public void theCurrentShiftRunsPastMidnightFromTheDayItStarted() {
        JsonObject config = JsonParser.parseString("{\"timezone\":\"UTC\",\"shifts\":["
                + "{\"shiftName\":\"Day\",\"startTime\":\"06:00:00\",\"endTime\":\"18:00:00\"},"
                + "{\"shiftName\":\"Night\",\"startTime\":\"18:00:00\",\"endTime\":\"06:00:00\"}]}").getAsJsonObject();
        Map<String, String> values = new HashMap<>();
        ZonedDateTime[] shift = StubServers.currentShift(config, ZonedDateTime.parse("2024-03-02T03:00:00Z"), values);
        assertEquals("Night", values.get("SHIFT"));
        assertEquals("2024-03-01", values.get("SHIFT_DATE"));
        assertEquals(ZonedDateTime.parse("2024-03-02T06:00:00Z"), shift[1].withZoneSameInstant(java.time.ZoneOffset.UTC));
        StubServers.currentShift(config, ZonedDateTime.parse("2024-03-02T06:00:00Z"), values);
        assertEquals("Day", values.get("SHIFT"));
    }

    private static JsonObject changes(String query) throws Exception {
        HttpResponse<String> answer = call("GET", "/sync/demo_mine/_changes?" + query, null, "Authorization", SYNC_AUTH);
        assertEquals(200, answer.statusCode());
        return JsonParser.parseString(answer.body()).getAsJsonObject();
    }

    private static HttpResponse<String> call(String method, String path, String body, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(StubServers.baseUrl() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        for (int i = 0; i < headers.length; i += 2) request.header(headers[i], headers[i + 1]);
        return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static String basic(String user, String password) {
        return "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }
}
