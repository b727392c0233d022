/*
 * Shares one static, mutable list of Activity objects across the app.
 */
package com.example.myself.jingangshi;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AddActivityUtils {
    static public List<Activity> activity = new ArrayList<>();
}
