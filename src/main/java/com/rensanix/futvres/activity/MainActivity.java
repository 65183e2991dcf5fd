/*
 * Hosts the app's five bottom tabs in one fragment container and switches between them by tag. A
 * tap on a tab, or an EventBus RefreshBean event, resets the tab highlights, selects one tab and
 * calls selectTab. selectTab goes through switchFragment, which detaches the fragment under
 * currentTag and attaches or adds the one for the new tag in a single transaction. The transaction
 * field and currentTag are shared by these methods, so each switch begins, fills and commits its
 * transaction before the next starts. A back press is first offered to the video player; otherwise
 * a second press within two seconds exits.
 */
package com.rensanix.futvres.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.JzvdStd;

import com.rensanix.futvres.R;
import com.rensanix.futvres.base.FragmentFactory;
import com.rensanix.futvres.bean.RefreshBean;
import com.rensanix.futvres.fragment.Home2Fragment;
import com.rensanix.futvres.fragment.MnFragment;
import com.rensanix.futvres.fragment.ProfileFragment;
import com.rensanix.futvres.fragment.VpChild1Fragment;
import com.rensanix.futvres.utils.LoginUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主界面，底部有5个按钮用于切换页面
 *
 */

public class MainActivity extends FragmentActivity {
  @Bind(R.id.re_index)
  RelativeLayout re_index;
  @Bind(R.id.re_hq)
  RelativeLayout re_hq;
  @Bind(R.id.re_find)
  RelativeLayout re_find;
  @Bind(R.id.re_mine)
  RelativeLayout re_mine;
  @Bind(R.id.re_mn)
  RelativeLayout re_mn;
    public Home2Fragment homeFragment;
    private ProfileFragment profileFragment;
    private MnFragment mnFragment;
    private VpChild1Fragment findFragment;
    private VpChild1Fragment hqFragment;
    /**
     * Tag of the fragment now shown. It is static and so outlives this instance, which is why
     * initFragments resets it to the home tag.
     */
    public static String currentTag;
    private FragmentManager fragmentManager;
    /**
     * Transaction being built for the current switch; commitTransaction sets it to null after
     * committing.
     */
    private FragmentTransaction transaction;
    /**
     * Set by a first back press and cleared by exitHandler two seconds later; being static, it is
     * shared by all instances.
     */
    private static boolean exitPending;


    //双击返回
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message clears the pending exit, so the next back press opens a fresh two-second
            // window.
            exitPending = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs' fragments are not restored on a recreation: initFragments shows home afresh,
        // and the news and quotes tabs have no empty constructor to be restored with.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();
        initFragments();
        // Registered here and unregistered in onDestroy, so onEvent receives RefreshBean posts for
        // the activity's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume and pause to the JPush SDK.
        JPushInterface.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
    private void initFragments() {
        resetTabSelection();
        transaction = fragmentManager.beginTransaction();

        // On a fresh instance homeFragment is null here. Home is therefore added under the
        // first_fragment tag, which findOrCreateFragment later finds by that tag.
        if (homeFragment == null) {
            re_index.setSelected(true);
            homeFragment = new Home2Fragment();
            transaction.add(R.id.fragment_container, homeFragment, getString(R.string.first_fragment));
            commitTransaction();
        }
        currentTag = getString(R.string.first_fragment);
    }
    /**
     * 提交事务
     */
    private void commitTransaction() {
        // An empty transaction is not committed and stays in the field until the next selectTab
        // replaces it.
        if (transaction != null && !transaction.isEmpty()) {
            transaction.commit();
            transaction = null;
        }
    }

    /**
     * 隐藏Fragment
     */
    private void detachFragment(Fragment fragment) {
        // Detaching keeps the fragment in the manager under its tag, so findOrCreateFragment finds
        // it and it can be attached again later.
        if (fragment != null && !fragment.isDetached()) {
            Log.d("detachFragment-->", fragment.getTag() + "message!");
            ensureTransaction();
            transaction.detach(fragment);
        }

    }

    /**
     * 确保事务的正常开启
     */

    private FragmentTransaction ensureTransaction() {
        // Only a transaction begun here gets the fade transition. selectTab begins its own
        // transaction, which this method then reuses.
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        return transaction;
    }

    private void attachFragment(int containId, Fragment fragment, String tag) {
        if (fragment != null) {
            // A detached fragment is reattached, and one never added is added to the container
            // with its tag. One already added and attached needs no change.
            if (fragment.isDetached()) {

                ensureTransaction();
                transaction.attach(fragment);
            } else {
                if (fragment.isAdded() == false) {
                    ensureTransaction();
                    transaction.add(containId, fragment, tag);
                }
            }
            currentTag = tag;

        }
    }

    /**
     * 重置所有按钮的状态
     */
    private void resetTabSelection() {
        re_index.setSelected(false);
       re_hq.setSelected(false);
        re_find.setSelected(false);
        re_mine.setSelected(false);
        re_mn.setSelected(false);
    }
    /**
     * 以tag查找或创建对应的fragment
     */
    public Fragment findOrCreateFragment(String tag) {
        // Lookup by tag comes first, so a fragment added earlier is reused even if it is detached.
        // Only tags with no fragment in the manager go to FragmentFactory, which gets the
        // application context.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = FragmentFactory.createFragment(this.getApplicationContext(), tag);
        }
        return fragment;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // When the video player handles back itself, the key is consumed and no exit prompt
            // appears.
            if (JzvdStd.backPress()) {
                return true;
            } else {
                confirmExit();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 确认退出
     */
    private void confirmExit() {
        // For example, a press at 0 s shows the toast. Another before 2 s finishes the activity
        // and ends the process, while one after 2 s shows the toast again.
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(getApplicationContext(),
                    "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }
    @OnClick({R.id.re_mine, R.id.re_index , R.id.re_hq, R.id.re_find, R.id.re_mn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_hq:
                resetTabSelection();
                re_hq.setSelected(true);
                selectTab(getString(R.string.fourth_fragment));
                break;

            case R.id.re_index:
                resetTabSelection();
                re_index.setSelected(true);
                selectTab(getString(R.string.first_fragment));
                break;

            case R.id.re_mine:
                // The profile tab opens only for a logged-in user. Otherwise the login screen
                // starts and the current highlight is left as it was.
                if (LoginUtils.isLogin()) {
                    resetTabSelection();
                    re_mine.setSelected(true);
                    selectTab(getString(R.string.fivet_fragment));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            case R.id.re_mn:
                resetTabSelection();
                re_mn.setSelected(true);
                selectTab(getString(R.string.third_fragment));
                break;

            case R.id.re_find:
                resetTabSelection();
                re_find.setSelected(true);
                selectTab(getString(R.string.second_fragment));
                break;
        }
    }

    /**
     * 根据传入的tag参数来设置选中的tab页。
     *
     * @param tag 每个tab页对应的tag。
     */
    public void selectTab(String tag) {
        // Begins a new transaction, replacing any left over from an earlier switch that committed
        // nothing.
        transaction = fragmentManager.beginTransaction();


        Log.e("setTagSele", "currentTag" + currentTag + "-----tag----" + tag);

        if (TextUtils.equals(tag, getString(R.string.first_fragment))) {
            if (homeFragment == null) {

                homeFragment = new Home2Fragment();
            }
        } else if (TextUtils.equals(tag, getString(R.string.second_fragment))) {
            if (findFragment == null) {

                findFragment=new VpChild1Fragment("sp");
            }

        } else if (TextUtils.equals(tag, getString(R.string.fourth_fragment))) {
            if (hqFragment == null) {
                hqFragment= new VpChild1Fragment("xy");
            }

        } else if (TextUtils.equals(tag, getString(R.string.fivet_fragment))) {
            if (profileFragment == null) {

                profileFragment = new ProfileFragment();
            }

        } else if (TextUtils.equals(tag, getString(R.string.third_fragment))) {
            if (mnFragment == null) {

                mnFragment=new MnFragment();
            }

        }
        switchFragment(tag);

    }

    public void switchFragment(String tag) {
        // Re-selecting the tab already shown does nothing, and the transaction begun in selectTab
        // stays uncommitted.
        if (TextUtils.equals(tag, currentTag)) {
            Log.e("switchFragment", "curTag == tag");
            return;
        }

        if (currentTag != null) {
            // Example: from home to the second tab, home is detached, the second tag's fragment is
            // looked up or created and added, and one commit applies both. Going back to home
            // detaches that fragment and reattaches home.
            detachFragment(findOrCreateFragment(currentTag));
        }
        currentTag = tag;
        Log.e(" after switchFrag", "currenttag--->");
        attachFragment(R.id.fragment_container, findOrCreateFragment(tag), tag);
        commitTransaction();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBean refreshBean) {
        // The event source picks the tab: "qhkh" opens the profile tab with the same login check
        // as its button, "mnjy" the third tab and "zx_more" the second. Other sources are ignored.
        if (refreshBean.getSource().equals("qhkh")) {
            if (LoginUtils.isLogin()) {
                resetTabSelection();
                re_mine.setSelected(true);
                selectTab(getString(R.string.fivet_fragment));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }

        } else if (refreshBean.getSource().equals("mnjy")) {
            resetTabSelection();
                re_mn.setSelected(true);
                selectTab(getString(R.string.third_fragment));
        }else if (refreshBean.getSource().equals("zx_more")) {
            resetTabSelection();
            re_find.setSelected(true);
            selectTab(getString(R.string.second_fragment));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
