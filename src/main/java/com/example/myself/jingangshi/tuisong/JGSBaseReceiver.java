/*
 * Abstract base for push-message handlers, with a static factory that picks a subclass from the
 * integer msgType field of a JSON message.
 */
package com.example.myself.jingangshi.tuisong;

import android.content.Context;

import com.example.myself.jingangshi.tuisong.sub.TPCJReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送接收工厂类
 */

public abstract class JGSBaseReceiver {
    private static int TPCJ_CODE = 1;
    public abstract void showDetail();
    public abstract String getTitle();
    public abstract String getDetail();
    public static JGSBaseReceiver getReceiver(JSONObject jsonObject, Context context) throws JSONException {
        // getInt throws JSONException when msgType is missing or not numeric, and the exception
        // propagates to the caller.
        int msgType = jsonObject.getInt("msgType");
        JGSBaseReceiver baseReceiver = null;
        switch (msgType) {
            // Only type 1 is mapped, to TPCJReceiver. Any other value returns null.
            case 1:
                baseReceiver = new TPCJReceiver(jsonObject,context);
                break;
            default:
                break;
        }
        return baseReceiver;
    }
}
