/*
 * Binds futures commentary entries into futures_commentary_item rows through
 * BGARecyclerViewAdapter, which supplies the helper and mContext. fillData sets the name, time and
 * title, and makes the row open NewsDetailsActivity with the entry's address.
 */
package com.rensanix.futvres.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.bean.FuturesCommentaryBean;

public class FuturesCommentaryAdapter extends BGARecyclerViewAdapter<FuturesCommentaryBean.FuturesCommentary>{
    public FuturesCommentaryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.futures_commentary_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final FuturesCommentaryBean.FuturesCommentary item) {
        helper.getTextView(R.id.futures_commentary_item_name).setText(item.getName());
        helper.getTextView(R.id.futures_commentary_item_time).setText(item.getTime());
        helper.getTextView(R.id.futures_commentary_item_title).setText(item.getTitle());
        // The listener captures the item itself rather than its position, so a tap opens the entry
        // bound at that moment, sent with type "1" and state "1".
        helper.getView(R.id.futures_commentary_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                intent.putExtra("news_detail",item.getUrl());
                intent.putExtra("type", "1");
                intent.putExtra("state", "1");
                mContext.startActivity(intent);
            }
        });
    }
}
