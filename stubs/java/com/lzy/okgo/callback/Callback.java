/* Stand-in for OkGo's Callback (com.lzy.okgo.callback), not served by any reachable registry: what an
 * asynchronous request reports to. convertResponse runs on a network thread, the rest on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Turns the raw answer into the body handed to onSuccess; a throw sends the request to onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
