package com.rensanix.futvres.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.j;
import cn.bingoogolapple.androidcommon.adapter.l;

import com.rensanix.futvres.R;
import com.rensanix.futvres.bean.WendaBean;

/**
 * Question rows whose answer expands and collapses on tap.
 */
public class WendaAdapter extends j<WendaBean> {

    public WendaAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.wenda);
    }


    @Override
    protected void a(l helper, int position, final WendaBean wenda) {

        helper.d(R.id.wenda_question).setText(wenda.getTitle());
        helper.d(R.id.wenda_time).setText(wenda.getTime());
        helper.d(R.id.wenda_from).setText(wenda.getNickname());
        // getAnswer() must not be null for any item, because its content is read on every bind.
        helper.d(R.id.wenda_answer).setText((wenda.getAnswer().getContent()));

        // The expanded flag lives in the bean, so a recycled row shows the right state when it is
        // bound again.
        if (wenda.isSelected()) {
            helper.d(R.id.wenda_answer).setVisibility(View.VISIBLE);
            helper.d(R.id.wenda_answer).setSelected(true);
        } else {
            helper.d(R.id.wenda_answer).setVisibility(View.GONE);
            helper.d(R.id.wenda_answer).setSelected(false);
        }
        helper.b(R.id.wenda_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, then c is called with the bound position.
                if (wenda.isSelected()) {
                    wenda.setSelected(false);
                } else {
                    wenda.setSelected(true);
                }
                c(position);

            }
        });

    }


}
