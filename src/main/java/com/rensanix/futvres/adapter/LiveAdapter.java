/*
 * Fills each live_item row from an InformationLiveBean, showing its add time and its content text.
 */
package com.rensanix.futvres.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.rensanix.futvres.R;
import com.rensanix.futvres.bean.InformationLiveBean;

/**
 * @Description:实时播报的适配器
 */

public class LiveAdapter extends BGARecyclerViewAdapter<InformationLiveBean> {
    public LiveAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.live_item);

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final InformationLiveBean model) {
        // getAddTime must not return null here, because isEmpty is called on its result.
        if (model.getAddTime().isEmpty()) {
            helper.getTextView(R.id.live_time).setText(model.getAddTime());
        } else {
            helper.getTextView(R.id.live_time).setText(model.getAddTime());
        }
        helper.getTextView(R.id.live_content).setText(model.getContent());

    }
}
