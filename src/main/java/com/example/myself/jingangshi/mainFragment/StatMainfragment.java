/*
 * Shows the statistics menu. initViews wires six entry rows to one click handler and fills a text
 * line with the current city name and the data update date. A broadcast receiver rewrites that
 * line whenever either of two update actions arrives. Handled clicks store tab position 3 and open
 * a statistics activity; two entries first ask PermissionCenter and, if refused, show a dialog and
 * a toast instead. The receiver lives from initViews until onDestroy.
 */
package com.example.myself.jingangshi.mainFragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseFragment;
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.ditu.EchartWebActivity;
import com.example.myself.jingangshi.tongji.TongjiqyActivity;
import com.example.myself.jingangshi.tongji.TongjixmActivity;
import com.example.myself.jingangshi.tongji.TongjizonglanActivity2;
import com.example.myself.jingangshi.tongji.ZiyuankuActivity;
import com.selnenia.widget.toast.RxToast;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;

public class StatMainfragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.tl_ln_qiye)
    LinearLayout tl_ln_qiye;
    @BindView(R.id.tl_ln_xm)
    LinearLayout tl_ln_xm;
    @BindView(R.id.tl_ln_web)
    LinearLayout tl_ln_web;
    @BindView(R.id.tl_ln_ziyuan)
    LinearLayout tl_ln_ziyuan;
    @BindView(R.id.tl_ln_zhtg)
    LinearLayout tl_ln_zhtg;
    @BindView(R.id.tl_ln_yuyin)
    LinearLayout tl_ln_yuyin;
    @BindView(R.id.tl_data_version)
    TextView dataVersionTV;

    /**
     * Read once when the fragment object is created, so onClick does not see a login made
     * afterwards. Its negation is passed to BaseFragment's startActivity.
     */
    private boolean isNeedLogin = ProjectApp.getInstance().isLogin();

    @Override
    public int createView() {
        return R.layout.fragment_tongji;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        tl_ln_qiye.setOnClickListener(this);
        tl_ln_ziyuan.setOnClickListener(this);
        tl_ln_xm.setOnClickListener(this);
        tl_ln_web.setOnClickListener(this);
        tl_ln_zhtg.setOnClickListener(this);
        tl_ln_yuyin.setOnClickListener(this);
        // The null check creates one receiver per fragment instance, even if initViews runs again
        // for a new view.
        if (receiverTalk == null) {
            receiverTalk = new MybroadReceliver();
            getActivity().registerReceiver(receiverTalk, new IntentFilter("alltalk_update_dingwei"));
        }

        // AppCache.dataVersion is turned into a Date and formatted as yyyy-MM-dd, so only the day
        // is shown, after the city name.
        dataVersionTV.setText(AppCache.getCurrentCityName() + "数据最新更新时间:" + DateFormatUtils.format(new Date(AppCache.dataVersion), "yyyy-MM-dd"));

        // Registers the same receiver again under ALLTALKS, so either this action or the one above
        // refreshes the line.
        getActivity().registerReceiver(receiverTalk, new IntentFilter(ALLTALKS));

    }

    /**
     * Same action string that TwomodelFragment listens for to relabel its tabs.
     */
    public static final String ALLTALKS = "alltalk_update";

    @Override
    public void onResume() {
        super.onResume();

    }

    private class MybroadReceliver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread, because the receiver was registered without a handler, so
            // it may touch the TextView directly.
            dataVersionTV.setText(AppCache.getCurrentCityName() + "数据最新更新时间:" + DateFormatUtils.format(new Date(AppCache.dataVersion), "yyyy-MM-dd"));
        }
    }

    private MybroadReceliver receiverTalk;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver removes every filter registered for this receiver. Nulling it lets a
        // later initViews on this instance register afresh.
        if (receiverTalk != null) {
            getActivity().unregisterReceiver(receiverTalk);
            receiverTalk = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tl_ln_qiye:
                // Each branch that launches an activity first stores tab position 3 on the
                // application.
                ProjectApp.getInstance().setTabPosition(3);
                startActivity(TongjiqyActivity.class, !isNeedLogin);
                break;
            case R.id.tl_ln_web:
                ProjectApp.getInstance().setTabPosition(3);
                startActivity(EchartWebActivity.class, !isNeedLogin);
                break;
            case R.id.tl_ln_xm:
                ProjectApp.getInstance().setTabPosition(3);
                startActivity(TongjixmActivity.class, !isNeedLogin);
                break;
            case R.id.tl_ln_zhtg:
                //权限
                if (PermissionCenter.getInstance().hasPer(PermissionCenter.FUNC_TJ_ZONGHE)) {
                    ProjectApp.getInstance().setTabPosition(3);
                    startActivity(TongjizonglanActivity2.class, !isNeedLogin);
                } else {
                    showDialog();
                    RxToast.showShort(R.string.jgs_persiom);
                }

                break;
            case R.id.tl_ln_ziyuan:
                if (PermissionCenter.getInstance().hasPer(PermissionCenter.FUNC_TJ_ZIYUAN)) {
                    ProjectApp.getInstance().setTabPosition(3);
                    startActivity(ZiyuankuActivity.class, !isNeedLogin);
                } else {
                    showDialog();
                    RxToast.showShort(R.string.jgs_persiom);
                }
                break;
        }

    }

    private void showDialog() {
        // show() comes before setContentView because AlertDialog installs its own content when
        // first shown, which would replace a view set earlier.
        final Dialog dialog = new AlertDialog.Builder(getContext()).create();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ykpermissions, null);
        dialog.show();
        dialog.setContentView(view);
        Button diss = (Button) view.findViewById(R.id.btn_diss);
        diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }


}
