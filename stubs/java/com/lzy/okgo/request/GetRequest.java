/* Stand-in for OkGo's GetRequest (com.lzy.okgo.request), not served by any reachable registry: a GET
 * whose params go into the query string. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
            for (String value : e.getValue()) builder.addQueryParameter(e.getKey(), value);
        return new okhttp3.Request.Builder().url(builder.build()).tag(tag).get().build();
    }
}
