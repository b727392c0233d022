/*
 * A singleton that applies a city switch to the registered map fragment and then runs queued
 * events. If AppCache accepts the new id, switchCity recenters the map on that city's stored
 * coordinates, loads data, and draws a circle with the fragment's radius. It also sets the city
 * label and the fragment's lists from AppCache, broadcasts "alltalk_update", and saves the city as
 * the default. setDitumapFregment must be called before switchCity, because df is used without a
 * check.
 */
package com.example.myself.jingangshi.cityEvent;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.mainFragment.DitumapFragment;
import com.lzy.okgo.utils.HttpUtils;
import com.selnenia.common.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换城市处理机器
 * 注册的事件会在切换城市之后执行
 *
 */
public class SwitchCityHandler {
	private static SwitchCityHandler sch = new SwitchCityHandler();
	//注册事件列表
	List<BeforeEvent> events = new ArrayList<>();
	DitumapFragment df = null;
	public void switchCity(final Context context, final Integer pid){
		if(AppCache.switchCity(context, pid)){
			// d[0] is the latitude and d[1] the longitude, as the LatLng and the xz_latitude and
			// xz_longitude keys show; loadTotalwu takes them in the reverse order.
			Double[] d = AppCache.APP_SUPPORT_CITY_CENTER.get(pid);
			df.initMyEvent();
            // Pans to d, then animates again to d at zoom 15.
            UpDate2(d[0],d[1]);
			df.loadTotalwu(d[1],d[0]);
			LatLng latLng_2 = new LatLng(d[0] ,d[1]);
			double mRadius =df.mRadius;
			// The stroke uses the same RGB as the fill but a higher alpha, so the edge is drawn
			// darker than the interior.
			CircleOptions mCircle = new CircleOptions().fillColor(0x384D73B3)
					.center(latLng_2).stroke(
							new Stroke(3, 0x784D73B3)).radius(mRadius);
			df.mBaiduMap.addOverlay(mCircle);
			// Concatenating with an empty string turns the value into text, so a missing entry is
			// shown as "null".
			df.tv_city_name.setText(""+AppCache.APP_SUPPORT_CITY.get(pid));
			df.getquyuweibankuai=AppCache.mWbean;
			df.getquyu=AppCache.mQxbean;
			df.getwuye=AppCache.mWybean;
			df.getquyubankuai=AppCache.mBkbean;
			df.getActivity().sendBroadcast(new Intent("alltalk_update"));
			
			
			/**设为默认城市*/
			SPUtil.getInstance().putString("xz_city", AppCache.APP_SUPPORT_CITY.get(pid));
			// The id is stored as a string under both xz_city_pid and cityID.
			SPUtil.getInstance().putString("xz_city_pid", ""+pid);
            SPUtil.getInstance().putString("xz_latitude", ""+d[0]);
            SPUtil.getInstance().putString("xz_longitude", ""+d[1]);
            SPUtil.getInstance().putString("cityID",pid+"");
			
			// Each event is posted to the UI thread instead of being run here. The Runnable keeps
			// its own reference to the event, so clearing the list afterwards does not cancel it.
			for(final BeforeEvent event:events){
				HttpUtils.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						event.doEvent(context,pid);
					}
				});
			}
			
		}
		// The list is emptied after every call, whether or not the switch succeeded, so events
		// must be registered again before each switch.
		events.clear();
	}
	
	/**
	 * 注册一个开始执行的事件
	 * @param event
	 */
	public void regEvent(BeforeEvent event){
		// Adding at index size() appends the event to the end, so events run in the order they
		// were registered; an event registered twice runs twice.
		events.add(events.size(), event);
	}
	/**
	 * 获得单例
	 * @return
	 */
	public static SwitchCityHandler getInstance(){
		return sch;
	}

	public void setDitumapFregment(DitumapFragment df) {
		this.df = df;
	}
	/**
	 *定位回来就定位位置
	 */
	public void UpDate2(double lat , double lon) {
		/**
		 *注意坐标系类型，利用百度自带的只能是百度坐标 ，使用高德、腾讯等地图则需要转换
		 * CoordinateConverter
		 * */
		df.mBaiduMap.setMyLocationEnabled(false);
		//定义地图状态
		LatLng latLng = new LatLng(lat, lon);
		float zoom = df.mBaiduMap.getMapStatus().zoom;
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newLatLng(latLng);
		df.mBaiduMap.animateMapStatus(mMapStatusUpdate);
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(latLng).zoom((float) 15);
		df.mBaiduMap.animateMapStatus(MapStatusUpdateFactory
				.newMapStatus(builder.build()));
		Log.e("地图更新定位", "地图更新定位");
	}
}
