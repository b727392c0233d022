/*
 * Builds the five pages once in onCreate and puts them in a pager that cannot be swiped, bound to
 * the tab bar. It selects the page named by the "fragment_choose_id" extra on create and on every
 * later intent. The back key is offered down the shown fragments before the activity handles it.
 * finish opens login again when the session ended while this screen was open. A fragment can
 * register a Fragment2Fragment callback, and forSkip hands the pager to it.
 */
package com.example.myself.jingangshi;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.example.myself.jingangshi.mainFragment.FragmentBackHandler;
import com.example.myself.jingangshi.mainFragment.LandListFragment;
import com.example.myself.jingangshi.mainFragment.MineFragment;
import com.example.myself.jingangshi.mainFragment.ProListFragment;
import com.example.myself.jingangshi.mainFragment.StatMainfragment;
import com.example.myself.jingangshi.mainFragment.TwomodelFragment;
import com.example.myself.jingangshi.tuisonghistory.TongzhiFragmentAdapter;
import com.example.myself.jingangshi.utils.GPSUtils;
import com.example.myself.jingangshi.utils.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

/**
 * The five tabs: 0 projects, 1 land, 2 home (list and map), 3 statistics, 4 me.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The order must match the order the fragments are added, and the loop below needs as many
     * tabs as titles.
     */
    private static final String[] TITLES = {"项目", "土地", "首页", "统计", "我的"};

    public interface Fragment2Fragment {
        void gotoFragment(ViewPager viewPager);
    }

    private Fragment2Fragment fragment2Fragment;
    private ViewPagerSlide mViewPager;
    /**
     * The login state when this screen was created, compared with the current state in finish.
     */
    private boolean wasLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        wasLogin = AppCache.getLogin();
        mViewPager = (ViewPagerSlide) findViewById(R.id.view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ProListFragment());
        fragments.add(new LandListFragment());
        fragments.add(new TwomodelFragment());
        fragments.add(new StatMainfragment());
        fragments.add(new MineFragment());
        TongzhiFragmentAdapter adapter = new TongzhiFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setNoScroll(true);
        // The limit equals the page count, so every page stays alive and keeps its state when tabs
        // change.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so the texts can only be set after
        // it.
        tabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(TITLES[i]);
        }
        showChosen(getIntent());
        // Locates once: home and map centre on the fix when it lies in the current city (AppCache.selfGPSBean).
        GPSUtils.getInstance().gspSelf(AppCache.selfGPSBean, 5000, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest intent, not the one that started
        // the screen.
        setIntent(intent);
        showChosen(intent);
    }

    private void showChosen(Intent intent) {
        // Without the extra, page 2 (home) is shown. false jumps there without the slide
        // animation.
        mViewPager.setCurrentItem(intent.getIntExtra("fragment_choose_id", 2), false);
    }

    public void setFragment2Fragment(Fragment2Fragment fragment2Fragment) {
        this.fragment2Fragment = fragment2Fragment;
    }

    /**
     * Does nothing until a callback is registered. Only the last one set is called.
     */
    public void forSkip() {
        if (fragment2Fragment != null) {
            fragment2Fragment.gotoFragment(mViewPager);
        }
    }

    @Override
    public void onBackPressed() {
        if (!offerBack(getSupportFragmentManager().getFragments())) {
            super.onBackPressed();
        }
    }

    /** Offers the back key to the shown fragments, the pages inside a shown page (home / map) too. */
    private boolean offerBack(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            // A fragment is asked only when it is visible and its user-visible hint is set. Its
            // own handler goes first, and its children are tried when the handler returns false.
            // The first fragment that takes the key stops the search.
            if (fragment.isVisible() && fragment.getUserVisibleHint()
                    && ((fragment instanceof FragmentBackHandler && ((FragmentBackHandler) fragment).onBackPressed())
                    || offerBack(fragment.getChildFragmentManager().getFragments()))) {
                return true;
            }
        }
        // false lets onBackPressed fall back to the default behaviour.
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // LoginMgr.logout clears the session and then finishes this screen: the login screen follows.
        if (wasLogin && !AppCache.getLogin()) {
            // This runs only when the session existed at creation and is gone now, so a normal
            // back-out while logged in just closes.
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
}
