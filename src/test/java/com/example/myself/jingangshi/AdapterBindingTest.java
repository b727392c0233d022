/*
 * Checks what three adapters bind into their rows: project rows, parcel rows and city rows. Each
 * test builds an activity only to use as a Context for inflating rows. It then either lays the
 * adapter out in a measured RecyclerView and reads one row, or creates a single holder and binds
 * it twice to act like a recycled row. What a row shows depends on the shenfen value in SPUtil and
 * on AppCache.cityName, so each test sets these before binding.
 */
package com.example.myself.jingangshi;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.myself.jingangshi.adapter.ChcityRecyclerViewAdapter;
import com.example.myself.jingangshi.adapter.TudiDetailsAdapter;
import com.example.myself.jingangshi.adapter.XiangmuDetailsAdapter;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.ToatalwuBean;
import com.example.myself.jingangshi.model.TotalfujinBean;
import com.selnenia.common.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rows that the adapters of adapter/ bind, shown through a laid-out RecyclerView.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterBindingTest {

    private Activity activity;

    @Before
    public void setUp() {
        // LoginActivity is used only as a themed Context for inflating rows.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // cityName is static, so a value set in one test would otherwise carry into the next.
        AppCache.cityName = null;
    }

    /** Lays the adapter's rows out in a RecyclerView and hands back the row at position. */
    private View row(RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // RecyclerView only creates view holders during layout, so an exact size is given and then
        // laid out. A position that does not fit within the 1600px height would give a null
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private XiangmuDetailsAdapter projects() {
        ToatalwuBean.RowsBean project = new ToatalwuBean.RowsBean();
        project.setTgm("金陵府");
        project.setQx("鼓楼区");
        project.setGyts(120);
        project.setCjts(80);
        // The test expects the part after the bar, shown with a thousands separator as 9,800, as a
        // grey historic price.
        project.setWyjg("0|9800");
        XiangmuDetailsAdapter adapter = new XiangmuDetailsAdapter();
        // An empty bean comes first so the project sits at position 1. This shows that the rank
        // counts from 1: position 1 reads "2：".
        adapter.setList(Arrays.asList(new ToatalwuBean.RowsBean(), project));
        return adapter;
    }

    @Test
    public void projectRowShowsRankNameDistrictSupplyAndHistoricPriceInGrey() {
        // With shenfen set to 10 the figures are shown; the next test uses 0 and expects them
        // masked as "****".
        SPUtil.getInstance().putInt("shenfen", 10);
        View row = row(projects(), 1);
        assertEquals("2：", text(row, R.id.xm_name_rank_num));
        // The name keeps a leading space, and the district is shown with its last character
        // dropped ("鼓楼区" becomes "鼓楼").
        assertEquals(" 金陵府", text(row, R.id.xm_name_xiangmuqx));
        assertEquals("鼓楼", text(row, R.id.xm_name_xiangmudetails));
        // Supply and deals are joined as gyts/cjts, so 120 and 80 read "120/80".
        assertEquals("120/80", text(row, R.id.xm_name_xiangmu_gx));
        assertEquals("历史9,800元/m²", text(row, R.id.xm_name_xiangmuprice));
        assertEquals(Color.parseColor("#999999"),
                ((TextView) row.findViewById(R.id.xm_name_xiangmuprice)).getCurrentTextColor());
    }

    @Test
    public void projectRowMasksSupplyAndPriceForVisitor() {
        SPUtil.getInstance().putInt("shenfen", 0);
        View row = row(projects(), 1);
        assertEquals(" 金陵府", text(row, R.id.xm_name_xiangmuqx));
        assertEquals("****", text(row, R.id.xm_name_xiangmu_gx));
        assertEquals("****", text(row, R.id.xm_name_xiangmuprice));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledParcelRowKeepsNoFiguresOfTheSoldParcelBefore() {
        TotalfujinBean.RowsBean sold = new TotalfujinBean.RowsBean();
        sold.setTdbh("NO.2026G14");
        sold.setZt("已交易");
        sold.setCjjg(25000);
        sold.setLmdj(8765);
        TotalfujinBean.RowsBean unsold = new TotalfujinBean.RowsBean();
        unsold.setTdbh("NO.2026G15");
        unsold.setZt("流拍");
        TudiDetailsAdapter parcels = new TudiDetailsAdapter();
        parcels.setList(Arrays.asList(sold, unsold));
        RecyclerView.Adapter adapter = parcels;
        // The RecyclerView is skipped so that one holder can be bound to the sold parcel and then
        // to the unsold one, as a recycled row would be. The raw Adapter type lets the holder be
        // passed without knowing the subclass's holder type.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("NO.2026G15", text(holder.itemView, R.id.xm_name_xiangmuqx));
        // After the rebind, the figure fields must be empty rather than still showing the sold
        // parcel's cjjg and lmdj.
        assertEquals("", text(holder.itemView, R.id.xm_name_xiangmu_gx));
        assertEquals("", text(holder.itemView, R.id.xm_name_xiangmuprice));
    }

    @Test
    public void cityRowsDropTheSuffixAndMarkTheCurrentCityGreen() {
        // The current city is named with its suffix, while the rows are expected to show names
        // without it.
        AppCache.cityName = "合肥市";
        ChcityRecyclerViewAdapter adapter = new ChcityRecyclerViewAdapter(Arrays.asList(
                new QXBean(320100, "南京市", 320000, 0, null),
                new QXBean(340100, "合肥市", 340000, 0, null)), activity);
        TextView nanjing = (TextView) row(adapter, 0).findViewById(R.id.ch_city_name);
        TextView hefei = (TextView) row(adapter, 1).findViewById(R.id.ch_city_name);
        assertEquals("南京", nanjing.getText().toString());
        assertEquals("合肥", hefei.getText().toString());
        // The current city's row is expected to use credit_green and the others credit_blue,
        // checked through the resource each background was created from.
        assertEquals(R.drawable.credit_blue, shadowOf(nanjing.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.credit_green, shadowOf(hefei.getBackground()).getCreatedFromResId());
    }
}
