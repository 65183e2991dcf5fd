/*
 * Shows a list of articles as rows with a title, content and add time, each opening
 * NewsDetailsActivity on tap. The adapter starts with no data: getItemCount reports zero until
 * setComments supplies a list, which also triggers a full rebind. The click handler builds the
 * same extra keys as the home rows, with type "9" and the tap time formatted as sc_time.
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
import com.rensanix.futvres.bean.JsZlBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JSZLAdapter extends RecyclerView.Adapter<JSZLAdapter.MyViewHolder> {
    Context context;
    /**
     * Null until setComments is called. The null check in getItemCount keeps onBindViewHolder from
     * running before then.
     */
    List<JsZlBean> articles;

    /**
     * Replacing the list and calling notifyDataSetChanged rebinds all visible rows. Passing null
     * makes the count zero, which empties the list.
     */
    public void setComments(List<JsZlBean> articles) {
        this.articles = articles;
        notifyDataSetChanged();

    }

    public JSZLAdapter(Context context) {
        this.context = context;
    }

    @Override
    public JSZLAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.comment_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final JSZLAdapter.MyViewHolder holder, final int position) {
        holder.commentItemTitle.setText(articles.get(position).getTitle());
        holder.commentItemContent.setText(articles.get(position).getContent());
        // The add time is shown as the bean gives it, without any formatting.
        holder.comment_item_time.setText(articles.get(position).getAddtime());
        holder.commentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The formatter yields the month and day with the 月 and 日 markers followed by
                // HH:mm:ss, taken when the row is tapped, not when it is bound.
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                // position is the one captured at bind time, but articles is read at click time,
                // so after setComments the tap reads from whichever list is then held.
                intent.putExtra("news_detail", articles.get(position).getUrl());
                intent.putExtra("type", "9");
                intent.putExtra("title", articles.get(position).getTitle());
                // The item URL, encoded, is appended to a fixed article query for url, while
                // news_detail gets it unchanged.
                intent.putExtra("url", "http://article-host.example/app/index/index/article?service=App.Mixed_Cnfol.Article&url=" + Uri.encode(articles.get(position).getUrl()));
                intent.putExtra("sc_time", formatter.format(curDate));
                intent.putExtra("other", "");
                intent.putExtra("state", "1");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is bound before setComments supplies data.
        if (articles != null) {
            return articles.size();
        } else {
            return 0;
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_item_img)
        ImageView commentItemImg;
        @Bind(R.id.comment_item_title)
        TextView commentItemTitle;
        @Bind(R.id.comment_item_content)
        TextView commentItemContent;
        @Bind(R.id.comment_ll)
        RelativeLayout commentLl;
        @Bind(R.id.comment_item_time)
        TextView comment_item_time;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
