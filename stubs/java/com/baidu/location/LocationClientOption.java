/* Stand-in for the Baidu Location SDK's LocationClientOption (com.baidu.location), not served by
 * any reachable registry. LocationClient uses the scan span (>= 1000 ms repeats the fix) and the
 * GPS flag (fix type); coordinate/address type and notify are kept as given. */
package com.baidu.location;

public class LocationClientOption {
    String coorType;
    String addrType;
    boolean openGps;
    boolean locationNotify;
    int scanSpan;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
