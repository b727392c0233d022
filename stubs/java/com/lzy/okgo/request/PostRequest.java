/* Stand-in for OkGo's PostRequest (com.lzy.okgo.request), not served by any reachable registry: a POST
 * whose params go into a form body. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
            for (String value : e.getValue()) body.add(e.getKey(), value);
        return new okhttp3.Request.Builder().url(url).tag(tag).post(body.build()).build();
    }
}
