/*
 * Hosts two child fragments in one frame, a map view at index 0 and a list view at index 1. The
 * user flips between them with the tv_choose label, or another part of the app posts a SetSelect
 * event. The current mode lives in type and the visible child in preContent, and switchFragment
 * keeps the two in step by hiding the old child and adding or showing the new one. The fragment
 * registers with EventBus each time its views are set up and unregisters when its view is
 * destroyed.
 */
package com.example.myself.jingangshi.mainFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.myself.jingangshi.MainActivity;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseYujiazaiFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuildNameFragment extends BaseYujiazaiFragment {


    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Child fragments indexed by mode. The list is built once per instance, so it survives view
     * recreation.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Child currently shown in fl_content. It is null until the first switch, so that switch adds
     * a child without hiding anything.
     */
    private Fragment preContent;
    private int type;
    private InputMethodManager manager;
    private String nameSearch;
    private boolean isInit;


    @Override
    protected void onVisible() {
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public int createView() {
        return R.layout.fragment_build_name;
    }

    @Override
    public void loadData() {
    }

    public BuildNameFragment() {
        type = 0;//0-》地图，1-》列表
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews. EventBus throws if the same subscriber is
        // registered twice, so without this a later initViews would fail.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // Only the first setup builds the children and shows index 0. Later setups reuse the
        // existing list.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new DitumapFragment());
            fragments.add(new ListFragment());
            Fragment  fragment = getFragment(0);
            switchFragment(preContent, fragment);
        }
        // type persists across view recreation, so the label shows the last chosen mode, not
        // always the starting one.
        tvChoose.setText(type == 0 ? "地图模式" : "主页模式");
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the mode: 0 becomes 1 and 1 becomes 0, then the label and the shown
                // child follow. For example, from the map (0) a click shows the list at index 1,
                // labelled 主页模式.
                if (type == 0) {
                    type = 1;
                    tvChoose.setText("主页模式");
                } else {
                    type = 0;
                    tvChoose.setText("地图模式");
                }
                Fragment  fragment = getFragment(type);
                switchFragment(preContent, fragment);
            }
        });
        isInit = true;
    }

    /**
     * Does nothing when from and to are the same object, so re-selecting the current mode commits
     * no transaction. A child not yet added is added to fl_content. A child already added is only
     * shown again, so its view and state are kept while it is hidden.
     */
    private void switchFragment(Fragment from, Fragment to) {

        if (from != to) {
            // preContent is updated before the commit so that the next call hides this child.
            preContent = to;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                //隐藏当前
                if (from != null) {
                    transaction.hide(from);
                }
                //添加下一个
                if (to != null) {
                    transaction.add(R.id.fl_content, to).commit();
                }
            } else {
                //隐藏当前
                if (from != null) {
                    transaction.hide(from);
                }
                //显示下一个
                if (to != null) {
                    transaction.show(to).commit();
                }
            }
        }
    }

    /**
     * The index equals the mode: 0 gives the map child and 1 the list child. ArrayList.get throws
     * for any other index.
     */
    private Fragment getFragment(int type) {
        Fragment fragment = fragments.get(type);
        return fragment;
    }

    /**
     * EventBus delivers this on the main thread, so views can be touched directly. The method
     * takes the mode from getMoshi, updates the label and switches the child. It then hands
     * MainActivity a callback that sets its ViewPager to item 2, and calls forSkip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelect(SetSelect setSelect) {
        Fragment fragment = getFragment(setSelect.getMoshi());
        type = setSelect.getMoshi();
        Log.e("切换的状态", "" + setSelect.getMoshi());
        tvChoose.setText(type == 0 ? "地图模式" : "主页模式");
        switchFragment(preContent, fragment);
        // The cast requires the host activity to be MainActivity, or it throws ClassCastException.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setFragment2Fragment(new MainActivity.Fragment2Fragment() {
            @Override
            public void gotoFragment(ViewPager viewPager) {
                viewPager.setCurrentItem(2);
            }
        });
        mainActivity.forSkip();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("金2222", "xxxx");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
