/*
 * Holds the app's current city and its lookup tables in static fields, and offers static helpers
 * that read city, block and price-range rows from local SQLite files, save login and notice data
 * through SPUtil, and format dates. switchCity is the call that changes state: it asks the server
 * to switch, and only on a successful reply sets cityId, cityName and the three data time fields,
 * then has initAllCityData reload the cached lists. Most queries filter by getCurrentCityId(), so
 * cityId has to be set before they return rows. getSXQ reads the cached mQxbean, so it needs
 * initAllCityData to have run first. The login-city helpers all write and read one JSON string
 * under the preference key canlogincity.
 */
package com.example.myself.jingangshi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.example.myself.jingangshi.model.BKBean;
import com.example.myself.jingangshi.model.BankuaixzBean;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.JunjiaBean;
import com.example.myself.jingangshi.model.MianjiBean;
import com.example.myself.jingangshi.model.NewSmodel;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.SelfGPSBean;
import com.example.myself.jingangshi.model.TDQXBean;
import com.example.myself.jingangshi.model.User;
import com.example.myself.jingangshi.model.UserInfo;
import com.example.myself.jingangshi.model.WBKBean;
import com.example.myself.jingangshi.model.WYBean;
import com.example.myself.jingangshi.model.ZongjiaBean;
import com.example.myself.jingangshi.utils.AssetsDBUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.selnenia.common.utils.JSONUtil;
import com.selnenia.common.utils.SPUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static and there is no instance state, so the class is used only through its
 * static fields and methods.
 */
public class AppCache {

    /**
     * Per-city caches for the current city; these five fields start as null and initAllCityData
     * assigns a new list to each of them on every successful switchCity.
     */
    public static  List<WYBean> mWybean;
    public static  List<BKBean> mBkbean;   //板块
    public static  List<WBKBean> mWbean;
    public static  List<QXBean> mQxbean;
    public static  List<TDQXBean> mtdQxbean;
    /**
     * Keyed by numeric city id; APP_SUPPORT_CITYID holds the same 23 pairs reversed, and
     * APP_SUPPORT_CITY_CENTER uses the same ids, so a city added to one map needs an entry in the
     * other two.
     */
    public static final Map<Integer, String> APP_SUPPORT_CITY;//支持的城市
    /**
     * Each value is a two-element Double array of coordinates for the city id key; an id that is
     * not listed returns null.
     */
    public static final Map<Integer, Double[]> APP_SUPPORT_CITY_CENTER;//支持的城市中心点
    public static final Map<String, Integer> APP_SUPPORT_CITYID;//支持的城市ID
    /**
     * APP_SUPPORT_BANKUAI maps each of the three labels to its short code (wbk, bk, qx), and
     * APP_SUPPORT_BANKUAITO maps each code back to the label.
     */
    public static final Map<String, String> APP_SUPPORT_BANKUAI;//板块名称
    public static final Map<String, String> APP_SUPPORT_BANKUAITO;//板块代码对应的名称
    /**
     * switchCity assigns cityId only after the server reports success, and takes cityName from
     * APP_SUPPORT_CITY, so an id missing from that map leaves cityName null.
     */
    public static Integer cityId;
    public static String cityName;
    /**
     * These three times start at class-load time (second static block), and switchCity overwrites
     * them with dataVersion, beginTime and endTime from the server reply.
     */
    public static long dataVersion;
    public static long dataBeginTime;
    public static long dataEndTime;
    /**
     * Created in the second static block, so the field already holds an object when the class is
     * first used.
     */
    public static SelfGPSBean selfGPSBean;
    static {
        // Fills the lookup maps once at class load; the fields are final references, but the
        // HashMaps behind them can still be changed with put.
        APP_SUPPORT_CITY = new HashMap<>();
        APP_SUPPORT_CITY_CENTER = new HashMap<>();
        APP_SUPPORT_CITYID = new HashMap<>();
        APP_SUPPORT_BANKUAI = new HashMap<>();
        APP_SUPPORT_BANKUAITO = new HashMap<>();
        // Only the first five names keep the 市 suffix; APP_SUPPORT_CITYID is looked up by exact
        // string, so a caller must pass 南京市 with the suffix but 无锡 without it.
        APP_SUPPORT_CITY.put(320100, "南京市");
        APP_SUPPORT_CITY.put(320300, "徐州市");
        APP_SUPPORT_CITY.put(321000, "扬州市");
        APP_SUPPORT_CITY.put(321100, "镇江市");
        APP_SUPPORT_CITY.put(340100, "合肥市");
        APP_SUPPORT_CITY.put(320200, "无锡");
        APP_SUPPORT_CITY.put(320500, "苏州");
        APP_SUPPORT_CITY.put(320400, "常州");
        APP_SUPPORT_CITY.put(321200, "泰州");
        APP_SUPPORT_CITY.put(320800, "淮安");
        APP_SUPPORT_CITY.put(320900, "盐城");
        APP_SUPPORT_CITY.put(340200, "芜湖");
        APP_SUPPORT_CITY.put(340400, "淮南");
        APP_SUPPORT_CITY.put(340500, "马鞍山");
        APP_SUPPORT_CITY.put(340600, "淮北");
        APP_SUPPORT_CITY.put(340700, "铜陵");
        APP_SUPPORT_CITY.put(340800, "安庆");
        APP_SUPPORT_CITY.put(341300, "宿州");
        APP_SUPPORT_CITY.put(341500, "六安");
        APP_SUPPORT_CITY.put(341700, "池州");
        APP_SUPPORT_CITY.put(330100, "杭州");
        APP_SUPPORT_CITY.put(320700, "连云港");
        APP_SUPPORT_CITY.put(321300, "宿迁");
        APP_SUPPORT_CITYID.put("南京市", 320100);
        APP_SUPPORT_CITYID.put("徐州市", 320300);
        APP_SUPPORT_CITYID.put("扬州市", 321000);
        APP_SUPPORT_CITYID.put("镇江市", 321100);
        APP_SUPPORT_CITYID.put("合肥市", 340100);
        APP_SUPPORT_CITYID.put("无锡", 320200);
        APP_SUPPORT_CITYID.put("苏州", 320500);
        APP_SUPPORT_CITYID.put("常州", 320400);
        APP_SUPPORT_CITYID.put("泰州", 321200);
        APP_SUPPORT_CITYID.put("淮安", 320800);
        APP_SUPPORT_CITYID.put("盐城", 320900);
        APP_SUPPORT_CITYID.put("芜湖", 340200);
        APP_SUPPORT_CITYID.put("淮南", 340400);
        APP_SUPPORT_CITYID.put("马鞍山", 340500);
        APP_SUPPORT_CITYID.put("淮北", 340600);
        APP_SUPPORT_CITYID.put("铜陵", 340700);
        APP_SUPPORT_CITYID.put("安庆", 340800);
        APP_SUPPORT_CITYID.put("宿州", 341300);
        APP_SUPPORT_CITYID.put("六安", 341500);
        APP_SUPPORT_CITYID.put("池州", 341700);
        APP_SUPPORT_CITYID.put("杭州", 330100);
        APP_SUPPORT_CITYID.put("连云港", 320700);
        APP_SUPPORT_CITYID.put("宿迁", 321300);
        APP_SUPPORT_BANKUAI.put("微板块", "wbk");
        APP_SUPPORT_BANKUAI.put("板块", "bk");
        APP_SUPPORT_BANKUAI.put("区县", "qx");

        APP_SUPPORT_BANKUAITO.put("wbk", "微板块");
        APP_SUPPORT_BANKUAITO.put("bk", "板块");
        APP_SUPPORT_BANKUAITO.put("qx", "区县");

        // Center points keyed by the same ids as APP_SUPPORT_CITY, one entry for each of the 23
        // cities.
        APP_SUPPORT_CITY_CENTER.put(320100, new Double[]{32.0572355018, 118.778074408});
        APP_SUPPORT_CITY_CENTER.put(320300, new Double[]{34.271553431, 117.188106623});
        APP_SUPPORT_CITY_CENTER.put(321000, new Double[]{32.4085052546, 119.427777551});
        APP_SUPPORT_CITY_CENTER.put(321100, new Double[]{32.2044094436, 119.455835405});
        APP_SUPPORT_CITY_CENTER.put(340100, new Double[]{31.8669422607, 117.282699092});
        APP_SUPPORT_CITY_CENTER.put(320200, new Double[]{31.5700374519, 120.305455901});
        APP_SUPPORT_CITY_CENTER.put(320500, new Double[]{31.317987368,  120.619907115});
        APP_SUPPORT_CITY_CENTER.put(320400, new Double[]{31.7713967447,119.981861013});
        APP_SUPPORT_CITY_CENTER.put(321200, new Double[]{32.4760532748,119.919606016});
        APP_SUPPORT_CITY_CENTER.put(320800, new Double[]{33.6065127393,119.030186365});
        APP_SUPPORT_CITY_CENTER.put(320900, new Double[]{33.3798618771,120.148871818});
        APP_SUPPORT_CITY_CENTER.put(340200, new Double[]{31.3660197875,118.384108423});
        APP_SUPPORT_CITY_CENTER.put(340400, new Double[]{32.6428118237,117.018638863});
        APP_SUPPORT_CITY_CENTER.put(340500, new Double[]{31.6885281589,118.515881847});
        APP_SUPPORT_CITY_CENTER.put(340600, new Double[]{33.9600233054,116.791447429});
        APP_SUPPORT_CITY_CENTER.put(340700, new Double[]{30.9409296947,117.819428729});
        APP_SUPPORT_CITY_CENTER.put(340800, new Double[]{30.5378978174,117.058738772});
        APP_SUPPORT_CITY_CENTER.put(341300, new Double[]{33.6367723858,116.988692412});
        APP_SUPPORT_CITY_CENTER.put(341500, new Double[]{31.7555583552,116.505252683});
        APP_SUPPORT_CITY_CENTER.put(341700, new Double[]{30.6600192482,117.494476772});
        APP_SUPPORT_CITY_CENTER.put(330100, new Double[]{30.2592444615,120.219375416});
        APP_SUPPORT_CITY_CENTER.put(320700, new Double[]{34.601548967, 119.173872217} );
        APP_SUPPORT_CITY_CENTER.put(321300, new Double[]{33.9520497337,118.296893379});
    }

    static {
        // Three separate clock reads, so until switchCity succeeds the begin and end times are
        // equal or at most a few milliseconds apart.
        dataVersion = System.currentTimeMillis();
        dataBeginTime = System.currentTimeMillis();
        dataEndTime = System.currentTimeMillis();
        selfGPSBean=new SelfGPSBean();
    }

    /**
     *
     * @param time 毫秒制
     */
    public static String getShowTime(long time){
        // Formats in the device's default time zone, so time 0 gives 1970-01-01 in zones at or
        // east of UTC and 1969-12-31 west of it; a new SimpleDateFormat is made per call because
        // that class is not thread-safe.
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = simpleDateFormat.format(date);
        return dateString;
    }

    /**
     * Returns the date one year before now as yyyy-MM-dd; Calendar.add keeps the day valid, so on
     * Feb 29 it gives Feb 28 of the previous year.
     */
    public static String getTimeNowLastYear(){
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.YEAR, -1);
        Date date4 = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new  SimpleDateFormat("yyyy-MM-dd");
        String  dateStringz = simpleDateFormat.format(date4);
        return  dateStringz;
    }
    /**
     * Adding zero years leaves the calendar at the current moment, so this returns today's date as
     * yyyy-MM-dd.
     */
    public static String getTimeNowYear(){
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.YEAR, 0);
        Date date4 = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new  SimpleDateFormat("yyyy-MM-dd");
        String  dateStringz = simpleDateFormat.format(date4);
        return  dateStringz;
    }

    /**
     * Returns the whole-day gap from startTime to endTime, both parsed with format, with a floor
     * of 1 for gaps under a day: 2020-01-01 to 2020-01-03 under yyyy-MM-dd gives 172800000 /
     * 86400000 = 2, the same date twice gives 0 days and so returns 1, and the reversed pair gives
     * -2 and returns 0. A parse failure is printed and also returns 0.
     */
    public static long dateDiff(String startTime, String endTime,
                                String format) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // 1000*24*60*60 is 86,400,000, well under Integer.MAX_VALUE, so the int products do not
        // overflow before being widened to long.
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;
        long day = 0;
        try {
            // 获得两个时间的毫秒时间差异
            diff = sdf.parse(endTime).getTime()
                    - sdf.parse(startTime).getTime();
            // Long division truncates toward zero, so any difference from -86399999 to 86399999 ms
            // gives day 0 and therefore the result 1.
            day = diff / nd;// 计算差多少天
            long hour = diff % nd / nh;// 计算差多少小时
            long min = diff % nd % nh / nm;// 计算差多少分钟
            long sec = diff % nd % nh % nm / ns;// 计算差多少秒
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        if(day>=1){
            return  day;
        }else if(day==0){
            return 1;
        }
        return 0;
    }

    /**
     * Reads every city row whose pid is 320000, 330000 or 340000 from the database at
     * AssetsDBUtils.getPath, then returns the Id of the first row whose Name equals citynanme
     * exactly, or 0 when none matches; a null citynanme never matches and so also yields 0.
     */
    public static int getDingweiCityID(Context context, String citynanme){

        Cursor cursor;
        List<QXBean> list=new ArrayList<>();
        QXBean bean;
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AssetsDBUtils.getPath(context), null);
        //查询获得游标
        cursor = db.rawQuery("select * from city where pid in (320000,330000,340000)", null);

        // The cursor and then the database are closed before the search, so the matching loop
        // works only on the copied QXBean objects.
        while (cursor.moveToNext()) {
            //注意colum从0开始
            int id = cursor.getInt(cursor.getColumnIndex("Id"));
            String name = cursor.getString(cursor.getColumnIndex("Name"));
            int pid = cursor.getInt(cursor.getColumnIndex("Pid"));
            int issxq = cursor.getInt(cursor.getColumnIndex("issxq"));
            String zbj = cursor.getString(cursor.getColumnIndex("zbj"));
            bean=new QXBean( id,  name,  pid,  issxq,  zbj);
            list.add(bean);
        }
        cursor.close();
        db.close();
        // This local cityId shadows the static field of the same name, so the lookup never changes
        // the current city.
        int cityId=0;
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getName().equals(citynanme)){
                 cityId=list.get(i).getId();
                 break;
            }
        }
        return cityId;
    }
    /**
     * 获取当前用户可登陆的城市
     */
    public static List<QXBean> getLoinCity(Context context){
        // Reads the same city rows as getDingweiCityID, keeps those whose Id is in getCityIds() of
        // the user from ProjectApp.getUser_2(), and of those keeps only the supported city names.
        // Output follows database row order, not the order of the user's ids. A null id list gives
        // an empty result, and an id listed twice adds the same city twice because the inner loop
        // does not stop at the first match.
        Cursor cursor;
        List<QXBean> slist=new ArrayList<>();
        QXBean bean;
        List<QXBean> ltslist=new ArrayList<>();
        User mUser= ProjectApp.getInstance().getUser_2();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AssetsDBUtils.getPath(context), null);
        //查询获得游标
        cursor = db.rawQuery("select * from city where pid in (320000,330000,340000)", null);

        while (cursor.moveToNext()) {
            //注意colum从0开始
            int id = cursor.getInt(cursor.getColumnIndex("Id"));
            String name = cursor.getString(cursor.getColumnIndex("Name"));
            int pid = cursor.getInt(cursor.getColumnIndex("Pid"));
            int issxq = cursor.getInt(cursor.getColumnIndex("issxq"));
            String zbj = cursor.getString(cursor.getColumnIndex("zbj"));
            bean=new QXBean( id,  name,  pid,  issxq,  zbj);
            slist.add(bean);
        }
        cursor.close();
        db.close();
        for (int i = 0; i < slist.size(); i++) {
          int idi=  slist.get(i).getId();
            if(mUser.getCityIds()!=null) {
                for (int j = 0; j < mUser.getCityIds().size(); j++) {
                    if (idi == mUser.getCityIds().get(j)) {
                        String names = slist.get(i).getName();
                        int ids = slist.get(i).getId();
                        int isxq = slist.get(i).getIssxq();
                        String zbj = slist.get(i).getZbj();
                        int pid= slist.get(i).getPid();
                        // The five names with 市 must match exactly while the other eighteen only
                        // need to be contained in the row name, so a row named 无锡市 passes;
                        // together they are the same 23 cities APP_SUPPORT_CITY holds.
                        if(names.equals("南京市")||names.equals("徐州市")||
                                names.equals("合肥市")||names.equals("镇江市")||names.equals("扬州市")
                                ||names.contains("无锡")||names.contains("苏州")||names.contains("常州")
                                ||names.contains("泰州")||names.contains("淮安")||names.contains("盐城")
                                ||names.contains("芜湖")||names.contains("淮南")||names.contains("马鞍山")
                                ||names.contains("淮北")||names.contains("铜陵")||names.contains("安庆")
                                ||names.contains("宿州")||names.contains("六安")||names.contains("池州")
                                ||names.contains("杭州")||names.contains("宿迁")||names.contains("连云港")
                        ) {
                            bean = new QXBean(ids, names, pid, isxq, zbj);
                            ltslist.add(bean);
                        }
                    }
                }

            }
        }
        return  ltslist;
    }

    /**
     * 获取当前用户可登陆的城市2
     */
    public static List<QXBean> getLoinCity2(Context context,List<Integer> cityIds){
        // Same reading and filtering as getLoinCity, but it matches against the cityIds argument
        // instead of the stored user's ids, and logs the result before returning it.
        Cursor cursor;
        List<QXBean> slist=new ArrayList<>();
        QXBean bean;
        List<QXBean> ltslist=new ArrayList<>();
        ProjectApp.getInstance().getUser_2();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AssetsDBUtils.getPath(context), null);
        //查询获得游标
        cursor = db.rawQuery("select * from city where pid in (320000,330000,340000)", null);

        while (cursor.moveToNext()) {
            //注意colum从0开始
            int id = cursor.getInt(cursor.getColumnIndex("Id"));
            String name = cursor.getString(cursor.getColumnIndex("Name"));
            int pid = cursor.getInt(cursor.getColumnIndex("Pid"));
            int issxq = cursor.getInt(cursor.getColumnIndex("issxq"));
            String zbj = cursor.getString(cursor.getColumnIndex("zbj"));
            bean=new QXBean( id,  name,  pid,  issxq,  zbj);
            slist.add(bean);
        }
        cursor.close();
        db.close();
        for (int i = 0; i < slist.size(); i++) {
            int idi=  slist.get(i).getId();
            if(cityIds!=null) {
                for (int j = 0; j < cityIds.size(); j++) {
                    // idi is an int, so comparing it with the Integer from the list unboxes and
                    // compares values, not references.
                    if (idi == cityIds.get(j)) {
                        String names = slist.get(i).getName();
                        int ids = slist.get(i).getId();
                        int isxq = slist.get(i).getIssxq();
                        String zbj = slist.get(i).getZbj();
                        int pid= slist.get(i).getPid();
                        if(names.equals("南京市")||names.equals("徐州市")||
                                names.equals("合肥市")||names.equals("镇江市")||names.equals("扬州市")
                                ||names.contains("无锡")||names.contains("苏州")||names.contains("常州")
                                ||names.contains("泰州")||names.contains("淮安")||names.contains("盐城")
                                ||names.contains("芜湖")||names.contains("淮南")||names.contains("马鞍山")
                                ||names.contains("淮北")||names.contains("铜陵")||names.contains("安庆")
                                ||names.contains("宿州")||names.contains("六安")||names.contains("池州")
                                ||names.contains("杭州")||names.contains("宿迁")||names.contains("连云港")
                        ) {
                            bean = new QXBean(ids, names, pid, isxq, zbj);
                            ltslist.add(bean);
                        }
                    }
                }

            }
        }
        Log.e("可登陆的城市数据库查找名字",""+ltslist.toString());
        return  ltslist;
    }

    /**
     * Replaces the canlogincity preference with the list serialized by JSONUtil, then logs the
     * stored string; the readers below parse this key with Gson, so what is written here has to be
     * readable by Gson as a List<QXBean>.
     */
    public static void savecanLoginCity(@NonNull List<QXBean> canlogindata) { //保存当前可以登陆的区县

        SPUtil.getInstance().putString("canlogincity", JSONUtil.toJSON(canlogindata));
        Log.e("可登陆的城市名字qq2qq", "" + SPUtil.getInstance().getString("canlogincity"));
    }

    /**
     * Parses canlogincity with Gson into a new list; when Gson returns null, as it does for a null
     * or empty string, the result is an empty list rather than null.
     */
    public static List<QXBean> getcanLoginCityName() { // 可登陆得城市的名字
        String s = SPUtil.getInstance().getString("canlogincity");
        List<QXBean> fromJson = new Gson().fromJson(s, new TypeToken<List<QXBean>>() {
        }.getType());

        List<QXBean> list = new ArrayList<>();
        if (fromJson != null) {
            for (QXBean t : fromJson
            ) {
              list.add(t);
            }
        }
        return list;
    }

    /**
     * Same parse as getcanLoginCityName, reduced to the ids in stored order, with an empty list
     * when nothing parses.
     */
    public static List<Integer> getcanLoginCityId() { // 可登陆的城市ID
        String s = SPUtil.getInstance().getString("canlogincity");
        List<QXBean> fromJson = new Gson().fromJson(s, new TypeToken<List<QXBean>>() {
        }.getType());

        List<Integer> list = new ArrayList<>();
        if (fromJson != null) {
            for (QXBean t : fromJson
            ) {
                list.add(t.getId());
            }
        }
        return list;
    }
    /**
     * Splits the stored login cities by pid into three lists: index 0 holds pid 320000, index 1
     * pid 330000 and index 2 pid 340000, and rows with any other pid are dropped. All three slots
     * are filled every time, possibly with empty lists.
     */
    public static List<QXBean>[] getcanLoginResultCityName() {

              // Java cannot create an array of a generic type directly, so a raw List[3] is
              // created and assigned, which compiles with an unchecked warning.
              List<QXBean>[] listArray = new  List[3];
        String s = SPUtil.getInstance().getString("canlogincity");
        List<QXBean> fromJson = new Gson().fromJson(s, new TypeToken<List<QXBean>>() {
        }.getType());
        List<QXBean> list=new ArrayList<>();
        List<QXBean> zjlist=new ArrayList<>();
        List<QXBean> ahlist=new ArrayList<>();
        if (fromJson != null) {
            for (QXBean t : fromJson
            ) {
               if(t.getPid()==320000){
                   list.add(t);
               }else if(t.getPid()==330000){
                   zjlist.add(t);
               }else if(t.getPid()==340000){
                   ahlist.add(t);
               }
            }
        }
        listArray[0] = list;
        listArray[1] = zjlist;
        listArray[2] = ahlist;

        return  listArray;
    }

    /**
     * Reads the child rows of the current city from the database at AssetsDBUtils.getPath3, a
     * different path from the other queries here, ordered by issxq descending and then by id, and
     * builds TDQXBean objects without the zbj column. While cityId is null the concatenated SQL
     * reads pid=null, which matches no row, so the list comes back empty.
     */
    public static List<TDQXBean> getTDQXBJ(Context context) {
        Cursor cursor;
        List<TDQXBean> relist;
        List<TDQXBean> list=new ArrayList<>();
        TDQXBean bean;
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AssetsDBUtils.getPath3(context), null);
        //查询获得游标
        cursor = db.rawQuery("select * from city where pid="+getCurrentCityId()+" order by issxq desc,id ", null);

        while (cursor.moveToNext()) {
            //注意colum从0开始
            int id = cursor.getInt(cursor.getColumnIndex("Id"));
            String name = cursor.getString(cursor.getColumnIndex("Name"));
            int pid = cursor.getInt(cursor.getColumnIndex("Pid"));
            int issxq = cursor.getInt(cursor.getColumnIndex("issxq"));
            bean=new TDQXBean( id,  name,  pid,  issxq);
            list.add(bean);
        }
        cursor.close();
        db.close();
        relist= list;
        return  relist;

    }
    //查询所有的区县
    public static List<QXBean> getQXBJ(Context context){
        // Same query as getTDQXBJ but against AssetsDBUtils.getPath and also reading zbj;
        // initAllCityData stores the result in mQxbean, which getSXQ reads.
        Cursor cursor;
        List<QXBean> relist;
        List<QXBean> list=new ArrayList<>();
        QXBean bean;
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AssetsDBUtils.getPath(context), null);
        //查询获得游标
        cursor = db.rawQuery("select * from city where pid="+getCurrentCityId()+" order by issxq desc,id ", null);

        while (cursor.moveToNext()) {
            //注意colum从0开始
            int id = cursor.getInt(cursor.getColumnIndex("Id"));
            String name = cursor.getString(cursor.getColumnIndex("Name"));
            int pid = cursor.getInt(cursor.getColumnIndex("Pid"));
            int issxq = cursor.getInt(cursor.getColumnIndex("issxq"));
            String zbj = cursor.getString(cursor.getColumnIndex("zbj"));
            bean=new QXBean( id,  name,  pid,  issxq,  zbj);
            list.add(bean);
        }
        cursor.close();
        db.close();
        relist= list;
        return  relist;
    }

    //查询所有的板块
    public static List<BKBean> getBKBJ(Context context){
        // Returns the current city's spf_bk rows that have a non-null zbj; the query has no order
        // by, so rows come in whatever order SQLite returns them and sortNo is only copied into
        // each BKBean.
        Cursor cursor;
        List<BKBean> slist=new ArrayList<>();
        BKBean bean;
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AssetsDBUtils.getPath(context), null);
        //查询获得游标
        cursor = db.rawQuery("select * from spf_bk where  zbj is not null  and cityId="+getCurrentCityId(), null);
        while (cursor.moveToNext()) {
            //注意colum从0开始
            int id = cursor.getInt(cursor.getColumnIndex("Id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int sortNo = cursor.getInt(cursor.getColumnIndex("sortNo"));
            int cityId = cursor.getInt(cursor.getColumnIndex("cityId"));
            String detail = cursor.getString(cursor.getColumnIndex("detail"));
            String zbj = cursor.getString(cursor.getColumnIndex("zbj"));
            bean=new BKBean( id,  name,  sortNo,  cityId,  detail, zbj);
            slist.add(bean);
        }
        cursor.close();
        db.close();
        return  slist;
    }

    //查询所有的微板块
    public static List<WBKBean> getWBKBJ(Context context){
        // Same pattern for spf_sys_city_wbk: current city only, rows without zbj skipped, no
        // ordering, with groupName copied into each WBKBean as well.
        Cursor cursor;
        List<WBKBean> slist=new ArrayList<>();
        WBKBean bean;
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AssetsDBUtils.getPath(context), null);
        //查询获得游标
        cursor = db.rawQuery("SELECT * FROM spf_sys_city_wbk where zbj is not null and  cityId="+getCurrentCityId(), null);
        while (cursor.moveToNext()) {
            //注意colum从0开始
            int id = cursor.getInt(cursor.getColumnIndex("Id"));
            int cityId = cursor.getInt(cursor.getColumnIndex("cityId"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String zbj = cursor.getString(cursor.getColumnIndex("zbj"));
            String detail = cursor.getString(cursor.getColumnIndex("detail"));
            int sortNo = cursor.getInt(cursor.getColumnIndex("sortNo"));
            String groupName = cursor.getString(cursor.getColumnIndex("groupName"));
            bean=new WBKBean( id,  cityId,  name,  zbj,  detail,  sortNo,  groupName);
            slist.add(bean);
        }
        cursor.close();
        db.close();
        return  slist;
    }


    /**
     * Collects names from the cached mQxbean whose issxq is 1; comparing with the string form of
     * the int matches only the value 1. mQxbean is null until initAllCityData has run, and
     * iterating it then throws, so this must come after a successful switchCity.
     */
    public static  List<String> getSXQ(Context context){

        List<String> sxq1=new ArrayList<>();

        for (QXBean bean:mQxbean
        ) {
            if("1".equals(""+bean.getIssxq())){
                sxq1.add(bean.getName());
            }
        }
        return  sxq1;
    }

    //查询城市的院落类型
    public static List<WYBean> getCityWYS(Context context){
        // Defaults to keeping both the 车库 and 其它 kinds.
        return getCityWYS(context,true,true);
    }
    //查询城市的院落类型
    public static List<WYBean> getCityWYS(Context context,boolean iscx,boolean isqt){
        // Reads the current city's spf_sys_city_usages rows in sortNo order and skips a row when
        // its clusterKind is 其它 and isqt is false, or 车库 and iscx is false; for example iscx false
        // with isqt true keeps every kind except 车库.
        Cursor cursor;
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AssetsDBUtils.getPath(context), null);
        //查询获得游标
        cursor = db.rawQuery("SELECT * FROM spf_sys_city_usages where  cityId="+getCurrentCityId()+" order by sortNo", null);
        List<WYBean> sblist=new ArrayList<>();
        WYBean bean;
        while (cursor.moveToNext()) {
            //注意colum从0开始
            int id = cursor.getInt(cursor.getColumnIndex("Id"));
            int cityId = cursor.getInt(cursor.getColumnIndex("cityId"));
            String clusterKind = cursor.getString(cursor.getColumnIndex("clusterKind"));
            String originalKind = cursor.getString(cursor.getColumnIndex("originalKind"));
            String quickStat = cursor.getString(cursor.getColumnIndex("quickStat"));
            int sortNo = cursor.getInt(cursor.getColumnIndex("sortNo"));
            String macType = cursor.getString(cursor.getColumnIndex("macType"));
            boolean filter = ("其它".equals(clusterKind) && !isqt)
                    || ("车库".equals(clusterKind) && !iscx);
            if (filter) {
                continue;
            }

            bean=new WYBean( id,  cityId,  clusterKind,  originalKind,  quickStat,  sortNo,  macType);
            sblist.add(bean);
        }
        cursor.close();
        db.close();
        return  sblist;
    }

    /**
     * 当前选择的城市ID
     */
    public static Integer getCurrentCityId(){

        // Returns the boxed static field, which is null until cityId is first set; unboxing it
        // into an int at that point throws.
        return  cityId;
    }
    public static String getCurrentCityName(){

        // Null until set; switchCity takes the value from APP_SUPPORT_CITY for the new id.
        return  cityName;
    }

    //切换城市同时更新本地的城市楼盘资源信息
    public static boolean switchCity(Context context,int switchCityId){
        // Makes a blocking GET with OkGo's execute(), so it cannot run on the Android main thread.
        // The reply is parsed with fastjson; a false isSuccess returns false with nothing changed,
        // and a reply without isSuccess unboxes null, lands in the catch and also returns false.
        // An exception from initAllCityData comes after switched is set, so the method then
        // returns true with the city already changed.
        long timeStart = System.currentTimeMillis();
        boolean switched = false;
        try {
          String url=  Constants.BASE_URL+Constants.SEND_LOGIN_PLACE;
          String jsonObject=  OkGo.<String>get(url)
                    .tag(context)
                    .params("switchCityId", switchCityId)
                    .execute()
                    .body()
                    .string();
            JSONObject object=JSONObject.parseObject(jsonObject);
          boolean success=  object.getBoolean("isSuccess");
          if(!success){
              return false;
          }

          cityId=switchCityId;
          cityName= APP_SUPPORT_CITY.get(switchCityId);
          // getLong returns a Long that is unboxed here, so a missing key throws after cityId and
          // cityName have already changed, and the method returns false with those two fields
          // updated.
          dataVersion=object.getLong("dataVersion");
          dataBeginTime=object.getLong("beginTime");
          dataEndTime=object.getLong("endTime");
          switched = true;
          // The reload runs after cityId is assigned because every query it makes filters by
          // getCurrentCityId().
          initAllCityData(context);

        } catch (Exception e) {
        }
        return switched;

    }

    /**
     * Rebuilds the five caches for the current city. The first three fields keep the fresh empty
     * list when their query returns nothing, while mQxbean and mtdQxbean take the query result as
     * is; since each query returns a new ArrayList, every field ends as a non-null list.
     */
    private static void initAllCityData(Context context) {
        mWybean=new ArrayList<>();
        mBkbean=new ArrayList<>();
        mWbean=new ArrayList<>();
        mQxbean=new ArrayList<>();
        mtdQxbean=new ArrayList<>();
        mWybean.clear();
        mBkbean.clear();
        mWbean.clear();
        mQxbean.clear();
        mtdQxbean.clear();
        //小区
        List<WYBean> ce000 = getCityWYS(context);
        if(ce000.size()>0){
            mWybean=ce000;
        }
        //板块
        List<BKBean> bk =  getBKBJ(context);
        if(bk.size()>0){
            mBkbean=bk;
        }
        //微板块
        List<WBKBean> wbk =   getWBKBJ(context);
        if(wbk.size()>0){
            mWbean=wbk;
        }
        //区县
        List<QXBean> qx= getQXBJ(context);
        Log.e("区县的大小",""+qx.size());
        mQxbean=qx;
        //土抵区县信息
        List<TDQXBean> tdqx=  getTDQXBJ(context);
        mtdQxbean=tdqx;
    }
    /**
     * Builds the block selection for the current city: with no current name it falls back to the
     * id APP_SUPPORT_CITYID maps to 南京市, which is 320100; otherwise it adds one BankuaixzBean for
     * each entry in the load_logincity preference whose name equals the current name, which can
     * give zero, one or several entries. load_logincity is a separate key from canlogincity.
     */
    public  static List<BankuaixzBean> getBankuai(){

        List<BankuaixzBean> bankuaixzBeanList=new ArrayList<>();

        String load_logincity= SPUtil.getInstance().getString("load_logincity");
        String cityName= AppCache.getCurrentCityName();
        if(cityName==null||TextUtils.isEmpty(cityName)){
           bankuaixzBeanList.add(new BankuaixzBean(AppCache.APP_SUPPORT_CITYID.get("南京市")));
        }else {
            List<QXBean> fromJson = new Gson().fromJson(load_logincity, new TypeToken<List<QXBean>>() {
            }.getType());
            if (fromJson != null) {
                for (int i = 0; i < fromJson.size(); i++) {
                    if(fromJson.get(i).getName().equals(AppCache.getCurrentCityName())){
                        bankuaixzBeanList.add(new BankuaixzBean(fromJson.get(i).getId()));
                    }
                }
            }
        }
        return bankuaixzBeanList;
    }

    /**
     * Stores the notice rows as JSON under Constants.Notice, replacing any earlier value.
     */
    public static void saveNotice(@NonNull List<NewSmodel.RowsBean> object) {
        SPUtil.getInstance().putString(Constants.Notice, JSONUtil.toJSON(object));
    }

    /**
     * Returns at most four titles: with more than three stored rows it takes indexes 0 to 3,
     * otherwise every row, so 10 rows give 4 titles, 3 rows give 3, and nothing stored gives an
     * empty list.
     */
    public static List<String> getNotice() {
        String s = SPUtil.getInstance().getString(Constants.Notice);
        List<NewSmodel.RowsBean> fromJson = new Gson().fromJson(s, new TypeToken<List<NewSmodel.RowsBean>>() {
        }.getType());
        List<String> list = new ArrayList<>();
        if (fromJson != null) {
            if(fromJson.size()>3){
                for (int i=0;i<4;i++){
                    list.add(fromJson.get(i).getTitle());
                }
            }else {
                for (NewSmodel.RowsBean t : fromJson
                ) {
                    list.add(t.getTitle());

                }
            }
        }
        return list;
    }

    /**
     * User and UserInfo are stored as JSON through JSONUtil under the keys user and userInfo;
     * clearUser removes both keys.
     */
    public static void setUser(User user) {
        SPUtil.getInstance().putString("user", JSONUtil.toJSON(user));
    }

    public static User getUser() {
        return JSONUtil.fromJson(SPUtil.getInstance().getString("user"), User.class);
    }

    public static void setIMToken(String token) {
        SPUtil.getInstance().putString("imToken", token);
    }

    public static String getIMToken() {
        return SPUtil.getInstance().getString("imToken");
    }


    public static void setUserInfo(UserInfo userInfo) {
        SPUtil.getInstance().putString("userInfo", JSONUtil.toJSON(userInfo));
    }

    public static UserInfo getUserInfo() {
        return JSONUtil.fromJson(SPUtil.getInstance().getString("userInfo"), UserInfo.class);
    }

    /**
     * Returns -1 when no tab position has been saved.
     */
    public static int getTabPosition() {
        return SPUtil.getInstance().getInt("tab_position", -1);
    }

    public static void setTabPosition(int tabPosition) {
        SPUtil.getInstance().putInt("tab_position", tabPosition);
    }

    /**
     * Removes the login-related keys including isLogin, so getLogin afterwards gets SPUtil's
     * default; isYKLogin, tab_position, canlogincity, load_logincity and the notice key are left
     * in place.
     */
    public static void clearUser() {
        SPUtil.getInstance().remove("imToken");
        SPUtil.getInstance().remove("isLogin");
        SPUtil.getInstance().remove("user");
        SPUtil.getInstance().remove("userInfo");
        SPUtil.getInstance().remove("dieticianInfo");
        SPUtil.getInstance().remove("shenfen");
    }

    public static void setLogin(boolean isLogin) {
        SPUtil.getInstance().putBoolean("isLogin", isLogin);
    }

    public static boolean getLogin() {
        return SPUtil.getInstance().getBoolean("isLogin");
    }

    /**
     * isYKLogin is a separate flag from isLogin; setting one leaves the other unchanged.
     */
    public static void setYKLogin(boolean isLogin) {
        SPUtil.getInstance().putBoolean("isYKLogin", isLogin);
    }

    public static boolean getYKLogin() {
        return SPUtil.getInstance().getBoolean("isYKLogin");
    }
    //查询城市的均价段数据
    public static List<JunjiaBean> getJJD(Context context){
        // Reads the average-price rows for the current city and, if there are none, for 320100,
        // the id APP_SUPPORT_CITY pairs with 南京市; a null cityId also triggers the fallback because
        // the first query then matches nothing.
        List<JunjiaBean> jlist=new ArrayList<>();
        List<JunjiaBean> jjd = getJJD(context, getCurrentCityId());
        jlist.addAll(jjd);
        if(jlist.isEmpty()){
            List<JunjiaBean> jjd2 = getJJD(context, 320100);
            jlist.addAll(jjd2);
        }
        return jlist;
    }
    //查询城市的均价段数据
    public static List<JunjiaBean> getJJD(Context context,Integer id){
        // Each row becomes a JunjiaBean holding rname, rfrom, rto and sortNo as read; the query
        // has no order by, so the list follows SQLite's row order.
        Cursor cursor;
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AssetsDBUtils.getPath(context), null);
        //查询获得游标
        cursor = db.rawQuery("SELECT * FROM spf_sys_city_avgprice where  cityId="+id, null);
        List<JunjiaBean> sblist=new ArrayList<>();
        JunjiaBean bean;
        while (cursor.moveToNext()) {
            //注意colum从0开始
            int  lid= cursor.getInt(cursor.getColumnIndex("Id"));
            int cityId = cursor.getInt(cursor.getColumnIndex("cityId"));
            String rname = cursor.getString(cursor.getColumnIndex("rname"));
            int rfrom = cursor.getInt(cursor.getColumnIndex("rfrom"));
            int rto = cursor.getInt(cursor.getColumnIndex("rto"));
            int sortNo = cursor.getInt(cursor.getColumnIndex("sortNo"));

            bean=new JunjiaBean( lid, cityId,  rname,  rfrom,  rto,  sortNo);
            sblist.add(bean);
        }
        cursor.close();
        db.close();
        return  sblist;
    }

    //查询城市的总价段数据
    public static List<ZongjiaBean> getZJD(Context context){
        // Same fallback rule as getJJD, applied to the total-price rows: the current city first,
        // then 320100 when that returns nothing.
        List<ZongjiaBean> zlist=new ArrayList<>();
        List<ZongjiaBean> zjd = getZJD(context, getCurrentCityId());
        zlist.addAll(zjd);

        if(zlist.isEmpty()){
            List<ZongjiaBean> zjd2 = getZJD(context, 320100);
            zlist.addAll(zjd2);
        }
        return zlist;
    }
    //查询城市的总价段数据
    public static List<ZongjiaBean> getZJD(Context context,Integer id){
        // Column positions are looked up by name on every row; a column missing from the table
        // gives index -1, and reading at that index fails instead of returning a default.
        Cursor cursor;
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AssetsDBUtils.getPath(context), null);
        //查询获得游标
        cursor = db.rawQuery("SELECT * FROM spf_sys_city_totalprice where  cityId="+id, null);
        List<ZongjiaBean> sblist=new ArrayList<>();
        ZongjiaBean bean;
        while (cursor.moveToNext()) {
            //注意colum从0开始
            int  lid= cursor.getInt(cursor.getColumnIndex("Id"));
            int cityId = cursor.getInt(cursor.getColumnIndex("cityId"));
            String rname = cursor.getString(cursor.getColumnIndex("rname"));
            int rfrom = cursor.getInt(cursor.getColumnIndex("rfrom"));
            int rto = cursor.getInt(cursor.getColumnIndex("rto"));
            int sortNo = cursor.getInt(cursor.getColumnIndex("sortNo"));

            bean=new ZongjiaBean( lid, cityId,  rname,  rfrom,  rto,  sortNo);
            sblist.add(bean);
        }
        cursor.close();
        db.close();
        return  sblist;
    }
  //查询城市的面积段数据
    public static List<MianjiBean> getMJD(Context context) {
        // Area rows from spf_sys_city_area, with the same fallback to 320100 when the current city
        // has none.
        List<MianjiBean> mlist=new ArrayList<>();
        List<MianjiBean> mjd = getMJD(context, getCurrentCityId());
        mlist.addAll(mjd);

        if(mlist.isEmpty()){
            List<MianjiBean> mjd2 = getMJD(context, 320100);
            mlist.addAll(mjd2);
        }
        return mlist;
    }

    //查询城市的面积段数据
    public static List<MianjiBean> getMJD(Context context,Integer id){
        // Opens and closes its own database handle on each call, as every query in this class
        // does, so no connection is shared between them.
        Cursor cursor;
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AssetsDBUtils.getPath(context), null);
        //查询获得游标
        cursor = db.rawQuery("SELECT * FROM spf_sys_city_area where  cityId="+id, null);
        List<MianjiBean> sblist=new ArrayList<>();
        MianjiBean bean;
        while (cursor.moveToNext()) {
            //注意colum从0开始
            int  lid= cursor.getInt(cursor.getColumnIndex("Id"));
            int cityId = cursor.getInt(cursor.getColumnIndex("cityId"));
            String rname = cursor.getString(cursor.getColumnIndex("rname"));
            int rfrom = cursor.getInt(cursor.getColumnIndex("rfrom"));
            int rto = cursor.getInt(cursor.getColumnIndex("rto"));
            int sortNo = cursor.getInt(cursor.getColumnIndex("sortNo"));

            bean=new MianjiBean( lid, cityId,  rname,  rfrom,  rto,  sortNo);
            sblist.add(bean);
        }
        cursor.close();
        db.close();
        if(sblist.isEmpty()){

        }
        return  sblist;
    }

}
