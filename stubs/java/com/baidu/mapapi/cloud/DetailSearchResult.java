/* Stand-in for the Baidu Map SDK's DetailSearchResult (com.baidu.mapapi.cloud), not served by any
 * reachable registry: the answer to a detail search, its status and its one place. */
package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailSearchResult {
    public int status;
    public CloudPoiInfo poiInfo;

    /** Takes "status" from the service's JSON answer (throws when it is missing), then the place of "contents". */
    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        JSONArray contents = json.optJSONArray("contents");
        if (contents != null && contents.length() > 0) {
            poiInfo = new CloudPoiInfo(contents.getJSONObject(0));
        }
    }
}
