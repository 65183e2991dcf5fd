/*
 * Row holder for a RecyclerView that keeps direct references to a title, a time text and a
 * container layout, which ButterKnife fills as soon as the holder is built.
 */
package com.rensanix.futvres.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;

class MViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.detail_item_title)
    TextView detailItemTitle;
    @Bind(R.id.detail_item_time)
    TextView detailItemTime;
    @Bind(R.id.zt_detail_ll)
    LinearLayout zt_detail_ll;
    protected MViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
}
