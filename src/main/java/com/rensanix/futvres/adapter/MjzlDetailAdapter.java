/*
 * Shows MJZLBean titles and times in mjzl_detail_item rows. Tapping a row opens
 * NewsDetailsActivity with type "9", state "1", the article url, its title, a second link built
 * from that url, and the moment of the tap.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.bean.MJZLBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MjzlDetailAdapter extends BGARecyclerViewAdapter<MJZLBean> {
    Context context;
    public MjzlDetailAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.mjzl_detail_item);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final MJZLBean model) {
        helper.getTextView(R.id.mjzl_detail_item_title).setText(model.getTitle());
        helper.getTextView(R.id.mjzl_detail_item_time).setText(model.getTime());
        helper.getView(R.id.mjzl_detail_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap moment is formatted as two-digit month and day followed by 24-hour time
                // with seconds, with no year, and sent as sc_time.
                String pattern = "MM月dd日 HH:mm:ss";
                //获取当前时间
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                Date date = new Date(System.currentTimeMillis());
                Intent intent = new Intent(context,NewsDetailsActivity.class);
                intent.putExtra("news_detail",model.getUrl());
                intent.putExtra("type","9");
                intent.putExtra("title",model.getTitle());
                // The bean's url is appended as is after "url=" in this fixed link.
                intent.putExtra("url","http://news.example/app/index/index/article&url="+model.getUrl());
                intent.putExtra("sc_time",simpleDateFormat.format(date));
                intent.putExtra("other","");
                intent.putExtra("state","1");
                context.startActivity(intent);
            }
        });
    }
}
