/*
 * Binds QHBKBean items into the comment_item row layout of a RecyclerView and opens
 * NewsDetailsActivity when a row is tapped. fillData fills the title, nickname, creation time and
 * a rounded logo, then attaches a click listener that puts the item's url and title into an
 * Intent, together with fixed extras and a timestamp taken at click time. The stored Context
 * builds the Intent and starts the activity, and the stored Activity is passed only to
 * ImageLoader.
 */
package com.rensanix.futvres.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.bean.QHBKBean;
import com.rensanix.futvres.utils.image.CornerTransform;
import com.rensanix.futvres.utils.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ColumnListAdapter extends BGARecyclerViewAdapter<QHBKBean> {
    Context context;
    Activity activity;
    public ColumnListAdapter(RecyclerView recyclerView, Context context,Activity activity) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.activity = activity;
    }



    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final QHBKBean news) {

        helper.getTextView(R.id.comment_item_title).setText(news.getTitle());
        helper.getTextView(R.id.comment_item_from).setText(news.getNickname());
        helper.getTextView(R.id.comment_item_time).setText(news.getCreate_time());
        // A new CornerTransform is built on every bind and handed to ImageLoader with the item's
        // logo, the target ImageView and the touxiang mipmap.
        ImageLoader.load(activity, new CornerTransform(context, 4), news.getLogo(), helper.getImageView(R.id.comment_item_img), R.mipmap.touxiang);

        helper.getView(R.id.comment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time is formatted inside onClick, not in fillData, so sc_time holds the
                // moment of the tap. The pattern has month, day and 24-hour time but no year.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                // news_detail carries the raw url. The url extra carries the same value appended,
                // without encoding, to a fixed address. type, other and state are constants for
                // this list.
                intent.putExtra("news_detail", news.getUrl());
                intent.putExtra("type", "10");
                intent.putExtra("title", news.getTitle());
                intent.putExtra("url", "http://news-api.example/app/index/index/article&url=" + news.getUrl());
                intent.putExtra("sc_time", simpleDateFormat.format(date));
                intent.putExtra("other", " ");
                intent.putExtra("state", "1");
                context.startActivity(intent);

            }
        });
    }




}
