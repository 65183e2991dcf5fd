/*
 * Shows one DRProductBean as six text rows. newInstance stores the bean in the argument Bundle
 * under the key "bean". createView inflates the layout, binds the fields, reads the bean back out
 * of the arguments and copies its six values into the TextViews. initData does nothing, so all of
 * the work happens during view creation.
 */
package com.rensanix.futvres.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.DRProductBean;

public class DRProductFragment extends BaseFragment {


    @Bind(R.id.item_dr_product_clrq)
    TextView itemDrProductClrq;
    @Bind(R.id.item_dr_product_cplx)
    TextView itemDrProductCplx;
    @Bind(R.id.item_dr_product_yxzt)
    TextView itemDrProductYxzt;
    @Bind(R.id.item_dr_product_jjjl)
    TextView itemDrProductJjjl;
    @Bind(R.id.item_dr_product_qgje)
    TextView itemDrProductQgje;
    @Bind(R.id.item_dr_product_gxrq)
    TextView itemDrProductGxrq;

    DRProductBean bean;

    @Override
    protected void initData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.item_dr_product, null);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Expects arguments set by newInstance: without them getArguments returns null and this
        // line fails. A missing "bean" key leaves bean null, and then populateViews fails on its
        // first getter.
        bean = (DRProductBean) bundle.getSerializable("bean");
        populateViews();
        return view;
    }

    private void populateViews() {
        // Must run after ButterKnife.bind, since each field is null until then.
        itemDrProductClrq.setText(bean.getAtime());
        itemDrProductCplx.setText(bean.getType());
        itemDrProductYxzt.setText(bean.getStatus());
        itemDrProductJjjl.setText(bean.getPerson());
        itemDrProductQgje.setText(bean.getMoney());
        itemDrProductGxrq.setText(bean.getUtime());
    }

    public static DRProductFragment newInstance(DRProductBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        DRProductFragment fragment = new DRProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
