/*
 * Maps user roles to the function ids they may use and answers permission checks. hasPer reads the
 * current role from preferences under "shenfen", defaulting to 0, the visitor role. It then looks
 * that role up in ROLE_FUNC_MAP. Registered users get the full list and visitors an empty one, so
 * visitors are always denied.
 */
package com.example.myself.jingangshi.level;

import com.selnenia.common.utils.SPUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionCenter {
    /**
     * Function ids and role ids are separate number sets used as list members and map keys. No
     * list contains 12, so hasPer(12) is false for every role.
     */
    public static Integer FUNC_ZB_YEAR_SELECTER = 1,//条件选取
            FUNC_ZB_TUCENG = 2,//下层详情选择数据图层
            FUNC_ZB_BANJIN = 3,//半径切换判断联级列表
            FUNC_XM_TUCENG = 4,//项目添加数据图层
            FUNC_XM_ADAPTER = 5,//项目列表适配器添加跳转
            FUNC_LD_TUCENG = 6,//落地添加详情数据图层
            FUNC_LD_ADAPTER = 7,//落地列表适配器添加跳转
            FUNC_ME_CHANGEPWD = 8,//修改密码
            FUNC_TJ_ZONGHE = 9,//统计综合指标项权限
            FUNC_TJ_ZIYUAN = 11,//资源详情页权限
            FUNC_QY_BANGDAN = 14,//企业榜单权限
            FUNC_XM_BANGDAN = 13,//项目榜单权限
            ZHEZHAO_LP = 16, //折线图遮罩
            ZHEZHAO_DT = 17, //地图遮罩
            ZHEZHAO_DT_DT = 18, //大屏地图上半部分遮罩
            ZHEZHAO_DT_PT = 19, //普通地图上半部分遮罩
            ROLE_LOGINED_COMMON = 10,//注册用户
            ROLE_VISITER = 0;//游客用户

    /**
     * Matches the mask text that PermitTextView writes for visitors.
     */
    public static String
            ZHE_ZHAO = "****";

    public static Map<Integer, List<Integer>> ROLE_FUNC_MAP = new HashMap<>();

    static {
        ROLE_FUNC_MAP.put(ROLE_LOGINED_COMMON, Arrays.asList(FUNC_ZB_YEAR_SELECTER,
                FUNC_ZB_TUCENG,
                FUNC_ZB_BANJIN,
                FUNC_XM_TUCENG,
                FUNC_XM_ADAPTER,
                FUNC_LD_TUCENG,
                FUNC_LD_ADAPTER,
                FUNC_ME_CHANGEPWD,
                FUNC_TJ_ZONGHE,
                FUNC_TJ_ZIYUAN,
                FUNC_XM_BANGDAN,
                FUNC_QY_BANGDAN,
                15,
                ZHEZHAO_LP,
                ZHEZHAO_DT,
                ZHEZHAO_DT_DT,
                ZHEZHAO_DT_PT
        ));
        ROLE_FUNC_MAP.put(ROLE_VISITER, Arrays.asList(new Integer[]{}));
    }


    //权限判断
    public boolean hasPer(int id) {
        int role = SPUtil.getInstance().getInt("shenfen", 0);

        List<Integer> integerList = ROLE_FUNC_MAP.get(role);

        // An unknown role finds no list and is denied. For example, role 10 with id 13 gives true,
        // role 0 gives false, and role 5 finds null and gives false.
        return integerList != null && integerList.contains(id);

    }

    private static PermissionCenter permissionCenter;

    /**
     * Created lazily on first call; hasPer uses no instance fields, so the shared instance only
     * serves as an access point.
     */
    public static PermissionCenter getInstance() {
        if (permissionCenter == null) {
            permissionCenter = new PermissionCenter();
        }
        return permissionCenter;
    }



}
