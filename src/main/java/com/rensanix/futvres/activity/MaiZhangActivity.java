/*
 * Order screen for one quoted item, passed in as the serialized "home" extra. The user picks a
 * quantity of at least 1, sees that quantity times the open price, and submits a buy. The "type"
 * extra picks the wording ("1" buy up, "0" buy down) and is sent unchanged with the order. Two
 * requests share onSuccess through their request codes: 10082 fetches the balance, and 10083
 * places the order and closes the screen on success. onFailure does nothing for either.
 */
package com.rensanix.futvres.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rensanix.futvres.R;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.MnBean;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.utils.PreferenceHelper;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class MaiZhangActivity extends BaseActivity implements View.OnClickListener, ResponseListener {
private MnBean mnBean;
    private String type;
    private TextView titleView;
    //买入
    private Button buyButton;
    private TextView balanceView;
    private String  balance;
    private TextView priceView;
    private TextView quantityView;
    private TextView nameView;
    private TextView codeView;
    private TextView openView;
    /**
     * Number of units to trade; the minus button keeps it at 1 or more, and quantityView shows it.
     */
    private int quantity=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mai_zhang);
        // Both mnBean and type must be supplied, since initView dereferences each without a null
        // check.
        mnBean = (MnBean) getIntent().getSerializableExtra("home");
        type = getIntent().getStringExtra("type");
        initView();
    }

    private void requestBalance() {
        Map<String, String> params = RequestParams.create();

        ApiClient.getInstance().requestUrlWithParams(MaiZhangActivity.this, params, "https://trade.example/stock/deal/money", this, 10082, 0);
    }
    @Override
    protected void onResume() {
        // Runs on every resume, so the balance is fetched on first display and again whenever the
        // screen comes back to the foreground.
        requestBalance();
        super.onResume();
    }

    private  void  initView(){
        findViewById(R.id.bt_finish).setOnClickListener(this);
        findViewById(R.id.bt_maizhang).setOnClickListener(this);
        titleView= findViewById(R.id.tv_title);
        buyButton = findViewById(R.id.bt_maizhang);
         balanceView = findViewById(R.id.tv_yue);
        // Any type other than "1" or "0" leaves the title and button with the layout's own text.
        if (type.equals("1")){
            titleView.setText("买涨");
            buyButton.setText("确定买涨");
        }else if(type.equals("0")){
            titleView.setText("买跌");
            buyButton.setText("确定买跌");
        }
priceView  = findViewById(R.id.tv_maizhang_price);
        nameView = findViewById(R.id.tv_maizhang_name1);
        codeView = findViewById(R.id.tv_maizhang_name2);
        quantityView = findViewById(R.id.jy_num);
        openView = findViewById(R.id.tv_maizhang_kaicang);
        priceView.setText(mnBean.getOpen()+"元");
        openView.setText(mnBean.getOpen());
        nameView.setText(mnBean.getName());
        codeView.setText(mnBean.getCode());

        // getOpen must be numeric text or Double.valueOf throws. The value is captured once here,
        // so every later total multiplies by this opening price.
        final double  unitPrice = Double.valueOf(mnBean.getOpen());
        findViewById(R.id.jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the tap only shows a toast, so quantity never drops below 1.
                if (quantity==1){
                    ToastUtil.show("交易数量不能低于1");
                }else {
                    quantity--;
                    quantityView.setText(""+quantity);
                    // The total is quantity times unit price to two decimals: 3 at 12.5 shows
                    // "37.50元".
                    priceView.setText(String.format("%.2f",quantity*unitPrice)+"元");
                }
            }
        });
        findViewById(R.id.jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Quantity has no upper limit.
             quantity++;
                quantityView.setText(""+quantity);
                priceView.setText(String.format("%.2f",quantity*unitPrice)+"元");
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_finish:
                finish();
                break;
            case R.id.bt_maizhang:
                submitBuy();
                break;
        }
    }
    private void submitBuy(){
        // The order carries the item code, the type from the Intent, the chosen quantity and the
        // stored user token (an empty string when none is saved).
        Map<String,String> params = new HashMap<>();
        params.put("code",mnBean.getCode());
        params.put("type",type);
        params.put("num",String.valueOf(quantity));
        params.put("token", PreferenceHelper.getInstance().getString(PreferenceHelper.PrefKey.USERTOKEN,""));
        ApiClient.getInstance().requestUrlWithParams(this,params,"https://trade.example/stock/hold/buy",this,10083,0);
    }
    @Override
    public void onSuccess(ApiResponse result) {
        if(result.requestCode == 10082) {
            if (result.success) {
                // result.data is parsed as JSON text and its balance field is shown to two
                // decimals, so "1234.5" becomes "1234.50". An unsuccessful balance reply leaves
                // the previous text.
                String balanceString = com.alibaba.fastjson.JSON.parseObject(result.data.toString()).getString("balance");
                 balance = String.format("%.2f",Double.valueOf(balanceString));
                 balanceView.setText(balance);
            }
        }else if(result.requestCode==10083){
            // Only a successful order closes the screen; otherwise the server's message is shown
            // and the user can submit again.
            if(result.success){
                ToastUtil.show("买入成功！");
                finish();
            }else {
                ToastUtil.show(result.message);
            }
        }
    }

    @Override
    public void onFailure(ApiResponse result) {

    }
}
