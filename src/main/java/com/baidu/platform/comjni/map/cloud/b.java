/*
 * Callback for one request that keeps its kind, reports network errors as -3 and other failures as
 * 1, and runs f on the main thread for a success.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class b extends HttpClient.ProtoResultCallback {
	final a a_4;
	final int kind;

	b(a client, int kind) {
		this.a_4 = client;
		this.kind = kind;
	}

	@Override
	public void onFailed(HttpClient.HttpStateError error) {
		if (error == HttpClient.HttpStateError.NETWORK_ERROR)
			this.a_4.a(kind, -3);
		else
			this.a_4.a(kind, 1);
	}

	@Override
	public void onSuccess(String response) {
		this.a_4.h = response;

		if (this.a_4.a())
			this.a_4.f(kind, response);
		else
			this.a_4.g.post(new c(this, response));
	}
}
