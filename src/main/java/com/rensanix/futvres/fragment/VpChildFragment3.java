package com.rensanix.futvres.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.adapter.HomeAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.HomeBean;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 第一层目录Vp的fragment
 */
@SuppressLint("ValidFragment")
public class VpChildFragment3 extends BaseFragment implements View.OnClickListener, ResponseListener {

    @Bind(R.id.vp3_bottom_recycler)
    RecyclerView vp3BottomRecycler;
    @Bind(R.id.vp3_refresh)
    SmartRefreshLayout vp3Refresh;
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.all_load_fail)
    TextView allLoadFail;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;


    private LinearLayoutManager layoutManager;

    Context context;
    String type;

    private List<HomeBean.Bottom> items = new ArrayList<>();


    private HomeAdapter adapter;

    /**
     * Only load-more changes page, and it is not passed to buildTypeParams, so it just counts
     * load-more steps.
     */
    int page = 1;


    @SuppressLint("ValidFragment")
    public VpChildFragment3(String type) {
        this.type = type;
    }


    @Override
    protected void initData() {
        loadPage(0);
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vp3_recycler, null);
        ButterKnife.bind(this, view);
        context = i();
        initViews();
        return view;
    }

    /***
     * 查询每一页数据
     */
    private void loadPage(int mode) {
        Map<String, String> map = RequestParams.buildTypeParams("App.Mixed_Jrj.Djph", type);
        // Code 10006 routes the reply to onHttpSuccess; onHttpError branches on mode alone.
        ApiClient.getInstance().request(i(), map, this, 10006, 1, mode);
    }

    private void initViews() {

        adapter = new HomeAdapter(i(), items,"2");
        layoutManager = new LinearLayoutManager(i());
        vp3BottomRecycler.setLayoutManager(layoutManager);
        vp3BottomRecycler.setAdapter(adapter);

        vp3Refresh.b(true);
        vp3Refresh.a(false);
        //刷新
        vp3Refresh.a(new com.scwang.smartrefresh.layout.d.c() {
            @Override
            public void a_(h refreshlayout) {
                // Pull-to-refresh sends no request here.
                vp3Refresh.b(1500);
            }
        });
        //加载更多
        vp3Refresh.a(new com.scwang.smartrefresh.layout.d.a_2() {
            @Override
            public void a(h refreshlayout) {
                page++;
                loadPage(1);
            }
        });


    }

    @Override
    public void onHttpSuccess(ApiResponse response) {
        if (response.requestCode == 10006) {
            allProgressLl.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.GONE);
            if (response.data != null) {
                if (response.mode == 0) {
                    appendPage((List<HomeBean.Bottom>) response.data, 0);
                    vp3Refresh.l();
                } else if (response.mode == 1) {
                    appendPage((List<HomeBean.Bottom>) response.data, 1);
                    vp3Refresh.m();
                }
            }
        }
    }

    @Override
    public void onHttpError(ApiResponse response) {
        // Every failure lands here whatever its request code, since this fragment makes only one
        // kind of request.
        if (response.mode == 0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
            allProgressLl.setVisibility(View.GONE);
            vp3Refresh.l();
        } else if (response.mode == 1) {
            // Undo the load-more increment so page matches what was actually loaded.
            page--;
            ToastUtil.showShort("加载失败,请检查网络后重试");
            vp3Refresh.m();
        }
    }

    /**
     * Mode 0 replaces the list and any other mode appends. A null or empty page never clears the
     * list; on append it rolls page back and shows a no-more-data message.
     */
    private void appendPage(List<HomeBean.Bottom> beans, int mode) {
        if (mode == 0) {
            if (beans != null && beans.size() > 0) {
                items.clear();
                items.addAll(beans);
                adapter.f();
                vp3BottomRecycler.b(0);
            }
        } else {
            if (beans != null && beans.size() > 0) {
                items.addAll(beans);
                adapter.f();
            } else {
                page--;
                ToastUtil.showShort("没有更多数据");
            }
        }

    }

    @Override
    public void x() {
        super.x();
    }

    @Override
    @OnClick(R.id.all_load_fail)
    public void onClick(View view) {
        // The id check keeps other views routed here from starting a reload.
        if (view.getId() == R.id.all_load_fail) {
            allProgressLl.setVisibility(View.VISIBLE);
            allLoadFailRl.setVisibility(View.GONE);
            loadPage(0);
        }
    }


}
