/* Stand-in for OkGo's HttpParams (com.lzy.okgo.model), not served by any reachable registry: the
 * parameters of a request, each key holding a list of values. */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {

    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    /** Replaces the values of the key, or adds the value to them when isReplace is false. */
    public void put(String key, String value, boolean isReplace) {
        List<String> values = isReplace ? null : urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }
}
