/*
 * Shows SilverZTBean entries in the silverzt_item layout, with title, content and an image loaded
 * through Glide. Tapping an entry opens SilverZtDetailActivity and passes the entry's url as
 * detail_url.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.SilverZtDetailActivity;
import com.rensanix.futvres.bean.SilverZTBean;

public class SilverZtAdapter extends BGARecyclerViewAdapter<SilverZTBean> {
    Context context;

    public SilverZtAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.silverzt_item);
        this.context = context;
    }



    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final SilverZTBean silverZt) {
        helper.getTextView(R.id.silverzt_title).setText(silverZt.getTitle());
        helper.getTextView(R.id.silverzt_content).setText(silverZt.getContent());
        // Glide is tied to the adapter's Context rather than the row view, so the image request
        // follows that Context's lifecycle.
        Glide.with(context).load(silverZt.getImg()).into(helper.getImageView(R.id.silverzt_img));
        helper.getView(R.id.silverzt_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the url is passed; the detail screen receives no title or content from this
                // adapter.
                context.startActivity(new Intent(context, SilverZtDetailActivity.class).putExtra("detail_url",silverZt.getUrl()));
            }
        });

    }




}
