/*
 * Shows a list of stored News entries as search results, using the comment_item row layout.
 * onCreateViewHolder and onBindViewHolder delegate to createItemViewHolder and bindViewHolder. The
 * ViewHolder gets its views through ButterKnife annotations. A tap opens NewsDetailsActivity with
 * the entry's url and title, fixed extras and a click-time timestamp. The list is kept by
 * reference, so getItemCount reflects later changes the caller makes to it. The Activity field is
 * stored but not read in this class.
 */
package com.rensanix.futvres.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.bean.dao.News;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class searchResultAdapter extends RecyclerView.Adapter {
    Context context;
    List<News> newsList;
    Activity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place this adapter creates
        // holders.
        bindViewHolder((ViewHolder) holder, position);
    }

    public searchResultAdapter(Context context, Activity activity, List<News> list) {
        this.context = context;
        this.activity = activity;
        this.newsList = list;

    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        // 创建一个ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void bindViewHolder(ViewHolder holder, int position) {

        holder.commentItemTime.setText(newsList.get(position).getCreatedTime());
        holder.commentItemTitle.setText(newsList.get(position).getTitle());
        // The content line shows the entry's source, not an article body.
        holder.commentItemContent.setText(newsList.get(position).getSource());
        // The listener reads newsList.get(position) when tapped, with the position captured at
        // bind. If the list changes without a rebind, it reads whatever entry now sits at that
        // index.
        holder.commentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formatted on the tap, giving month, day and 24-hour time without a year.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", newsList.get(position).getUrl());
                intent.putExtra("type", "9");
                intent.putExtra("title", newsList.get(position).getTitle());
                // Uri.encode percent-encodes the url here, so characters such as & or ? inside it
                // do not split the outer query. news_detail still receives the raw value.
                intent.putExtra("url", "http://news-api.example/app/index/index/article?service=App.Mixed_Cnfol.Article&url=" + Uri.encode(newsList.get(position).getUrl()));
                intent.putExtra("sc_time", simpleDateFormat.format(date));
                intent.putExtra("other", "");
                intent.putExtra("state", "1");
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call, so the caller must notify the
        // adapter after changing that list.
        return newsList.size();
    }

    /**
     * Its fields are filled by searchResultAdapter$ViewHolder$$ViewBinder when ButterKnife.bind
     * runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.comment_item_title)
        TextView commentItemTitle;
        @Bind(R.id.comment_item_content)
        TextView commentItemContent;
        @Bind(R.id.comment_item_time)
        TextView commentItemTime;
        @Bind(R.id.comment_ll)
        RelativeLayout commentLl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before bindViewHolder first uses
            // the holder. A missing id fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
