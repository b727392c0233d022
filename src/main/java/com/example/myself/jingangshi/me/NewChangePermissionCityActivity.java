/*
 * Shows the cities from the login result in a three-column grid, under sticky province headers,
 * and highlights the current city. Tapping a city finds its entry in AppCache.APP_SUPPORT_CITY by
 * substring match and reads its center coordinates and id. It then posts a MessageEvent with code
 * 21, finishes, and reopens MainActivity on fragment 2. tabBeans is built once in init and is
 * shared by the header listener, the adapter and the click handlers, so a position means the same
 * city in all of them.
 */
package com.example.myself.jingangshi.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.myself.jingangshi.AddActivityUtils;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.MainActivity;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.ChcityRecyclerViewAdapter;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.example.myself.jingangshi.model.MessageEvent;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.TabBeanNew;
import com.example.myself.jingangshi.utils.CityUtil;
import com.example.myself.jingangshi.utils.DensityUtil;
import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.selnenia.widget.toolbar.WidgetBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewChangePermissionCityActivity extends BaseBindingActivity {
    private ChcityRecyclerViewAdapter chcityRecyclerViewAdapter;
    /**
     * Flat city list filled once in init; header names, item text, item count and tap handling all
     * index into it by adapter position.
     */
    private ArrayList<TabBeanNew> tabBeans;

    /**
     * Anonymous adapter created in init and attached to the grid.
     */
    RecyclerView.Adapter mAdapter;

    /**
     * 小镇的位置
     */
    private double xz_latitude = 32.06465288561847;// 纬度
    /**
     * Default coordinates, replaced by the tapped city's center just before they are posted; they
     * stay unchanged if no supported city matches.
     */
    private double xz_longitude = 118.80242172124585;// 经度
    /**
     * Resolved from AppCache.APP_SUPPORT_CITYID using the matched supported-city name, not the
     * tapped item's own name.
     */
    private int cityID;
    private List<QXBean> listShen;
    /**
     * No extras are needed because init reads everything it shows from AppCache.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, NewChangePermissionCityActivity.class);
        context.startActivity(intent);
    }

    @Override
    public WidgetBar createToolBar() {
        return mWidgetBar.setWidgetBarTitle("切换城市");
    }

    @Override
    public void init() {
        AddActivityUtils.activity.add(NewChangePermissionCityActivity.this);
        TextView dangqiancity = (TextView) findViewById(R.id.dangqiancity);
        RecyclerView rv = (RecyclerView) findViewById(R.id.ch_shi_recylview);
        // Each array element is a list of QXBean; CityUtil.getCityList flattens them into the
        // TabBeanNew items held in tabBeans.
        List<QXBean>[] results_xz = AppCache.getcanLoginResultCityName();
        dangqiancity.setText("当前城市："+AppCache.getCurrentCityName());
        tabBeans = new ArrayList<>();
        tabBeans.addAll(CityUtil.getCityList(results_xz));
        StickyDecoration decoration = StickyDecoration.Builder
                .init(new GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // The decoration may ask for positions outside the list, so those get a
                        // null group name instead of an IndexOutOfBoundsException.
                        if (tabBeans.size() > position && position > -1) {
                            return tabBeans.get(position).getProvince();
                        }
                        return null;
                    }
                })
                .setGroupHeight(DensityUtil.dip2px(NewChangePermissionCityActivity.this, 35))
                .setDivideColor(Color.parseColor("#ffffff"))//设置分割线的颜色
                .setDivideHeight(DensityUtil.dip2px(NewChangePermissionCityActivity.this, 2f))//设置分割线的高度
                .setGroupTextColor(Color.BLACK)//设置GroupText的颜色
                .setGroupTextSize(DensityUtil.sp2px(NewChangePermissionCityActivity.this, 15))//设置Group字体的大小
                .setTextSideMargin(DensityUtil.dip2px(NewChangePermissionCityActivity.this, 10))//设置左对齐GroupText的距离左边的距离
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                        String groupClick = "onGroupClick --> " + tabBeans.get(position).getProvince();
                    }
                })
                .build();
        GridLayoutManager manager = new GridLayoutManager(NewChangePermissionCityActivity.this,3);
        // The same GridLayoutManager instance is passed to the decoration for span adjustment and
        // is then set on rv.
        decoration.resetSpan(rv, (GridLayoutManager) manager);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(decoration);

        mAdapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.dialog_item_shentab, parent, false);
                return new Holder(itemView);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                Holder mHolder = (Holder) holder;
                mHolder.mTextView.setText(tabBeans.get(position).getName());
                // Highlighting uses substring containment, so an item named "X" is green when the
                // current name is "X市". More than one item can be green if several names are
                // contained in the current name.
                if(AppCache.getCurrentCityName().contains(tabBeans.get(position).getName())){
                    mHolder.mTextView.setBackground(getResources().getDrawable(R.drawable.credit_green));
                }else{
                    mHolder.mTextView.setBackground(getResources().getDrawable(R.drawable.credit_gray));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(NewChangePermissionCityActivity.this, tabBeans.get(position).getName() + "", Toast.LENGTH_LONG).show();
                        // The search depends only on the tapped position, and the return after the
                        // first match ends both loops. If no supported name contains the tapped
                        // name, only the toast appears and the screen stays open.
                        for (int i = 0; i < tabBeans.size(); i++) {
                            for (Integer citylatID : AppCache.APP_SUPPORT_CITY.keySet()) {
                                String mcityname = AppCache.APP_SUPPORT_CITY.get(citylatID);
                                // The first key in APP_SUPPORT_CITY's keySet iteration order whose
                                // name contains the tapped name wins.
                                if (mcityname.contains(tabBeans.get(position).getName())) {
                                    // Index 0 of the center array is taken as latitude and index 1
                                    // as longitude.
                                    Double[] postions = AppCache.APP_SUPPORT_CITY_CENTER.get(citylatID);
                                    xz_latitude = postions[0];
                                    xz_longitude = postions[1];
                                    cityID = AppCache.APP_SUPPORT_CITYID.get(mcityname);
                                    // The MessageEvent arguments are ordered code, city id,
                                    // longitude, latitude, so longitude comes before latitude.
                                    EventBus.getDefault().post(new MessageEvent(21, cityID, xz_longitude, xz_latitude));
                                    // The activity finishes and MainActivity is started with
                                    // fragment_choose_id 2. The return then makes sure only one
                                    // event is posted and one activity is started.
                                    finish();

                                    Intent intent = new Intent(NewChangePermissionCityActivity.this, MainActivity.class);
                                    intent.putExtra("fragment_choose_id", 2);
                                    startActivity(intent);
                                    return;
                                }
                            }

                        }
                        }
                });



            }

            @Override
            public int getItemCount() {
                // This is the same list size the header listener checks, so headers and items stay
                // aligned.
                return tabBeans.size();
            }
        };
        rv.setAdapter(mAdapter);
    }

    @Override
    public int createView() {
        return R.layout.item_city_newchooseall;
    }

    /**
     * Caches the txt_name view from dialog_item_shentab so onBindViewHolder does not look it up
     * again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public Holder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }
}
