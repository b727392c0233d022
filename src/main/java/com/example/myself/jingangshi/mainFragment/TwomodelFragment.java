/*
 * Hosts a list page and a map page in a non-swipeable ViewPager, with a two-tab strip labelled
 * from the current city name. onCreateView inflates the layout and calls initViews, which
 * registers for EventBus events and for a city-update broadcast. A SetSelect event makes
 * MainActivity switch to its map-hosting page and this pager to the map page; the broadcast
 * relabels the tabs. onDestroy undoes both registrations.
 */
package com.example.myself.jingangshi.mainFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.MainActivity;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.tuisonghistory.TongzhiFragmentAdapter;
import com.example.myself.jingangshi.utils.ViewPagerSlide;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二模块选择 （列表，地图）
 */

public class TwomodelFragment extends Fragment {

    TabLayout mTabLayoutchange;
    ViewPagerSlide mViewPagerchange;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_twomodel, container, false);
        mTabLayoutchange = (TabLayout)view.findViewById(R.id.tab_layout_change);
        mViewPagerchange =  (ViewPagerSlide) view.findViewById(R.id.view_pager_change);
        initViews();
        return view;
    }

    /**
     * Called from onCreateView, so each new view registers with EventBus if not yet registered and builds a new adapter.
     * onDestroy unregisters.
     */
    public void initViews() {
        // EventBus throws if an object registers twice, and onCreateView can run again on the same
        // instance, hence the isRegistered guard.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        ArrayList<Fragment> fragments = new ArrayList<>();
        startguangbo();//地图主页广播

        fragments.add(new ListFragment());
        fragments.add(new DitumapFragment());
        // The child fragment manager ties the two pages to this fragment's lifecycle rather than
        // the activity's.
        TongzhiFragmentAdapter fragmentAdapter = new TongzhiFragmentAdapter(getChildFragmentManager());
        fragmentAdapter.setFragments(fragments);
        mViewPagerchange.setNoScroll(true);//true：实现禁止viewpager滑动
        mViewPagerchange.setAdapter(fragmentAdapter);

        mTabLayoutchange.addTab(mTabLayoutchange.newTab());
        mTabLayoutchange.addTab(mTabLayoutchange.newTab());

        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the labels are set
        // afterwards, and indices 0 and 1 match the list and map pages.
        mTabLayoutchange.setupWithViewPager(mViewPagerchange);
        if(mTabLayoutchange!=null&&AppCache.getCurrentCityName()!=null){
            // Every 市 is stripped, so for example 南京市 becomes 南京主页 and 南京地图.
            mTabLayoutchange.getTabAt(0).setText(AppCache.getCurrentCityName().replace("市","")+ "主页");
            mTabLayoutchange.getTabAt(1).setText(AppCache.getCurrentCityName().replace("市","")+ "地图");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelect(SetSelect select) {
        // Casts without a check, so this fragment must be hosted by MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        MainActivity.Fragment2Fragment fragment2Fragment=new MainActivity.Fragment2Fragment() {
            @Override
            public void gotoFragment(ViewPager viewPager) {
                //切换到主页的地图页
                viewPager.setCurrentItem(2);
                // Index 1 is the DitumapFragment, added second in initViews.
                mViewPagerchange.setCurrentItem(1);
            }
        };
        activity.setFragment2Fragment(fragment2Fragment);
        activity.forSkip();
    }





    private MyBroadCastReceiverTalk receiverTalk;

    private void startguangbo(){
        if (receiverTalk == null) {
            receiverTalk = new MyBroadCastReceiverTalk();
            // Listens for the same alltalk_update action that StatMainfragment declares as
            // ALLTALKS; the null check keeps one registration per instance.
            getActivity().registerReceiver(receiverTalk, new IntentFilter("alltalk_update"));
        }
    }

    private class MyBroadCastReceiverTalk extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeats the tab labelling from initViews, so a city change shows without rebuilding
            // the pager.
            mTabLayoutchange.getTabAt(0).setText(AppCache.getCurrentCityName().replace("市","")+ "主页");
            mTabLayoutchange.getTabAt(1).setText(AppCache.getCurrentCityName().replace("市","")+ "地图");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiverTalk != null) {
            getActivity().unregisterReceiver(receiverTalk);
            receiverTalk = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
