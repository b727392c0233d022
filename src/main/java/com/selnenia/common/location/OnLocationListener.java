/*
 * Callback that receives each location fix together with its geocoded addresses, which may be
 * null.
 */
package com.selnenia.common.location;

import android.location.Address;
import android.location.Location;

import java.util.List;

public interface OnLocationListener {
    /**
     * 请求定位成功回调
     *
     * @param location
     * @param addressList
     */
    void onSuccess(Location location, List<Address> addressList);
}
