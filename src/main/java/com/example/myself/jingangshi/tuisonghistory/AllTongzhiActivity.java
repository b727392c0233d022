package com.example.myself.jingangshi.tuisonghistory;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.selnenia.widget.toolbar.WidgetBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Push-message history in two tabs: new messages and the ones already seen (with a saved poster).
 */
public class AllTongzhiActivity extends BaseBindingActivity {

    public static void open(Context activity) {
        activity.startActivity(new Intent(activity, AllTongzhiActivity.class));
    }

    @Override
    public int createView() {
        return R.layout.activity_all_tongzhi;
    }

    @Override
    public WidgetBar createToolBar() {
        return mWidgetBar.setWidgetBarTitle("消息历史");
    }

    @Override
    public void init() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tongzhi_tab);
        ViewPager viewPager = (ViewPager) findViewById(R.id.tongzhi_pager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewSeeTongzhifragment());
        fragments.add(new SeeTongzhifragment());
        TongzhiFragmentAdapter adapter = new TongzhiFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter, so the titles are set after it.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("新消息");
        tabLayout.getTabAt(1).setText("已查看");
    }
}
