/*
 * Shows one fixed page of items in a list, with a loading panel while the request runs and a retry
 * panel after a failure. createView inflates and binds the layout and sets up the adapter,
 * initData starts the request, and onSuccess or onFailure then switch the panels and fill the
 * list. Three of the four click targets post a RefreshBean event tagged with a fixed string; the
 * fourth repeats the request.
 */
package com.rensanix.futvres.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensanix.futvres.R;
import com.rensanix.futvres.adapter.JSZLAdapter;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.JsZlBean;
import com.rensanix.futvres.bean.RefreshBean;
import com.rensanix.futvres.listener.ResponseListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Home2Fragment extends BaseFragment implements ResponseListener {
    @Bind(R.id.sy_recycler)
    RecyclerView syRecycler;
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;

    /**
     * Receives items through setComments each time a reply fills the list.
     */
    JSZLAdapter adapter;

    List<JsZlBean> items = new ArrayList<>();
    Context context;

    @Override
    protected void initData() {
        allProgressLl.setVisibility(View.VISIBLE);
        requestData(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_new,null);
        ButterKnife.bind(this,view);
        context = getActivity();
        initViews();
        return view;
    }

    private void initViews() {
        adapter = new JSZLAdapter(context);
        syRecycler.setLayoutManager(new LinearLayoutManager(context));
        syRecycler.setAdapter(adapter);
    }

    /**
     * Always asks for page 1 of the same fixed category, so a retry reloads the same data rather
     * than paging. The action goes last, and onSuccess fills the list only when it comes back as
     * status 0.
     */
    private void requestData(int action) {
            Map<String, String> params = RequestParams.create("App.Mixed_Cnfol.Zx", "1615", 1);
            ApiClient.getInstance().request(context, params, this, 10085, 1, action);
    }

    @Override
    public void onSuccess(ApiResponse response) {
       // Replies with any other request code are ignored, panels included. A reply with null data
       // hides both panels and leaves the list unchanged.
       if (response.requestCode==10085){
           allLoadFailRl.setVisibility(View.GONE);
           allProgressLl.setVisibility(View.GONE);
           if (response.data!=null){
               if (response.status==0){
                   List<JsZlBean> beanList = (List<JsZlBean>) response.data;
                   // Clearing first makes a repeated load replace the rows instead of adding a
                   // second copy.
                   items.clear();
                   items.addAll(beanList);
                   adapter.setComments(items);
               }
           }
       }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // Every failure, whatever its request code, ends in the retry panel.
        allProgressLl.setVisibility(View.GONE);
        allLoadFailRl.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.qhkh_rl, R.id.mnjy_rl, R.id.news_more, R.id.all_load_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qhkh_rl:
                // These three cases only post an event with a fixed tag; the subscribers to
                // RefreshBean decide what happens next.
                EventBus.getDefault().post(new RefreshBean("qhkh"));
                break;
            case R.id.mnjy_rl:
                EventBus.getDefault().post(new RefreshBean("mnjy"));
                break;
            case R.id.news_more:
                EventBus.getDefault().post(new RefreshBean("zx_more"));
                break;
            case R.id.all_load_fail:
                allLoadFailRl.setVisibility(View.GONE);
                allProgressLl.setVisibility(View.VISIBLE);
                requestData(0);
                break;
        }
    }
}
