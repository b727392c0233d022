/* Stand-in for the Baidu Map SDK's ICloudCenter (com.baidu.platform.comjni.map.cloud), not in the
 * tree though a.java implements it: sets the listener and sends a search (a), detail (b) or
 * reverse-geocode (c) request to the given URL, returning whether it was sent. */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

public interface ICloudCenter {
    void a(CloudListener listener);

    boolean a(String url);

    boolean b(String url);

    boolean c(String url);
}
