/*
 * Runs the launch splash: it shows a skip countdown from 5 while it fetches an app config, then
 * uses that config to choose the next screen. Config is tried first from one HTTP request, then a
 * second one, then a Bmob cloud endpoint, each only when the one before fails. A success stores a
 * state, two urls and share text, then calls enterNextScreen. A Handler ticks the countdown once a
 * second. enterNextScreen stops the countdown, starts MainActivity or AdvOpenActivity according to
 * state, and finishes the splash.
 */
package com.rensanix.futvres.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.Bmob;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.AppConfig;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.utils.LoginUtils;
import com.rensanix.futvres.utils.PreferenceHelper;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.Map;

public class startActivity extends BaseActivity implements ResponseListener {




	/**
	 * Starts at 3, a value for which enterNextScreen opens no screen, so unless a config sets it
	 * the splash only finishes.
	 */
	private int state = 3;
	/**
	 * Set only when a config reply is read successfully; the countdown checks it when it reaches
	 * zero.
	 */
	private boolean dataLoaded = false;

	/**
	 * Read from LoginUtils in onCreate: backgroundFunction feeds the params of request 10010, and
	 * cloudFunction names the Bmob endpoint.
	 */
	String cloudFunction,backgroundFunction;
	@Bind(R.id.start_tv)
    TextView start_tv;

	String adUrl,altUrl,shareContent;

	private CountdownHandler countdownHandler=null;
	private final int messageWhat = 1;
	private int countdown=5;
	@SuppressLint("HandlerLeak")
	private class CountdownHandler extends Handler {

		@SuppressLint("SetTextI18n")
		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			if (msg.what == messageWhat) {


				// At zero the countdown leaves only if a config has loaded. Otherwise it stops and
				// a later config response, or the failure of the last fallback, calls
				// enterNextScreen.
				if (countdown != 0) {

					// Worked timing: from 5, the first tick, one second in, shows 4; the fifth
					// tick shows 0 s, and the sixth, about six seconds in, takes the zero branch.
					countdown--;
					start_tv.setText("跳过 "+countdown+" s");
					if (countdownHandler!=null) {

						countdownHandler.sendEmptyMessageDelayed(messageWhat, 1000);
					}

				} else {

					if(dataLoaded) {

						enterNextScreen();
					} else {
						if (countdownHandler!=null)
							countdownHandler.removeMessages(messageWhat);
					}

				}

			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// 应用已在运行时从桌面再次启动，直接结束本页
		if(!isTaskRoot()){
			Intent intent = getIntent();
			String action = intent.getAction();
			if(intent.hasCategory(Intent.CATEGORY_LAUNCHER)){
				if(action != null && action.equals(Intent.ACTION_MAIN)){
					finish();
					return;
				}
			}
		}

		setContentView(R.layout.start);

		ButterKnife.bind(this);
		start_tv.setText("跳过 "+countdown+" s");

		// Bmob must be initialised before fetchCloudConfig calls the cloud endpoint.
		Bmob.initialize(this,AppConfig.BMOB_APP_ID);
		cloudFunction=LoginUtils.getValue(getApplicationContext(),"CLOUD_FUNCTION");
		backgroundFunction=LoginUtils.getValue(getApplicationContext(),"BACKGROUND_FUNCTION");


		// On a failed or refused reply onFailure falls back in order: 10010, then requestAdConfig
		// (10072), then the Bmob cloud endpoint; when that fails too, the splash closes.
		requestConfig();

		countdownHandler = new CountdownHandler();

		if (countdownHandler!=null){
			countdownHandler.sendEmptyMessageDelayed(messageWhat,1000);
		}

	}

	/**
	 * Second step of the fallback; its reply comes back through onSuccess or onFailure with
	 * request code 10072.
	 */
	private void requestAdConfig(){

		Map<String, String> params = RequestParams.configParams("YOUR_APP_ID");

		ApiClient.getInstance().request(this, params, this,
				10072,3,1);
	}

	private void requestConfig(){

		Map<String, String> params = RequestParams.configParams(backgroundFunction);

		ApiClient.getInstance().request(this, params, this,
				10010,1,1);
	}

	/**
	 * Last fallback; on error it shows a network toast and still calls enterNextScreen with
	 * whatever state currently holds.
	 */
	private void fetchCloudConfig(){

		AsyncCustomEndpoints cloudcode = new AsyncCustomEndpoints();

		cloudcode.callEndpoint(cloudFunction, null, new CloudCodeListener() {
			@Override
			public void done(Object object, BmobException e) {
				if(e==null){
					dataLoaded=true;
					// The endpoint reply is parsed as JSON whose keys state, url1, url2 and share
					// fill the same fields the HTTP replies fill.
					JSONObject returnjb= JSON.parseObject(object.toString());

					state=returnjb.getInteger("state");
					adUrl=returnjb.getString("url1");
					altUrl=returnjb.getString("url2");
					shareContent=returnjb.getString("share");
					enterNextScreen();
					start_tv.setOnClickListener(v -> enterNextScreen());
				}else {
					ToastUtil.show(getApplicationContext(),"网络好像有点问题,请检查！");
					enterNextScreen();
				}
			}
		});
	}

	@Override
	public void onSuccess(ApiResponse response) {
		// Replies with other request codes are ignored; an unsuccessful reply to either config
		// request goes to onFailure so the next fallback runs.
		if(response.requestCode==10010||response.requestCode==10072){
		if (response.success) {
			JSONObject result = JSON.parseObject(response.data.toString());
			// The state arrives as a string; a value that is not a whole number makes parseInt
			// throw NumberFormatException.
			state = Integer.parseInt(result.getString("manage_app_state"));
			dataLoaded=true;
			adUrl= result.getString("manage_app_url1");
			altUrl= result.getString("manage_app_url2");
			shareContent= result.getString("manage_app_share");
			enterNextScreen();
			start_tv.setOnClickListener(v -> enterNextScreen());


		} else {
			onFailure(response);
		}
		}
	}

	@Override
	public void onFailure(ApiResponse response) {
		// Failures with any other request code end here without a further request.
		if (response.requestCode == 10010) {
			requestAdConfig();
		}else if (response.requestCode == 10072){
			    fetchCloudConfig();
		}
	}

	private void enterNextScreen() {

		// A config that arrives after the user has left the splash opens nothing.
		if (isFinishing())
			return;
		// Clearing pending ticks keeps the countdown from reaching enterNextScreen a second time.
		if (countdownHandler!=null)
			countdownHandler.removeMessages(messageWhat);

		// For example, state 1 opens MainActivity, 0 or 2 opens AdvOpenActivity, and 3 opens
		// nothing; finish runs in every case.
		if(state == 1){
			startActivity(new Intent(this, MainActivity.class));
		}else if(state ==0|| state == 2){

			// The alternate url is kept in preferences, and adUrl goes to AdvOpenActivity as
			// adv_url.
			PreferenceHelper.getInstance().putString(PreferenceHelper.PrefKey.ALTERNATEURL,altUrl);

			Intent intent = new Intent(this, AdvOpenActivity.class);
			intent.putExtra("adv_url",adUrl);
			intent.putExtra("shareContent",shareContent);

			startActivity(intent);
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown, so its handler no longer holds this activity.
		if (countdownHandler!=null)
			countdownHandler.removeMessages(messageWhat);
	}
}
