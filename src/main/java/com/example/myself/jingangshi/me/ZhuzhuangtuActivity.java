/*
 * Declares an empty AppCompatActivity subclass with no behavior of its own.
 */
package com.example.myself.jingangshi.me;

import android.support.v7.app.AppCompatActivity;

public class ZhuzhuangtuActivity extends AppCompatActivity {
}
