/*
 * Binds SilverZldpBean items into the comment_item row as text-only entries. fillData sets the
 * title, time and content, and hides both the from view and the image. A tap opens
 * NewsDetailsActivity with the item's url and title, fixed extras and a click-time timestamp. The
 * Activity field is stored but not read in this class.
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
import com.rensanix.futvres.bean.SilverZldpBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SilverZldpAdapter extends BGARecyclerViewAdapter<SilverZldpBean> {
    Context context;
    Activity activity;
    public SilverZldpAdapter(RecyclerView recyclerView, Context context,Activity activity) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.activity = activity;
    }



    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final SilverZldpBean silverZldp) {

        helper.getTextView(R.id.comment_item_title).setText(silverZldp.getTitle());
        helper.getTextView(R.id.comment_item_time).setText(silverZldp.getTime());
        // Both views are hidden on every bind, so the rows stay text-only even when a view holder
        // was last used with them visible.
        helper.getTextView(R.id.comment_item_from).setVisibility(View.GONE);
        helper.getTextView(R.id.comment_item_content).setText(silverZldp.getContent());
        helper.getImageView(R.id.comment_item_img).setVisibility(View.GONE);

        helper.getView(R.id.comment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formatted at click time, giving month, day and 24-hour time without a year.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", silverZldp.getUrl());
                intent.putExtra("type", "16");
                intent.putExtra("title", silverZldp.getTitle());
                // The raw url is appended without encoding after fixed services and channel
                // parameters, while news_detail receives the same unmodified value. type is 16 for
                // this list.
                intent.putExtra("url", "http://news-api.example/app/index/index/article?services=App.Mixed_Silver.Zldp&channel=silver&url=" + silverZldp.getUrl());
                intent.putExtra("sc_time", simpleDateFormat.format(date));
                intent.putExtra("other", "");
                intent.putExtra("state", "1");
                context.startActivity(intent);

            }
        });
    }




}
