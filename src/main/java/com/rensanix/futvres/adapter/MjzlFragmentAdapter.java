/*
 * Binds MJZLBean entries into mjzt_item rows for a fragment: the name, the count from ycwzs, an
 * intro prefixed by a grey label, an avatar loaded through the fragment, and a row of tj_xx icons
 * whose number comes from tjzs. Tapping a row opens MJZLDetailActivity and passes the entry's id,
 * name, avatar, counts and intro as extras.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.MJZLDetailActivity;
import com.rensanix.futvres.bean.MJZLBean;
import com.rensanix.futvres.utils.image.CornerTransform;
import com.rensanix.futvres.utils.image.ImageLoader;

import java.util.List;

public class MjzlFragmentAdapter extends RecyclerView.Adapter {
    Context context;
    List<MJZLBean> items;
    Fragment fragment;

    public MjzlFragmentAdapter(Context context, List<MJZLBean> items, Fragment fragment) {
        super();
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public MjzlFragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mjzt_item, parent, false);
        MjzlFragmentViewHolder holder = new MjzlFragmentViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final MjzlFragmentViewHolder holder = (MjzlFragmentViewHolder) viewHolder;
        // Recycled holders keep icons added on an earlier bind, so the container is emptied before
        // new icons are added.
        holder.tagContainer.removeAllViews();
        holder.nameView.setText(items.get(i).getXingming());
        holder.timeView.setText(items.get(i).getYcwzs()); //原创数目
        SpannableString spannableString = new SpannableString("名家介绍：" + items.get(i).getJianjie());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#bab6b6"));
        // The span covers characters 0 to 5, which is exactly the five-character label 名家介绍：
        // before the intro, and colours only that label #bab6b6.
        spannableString.setSpan(colorSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  //部分字体颜色改变
        holder.titleView.setText(spannableString);

        ImageLoader.load(fragment, new CornerTransform(context), items.get(i).getTxlj(), holder.imageView, R.mipmap.bg_default);
        // Tjzs must parse as an integer, or the bind throws. A value of 3 adds three tj_xx icons,
        // and zero or a negative value adds none.
        int tagCount = Integer.parseInt(items.get(i).getTjzs()); //图标数目
        for (int j = 0; j < tagCount; j++) {
            if (holder.tagContainer.getChildCount() != tagCount) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.mipmap.tj_xx);
                holder.tagContainer.addView(imageView, j);
            }
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to read the entry whose fields become
                // the mj_id through mj_tj extras.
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
     * Caches the views of one mjzt_item row so binding does not look them up again.
     */
    class MjzlFragmentViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView nameView;
        TextView timeView;
        LinearLayout tagContainer;
        ImageView imageView;
        LinearLayout itemLayout;

        public MjzlFragmentViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.mjzl_title);

            nameView = itemView.findViewById(R.id.mjzl_name);
            timeView = itemView.findViewById(R.id.mjzl_time);
            tagContainer = itemView.findViewById(R.id.mjzl_tj);
            imageView = itemView.findViewById(R.id.mjzl_img);
            itemLayout = itemView.findViewById(R.id.mjzl_ll);

        }
    }
}
