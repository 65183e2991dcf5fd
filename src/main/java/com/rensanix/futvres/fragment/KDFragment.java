/*
 * Shows a paged list fetched with request code 10047 in a RecyclerView under a pull-to-refresh
 * layout, next to buttons that each open a fixed web page. loadPage sends the current pageIndex
 * along with a mode that the reply echoes in response.status. onSuccess and onFailure use that
 * status to decide whether to replace the list or append to it. Refresh resets pageIndex to 1 and
 * load-more advances it. An empty or failed load-more steps it back, so the next load-more asks
 * for the same page again.
 */
package com.rensanix.futvres.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.activity.AdvOpenActivity;
import com.rensanix.futvres.adapter.MjzlFragmentAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.MJZLBean;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KDFragment extends BaseFragment implements ResponseListener {
    @Bind(R.id.kd_mjzl_progress)
    ProgressBar kdMjzlProgress;
    @Bind(R.id.kd_mjzl_recycler)
    RecyclerView kdMjzlRecycler;
    @Bind(R.id.kd_mjzl_fail)
    TextView kdMjzlFail;
    @Bind(R.id.main_kd_refresh)
    SmartRefreshLayout mainKdRefresh;
    /**
     * Page number sent with each request. It starts at 1 and pull-to-refresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Passed to the adapter when the adapter is built and changed in place by onSuccess, which
     * then notifies the adapter.
     */
    List<MJZLBean> items = new ArrayList<>();
    LinearLayoutManager layoutManager;
    MjzlFragmentAdapter adapter;
    Context context;
    @Override
    protected void initData() {
        // The first load uses mode 0, so its reply replaces the list while pageIndex is still 1.
        loadPage(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_kd, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        setupViews();
        return view;
    }

    private void setupViews(){
       adapter = new MjzlFragmentAdapter(context,items,this);
       layoutManager = new LinearLayoutManager(context);
        kdMjzlRecycler.setLayoutManager(layoutManager);
        kdMjzlRecycler.setAdapter(adapter);
        mainKdRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
               // Reset before loadPage because loadPage reads pageIndex when it builds the
               // request.
               pageIndex = 1;
                loadPage(0);
            }

        });

        mainKdRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
               // Advanced before the request, and stepped back in onSuccess or onFailure if the
               // page is empty or the load fails. Example: with pages 1 and 2 shown, pageIndex
               // becomes 3, and an empty reply returns it to 2, so the next load-more asks for
               // page 3 again.
               pageIndex ++;
               loadPage(1);
            }
        });
    }

    /**
     * mode comes back as response.status. A reply with 0 replaces the list, and a reply with 1
     * appends to it.
     */
    private void loadPage(int mode){
        Map<String,String> param = RequestParams.create("App.Mixed_Cnfol.Zl","2",pageIndex);
        ApiClient.getInstance().request(getActivity(),param,this, 10047,1,mode);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if(response.requestCode == 10047){
            // The progress bar is hidden only for request code 10047.
            kdMjzlProgress.setVisibility(View.GONE);
            if (response.data != null){
                if(response.status == 0){
                    List<MJZLBean> mjzlBeans = (List<MJZLBean>) response.data;
                    items.clear();
                    items.addAll(mjzlBeans);
                    adapter.notifyDataSetChanged();
                    // The pull-to-refresh indicator closes only after the list has been replaced.
                    mainKdRefresh.finishRefresh();
                }else if(response.status == 1){
                    List<MJZLBean> mjzlBeans = (List<MJZLBean>) response.data;
                    // An empty page means there is nothing more to load. A toast reports it, and
                    // pageIndex steps back to the last page that had rows.
                    if(mjzlBeans.size() != 0) {
                        items.addAll(mjzlBeans);
                        adapter.notifyDataSetChanged();
                    }else{
                        ToastUtil.show("已全部加载");
                        pageIndex --;
                    }
                    mainKdRefresh.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // Status 0 is the first-load and refresh path: the fail label appears so the user can
        // retry by tapping it. Any other status is handled as a failed load-more.
        if(response.status == 0){
            if(response.requestCode == 10047){
                kdMjzlProgress.setVisibility(View.GONE);
                kdMjzlFail.setVisibility(View.VISIBLE);
                mainKdRefresh.finishRefresh();
            }
        }else {
            // Undoes the increment made in onLoadMore so the same page is asked for next time.
            // This branch does not check the request code.
            pageIndex --;
            mainKdRefresh.finishLoadMore();
            ToastUtil.show("网络加载失败，请检查网络后重试！");
        }
    }

    @OnClick({R.id.xsrm, R.id.gsjj, R.id.jctj, R.id.jdtj, R.id.jyjq, R.id.kd_mjzl_fail, R.id.szxl, R.id.dstj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xsrm:
                openAdvPage("新手入门","http://m.learning.example/m/newpages/college-detail-1.html");
                break;
            case R.id.gsjj:
                openAdvPage("高手进阶","http://m.learning.example/m/newpages/college-detail-4.html");
                break;
            case R.id.jctj:
                openAdvPage("基础图解","http://m.learning.example/m/newpages/college-detail-2.html");
                break;
            case R.id.jdtj:
                openAdvPage("经典图解","http://m.learning.example/m/newpages/college-detail-3.html");
                break;
            case R.id.jyjq:
                openAdvPage("交易技巧","http://m.learning.example/m/newpages/college-detail-5.html");
                break;
            // Retry after a failed first load or refresh. It shows the progress bar again and
            // reloads with mode 0 at the current pageIndex, which is not reset here.
            case R.id.kd_mjzl_fail:
                kdMjzlProgress.setVisibility(View.VISIBLE);
                kdMjzlFail.setVisibility(View.GONE);
                loadPage(0);
                break;
            case R.id.szxl:
                openAdvPage("实战心理","http://m.learning.example/m/newpages/college-detail-6.html");
                break;
            case R.id.dstj:
                openAdvPage("大师推荐","http://m.learning.example/m/newpages/college-detail-7.html");
                break;
        }
    }

    /**
     * Starts AdvOpenActivity with the title, the URL and a type of "5" as extras under the keys
     * Content, adv_url and type, using the context stored in createView.
     */
    private void openAdvPage(String title,String url){
        Intent intent = new Intent(context, AdvOpenActivity.class);
        intent.putExtra("Content",title);
        intent.putExtra("adv_url", url);
        intent.putExtra("type","5");
        startActivity(intent);
    }
}
