/*
 * Draws each land-parcel row of a BaseQuickAdapter list. It shows the area in mu, the location,
 * parcel number and district, a short land-use label, and dates, prices and colours chosen by the
 * row's status text zt. "挂牌中" shows the listing price. "已交易" shows both dates, the deal price and
 * a per-square-metre floor price. Any other status greys the row. ydxz and zt must be non-null,
 * since equals is called on them.
 */
package com.example.myself.jingangshi.adapter;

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

public class HomezxtpAdapter extends BaseQuickAdapter<TudiBean.RowsBean, BaseViewHolder> {

    private DecimalFormat df = new DecimalFormat("#,##0");

    /**
     * Shared by all instances and used for the two dates in the "已交易" case.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public HomezxtpAdapter(@LayoutRes int layoutResId, @Nullable List<TudiBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TudiBean.RowsBean item) {

        // Registers li_tudizx so that taps on it reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.li_tudizx);

        //平方转亩
        double pingf_mu = item.getCrmj() / 666;
        // crmj is divided by 666 to get mu and printed with two decimals, so crmj 13320 gives
        // "20.00亩". This local format hides the field of the same name.
        DecimalFormat df = new DecimalFormat("######0.00");
        helper.setText(R.id.td_muzx, "" + df.format(pingf_mu)+"亩");

        // dkwz fills td_bianhaozx, tdbh fills td_guihuaju2zx, and the district qx is shown inside
        // square brackets.
        helper.setText(R.id.td_bianhaozx, item.getDkwz()).
                setText(R.id.td_guihuaju2zx, item.getTdbh()).
                setText(R.id.td_guihuajuzx, "[" + item.getQx() + "]");

        /**
         * 时间戳转成时间
         */
        long time = item.getGgsj();

        // ggsj is read as milliseconds since the epoch and formatted as a date in the device's
        // default time zone.
        Date date = new Date(time);

        SimpleDateFormat times = new SimpleDateFormat("yyyy-MM-dd");
        String simpleDate = times.format(date);

        TextView td_yongtuzx = helper.getView(R.id.td_yongtuzx);

        Log.e("用地性质情况-", "" + item.getYdxz());

        // Maps land-use text to a short label. The 纯 prefix is dropped for 住宅, 商业 and 办公, 商住 and
        // 商办 stay as they are, and any other value shows 其他.
        if (item.getYdxz().equals("纯住宅")){
            helper.setText(R.id.td_yongtuzx,  "住宅");
        }else if (item.getYdxz().equals("商住")) {
            helper.setText(R.id.td_yongtuzx,  "商住");
        }else if (item.getYdxz().equals("纯商业")) {
            helper.setText(R.id.td_yongtuzx,  "商业");
        }else if (item.getYdxz().equals("纯办公")) {
            helper.setText(R.id.td_yongtuzx,  "办公");
        }else if (item.getYdxz().equals("商办")) {
            helper.setText(R.id.td_yongtuzx,  "商办");
        }else {
            helper.setText(R.id.td_yongtuzx,  "其他");
        }

        RecommendableGoodsAdapter.restoreTextColor(helper.getView(R.id.td_guihuajuzx));
        RecommendableGoodsAdapter.restoreTextColor(helper.getView(R.id.td_guihuaju2zx));

        // Status is compared by exact string, so any other spelling falls to the last branch.
        if (item.getZt().equals("挂牌中")) {
            helper.setText(R.id.td_ggsjzx, "" + simpleDate);
            helper.setText(R.id.td_ggbmzx, "" + item.getGgbm());
            View view = helper.getView(R.id.li_tudizx);
            view.setBackgroundResource(R.drawable.credit_white);
            helper.setText(R.id.td_statezx, item.getZt());
            // gpjg is in 万元. Above 10000 it is divided by 10000 and shown in 亿元, so 20000 shows
            // "挂牌价:2.0亿元", while exactly 10000 stays in 万元.
            if (item.getGpjg() > 10000) {
                double price = item.getGpjg() / 10000;
                helper.setText(R.id.td_wanyuanzx, "挂牌价:" + price + "亿元");
            }else {
                helper.setText(R.id.td_wanyuanzx, "挂牌价:" + item.getGpjg() + "万元");
            }
            TextView td_statezx5 = helper.getView(R.id.td_statezx);
            td_statezx5.setTextColor(Color.parseColor("#303F9F"));
        }else if (item.getZt().equals("已交易")) {
            // The announcement time ggsj is shown with the 推出 suffix and the deal time cjsj with
            // the 成交 suffix.
            String cjsj = simpleDateFormat.format(new Date(item.getGgsj()));
            String timeGgTime = simpleDateFormat.format(new Date(item.getCjsj()));
            helper.setText(R.id.td_ggsjzx, "" + cjsj+"-推出");
            helper.setText(R.id.td_ggbmzx, ""+timeGgTime+"-成交");
            TextView td_statezx5 = helper.getView(R.id.td_statezx);
            td_statezx5.setTextColor(Color.parseColor("#F54D33"));
            View view3 = helper.getView(R.id.li_tudizx);
            view3.setBackgroundResource(R.drawable.credit_white);
            Double jrjm = item.getJrzjm();
            // cjjg is in 万元, so multiplying by 10000 gives yuan (5000 becomes 50000000) before
            // DoubleUtils.divide splits it by jrzjm for the floor price.
            Double cjjg = item.getCjjg() * 10000;
            Double divide = DoubleUtils.divide(cjjg,jrjm);
            helper.setText(R.id.td_statezx, ""+item.getZt());
            // Above 10000 万元 the deal price is shown in 亿元, and when sjzpdw is set it prefixes the
            // text. The floor price is formatted with %.0f, so it is rounded to whole yuan.
            if (item.getCjjg()>10000){
                double cjzj_yuan = item.getCjjg() / 10000;
                if (item.getSjzpdw()!=null){
                    helper.setText(R.id.td_wanyuanzx,""+item.getSjzpdw()+":"+cjzj_yuan+"亿元,楼面:"+String.format("%.0f",divide)+"元/m²");
                }else {
                    helper.setText(R.id.td_wanyuanzx,""+cjzj_yuan+"亿元,楼面:"+String.format("%.0f",divide)+"元/m²");
                }
            }else {
                if (item.getSjzpdw()!=null){
                    helper.setText(R.id.td_wanyuanzx,""+item.getSjzpdw()+":"+item.getCjjg()+"万元,楼面:"+String.format("%.0f",divide)+"元/m²");
                }else {
                    helper.setText(R.id.td_wanyuanzx,""+item.getCjjg()+"万元,楼面:"+String.format("%.0f",divide)+"元/m²");
                }
            }
        }else {
            // Any status other than the two above gets the announcement date and ggbm, but an
            // empty price line.
            helper.setText(R.id.td_ggsjzx, "" + simpleDate);
            helper.setText(R.id.td_ggbmzx, "" + item.getGgbm());
            helper.setText(R.id.td_wanyuanzx, "");
            // These two text colours are greyed only in this branch; restoreTextColor above puts
            // the layout colours back for other rows.
            TextView td_guihuajuzx5 = helper.getView(R.id.td_guihuajuzx);
            TextView td_guihuaju2zx5 = helper.getView(R.id.td_guihuaju2zx);
            //挂牌过期显示灰色
            td_guihuaju2zx5.setTextColor(Color.parseColor("#666666"));
            td_guihuajuzx5.setTextColor(Color.parseColor("#666666"));
            View view2 = helper.getView(R.id.li_tudizx);
            // The gray background and red status mark this row; the other branches set a white
            // background, so recycled rows do not keep it.
            view2.setBackgroundResource(R.drawable.credit_gray2);
            helper.setText(R.id.td_statezx, item.getZt());
            TextView td_statezx2 = helper.getView(R.id.td_statezx);
            td_statezx2.setTextColor(Color.parseColor("#FF1100"));

        }

    }
}
