/* Stand-in for the Baidu Map SDK's AsyncHttpClient (com.baidu.mapapi.http), not served by any
 * reachable registry: a GET over okhttp3, answered on okhttp's worker thread. */
package com.baidu.mapapi.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AsyncHttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** A 2xx body goes to onSuccess; another status is SERVER_ERROR, an I/O failure NETWORK_ERROR. */
    public void get(String url, final HttpClient.ProtoResultCallback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed(HttpClient.HttpStateError.NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (response.isSuccessful()) {
                    callback.onSuccess(body);
                } else {
                    callback.onFailed(HttpClient.HttpStateError.SERVER_ERROR);
                }
            }
        });
    }
}
