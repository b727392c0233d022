/*
 * Binds each land-parcel row (TudiBean.RowsBean) of a BaseQuickAdapter list: area in 亩, location,
 * parcel number, district, a land-use badge, dates and price text. How a row looks depends on the
 * status string zt. 挂牌中 and 已交易 rows get a white card with listing or deal details, and any other
 * status gets a grey card with greyed titles and no price. Recycled rows may have been greyed, so
 * convert first restores the two title views to their layout colours via restoreTextColor, then
 * runs the status branch. Clicks on the card and on the map entry are registered as child clicks
 * and handled by whoever listens on the adapter.
 */
package com.example.myself.jingangshi.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.TudiBean;
import com.example.myself.jingangshi.utils.DoubleUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 自定义一个TUDI--Adapter业务逻辑
 */

public class RecommendableGoodsAdapter extends BaseQuickAdapter<TudiBean.RowsBean, BaseViewHolder> {

    public RecommendableGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<TudiBean.RowsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Shared date pattern used for the 推出 and 成交 dates of traded parcels; the other statuses
     * format ggsj with a local formatter of the same pattern.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private DecimalFormat df = new DecimalFormat("#,##0");

    /**
     * Runs on every row bind. Every view whose content depends on the status is set in each branch
     * or reset beforehand, so a recycled row never keeps text, colour or background from the
     * parcel it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TudiBean.RowsBean item) {

        // The whole card and the map label both go to the adapter's item-child click listener, so
        // the host tells them apart by view id.
        helper.addOnClickListener(R.id.li_tudi);
        TextView tudi_ditu = (TextView) helper.getView(R.id.tudi_ditu);
        helper.addOnClickListener(R.id.tudi_ditu);
        // Both coordinates must be positive; a zero or negative latitude or longitude hides the
        // map entry.
        if (item.getZxlat() > 0 && item.getZxlng() > 0) {  //土地经纬度有值时才显示地图入口
            tudi_ditu.setVisibility(View.VISIBLE);
        } else {
            tudi_ditu.setVisibility(View.GONE);
        }
        //面积换算为亩
        double cc = item.getCrmj() / 666;
        // crmj is divided by 666 and printed with two decimals; for example, crmj 1332 gives
        // "2.00亩".
        DecimalFormat myformat = new DecimalFormat("######0.00");//保留两位小数
        helper.setText(R.id.td_mu, myformat.format(cc) + "亩");

        helper.setText(R.id.td_bianhao, item.getDkwz())
                .setText(R.id.td_guihuaju2, item.getTdbh())
                .setText(R.id.td_guihuaju, "[" + item.getQx() + "]");

        // ggsj is an epoch-millisecond timestamp; sr is the plain date shown by the 挂牌中 branch and
        // the other-status branch.
        Date date = new Date(item.getGgsj());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String sr = sdf.format(date);

        TextView ydxz = helper.getView(R.id.td_yongtu);
        Log.e("用地性质情况-", "" + item.getYdxz());
        // Maps the land-use text to a short badge. 纯住宅, 纯商业 and 纯办公 get the credit_shengse
        // background, 商住 and 商办 get blue, and any other value shows 其他 on blue.
        if (item.getYdxz().equals("纯住宅")) {
            ydxz.setBackgroundResource(R.drawable.credit_shengse);
            helper.setText(R.id.td_yongtu, "住宅");
        } else if (item.getYdxz().equals("商住")) {
            ydxz.setBackgroundResource(R.drawable.credit_blue);
            helper.setText(R.id.td_yongtu, "商住");
        } else if (item.getYdxz().equals("纯商业")) {
            ydxz.setBackgroundResource(R.drawable.credit_shengse);
            helper.setText(R.id.td_yongtu, "商业");
        } else if (item.getYdxz().equals("纯办公")) {
            ydxz.setBackgroundResource(R.drawable.credit_shengse);
            helper.setText(R.id.td_yongtu, "办公");
        } else if (item.getYdxz().equals("商办")) {
            ydxz.setBackgroundResource(R.drawable.credit_blue);
            helper.setText(R.id.td_yongtu, "商办");
        } else {
            ydxz.setBackgroundResource(R.drawable.credit_blue);
            helper.setText(R.id.td_yongtu, "其他");
        }
        // Must run before the status branch. On a view's first bind it records the layout colours
        // before the last branch can grey them, and on later binds it undoes that grey.
        restoreTextColor((TextView) helper.getView(R.id.td_guihuaju));
        restoreTextColor((TextView) helper.getView(R.id.td_guihuaju2));
        if (item.getZt().equals("挂牌中")) {
            helper.setText(R.id.td_ggsj, sr + "");//获取到的是毫秒值
            helper.setText(R.id.td_ggbm, item.getGgbm() + "");//公告编号
            helper.getView(R.id.li_tudi).setBackgroundResource(R.drawable.credit_white);
            helper.setText(R.id.td_state, item.getZt());//状态
            // Prices are in 万元. Above 10000 they are divided by 10000 and labelled 亿元, so 20000 is
            // shown as 2 亿元, while exactly 10000 stays in 万元.
            if (item.getGpjg() > 10000) {
                double wanyuan = item.getGpjg() / 10000;
                helper.setText(R.id.td_wanyuan, "挂牌价" + ":" + wanyuan + "亿元");
            } else {
                helper.setText(R.id.td_wanyuan, "挂牌价" + ":" + item.getGpjg() + "万元");
            }
            TextView text_next1 = (TextView) helper.getView(R.id.td_state);
            text_next1.setTextColor(Color.parseColor("#303F9F"));
        } else if (item.getZt().equals("已交易")) {//已交易
            helper.setText(R.id.td_ggsj, simpleDateFormat.format(new Date(item.getGgsj())) + "-推出");//获取到的是毫秒值
            helper.setText(R.id.td_ggbm, simpleDateFormat.format(new Date(item.getCjsj())) + "-成交");//成交时间
            TextView text_next1 = (TextView) helper.getView(R.id.td_state);
            text_next1.setTextColor(Color.parseColor("#F54D33"));
            helper.getView(R.id.li_tudi).setBackgroundResource(R.drawable.credit_white);
            // cjjg is in 万元, so multiplying by 10000 gives 元; with jrzjm it yields the per-m²
            // floor price, which %.0f prints rounded to whole 元 (200.6 shows as 201).
            Double chengjiaoprice = item.getCjjg() * 10000; //成交价格传入的为万元。
            Double jianzhu = Double.valueOf(item.getJrzjm());
            Double imprice = DoubleUtils.divide(chengjiaoprice, jianzhu);//楼面价
            helper.setText(R.id.td_state, item.getZt() + "");//状态
            // The same 10000 threshold as the listing price, applied to the deal price cjjg; the
            // winning unit sjzpdw is prefixed only when it is non-null.
            if (item.getCjjg() > 10000) {
                double guapjia = item.getGpjg();
                double wanyuan = item.getCjjg() / 10000;
                if (item.getSjzpdw() != null) {
                    helper.setText(R.id.td_wanyuan, item.getSjzpdw() + ":" + wanyuan + "亿元,楼面:" + String.format("%.0f", imprice) + "元/m²");
                } else {
                    helper.setText(R.id.td_wanyuan, wanyuan + "亿元,楼面:" + String.format("%.0f", imprice) + "元/m²");
                }

            } else {
                if (item.getSjzpdw() != null) {
                    helper.setText(R.id.td_wanyuan, item.getSjzpdw() + ":" + item.getCjjg() + "万元" + ",楼面:" + String.format("%.0f", imprice) + "元/m²");
                } else {
                    helper.setText(R.id.td_wanyuan, item.getCjjg() + "万元" + ",楼面:" + String.format("%.0f", imprice) + "元/m²");
                }

            }
        } else {
            // Any other status keeps the date and notice number and clears the price text. The
            // card turns credit_gray2, both titles turn grey and the status turns red.
            helper.setText(R.id.td_ggsj, sr + "");//获取到的是毫秒值
            helper.setText(R.id.td_ggbm, item.getGgbm() + "");//公告编号
            helper.setText(R.id.td_wanyuan, "");
            TextView ditu_3 = (TextView) helper.getView(R.id.td_guihuaju);
            TextView biaoti = (TextView) helper.getView(R.id.td_guihuaju2);
            biaoti.setTextColor(Color.parseColor("#666666"));
            ditu_3.setTextColor(Color.parseColor("#666666"));
            helper.getView(R.id.li_tudi).setBackgroundResource(R.drawable.credit_gray2);
            helper.setText(R.id.td_state, item.getZt());
            TextView text_next = (TextView) helper.getView(R.id.td_state);
            text_next.setTextColor(Color.parseColor("#FF1100"));
        }
    }

    /**
     * Keeps a view's layout text colours on its first bind and puts them back on later binds, so a
     * row greyed for an expired parcel shows its own colours again when recycled. Also used by
     * HomezxtpAdapter.
     */
    static void restoreTextColor(TextView view) {
        // The colours are stored as a tag keyed by the view's own id; a null tag means this view
        // has not been bound yet.
        Object colors = view.getTag(view.getId());
        if (colors == null) {
            view.setTag(view.getId(), view.getTextColors());
        } else {
            view.setTextColor((ColorStateList) colors);
        }
    }

}
