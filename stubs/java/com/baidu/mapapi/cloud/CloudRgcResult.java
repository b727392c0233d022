/* Stand-in for the Baidu Map SDK's CloudRgcResult (com.baidu.mapapi.cloud), not served by any
 * reachable registry: the answer to a reverse-geocode search; callers read its status. */
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudRgcResult {
    public int status;

    /** Takes "status" from the service's JSON answer; throws when it is missing. */
    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
