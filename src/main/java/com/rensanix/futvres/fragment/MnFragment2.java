/*
 * Shows one quote's order screen. newInstance packs the quote into the arguments, createView reads
 * it back into mnBean and fills the name, price and change, and initData adds a KLineFragment for
 * the same quote under the mn2_kline container. Both buy buttons share onClick, which sends a
 * logged-out user to LoginActivity and otherwise opens MaiZhangActivity with the quote and a
 * direction flag. mnBean is the one piece of state that createView, initData and onClick all
 * share.
 */
package com.rensanix.futvres.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.LoginActivity;
import com.rensanix.futvres.activity.MaiZhangActivity;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.MnBean;
import com.rensanix.futvres.utils.LoginUtils;

/**
 * The order tab of one quote: its price, its K-line (KLineFragment) and buy up / buy down, which
 * open MaiZhangActivity once logged in.
 */
public class MnFragment2 extends BaseFragment implements View.OnClickListener {
    private MnBean mnBean;

    /**
     * The quote goes in as a Serializable under "bean", the key createView reads, so a fragment
     * rebuilt from its arguments gets the same quote back.
     */
    public static MnFragment2 newInstance(MnBean bean) {
        MnFragment2 fragment = new MnFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mn2, container, false);
        // Only this line assigns mnBean, so initData and onClick depend on createView having run
        // first.
        mnBean = (MnBean) getArguments().getSerializable("bean");
        ((TextView) view.findViewById(R.id.mn2_name)).setText(mnBean.getName() + " " + mnBean.getCode());
        ((TextView) view.findViewById(R.id.mn2_price)).setText(mnBean.getClose());
        TextView zdf = view.findViewById(R.id.mn2_zdf);
        zdf.setText(mnBean.getZdf());
        // A change that contains a minus sign takes mn_d, any other takes mn_z; for example
        // "-0.52%" is shown in mn_d and "0.52%" in mn_z.
        zdf.setTextColor(getResources().getColor(mnBean.getZdf().contains("-") ? R.color.mn_d : R.color.mn_z));
        view.findViewById(R.id.mn2_buy_up).setOnClickListener(this);
        view.findViewById(R.id.mn2_buy_down).setOnClickListener(this);
        return view;
    }

    @Override
    protected void initData() {
        // Adds the chart only when the container is empty, so running initData again, or restoring
        // child fragments after recreation, does not stack a second KLineFragment.
        if (getChildFragmentManager().findFragmentById(R.id.mn2_kline) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.mn2_kline, KLineFragment.newInstance(mnBean, "5")).commit();
        }
    }

    @Override
    public void onClick(View v) {
        // A logged-out tap only opens the login screen and returns, so the user has to tap buy
        // again after logging in.
        if (!LoginUtils.isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // type is "1" for buy up and "0" for any other id, which here can only be buy down because
        // no other view gets this listener.
        startActivity(new Intent(getActivity(), MaiZhangActivity.class)
                .putExtra("home", mnBean)
                .putExtra("type", v.getId() == R.id.mn2_buy_up ? "1" : "0"));
    }
}
