/*
 * Shows the user's saved favourites in a RecyclerView and lets each row be opened or removed.
 * Binding fills in the title, the time and an optional content line. Tapping the row body starts
 * NewsDetailsActivity. Tapping the slide view records the row index in removePosition and sends a
 * delete request, whose listener (built by forRow) points back at this adapter. When that request
 * succeeds, onSuccess drops the row from the shared list, updates the view and lowers the stored
 * favourite count by one; a failure shows a toast.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.bean.CollectionBean;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.listener.RowResponseListener;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.utils.PreferenceHelper;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * 收藏列表的适配器
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder> implements ResponseListener {

    private Context context;
    /**
     * Held by reference, so when onSuccess removes an entry the caller's list shrinks too.
     */
    private List<CollectionBean> collections;
    private LayoutInflater inflater;
    /**
     * Holds the index of the row a delete response is for: set at the tap, and set again from that
     * row's favourite by the request's own listener (forRow) just before onSuccess runs.
     */
    private int removePosition;

    public CollectionAdapter(Context context, List<CollectionBean> collections) {
        this.context = context;
        this.collections = collections;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    public CollectionViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        //加载item视图
        View rootView = inflater.inflate(R.layout.collection_item, viewGroup, false);
        return new CollectionViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, int position) {
        bindItem(holder, position);
    }


    public void bindItem(CollectionViewHolder holder, final int position) {
        holder.titleView.setText(collections.get(position).getTitle());
        holder.timeView.setText(collections.get(position).getTime());
        // other2 is hidden both when it is null and when it holds the literal text "null", so a
        // missing value never shows up as that word.
        if (collections.get(position).getOther2() == null || "null".equals(collections.get(position).getOther2())) {
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(collections.get(position).getOther2());
        }
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State "2": the article opened from the favourites, by its stored address (type 22).
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("title", collections.get(position).getTitle());
                intent.putExtra("news_detail", collections.get(position).getUrl());
                intent.putExtra("type", "22");
                intent.putExtra("state", "2");
                context.startActivity(intent);
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the request, which keeps this row's favourite for its answer.
                removePosition = position;
                deleteCollection(collections.get(position).getId());
            }
        });
    }

    private void deleteCollection(String id) {
        Map<String,String> params = RequestParams.serviceParams("App.Comment_CollectCURD.Delete",id);
        // forRow is given the favourite at removePosition now, so the answer can find that row
        // again by identity. 10058 is the request code that onSuccess checks for.
        ApiClient.getInstance().request(context,params,forRow(collections.get(removePosition)),10058,
                1,0);
    }

    /** The listener of one request about this collection's row (RowResponseListener). */
    private ResponseListener forRow(final CollectionBean collection) {
        return new RowResponseListener(this) {
            @Override
            protected int findRow() {
                // Assigns and returns the row's current index; indexOf gives -1 if the favourite
                // is no longer in the list.
                return removePosition = collections.indexOf(collection);
            }
        };
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Answers with another request code, or without success, change nothing.
        if(response.requestCode==10058&&response.success){
            collections.remove(removePosition);
            notifyItemRemoved(removePosition);
            // Later rows shift up by one and their click listeners hold old positions, so they are
            // rebound. For example, with 5 rows, removing index 1 leaves 4 and rebinds indices 1
            // to 3. Removing index 4 leaves a size of 4, equal to removePosition, so this step is
            // skipped.
            if(removePosition!=collections.size()){
                notifyItemRangeChanged(removePosition,collections.size()-removePosition);
            }
            // The favourite count in preferences is read with a default of 0 and drops by one for
            // each successful delete.
            int scnum =  PreferenceHelper.getInstance().getInt(PreferenceHelper.PrefKey.SCNUM,0);
            PreferenceHelper.getInstance().putInt(PreferenceHelper.PrefKey.SCNUM,scnum-1);
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show("取消收藏失败，请检查网络后重试");
    }

    /**
     * Looks up each row view once, so binding only sets text, visibility and listeners.
     */
    public class CollectionViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout contentLayout;
        TextView titleView;
        TextView contentView;
        TextView deleteView;
        TextView timeView;
        FrameLayout itemLayout;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.collection_item_title);
            contentView = itemView.findViewById(R.id.collection_item_content);
            timeView = itemView.findViewById(R.id.collection_item_time);
            deleteView = itemView.findViewById(R.id.item_slide);
            itemLayout = itemView.findViewById(R.id.collection_item);
            contentLayout = itemView.findViewById(R.id.collection_rl);
        }
    }
}
