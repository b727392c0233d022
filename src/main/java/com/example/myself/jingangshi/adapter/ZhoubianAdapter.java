/*
 * Fills BaseQuickAdapter rows for XiangmuBean.RowsBean projects. convert writes the name, price,
 * property types, district, opening date, address and a developer line into fixed view ids, and
 * registers child clicks. The developer line is built from the comma-separated qy text: screen2
 * lets entries marked 操盘 stand in for the other entries they contain. showPrice styles the price
 * from its content.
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
import com.example.myself.jingangshi.model.XiangmuBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ZhoubianAdapter extends BaseQuickAdapter<XiangmuBean.RowsBean, BaseViewHolder> {

    private DecimalFormat df = new DecimalFormat("#,##0");
    private OnItemClickListener mListener = null;
    private Boolean isshowditu;

    public ZhoubianAdapter(@LayoutRes int layoutResId, @Nullable List<XiangmuBean.RowsBean> data) {
        super(layoutResId, data);
    }

    //去除多余项目方
    private String screen(String str) {
        //先根据逗号拆分字符串
        List<String> list1 = new ArrayList<String>();
        // Drops each entry that is contained in some entry holding 操盘, unless it holds 操盘 itself,
        // so A,A操盘,B becomes A操盘,B. An empty entry is contained in every string, so it is dropped
        // whenever any 操盘 entry exists.
        list1.addAll(Arrays.asList(str.split(",")));
        List<String> list2 = new ArrayList<String>(list1);

        //判断两个list中有重复内容的项
        for (Iterator<String> it = list2.iterator(); it.hasNext(); ) {
            String value = it.next();
            for (int i = 0; i < list1.size(); i++) {
                String s = list1.get(i);
                //当s包含“操盘”且包含value
                if (s.contains("操盘") && s.contains(value) && !value.contains("操盘")) {
                    //删除重复的值并停止本次循环（防止多个重复项的话重新判断一次）
                    it.remove();
                    break;
                }
            }
        }

        /*目前list2中只有不重复的项*/
        StringBuilder stringBuilder = new StringBuilder();

        // The survivors are rejoined with commas in their original order. If nothing survives, the
        // result is the empty string.
        if (list2.size() > 0) stringBuilder = new StringBuilder(list2.get(0));

        if (list2.size() > 1)
            for (int i = 1; i < list2.size(); i++) {
                stringBuilder.append(",").append(list2.get(i));
            }
        return stringBuilder.toString();
    }

    private String screen2(String str) {
        //先根据逗号拆分字符串
        List<String> list1 = new ArrayList<String>();
        // Works like screen, but each 操盘 entry that absorbs another entry is written first, once
        // per absorbed entry. 操盘 entries that absorb nothing are left out, and plain entries
        // follow in order. For X,X操盘,Y the result is X操盘,Y.
        list1.addAll(Arrays.asList(str.split(",")));
        List<String> list2 = new ArrayList<String>(list1);
        StringBuilder stringBuilder = new StringBuilder();
        //判断两个list中有重复内容的项
        for (Iterator<String> it = list2.iterator(); it.hasNext(); ) {
            String value = it.next();
            for (int i = 0; i < list1.size(); i++) {
                String s = list1.get(i);
                //当s包含“操盘”且包含value
                if (s.contains("操盘") && s.contains(value) && !value.contains("操盘")) {
                    //删除重复的值并停止本次循环（防止多个重复项的话重新判断一次）
                    if (stringBuilder.length() == 0) {
                        stringBuilder = new StringBuilder(s);
                    } else {
                        stringBuilder = stringBuilder.append(",").append(s);
                    }
                    it.remove();
                    break;
                }
            }
        }
        //当操盘在第一位的时候移除并重新拼接
        if (list2.size() > 0) {
            // The first remaining entry is handled apart from the loop because it may need no
            // leading comma. Entries containing 操盘 are skipped in both places.
            if (!list2.get(0).contains("操盘")) {
                if (stringBuilder.length() == 0) {
                    stringBuilder = new StringBuilder(list2.get(0));
                } else {
                    stringBuilder = stringBuilder.append(",").append(list2.get(0));
                }
            }
        }

        if (list2.size() > 1) for (int i = 1; i < list2.size(); i++) {
            String s1 = list2.get(i);
            if (!s1.contains("操盘")) {
                stringBuilder.append(",").append(s1);
            }
        }
        return stringBuilder.toString();

    }

    public Boolean getIsshowditu() {
        return isshowditu;
    }

    @Override
    protected void convert(BaseViewHolder helper, XiangmuBean.RowsBean item) {
        // Rows whose tgm is null get no text, visibility or click wiring from this method.
        if (item.getTgm() != null) {
            // xmm is added in parentheses only when tgm neither equals nor already contains it.
            // For example, tgm A花园 with xmm 花园 shows A花园 alone.
            if (item.getTgm().equals(item.getXmm())) {
                helper.setText(R.id.xu_name, item.getTgm());
            } else if (item.getTgm().contains(item.getXmm())) {
                helper.setText(R.id.xu_name, item.getTgm());
            } else {
                helper.setText(R.id.xu_name, item.getTgm() + "(" + item.getXmm() + ")");
            }
            showPrice(helper, item);
            if (item.getXwy() != null) {
                // The regex strips one trailing comma, every 酒店式 is removed and a slash is
                // appended, so 住宅,酒店式公寓, shows 住宅,公寓/.
                helper.setText(R.id.xu_zhuzhai, item.getXwy().replaceFirst(",$", "").replace("酒店式", "") + "/");
            } else {
                helper.setText(R.id.xu_zhuzhai, "");
            }

            helper.setText(R.id.xu_quyu, "" + item.getQx());

            /*开盘时间判断*/
            Date Nowdate = new Date();
            SimpleDateFormat ND = new SimpleDateFormat("yyyy");
            String Today = ND.format(Nowdate);

            Date date = new Date(item.getZwkp());
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-d");
            SimpleDateFormat sdf11 = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdf12 = new SimpleDateFormat("MM-d");

            String datesA1 = sdf11.format(date);
            String dateString = sdf1.format(date);
            Log.e("开盘时间", item.getWz() + "//");
            helper.setText(R.id.xu_kaipan, dateString + "/开盘");

            if (item.getWz() != null) {
                helper.setText(R.id.xu_place, "" + item.getWz().trim());
            } else {
                helper.setText(R.id.xu_place, "");

            }

            // Concatenation turns a null qy into the text null. More than two comma-separated
            // parts go through screen2. One or two parts show only the first part plus -独立开发, so
            // A,B shows A-独立开发.
            String jt = item.getQy() + "";
            int number = jt.split(",").length;
            if (number > 2) {
                helper.setText(R.id.xu_jituan, "" + screen2(jt));
            } else {
                helper.setText(R.id.xu_jituan, jt.split(",")[0] + "-独立开发");
            }

            helper.addOnClickListener(R.id.show_ditu);
            helper.addOnClickListener(R.id.re_zhoubian);
            TextView textView = helper.getView(R.id.show_ditu);
            // The map button shows only when both coordinates are positive. A zero or negative
            // latitude or longitude hides it.
            if (item.getLat() > 0 && item.getLng() > 0) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    private void showPrice(BaseViewHolder helper, XiangmuBean.RowsBean rowsBean) {
        String jgtext = rowsBean.getPriceText() + "";
        helper.setText(R.id.xu_price, jgtext);

        float sourceSize = 12;
        TextView price = helper.getView(R.id.xu_price);
        price.setTextSize(sourceSize);
        // Exactly 暂无 gives 12sp red, text containing 历史 gives 10sp grey, and anything else gives
        // 12sp dark blue. Each branch sets both size and colour, so a reused row drops its
        // previous style.
        if ("暂无".equals(jgtext)) {
            price.setTextSize(sourceSize);
            helper.setTextColor(R.id.xu_price, Color.parseColor("#ff0000"));
        } else if (StringUtils.contains(jgtext, "历史")) {
            price.setTextSize(sourceSize - 2);
            price.setTextColor(Color.parseColor("#999999"));
        } else {
            price.setTextSize(sourceSize);
            helper.setTextColor(R.id.xu_price, Color.parseColor("#194069"));
        }
    }
}
