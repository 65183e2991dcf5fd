/*
 * Shows WendaBean questions, each with an answer that expands or collapses when its row is tapped.
 * The selected flag on each bean holds the expanded state. fillData applies that flag to the
 * answer view, and the click listener flips it and asks for the row to be bound again.
 */
package com.rensanix.futvres.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.rensanix.futvres.R;
import com.rensanix.futvres.bean.WendaBean;

public class WendaAdapter extends BGARecyclerViewAdapter<WendaBean> {

    public WendaAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.wenda);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final WendaBean wenda) {

        helper.getTextView(R.id.wenda_question).setText(wenda.getTitle());
        helper.getTextView(R.id.wenda_time).setText(wenda.getTime());
        helper.getTextView(R.id.wenda_from).setText(wenda.getNickname());
        // The answer text is set even while hidden, so expanding a row needs no further data.
        helper.getTextView(R.id.wenda_answer).setText((wenda.getAnswer().getContent()));

        // Visibility and the selected state are set in both branches because rows are recycled and
        // would otherwise keep another question's state.
        if (wenda.isSelected()) {
            helper.getTextView(R.id.wenda_answer).setVisibility(View.VISIBLE);
            helper.getTextView(R.id.wenda_answer).setSelected(true);
        } else {
            helper.getTextView(R.id.wenda_answer).setVisibility(View.GONE);
            helper.getTextView(R.id.wenda_answer).setSelected(false);
        }
        helper.getView(R.id.wenda_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, then notifyItemChanged is called with the bound position.
                if (wenda.isSelected()) {
                    wenda.setSelected(false);
                } else {
                    wenda.setSelected(true);
                }
                // The position is the one captured at bind time. notifyItemChanged runs fillData
                // again for that row, which applies the new flag.
                notifyItemChanged(position);

            }
        });

    }


}
