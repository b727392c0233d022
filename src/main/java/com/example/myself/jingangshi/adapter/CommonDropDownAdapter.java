/*
 * Backs a multi-choice drop-down list whose first row is always a synthetic "不限" entry placed in
 * front of the caller's items. Row text comes from getName, which reads a name-like field by
 * reflection, so the list may hold any bean type that has such a field. setCheckItem toggles
 * positions in checkItemPosition and redraws, fillValue highlights each stored position, and
 * callers read the choices back through getCheckItemPosition. Stored positions include the extra
 * first row, so position n refers to the caller's item n-1.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.QXBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CommonDropDownAdapter extends BaseAdapter {

    private Context context;
    /**
     * Raw-typed list built by the constructor; entries may be of different bean types, since each
     * one is read by reflection.
     */
    private List list;
    /**
     * Positions of the chosen rows in this adapter's own list, in the order they were chosen;
     * position 0 is never added.
     */
    private List<Integer> checkItemPosition = new ArrayList<>();

    public CommonDropDownAdapter(Context context, List list) {
        this.context = context;
        // A new list is built so that the inserted first row does not change the caller's list; a
        // null list argument makes addAll throw.
        this.list = new ArrayList();
        QXBean qxBean = new QXBean();
        qxBean.setName("不限");
        this.list.add(qxBean);
        this.list.addAll(list);
    }

    /**
     * 设置选中item
     *
     * @param i 选中的item序号
     */
    public void setCheckItem(int i) {
        //重新选择的时候清空所有
        if (i == 0) {
            // Position 0 clears all choices and redraws the list. Row 0 itself is
            // never stored, so it is never highlighted.
            checkItemPosition.clear();
            notifyDataSetChanged();
        } else {
            if (checkItemPosition.contains(i)) {
                // Boxing to Integer makes this remove the stored value rather than the element at
                // index i; with [2, 4] stored, setCheckItem(4) leaves [2].
                checkItemPosition.remove(new Integer(i));
            } else {
                checkItemPosition.add(i);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed through getItem; callers work with the positions from
        // getCheckItemPosition.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflating with no parent means the root layout params of item_default_drop_down are
            // not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // Text colour and background are both set on every call, so a recycled row never keeps the
        // highlight of the row it showed before.
        fillValue(i, viewHolder);
        return view;
    }

    private void fillValue(int position, ViewHolder viewHolder) {
        Object obj = list.get(position);
        String name = getName(obj);
        viewHolder.mText.setText(name);

        //设置选中效果    checkItem为选中条目的序号
        if (checkItemPosition.contains(position)) {
            viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            viewHolder.mText.setBackgroundResource(R.color.back_bar_top);
        } else {
            viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            viewHolder.mText.setBackgroundResource(R.color.white);
        }
    }

    static class ViewHolder {
        TextView mText;

        public ViewHolder(View view) {
            mText = view.findViewById(R.id.text);
        }
    }

    public List<Integer> getCheckItemPosition() {
        // Returns the live list, not a copy, so any change the caller makes affects what the next
        // redraw highlights.
        return checkItemPosition;
    }

    /**
     * Tries the declared fields name, clusterKind and rname in that order and stops at the first
     * non-blank text. getDeclaredField looks only at the object's own class, so inherited fields
     * are not found, and a missing field is skipped silently. A field holding null becomes the
     * text "null", which is not blank, so the later fields are not tried. If no field matches, the
     * result is an empty string.
     */
    public static String getName(Object obj) {
        String name = "";
        try {
            Field field = obj.getClass().getDeclaredField("name");
            field.setAccessible(true);
            name = field.get(obj) + "";
        } catch (Exception ex) {
        }
        if (StringUtils.isBlank(name)) {
            try {
                Field field = obj.getClass().getDeclaredField("clusterKind");
                field.setAccessible(true);
                name = field.get(obj) + "";
            } catch (Exception ex) {
            }
        }
        if (StringUtils.isBlank(name)) {
            try {
                Field field = obj.getClass().getDeclaredField("rname");
                field.setAccessible(true);
                name = field.get(obj) + "";
            } catch (Exception ex) {
            }
        }
        return name;
    }

    /**
     * Same lookup as getName but for a value: name, then originalKind, then rfrom and rto joined
     * with an underscore. For example, rfrom 100 and rto 200 give "100_200". The last step needs
     * both fields, and if either is absent the value stays as it was.
     */
    public static String getValue(Object obj) {
        String value = "";
        try {
            Field field = obj.getClass().getDeclaredField("name");
            field.setAccessible(true);
            value = field.get(obj) + "";
        } catch (Exception ex) {
        }
        if (StringUtils.isBlank(value)) {
            try {
                Field field = obj.getClass().getDeclaredField("originalKind");
                field.setAccessible(true);
                value = field.get(obj) + "";
            } catch (Exception ex) {
            }
        }
        if (StringUtils.isBlank(value)) {
            try {
                Field field = obj.getClass().getDeclaredField("rfrom");
                field.setAccessible(true);
                Field field2 = obj.getClass().getDeclaredField("rto");
                field2.setAccessible(true);
                value = field.get(obj) + "_" + field2.get(obj);
            } catch (Exception ex) {
            }
        }
        return value;
    }


}
