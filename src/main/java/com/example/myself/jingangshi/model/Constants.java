/*
 * Collects app-wide fixed values: key strings, user-facing error texts, request and result codes,
 * tab indexes, a city-name-to-id table and relative server paths. The only logic is the static
 * block that fills the city table when the class is first loaded. BASE_URL and the endpoint String
 * fields are not final, so any code can reassign them at runtime, and every later reader sees the
 * change.
 */
package com.example.myself.jingangshi.model;

import java.util.HashMap;
import java.util.Map;

public class Constants {

    //sp 参数定义
    public static final String TOKEN = "token";
    public static final String CODE = "code";
    public static final String INVITE_CODE = "invite_code";
    public static final String LOGIN_FAILURE_MESSAGE = "登录失败";
    /**
     * The three login states 1, 2 and 3 are distinct, so a stored state matches exactly one of
     * them; any renumbering must keep them distinct.
     */
    public static final int NO_TOKEN = 1;
    public static final int WITH_TOKEN = 2;
    public static final int LOGIN_WITH_TOKEN = 3;

    public static final String TAB_POSITION = "tab_position";
    public static final String PAGE_SIZE = "prePageNum";
    public static final String PAGE = "pageNum";
    /**
     * PG_SIZE is the numeric page size of 20 rows, while PAGE_SIZE and PAGE are the key names the
     * size and page number pair with.
     */
    public static final int PG_SIZE = 20;
    public static final String MOBILE = "mobile";
    public static final String PASSWORD = "password";
    public static final String STATUS = "status";
    public static final String USER = "user";
    public static final String LOGIN_TYPE = "login_type";
    public static final String NET_WORK_ERROR = "网络请求出错，请检查您的网络";
    public static final String NULL_MOBILE_MESSAGE = "手机号码不能为空";
    public static final String NULL_PWD_MESSAGE = "密码不能为空";
    public static final String NULL_CODE_MESSAGE = "验证码不能为空";
    /**
     * Request codes 13353 to 13356 and result codes 13390 and 13391 are all different, so each
     * returning screen can be told apart; a new code must avoid these values.
     */
    public static final int LOGIN_REQUEST_CODE = 13353;
    public static final int SETTING_REQUEST_CODE = 13354;
    public static final int SIGN_IN_REQUEST_CODE = 13355;
    public static final int ASSET_INDEX_REQUEST_CODE = 13356;
    public static final int SETTING_RESULT_CODE = 13390;
    public static final int LOGIN_RESULT_CODE = 13391;


    public static final String UPLOAD_FILE = "UploadForm[file]";

    //是否选择过城市
    public static final String  CANLOGINCITY="canlogincity";


    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String ORDER_STATE = "order_state";

    public static final String KEY="YOUR_SERVER_KEY";

    public static final String ANDROID="ANDROID";


    //通过城市名称获取对应的城市id
    public static final Map<String, Integer> CITYNAME_ID_MAP = new HashMap<>();

    static {
        // The map is a mutable HashMap holding five cities. A lookup of any other name returns
        // null, and assigning that to an int throws NullPointerException on unboxing. Matching is
        // by exact name, so "南京" without "市" misses.
        CITYNAME_ID_MAP.put("南京市",320100);
        CITYNAME_ID_MAP.put("徐州市",320300);
        CITYNAME_ID_MAP.put("合肥市",340100);
        CITYNAME_ID_MAP.put("镇江市",321100);
        CITYNAME_ID_MAP.put("扬州市",321000);
    }

    /**
     * Tab indexes run from 0 to 4 without gaps, so each can serve as a zero-based position.
     */
    public static final int TAB_POSITION_HOME = 0;
    public static final int TAB_POSITION_ZB = 1;
    public static final int TAB_POSITION_SHOP_CART = 2;
    public static final int TAB_POSITION_UCENTER = 3;
    public static final int TAB_POSITION_NEW = 4;


    /**
     * The relative paths below have no leading slash and BASE_URL ends with one, so plain
     * concatenation yields exactly one separator.
     */
    public static String BASE_URL = "http://sc.server.example/";  //根地址

    public static String TYPE = "type";

    public static String MONTHEXPX = "monthExpr";
    public static String REPORTTYPE = "reportType";

    //获取验证码
    public static String GET_CODE_URL = "v1/register/get-code";

    //登录
    public static String CHECK_LOGIN_URL = "appLogin.do";

    //注册
    public static String REGISTER_URL = "v1/register/index";

    //登录--token
    public static String CHAOSHIDENGLU = "appCheckLoginByTokenCode.do";

    //检查更新
    public static String CHECK_LOGINOUT = "app/checkVersion.do";

    //获取动态
    public static String Notice = "notice";

    //修改密码
    public static String ALTER_PASSWORD_URL = "app/updatePass.do";

    //退出登录
    public static String LOGOUT_URL = "appQuitSys.do";

    //意见反馈
    public static String SEND_MESSAGE = "message/commitFeedback.do";

    //注册协议
    public static String XIE_YI_URL = "v1/login/xieyi";

    //用户中心
    public static String UCENTER_URL = "v1/ucenter/index";

    //地图显示地块落盘
    public static String SHOWDITULOUPAN = "proSearch/circleQuery.do";

    //列表显示土地落盘
    public static String SHOWTUDILOUPAN = "landQuery/circleQuery.do";

    //监管运行初始化页面
    public static String MONITERLISTPAGE = "moniter/queryOpenDay.do";

    //政策法规查看
    public static String ZCFGQUERY = "report/zcfgQuery.do";

    //土地列表
    public static String TUDI_LIEBIAO = "landQuery/listQuery.do";

    //发送当前状态的经度和维度和当前城市id
    public static String SEND_LOGIN_PLACE = "main/switchCity.do";
    //房地产热力榜
    public static String PH_YONGJI ="rank/appYxb.do?";

    /**
     * Like PH_YONGJI, this path ends with "?", so key=value query pairs joined by "&" can be
     * appended directly.
     */
    public static String PH_YONGJIz_XM ="rank/appYxb2.do?";

    //我的动态
    public static String UCENTER_GET_MY_NOTICE_URL = "v1/ucenter/get-my-notice";

    //服务器消息
    public static String UCENTER_GET_SERVICE_NOTICE_URL = "v1/ucenter/get-service-notice";

    //首页房地产落盘点击的详情
    public static String LOPAN_DETAILS="detail/appProjectDetail.do";

    //土地落盘点击的详情
    public static String TUDI_DETAILS="detail/appLandDetail.do";
    //周边均价
    public static String ZHOUBIAN_JUNJIA="getZB.do";

    //物业集盘
    public static String WUYEJIPAN="proSearch/appCityQY.do";

    //综合查询
    public static String ZONGHESEARCH="stat/statHouse.do";

    //房地产列表
    public static String SEARCH_DATA="proSearch/listQuery.do";

    //项目综合条件统计
    public static String STARTPROJECT = "stat/statProject.do";

    //资料查询
    public static String SEARCH_ZILIAO = "report/queryList.do";






}
