package com.rensanix.futvres.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.AdvOpenActivity;
import com.rensanix.futvres.bean.HqItemBean;

/**
 * 行情数据的适配器
 */

public class HqItemAdapter extends BGARecyclerViewAdapter<HqItemBean> {
    Context context;

    public HqItemAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.hq_f_item_item); //先引用条目Layout
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final HqItemBean model) {
        helper.getTextView(R.id.hq_f_item_item_name).setText(model.getName()); // 里面的文字
        // The code column stays hidden on every row.
        helper.getTextView(R.id.hq_f_item_item_code).setVisibility(View.GONE); // 对应的代码显示
        // "--" in kpj marks a row without numbers. Its strings are shown as given, with no parsing
        // and the plain text colour. Otherwise kpj, zxj and zdf must parse as floats.
        if (model.getKpj().equals("--")) {
            helper.getTextView(R.id.hq_f_item_item_zxj).setText(model.getZxj()); // 最新价
            helper.getTextView(R.id.hq_f_item_item_zdf).setText(model.getZdf()); // 涨跌幅
            helper.getTextView(R.id.hq_f_item_item_zdf).setTextColor(context.getResources().getColor(R.color.text_main));
            helper.getTextView(R.id.hq_f_item_item_zd).setText(model.getZde() + ""); // 涨跌额
        } else {
            if (Float.parseFloat(model.getKpj()) > Float.parseFloat(model.getZxj())) {
                helper.getTextView(R.id.hq_f_item_item_zxj).setText(model.getZxj());
            } else {
                helper.getTextView(R.id.hq_f_item_item_zxj).setText(model.getZxj());
            }

            // A positive change percent is shown in find_sel, and zero or negative in find_nor. "%"
            // is appended, so "1.25" shows as "1.25%".
            if (Float.parseFloat(model.getZdf()) > 0) { // 根据涨跌幅判断显示字体的颜色
                helper.getTextView(R.id.hq_f_item_item_zdf).setText(model.getZdf() + "%");
                helper.getTextView(R.id.hq_f_item_item_zdf).setTextColor(context.getResources().getColor(R.color.find_sel));
            } else {
                helper.getTextView(R.id.hq_f_item_item_zdf).setText(model.getZdf() + "%");
                helper.getTextView(R.id.hq_f_item_item_zdf).setTextColor(context.getResources().getColor(R.color.find_nor));
            }
            helper.getTextView(R.id.hq_f_item_item_zd).setText(model.getZde() + ""); // 涨跌额
        }
        helper.getView(R.id.hq_f_item_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail page opens in AdvOpenActivity with this row's URL.
                context.startActivity(new Intent(context, AdvOpenActivity.class)
                        .putExtra("type", "5").putExtra("Content", "行情详情")
                        .putExtra("adv_url", model.getUrl()));
            }
        });

    }
}
