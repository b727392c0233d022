/*
 * Enumerates view types; currently it holds a single constant.
 */
package com.example.myself.jingangshi.mainFragment;

public enum ViewType {

    GET_CLUB_LINELIST,

}
