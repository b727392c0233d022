package com.example.myself.jingangshi.tuisong.sub;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.model.HistoryBean1;
import com.example.myself.jingangshi.tuisong.ChangeCityActivity;
import com.example.myself.jingangshi.tuisong.JGSBaseReceiver;
import com.example.myself.jingangshi.tuisong.JrtpActivity;
import com.example.myself.jingangshi.tuisonghistory.FileUtils;

import org.json.JSONObject;

/**
 * 土拍成交推送 (msgType 1): records the message in the push history, tells the user and opens the
 * poster, or the city-change strip first when the message is for another city.
 */
public class TPCJReceiver extends JGSBaseReceiver {
    private final JSONObject jsonObject;
    private final Context context;
    private final HistoryBean1 bean;

    public TPCJReceiver(JSONObject jsonObject, Context context) {
        this.jsonObject = jsonObject;
        this.context = context;
        this.bean = JSON.parseObject(jsonObject.toString(), HistoryBean1.class);
    }

    @Override
    public void showDetail() {
        FileUtils.addtsHistoryString(JSON.toJSONString(bean));
        Toast.makeText(context, getTitle() + ": " + getDetail(), Toast.LENGTH_LONG).show();
        final String jo = jsonObject.toString();
        Intent intent;
        if (Integer.valueOf(bean.getCityId()).equals(AppCache.getCurrentCityId())) {
            intent = new Intent(context, JrtpActivity.class);
        } else {
            // Its confirm switches the city and then opens the poster.
            intent = new Intent(context, ChangeCityActivity.class);
        }
        intent.putExtra("jo", jo);
        // Started from a broadcast, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String getTitle() {
        return "今日土拍";
    }

    @Override
    public String getDetail() {
        return bean.getMsg();
    }
}
