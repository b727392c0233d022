package com.example.myself.jingangshi.model;

import java.util.List;

/**
 * The logged-in user, kept as JSON in SharedPreferences "user" (AppCache.setUser/getUser).
 */
public class User {

    private String userId;
    private String tokenCode;
    private String userName;
    /**
     * Ids of the cities this user may switch to, e.g. [320100, 340100].
     */
    private List<Integer> cityIds;
    /**
     * The role: 10 a registered user, 0 a visitor (PermissionCenter reads it from SP "shenfen").
     */
    private int shenfen;

    public String getUserId() {
        return userId;
    }

    public String getTokenCode() {
        return tokenCode;
    }

    public String getUserName() {
        return userName;
    }

    public List<Integer> getCityIds() {
        return cityIds;
    }

    public int getShenfen() {
        return shenfen;
    }
}
