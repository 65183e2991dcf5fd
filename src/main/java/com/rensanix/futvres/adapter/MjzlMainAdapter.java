/*
 * Binds MJZLBean entries into mjzl_main card rows: the intro, the name, the article count after a
 * label, an avatar, and one tj_xx icon per unit of tjzs. The avatar is loaded through the activity
 * with ImageLoadConfigMain, using R.mipmap.touxiang as the default image. Tapping a card opens
 * MJZLDetailActivity with the same six extras that MjzlFragmentAdapter sends.
 */
package com.rensanix.futvres.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.MJZLDetailActivity;
import com.rensanix.futvres.bean.MJZLBean;
import com.rensanix.futvres.utils.image.ImageLoadConfigMain;
import com.rensanix.futvres.utils.image.ImageLoader;

import java.util.List;

public class MjzlMainAdapter extends RecyclerView.Adapter {
    Context context;
    List<MJZLBean> items;
    Activity activity;

    public MjzlMainAdapter(Context context, List<MJZLBean> items, Activity activity) {
        super();
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public MjzlMainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mjzl_main, parent, false);
        MjzlMainViewHolder holder = new MjzlMainViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final MjzlMainViewHolder holder = (MjzlMainViewHolder) viewHolder;
        // Recycled holders keep icons from an earlier bind, so the container is emptied first.
        holder.tagContainer.removeAllViews();
        holder.titleView.setText(items.get(i).getJianjie());
        holder.nameView.setText(items.get(i).getXingming());
        // The count is shown after the label, so "12" appears as 原创文章：12.
        holder.timeView.setText("原创文章：" + items.get(i).getYcwzs());

        ImageLoader.load(activity, new ImageLoadConfigMain(context), items.get(i).getTxlj(), holder.imageView, R.mipmap.touxiang);
        // Tjzs must parse as an integer, or the bind throws. A value of 2 adds two icons, and zero
        // or a negative value adds none.
        int tagCount = Integer.parseInt(items.get(i).getTjzs());
        for (int j = 0; j < tagCount; j++) {
            if (holder.tagContainer.getChildCount() != tagCount) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.mipmap.tj_xx);
                holder.tagContainer.addView(imageView, j);
            }
        }
        // The whole card is the click target. Its extras are read from the entry at the position
        // captured when the row was bound.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MJZLDetailActivity.class)
                        .putExtra("mj_id", items.get(i).getZhuanlanid())
                        .putExtra("mj_name", items.get(i).getXingming())
                        .putExtra("mj_img", items.get(i).getTxlj())
                        .putExtra("mj_wzs", items.get(i).getYcwzs())
                        .putExtra("mj_jj", items.get(i).getJianjie())
                        .putExtra("mj_tj", items.get(i).getTjzs()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The items list must not be null, since its size is read directly.
        return items.size();
    }

    /**
     * Caches the views of one mjzl_main card, including the CardView that takes the tap.
     */
    class MjzlMainViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView nameView;
        TextView timeView;
        LinearLayout tagContainer;
        ImageView imageView;
        CardView cardView;

        public MjzlMainViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.mjzl_title);
            nameView = itemView.findViewById(R.id.mjzl_name);
            timeView = itemView.findViewById(R.id.mjzl_time);
            tagContainer = itemView.findViewById(R.id.mjzl_tj);
            imageView = itemView.findViewById(R.id.mjzl_img);
            cardView = itemView.findViewById(R.id.mjzl_main_ll);

        }
    }
}
