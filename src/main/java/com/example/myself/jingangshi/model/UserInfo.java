package com.example.myself.jingangshi.model;

/**
 * data of v1/ucenter/index, kept as JSON in SharedPreferences "userInfo".
 */
public class UserInfo {

    /**
     * 0 or 1; MineFragment shows the name for 0 only.
     */
    private int userType;
    private String userName;

    public int getUserType() {
        return userType;
    }

    public String getUserName() {
        return userName;
    }
}
