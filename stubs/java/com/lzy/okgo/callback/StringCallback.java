/* Stand-in for OkGo's StringCallback (com.lzy.okgo.callback), not served by any reachable registry: a
 * callback whose body is the answer's text. */
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
