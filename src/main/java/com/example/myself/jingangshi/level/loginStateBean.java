/*
 * Holds an int login state in one lazily created shared instance; the value stays 0 until
 * setLoginstate is called.
 */
package com.example.myself.jingangshi.level;

public class loginStateBean {


    private static loginStateBean instance;
    private int loginstate;


    public static loginStateBean getInstance() {
        if (null == instance) {
            instance = new loginStateBean();
        }
        return instance;
    }

    public int getLoginstate() {
        return loginstate;
    }

    public void setLoginstate(int loginstate) {
        this.loginstate = loginstate;
    }
}
