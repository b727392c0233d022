/*
 * Runs a Baidu place search around a coordinate and returns the parsed JSON reply. The base URLs
 * are public static, so other code can point them elsewhere.
 */
package com.example.myself.jingangshi.ditu;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.example.myself.jingangshi.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//		详细数据数据整理
public class BaiduJSdetails {
	/** Baidu web API (Place search) and web map (suggestion, place detail); ProjectApp may set others. */
	public static String API_URL = "http://api.map.baidu.com/";
	public static String MAP_URL = "https://map.baidu.com/";
	private static BaiduJSdetails instance;

	/**
	 * Creates the shared instance on the first call and returns that same one on every later call.
	 */
	public static BaiduJSdetails getInstance() {
		if (instance == null) {
			instance = new BaiduJSdetails();
		}
		return instance;
	}

	/**
	 * 地图搜索三家公司
	 */
	public JSONObject getSanjia(Context mContext, String loca, String lan, String lon) {
		Map<String, String> params = new HashMap<>();
		List<String> nameList = new ArrayList<>();
		// The keyword is URL-encoded, but the two coordinates go in as given, joined by a comma.
		// Results are limited to radius 2500 and 5 per page.
		String url = API_URL + "place/v2/search?query=" + Uri.encode(loca) + "&location=" + lan + "," + lon
				+ "&radius=2500&output=xml&ak=YOUR_BAIDU_AK&scope=2&page_size=5&radius_limit&output=json";
		String json = null;
		try {
			json = HttpUtils.webget(url, 3000);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// If the request threw, json is still null here, and that null is what gets parsed.
		JSONObject data = JSONObject.parseObject(json);
		return data;
	}
}
