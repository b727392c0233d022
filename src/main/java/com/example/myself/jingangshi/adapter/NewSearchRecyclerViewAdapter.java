/*
 * Renders one mixed search-result list in which each element's runtime class picks its row layout:
 * BaiduJsBean, Search_allBean and String each get their own holder. getItemViewType maps the
 * element to a number, and onCreateViewHolder inflates the matching layout for that number.
 * onBindViewHolder checks both the holder type and the element type before casting. setListData
 * replaces the list and redraws, and clicks on any row report the bound position to the registered
 * listener.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.BaiduJsBean;
import com.example.myself.jingangshi.model.Search_allBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.util.List;

public class NewSearchRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements of any other class are drawn with the BaiduJsBean layout; while the list is null,
     * the adapter shows no rows.
     */
    private List<Object> listData;

    private LayoutInflater layoutInflater;

    private Context context;

    public NewSearchRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void setListData(List<Object> data){
        listData = data;
        notifyDataSetChanged();
    }
    private OnItemClickListener mListener=null;

    public void setOnItemclickListener(OnItemClickListener listener){
        this.mListener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When the constructor was given null, the parent view's context is used instead.
        if (context == null){
            context = parent.getContext();
        }
        if (layoutInflater == null){
            layoutInflater = LayoutInflater.from(context);
        }

        // These numbers must match getItemViewType: 1 is item_search, 2 is item_searchmessage and
        // 3 is item_searchmessagenew. getItemViewType yields only these three, so the null return
        // below is not reached through it.
        switch (viewType) {
            case 1:
                View inflateShow = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
                return new BaiduViewHolder(inflateShow);
            case 2:
                View inflateShow1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchmessage, parent, false);
                return new DituViewHolder(inflateShow1);
            case 3:
                View inflateShow3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchmessagenew, parent, false);
                return new QiyeViewHolder(inflateShow3);
        }

        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Each branch also tests the element's class, so an element of another class bound to a
        // BaiduViewHolder leaves that row's text views unchanged.
        if (holder instanceof BaiduViewHolder){
            if (listData.get(position) instanceof BaiduJsBean){
                BaiduJsBean baiduJsBean = (BaiduJsBean) listData.get(position);
                BaiduViewHolder baiduViewHolder = (BaiduViewHolder) holder;
                // Appending "" turns a null place or detail into the text "null".
                baiduViewHolder.mpoiNameT.setText(baiduJsBean.getPlace()+"");
                baiduViewHolder.mpoiAddressT.setText(baiduJsBean.getDetail_place()+"");
            }
        }else if (holder instanceof DituViewHolder){
            if (listData.get(position) instanceof Search_allBean){
                Search_allBean search_allBean = (Search_allBean) listData.get(position);
                ((DituViewHolder) holder).txt_search_place.setText(search_allBean.getName()+"");
            }
        }else if (holder instanceof QiyeViewHolder){
            if (listData.get(position) instanceof String){
                String name = (String) listData.get(position);
                ((QiyeViewHolder) holder).txt_search_placenew.setText(name+"");
            }
        }

        // A new listener is set on every bind, and position is the final value captured here; with
        // no listener set, clicks are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Example: the list [BaiduJsBean, "abc", Search_allBean] gives types 1, 3 and 2, and an
        // Integer element would give 1.
        if (listData.get(position) instanceof BaiduJsBean){
            return 1;
        }else if (listData.get(position) instanceof Search_allBean){
            return 2;
        }else if (listData.get(position) instanceof String){
            return 3;
        }else {
            return 1;
        }

    }

    @Override
    public int getItemCount() {
        // A null list, before setListData is called, counts as zero rows.
        return listData == null ? 0 : listData.size();
    }

    //百度地图
    public class BaiduViewHolder extends RecyclerView.ViewHolder{

        TextView mpoiNameT;
        TextView mpoiAddressT;
        LinearLayout baidu_lin;

        /**
         * Looks up the name and address views in the item_search layout.
         */
        public BaiduViewHolder(View itemView) {
            super(itemView);
            mpoiNameT = (TextView) itemView.findViewById(R.id.mpoiNameT);
            mpoiAddressT = (TextView) itemView.findViewById(R.id.mpoiAddressT);
            baidu_lin = (LinearLayout) itemView.findViewById(R.id.baidu_lin);
        }
    }


    //点睛地图
    public class DituViewHolder extends RecyclerView.ViewHolder{

        TextView txt_search_place;
        LinearLayout show_lin;

        /**
         * Binds to item_searchmessage; onBindViewHolder writes only txt_search_place.
         */
        public DituViewHolder(View itemView) {
            super(itemView);
            txt_search_place = (TextView) itemView.findViewById(R.id.txt_search_place);
            //搜索的item
            show_lin = (LinearLayout) itemView.findViewById(R.id.show_lin);
        }
    }

    //企业、集团
    public class QiyeViewHolder extends RecyclerView.ViewHolder{

        TextView txt_search_placenew;
        LinearLayout showqiye_lin;

        /**
         * Binds to item_searchmessagenew; only txt_search_placenew receives the String element's
         * text.
         */
        public QiyeViewHolder(View itemView) {
            super(itemView);
            txt_search_placenew = (TextView) itemView.findViewById(R.id.txt_search_placenew);
            //搜索的item
            showqiye_lin = (LinearLayout) itemView.findViewById(R.id.showqiye_lin);
        }
    }



}
