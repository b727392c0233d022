/* Stand-in for the Baidu Map SDK's CloudListener (com.baidu.mapapi.cloud), not served by any
 * reachable registry: receives LBS cloud search results with their status code. */
package com.baidu.mapapi.cloud;

public interface CloudListener {
    void onGetSearchResult(CloudSearchResult result, int error);

    void onGetDetailSearchResult(DetailSearchResult result, int error);

    void onGetCloudRgcResult(CloudRgcResult result, int error);
}
