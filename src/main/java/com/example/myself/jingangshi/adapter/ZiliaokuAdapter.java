/*
 * Fills BaseQuickAdapter rows for ZiliaokuBean.RowsBean files with name, author, report type, file
 * type, a type icon, a creation date and a cover image. It registers child clicks on item_re_zlk
 * and zl_xiazia for the caller's item-child listener.
 */
package com.example.myself.jingangshi.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.ZiliaokuBean;
import com.example.myself.jingangshi.utils.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ZiliaokuAdapter extends BaseQuickAdapter<ZiliaokuBean.RowsBean, BaseViewHolder> {

    public ZiliaokuAdapter(@LayoutRes int layoutResId, @Nullable List<ZiliaokuBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZiliaokuBean.RowsBean item) {
        holder.setText(R.id.zl_name, item.getFileName() + "");
        // A null author is replaced by a fixed fallback label.
        if (item.getAuthor() != null) {
            holder.setText(R.id.zl_author, item.getAuthor() + "");
        } else {
            holder.setText(R.id.zl_author, "示例公司");
        }
        holder.setText(R.id.zl_yb, item.getReportType() + "");
        holder.setText(R.id.zl_gs, item.getFileType() + "");
        String id = item.getFileType();
        // Only the exact lowercase values pdf and ppt get an icon. Any other type sets background
        // 0, which clears an icon a reused row may still carry.
        if (id.equals("pdf")) {
            holder.getView(R.id.zl_yuebao).setBackgroundResource(R.drawable.ic_pdf);
        } else if (id.equals("ppt")) {
            holder.getView(R.id.zl_yuebao).setBackgroundResource(R.drawable.ic_ppt);
        } else {
            holder.getView(R.id.zl_yuebao).setBackgroundResource(0);
        }

        Date date = new Date(item.getCreateTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d");
        String dateString = sdf.format(date);
        // A createTime of 0 formats to 1970-01-1 in time zones at or east of UTC. Any time on that
        // day is shown as an empty date.
        if (dateString.equals("1970-01-1")) {
            holder.setText(R.id.zl_time, "");
        } else {
            holder.setText(R.id.zl_time, dateString + "");
        }

        ImageLoader.loadImage(item.getCoverImg(), (ImageView) holder.getView(R.id.zl_img));

        holder.addOnClickListener(R.id.item_re_zlk);
        holder.addOnClickListener(R.id.zl_xiazia);
    }
}
