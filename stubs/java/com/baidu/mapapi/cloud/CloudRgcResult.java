/* Stand-in for the Baidu Map SDK's CloudRgcResult (com.baidu.mapapi.cloud), not served by any
 * reachable registry: the answer to a reverse-geocode search, its status and the address. */
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudRgcResult {
    public int status;
    public String formattedAddress;

    /** Takes "status" from the service's JSON answer (throws when it is missing), then "formatted_address". */
    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        formattedAddress = json.optString("formatted_address", null);
    }
}
