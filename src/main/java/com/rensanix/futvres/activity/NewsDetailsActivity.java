/*
 * Shows one news article and lets a logged-in user add it to or remove it from their collection.
 * Intent extras set the article id, type, title and source fields. onCreate then fires a
 * collection-status check and a detail request, which loadDetail picks by type. Every reply
 * returns to onSuccess or onFailure keyed by request code: codes 10062, 10063 and 10058 drive
 * collectFlag, collectId and the selected state of the title-bar button, while the rest render
 * HTML into the body. The back control posts a refresh event when the screen was opened from the
 * collection and the collection changed.
 */
package com.rensanix.futvres.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.RefreshBean;
import com.rensanix.futvres.utils.HtmlImageGetter;
import com.rensanix.futvres.utils.LoginUtils;
import com.rensanix.futvres.utils.PreferenceHelper;

import java.util.Map;
import org.greenrobot.eventbus.EventBus;

/**
 * 资讯详细
 * 
 */
public class NewsDetailsActivity extends BaseActivity implements
		View.OnClickListener, ResponseListener {

	@Bind(R.id.load_fail_ll)
	LinearLayout load_fail_ll;

	@Bind(R.id.title_name)
	TextView title_name;

	/**
	 * Article key from the "news_detail" extra. Depending on type, it is sent as an id, as a
	 * service argument, or used as a URL or part of one.
	 */
	String newsId;
	@Bind(R.id.news_details_tv)
	TextView news_details_tv;
	String type;

	@Bind(R.id.title_right)
	TextView titleRight;

	@Bind(R.id.news_detail_title)
	TextView news_detail_title;
	Context context;
	String title;
	String url;
	String scTime;
	String other;
	String state;
	/**
	 * Set after any successful add or delete, and read only when leaving by the back control.
	 */
	private boolean collectChanged = false;
	/**
	 * Zero means not collected and any other value means collected. After a status check it also
	 * holds the id used for deletion.
	 */
	private int collectFlag = 0; // 收藏标志，0：若果未收藏，否则收藏
	/**
	 * The id sent by deleteCollect, filled from the status check or from the add reply.
	 */
	private String collectId = "";  //收藏Id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_details);
		ButterKnife.bind(this);
		context = this;
		showLoading(this);
		initData();
		checkCollect();
		// Both requests go out together with no order between their replies. Loading stays shown
		// until a detail reply with data arrives or a request fails.
		loadDetail();
	}

	private void initData() {
		newsId = getIntent().getStringExtra("news_detail");
		// type chooses the detail request in loadDetail and, for "18" and "19", how the reply is
		// parsed.
		type = getIntent().getStringExtra("type");
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		scTime = getIntent().getStringExtra("sc_time");
		other = getIntent().getStringExtra("other");
		state = getIntent().getStringExtra("state");

		// state must be present, because equals is called on it directly and a missing extra would
		// throw here.
		if(state.equals("2") ){   //从收藏进入的文章详情，不显示收藏按钮
			titleRight.setVisibility(View.GONE);
			title_name.setText(title);
		}else{
			titleRight.setVisibility(View.VISIBLE);
			title_name.setText("资讯详情");
		}
	}

	/**
	 * 按资讯类型选择详情接口
	 */
	private void loadDetail() {
		// Unlike the later branches, this call dereferences type, so a null type throws here. A
		// type outside "1" to "22" sends no detail request at all.
		if (type.equals("1")) {
			Map<String, String> params = RequestParams.newsIdParams(newsId);
			ApiClient.getInstance().request(this, params, this,
					10016, 2, 0);

		} else if ("2".equals(type)) {
			Map<String, String> params = RequestParams.newsIdParams(newsId);
			ApiClient.getInstance().request(this, params, this,
					10018, 2, 0);

		} else if ("3".equals(type)) {
			Map<String, String> params = RequestParams.newsIdParams(newsId);
			ApiClient.getInstance().request(this, params, this, 10020,
					2, 0);

		} else if ("4".equals(type)) {
			Map<String, String> params = RequestParams.newsIdParams(newsId);
			ApiClient.getInstance().request(this, params, this, 10021,
					2, 0);

		} else if ("5".equals(type)) {
			Map<String, String> params = RequestParams.newsIdParams(newsId);
			ApiClient.getInstance().request(this, params, this,
					10024, 1, 0);

		} else if ("6".equals(type)) {
			Map<String, String> params = RequestParams.newsIdParams(newsId);
			ApiClient.getInstance().request(this, params, this, 10033,
					2, 0);

		} else if ("7".equals(type)) {
			Map<String, String> params = RequestParams.newsIdParams(newsId);
			ApiClient.getInstance().request(this, params, this, 10035,
					2, 0);

		} else if ("8".equals(type)) {
			Map<String, String> params = RequestParams.newsIdParams(newsId);
			ApiClient.getInstance().request(this, params, this, 10039,
					2, 0);

		} else if ("9".equals(type)) {
			Map<String, String> params = RequestParams.serviceParams(
					"App.Mixed_Cnfol.Article", newsId);
			ApiClient.getInstance().request(this, params, this, 10043,
					1, 0);

		} else if ("10".equals(type)) {
			Map<String, String> params = RequestParams.serviceParams("App.Mixed_Cnfol.Bk",
					newsId);
			ApiClient.getInstance().request(this, params, this,
					10043, 1, 0);

		} else if ("11".equals(type)) {
			Map<String, String> params = RequestParams.newsIdParams(newsId);
			ApiClient.getInstance().request(this, params, this, 10051,
					2, 0);

		} else if ("12".equals(type)) {
			Map<String, String> params = RequestParams.serviceParams(
					"App.Mixed_Hexun.Article", newsId);
			ApiClient.getInstance().request(this, params, this, 10043,
					1, 0);

		} else if ("13".equals(type)) {
			Map<String, String> params = RequestParams.serviceParams(
					"App.Mixed_Silver.Acticle", newsId);
			ApiClient.getInstance().request(this, params, this, 10043,
					1, 0);

		} else if ("14".equals(type)) {
			Map<String, String> params = RequestParams.serviceParams("App.Mixed_Silver.Byzx",
					newsId);
			ApiClient.getInstance().request(this, params, this, 10043,
					1, 0);

		} else if ("15".equals(type)) {
			Map<String, String> params = RequestParams.serviceParams("App.Mixed_App.Article",
					newsId);
			ApiClient.getInstance().request(this, params, this, 10071,
					1, 0);

		} else if ("16".equals(type)) {
			Map<String, String> params = RequestParams.serviceCategoryParams("App.Mixed_Silver.Zldp",
					"silver", newsId);
			ApiClient.getInstance().request(this, params, this, 10043,
					1, 0);

		} else if ("17".equals(type)) {
			Map<String, String> params = RequestParams.serviceParams(
					"App.Mixed_Oeeee.Article", newsId);
			ApiClient.getInstance().request(this, params, this, 10043,
					1, 0);

		} else if ("18".equals(type)) {
			// Types 18, 20 and 22 skip the parameter map and fetch a full URL through requestUrl.
			String url = "http://article-feed.example/api/mixed/getarticle?id=" + newsId;
			ApiClient.getInstance().requestUrl(context, this, url, 10043,
					1, 0);

		} else if ("19".equals(type)) {
			Map<String, String> params = RequestParams.serviceParams(
					"App.Reptilian_Dailymail.GetArticle", newsId);
			ApiClient.getInstance().request(this, params, this, 10043,
					1, 0);

		} else if ("20".equals(type)) {
			// newsId goes in as the url query value, so it is encoded to keep its own characters
			// from breaking the query.
			String url = "http://trade-news.example/app/api/ctbart?url=" + Uri.encode(newsId);
			ApiClient.getInstance().requestUrl(context, this, url, 10043,
					1, 0);

		} else if ("21".equals(type)) {
			Map<String, String> params = RequestParams.serviceParams(
					"App.Mixed_Jinse.Article", newsId);
			ApiClient.getInstance().request(this, params, this,
					10051, 1, 0);
		} else if ("22".equals(type)) {
			// newsId 即为文章地址
			ApiClient.getInstance().requestUrl(context, this, newsId, 10043,
					1, 0);
		}
	}

	/**
	 * 检索当前资讯是否被收藏，以标题查询
	 */
	private void checkCollect() {
		// Only the title is sent, so the reported status depends on the title alone.
		Map<String, String> params = RequestParams.serviceParams(
				"App.Comment_CollectCURD.Is_collect", title);
		ApiClient.getInstance().request(this, params, this, 10062,
				1, 0);
	}

	/**
	 * 收藏文章
	 */
	private void addCollect() {

		// Sends the intent fields as they were received, so the collection entry carries what the
		// opening screen passed in.
		Map<String, String> params = RequestParams.addCollectParams(
				"App.Comment_CollectCURD.Add", title, url, newsId, scTime, other);
		ApiClient.getInstance().request(this, params, this, 10063,
				1, 0);
	}

	/**
	 * 取消收藏文章
	 */
	private void deleteCollect() {
		Map<String, String> params = RequestParams.serviceParams(
				"App.Comment_CollectCURD.Delete", collectId);
		// Uses whatever collectId last held. After a status check that is the number the reply
		// returned; after an add it is the id from the add reply.
		ApiClient.getInstance().request(this, params, this, 10058,
				1, 0);
	}

	@Override
	@OnClick({ R.id.title_back, R.id.load_fail_btn, R.id.title_right })
	public void onClick(View v) {
		if (v.getId() == R.id.title_back) {
			// The refresh event is posted only when the screen was opened from the collection
			// (state "2") and a collect change succeeded here.
			if("2".equals(state)&&collectChanged){
				EventBus.getDefault().post(new RefreshBean("RefreshCollectionClass"));
			}
			finish();
		}else if(v.getId() == R.id.load_fail_btn){
			// Retry repeats both startup requests and hides the failure panel. onFailure shows the
			// panel again if a detail request fails.
			showLoading(this);
			checkCollect();
			loadDetail();
			load_fail_ll.setVisibility(View.GONE);
		}else if(v.getId() == R.id.title_right){    //点击了收藏按钮
			if(LoginUtils.isLogin()){      //已经登录
				if(collectFlag == 0){    //若果未收藏，点击了则收藏
					addCollect();
				}else{   //若果已收藏，点击了则取消收藏
					deleteCollect();
				}
				// Blocks repeat taps while the add or delete is in flight; onSuccess and onFailure
				// both turn clicks back on.
				titleRight.setClickable(false);  //设置为不可点击，等收藏调用之后该点击事件方改为可点击
			}else{          //跳转登陆界面
				// When not logged in, this opens the login screen and leaves the collect state
				// untouched.
				startActivity(new Intent(context,LoginActivity.class));
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onSuccess(ApiResponse response) {

		// Only content replies hide the failure panel, so a successful collection call leaves an
		// error panel that is already showing in place.
		if (response.requestCode != 10063 && response.requestCode != 10058
				&& response.requestCode != 10062) {
			load_fail_ll.setVisibility(View.GONE);
		}

		if (response.requestCode == 10062) {      //检测该资讯被收藏状态
			if(response.success){
				// Example: a reply whose data field is 57 sets collectFlag to 57, selects the
				// button, and sets collectId to "57" for a later delete. A data field of 0 clears
				// the selection.
				JSONObject jb = JSONObject.parseObject ( response.data.toString ());
				collectFlag = jb.getInteger ( "data" );
				if(collectFlag == 0){
					titleRight.setSelected(false);
				}else{
					titleRight.setSelected(true);
				}
				collectId =  collectFlag +"";  //赋值
			}
		}else if(response.requestCode == 10063){     //该请求之后右上角为已收藏的状态
			if(response.success){
				showToast("添加收藏成功");
				JSONObject json = JSONObject.parseObject(response.data.toString());
				collectId = json.getString("data");
				collectFlag = 1;
				titleRight.setSelected(true);
				collectChanged = true;
				// Keeps the stored collection count in step: a successful add raises it by one,
				// and a successful delete lowers it by one.
				int scNum = PreferenceHelper.getInstance().getInt(PreferenceHelper.PrefKey.SCNUM,0);   //更新收藏数目
				PreferenceHelper.getInstance().putInt(PreferenceHelper.PrefKey.SCNUM,scNum + 1);
			}
		}else if(response.requestCode == 10058){    //取消收藏的请求之后右上角为未收藏样式
			if(response.success){
				showToast("取消收藏成功");
				collectFlag = 0;
				titleRight.setSelected(false);
				collectChanged = true;
				int scNum = PreferenceHelper.getInstance().getInt(PreferenceHelper.PrefKey.SCNUM,0);
				PreferenceHelper.getInstance().putInt(PreferenceHelper.PrefKey.SCNUM,scNum - 1);
			}
		}else if(response.requestCode == 10071){
			if (response.data != null) {
				// Loading is hidden only once a content reply carries data; a reply with null data
				// leaves it showing.
				hideLoading();
				// onDestroy nulls context, so a reply that arrives after the screen is destroyed
				// skips rendering.
				if (context != null) {
					news_detail_title.setVisibility(View.VISIBLE);

					JSONObject jsonObject = com.alibaba.fastjson.JSON
							.parseObject(response.data.toString());
					// The image getter gets the body view and the context, and Html.fromHtml uses
					// it for the images in the HTML.
					HtmlImageGetter imgGetter = new HtmlImageGetter(
							news_details_tv, context);

					news_detail_title.setText(jsonObject.getString("title"));
					news_details_tv.setText(Html.fromHtml(
							jsonObject.getString("show_content"), imgGetter, null));
				}
			}
		}else if((response.requestCode == 10043) && ("18".equals(type) || "19".equals(type))){
			if (response.data != null) {
				hideLoading();
				if (context != null) {
					JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.data.toString());
					JSONObject data=jsonObject.getJSONObject("data");
					HtmlImageGetter imgGetter = new HtmlImageGetter(
							news_details_tv, context);

					news_details_tv.setText(Html.fromHtml(
							data.getString("article"), imgGetter, null));
				}
			}
		}else {
			// Default content reply, where the HTML sits directly in the data field.
			if (response.data != null) {
				hideLoading();
				if (context != null) {

					JSONObject jsonObject = com.alibaba.fastjson.JSON
							.parseObject(response.data.toString());
					HtmlImageGetter imgGetter = new HtmlImageGetter(
							news_details_tv, context);

					news_details_tv.setText(Html.fromHtml(
							jsonObject.getString("data"), imgGetter, null));
				}
			}
		}
		// Re-enabled after every successful reply, not only collection replies, so the button
		// cannot stay disabled.
		titleRight.setClickable(true);

	}

	@Override
	public void onFailure(ApiResponse response) {
		hideLoading();
		titleRight.setClickable(true);
		// Failed collection calls only show a toast. Failed content requests show the failure
		// panel with its retry button.
		if (response.requestCode == 10063 || response.requestCode == 10058
				|| response.requestCode == 10062){
			showToast("操作失败,请检查后重试");
		}else{
			load_fail_ll.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Late replies check this field before touching views.
		context = null;
	}
}
