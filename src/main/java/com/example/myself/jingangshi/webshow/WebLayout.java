/*
 * Supplies a page layout through IWebLayout: the constructor inflates a LinearLayout resource once
 * and finds the WebView inside it, and both getters then return those same two instances on every
 * call.
 */
package com.example.myself.jingangshi.webshow;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.myself.jingangshi.R;
import com.just.agentwebX5.IWebLayout;
import com.tencent.smtt.sdk.WebView;

public class WebLayout implements IWebLayout {

    private Activity mActivity;
    private final LinearLayout mTwinklingRefreshLayout;
    private WebView mWebView = null;

    public WebLayout(Activity activity) {
        this.mActivity = activity;
        // With a null parent the inflated tree is attached nowhere, so whoever calls getLayout
        // must add it to a container.
        mTwinklingRefreshLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.fragment_twk_web, null);
        // This yields null if the layout has no view with this id, which getWeb then returns.
        mWebView = (WebView) mTwinklingRefreshLayout.findViewById(R.id.webView);
    }

    @Override
    @NonNull
    public ViewGroup getLayout() {
        return mTwinklingRefreshLayout;
    }

    @Override
    @Nullable
    public WebView getWeb() {
        return mWebView;
    }

}
