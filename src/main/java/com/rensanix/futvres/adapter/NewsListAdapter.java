/*
 * Binds QHKTBean news items into the shared comment_item row and opens NewsDetailsActivity on tap.
 * fillData sets the title, creation time and a rounded thumbnail, and hides the source line. The
 * click listener builds an Intent from the item's url and title plus fixed extras and a click-time
 * timestamp. The Context starts the activity and the Activity is passed to ImageLoader; the
 * fragment field is never assigned here.
 */
package com.rensanix.futvres.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.bean.QHKTBean;
import com.rensanix.futvres.utils.image.CornerTransform;
import com.rensanix.futvres.utils.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewsListAdapter extends BGARecyclerViewAdapter<QHKTBean> {
    Context context;
    Activity activity;
    Fragment fragment;
    public NewsListAdapter(RecyclerView recyclerView, Context context,Activity activity) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.activity = activity;
    }



    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final QHKTBean news) {

        helper.getTextView(R.id.comment_item_title).setText(news.getTitle());
        helper.getTextView(R.id.comment_item_time).setText(news.getCreatedTime());
        // The from view is hidden on every bind, so a recycled row never shows text left over from
        // another adapter's use of the layout.
        helper.getTextView(R.id.comment_item_from).setVisibility(View.GONE);
        // A new CornerTransform is built on every bind and the touxiang mipmap is passed with the
        // thumbnail url.
        ImageLoader.load(activity, new CornerTransform(context, 4), news.getThumb(), helper.getImageView(R.id.comment_item_img), R.mipmap.touxiang);

        helper.getView(R.id.comment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time is formatted on the tap, giving month, day and 24-hour time without a
                // year.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", news.getUrl());
                intent.putExtra("type", "9");
                intent.putExtra("title", news.getTitle());
                // The raw url is appended without encoding after a fixed services query.
                // news_detail keeps the same raw value.
                intent.putExtra("url", "http://news-api.example/app/index/index/article?services=App.Mixed_Cnfol.Article&url=" + news.getUrl());
                intent.putExtra("sc_time", simpleDateFormat.format(date));
                intent.putExtra("other", "");
                intent.putExtra("state", "1");
                context.startActivity(intent);

            }
        });
    }




}
