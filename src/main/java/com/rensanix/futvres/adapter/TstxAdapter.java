/*
 * Binds TtBean items into the item_tstx layout, with a title and an image loaded by Glide into a
 * ResizableImageView. A tap opens NewsDetailsActivity with the item id, title and an article
 * address built from that id, plus fixed extras and a click-time timestamp. Each bind also
 * registers a one-shot global layout listener on the image.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.rensanix.futvres.R;
import com.rensanix.futvres.View.ResizableImageView;
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.bean.TtBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TstxAdapter extends BGARecyclerViewAdapter<TtBean> {
    Context context;
    public TstxAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.item_tstx);
        this.context = context;

    }



    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final TtBean bean) {
        helper.getTextView(R.id.tstx_item_title).setText(bean.getTitle());

        // getView returns the generic view type, so this assignment relies on tstx_item_img being
        // a ResizableImageView in the layout; any other view type fails the cast.
        ResizableImageView itemImg= helper.getView(R.id.tstx_item_img);

        Glide.with(context).load(bean.getImg()).into(itemImg);
        // The listener removes itself on the first layout pass and does nothing else. It therefore
        // never stays registered past one layout, however often rows are rebound.
        itemImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                itemImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        helper.getView(R.id.tstx_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                // Concatenating with "" turns the id into a String, so news_detail carries the
                // same string type as in the other list adapters.
                intent.putExtra("news_detail", ""+bean.getId());
                intent.putExtra("type", "18");
                intent.putExtra("title", bean.getTitle());
                // The detail address is built from the numeric id, not from a url field. type is
                // 18 for this list.
                intent.putExtra("url", "http://articles.example/api/mixed/getarticle?id=" + bean.getId());
                intent.putExtra("sc_time", simpleDateFormat.format(date));
                intent.putExtra("other", "");
                intent.putExtra("state", "1");
                context.startActivity(intent);

            }
        });
    }




}
