/*
 * Stand-in for the app's own server at https://api.app.example/ (FootPointService: fast_login,
 * client_data/locations_file, client_data/on_board_data, storylines). A small HTTP server on
 * 127.0.0.1 that keeps its users, tokens, points and steps in memory and builds each day's story
 * line from the stored points. Start: java appserver.AppServer PORT
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppServer {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final double EARTH_RADIUS_M = 6371008.8;

    /** Summary cards in the order of their colours in the app: walking, cycling, running, transport. */
    private static final String[] SUMMARY_ACTIVITIES = {"walking", "cycling", "running", "transport"};

    private static class Point {
        long timestamp;
        double lat;
        double lon;
        int state;
    }

    private static class User {
        String id;
        String deviceId;
        String createdAt;
        final List<Point> points = new ArrayList<>();
        /** Steps per day, keyed by yyyyMMdd. */
        final Map<String, Integer> steps = new HashMap<>();
    }

    private final HttpServer server;
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private int nextUserId = 1;

    private AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on the port (0 = any free port) and returns it running. */
    public static AppServer start(int port) throws IOException {
        AppServer appServer = new AppServer(port);
        appServer.server.start();
        return appServer;
    }

    /** "http://127.0.0.1:PORT/" */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AppServer appServer = start(Integer.parseInt(args[0]));
        System.out.println("AppServer listening on " + appServer.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if ("/fast_login".equals(path) && "POST".equals(method)) {
                send(exchange, 200, fastLogin(query));
                return;
            }
            boolean known = "/client_data/locations_file".equals(path) && "POST".equals(method)
                    || "/client_data/on_board_data".equals(path) && "POST".equals(method)
                    || "/storylines".equals(path) && "GET".equals(method);
            if (!known) {
                send(exchange, 404, error("not found"));
                return;
            }
            User user = authorize(exchange);
            if (user == null) {
                send(exchange, 401, error("unauthorized"));
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            if ("/client_data/locations_file".equals(path)) {
                String json = multipartFile(exchange.getRequestHeaders().getFirst("Content-Type"), body, "file");
                if (json == null) {
                    send(exchange, 400, error("no part 'file'"));
                    return;
                }
                send(exchange, 200, uploadLocations(user, new JsonParser().parse(json).getAsJsonObject()));
            } else if ("/client_data/on_board_data".equals(path)) {
                String json = new String(body, StandardCharsets.UTF_8);
                send(exchange, 200, boardData(user, new JsonParser().parse(json).getAsJsonObject()));
            } else {
                String date = query.get("date");
                Long dayStart = date == null ? null : parseDay(date);
                if (dayStart == null) {
                    send(exchange, 400, error("date must be yyyyMMdd'T'Z"));
                    return;
                }
                send(exchange, 200, storyLine(user, dayStart, date.substring(0, 8)));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    // ---- the four calls ----

    private JsonObject fastLogin(Map<String, String> query) {
        String deviceId = query.get("deviceid");
        if (!usersByDevice.containsKey(deviceId)) {
            User created = new User();
            created.id = String.valueOf(nextUserId++);
            created.deviceId = deviceId;
            created.createdAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date());
            usersByDevice.put(deviceId, created);
        }
        User user = usersByDevice.get(deviceId);
        // Each login issues a new token; earlier tokens of the user stop working.
        usersByToken.values().removeIf(u -> u == user);
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        usersByToken.put(token.toString(), user);

        JsonObject userJson = new JsonObject();
        userJson.addProperty("id", user.id);
        userJson.addProperty("created_at", user.createdAt);
        JsonObject endAt = new JsonObject();
        endAt.addProperty("location_end_at", newestTimestamp(user));
        JsonObject response = new JsonObject();
        response.addProperty("jwt", token.toString());
        response.add("user", userJson);
        response.addProperty("deviceid", user.deviceId);
        response.add("end_at", endAt);
        return response;
    }

    private JsonObject uploadLocations(User user, JsonObject upload) {
        JsonArray points = upload.getAsJsonArray("points");
        long endAt = newestTimestamp(user);
        if (points != null) {
            for (JsonElement element : points) {
                JsonObject item = element.getAsJsonObject();
                JsonObject location = item.getAsJsonObject("location");
                JsonObject activity = item.getAsJsonObject("activity");
                Point point = new Point();
                point.timestamp = item.get("timestamp").getAsLong();
                point.lat = location.get("latitude").getAsDouble();
                point.lon = location.get("longitude").getAsDouble();
                point.state = activity != null && activity.has("state") ? activity.get("state").getAsInt() : 0;
                user.points.add(point);
                endAt = point.timestamp;
            }
        }
        JsonObject locations = new JsonObject();
        locations.addProperty("end_at", endAt);
        JsonObject response = new JsonObject();
        response.add("locations", locations);
        return response;
    }

    private JsonObject boardData(User user, JsonObject request) {
        JsonArray days = request.getAsJsonArray("days");
        if (days != null) {
            for (JsonElement element : days) {
                JsonObject day = element.getAsJsonObject();
                JsonObject data = day.getAsJsonObject("data");
                if (data != null && data.has("numberOfSteps")) {
                    String date = data.has("date") ? data.get("date").getAsString() : day.get("date").getAsString();
                    user.steps.put(date, data.get("numberOfSteps").getAsInt());
                }
            }
        }
        return new JsonObject();
    }

    /**
     * Consecutive points of one kind form a segment: still or unknown points a place at their mean
     * position, the others a move with one activity.
     */
    private JsonObject storyLine(User user, long dayStart, String day) {
        List<Point> points = new ArrayList<>();
        for (Point point : user.points) {
            if (point.timestamp >= dayStart && point.timestamp < dayStart + DAY_MS) {
                points.add(point);
            }
        }
        points.sort(Comparator.comparingLong(p -> p.timestamp));

        JsonArray segments = new JsonArray();
        Map<String, double[]> totals = new LinkedHashMap<>(); // summary activity -> {seconds, metres}
        int i = 0;
        while (i < points.size()) {
            String activity = activityOf(points.get(i).state);
            int j = i + 1;
            while (j < points.size() && equalsOrBothNull(activity, activityOf(points.get(j).state))) {
                j++;
            }
            List<Point> run = points.subList(i, j);
            String startTime = String.valueOf(run.get(0).timestamp);
            String endTime = String.valueOf(run.get(run.size() - 1).timestamp);
            JsonObject segment = new JsonObject();
            segment.addProperty("startTime", startTime);
            segment.addProperty("endTime", endTime);
            if (activity == null) {
                double lat = 0;
                double lon = 0;
                for (Point point : run) {
                    lat += point.lat;
                    lon += point.lon;
                }
                JsonObject location = new JsonObject();
                location.addProperty("lat", lat / run.size());
                location.addProperty("lon", lon / run.size());
                JsonObject place = new JsonObject();
                place.add("location", location);
                segment.addProperty("type", "place");
                segment.add("place", place);
            } else {
                double distance = 0;
                JsonArray trackPoints = new JsonArray();
                for (int k = 0; k < run.size(); k++) {
                    if (k > 0) {
                        distance += haversine(run.get(k - 1), run.get(k));
                    }
                    JsonObject trackPoint = new JsonObject();
                    trackPoint.addProperty("lat", run.get(k).lat);
                    trackPoint.addProperty("lon", run.get(k).lon);
                    trackPoints.add(trackPoint);
                }
                long seconds = (run.get(run.size() - 1).timestamp - run.get(0).timestamp) / 1000;
                JsonObject item = new JsonObject();
                item.addProperty("activity", activity);
                item.addProperty("startTime", startTime);
                item.addProperty("endTime", endTime);
                item.addProperty("duration", String.valueOf(seconds));
                item.addProperty("distance", distance);
                item.add("trackPoints", trackPoints);
                JsonArray activities = new JsonArray();
                activities.add(item);
                segment.addProperty("type", "move");
                segment.add("activities", activities);

                String summaryActivity = "car".equals(activity) ? "transport" : activity;
                double[] total = totals.computeIfAbsent(summaryActivity, k -> new double[2]);
                total[0] += seconds;
                total[1] += distance;
            }
            segments.add(segment);
            i = j;
        }

        // The step board keys days as yyyyMMdd, the same local day the date parameter starts with.
        Integer steps = user.steps.get(day);
        JsonArray summary = new JsonArray();
        for (int type = 0; type < SUMMARY_ACTIVITIES.length; type++) {
            String activity = SUMMARY_ACTIVITIES[type];
            double[] total = totals.get(activity);
            boolean walkingSteps = "walking".equals(activity) && steps != null;
            if (total == null && !walkingSteps) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", type + 1);
            item.addProperty("activity", activity);
            item.addProperty("duration", String.valueOf(total == null ? 0 : (long) total[0]));
            item.addProperty("distance", total == null ? 0 : total[1]);
            if ("walking".equals(activity)) {
                item.addProperty("steps", String.valueOf(steps == null ? 0 : steps));
            }
            summary.add(item);
        }

        JsonObject response = new JsonObject();
        response.add("segments", segments);
        response.add("summary", summary);
        return response;
    }

    // ---- helpers ----

    /**
     * The app's activity status (ActivityTransitionReceiver): 1 still, 2 walking, 3 running,
     * 4 in a vehicle, 5 cycling; anything else is unknown. Null means a place.
     */
    private static String activityOf(int state) {
        switch (state) {
            case 2:
                return "walking";
            case 3:
                return "running";
            case 4:
                return "car";
            case 5:
                return "cycling";
            default:
                return null;
        }
    }

    private static boolean equalsOrBothNull(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Great-circle distance in metres. */
    private static double haversine(Point a, Point b) {
        double dLat = Math.toRadians(b.lat - a.lat);
        double dLon = Math.toRadians(b.lon - a.lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static long newestTimestamp(User user) {
        long newest = 0;
        for (Point point : user.points) {
            newest = Math.max(newest, point.timestamp);
        }
        return newest;
    }

    /** Start of the day given as yyyyMMdd'T'Z (e.g. 20261217T+0000), in epoch milliseconds. */
    private static Long parseDay(String date) {
        try {
            return new SimpleDateFormat("yyyyMMdd'T'Z").parse(date).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    private User authorize(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return usersByToken.get(authorization.substring("Bearer ".length()).trim());
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            // A '+' left unencoded (as in 20261217T+0000) is kept, not read as a space.
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), "UTF-8");
            query.put(name, value);
        }
        return query;
    }

    /** The content of the multipart/form-data part with the given name, read as UTF-8. */
    private static String multipartFile(String contentType, byte[] body, String name) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        if (boundary.contains(";")) {
            boundary = boundary.substring(0, boundary.indexOf(';'));
        }
        boundary = boundary.replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so the part can be cut out and decoded as UTF-8.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            if (!headers.contains("name=\"" + name + "\"")) {
                continue;
            }
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        return json;
    }

    private void send(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
