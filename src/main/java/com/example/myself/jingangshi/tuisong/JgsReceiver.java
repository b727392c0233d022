/*
 * Reads a JSON string from the "jozfc" extra of each broadcast, asks JGSBaseReceiver's factory for
 * a matching handler, and shows that handler's detail.
 */
package com.example.myself.jingangshi.tuisong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JgsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("jozfc");
        Log.e("jozfc",""+msg);
        try {
            JGSBaseReceiver baseReceiver = JGSBaseReceiver.getReceiver(new JSONObject(msg),context);
            // 未知的消息类型没有对应的接收器
            if (baseReceiver != null) {
                baseReceiver.showDetail();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



}
