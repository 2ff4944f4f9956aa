/*
 * Parses the server's permission-screen JSON into a common guide URL and two maps from numeric key
 * to a ready Intent, one for "protect" and one for "auto". fromJson reads the root object and
 * hands each section to readScreens, which builds one Intent per entry.
 */
package com.google.pguide.bean;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's permission screens for this device, by key: {"common_url": "...", "protect": {"1": {...}},
 * "auto": {...}}, each screen {"action", "package", "class", "data"}, all optional.
 */
public class PermissionResponse extends BaseBean {
    public final Map<Integer, Intent> protectMap = new HashMap<>();
    public final Map<Integer, Intent> autoMap = new HashMap<>();
    public String commonUrl;

    public static PermissionResponse fromJson(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        PermissionResponse response = new PermissionResponse();
        // The null fallback leaves commonUrl null when the key is absent.
        response.commonUrl = root.optString("common_url", null);
        // A missing or non-object section gives null from optJSONObject, and readScreens then
        // leaves that map empty.
        readScreens(root.optJSONObject("protect"), response.protectMap);
        readScreens(root.optJSONObject("auto"), response.autoMap);
        return response;
    }

    private static void readScreens(JSONObject screens, Map<Integer, Intent> into) throws JSONException {
        if (screens == null) {
            return;
        }
        for (Iterator<String> keys = screens.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // getJSONObject throws JSONException when an entry is not an object, which ends
            // fromJson.
            JSONObject screen = screens.getJSONObject(key);
            Intent intent = new Intent();
            String action = screen.optString("action");
            String pkg = screen.optString("package");
            String cls = screen.optString("class");
            String data = screen.optString("data");
            if (!TextUtils.isEmpty(action)) intent.setAction(action);
            // Package and class together set an explicit component. A package alone only limits
            // the intent to that package, so {"package":"p"} gives setPackage("p"). A class
            // without a package is ignored.
            if (!TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(cls)) intent.setClassName(pkg, cls);
            else if (!TextUtils.isEmpty(pkg)) intent.setPackage(pkg);
            if (!TextUtils.isEmpty(data)) intent.setData(Uri.parse(data));
            // Keys must be integers: "1" maps to 1. A key that is not a number throws
            // NumberFormatException, which is not a JSONException.
            into.put(Integer.parseInt(key), intent);
        }
    }
}
