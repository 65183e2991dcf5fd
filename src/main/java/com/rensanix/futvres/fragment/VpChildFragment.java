/*
 * Shows a list of VpChildBean news items, fetched page by page with the App.Mixed_Hexun.Zx
 * service, with an optional banner and an optional header row. createView reads type, showBanner
 * and showHeader from the arguments and wires the adapter, refresh and banner listeners. initData
 * then shows the progress panel, sends a replacing load and, when showBanner is set, a banner
 * request. ApiClient replies reach onSuccess and onFailure, which tell the list request from the
 * banner request by request code and replacing from appending by response.status. showPage edits
 * the items list the adapter holds, and the retry control all_load_fail restarts the first page.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mob.tools.utils.DeviceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.HqItemActivity;
import com.rensanix.futvres.activity.InformationLive;
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.adapter.VpChildAdapter;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.base.MyApplication;
import com.rensanix.futvres.bean.HomeBean;
import com.rensanix.futvres.bean.VpChildBean;
import com.rensanix.futvres.greendao.DaoSession;
import com.rensanix.futvres.utils.ToastUtil;
import com.rensanix.futvres.utils.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 第一层目录Vp的fragment
 */
@SuppressLint("ValidFragment")
public class VpChildFragment extends BaseFragment implements View.OnClickListener, ResponseListener {

    /**
     * Bound fields are set in createView by ButterKnife.bind and cleared by unbind, so none may be
     * used before createView.
     */
    @Bind(R.id.stickyContentView)
    RecyclerView stickyContentView;
    @Bind(R.id.all_load_fail)
    TextView all_load_fail;
    @Bind(R.id.all_progress_ll)
    LinearLayout all_progress_ll;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout all_load_fail_rl;

    @Bind(R.id.vp_child_refresh)
    SmartRefreshLayout vp_child_refresh;

    @Bind(R.id.vpchild_banner)
    XBanner vpchildBanner;
    @Bind(R.id.vpchild_ll)
    LinearLayout vpchild_ll;


    private VpChildAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Set from getActivity in createView; the banner and header taps start activities with it.
     */
    Context context;
    String type;
    /**
     * Read back from the arguments in createView; the header flag is checked in initViews and the
     * banner flag in initData.
     */
    boolean showBanner;
    boolean showHeader;

    /**
     * Filled side by side from the same banner reply, with the image at index i and the title at
     * index i, and handed to XBanner together.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();
    /**
     * The banner click handler looks up a banner by its position, so this list holds the reply in
     * the order XBanner shows it.
     */
    private List<HomeBean.Banner> banners = new ArrayList<>();
    /**
     * Given to the adapter in initViews; showPage clears or extends it in place and then notifies
     * the adapter.
     */
    private List<VpChildBean> items = new ArrayList<>();
    DaoSession daoSession;


    /**
     * Page sent with each list request. It starts at 1, and every replacing load resets it to 1.
     * Load-more raises it first, and a failed or empty load-more lowers it again, so after page 3
     * fails it reads 2.
     */
    int page = 1;


    /**
     * The system makes the fragment again with this one; createView takes the fields back from
     * the arguments.
     */
    public VpChildFragment() {
    }

    /**
     * The arguments are kept in a Bundle, so they outlive the instance.
     */
    @SuppressLint("ValidFragment")
    public VpChildFragment(String type, boolean showBanner, boolean showHeader) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("showBanner", showBanner);
        args.putBoolean("showHeader", showHeader);
        setArguments(args);
    }

    @Override
    protected void initData() {
        // The application object is cast to MyApplication to reach its DaoSession.
        daoSession = ((MyApplication) DeviceHelper.getApplication()).getDaoSession();
        // The progress panel stays up until the first list reply, which hides it in onSuccess or
        // onFailure.
        all_progress_ll.setVisibility(View.VISIBLE);
        loadPage(0);
        if (showBanner) {
            // The banner row is made visible before its data arrives; the banner reply fills it in
            // onSuccess.
            vpchildBanner.setVisibility(View.VISIBLE);
            loadBanners();
        }
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vpchild_recycler, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        type = getArguments().getString("type");
        showBanner = getArguments().getBoolean("showBanner");
        showHeader = getArguments().getBoolean("showHeader");
        // initViews runs after the arguments are read because it uses type for the adapter and
        // showHeader for the header row.
        initViews();
        return view;
    }

    /***
     * 查询每一页数据
     */
    private void loadPage(int mode) {
        // A replacing load starts at page 1; a load-more sends the page its caller set.
        if (mode == 0) page = 1;
        Map<String, String> map = RequestParams.create("App.Mixed_Hexun.Zx", type, page);
        // onSuccess and onFailure match on request code 10044 and on response.status, so these
        // values must stay in step with them.
        ApiClient.getInstance().request(getActivity(), map, this, 10044, 1, mode);
    }

    /***
     * 查询banner数据
     */
    private void loadBanners() {
        Map<String, String> params = new HashMap<>();
        // The parameter map is empty. Code 10005 selects the banner branch of onSuccess, which
        // only acts on status 0.
        ApiClient.getInstance().request(getActivity(), params, this, 10005, 2, 0);
    }

    private void initViews() {

        if (showHeader) {
            vpchild_ll.setVisibility(View.VISIBLE);
        }

        adapter = new VpChildAdapter(getActivity(), items, type);
        layoutManager = new LinearLayoutManager(getActivity());
        stickyContentView.setNestedScrollingEnabled(false);
        stickyContentView.setLayoutManager(layoutManager);
        stickyContentView.setAdapter(adapter);

        vp_child_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadPage(0);
            }
        });
        vp_child_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advance first; onFailure and an empty reply both undo this step.
                page++;
                loadPage(1);
            }
        });


        vpchildBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The model is one entry of bannerImages, an image address, which is drawn into
                // the item view.
                ImageLoader.load(getActivity(), (String) model, (ImageView) view);
            }
        });
        vpchildBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Formats the click time as month, day and time of day, with 月 and 日 as
                // separators, for the sc_time extra.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                // position indexes banners, whose order matches the images handed to XBanner.
                intent.putExtra("news_detail", banners.get(position).getUrl());
                intent.putExtra("type", "7");
                intent.putExtra("title", banners.get(position).getTitle());
                // The url extra wraps the banner's own address as the url query parameter of the
                // article page, while news_detail carries it bare.
                intent.putExtra("url", "http://articles.example/app/index/index/article?url=" + banners.get(position).getUrl());
                intent.putExtra("sc_time", simpleDateFormat.format(curDate));
                intent.putExtra("other", "");
                intent.putExtra("state", "1");
                startActivity(intent);
            }
        });


    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.requestCode == 10044) {
            // Both panels are hidden first; the null-data branch below shows the failure panel
            // again.
            all_progress_ll.setVisibility(View.GONE);
            all_load_fail_rl.setVisibility(View.GONE);
            // A null body is treated as a failure and shows the retry panel. An empty list is not;
            // showPage handles that case.
            if (response.data != null) {
                // status carries back the mode given to loadPage: 0 replaces the list and ends the
                // refresh indicator, while 1 appends and ends the load-more indicator.
                if (response.status == 0) {
                    showPage((List<VpChildBean>) response.data, 0);
                    vp_child_refresh.finishRefresh();
                } else if (response.status == 1) {
                    showPage((List<VpChildBean>) response.data, 1);
                    vp_child_refresh.finishLoadMore();
                }
            } else {
                all_load_fail_rl.setVisibility(View.VISIBLE);
                onFailure(response);
            }

        } else if (response.requestCode == 10005) {
            if (response.data != null) {
                if (response.status == 0) {
                    // The banner reply replaces banners, and its images and titles are appended to
                    // the two parallel lists before setData.
                    List<HomeBean.Banner> bannerList = (List<HomeBean.Banner>) response.data;
                    banners.clear();
                    banners.addAll(bannerList);
                    for (int i = 0; i < bannerList.size(); i++) {
                        bannerImages.add(bannerList.get(i).getImg());
                        bannerTitles.add(bannerList.get(i).getTitle());
                    }
                    vpchildBanner.setData(bannerImages, bannerTitles);
                }
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // Only list replies are handled here; a failed banner request changes nothing on screen.
        if (response.requestCode == 10044) {
            all_progress_ll.setVisibility(View.GONE);
            // A failed load-more keeps the list shown, undoes its page step and shows only a
            // toast.
            if (response.status == 1) {
                page--;
                vp_child_refresh.finishLoadMore();
                ToastUtil.show(getActivity(), "网络有点问题，请检查后重试");
            } else if (response.status == 0) {
                // A failed replacing load shows the retry panel.
                all_load_fail_rl.setVisibility(View.VISIBLE);
                vp_child_refresh.finishRefresh();
            }
        }
    }

    /**
     * Mode 0 replaces the list and scrolls to the top; mode 1 appends and leaves the scroll
     * position as it is.
     */
    private void showPage(List<VpChildBean> beans, int mode) {
        if (mode == 0) {
            // An empty replacing page leaves the items already shown, and their scroll position,
            // untouched.
            if (beans != null && beans.size() > 0) {
                items.clear();
                items.addAll(beans);
                adapter.notifyDataSetChanged();
                stickyContentView.scrollToPosition(0);
            }
        } else {
            if (beans != null && beans.size() > 0) {
                items.addAll(beans);
                adapter.notifyDataSetChanged();
            } else {
                // An empty load-more undoes the page step taken in onLoadMore, as onFailure does
                // on error.
                page--;
                ToastUtil.show("没有更多数据");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    @OnClick(R.id.all_load_fail)
    public void onClick(View view) {
        // Retry reloads the first page in replace mode.
        all_progress_ll.setVisibility(View.VISIBLE);
        all_load_fail_rl.setVisibility(View.GONE);
        loadPage(0);
    }


    /**
     * In the header row, kx_rl opens InformationLive and hq_rl opens HqItemActivity; any other id
     * does nothing.
     */
    @OnClick({R.id.kx_rl, R.id.hq_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kx_rl:
                startActivity(new Intent(context, InformationLive.class));
                break;
            case R.id.hq_rl:
                startActivity(new Intent(context, HqItemActivity.class));
                break;
        }
    }


}
