/*
 * Holds one shared cache for the current city: its id, its name, and lists of district, block and
 * WY beans. switchCity sets the new id and clears the block list. It then refills that list from
 * the spf_bk rows for that city, ordered by sortNo, read from the SQLite database at the path
 * AssetsDBUtils gives. The name, district and WY lists are not touched by this switch.
 */
package com.example.myself.jingangshi.cacher;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.myself.jingangshi.utils.AssetsDBUtils;

import java.util.ArrayList;
import java.util.List;

public class CityCacher {

    /**
     * Created once when the class loads; getCurrentCityCacher returns it and switchCity writes to
     * its fields directly.
     */
    private static CityCacher currentCityCacher = new CityCacher();
    private Integer cityId = null;//当前城市Id
    private String cityName = null;//当前城市名
    private List<QXBean> qxs = new ArrayList<>();//区县缓存
    private List<BKBean> bks = new ArrayList<>();//板块缓存
    private List<WYBean> wys = new ArrayList<>();//物业缓存

    /**
     * 获取当前缓存器
     * @return
     */
    public static CityCacher getCurrentCityCacher(){
        return currentCityCacher;
    }

    /**
     * 切换城市
     * @param cityId
     * @return
     */
    public static boolean switchCity(Integer cityId,Context context){
        currentCityCacher.cityId = cityId;
        // Clearing first keeps the previous city's blocks out of the list; a city with no rows
        // leaves it empty.
        currentCityCacher.bks.clear();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AssetsDBUtils.getPath(context),null);
        //读取板块数据
        Cursor cursor = db.rawQuery("select * from spf_bk where cityId="+cityId+" order by sortNo ", null);
        while (cursor.moveToNext()){
            BKBean bk = new BKBean();
            // Only the name column is copied into each BKBean.
            bk.setName(cursor.getString(cursor.getColumnIndex("name")));
            currentCityCacher.bks.add(bk);
        }
        cursor.close();
        db.close();
        return true;
    }

}
