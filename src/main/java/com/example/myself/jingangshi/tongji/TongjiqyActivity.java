/*
 * Shows one ranking fragment in crime_container. Subclasses choose which fragment by overriding
 * newFragment, as TongjixmActivity does.
 */
package com.example.myself.jingangshi.tongji;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.example.myself.jingangshi.R;

/**
 * Hosts ComRankFragment (企业的排行), in the container of activity_ziyuanku like ZiyuankuActivity.
 */
public class TongjiqyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziyuanku);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.crime_container);

        // After a rotation or restore, the FragmentManager has already re-added the old fragment,
        // so a new one is added only when none is found; without this check two fragments would
        // stack.
        if (fragment == null) {
            fragment = newFragment();
            fragmentManager.beginTransaction().add(R.id.crime_container, fragment).commit();
        }
    }

    protected Fragment newFragment() {
        return new ComRankFragment();
    }
}
