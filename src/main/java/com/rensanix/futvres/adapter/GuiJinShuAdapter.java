/*
 * Fills guijinshu_item rows from GuiJInShuBean: the title, the jj text, and a thumbnail loaded by
 * ImageLoader in the given activity. The thumbnail uses a CornerTransform of 4 and passes
 * R.mipmap.bg_default as the default image. Tapping a row opens NewsDetailsActivity with the
 * bean's url, type "11" and state "1".
 */
package com.rensanix.futvres.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.bean.GuiJInShuBean;
import com.rensanix.futvres.utils.image.CornerTransform;
import com.rensanix.futvres.utils.image.ImageLoader;

public class GuiJinShuAdapter extends BGARecyclerViewAdapter<GuiJInShuBean> {
    Context context;
    Activity activity;
    public GuiJinShuAdapter(RecyclerView recyclerView, Context context,Activity activity) {
        super(recyclerView, R.layout.guijinshu_item);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final GuiJInShuBean model) {
        helper.getTextView(R.id.guijinshu_item_title).setText(model.getTitle());
        helper.getTextView(R.id.guijinshu_item_content).setText(model.getJj());
        // Uses thumb when it is non-null and non-empty, and otherwise thumb2. Thumb2 is passed
        // without any check of its own.
        if (null != model.getThumb()&&!TextUtils.isEmpty(model.getThumb())) {
            ImageLoader.load(activity,new CornerTransform(context,4),model.getThumb(),helper.getImageView(R.id.guijinshu_item_img),R.mipmap.bg_default);
        } else {
            ImageLoader.load(activity,new CornerTransform(context,4),model.getThumb2(),helper.getImageView(R.id.guijinshu_item_img),R.mipmap.bg_default);
        }
        helper.getView(R.id.guijinshu_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,NewsDetailsActivity.class);
                intent.putExtra("news_detail", model.getUrl());
                intent.putExtra("type","11");
                intent.putExtra("state", "1");
                context.startActivity(intent);
            }
        });
    }
}
