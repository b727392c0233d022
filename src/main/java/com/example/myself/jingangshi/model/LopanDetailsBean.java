/*
 * Holds one parsed detail record as plain data shaped for Gson, which fills each field from the
 * JSON key of the same name; the nested static classes give the shapes of nested objects and list
 * elements. Every method only reads or replaces one field, so nothing here is computed, validated
 * or cross-checked, and calls need no particular order. Lists and nested objects are kept by
 * reference and shared with whoever passed them in or read them out. Every type held in a field
 * implements Serializable, so a filled instance can also be written with Java object
 * serialization.
 */
package com.example.myself.jingangshi.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field, or changing a non-private method, makes earlier serialized copies unreadable.
 * The same applies to each nested Serializable class on its own.
 */
public class LopanDetailsBean implements Serializable {

    /**
     * Gson reads this from a JSON number or a quoted number. A fractional value such as 3.5 makes
     * parsing throw rather than truncate to 3. A missing key or JSON null leaves 0.
     */
    private int cjts;
    /**
     * When the JSON value is a string, Gson reads it with Boolean.parseBoolean, so "true" in any
     * letter case gives true and any other text gives false. A JSON number such as 1 makes parsing
     * throw.
     */
    private boolean hasSelfBk;
    private String jt;
    private String wz;
    private String tgm;
    /**
     * lng and lat are kept as text. A JSON number here is stored as its literal digits, so code
     * that needs coordinates must parse them; XmmInfosBean holds the same names as doubles.
     */
    private String lng;
    private String lat;
    private String xmm;
    private String qx;
    /**
     * A missing key leaves 0.0, which cannot be told apart from a real zero. Gson treats every
     * primitive field in this file the same way, and also skips JSON null for them.
     */
    private double cjmj;
    /**
     * Nothing in this class ties hasYD to the fields ending in _yd. Each is filled from its own
     * key, so the flag can be false while those fields hold values, or the reverse.
     */
    private boolean hasYD;
    private double month_12_clmj_yd;
    private double month_12_mjqh_yd;
    private double month_6_clmj_yd;
    private double month_6_mjqh_yd;
    private double month_3_clmj_yd;
    private double month_3_mjqh_yd;
    /**
     * The same keys without the _yd suffix are separate fields. For each of the 12, 6 and 3
     * prefixes both variants exist and are set independently from the JSON.
     */
    private double month_12_clmj;
    private double month_12_mjqh;
    private double month_6_clmj;
    private double month_6_mjqh;
    private double month_3_clmj;
    private double month_3_mjqh;
    private double ydmj;
    /**
     * ydts is a double while cjts above is an int, so a value like 2.5 parses here but would throw
     * for cjts. Keep the declared types when copying values between such fields.
     */
    private double ydts;
    private double cjzj;
    private double cjjj;
    private double gymj;
    private double sbzj;
    private double sbjj;
    /**
     * The avgQH fields come in ts and mj pairs for each prefix, each with and without _yd. None is
     * derived from the others here; each holds whatever the JSON carried.
     */
    private double month_12_avgQHts_yd;
    private double month_12_avgQHmj_yd;
    private double month_12_avgQHts;
    private double month_12_avgQHmj;
    private double month_6_avgQHts_yd;
    private double month_6_avgQHmj_yd;
    private double month_6_avgQHts;
    private double month_6_avgQHmj;
    private double month_3_avgQHts_yd;
    private double month_3_avgQHmj_yd;
    private double month_3_avgQHts;
    private double month_3_avgQHmj;
    /**
     * The tsqh fields sit beside the mjqh ones: one plain and one _yd field for each of the 12, 6
     * and 3 prefixes, all stored exactly as parsed.
     */
    private double month_12_tsqh;
    private double month_12_tsqh_yd;
    private double month_6_tsqh;
    private double month_6_tsqh_yd;
    private double month_3_tsqh;
    private double month_3_tsqh_yd;
    private double gyts;
    private String wy;
    /**
     * cityId is an int here and in XmmInfosBean, while cityName is text. This class does not link
     * the two.
     */
    private int cityId;
    private String nols;
    /**
     * landInfo is a single nested object, distinct from the landInfos list below, whose element
     * type has only string fields. It stays null when its key is absent.
     */
    private LandInfoBean landInfo;
    private String cityName;
    private String bk;
    private String monitorServer;
    /**
     * pids and pid are separate string fields. Nothing here splits pids or checks that it contains
     * pid.
     */
    private String pids;
    /**
     * Gson maps this field by its own name, so the JSON key must be isComProject. Its getter is
     * named isIsComProject, which matters only to tools that map by accessor names.
     */
    private boolean isComProject;
    /**
     * Day values are stored as raw strings. No date parsing or format check happens in this class,
     * so an empty or malformed string is kept as it arrived.
     */
    private String beginDay;
    private String endDay;
    private String endDayLastMonthBegin;
    private String endDayLastMonthEnd;
    private String endDayLastWeekBegin;
    private String endDayLastWeekEnd;
    private String endDayWeekBegin;
    /**
     * Year, month, quarter and week numbers are plain ints with no range check. A month of 13 or a
     * week of 0 is stored as given, and a missing key reads as 0.
     */
    private int dataBeginMonth;
    private int dataBeginQuarter;
    private int dataBeginYear;
    private int dataEndLastMonth;
    private int dataEndLastMonthYear;
    private int dataEndMonth;
    private int dataEndQuarter;
    private int dataEndYear;
    /**
     * The OfMS, OfQS and OfWS groups each pair a start and an end value with a start and an end
     * year. This class does not check that the start comes before the end.
     */
    private int endMonthOfMS;
    private int endMonthOfMSLastMonth;
    private int endMonthOfMSLastMonthYear;
    private int endQuarterOfQS;
    private int endWeekOfWS;
    private int endYear;
    private int endYearOfMS;
    private int endYearOfQS;
    private int endYearOfWS;
    private int startMonthOfMS;
    private int startQuarterOfQS;
    private int startWeekOfWS;
    private int startYear;
    private int startYearOfMS;
    private int startYearOfQS;
    private int startYearOfWS;

    /**
     * Accessors are not placed next to their fields. Gson ignores them when parsing and writes the
     * fields directly, so accessor order and naming have no effect on the JSON mapping.
     */
    public double getMonth_6_tsqh() {
        return month_6_tsqh;
    }

    public void setMonth_6_tsqh(double month_6_tsqh) {
        this.month_6_tsqh = month_6_tsqh;
    }

    public boolean isHasSelfBk() {
        return hasSelfBk;
    }

    public void setHasSelfBk(boolean hasSelfBk) {
        this.hasSelfBk = hasSelfBk;
    }

    public int getEndYearOfMS() {
        return this.endYearOfMS;
    }

    public void setEndYearOfMS(int endYearOfMS) {
        this.endYearOfMS = endYearOfMS;
    }

    /**
     * The doubled "is" comes from the field name isComProject. Renaming the field would change the
     * JSON key it reads; renaming this method would not.
     */
    public boolean isIsComProject() {
        return this.isComProject;
    }

    /**
     * Stores the flag as passed. Gson bypasses this setter, so any logic added here would not run
     * while parsing.
     */
    public void setIsComProject(boolean isComProject) {
        this.isComProject = isComProject;
    }

    /**
     * self_totalPriceRangers and self_areaRangers hold lists under non-ASCII keys.
     * self_avgPriceRangers has no fields, so every key of its object is dropped. Any of the three
     * is null when its key is missing.
     */
    private SelfTotalPriceRangersBean self_totalPriceRangers;
    private SelfAvgPriceRangersBean self_avgPriceRangers;
    private SelfAreaRangersBean self_areaRangers;
    private String self_apr_name;
    private String self_tpr_name;
    /**
     * self_bk and dic_bk are lists of plain strings. A JSON array of numbers still parses, with
     * each number kept as its literal text.
     */
    private List<String> self_bk;
    /**
     * pid is text here but a long in GysjStatsBean. Matching a stats row to this record needs a
     * conversion, such as Long.parseLong, which throws on non-numeric text.
     */
    private String pid;
    /**
     * jd is a double among string neighbours. A quoted numeric string still parses, but any other
     * text makes parsing throw.
     */
    private double jd;
    private String dls;
    private String kfs;
    private String xscdh;
    private String zzkp;
    private String zwkp;
    /**
     * Null when its key is absent. A present object, even {}, yields a non-null instance that
     * carries no data.
     */
    private DicJzBean dic_jz;
    private String self_ar_name;
    private List<String> dic_bk;
    /**
     * Each list field is null when its key is missing and an empty list when the JSON has []. Code
     * reading these lists has to handle both cases.
     */
    private List<QysBean> qys;
    private List<DicQxBean> dic_qx;
    private List<GysjStatsBean> gysjStats;
    /**
     * dic_totalPriceRanger, dic_avgPriceRanger and dic_areaRanger hold elements with only a $ref
     * string. dic_qx, dic_categoryRanger, dic_houseTypeCluster and dic_usageCluster carry objects
     * with their own fields.
     */
    private List<DicTotalPriceRangerBean> dic_totalPriceRanger;
    private List<DicHouseTypeClusterBean> dic_houseTypeCluster;
    private List<DicAvgPriceRangerBean> dic_avgPriceRanger;
    private List<DicCategoryRangerBean> dic_categoryRanger;
    /**
     * hxStats and wyStats are arrays of arrays of strings. The type fixes no row length, so row
     * width and column meaning are not known to this class.
     */
    private List<List<String>> hxStats;
    private List<XmmInfosBean> xmmInfos;
    private List<DicUsageClusterBean> dic_usageCluster;
    private List<LandInfosBean> landInfos;
    private List<HxInfosBean> hxInfos;
    private List<DicAreaRangerBean> dic_areaRanger;
    private List<List<String>> wyStats;
    /**
     * cpqys is a single string while qys is a typed list. They are filled from different keys and
     * are not reconciled here.
     */
    private String cpqys;

    public int getCjts() {
        return this.cjts;
    }

    public void setCjts(int cjts) {
        this.cjts = cjts;
    }

    public int getEndMonthOfMSLastMonthYear() {
        return this.endMonthOfMSLastMonthYear;
    }

    public void setEndMonthOfMSLastMonthYear(int endMonthOfMSLastMonthYear) {
        this.endMonthOfMSLastMonthYear = endMonthOfMSLastMonthYear;
    }

    public int getCityId() {
        return this.cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public double getMonth_6_clmj_yd() {
        return this.month_6_clmj_yd;
    }

    public void setMonth_6_clmj_yd(double month_6_clmj_yd) {
        this.month_6_clmj_yd = month_6_clmj_yd;
    }

    /**
     * Returns the stored object itself, so changes made through it alter this bean too. The same
     * holds for every getter of an object or list field in this file.
     */
    public SelfTotalPriceRangersBean getSelf_totalPriceRangers() {
        return this.self_totalPriceRangers;
    }

    public void setSelf_totalPriceRangers(SelfTotalPriceRangersBean self_totalPriceRangers) {
        this.self_totalPriceRangers = self_totalPriceRangers;
    }

    public String getXmm() {
        return this.xmm;
    }

    public void setXmm(String xmm) {
        this.xmm = xmm;
    }

    public String getCpqys() {
        return this.cpqys;
    }

    public void setCpqys(String cpqys) {
        this.cpqys = cpqys;
    }

    public double getMonth_6_clmj() {
        return this.month_6_clmj;
    }

    public void setMonth_6_clmj(double month_6_clmj) {
        this.month_6_clmj = month_6_clmj;
    }

    public SelfAvgPriceRangersBean getSelf_avgPriceRangers() {
        return this.self_avgPriceRangers;
    }

    public void setSelf_avgPriceRangers(SelfAvgPriceRangersBean self_avgPriceRangers) {
        this.self_avgPriceRangers = self_avgPriceRangers;
    }

    public double getMonth_3_mjqh() {
        return this.month_3_mjqh;
    }

    public void setMonth_3_mjqh(double month_3_mjqh) {
        this.month_3_mjqh = month_3_mjqh;
    }

    public String getLng() {
        return this.lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getQx() {
        return this.qx;
    }

    public void setQx(String qx) {
        this.qx = qx;
    }

    public int getDataBeginMonth() {
        return this.dataBeginMonth;
    }

    public void setDataBeginMonth(int dataBeginMonth) {
        this.dataBeginMonth = dataBeginMonth;
    }

    public DicJzBean getDic_jz() {
        return this.dic_jz;
    }

    public void setDic_jz(DicJzBean dic_jz) {
        this.dic_jz = dic_jz;
    }

    public int getDataEndLastMonth() {
        return this.dataEndLastMonth;
    }

    public void setDataEndLastMonth(int dataEndLastMonth) {
        this.dataEndLastMonth = dataEndLastMonth;
    }

    public int getDataBeginQuarter() {
        return this.dataBeginQuarter;
    }

    public void setDataBeginQuarter(int dataBeginQuarter) {
        this.dataBeginQuarter = dataBeginQuarter;
    }

    public int getDataEndQuarter() {
        return this.dataEndQuarter;
    }

    public void setDataEndQuarter(int dataEndQuarter) {
        this.dataEndQuarter = dataEndQuarter;
    }

    public double getJd() {
        return this.jd;
    }

    public void setJd(double jd) {
        this.jd = jd;
    }

    public String getNols() {
        return this.nols;
    }

    public void setNols(String nols) {
        this.nols = nols;
    }

    public int getDataEndLastMonthYear() {
        return this.dataEndLastMonthYear;
    }

    public void setDataEndLastMonthYear(int dataEndLastMonthYear) {
        this.dataEndLastMonthYear = dataEndLastMonthYear;
    }

    public double getMonth_6_avgQHts_yd() {
        return this.month_6_avgQHts_yd;
    }

    public void setMonth_6_avgQHts_yd(double month_6_avgQHts_yd) {
        this.month_6_avgQHts_yd = month_6_avgQHts_yd;
    }

    public double getGymj() {
        return this.gymj;
    }

    public void setGymj(double gymj) {
        this.gymj = gymj;
    }

    public int getEndWeekOfWS() {
        return this.endWeekOfWS;
    }

    public void setEndWeekOfWS(int endWeekOfWS) {
        this.endWeekOfWS = endWeekOfWS;
    }

    public int getEndQuarterOfQS() {
        return this.endQuarterOfQS;
    }

    public void setEndQuarterOfQS(int endQuarterOfQS) {
        this.endQuarterOfQS = endQuarterOfQS;
    }

    public int getDataEndYear() {
        return this.dataEndYear;
    }

    public void setDataEndYear(int dataEndYear) {
        this.dataEndYear = dataEndYear;
    }

    public String getBk() {
        return this.bk;
    }

    public void setBk(String bk) {
        this.bk = bk;
    }

    public double getMonth_3_clmj() {
        return this.month_3_clmj;
    }

    public void setMonth_3_clmj(double month_3_clmj) {
        this.month_3_clmj = month_3_clmj;
    }

    public String getJt() {
        return this.jt;
    }

    public void setJt(String jt) {
        this.jt = jt;
    }

    public double getMonth_6_avgQHmj() {
        return this.month_6_avgQHmj;
    }

    public void setMonth_6_avgQHmj(double month_6_avgQHmj) {
        this.month_6_avgQHmj = month_6_avgQHmj;
    }

    public int getStartQuarterOfQS() {
        return this.startQuarterOfQS;
    }

    public void setStartQuarterOfQS(int startQuarterOfQS) {
        this.startQuarterOfQS = startQuarterOfQS;
    }

    public double getMonth_12_clmj_yd() {
        return this.month_12_clmj_yd;
    }

    public void setMonth_12_clmj_yd(double month_12_clmj_yd) {
        this.month_12_clmj_yd = month_12_clmj_yd;
    }

    public String getEndDayLastMonthBegin() {
        return this.endDayLastMonthBegin;
    }

    public void setEndDayLastMonthBegin(String endDayLastMonthBegin) {
        this.endDayLastMonthBegin = endDayLastMonthBegin;
    }

    public int getStartYearOfQS() {
        return this.startYearOfQS;
    }

    public void setStartYearOfQS(int startYearOfQS) {
        this.startYearOfQS = startYearOfQS;
    }

    public String getEndDayLastMonthEnd() {
        return this.endDayLastMonthEnd;
    }

    public void setEndDayLastMonthEnd(String endDayLastMonthEnd) {
        this.endDayLastMonthEnd = endDayLastMonthEnd;
    }

    public double getMonth_6_avgQHts() {
        return this.month_6_avgQHts;
    }

    public void setMonth_6_avgQHts(double month_6_avgQHts) {
        this.month_6_avgQHts = month_6_avgQHts;
    }

    public double getMonth_12_avgQHmj_yd() {
        return this.month_12_avgQHmj_yd;
    }

    public void setMonth_12_avgQHmj_yd(double month_12_avgQHmj_yd) {
        this.month_12_avgQHmj_yd = month_12_avgQHmj_yd;
    }

    public String getEndDay() {
        return this.endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public String getEndDayLastWeekBegin() {
        return this.endDayLastWeekBegin;
    }

    public void setEndDayLastWeekBegin(String endDayLastWeekBegin) {
        this.endDayLastWeekBegin = endDayLastWeekBegin;
    }

    public double getMonth_3_clmj_yd() {
        return this.month_3_clmj_yd;
    }

    public void setMonth_3_clmj_yd(double month_3_clmj_yd) {
        this.month_3_clmj_yd = month_3_clmj_yd;
    }

    public String getTgm() {
        return this.tgm;
    }

    public void setTgm(String tgm) {
        this.tgm = tgm;
    }

    public String getZwkp() {
        return this.zwkp;
    }

    public void setZwkp(String zwkp) {
        this.zwkp = zwkp;
    }

    public double getMonth_12_avgQHts_yd() {
        return this.month_12_avgQHts_yd;
    }

    public void setMonth_12_avgQHts_yd(double month_12_avgQHts_yd) {
        this.month_12_avgQHts_yd = month_12_avgQHts_yd;
    }

    public int getEndYearOfWS() {
        return this.endYearOfWS;
    }

    public void setEndYearOfWS(int endYearOfWS) {
        this.endYearOfWS = endYearOfWS;
    }

    public double getCjmj() {
        return this.cjmj;
    }

    public void setCjmj(double cjmj) {
        this.cjmj = cjmj;
    }

    public double getMonth_6_mjqh_yd() {
        return this.month_6_mjqh_yd;
    }

    public void setMonth_6_mjqh_yd(double month_6_mjqh_yd) {
        this.month_6_mjqh_yd = month_6_mjqh_yd;
    }

    public String getKfs() {
        return this.kfs;
    }

    public void setKfs(String kfs) {
        this.kfs = kfs;
    }

    public String getPids() {
        return this.pids;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }

    public int getStartMonthOfMS() {
        return this.startMonthOfMS;
    }

    public void setStartMonthOfMS(int startMonthOfMS) {
        this.startMonthOfMS = startMonthOfMS;
    }

    public SelfAreaRangersBean getSelf_areaRangers() {
        return this.self_areaRangers;
    }

    public void setSelf_areaRangers(SelfAreaRangersBean self_areaRangers) {
        this.self_areaRangers = self_areaRangers;
    }

    public int getEndYearOfQS() {
        return this.endYearOfQS;
    }

    public void setEndYearOfQS(int endYearOfQS) {
        this.endYearOfQS = endYearOfQS;
    }

    public double getMonth_6_tsqh_yd() {
        return this.month_6_tsqh_yd;
    }

    public void setMonth_6_tsqh_yd(double month_6_tsqh_yd) {
        this.month_6_tsqh_yd = month_6_tsqh_yd;
    }

    public String getSelf_tpr_name() {
        return this.self_tpr_name;
    }

    public void setSelf_tpr_name(String self_tpr_name) {
        this.self_tpr_name = self_tpr_name;
    }

    public int getDataBeginYear() {
        return this.dataBeginYear;
    }

    public void setDataBeginYear(int dataBeginYear) {
        this.dataBeginYear = dataBeginYear;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public double getSbzj() {
        return this.sbzj;
    }

    public void setSbzj(double sbzj) {
        this.sbzj = sbzj;
    }

    public int getEndYear() {
        return this.endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public String getEndDayLastWeekEnd() {
        return this.endDayLastWeekEnd;
    }

    public void setEndDayLastWeekEnd(String endDayLastWeekEnd) {
        this.endDayLastWeekEnd = endDayLastWeekEnd;
    }

    public int getEndMonthOfMSLastMonth() {
        return this.endMonthOfMSLastMonth;
    }

    public void setEndMonthOfMSLastMonth(int endMonthOfMSLastMonth) {
        this.endMonthOfMSLastMonth = endMonthOfMSLastMonth;
    }

    public double getMonth_12_mjqh() {
        return this.month_12_mjqh;
    }

    public void setMonth_12_mjqh(double month_12_mjqh) {
        this.month_12_mjqh = month_12_mjqh;
    }

    public int getStartYearOfWS() {
        return this.startYearOfWS;
    }

    public void setStartYearOfWS(int startYearOfWS) {
        this.startYearOfWS = startYearOfWS;
    }

    public String getXscdh() {
        return this.xscdh;
    }

    public void setXscdh(String xscdh) {
        this.xscdh = xscdh;
    }

    public String getZzkp() {
        return this.zzkp;
    }

    public void setZzkp(String zzkp) {
        this.zzkp = zzkp;
    }

    public double getMonth_3_avgQHmj() {
        return this.month_3_avgQHmj;
    }

    public void setMonth_3_avgQHmj(double month_3_avgQHmj) {
        this.month_3_avgQHmj = month_3_avgQHmj;
    }

    public String getLat() {
        return this.lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public double getMonth_12_avgQHmj() {
        return this.month_12_avgQHmj;
    }

    public void setMonth_12_avgQHmj(double month_12_avgQHmj) {
        this.month_12_avgQHmj = month_12_avgQHmj;
    }

    public String getSelf_apr_name() {
        return this.self_apr_name;
    }

    public void setSelf_apr_name(String self_apr_name) {
        this.self_apr_name = self_apr_name;
    }

    public double getMonth_3_mjqh_yd() {
        return this.month_3_mjqh_yd;
    }

    public void setMonth_3_mjqh_yd(double month_3_mjqh_yd) {
        this.month_3_mjqh_yd = month_3_mjqh_yd;
    }

    public String getEndDayWeekBegin() {
        return this.endDayWeekBegin;
    }

    public void setEndDayWeekBegin(String endDayWeekBegin) {
        this.endDayWeekBegin = endDayWeekBegin;
    }

    public double getMonth_6_mjqh() {
        return this.month_6_mjqh;
    }

    public void setMonth_6_mjqh(double month_6_mjqh) {
        this.month_6_mjqh = month_6_mjqh;
    }

    public int getStartYear() {
        return this.startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public LandInfoBean getLandInfo() {
        return this.landInfo;
    }

    public void setLandInfo(LandInfoBean landInfo) {
        this.landInfo = landInfo;
    }

    public double getMonth_3_avgQHmj_yd() {
        return this.month_3_avgQHmj_yd;
    }

    public void setMonth_3_avgQHmj_yd(double month_3_avgQHmj_yd) {
        this.month_3_avgQHmj_yd = month_3_avgQHmj_yd;
    }

    public double getMonth_3_avgQHts() {
        return this.month_3_avgQHts;
    }

    public void setMonth_3_avgQHts(double month_3_avgQHts) {
        this.month_3_avgQHts = month_3_avgQHts;
    }

    public double getMonth_3_tsqh_yd() {
        return this.month_3_tsqh_yd;
    }

    public void setMonth_3_tsqh_yd(double month_3_tsqh_yd) {
        this.month_3_tsqh_yd = month_3_tsqh_yd;
    }

    public double getGyts() {
        return this.gyts;
    }

    public void setGyts(double gyts) {
        this.gyts = gyts;
    }

    public double getMonth_3_tsqh() {
        return this.month_3_tsqh;
    }

    public void setMonth_3_tsqh(double month_3_tsqh) {
        this.month_3_tsqh = month_3_tsqh;
    }

    /**
     * Returns false both when the JSON said false and when the key was missing.
     */
    public boolean isHasYD() {
        return this.hasYD;
    }

    public void setHasYD(boolean hasYD) {
        this.hasYD = hasYD;
    }

    public int getEndMonthOfMS() {
        return this.endMonthOfMS;
    }

    public void setEndMonthOfMS(int endMonthOfMS) {
        this.endMonthOfMS = endMonthOfMS;
    }

    public double getCjjj() {
        return this.cjjj;
    }

    public void setCjjj(double cjjj) {
        this.cjjj = cjjj;
    }

    public double getYdmj() {
        return this.ydmj;
    }

    public void setYdmj(double ydmj) {
        this.ydmj = ydmj;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getStartYearOfMS() {
        return this.startYearOfMS;
    }

    public void setStartYearOfMS(int startYearOfMS) {
        this.startYearOfMS = startYearOfMS;
    }

    public int getDataEndMonth() {
        return this.dataEndMonth;
    }

    public void setDataEndMonth(int dataEndMonth) {
        this.dataEndMonth = dataEndMonth;
    }

    public double getMonth_6_avgQHmj_yd() {
        return this.month_6_avgQHmj_yd;
    }

    public void setMonth_6_avgQHmj_yd(double month_6_avgQHmj_yd) {
        this.month_6_avgQHmj_yd = month_6_avgQHmj_yd;
    }

    public String getWy() {
        return this.wy;
    }

    public void setWy(String wy) {
        this.wy = wy;
    }

    public String getWz() {
        return this.wz;
    }

    public void setWz(String wz) {
        this.wz = wz;
    }

    public double getMonth_12_clmj() {
        return this.month_12_clmj;
    }

    public void setMonth_12_clmj(double month_12_clmj) {
        this.month_12_clmj = month_12_clmj;
    }

    public String getDls() {
        return this.dls;
    }

    public void setDls(String dls) {
        this.dls = dls;
    }

    public String getSelf_ar_name() {
        return this.self_ar_name;
    }

    public void setSelf_ar_name(String self_ar_name) {
        this.self_ar_name = self_ar_name;
    }

    public double getMonth_12_avgQHts() {
        return this.month_12_avgQHts;
    }

    public void setMonth_12_avgQHts(double month_12_avgQHts) {
        this.month_12_avgQHts = month_12_avgQHts;
    }

    public double getYdts() {
        return this.ydts;
    }

    public void setYdts(double ydts) {
        this.ydts = ydts;
    }

    public double getMonth_3_avgQHts_yd() {
        return this.month_3_avgQHts_yd;
    }

    public void setMonth_3_avgQHts_yd(double month_3_avgQHts_yd) {
        this.month_3_avgQHts_yd = month_3_avgQHts_yd;
    }

    public String getBeginDay() {
        return this.beginDay;
    }

    public void setBeginDay(String beginDay) {
        this.beginDay = beginDay;
    }

    public double getMonth_12_mjqh_yd() {
        return this.month_12_mjqh_yd;
    }

    public void setMonth_12_mjqh_yd(double month_12_mjqh_yd) {
        this.month_12_mjqh_yd = month_12_mjqh_yd;
    }

    public double getCjzj() {
        return this.cjzj;
    }

    public void setCjzj(double cjzj) {
        this.cjzj = cjzj;
    }

    public double getSbjj() {
        return this.sbjj;
    }

    public void setSbjj(double sbjj) {
        this.sbjj = sbjj;
    }

    public double getMonth_12_tsqh() {
        return this.month_12_tsqh;
    }

    public void setMonth_12_tsqh(double month_12_tsqh) {
        this.month_12_tsqh = month_12_tsqh;
    }

    public String getMonitorServer() {
        return this.monitorServer;
    }

    public void setMonitorServer(String monitorServer) {
        this.monitorServer = monitorServer;
    }

    public double getMonth_12_tsqh_yd() {
        return this.month_12_tsqh_yd;
    }

    public void setMonth_12_tsqh_yd(double month_12_tsqh_yd) {
        this.month_12_tsqh_yd = month_12_tsqh_yd;
    }

    public int getStartWeekOfWS() {
        return this.startWeekOfWS;
    }

    public void setStartWeekOfWS(int startWeekOfWS) {
        this.startWeekOfWS = startWeekOfWS;
    }

    /**
     * The returned list is the bean's own list, not a copy. Adding or removing elements through it
     * changes what later readers of this bean see.
     */
    public List<DicQxBean> getDic_qx() {
        return this.dic_qx;
    }

    public void setDic_qx(List<DicQxBean> dic_qx) {
        this.dic_qx = dic_qx;
    }

    public List<DicAvgPriceRangerBean> getDic_avgPriceRanger() {
        return this.dic_avgPriceRanger;
    }

    public void setDic_avgPriceRanger(List<DicAvgPriceRangerBean> dic_avgPriceRanger) {
        this.dic_avgPriceRanger = dic_avgPriceRanger;
    }

    public List<String> getDic_bk() {
        return this.dic_bk;
    }

    public void setDic_bk(List<String> dic_bk) {
        this.dic_bk = dic_bk;
    }

    public List<DicCategoryRangerBean> getDic_categoryRanger() {
        return this.dic_categoryRanger;
    }

    public void setDic_categoryRanger(List<DicCategoryRangerBean> dic_categoryRanger) {
        this.dic_categoryRanger = dic_categoryRanger;
    }

    public List<DicHouseTypeClusterBean> getDic_houseTypeCluster() {
        return this.dic_houseTypeCluster;
    }

    public void setDic_houseTypeCluster(List<DicHouseTypeClusterBean> dic_houseTypeCluster) {
        this.dic_houseTypeCluster = dic_houseTypeCluster;
    }

    public List<DicTotalPriceRangerBean> getDic_totalPriceRanger() {
        return this.dic_totalPriceRanger;
    }

    public void setDic_totalPriceRanger(List<DicTotalPriceRangerBean> dic_totalPriceRanger) {
        this.dic_totalPriceRanger = dic_totalPriceRanger;
    }

    public List<QysBean> getQys() {
        return this.qys;
    }

    public void setQys(List<QysBean> qys) {
        this.qys = qys;
    }

    public List<GysjStatsBean> getGysjStats() {
        return this.gysjStats;
    }

    public void setGysjStats(List<GysjStatsBean> gysjStats) {
        this.gysjStats = gysjStats;
    }

    public List<List<String>> getHxStats() {
        return this.hxStats;
    }

    /**
     * Stores the given list reference as is, including null. Later changes to the caller's list
     * show through this bean.
     */
    public void setHxStats(List<List<String>> hxStats) {
        this.hxStats = hxStats;
    }

    public List<XmmInfosBean> getXmmInfos() {
        return this.xmmInfos;
    }

    public void setXmmInfos(List<XmmInfosBean> xmmInfos) {
        this.xmmInfos = xmmInfos;
    }

    public List<DicUsageClusterBean> getDic_usageCluster() {
        return this.dic_usageCluster;
    }

    public void setDic_usageCluster(List<DicUsageClusterBean> dic_usageCluster) {
        this.dic_usageCluster = dic_usageCluster;
    }


    public List<List<String>> getWyStats() {
        return this.wyStats;
    }

    /**
     * Like the other list setters, this keeps the caller's reference, so two beans given the same
     * list share its rows.
     */
    public void setWyStats(List<List<String>> wyStats) {
        this.wyStats = wyStats;
    }


    public List<LandInfosBean> getLandInfos() {
        return this.landInfos;
    }

    public void setLandInfos(List<LandInfosBean> landInfos) {
        this.landInfos = landInfos;
    }


    public List<HxInfosBean> getHxInfos() {
        return this.hxInfos;
    }

    public void setHxInfos(List<HxInfosBean> hxInfos) {
        this.hxInfos = hxInfos;
    }


    public List<DicAreaRangerBean> getDic_areaRanger() {
        return this.dic_areaRanger;
    }

    public void setDic_areaRanger(List<DicAreaRangerBean> dic_areaRanger) {
        this.dic_areaRanger = dic_areaRanger;
    }

    public List<String> getSelf_bk() {
        return this.self_bk;
    }

    public void setSelf_bk(List<String> self_bk) {
        // Replaces the whole list reference; there is no merge with an earlier list.
        this.self_bk = self_bk;
    }

    /**
     * Holds two lists under non-ASCII field names that double as JSON keys. Their element types,
     * CustomRangerBean1 and CustomRangerBean2, have identical fields but are separate classes, so
     * one cannot be passed where the other is expected.
     */
    public static class SelfTotalPriceRangersBean implements Serializable {
        // Field names are the JSON keys Gson maps by name
        private List<SelfTotalPriceRangersBean.CustomRangerBean1> 自定义1;
        private List<SelfTotalPriceRangersBean.CustomRangerBean2> 自定义2;

        /**
         * An explicit no-argument constructor lets Gson create the object through it. With no
         * field initializers, both lists start null until their keys are read.
         */
        public SelfTotalPriceRangersBean() {
        }

        /**
         * Accessor names carry the non-ASCII field name after get and set, which Java allows. Gson
         * does not use them, so only the field names decide the keys.
         */
        public List<SelfTotalPriceRangersBean.CustomRangerBean2> get自定义2() {
            return this.自定义2;
        }

        public void set自定义2(List<SelfTotalPriceRangersBean.CustomRangerBean2> 自定义2) {
            this.自定义2 = 自定义2;
        }

        public List<SelfTotalPriceRangersBean.CustomRangerBean1> get自定义1() {
            return this.自定义1;
        }

        public void set自定义1(List<SelfTotalPriceRangersBean.CustomRangerBean1> 自定义1) {
            this.自定义1 = 自定义1;
        }

        /**
         * One range entry: int bounds, a display name, a show flag and a sortNo. Nothing here
         * sorts by sortNo, filters on show, or checks that minNum is not above maxNum.
         */
        public static class CustomRangerBean1 implements Serializable {
            /**
             * The bounds are ints, so a JSON bound like 1.5 makes parsing throw. A missing bound
             * reads as 0, the same as an explicit 0.
             */
            private int maxNum;
            private int minNum;
            /**
             * name is null when absent; a JSON number here is kept as its digits.
             */
            private String name;
            private boolean show;
            /**
             * sortNo is only stored. Two entries may share a value, and nothing orders the list by
             * it.
             */
            private int sortNo;

            public CustomRangerBean1() {
            }

            public int getMaxNum() {
                return this.maxNum;
            }

            public void setMaxNum(int maxNum) {
                this.maxNum = maxNum;
            }

            public int getMinNum() {
                return this.minNum;
            }

            public void setMinNum(int minNum) {
                this.minNum = minNum;
            }

            public String getName() {
                return this.name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isShow() {
                return this.show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public int getSortNo() {
                return this.sortNo;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }
        }

        /**
         * Same fields as CustomRangerBean1 but with no explicit constructor. Java's implicit
         * no-argument constructor serves Gson the same way.
         */
        public static class CustomRangerBean2 implements Serializable {
            private int maxNum;
            private int minNum;
            private String name;
            private boolean show;
            private int sortNo;

            public int getMaxNum() {
                return maxNum;
            }

            public void setMaxNum(int maxNum) {
                this.maxNum = maxNum;
            }

            public int getMinNum() {
                return minNum;
            }

            public void setMinNum(int minNum) {
                this.minNum = minNum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public int getSortNo() {
                return sortNo;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }
        }
    }

    /**
     * Declares no fields of its own, so Gson keeps none of the keys of its JSON object. An
     * instance only records that the object was present.
     */
    public static class SelfAvgPriceRangersBean implements Serializable {
        public SelfAvgPriceRangersBean() {
        }

        /**
         * Static nested, so it can be created without an enclosing instance. It carries the same
         * five range fields as the other entry classes.
         */
        public static class CustomAvgPriceRangerBean {
            private int maxNum;
            private int minNum;
            private String name;
            private boolean show;
            private int sortNo;

            public int getMaxNum() {
                return maxNum;
            }

            public void setMaxNum(int maxNum) {
                this.maxNum = maxNum;
            }

            public int getMinNum() {
                return minNum;
            }

            public void setMinNum(int minNum) {
                this.minNum = minNum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public int getSortNo() {
                return sortNo;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }
        }

        /**
         * Declares no members, so an instance carries no data.
         */
        public static class CoarseAvgPriceRangerBean {
        }
    }

    /**
     * Holds two lists under non-ASCII keys, each with its own element class. Both classes share
     * the five range fields but have no common supertype beyond Object and Serializable.
     */
    public static class SelfAreaRangersBean implements Serializable {
        // Field names are the JSON keys Gson maps by name
        private List<CommercialRangerBean> 商业专用;
        private List<VillaRangerBean> 别墅专用;

        public SelfAreaRangersBean() {
        }

        /**
         * The getter returns the stored list itself; it is null when the key was missing.
         */
        public List<SelfAreaRangersBean.CommercialRangerBean> get商业专用() {
            return this.商业专用;
        }

        public void set商业专用(List<SelfAreaRangersBean.CommercialRangerBean> 商业专用) {
            this.商业专用 = 商业专用;
        }

        public List<SelfAreaRangersBean.VillaRangerBean> get别墅专用() {
            return this.别墅专用;
        }

        public void set别墅专用(List<SelfAreaRangersBean.VillaRangerBean> 别墅专用) {
            this.别墅专用 = 别墅专用;
        }

        /**
         * Element type of the 别墅专用 list. The explicit constructor leaves all fields at 0, false or
         * null until Gson sets them.
         */
        public static class VillaRangerBean implements Serializable {
            private int maxNum;
            private int minNum;
            private String name;
            private boolean show;
            private int sortNo;

            public VillaRangerBean() {
            }

            public int getMaxNum() {
                return this.maxNum;
            }

            public void setMaxNum(int maxNum) {
                this.maxNum = maxNum;
            }

            public int getMinNum() {
                return this.minNum;
            }

            public void setMinNum(int minNum) {
                this.minNum = minNum;
            }

            public String getName() {
                return this.name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isShow() {
                return this.show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public int getSortNo() {
                return this.sortNo;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }
        }

        /**
         * Element type of the 商业专用 list. It is built like VillaRangerBean, so converting one to
         * the other means copying all five fields.
         */
        public static class CommercialRangerBean implements Serializable {
            private int maxNum;
            private int minNum;
            private String name;
            private boolean show;
            private int sortNo;

            public CommercialRangerBean() {
            }

            public int getMaxNum() {
                return this.maxNum;
            }

            public void setMaxNum(int maxNum) {
                this.maxNum = maxNum;
            }

            public int getMinNum() {
                return this.minNum;
            }

            public void setMinNum(int minNum) {
                this.minNum = minNum;
            }

            public String getName() {
                return this.name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isShow() {
                return this.show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public int getSortNo() {
                return this.sortNo;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }
        }
    }

    /**
     * Declares no fields, so Gson discards whatever dic_jz contains, and this type carries nothing
     * beyond being non-null.
     */
    public static class DicJzBean implements Serializable {
        public DicJzBean() {
        }
    }

    /**
     * Shape of the single landInfo object: four doubles and one string. It keeps tdid_tdbh as one
     * text value, while LandInfosBean holds id and tdbh as separate strings.
     */
    public static class LandInfoBean implements Serializable {
        private double crmj;
        private double jrzjm;
        private double jrzjm2;
        private double rjlsx;
        private String tdid_tdbh;

        public double getCrmj() {
            return this.crmj;
        }

        public void setCrmj(double crmj) {
            this.crmj = crmj;
        }

        public double getJrzjm() {
            return this.jrzjm;
        }

        public void setJrzjm(double jrzjm) {
            this.jrzjm = jrzjm;
        }

        public double getJrzjm2() {
            return this.jrzjm2;
        }

        public void setJrzjm2(double jrzjm2) {
            this.jrzjm2 = jrzjm2;
        }

        public double getRjlsx() {
            return this.rjlsx;
        }

        public void setRjlsx(double rjlsx) {
            this.rjlsx = rjlsx;
        }

        public String getTdid_tdbh() {
            return this.tdid_tdbh;
        }

        public void setTdid_tdbh(String tdid_tdbh) {
            this.tdid_tdbh = tdid_tdbh;
        }
    }

    /**
     * Element of dic_qx: an int id, an int issxq and two strings. Because issxq is an int, a JSON
     * true or false there makes parsing throw.
     */
    public static class DicQxBean implements Serializable {
        private int id;
        private int issxq;
        private String name;
        private String zbj;

        public DicQxBean() {
        }

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIssxq() {
            return this.issxq;
        }

        public void setIssxq(int issxq) {
            this.issxq = issxq;
        }

        public String getZbj() {
            return this.zbj;
        }

        public void setZbj(String zbj) {
            this.zbj = zbj;
        }
    }

    /**
     * Keeps only the string under the JSON key $ref. Gson ignores any other keys of the element,
     * so its other content is not available from this bean.
     */
    public static class DicAvgPriceRangerBean implements Serializable {
        private String $ref;

        public String get$ref() {
            return this.$ref;
        }

        public void set$ref(String $ref) {
            this.$ref = $ref;
        }
    }

    /**
     * Same five range fields as the self_ range classes, used as the element of
     * dic_categoryRanger.
     */
    public static class DicCategoryRangerBean implements Serializable {
        private int maxNum;
        private int minNum;
        private String name;
        private boolean show;
        private int sortNo;

        public DicCategoryRangerBean() {
        }

        public int getMaxNum() {
            return this.maxNum;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public int getMinNum() {
            return this.minNum;
        }

        public void setMinNum(int minNum) {
            this.minNum = minNum;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isShow() {
            return this.show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public int getSortNo() {
            return this.sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }
    }

    /**
     * Element of dic_houseTypeCluster. It shares id, name, sortNo, filterSqlExpr, groupColumnName,
     * originalTypes and the default flag with DicUsageClusterBean, which adds macType and
     * quickStat.
     */
    public static class DicHouseTypeClusterBean implements Serializable {
        /**
         * default is a Java keyword and cannot name a field, so the annotation maps the JSON key
         * default onto defaultX. Without it, the default key would be skipped and defaultX would
         * stay false.
         */
        @SerializedName("default")
        private boolean defaultX;
        /**
         * Held as an opaque string; this class neither parses nor checks it.
         */
        private String filterSqlExpr;
        private String groupColumnName;
        private int id;
        private String name;
        /**
         * A list of strings that is null if absent. Nothing checks it for duplicates or for
         * overlap with other clusters.
         */
        private List<String> originalTypes;
        private int sortNo;

        public DicHouseTypeClusterBean() {
        }

        public boolean isDefaultX() {
            return this.defaultX;
        }

        public void setDefaultX(boolean defaultX) {
            this.defaultX = defaultX;
        }

        public String getFilterSqlExpr() {
            return this.filterSqlExpr;
        }

        public void setFilterSqlExpr(String filterSqlExpr) {
            this.filterSqlExpr = filterSqlExpr;
        }

        public String getGroupColumnName() {
            return this.groupColumnName;
        }

        public void setGroupColumnName(String groupColumnName) {
            this.groupColumnName = groupColumnName;
        }

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSortNo() {
            return this.sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public List<String> getOriginalTypes() {
            return this.originalTypes;
        }

        public void setOriginalTypes(List<String> originalTypes) {
            this.originalTypes = originalTypes;
        }
    }

    /**
     * Same single-$ref shape as DicAvgPriceRangerBean and DicAreaRangerBean, kept as three
     * separate classes.
     */
    public static class DicTotalPriceRangerBean implements Serializable {
        private String $ref;

        public String get$ref() {
            return this.$ref;
        }

        /**
         * The parameter is named ref while the field is $ref. Gson bypasses this setter and writes
         * the field directly.
         */
        public void set$ref(String ref) {
            this.$ref = ref;
        }
    }

    /**
     * Pairs a text qy with a double bl. There is no range check on bl and no check across the
     * entries of the qys list.
     */
    public static class QysBean implements Serializable {
        private double bl;
        private String qy;

        public QysBean() {
        }

        public String getQy() {
            return this.qy;
        }

        public void setQy(String qy) {
            this.qy = qy;
        }

        public double getBl() {
            return this.bl;
        }

        public void setBl(double bl) {
            this.bl = bl;
        }
    }

    /**
     * One stats row with two text keys, s_wy and s_hx, and a mix of doubles, longs and an int.
     * Every value is taken from the JSON as given; none is recomputed from the others here.
     */
    public static class GysjStatsBean implements Serializable {
        /**
         * y1 and the four fields ending in sj are longs, so values above 2147483647 parse where an
         * int field would throw. A fractional number still makes parsing throw.
         */
        private long y1;
        private String s_wy;
        private String s_hx;
        private double zxmj;
        private double zdmj;
        private double gyts;
        private double gymj;
        private double xxjj;
        private double xxze;
        private long zzgysj;
        private long zwgysj;
        private long zzcjsj;
        private long zwcjsj;
        /**
         * pid is a long here while the outer pid is a String. Comparing them needs Long.parseLong
         * or String.valueOf.
         */
        private long pid;
        private double cjmj;
        private double cjjj;
        private double cjze;
        /**
         * cjts is an int while its neighbours are doubles, so a fractional cjts in the JSON makes
         * parsing throw.
         */
        private int cjts;
        private double cjtjj;
        private double cjtjmj;
        private double gytjj;
        private double gytjmj;

        public GysjStatsBean() {
        }

        public long getY1() {
            return this.y1;
        }

        public void setY1(long y1) {
            this.y1 = y1;
        }

        public String getS_wy() {
            return this.s_wy;
        }

        public void setS_wy(String s_wy) {
            this.s_wy = s_wy;
        }

        public String getS_hx() {
            return this.s_hx;
        }

        public void setS_hx(String s_hx) {
            this.s_hx = s_hx;
        }

        public double getZxmj() {
            return this.zxmj;
        }

        public void setZxmj(double zxmj) {
            this.zxmj = zxmj;
        }

        public double getZdmj() {
            return this.zdmj;
        }

        public void setZdmj(double zdmj) {
            this.zdmj = zdmj;
        }

        public double getGyts() {
            return this.gyts;
        }

        public void setGyts(double gyts) {
            this.gyts = gyts;
        }

        public double getGymj() {
            return this.gymj;
        }

        public void setGymj(double gymj) {
            this.gymj = gymj;
        }

        public double getXxjj() {
            return this.xxjj;
        }

        public void setXxjj(double xxjj) {
            this.xxjj = xxjj;
        }

        public double getXxze() {
            return this.xxze;
        }

        public void setXxze(double xxze) {
            this.xxze = xxze;
        }

        public long getZzgysj() {
            return this.zzgysj;
        }

        public void setZzgysj(long zzgysj) {
            this.zzgysj = zzgysj;
        }

        public long getZwgysj() {
            return this.zwgysj;
        }

        public void setZwgysj(long zwgysj) {
            this.zwgysj = zwgysj;
        }

        public long getZzcjsj() {
            return this.zzcjsj;
        }

        public void setZzcjsj(long zzcjsj) {
            this.zzcjsj = zzcjsj;
        }

        public long getZwcjsj() {
            return this.zwcjsj;
        }

        public void setZwcjsj(long zwcjsj) {
            this.zwcjsj = zwcjsj;
        }

        public long getPid() {
            return this.pid;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public double getCjmj() {
            return this.cjmj;
        }

        public void setCjmj(double cjmj) {
            this.cjmj = cjmj;
        }

        public double getCjjj() {
            return this.cjjj;
        }

        public void setCjjj(double cjjj) {
            this.cjjj = cjjj;
        }

        public double getCjze() {
            return this.cjze;
        }

        public void setCjze(double cjze) {
            this.cjze = cjze;
        }

        public int getCjts() {
            return this.cjts;
        }

        public void setCjts(int cjts) {
            this.cjts = cjts;
        }

        public double getCjtjj() {
            return this.cjtjj;
        }

        public void setCjtjj(double cjtjj) {
            this.cjtjj = cjtjj;
        }

        public double getCjtjmj() {
            return this.cjtjmj;
        }

        public void setCjtjmj(double cjtjmj) {
            this.cjtjmj = cjtjmj;
        }

        public double getGytjj() {
            return this.gytjj;
        }

        public void setGytjj(double gytjj) {
            this.gytjj = gytjj;
        }

        public double getGytjmj() {
            return this.gytjmj;
        }

        public void setGytjmj(double gytjmj) {
            this.gytjmj = gytjmj;
        }
    }

    /**
     * All five fields are strings, so ts is text here although other classes hold names ending in
     * ts as numbers. A JSON number is kept as its literal digits.
     */
    public static class HxInfosBean implements Serializable {
        private String hm;
        private String ts;
        private String wy;
        private String hxtzp;
        private String zxzk;

        public HxInfosBean() {
        }

        public String getHm() {
            return this.hm;
        }

        public void setHm(String hm) {
            this.hm = hm;
        }

        public String getTs() {
            return this.ts;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        public String getWy() {
            return this.wy;
        }

        public void setWy(String wy) {
            this.wy = wy;
        }

        public String getHxtzp() {
            return this.hxtzp;
        }

        public void setHxtzp(String hxtzp) {
            this.hxtzp = hxtzp;
        }

        public String getZxzk() {
            return this.zxzk;
        }

        public void setZxzk(String zxzk) {
            this.zxzk = zxzk;
        }
    }

    /**
     * Single-$ref element of dic_areaRanger. Its setter fills the field from a parameter named
     * ref.
     */
    public static class DicAreaRangerBean implements Serializable {
        private String $ref;

        public String get$ref() {
            return this.$ref;
        }

        public void set$ref(String ref) {
            this.$ref = ref;
        }
    }

    /**
     * Element of dic_usageCluster: the cluster fields shared with DicHouseTypeClusterBean plus
     * macType and quickStat, all filled directly from the JSON.
     */
    public static class DicUsageClusterBean implements Serializable {
        /**
         * Maps the JSON key default, which cannot be a Java field name, onto defaultX.
         */
        @SerializedName("default")
        private boolean defaultX;
        private String filterSqlExpr;
        private String groupColumnName;
        private int id;
        private String macType;
        private String name;
        /**
         * quickStat is a boolean, so a JSON string here is read with Boolean.parseBoolean. Only
         * the text true, in any letter case, sets it.
         */
        private boolean quickStat;
        private int sortNo;
        private List<String> originalTypes;

        /**
         * These accessors come before the constructor. Where methods sit in a class has no effect
         * on parsing or on Java serialization.
         */
        public List<String> getOriginalTypes() {
            return this.originalTypes;
        }

        public void setOriginalTypes(List<String> originalTypes) {
            this.originalTypes = originalTypes;
        }

        public DicUsageClusterBean() {
        }

        public boolean isDefaultX() {
            return this.defaultX;
        }

        public void setDefaultX(boolean defaultX) {
            this.defaultX = defaultX;
        }

        public String getFilterSqlExpr() {
            return this.filterSqlExpr;
        }

        public void setFilterSqlExpr(String filterSqlExpr) {
            this.filterSqlExpr = filterSqlExpr;
        }

        public String getGroupColumnName() {
            return this.groupColumnName;
        }

        public void setGroupColumnName(String groupColumnName) {
            this.groupColumnName = groupColumnName;
        }

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMacType() {
            return this.macType;
        }

        public void setMacType(String macType) {
            this.macType = macType;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isQuickStat() {
            return this.quickStat;
        }

        public void setQuickStat(boolean quickStat) {
            this.quickStat = quickStat;
        }

        public int getSortNo() {
            return this.sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }
    }

    /**
     * Element of landInfos, with id and tdbh both as strings, so a numeric id in the JSON is kept
     * as its digits.
     */
    public static class LandInfosBean implements Serializable {
        private String id;
        private String tdbh;

        public LandInfosBean() {
        }

        public String getTdbh() {
            return this.tdbh;
        }

        public void setTdbh(String tdbh) {
            this.tdbh = tdbh;
        }

        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One entry of xmmInfos, mixing ints, longs, doubles and strings. Here lat and lng are
     * doubles, unlike the string lat and lng of the outer bean.
     */
    public static class XmmInfosBean implements Serializable {
        private int mid;
        private int xid;
        /**
         * cpsj and updateTime are longs, so values beyond int range parse. A missing key reads as
         * 0.
         */
        private long cpsj;
        private String cplx;
        private String xcrs;
        private String zj;
        private long updateTime;
        /**
         * userId is text even though mid and xid are ints, so numeric ids from the JSON arrive
         * here as their digits.
         */
        private String userId;
        private String jb;
        private String tgm;
        private String qx;
        private String wz;
        private String wy;
        private String kfs;
        private String dls;
        /**
         * lat and lng are doubles: a quoted numeric string still parses, a missing key gives 0.0,
         * and non-numeric text makes parsing throw.
         */
        private double lat;
        private double lng;
        private String zbms;
        /**
         * tcts and cjts are ints, so fractional JSON values make parsing throw rather than round.
         */
        private int tcts;
        private int cjts;
        private double cjjj;
        private String xczp;
        private int cityId;

        public XmmInfosBean() {
        }

        public int getMid() {
            return this.mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public int getCityId() {
            return this.cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getXid() {
            return this.xid;
        }

        public void setXid(int xid) {
            this.xid = xid;
        }

        public long getCpsj() {
            return this.cpsj;
        }

        public void setCpsj(long cpsj) {
            this.cpsj = cpsj;
        }

        public String getCplx() {
            return this.cplx;
        }

        public void setCplx(String cplx) {
            this.cplx = cplx;
        }

        public String getXcrs() {
            return this.xcrs;
        }

        public void setXcrs(String xcrs) {
            this.xcrs = xcrs;
        }

        public String getZj() {
            return this.zj;
        }

        public void setZj(String zj) {
            this.zj = zj;
        }

        public long getUpdateTime() {
            return this.updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getUserId() {
            return this.userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getJb() {
            return this.jb;
        }

        public void setJb(String jb) {
            this.jb = jb;
        }

        public String getTgm() {
            return this.tgm;
        }

        public void setTgm(String tgm) {
            this.tgm = tgm;
        }

        public String getQx() {
            return this.qx;
        }

        public void setQx(String qx) {
            this.qx = qx;
        }

        public String getWz() {
            return this.wz;
        }

        public void setWz(String wz) {
            this.wz = wz;
        }

        public String getWy() {
            return this.wy;
        }

        public void setWy(String wy) {
            this.wy = wy;
        }

        public String getKfs() {
            return this.kfs;
        }

        public void setKfs(String kfs) {
            this.kfs = kfs;
        }

        public String getDls() {
            return this.dls;
        }

        public void setDls(String dls) {
            this.dls = dls;
        }

        public double getLat() {
            return this.lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return this.lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getZbms() {
            return this.zbms;
        }

        public void setZbms(String zbms) {
            this.zbms = zbms;
        }

        public int getTcts() {
            return this.tcts;
        }

        public void setTcts(int tcts) {
            this.tcts = tcts;
        }

        public int getCjts() {
            return this.cjts;
        }

        public void setCjts(int cjts) {
            this.cjts = cjts;
        }

        public double getCjjj() {
            return this.cjjj;
        }

        public void setCjjj(double cjjj) {
            this.cjjj = cjjj;
        }

        public String getXczp() {
            return this.xczp;
        }

        public void setXczp(String xczp) {
            this.xczp = xczp;
        }
    }

}
