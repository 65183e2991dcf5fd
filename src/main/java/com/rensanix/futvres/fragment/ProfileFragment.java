/*
 * Shows the "me" tab: a header with the user name, a hint line and an avatar, plus a row of
 * actions. onClick routes those actions by view id to other screens, a login prompt, a logout, or
 * a timed loading view with a toast. onResume reads the stored login flag into loginState. When
 * the user is logged in or needRefresh is set, it fills the header and starts three ApiClient
 * requests, and onSuccess stores two of the results as counts in PreferenceHelper. The avatar is
 * kept as bytes in MyApplication: the picker's crop callback saves it, loadAvatar decodes it and
 * setCircleDefaultAvatar clears it. Logout comes from the button or from a "LoginOut" event on
 * EventBus.
 */
package com.rensanix.futvres.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.AboutActivity;
import com.rensanix.futvres.activity.ChangePwdActivity;
import com.rensanix.futvres.activity.FeedBackActivity;
import com.rensanix.futvres.activity.LoginActivity;
import com.rensanix.futvres.activity.MessageActivity;
import com.rensanix.futvres.activity.MyCollection;
import com.rensanix.futvres.activity.RobotChatActivity;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.base.AppConfig;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.base.MyApplication;
import com.rensanix.futvres.bean.RefreshBean;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.utils.BitmapUtils;
import com.rensanix.futvres.utils.LoadingDialog;
import com.rensanix.futvres.utils.LogUtil;
import com.rensanix.futvres.utils.LoginUtils;
import com.rensanix.futvres.utils.PreferenceHelper;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileFragment extends BaseFragment implements View.OnClickListener, ResponseListener {

    @Bind(R.id.me_name)
    TextView me_name;
    @Bind(R.id.me_touxiang)
    ImageView me_touxiang;
    @Bind(R.id.me_adv)
    TextView me_adv;
    /**
     * Cached copy of the LOGINSTATE preference, taken in onResume. The avatar and logout actions
     * test it, while the other actions call LoginUtils.isLogin() instead.
     */
    String loginState;
    LoadingDialog progressDialog;
    /**
     * Starts true so the first pass fills the header. It is set again before every jump to the
     * login screen and on logout, so the next onResume() reloads the header even when the stored state is
     * no longer "true".
     */
    boolean needRefresh = true;

    @Override
    protected void initData() {
        // Subscribes onEventMainThread; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
    }

    private Context context;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_me, null);
        ButterKnife.bind(this, view);
        // Kept for the ApiClient calls made in loadUserInfo.
        context = getActivity();
        return view;
    }

    // Re-reads the login state and refreshes the header when needed
    @Override
    public void onResume() {
        super.onResume();
        loginState = PreferenceHelper.getInstance().getString(PreferenceHelper.PrefKey.LOGINSTATE, "");
        // Example: after logout the stored flag is "false" but needRefresh is true, so the header
        // is redrawn once in its logged-out form. On later resumes while logged out neither
        // condition holds and nothing reloads. While logged in, every resume reloads the header
        // and sends the requests again.
        if (needRefresh || "true".equals(loginState)) {
            loadUserInfo();
            loadAvatar();
        }
        // Cleared on every resume, so each jump to the login screen forces at most one reload.
        needRefresh = false;
    }

    private void loadUserInfo() {
        // Reads only the cached loginState, so onResume must have set it before this call.
        if ("true".equals(loginState)) {
            me_name.setText(PreferenceHelper.getInstance().getString(PreferenceHelper.PrefKey.USERNAME, ""));
            me_adv.setText("欢迎查看更多内容~");
            // The favourites and posts counts and the balance that onSuccess reads.
            ApiClient.getInstance().request(context, RequestParams.buildPageParams("App.Comment_CollectCURD.Get_list", 1), this, 10059, 1, 0);
            ApiClient.getInstance().request(context, RequestParams.create("App.Comment_CURD.Get_list", AppConfig.APP_SOURCE, 1), this, 10052, 1, 0);
            // Uses a full URL rather than a service name. onSuccess matches its response by 10082.
            ApiClient.getInstance().requestUrlWithParams(context, RequestParams.create(), "https://market.example/stock/deal/money", this, 10082, 0);
        } else {
            me_name.setText("登录/注册");
            me_adv.setText("登录后，就可以模拟操盘啦~");
        }
    }

    @Override
    @OnClick({R.id.me_sc, R.id.me_kf, R.id.me_check, R.id.me_feedback, R.id.me_fenxiang, R.id.me_name, R.id.me_loginout,
            R.id.me_message, R.id.me_touxiang, R.id.me_qchc, R.id.me_change})
    public void onClick(View view) {
        // Every path that opens LoginActivity sets needRefresh first, so the header reloads when
        // the user returns.
        switch (view.getId()) {
            case R.id.me_name:
                // A tap on the name while logged in does nothing.
                if (!LoginUtils.isLogin()) {
                    needRefresh = true;
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }

                break;
            case R.id.me_touxiang:
                if ("true".equals(loginState)) {
                    showAvatarPicker();
                } else {
                    needRefresh = true;
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.me_sc:
                if (LoginUtils.isLogin()) {
                    startActivity(new Intent(getContext(), MyCollection.class));
                } else {
                    needRefresh = true;
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.me_message:
                if (LoginUtils.isLogin()) {
                    startActivity(new Intent(getContext(), MessageActivity.class));
                } else {
                    needRefresh = true;
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.me_fenxiang:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.me_kf://客服
                startActivity(new Intent(getContext(), RobotChatActivity.class));
                break;
            case R.id.me_feedback://意见反馈
                // RankingFragment opens the same screen with the "type" extra "2".
                startActivity(new Intent(getActivity(), FeedBackActivity.class).putExtra("type", "1"));
                break;
            case R.id.me_check://检查版本更新
                // The loading view is only timed: after 2000 ms the handler receives message 1,
                // hides the view and shows the fixed toast.
                showLoading(getActivity());
                handler.sendEmptyMessageDelayed(1, 2000);
                break;
            case R.id.me_qchc://清除缓存
                // Same timed pattern, with message 2 and its own toast.
                showLoading(getActivity());
                handler.sendEmptyMessageDelayed(2, 2000);
                break;
            case R.id.me_loginout:
                if ("true".equals(loginState)) {
                    logout();
                } else {
                    ToastUtil.show("请先登录");
                }
                break;
            case R.id.me_change://修改密码
                if (LoginUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), ChangePwdActivity.class));
                } else {
                    ToastUtil.show("请先登录");
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            if (msg.what == 1) {
                ToastUtil.show(getActivity(), "已是最新版本！");
            } else if (msg.what == 2) {
                ToastUtil.show(getActivity(), "已清除缓存！");
            } else if (msg.what == 3) {
                progressDialog.dismiss();
            }
        }
    };

    /**
     * Order matters: the refresh flag and "false" are written before the login screen opens, so
     * onResume() on return sees the logged-out state. Token, user id and both counts are then removed,
     * but USERNAME is kept.
     */
    private void logout() {
        needRefresh = true;
        setCircleDefaultAvatar();//清除缓存圆形头像
        PreferenceHelper.getInstance().putString(PreferenceHelper.PrefKey.LOGINSTATE, "false");
        startActivity(new Intent(getActivity(), LoginActivity.class));
        me_name.setText("登录/注册");
        me_adv.setText("登录后，就可以模拟操盘啦~");
        // These run before the login screen appears, because startActivity only queues the launch.
        PreferenceHelper.getInstance().removeKey(PreferenceHelper.PrefKey.USERTOKEN);
        PreferenceHelper.getInstance().removeKey(PreferenceHelper.PrefKey.USERID);
        PreferenceHelper.getInstance().removeKey(PreferenceHelper.PrefKey.SCNUM);
        PreferenceHelper.getInstance().removeKey(PreferenceHelper.PrefKey.FBNUM);

    }



    /**
     * Index 0 (album) goes to startGallery and index 1 (camera) to startCamera. Keep the item
     * order and this branch in step.
     */
    private void showAvatarPicker() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("设置头像")
                .setItems(new String[]{"从相册中选取图片", "拍照"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the cropped result is used, and onPickImage is left empty. The crop
                        // URI is shown at once, then decoded into a Bitmap and passed to
                        // saveAvatar, so later loadAvatar calls find it in MyApplication.
                        ImagePicker.Callback callback = new ImagePicker.Callback() {

                            @Override
                            public void onPickImage(Uri uri) {
                            }

                            @Override
                            public void onCropImage(Uri uri) {
                                me_touxiang.setImageURI(uri);
                                LogUtil.logDebug("------url--", uri.toString());
                                Bitmap bitmap = BitmapUtils.getBitmap(uri.toString());
                                saveAvatar(bitmap);
                            }
                        };
                        if (which == 0) {
                            imagePicker.startGallery(ProfileFragment.this, callback);
                        } else {
                            imagePicker.startCamera(ProfileFragment.this, callback);
                        }
                    }
                })
                .show();
        // Gravity is set after show(), on the window the dialog now owns.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
    }

    /**
     * The picker receives gallery, camera and permission results only through the two forwarding
     * overrides below, so they must use this same instance.
     */
    private ImagePicker imagePicker = new ImagePicker();

    private void loadAvatar() {
        // Holds the bytes stored by saveAvatar. It is null when none were saved or after
        // setCircleDefaultAvatar cleared them.
        byte[] avatar = MyApplication.getInstance().getAvatar();
        if (null != avatar) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(avatar, 0, avatar.length);
            me_touxiang.setImageBitmap(bitmap);
        } else {
            // With no stored bytes, the default picture is set as the background rather than as
            // the image.
            me_touxiang.setBackgroundResource(R.mipmap.touxiang);
        }
    }

    private void saveAvatar(Bitmap bitmap) {
        MyApplication.getInstance().saveAvatar(bitmap);
    }

    public void setCircleDefaultAvatar() {
        // Clears the stored bytes first, so the next loadAvatar also falls back to the default.
        MyApplication.getInstance().clearAvatar();
        // 创建一个圆角图片
        Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.touxiang);
        // Crops the centre square. Example: a 200x100 bitmap is wider than tall, so x = 100 - 50 =
        // 50, y = 0 and the crop is 100x100. A 100x200 bitmap instead gets x = 0, y = 50.
        if (bmp.getWidth() >= bmp.getHeight()) {
            bmp = Bitmap.createBitmap(
                    bmp,
                    bmp.getWidth() / 2 - bmp.getHeight() / 2,
                    0, bmp.getHeight(), bmp.getHeight());
        } else {
            bmp = Bitmap.createBitmap(
                    bmp,
                    0,
                    bmp.getHeight() / 2 - bmp.getWidth() / 2,
                    bmp.getWidth(), bmp.getWidth());
        }

        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bmp);
        // A radius of half the square's side turns it into a circle, e.g. 50 for a 100x100 crop.
        drawable.setCornerRadius(bmp.getWidth() / 2);
        drawable.setAntiAlias(true);
        me_touxiang.setImageDrawable(drawable);// 设置图片
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean refreshBean) {
        // TextUtils.equals accepts a null source, which simply does not match.
        if (TextUtils.equals(refreshBean.getSource(), "LoginOut")) {
            logout();
        }
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        // 10059 and 10052 store only the list size, under SCNUM and FBNUM, and only when data is
        // present and status is 0.
        if (apiResponse.requestCode == 10059) {
            if (apiResponse.data != null && apiResponse.status == 0) {
                List list = (List) apiResponse.data;
                PreferenceHelper.getInstance().putInt(PreferenceHelper.PrefKey.SCNUM, list.size());
            }
        } else if (apiResponse.requestCode == 10052 && apiResponse.data != null && apiResponse.status == 0) {
            List list = (List) apiResponse.data;
            PreferenceHelper.getInstance().putInt(PreferenceHelper.PrefKey.FBNUM, list.size());
        }
        if (apiResponse.requestCode == 10082 && apiResponse.success) {
            JSON.parseObject(apiResponse.data.toString());
        }
    }

    /**
     * A failure leaves the header and the stored counts as they were.
     */
    @Override
    public void onFailure(ApiResponse apiResponse) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData. EventBus keeps a reference to every registered
        // subscriber until it is unregistered.
        EventBus.getDefault().unregister(this);
    }
}
