/*
 * Shows the user's saved watchlist from the local ZxHq table and lets items be removed or new ones
 * added. initView reads every stored row into MnBean items and switches between the empty and
 * non-empty add buttons. It then installs a fresh adapter whose item action deletes the matching
 * row and list entry. The loaded flag gates reloads: leaving for ZxHqActivity clears it, and the
 * next onResume or hqRefresh event rebuilds once and sets it again. initData registers for
 * EventBus events that onDestroyView unregisters.
 */
package com.rensanix.futvres.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.ZxHqActivity;
import com.rensanix.futvres.adapter.MnItemAdapter;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.base.MyApplication;
import com.rensanix.futvres.bean.MnBean;
import com.rensanix.futvres.bean.RefreshBean;
import com.rensanix.futvres.bean.dao.ZxHq;
import com.rensanix.futvres.greendao.DaoSession;
import com.rensanix.futvres.greendao.ZxHqDao;
import com.rensanix.futvres.utils.LoginUtils;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class VpChild2Fragment extends BaseFragment {
    Context context;
    DaoSession daoSession;
    List<ZxHq> hqList;
    @Bind(R.id.zx_recycler)
    RecyclerView zxRecycler;
    @Bind(R.id.zx_havadata_tjzx)
    ImageView zxHavadataTjzx;
    @Bind(R.id.zx_nodata_tjzx)
    ImageView zxNodataTjzx;
    MnItemAdapter adapter;
    List<MnBean> mnBeans;
    /**
     * Starts false; set true after each rebuild made by onResume or onEvent.
     */
    private boolean loaded;


    @Override
    protected void initData() {
        // Registers for RefreshBean events; onDestroyView() unregisters the same instance.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vpchild2, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded starts false, so the first onResume() rebuilds once more even though createView
        // already built the list.
        if (!loaded) {
            initView();
            loaded = true;
        }
    }

    private void initView() {
        daoSession = MyApplication.getInstance().getDaoSession();
        // mnBeans is built in the order loadAll returns the rows.
        hqList = daoSession.loadAll(ZxHq.class);
        mnBeans = new ArrayList<>();
        // An empty table shows only the no-data add button; otherwise only the has-data button is
        // shown.
        if (hqList.size() == 0) {
            zxNodataTjzx.setVisibility(View.VISIBLE);
            zxHavadataTjzx.setVisibility(View.GONE);
        } else {
            zxNodataTjzx.setVisibility(View.GONE);
            zxHavadataTjzx.setVisibility(View.VISIBLE);
            for (int i = 0; i < hqList.size(); i++) {
                mnBeans.add(new MnBean(hqList.get(i).getName(), hqList.get(i).getCode(), hqList.get(i).getOpen(), hqList.get(i).getClose(), hqList.get(i).getZd(), hqList.get(i).getZdf(), hqList.get(i).getType()));
            }
        }
        // A new layout manager and adapter are installed on every rebuild, replacing the previous
        // ones.
        zxRecycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MnItemAdapter(context,"1");
        zxRecycler.setAdapter(adapter);
        adapter.setItems(mnBeans);
        adapter.setListener(new MnItemAdapter.ItemActionListener() {
            @Override
            public void onItemAction(String code, int position) {
                // Deletes the first stored row with this code, then removes the same position from
                // mnBeans, so the list position must match the adapter position.
                daoSession.delete(queryHqByCode(code).get(0));
                mnBeans.remove(position);
                adapter.setItems(mnBeans);
            }
        });
    }

    private List queryHqByCode(String code) {
        // Returns the rows whose code equals the given one.
        return daoSession.queryBuilder(ZxHq.class)
                .where(ZxHqDao.Properties.Code.eq(code))
                .orderAsc(ZxHqDao.Properties.Code)
                .list();
    }

    @OnClick({R.id.zx_havadata_tjzx, R.id.zx_nodata_tjzx})
    public void onViewClicked(View view) {
        // Both buttons lead to the same page; the id switch only limits the handler to these two
        // views.
        switch (view.getId()) {
            case R.id.zx_havadata_tjzx:
                openZxHqPage();
                break;
            case R.id.zx_nodata_tjzx:
                openZxHqPage();
                break;
        }
    }

    private void openZxHqPage() {
        if (LoginUtils.isLogin()) {
            // Cleared before leaving, so the next onResume() or hqRefresh event reloads the list from the
            // database.
            loaded = false;
            startActivity(new Intent(context, ZxHqActivity.class));
        } else {
            ToastUtil.show("请先登录~");
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBean bean) {
        if ("hqRefresh".equals(bean.getSource()) && !loaded) {
            initView();
            loaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
