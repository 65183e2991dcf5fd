/*
 * Lists home-page news entries as rows with a title, a time and a rounded thumbnail, and opens
 * NewsDetailsActivity when a row is tapped. The item list is held by reference, so later changes
 * the caller makes to it show up once the adapter is notified. Images load through ImageLoader
 * tied to the given fragment, with bg_default passed along on each load.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.bean.HomeBean;
import com.rensanix.futvres.utils.image.CornerTransform;
import com.rensanix.futvres.utils.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    Context context;
    Fragment fragment;
    String tag;
    List<HomeBean.Bottom> items;

    public NewsAdapter(Context context, Fragment fragment, String tag, List<HomeBean.Bottom> items) {
        this.context = context;
        this.fragment = fragment;
        this.tag = tag;
        this.items = items;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    public NewsViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        //加载item视图
        View rootView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.class_item, viewGroup, false);
        return new NewsViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final NewsViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position).getTitle());
        holder.timeView.setText(items.get(position).getTime());
        // Loading goes through the fragment rather than the context, while CornerTransform is
        // built from the context.
        ImageLoader.load(fragment,new CornerTransform(context,5),items.get(position).getImg(),holder.imageView,R.mipmap.bg_default);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pattern gives the month and day with Chinese markers, then 24-hour time; for
                // example, a tap at 2:05:09 pm on 7 March gives 03月07日 14:05:09. That moment is
                // sent as sc_time.
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", items.get(position).getUrl());
                intent.putExtra("type", "2");
                intent.putExtra("title", items.get(position).getTitle());
                // The url extra prefixes the entry's address with the site's article path, while
                // news_detail carries the bare address.
                intent.putExtra("url", "http://news.example/app/index/index/article&url=" + items.get(position).getUrl());
                intent.putExtra("sc_time", sdf.format(date));
                intent.putExtra("other", "");
                intent.putExtra("state", "1");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    /**
     * Finds the four row views once per holder, so bindItem only sets text, the image and the
     * listener.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, timeView;
        LinearLayout itemLayout;
        ImageView imageView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.class_item_title);
            timeView = itemView.findViewById(R.id.class_item_time);
            itemLayout = itemView.findViewById(R.id.class_item_ll);
            imageView = itemView.findViewById(R.id.class_item_img);
        }
    }

}
