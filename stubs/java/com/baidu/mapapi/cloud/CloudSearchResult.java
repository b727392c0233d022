/* Stand-in for the Baidu Map SDK's CloudSearchResult (com.baidu.mapapi.cloud), not served by any
 * reachable registry: the answer to a local / nearby / bound search, its status, total and places. */
package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CloudSearchResult {
    public int status;
    public int total;
    public List<CloudPoiInfo> poiList = new ArrayList<>();

    /** Takes "status" from the service's JSON answer (throws when it is missing), then "total" and the places of "contents". */
    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        total = json.optInt("total");
        JSONArray contents = json.optJSONArray("contents");
        for (int i = 0; contents != null && i < contents.length(); i++) {
            poiList.add(new CloudPoiInfo(contents.getJSONObject(i)));
        }
    }
}
