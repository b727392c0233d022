package com.example.myself.jingangshi;

import com.lzy.okgo.OkGo;

/**
 * The application under Robolectric (robolectric.properties). Robolectric ends each test with
 * onTerminate: the calls still under way are cancelled there, so that no answer reaches the
 * screens of a test that is over.
 */
public class TestProjectApp extends ProjectApp {
    @Override
    public void onTerminate() {
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        super.onTerminate();
    }
}
