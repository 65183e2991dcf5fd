/*
 * Shows a market quote list that can be filtered by category, plus the account's balance figures.
 * requestData fetches the whole list into allList; classifyData splits it by each item's type
 * label into three category lists and hands the adapter the one named by shownType, which the
 * popup's choice sets through showTab. The list request and the balance request both come back
 * through the same onSuccess and onFailure, told apart by request code. onResume refreshes the
 * balance labels each time the screen returns, or zeroes them when no user is logged in.
 */
package com.rensanix.futvres.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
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

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.rensanix.futvres.R;
import com.rensanix.futvres.adapter.MnItemAdapter;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.bean.MnBean;
import com.rensanix.futvres.bean.MnItemBean;
import com.rensanix.futvres.View.TypePopupWindow;
import com.rensanix.futvres.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MnFragment extends BaseFragment implements ResponseListener {
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.mn_recycler)
    RecyclerView mnRecycler;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.mn_refresh)
    SmartRefreshLayout mnRefresh;
    @Bind(R.id.h_title)
    TextView hTitle;
    @Bind(R.id.h_direction)
    ImageView hDirection;
    @Bind(R.id.mn_ye_num)
    TextView mnYeNum;
    @Bind(R.id.mn_zxsye_num)
    TextView mnZxsyeNum;
    @Bind(R.id.mn_syze_num)
    TextView mnSyzeNum;


    /**
     * allList holds the full list from the last successful load; the three category lists below
     * are rebuilt from it by classifyData on every such load.
     */
    List<MnBean> allList = new ArrayList<>();
    List<MnItemBean> itemList = new ArrayList<>();
    List<MnBean> domesticList = new ArrayList<>();
    List<MnBean> internationalList = new ArrayList<>();
    List<MnBean> indexList = new ArrayList<>();

    MnItemAdapter adapter;
    Context context;
    private TypePopupWindow typePopup;
    /** The type that showTab last showed; a reload shows it again. */
    private int shownType = 1;

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mn, null);
        ButterKnife.bind(this, view);
        context = this.getActivity();
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the labels catch up with the login state each time the
        // fragment comes back.
        if (LoginUtils.isLogin()) {
            loadBalance();
        }else{
            // Logged out: the three labels show zero in the same format loadBalance fills in.
            mnYeNum.setText("\uffe5 0.00");
            mnSyzeNum.setText("0.00");
            mnZxsyeNum.setText("0.00");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here, after createView has set context and bound hDirection, both of which the
        // popup takes.
        typePopup = new TypePopupWindow(context, hDirection);
        typePopup.setOnTypeSelectListener(new TypePopupWindow.OnTypeSelectListener() {
            @Override
            public void onTypeSelected(int type) {
                // Types 2 to 4 set the title to the same label classifyData sorts by, type 1 shows
                // allList, and any other value only closes the popup.
                switch (type) {
                    case 1:
                        hTitle.setText("全部行情");
                        showTab(1);
                        break;
                    case 2:
                        hTitle.setText("国内期货");
                        showTab(2);
                        break;
                    case 3:
                        hTitle.setText("国际期货");
                        showTab(3);
                        break;
                    case 4:
                        hTitle.setText("股指期货");
                        showTab(4);
                        break;
                }
                typePopup.dismiss();
            }
        });

    }

    private void showTab(int type) {
        // Remembered so classifyData can show the same category again after a reload.
        shownType = type;
        switch (type) {
            case 1:
                adapter.setItems(allList);
                break;

            case 2:
                adapter.setItems(domesticList);
                break;
            case 3:
                adapter.setItems(internationalList);
                break;

            case 4:
                adapter.setItems(indexList);
                break;
        }
    }

    private void initViews() {
        mnRecycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MnItemAdapter(context, "0");
        mnRecycler.setAdapter(adapter);
        // Both gestures are off, so the refresh listener below runs only if refresh is enabled
        // again; loading is driven by initData and the reload control.
        mnRefresh.setEnableLoadMore(false);
        mnRefresh.setEnableRefresh(false);
        mnRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });

    }

    private void requestData() {
        // Request code 10076 is how the callbacks recognise the market list reply.
        ApiClient.getInstance().requestUrl(context,this,"http://market.example/api/market/whcjhq",10076,2,0);
    }

    /*
    获取账户余额
     */
    private void loadBalance() {
        // The balance reply is tagged 10082; onSuccess shows it only when response.success is set.
        Map<String, String> params = RequestParams.create();
        ApiClient.getInstance().requestUrlWithParams(context,params,"https://market.example/stock/deal/money",this,10082,0);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // A successful reply of either kind hides the reload overlay first.
        allLoadFailRl.setVisibility(View.GONE);
        // With no data, the list is not touched and the reload overlay is shown as on a failure.
        if (response.requestCode == 10076) {
            if (response.data != null) {
                List<MnBean> temp = (List<MnBean>) response.data;
                // The old list is replaced, not merged, before the category lists are rebuilt from
                // it.
                allList.clear();
                allList.addAll(temp);
                classifyData();
                allProgressLl.setVisibility(View.GONE);
                mnRefresh.finishRefresh();
            } else {
                onFailure(response);
            }

        }else if (response.requestCode == 10082) {
          // When success is false the labels keep whatever they showed before.
          if (response.success){
              // data is turned into text and parsed as a JSON object; balance goes to mnYeNum with
              // the same prefix as the logged-out text, profit_sum to mnSyzeNum and profit to
              // mnZxsyeNum.
              JSONObject json = JSONObject.parseObject(response.data.toString());
              mnYeNum.setText("\uffe5 "+ json.getString("balance"));
              mnSyzeNum.setText(json.getString("profit_sum"));
              mnZxsyeNum.setText(json.getString("profit"));
          }
        }
    }
    /**
    对数据进行分类
     */
    private void classifyData() {
        itemList.clear();
        domesticList.clear();
        internationalList.clear();
        indexList.clear();
        //全部行情
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).getType().equals("国内期货")) {
                domesticList.add(allList.get(i));
            } else if (allList.get(i).getType().equals("国际期货")) {
                internationalList.add(allList.get(i));
            } else if (allList.get(i).getType().equals("股指期货")) {
                indexList.add(allList.get(i));
            }
        }

        // After every reload the adapter shows the list of the type whose title is selected.
        showTab(shownType);
    }

    @Override
    public void onFailure(ApiResponse response) {
        // This runs for any failed request, but only the market list's shows the reload overlay,
        // whose retry reloads that list.
        if (response.requestCode == 10076) {
            allProgressLl.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.VISIBLE);
        }
        // The refresh gesture is ended for every failed request, whatever its code.
        mnRefresh.finishRefresh();
    }

    private void rotateArrow() {
        // Given one value, ObjectAnimator animates from the arrow's current rotation to 180
        // degrees, over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(hDirection, "rotation", 180);
        animator.setDuration(500);
        animator.start();
    }

    @OnClick({R.id.h_rl, R.id.all_load_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.h_rl:
                rotateArrow();
                // The popup drops down below the title; picking a type closes it through the
                // listener set in onViewCreated.
                typePopup.showAsDropDown(hTitle);
                break;
            case R.id.all_load_fail://重新加载
                // Back to the spinner, then the whole list is requested again.
                allProgressLl.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                requestData();
                break;
        }
    }
}
