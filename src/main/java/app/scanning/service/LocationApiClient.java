/*
 * Wraps each positioning endpoint in a method that sends a synchronous OkHttp request to the
 * server base plus "/apps/" plus the app key plus a path, then maps the JSON answer to tracking
 * objects. Every call goes through request, which asks auth for a token each time, and then call,
 * which returns the body text, or null on a non-2xx status or an IOException. object and array
 * turn null or malformed text into null. Each get* method just delegates to its fetch*
 * counterpart. Because execute blocks, these methods cannot run on Android's main thread.
 */
package app.scanning.service;

import android.content.Context;
import android.util.Log;

import com.essence.fest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import core.Clock;
import device.DeviceInfoProvider;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import tracking.GeoCoordinate;
import tracking.LabeledTimestamp;
import tracking.LocationSample;
import tracking.ProfileSnapshot;
import tracking.ResultKind;
import tracking.ScanResult2;
import tracking.TimedValue;

/**
 * The tracking client's calls to the positioning server (R.string.positioning_server_url), as JSON under
 * /apps/{app key}, with the signed-in token (CognitoSignIn) as bearer: the status, the device's registration, the
 * settings, beacons, surfaces and geofences, the device's attributes and what the beacon scanner observed. A call
 * that fails answers null (false), and the caller keeps what it had.
 */
public final class LocationApiClient {
    private static final String TAG = "LocationApiClient";
    /**
     * Media type of every POST body.
     */
    private static final MediaType JSON = MediaType.get("application/json");

    /**
     * One client serves all calls, so they share its connection pool.
     */
    private final OkHttpClient http = new OkHttpClient();
    private final Context context;
    private final CognitoSignIn auth;
    private final String appKey;
    private final Clock clock;
    /**
     * Used only for the device id in the /devices/{id} paths.
     */
    private final DeviceInfoProvider storage;

    public LocationApiClient(Context context, CognitoSignIn auth, String appKey, Clock clock, DeviceInfoProvider storage) {
        this.context = context;
        this.auth = auth;
        this.appKey = appKey;
        this.clock = clock;
        this.storage = storage;
    }

    /** Whether tracking is active now and how often to poll (minutes), stamped with the time it was asked. */
    public CacheEntry fetchCacheEntry() {
        JSONObject status = object(get("/status"));
        if (status == null) {
            return null;
        }
        // Missing keys default to interval 15, active false and enabled true. For example,
        // {"active":true} gives interval 15, active true, enabled true.
        return new CacheEntry(status.optInt("interval", 15), status.optBoolean("active"), status.optBoolean("enabled", true), clock.now());
    }

    /** Registers this device: the id the server gave it, or null. */
    public String registerDevice(String osVersion, String model) {
        try {
            JSONObject answer = object(post("/devices", new JSONObject().put("osVersion", osVersion).put("model", model).toString()));
            // The null fallback makes an answer without deviceId return null rather than an empty
            // string.
            return answer == null ? null : answer.optString("deviceId", null);
        } catch (JSONException e) {
            return null;
        }
    }

    public ProfileSnapshot fetchSettings() {
        JSONObject settings = object(get("/settings"));
        if (settings == null) {
            return null;
        }
        // The optX helpers give null for absent keys, unlike JSONObject's defaults of 0 or false.
        // ratio is guarded with has for the same reason, and name falls back to the app key.
        return new ProfileSnapshot(settings.optString("name", appKey), strings(settings.optJSONArray("tags")), strings(settings.optJSONArray("groups")),
                optLong(settings, "startTime"), optLong(settings, "endTime"), optBoolean(settings, "enabled"), optBoolean(settings, "visible"),
                optBoolean(settings, "active"), settings.has("ratio") ? settings.optDouble("ratio") : null, optBoolean(settings, "shared"),
                optBoolean(settings, "locked"), optInt(settings, "minCount"), optInt(settings, "maxCount"));
    }

    /** The settings, as the settings worker polls them. */
    public ProfileSnapshot getConfig() {
        return fetchSettings();
    }

    public ArrayList<ScanResult2> fetchBeacons() {
        JSONArray beacons = array(get("/beacons"));
        if (beacons == null) {
            return null;
        }
        ArrayList<ScanResult2> result = new ArrayList<>();
        for (int i = 0; i < beacons.length(); i++) {
            JSONObject b = beacons.optJSONObject(i);
            // kind defaults to MANUFACTURER_DATA. A kind name that is not a ResultKind constant
            // makes valueOf throw IllegalArgumentException, which ends the whole fetch.
            result.add(new ScanResult2(b.optString("id"), appKey, b.optString("value"), b.optInt("level"), b.optString("label"),
                    ResultKind.valueOf(b.optString("kind", ResultKind.MANUFACTURER_DATA.name()))));
        }
        return result;
    }

    /** The beacons, as the beacons worker polls them. */
    public ArrayList<ScanResult2> getBeacons() {
        return fetchBeacons();
    }

    public ArrayList<LocationSample> fetchSurfaces() {
        JSONArray surfaces = array(get("/surfaces"));
        if (surfaces == null) {
            return null;
        }
        ArrayList<LocationSample> result = new ArrayList<>();
        for (int i = 0; i < surfaces.length(); i++) {
            JSONObject s = surfaces.optJSONObject(i);
            // A missing latitude or longitude comes back as NaN from optDouble, and a missing rank
            // or count as 0.
            result.add(new LocationSample(s.optString("id"), s.optString("name"), s.optDouble("latitude"), s.optDouble("longitude"),
                    s.optInt("rank"), s.optInt("count")));
        }
        return result;
    }

    /** The surfaces, as the surfaces worker polls them. */
    public ArrayList<LocationSample> getLocations() {
        return fetchSurfaces();
    }

    public ArrayList<GeoCoordinate> fetchGeofences() {
        JSONArray geofences = array(get("/geofences"));
        if (geofences == null) {
            return null;
        }
        ArrayList<GeoCoordinate> result = new ArrayList<>();
        for (int i = 0; i < geofences.length(); i++) {
            JSONObject g = geofences.optJSONObject(i);
            // latitude and longitude use optDouble's NaN default, but the optional measurements
            // become null when absent, and networkType becomes null through its fallback.
            result.add(new GeoCoordinate(g.optString("id"), g.optString("address"), g.optDouble("latitude"), g.optDouble("longitude"),
                    g.optString("type"), optInt(g, "level"), g.optBoolean("connected"), optDouble(g, "accuracy"), optDouble(g, "altitude"),
                    g.optString("networkType", null), optInt(g, "strength"), optInt(g, "frequency"), optDouble(g, "speed"), optDouble(g, "bearing"),
                    optDouble(g, "verticalAccuracy"), optDouble(g, "speedAccuracy")));
        }
        return result;
    }

    /** The geofences, as the regions worker polls them. */
    public ArrayList<GeoCoordinate> getRegions() {
        return fetchGeofences();
    }

    /** Sets an attribute of this device; whether the server took it. */
    public boolean submitReport(String name, String value) {
        try {
            // True for any 2xx answer, even one with an empty body, because post returns null only
            // when the call fails.
            return post("/devices/" + storage.getDeviceId(context) + "/attributes", new JSONObject().put("name", name).put("value", value).toString()) != null;
        } catch (JSONException e) {
            return false;
        }
    }

    /** How often and when last each beacon was seen. */
    public void uploadBeacons(List<TimedValue> observations) {
        JSONArray body = new JSONArray();
        for (TimedValue observation : observations) {
            // Each observation becomes a {"name", "count", "time"} object.
            body.put(entry("name", observation.name, "count", observation.count, "time", observation.time));
        }
        // The result of post is dropped, so a failed upload only leaves call's log line.
        post("/devices/" + storage.getDeviceId(context) + "/observations", body.toString());
    }

    /** The raw advertisements the scanner saw. */
    public void uploadScans(List<LabeledTimestamp> scans) {
        JSONArray body = new JSONArray();
        for (LabeledTimestamp scan : scans) {
            // Passing a null third key leaves each scan as {"label", "timestamp"}.
            body.put(entry("label", scan.label, "timestamp", scan.timestamp, null, null));
        }
        post("/devices/" + storage.getDeviceId(context) + "/scans", body.toString());
    }

    /** The beacon observations, as the positioning module sends them. */
    @SuppressWarnings("unchecked")
    public void savePoints(ArrayList points) {
        // The raw list is passed on unchecked, so an element that is not a TimedValue throws
        // ClassCastException inside uploadBeacons' loop.
        uploadBeacons(points);
    }

    /** The raw advertisements, as the positioning module sends them. */
    @SuppressWarnings("unchecked")
    public void saveSegments(ArrayList segments) {
        uploadScans(segments);
    }

    /**
     * Builds a two- or three-key object. Any JSONException, such as one caused by a NaN or
     * infinite number, is rethrown unchecked so callers need no catch.
     */
    private static JSONObject entry(String k1, Object v1, String k2, Object v2, String k3, Object v3) {
        try {
            JSONObject o = new JSONObject().put(k1, v1).put(k2, v2);
            return k3 == null ? o : o.put(k3, v3);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private String get(String path) {
        return call(request(path).get().build());
    }

    private String post(String path, String json) {
        return call(request(path).post(RequestBody.create(json, JSON)).build());
    }

    private Request.Builder request(String path) {
        // A token is requested on every call. With none, the request goes out without an
        // Authorization header.
        String token = auth.signIn();
        Request.Builder builder = new Request.Builder().url(context.getString(R.string.positioning_server_url) + "/apps/" + appKey + path);
        return token == null ? builder : builder.header("Authorization", "Bearer " + token);
    }

    private String call(Request request) {
        // try-with-resources closes the response, and with it its body, on every return path.
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                Log.w(TAG, request.url() + ": HTTP " + response.code());
                return null;
            }
            // The body is read while the response is still open, before the try block closes it.
            return response.body().string();
        } catch (IOException e) {
            Log.w(TAG, request.url() + " failed", e);
            return null;
        }
    }

    private static JSONObject object(String text) {
        try {
            // null text passes through as null, so call's failures flow on to the fetch methods.
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private static JSONArray array(String text) {
        try {
            return text == null ? null : new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private static ArrayList<String> strings(JSONArray array) {
        if (array == null) {
            return null;
        }
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Each element is read with optString.
            result.add(array.optString(i));
        }
        return result;
    }

    private static Long optLong(JSONObject o, String name) {
        // has is checked first so that an absent key yields null instead of a default 0 or false;
        // the three helpers below work the same way.
        return o.has(name) ? o.optLong(name) : null;
    }

    private static Integer optInt(JSONObject o, String name) {
        return o.has(name) ? o.optInt(name) : null;
    }

    private static Double optDouble(JSONObject o, String name) {
        return o.has(name) ? o.optDouble(name) : null;
    }

    private static Boolean optBoolean(JSONObject o, String name) {
        return o.has(name) ? o.optBoolean(name) : null;
    }
}
