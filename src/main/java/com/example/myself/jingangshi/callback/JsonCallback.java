package com.example.myself.jingangshi.callback;

import android.util.Log;

import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.User;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.selnenia.widget.toast.RxToast;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the answer body (JSON) into T, the type argument of the anonymous subclass, e.g.
 * {@code new JsonCallback<XiangmuBean>() {...}}.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Constants.NO_TOKEN (the default) or Constants.WITH_TOKEN.
     */
    private int tokenMode = Constants.NO_TOKEN;
    /**
     * The endpoint path of the request, named in the error log.
     */
    private String url;

    public JsonCallback() {
    }

    /**
     * Callers pass (Constants.WITH_TOKEN, the endpoint path): the request then carries the
     * stored user's tokenCode.
     */
    public JsonCallback(int tokenMode, String url) {
        this.tokenMode = tokenMode;
        this.url = url;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (tokenMode == Constants.WITH_TOKEN) {
            User user = ProjectApp.getInstance().getUser_2();
            if (user != null) {
                request.params("tokenCode", user.getTokenCode());
            }
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        JsonReader reader = new JsonReader(response.body().charStream());
        return new Gson().fromJson(reader, type);
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        if (url != null) {
            Log.e("JsonCallback", url + " failed", response.getException());
        }
        RxToast.showShort(Constants.NET_WORK_ERROR);
    }
}
