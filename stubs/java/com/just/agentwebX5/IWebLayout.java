/* Stand-in for AgentWebX5's IWebLayout (com.just.agentwebX5), not served by any reachable registry: a
 * supplier of the layout that hosts an X5 WebView and of that WebView. */
package com.just.agentwebX5;

import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {

    V getLayout();

    T getWeb();
}
