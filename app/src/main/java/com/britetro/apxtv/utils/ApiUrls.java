/*
 * Builds request URLs and query parameters for the stream server. It puts AppConfig's base URL and
 * stored username and password into path segments, or into URL-encoded key/value maps. Each map
 * helper starts from a fresh copy of the credentials, so callers can add entries freely.
 */
package com.britetro.apxtv.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ApiUrls {


    /**
     * Path layout is base + type/username/password/id. For example, type "live" and id "42" give
     * base + "live/<user>/<pass>/42".
     */
    public static String buildStreamUrl(String type, String stream_id) {
        return AppConfig.streamsUrl() + type + "/" + AppConfig.username + "/" + AppConfig.password + "/" + stream_id;
    }

    public static String buildTimeshiftUrl(String stream_id, String start, String duration) {
        // The duration segment comes before the start segment, and the stream id gets an ".m3u8"
        // suffix.
        return AppConfig.streamsUrl() + "timeshift/" + AppConfig.username + "/" + AppConfig.password + "/" + duration + "/" + start + "/" + stream_id + ".m3u8";
    }

    /**
     * Joins the entries with "&" and encodes both key and value. For example, {a: "x y"} becomes
     * "a=x+y". An empty map gives "". With a HashMap, the order of the pairs follows the map's
     * iteration order.
     */
    public static String toQueryString(Map<?, ?> params) {
        StringBuilder result = new StringBuilder();

        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (result.length() > 0) {
                result.append("&");
            }

            result.append(String.format("%s=%s",
                    urlEncode(entry.getKey().toString()),
                    urlEncode(entry.getValue().toString())
            ));
        }

        return result.toString();
    }

    public static Map<String, String> getAuthParams() {
        Map<String, String> params = new HashMap<>();
        params.put("username", AppConfig.username);
        params.put("password", AppConfig.password);

        return params;
    }

    /**
     * UTF-8 is always available, so the checked exception only needs rewrapping as an unchecked
     * one.
     */
    static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException(e);
        }
    }

    public static Map<String, String> getAuthParamsWithAction(String action) {
        // getAuthParams returns a new map each call, so adding "action" does not affect other
        // callers.
        Map<String, String> params = getAuthParams();
        params.put("action", action);

        return params;
    }

    public static String getSeriesInfoUrl(String seriesId) {
        Map<String, String> params = getAuthParams();
        params.put("action", "get_series_info");
        params.put("series_id", seriesId);

        // For example, id "7" gives base + "player_api.php?" followed by username, password,
        // action=get_series_info and series_id=7 in map order.
        return AppConfig.streamsUrl() + "player_api.php?" + toQueryString(params);
    }

    public static Map<String, String> getShortEpgParams(String streamId) {
        Map<String, String> params = getAuthParams();
        params.put("action", "get_short_epg");
        params.put("stream_id", streamId);

        return params;
    }

    public static Map<String, String> getVodInfoParams(String vodId) {
        Map<String, String> params = getAuthParams();
        params.put("action", "get_vod_info");
        params.put("vod_id", vodId);

        return params;
    }
}
