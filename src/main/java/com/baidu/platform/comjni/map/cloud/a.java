/*
 * Sends three kinds of cloud query over HTTP and hands each parsed result to one registered
 * listener. Each public request method sets the kind and the token flag, e turns the query text
 * into a signed URL, and d sends it with a callback b bound to that kind. Replies come back
 * through f, on the main thread, and failures come back through the kind-based failure method. The
 * listener must be set through a(CloudListener) before any request, because every delivery calls
 * it directly.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request method sets kind b before sending, and its reply or failure is routed by the kind
 * that the request was sent with. Listener calls and listener swaps share lock a, so a swap never
 * happens in the middle of a delivery.
 */
public class a implements ICloudCenter {
	/**
	 * Listener for every result; it is replaced only while lock a is held.
	 */
	private CloudListener c;
	protected final Lock a = new ReentrantLock();
	private AsyncHttpClient f;
	/**
	 * Handler on the main looper, which b uses to move successful replies onto the main thread.
	 */
	Handler g;
	/**
	 * Raw text of the most recent successful reply, stored by b before parsing.
	 */
	String h;
	/**
	 * When true, e appends the auth token; only c sets it true, while a and b set it false.
	 */
	private boolean d = true;
	/**
	 * When true, e appends a signature; it starts true and no method here clears it, so every URL
	 * is signed.
	 */
	private boolean e = true;
	/**
	 * Kind of the latest request: 10001 is CloudSearchResult, 10002 is DetailSearchResult, 10003
	 * is CloudRgcResult. e reads it for auth failures and d copies it into each callback.
	 */
	private int b;

	public a() {
		this.f = new AsyncHttpClient();
		this.g = new Handler(Looper.getMainLooper());
	}

	/**
	 * Reports a failure as an empty result of the given kind with the given code. A kind other
	 * than 10001 to 10003 delivers nothing.
	 */
	void a(int kind, int error) {
		switch (kind) {
		case 10001:
			CloudSearchResult cloudSearchResult = new CloudSearchResult();
			a.lock();
			try {
				c.onGetSearchResult(cloudSearchResult, error);
			} finally {
				a.unlock();
			}
			break;
		case 10002:
			DetailSearchResult detailSearchResult = new DetailSearchResult();
			a.lock();
			try {
				c.onGetDetailSearchResult(detailSearchResult, error);
			} finally {
				a.unlock();
			}
			break;
		case 10003:
			CloudRgcResult cloudRgcResult = new CloudRgcResult();
			a.lock();
			try {
				c.onGetCloudRgcResult(cloudRgcResult, error);
			} finally {
				a.unlock();
			}
			break;
		}
	}

	/**
	 * True when called on the main thread; b uses this to decide whether f can run at once or must
	 * be posted.
	 */
	final boolean a() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	/**
	 * Starts the asynchronous GET and returns at once; it returns false only for a null URL, which
	 * is what e returns for empty input or a missing token.
	 */
	private boolean d(String url) {
		if (url == null) {
			return false;
		}

		// The callback captures the current kind, so a later request that changes b does not
		// misroute this reply.
		this.f.get(url, new b(this, this.b));
		return true;
	}

	/**
	 * For input "...?q=x" with d set, the result is that text plus "&token=" and the encoded
	 * token, then the phone info, then "&sign=" and the MD5 of the query of everything before it.
	 */
	private String e(String url) {
		if ((url == null) || (url.equals(""))) {
			return null;
		}
		String authToken = HttpClient.getAuthToken();
		// With no token, the failure reaches the listener synchronously on the caller's thread
		// with code -4, and no request is sent.
		if (authToken == null) {
			a(this.b, -4);
			return null;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(url);
		if (this.d) {
			sb.append("&token=");
			sb.append(AppMD5.encodeUrlParamsValue(authToken));
		}
		sb.append(HttpClient.getPhoneInfo());
		String tmpUrl = sb.toString();
		// The signature covers the encoded query of the URL as built so far, so it must be
		// appended last; anything added after it would fall outside the signed part.
		if (this.e) {
			Uri uri = Uri.parse(tmpUrl);
			Uri uri2 = uri.buildUpon().build();
			sb.append("&sign=");
			sb.append(AppMD5.getSignMD5String(uri2.getEncodedQuery()));
		}
		return sb.toString();
	}

	/**
	 * A body that is not a JSON object is dropped with no listener call at all.
	 */
	final void f(int kind, String response) {
		JSONObject jsonobject = null;
		try {
			jsonobject = new JSONObject(response);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		switch (kind) {
		case 10001:
			CloudSearchResult cloudSearchResult = new CloudSearchResult();
			// If field parsing fails, the partly filled result is still delivered with whatever
			// status it holds.
			try {
				cloudSearchResult.parseFromJSON(jsonobject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			this.a.lock();
			try {
				this.c.onGetSearchResult(cloudSearchResult,
						cloudSearchResult.status);
			} finally {
				this.a.unlock();
			}
			break;
		case 10002:
			DetailSearchResult detailSearchResult = new DetailSearchResult();
			try {
				detailSearchResult.parseFromJSON(jsonobject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			this.a.lock();
			try {
				this.c.onGetDetailSearchResult(detailSearchResult,
						detailSearchResult.status);
			} finally {
				this.a.unlock();
			}
			break;
		case 10003:
			CloudRgcResult cloudRgcResult = new CloudRgcResult();
			try {
				cloudRgcResult.parseFromJSON(jsonobject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			this.a.lock();
			try {
				this.c.onGetCloudRgcResult(cloudRgcResult,
						cloudRgcResult.status);
			} finally {
				this.a.unlock();
			}
			break;
		}
	}

	@Override
	public void a(CloudListener listener) {
		this.a.lock();
		try {
			this.c = listener;
		} finally {
			this.a.unlock();
		}
	}

	@Override
	public boolean a(String param) {
		// The kind and the token flag are set before the URL is built, since e and d read these
		// fields.
		this.b = 10001;
		this.d = false;
		return d(e(param));
	}

	@Override
	public boolean b(String param) {
		this.b = 10002;
		this.d = false;
		return d(e(param));
	}

	@Override
	public boolean c(String param) {
		this.b = 10003;
		this.d = true;
		return d(e(param));
	}
}
