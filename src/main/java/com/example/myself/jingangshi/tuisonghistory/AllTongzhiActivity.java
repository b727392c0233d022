package com.example.myself.jingangshi.tuisonghistory;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.example.myself.jingangshi.tuisong.JrtpActivity;
import com.selnenia.widget.toolbar.WidgetBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Push-message history in two tabs: new messages and the ones already seen (with a saved poster).
 * The menu "全部" lists every message (TShistoryActivity).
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
        return mWidgetBar.setWidgetBarTitle("消息历史")
                .setMenu("全部", null)
                .setOnMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TShistoryActivity.open(AllTongzhiActivity.this);
                    }
                }, null);
    }

    @Override
    public void init() {
        // The history file lies on external storage, the same permissions the poster asks for.
        if (JrtpActivity.lacksPermissions(this)) {
            ActivityCompat.requestPermissions(this, JrtpActivity.permissionsREAD, 0);
        }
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once granted, the pages are built again so they read the file.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }
}
