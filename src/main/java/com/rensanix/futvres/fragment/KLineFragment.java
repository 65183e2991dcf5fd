/*
 * Fetches candle history for one instrument at one resolution and draws it as a K-line chart with
 * KDJ, volume and MACD panels. newInstance packs the instrument and the resolution into the
 * arguments, and createView reads them back. initData then sends request 10081. onSuccess turns
 * the reply's parallel lists into chart entries. A failed request leaves the chart as it is.
 */
package com.rensanix.futvres.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vinsonguo.klinelib.chart.KLineView;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.HisData;
import com.rensanix.futvres.bean.MnBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KLineFragment extends BaseFragment implements ResponseListener{
    private View rootView;
    private KLineView klineView;
    private Context context;
    private MnBean mnBean;
    private String resolution;

    @Override
    protected void initData() {
        loadKLineData();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_kline, container, false);
        context = getActivity();
        klineView = rootView.findViewById(R.id.kline);
        // The instrument is stored under the key "title" by newInstance, and this read must use
        // that same key. A missing argument would make loadKLineData fail at mnBean.getCode().
        mnBean  = (MnBean) getArguments().getSerializable("title");
        resolution = getArguments().getString("resolution");
        return rootView;
    }


    private void loadKLineData() {
        Map<String, String> map = new HashMap<>();
        map.put("code", mnBean.getCode());
        map.put("resolution", resolution);
        map.put("mode", "2");
        ApiClient.getInstance().request(context, map, "http://trade-api.example/api/market/whcjkx", this, 10081, 0);
    }

    public static  KLineFragment newInstance(MnBean bean, String resolution){
        KLineFragment kLineFragment = new KLineFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title",bean);
        bundle.putString("resolution",resolution);
        kLineFragment.setArguments(bundle);
        return kLineFragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.requestCode==10081){
            // The chart is filled only when the data is non-null and its status string equals
            // "ok". Any other reply leaves the chart untouched.
            if (response.data!=null) {
                HisData hisData= (HisData) response.data;
                if (hisData.getS().equals("ok")) {
                    List<com.vinsonguo.klinelib.model.HisData> klineDatas = new ArrayList<>(100);
                    // The loop length comes from the close list, and the open, high, low, volume
                    // and time lists are read at the same index. Each of them must therefore be at
                    // least as long. For example, with 50 closes and 49 opens, i = 49 throws.
                    for (int i = 0; i < hisData.getC().size(); i++) {
                        com.vinsonguo.klinelib.model.HisData entry = new com.vinsonguo.klinelib.model.HisData();
                        entry.setOpen(hisData.getO().get(i));
                        entry.setClose(hisData.getC().get(i));
                        entry.setHigh(hisData.getH().get(i));
                        entry.setLow(hisData.getL().get(i));
                        entry.setVol(hisData.getV().get(i));
                        // Timestamps arrive in seconds
                        entry.setDate(Long.valueOf(hisData.getT().get(i)) * 1000);
                        // After the conversion, a time of 60 seconds is stored as a date of 60000
                        // milliseconds.
                        klineDatas.add(entry);
                    }
                    // The indicator panels and the HH:mm date format, which shows only the time of
                    // day, are set before initData hands over the entries.
                    klineView.showKdj();
                    klineView.showVolume();
                    klineView.showMacd();
                    klineView.setDateFormat("HH:mm");
                    klineView.initData(klineDatas);
                }
            }

        }
    }

    /**
     * Failures are ignored, so no notice appears and any earlier chart stays on screen.
     */
    @Override
    public void onFailure(ApiResponse response) {

    }
}
