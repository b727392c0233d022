/*
 * Lets the user switch city, with a vertical list of province tabs beside a two-column grid of
 * cities. Data comes from AppCache.getcanLoginResultCityName, an array whose index 0 feeds the 江苏省
 * tab and index 2 the 安徽省 tab. Index 1 is reachable only through the tab handler. A tab tap swaps
 * the shared field listShen into the grid adapter. A city tap matches the city's name against
 * AppCache.APP_SUPPORT_CITY, posts a MessageEvent with code 21, the city id and its centre,
 * finishes, and opens MainActivity with fragment_choose_id 2.
 */
package com.example.myself.jingangshi.me;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.myself.jingangshi.AddActivityUtils;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.MainActivity;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.ChcityRecyclerViewAdapter;
import com.example.myself.jingangshi.adapter.TabRecyclerViewShenAdapter;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.example.myself.jingangshi.model.MessageEvent;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.TabBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;
import com.selnenia.widget.toast.RxToast;
import com.selnenia.widget.toolbar.WidgetBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangePermissionCityActivity extends BaseBindingActivity {
  public static void open(Context context) {
    Intent intent = new Intent(context, ChangePermissionCityActivity.class);
    context.startActivity(intent);
  }

  @Override public int createView() {
    return R.layout.item_city_chooseall;
  }

  private ChcityRecyclerViewAdapter chcityRecyclerViewAdapter;
  private List<QXBean> listShen;
  /**
   * Default coordinates, overwritten only when a tapped city is matched.
   */
  private double xz_latitude = 32.06465288561847;//纬度
  private double xz_longitude = 118.80242172124585;
  private int cityID;
  private ArrayList<TabBean> tabBeans;

  @Override public WidgetBar createToolBar() {
    return mWidgetBar.setWidgetBarTitle("切换城市");
  }

  @Override public void init() {
    AddActivityUtils.activity.add(this);
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.ch_shen_recylview);
    TextView dangqiancity = (TextView) findViewById(R.id.dangqiancity);
    final RecyclerView chshirecycylview = (RecyclerView) findViewById(R.id.ch_shi_recylview);
    //加载数据
    final List[] lists = AppCache.getcanLoginResultCityName();
    dangqiancity.setText("当前城市：" + AppCache.getCurrentCityName());
    tabBeans = new ArrayList<>();
    // A tab is added only for a non-empty province, so there are zero to two tabs and their
    // positions shift with that.
    if (lists[0].size() > 0) {
      tabBeans.add(new TabBean("江苏省"));
      Log.e("江苏省登录城市大小" , lists[0].size() + "");
    }
    if (lists[2].size() > 0) {
      tabBeans.add(new TabBean("安徽省"));
    }
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);//创建布局管理
    final TabRecyclerViewShenAdapter mAdapter = new TabRecyclerViewShenAdapter(this, tabBeans);
    recyclerView.setAdapter(mAdapter);//设置Adapter
    chshirecycylview.setVerticalScrollBarEnabled(false);
    chshirecycylview.setLayoutManager(new GridLayoutManager(this, 2));

    // The grid starts on the first non-empty province. If both are empty, listShen stays null.
    if (lists[0].size() > 0) {
      listShen = lists[0];
    } else if (lists[2].size() > 0) {
      listShen = lists[2];
    }
    chcityRecyclerViewAdapter = new ChcityRecyclerViewAdapter(listShen,this);
    chcityRecyclerViewAdapter.setList(listShen);
    chshirecycylview.setAdapter(chcityRecyclerViewAdapter);
    mAdapter.setOnItemclickListener(new OnItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        // Positions skip an absent 江苏省 tab, then map to fixed indexes: 0 to lists[0],
        // 1 to lists[2], 2 to lists[1].
        if (lists[0].size() == 0) position++;
        // Example: when lists[0] is empty the only tab is 安徽省. Tapping its position 0 becomes 1
        // and shows lists[2].
        if (position == 0) {
          listShen = lists[0];
          Log.e("江苏省城市大小", "" + listShen.size());
          listShen.size();
        } else if (position == 1) {
          TextView txt_name = (TextView) view.findViewById(R.id.txt_name);
          listShen = lists[2];
          listShen.size();
        } else if (position == 2) {
          listShen = lists[1];
          listShen.size();
        }
        // notifyDataSetChanged is needed because setList alone does not redraw the grid.
        chcityRecyclerViewAdapter.setList(listShen);
        chcityRecyclerViewAdapter.notifyDataSetChanged();
      }
    });

    // This second adapter replaces the first both in the field and on the grid. The tab handler
    // reads the field at click time, so it updates this adapter.
    chcityRecyclerViewAdapter = new ChcityRecyclerViewAdapter(listShen,this);
    chshirecycylview.setAdapter(chcityRecyclerViewAdapter);
    chcityRecyclerViewAdapter.setOnItemclickListener(new OnItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        chcityRecyclerViewAdapter.setList(listShen);
        // Reference comparison tells which source list is showing. This works because listShen is
        // only ever assigned these same list objects.
        if (listShen == lists[0]) {
          for (int i = 0; i < lists[0].size(); i++) {
            for (Integer key : AppCache.APP_SUPPORT_CITY.keySet()) {
              String s = AppCache.APP_SUPPORT_CITY.get(key);
              // The tapped position indexes the current list. The first APP_SUPPORT_CITY value
              // contained in the name wins. For example, a value 苏州 would match a name 苏州市, and
              // return then ends both loops.
              if (((QXBean) lists[0].get(position)).getName()
                  .contains(s)) {
                // Index 0 of the centre pair is used as latitude and index 1 as longitude.
                Double[] doubles = AppCache.APP_SUPPORT_CITY_CENTER.get(key);
                xz_latitude = doubles[0];
                xz_longitude = doubles[1];
                // The city id is looked up by the matched name s, not by the map key.
                cityID = AppCache.APP_SUPPORT_CITYID.get(s);
                EventBus.getDefault()
                    .post(new MessageEvent(21, Integer.valueOf(cityID), xz_latitude, xz_longitude));
                // This screen finishes before MainActivity opens, with fragment_choose_id 2
                // choosing which fragment it shows.
                finish();
                Intent intent = new Intent(ChangePermissionCityActivity.this, MainActivity.class);
                intent.putExtra("fragment_choose_id", 2);
                startActivity(intent);
                return;
              }
            }
          }
        } else if (listShen == lists[2]) {
          for (int i = 0; i < lists[2].size(); i++) {
            for (Integer key : AppCache.APP_SUPPORT_CITY.keySet()) {
              String s = AppCache.APP_SUPPORT_CITY.get(key);
              if (((QXBean) lists[2].get(position)).getName()
                  .contains(s)) {
                Double[] doubles = AppCache.APP_SUPPORT_CITY_CENTER.get(key);
                xz_latitude = doubles[0];
                xz_longitude = doubles[1];
                cityID = AppCache.APP_SUPPORT_CITYID.get(s);
                EventBus.getDefault()
                    .post(new MessageEvent(21, Integer.valueOf(cityID), xz_latitude, xz_longitude));
                finish();
                Intent intent = new Intent(ChangePermissionCityActivity.this, MainActivity.class);
                intent.putExtra("fragment_choose_id", 2);
                startActivity(intent);
                return;
              }
            }
          }
        } else if (listShen == lists[1]) {
          for (int i = 0; i < lists[1].size(); i++) {
            for (Integer key : AppCache.APP_SUPPORT_CITY.keySet()) {
              String s = AppCache.APP_SUPPORT_CITY.get(key);
              if (((QXBean) lists[1].get(position)).getName()
                  .contains(s)) {
                Double[] doubles = AppCache.APP_SUPPORT_CITY_CENTER.get(key);
                xz_latitude = doubles[0];
                xz_longitude = doubles[1];
                cityID = AppCache.APP_SUPPORT_CITYID.get(s);
                EventBus.getDefault()
                    .post(new MessageEvent(21, Integer.valueOf(cityID), xz_latitude, xz_longitude));
                finish();
                Intent intent = new Intent(ChangePermissionCityActivity.this, MainActivity.class);
                intent.putExtra("fragment_choose_id", 2);
                startActivity(intent);
                return;
              }
            }
          }
        }else {
          // Reached when listShen is none of the three lists, for example null when both provinces
          // are empty.
          RxToast.showShort("暂时不支持");
        }

      }
    });
  }
}
