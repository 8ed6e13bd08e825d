package util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the app's settings (the TopOn app id, key and ad unit ids) from assets/config.json, in the
 * file's order. The file is read once; later calls return the same map.
 */
public final class ConfigLoader {
    public static final String CONFIG_FILE = "config.json";
    private static Map<String, Object> config;

    public static Map<String, Object> getConfig(Context context) {
        if (config != null) {
            return config;
        }
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.get(key));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read assets/" + CONFIG_FILE, e);
        }
        return config = values;
    }

    public static String getAppId(Context context) {
        return (String) getConfig(context).get("TopOn_AppId");
    }

    public static String getAppKey(Context context) {
        return (String) getConfig(context).get("TopOn_AppKey");
    }
}
