package com.example.myself.jingangshi.tongji;

import android.support.v4.app.Fragment;

/**
 * Hosts ProRankFragment (项目的排行), as TongjiqyActivity hosts the developers' ranking.
 */
public class TongjixmActivity extends TongjiqyActivity {

    @Override
    protected Fragment newFragment() {
        return new ProRankFragment();
    }
}
