/*
 * Shows a list of articles as text-only rows: the title, the content text placed in the time view,
 * and no image. Tapping a row opens NewsDetailsActivity with the article URL, its title and the
 * tap time as extras. The list and a type string are given once, through the constructor.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.bean.VpChildBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VpChildAdapter extends RecyclerView.Adapter<VpChildAdapter.ViewHolder> {
    List<VpChildBean> items;
    Context context;
    String type;

    public VpChildAdapter(Context context, List<VpChildBean> items, String type) {
        this.context = context;
        // Held by reference with no null check. getItemCount calls size on it, so it must not be
        // null.
        this.items = items;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context and attachToParent false, so the row gets
        // RecyclerView layout params but is added by the RecyclerView itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comment_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // On every bind the time view and the line are made visible and the image is hidden. Each
        // row therefore shows text only, whatever the layout's defaults are.
        holder.commentItemTime.setVisibility(View.VISIBLE);
        holder.commentItemTitle.setText(items.get(position).getTitle());
        holder.commentItemImg.setVisibility(View.GONE);
        holder.commentItemTime.setText(items.get(position).getContent());
        holder.comment_line.setVisibility(View.VISIBLE);
        holder.commentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取当前时间并转成字符串
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                // The tap time is formatted as month, day and clock time in the default locale and
                // sent as sc_time.
                Date curDate = new Date(System.currentTimeMillis());
                String str = formatter.format(curDate);
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", items.get(position).getArticle_url());
                intent.putExtra("type", "17");
                intent.putExtra("title", items.get(position).getTitle());
                // The article URL goes into news_detail and, encoded, into the url query value.
                // type is "17" here and other is an empty string.
                intent.putExtra("url", "http://app-server.example/app/index/index/article?service=App.Mixed_Oeeee.Article&url="+Uri.encode(items.get(position).getArticle_url()));
                intent.putExtra("sc_time", str);
                intent.putExtra("other", "");
                intent.putExtra("state", "1");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor. Items added to that list later appear only
        // after the caller notifies the adapter.
        return items.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_item_img)
        ImageView commentItemImg;
        @Bind(R.id.comment_item_time)
        TextView commentItemTime;
        @Bind(R.id.comment_ll)
        RelativeLayout commentLl;
        @Bind(R.id.comment_item_title)
        TextView commentItemTitle;
        @Bind(R.id.comment_line)
        TextView comment_line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
