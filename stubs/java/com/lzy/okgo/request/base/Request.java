/* Stand-in for OkGo's Request (com.lzy.okgo.request.base), not served by any reachable registry: a
 * reusable request builder (url, tag, params) run through okhttp, synchronously or with a Callback. */
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** isReplace defaults to true: the value replaces the ones already stored under the key. */
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, char value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public HttpParams getParams() {
        return params;
    }

    /** Builds the okhttp request from the url and the params as they are now. */
    protected abstract okhttp3.Request generateRequest();

    /** Runs the request on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).execute();
    }

    /**
     * Runs the request in the background. onStart runs on the main thread before the request is
     * built; onSuccess or onError, then onFinish, are posted to the main thread.
     */
    public void execute(final Callback<T> callback) {
        Runnable start = new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                final OkHttpClient client = OkGo.getInstance().getOkHttpClient();
                client.newCall(generateRequest()).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(call, client, callback, Response.<T>error(null, e));
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response raw) {
                        Response<T> response;
                        try {
                            if (!raw.isSuccessful())
                                throw new IOException("HTTP " + raw.code() + " " + raw.message());
                            response = Response.success(callback.convertResponse(raw), raw);
                        } catch (Throwable t) {
                            response = Response.error(raw, t);
                        } finally {
                            raw.close();
                        }
                        deliver(call, client, callback, response);
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) start.run();
        else HttpUtils.runOnUiThread(start);
    }

    private void deliver(final Call call, final OkHttpClient client, final Callback<T> callback, final Response<T> response) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled() || client != OkGo.getInstance().getOkHttpClient()) return; // cancelled, or an earlier application's call
                if (response.getException() == null) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
