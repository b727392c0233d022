/*
 * Hosts a single ZiliaokuFragment in the crime_container of its layout.
 */
package com.example.myself.jingangshi.tongji;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.example.myself.jingangshi.R;

public class ZiyuankuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziyuanku);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.crime_container);

        // After a recreation such as a rotation, the fragment manager restores the fragment
        // itself, so this check keeps a second copy from being added.
        if (fragment == null) {
            fragment = new ZiliaokuFragment();
            fragmentManager.beginTransaction().add(R.id.crime_container,fragment).commit();
        }
    }
}
