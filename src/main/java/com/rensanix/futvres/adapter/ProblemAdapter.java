/*
 * Lists ProblemBean titles in the problem_item layout. Tapping a row opens AdvOpenActivity with
 * the full address of that problem and a fixed title.
 */
package com.rensanix.futvres.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.AdvOpenActivity;
import com.rensanix.futvres.base.AppConfig;
import com.rensanix.futvres.bean.ProblemBean;

public class ProblemAdapter extends BGARecyclerViewAdapter<ProblemBean> {
    Context context;

    public ProblemAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.problem_item);
        this.context = context;
    }



    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ProblemBean news) {

        helper.getTextView(R.id.problem_title).setText(news.getTitle());

        helper.getView(R.id.problem_ll).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The item's url is concatenated straight onto AppConfig.BASE_URL with no
                // separator added, so it has to be a path that fits that base. Content gets a
                // fixed title string.
                context.startActivity(new Intent(context, AdvOpenActivity.class)
                .putExtra("adv_url", AppConfig.BASE_URL+news.getUrl()).putExtra("Content","问题详情"));
            }
        });
    }



}
