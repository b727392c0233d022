/* Stand-in for the Baidu Map SDK's CloudPoiInfo (com.baidu.mapapi.cloud), not served by any
 * reachable registry: one place of a cloud search answer. */
package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudPoiInfo {
    public int uid;
    public String title;
    public String address;
    public double latitude;
    public double longitude;

    /** Takes a place of the answer's "contents": its location is [longitude, latitude]. */
    CloudPoiInfo(JSONObject json) throws JSONException {
        uid = json.getInt("uid");
        title = json.getString("title");
        address = json.getString("address");
        JSONArray location = json.getJSONArray("location");
        longitude = location.getDouble(0);
        latitude = location.getDouble(1);
    }
}
