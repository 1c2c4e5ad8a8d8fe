/*
 * Runs the app's home screen: a navigation drawer around a container that shows CallCarFragment,
 * with a drawer header that shows the logged-in user from App. initViewsAndEvents stores the
 * activity in the static instance, initializes JPush, sets the title bar, loads the fragment,
 * fills the drawer header and queues a MSG_SET_ALIAS message for mHandler. mHandler and the two
 * TagAliasCallback fields form a retry loop: the handler calls JPushInterface.setAliasAndTags, and
 * a 6002 result while connected posts the same message again 60 seconds later, until onDestroy
 * clears the queue. Drawer items and the two title icons open other screens, and a header click
 * comes back through onActivityResult to refresh the user shown.
 */
package com.torvira.bzw.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.base.BaseWebActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ActivityUtils;
import com.github.obsessive.library.utils.ImageLoader;
import com.github.obsessive.library.utils.SnackBarUtil;
import com.github.obsessive.library.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.SystemDictInfoBean;
import com.torvira.bzw.model.bean.UserInfoBean;
import com.torvira.bzw.presenter.Contract.SystemDictInfoContract;
import com.torvira.bzw.presenter.SystemDictInfoPresenter;
import com.torvira.bzw.rx.RxManager;
import com.torvira.bzw.ui.fragment.main.CallCarFragment;
import com.torvira.bzw.util.ExampleUtil;
import com.torvira.bzw.util.ShareProferenceUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;
import java.util.Set;

import rx.functions.Action1;

/**
 * @描述 导航菜单
 */

        public class MainActivity extends BaseMvpActivity implements SystemDictInfoContract.View {

        /**
         * Set by MainActivity_ViewBinding, which writes these fields directly on the activity, so
         * they must stay non-private; unbind sets them back to null.
         */
        @BindView(R.id.drawer_layout)
        DrawerLayout mDrawerLayout;
        @BindView(R.id.nav_view)
        NavigationView mNavigationView;
        @BindView(R.id.main_fragment_container)
        FrameLayout mainFragmentContainer;
        @BindView(R.id.view_line)
        View viewLine;

        PopupWindow CarDetailsPopupWindow;

        /**
         * These views live inside the NavigationView header rather than the activity layout, so
         * they are looked up in initNavigationView; they are null until that runs, and
         * upDateNameAndHeadImg depends on them.
         */
        private AutoLinearLayout mLLUserInformation;
        private TextView tvUserName;
        private ImageView ivHeadImg;
        private ImageView ivNavigationBack;

        private SystemDictInfoPresenter mPresenter;

        /**
         * True only between a first back press and the end of the delay started in onBackPressed;
         * a back press while it is true finishes the activity.
         */
        private boolean isBackPressed;

        /**
         * Reassigned on every initViewsAndEvents, so it refers to the most recently set-up
         * MainActivity.
         */
        public static MainActivity instance;

        /**
         * REQUEST_CODE is sent when the header opens container page 3 for a result;
         * onActivityResult refreshes the user only when that request comes back with RESULT_CODE.
         */
        public static final int RESULT_CODE = 1998;
        public static final int REQUEST_CODE = 1999;

        /**
         * Values of Message.what that mHandler dispatches; MSG_SET_ALIAS carries a String alias in
         * obj, MSG_SET_TAGS a Set<String> of tags.
         */
        private static final int MSG_SET_ALIAS = 1001;
        private static final int MSG_SET_TAGS = 1002;


        @Override
        protected void initViewsAndEvents() {
                super.initViewsAndEvents();
                instance = this;

                // JPush is set up here, before the alias message at the end of this method is
                // queued, since handling that message calls into JPushInterface.
                JPushInterface.setDebugMode(true);
                JPushInterface.init(MainActivity.this);

                searchWithGDYunOS();

                initTitle(true, true, true, false, false,
                        R.mipmap.main_top_left, getString(R.string.app_name), R.mipmap.main_top_right,
                        null, null);

                // A null tint list makes NavigationView draw the menu icons in their own colors
                // instead of tinting them.
                mNavigationView.setItemIconTintList(null);


                viewLine.setVisibility(View.GONE);

                addFragment();

                initNavigationView();

                //别名为用户id
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "U" + App.getInstance().mUserInfoBean.getUserId()));

        }

        private void searchWithGDYunOS() {
        }

        private void addFragment() {
                // replace removes any fragment already in main_fragment_container, so running this
                // again swaps in a fresh CallCarFragment instead of stacking one; commit applies
                // the change asynchronously.
                getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_container, new CallCarFragment()).commit();
        }


        private void initNavigationView() {

                // Padding clipping is turned off on the drawer layout only below Lollipop; from
                // Lollipop on the layout keeps its default.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        mDrawerLayout.setClipToPadding(false);
                }

                mNavigationView.setNavigationItemSelectedListener(new InnerNavigationItemLis());

                // Header index 0 is the first header view; its head_linear child is the root from
                // which the name, photo and back views are found.
                LinearLayout linearLayout = (LinearLayout) mNavigationView.getHeaderView(0).findViewById(R.id.head_linear);
                mLLUserInformation = $(linearLayout, R.id.ll_user_information);
                tvUserName = $(linearLayout, R.id.nav_head_name);
                ivHeadImg = $(linearLayout, R.id.nav_head_icon);
                ivNavigationBack = $(linearLayout, R.id.main_navigation_back);

                Log.e("TAG", "userInfoBean :" + App.getInstance().mUserInfoBean.toString());
                if (App.getInstance().mUserInfoBean != null) {
                        // The name falls back to the mobile number when trueName is null or only
                        // whitespace; for example a trueName of "  " trims to "" and the mobile is
                        // shown.
                        if (App.getInstance().mUserInfoBean.getTrueName() != null && !App.getInstance().mUserInfoBean.getTrueName().trim().equals("")) {
                                tvUserName.setText(App.getInstance().mUserInfoBean.getTrueName());
                        } else {
                                tvUserName.setText(App.getInstance().mUserInfoBean.getMobile());
                        }

                        // A null or empty photo URL shows the default_circle image; any other
                        // value is loaded as a circular image from that URL.
                        if (App.getInstance().mUserInfoBean.getPhoto() != null && !App.getInstance().mUserInfoBean.getPhoto().equals("")) {
                                Log.e("TAG", "---------original-------" + App.getInstance().mUserInfoBean.getPhoto());


                                ImageLoader.loadCircle(mContext, App.getInstance().mUserInfoBean.getPhoto(), ivHeadImg);

                        } else {
                                ivHeadImg.setImageResource(R.mipmap.default_circle);
                        }
                }

                // Opens container page 3 with an empty bundle and REQUEST_CODE, so the answer
                // arrives in onActivityResult.
                mLLUserInformation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                Bundle b = new Bundle();
                                readyGoContainerWithBundleForResult(3, REQUEST_CODE, b);
                        }
                });

                ivNavigationBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                mDrawerLayout.closeDrawer(Gravity.START);
                        }
                });
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {

                Log.e("TAG", "requestCode :" + requestCode + "resultCode :" + resultCode);
                // Both codes must match: a return with request 1999 and result 1998 reloads the
                // user, while any other pair, such as a canceled return, changes nothing.
                if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {

                        // The updated user is read back through ShareProferenceUtil under
                        // LOGIN_USERINFO_LABEL rather than from the returned Intent, which is not
                        // read.
                        UserInfoBean userInfo = ShareProferenceUtil.getBeanByFastJson(mContext,
                                ShareProferenceUtil.LOGIN_USERINFO_LABEL, UserInfoBean.class);

                        Log.e("TAG", "======UserInfoBean=====" + userInfo.toString());

                        App.getInstance().setmUserInfoBean(userInfo);

                        upDateNameAndHeadImg(userInfo);
                }

        }

        /**
         * Checks only for null, unlike initNavigationView: a null photo leaves the current image
         * in place, and a non-null trueName is shown even when empty or blank.
         */
        public void upDateNameAndHeadImg(UserInfoBean userInfo) {

                if (userInfo != null) {
                        if (userInfo.getPhoto() != null) {
                                ImageLoader.loadCircle(mContext, userInfo.getPhoto(), ivHeadImg);

                        }

                        if (userInfo.getTrueName() != null) {
                                tvUserName.setText(userInfo.getTrueName());
                        } else {
                                tvUserName.setText(userInfo.getMobile());
                        }
                }
        }

        @Override
        public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {

        }

        @Override
        public void querySysDictFail(String message) {

        }

        //获取系统字典表中的url跳转
        @Override
        public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
                // Only the first entry is used, its value as the page URL and its label as the
                // title; an empty list opens nothing.
                if (systemDictInfoBeanList.size() > 0) {
                        String url = systemDictInfoBeanList.get(0).getValue();
                        String name = systemDictInfoBeanList.get(0).getLabel();
                        goToWebViewAc(url, name);
                }
        }

        @Override
        public void querySysDictUrlFail(String message) {
                ToastUtils.toast(mContext, message);
        }

        private void goToWebViewAc(String url, String name) {
                Bundle bundleExpress = new Bundle();
                bundleExpress.putString("BUNDLE_KEY_TITLE", name);
                bundleExpress.putString("BUNDLE_KEY_URL", url);
                // The bundle goes with the BaseWebActivity launch through ActivityUtils; title and
                // URL come from the dictionary entry, and the bottom-bar flag is always true here.
                bundleExpress.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
                ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundleExpress);
        }

        @Override
        public void expressAuthorizeSuccess() {

        }

        @Override
        public void expressAuthorizeFail(String message) {

        }

        /**
         * Maps each drawer menu id to a screen: orders open MyOrderActivity, every other listed
         * item opens readyGoContainer with a page number, and unlisted ids do nothing. The drawer
         * is not closed here.
         */
        class InnerNavigationItemLis implements NavigationView.OnNavigationItemSelectedListener {

                @Override
                public boolean onNavigationItemSelected(MenuItem item) {

                        switch (item.getItemId()) {

                                case R.id.nav_order:
                                        readyGo(MyOrderActivity.class);
                                        break;

                                case R.id.nav_integral:
                                        readyGoContainer(4);
                                        break;

                                case R.id.nav_coupon:
                                        readyGoContainer(5);
                                        break;

                                case R.id.nav_invite_friend:
                                        readyGoContainer(6);
                                        break;

                                case R.id.nav_express_service:
                                        readyGoContainer(7);
                                        break;

                                case R.id.nav_common_manager:
                                        readyGoContainer(10);
                                        break;
                                case R.id.nav_bzw_service:
                                        readyGoContainer(8);
                                        break;

                                case R.id.nav_call_center:
                                        readyGoContainer(9);
                                        break;

                                case R.id.nav_setting:
                                        readyGoContainer(2);
                                        break;
                        }

                        // Returning true, even for an unlisted id, tells NavigationView to show
                        // the tapped item as selected.
                        return true;
                }
        }

        /**
         * Wired by MainActivity_ViewBinding for the title bar's left_iv and right_iv; left opens
         * the drawer from the start edge and right opens MessageActivity.
         */
        @OnClick({R.id.right_iv, R.id.left_iv})
        public void onClick(View view) {
                switch (view.getId()) {
                        case R.id.left_iv:
                                mDrawerLayout.openDrawer(Gravity.START);
                                break;

                        case R.id.right_iv:
                                readyGo(MessageActivity.class);
                                break;
                }
        }

        @Override
        protected BasePresenter registePresenter() {
                // This activity is passed as the SystemDictInfoContract.View that receives the
                // query results below.
                mPresenter = new SystemDictInfoPresenter(mContext, this);
                return mPresenter;
        }

        @Override
        protected void getBundleExtras(Bundle extras) {

        }

        @Override
        protected int getContentViewLayoutID() {
                return R.layout.activity_main;
        }

        @Override
        protected void onEventComming(EventCenter eventCenter) {

        }

        @Override
        protected View getLoadingTargetView() {
                return null;
        }

        @Override
        protected void onNetworkConnected(NetUtils.NetType type) {

        }

        @Override
        protected void onNetworkDisConnected() {

        }

        @Override
        protected boolean isApplyStatusBarTranslucency() {
                return false;
        }

        @Override
        protected boolean isBindEventBusHere() {
                return false;
        }

        @Override
        protected boolean toggleOverridePendingTransition() {
                return false;
        }

        @Override
        protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
                return null;
        }

        @Override
        protected boolean isApplyKitKatTranslucency() {
                return false;
        }


        @Override
        public void onBackPressed() {

                // 当侧拉抽屉打开时点击返回首先关闭抽屉
                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                } else {
                        // Two presses are needed: the first sets isBackPressed and shows
                        // click_exit, and the second, while the flag is still true, falls through
                        // to the default back behavior.
                        if (isBackPressed) {
                                super.onBackPressed();
                        } else {
                                isBackPressed = true;
                                SnackBarUtil.show(mDrawerLayout, getString(R.string.click_exit));
                                // RxManager.DelayJumpByInterval is given 2 and a callback that
                                // clears the flag; for example, a press followed by another press
                                // before the callback runs closes the activity, but once the
                                // callback has run the next press shows the message again.
                                RxManager.DelayJumpByInterval(2, new Action1() {
                                        @Override
                                        public void call(Object o) {
                                                isBackPressed = false;
                                        }
                                });
                        }
                }
        }

        @Override
        protected void onDestroy() {
                // A queued alias or tag retry goes with the activity.
                mHandler.removeCallbacksAndMessages(null);
                super.onDestroy();
        }


        /**
         * Result handler for alias requests: code 0 is success, 6002 is retried by posting
         * MSG_SET_ALIAS with the same alias after 60000 ms (1000 * 60) when ExampleUtil reports a
         * connection, and any other code is only logged. Because the retry goes back through
         * mHandler with this same callback, repeated 6002 results keep retrying once a minute
         * while connected.
         */
        private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

                @Override
                public void gotResult(int code, String alias, Set<String> tags) {
                        Log.e("TAG=====", "极光绑定回调");
                        String logs;
                        switch (code) {
                                case 0:
                                        logs = "Set tag and alias success";
                                        Logger.d(logs);
                                        Log.e("TAG=====", "极光推送 绑定成功");
                                        break;

                                case 6002:
                                        Log.e("TAG=====", "极光推送 绑定失败");
                                        logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                                        Logger.i(logs);
                                        // Without a connection the alias is not retried, and
                                        // nothing else in this class sets it again until
                                        // initViewsAndEvents runs.
                                        if (ExampleUtil.isConnected(getApplicationContext())) {
                                                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                                        } else {
                                                Logger.i("No network");
                                        }
                                        break;

                                default:
                                        logs = "Failed with errorCode = " + code;
                                        Logger.e(logs);
                        }
                }

        };

        /**
         * Made with the no-argument constructor, so it handles messages on the looper of the
         * thread that creates the activity. It names mAliasCallback and mTagsCallback only inside
         * handleMessage, so field order does not matter: both are set by the time any message is
         * handled.
         */
        private final Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                                case MSG_SET_ALIAS:
                                        Logger.d("Set alias in handler.");
                                        JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                                        break;

                                case MSG_SET_TAGS:
                                        Logger.d("Set tags in handler.");
                                        // msg.obj is cast unchecked to Set<String>, so every
                                        // MSG_SET_TAGS message must carry a tag set; in this class
                                        // only mTagsCallback posts one.
                                        JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                                        break;

                                default:
                                        Logger.i("Unhandled msg - " + msg.what);
                        }
                }
        };

        /**
         * Mirrors mAliasCallback for tag requests: on 6002 with a connection it posts MSG_SET_TAGS
         * with the tags reported back to it, 60000 ms later.
         */
        private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

                @Override
                public void gotResult(int code, String alias, Set<String> tags) {
                        String logs;
                        switch (code) {
                                case 0:
                                        logs = "Set tag and alias success";
                                        Logger.i(logs);
                                        Log.e("TAG=====", "极光标签 绑定成功");
                                        break;

                                case 6002:
                                        Log.e("TAG=====", "极光标签 绑定失败");
                                        logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                                        Logger.i(logs);
                                        if (ExampleUtil.isConnected(getApplicationContext())) {
                                                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                                        } else {
                                                Logger.i("No network");
                                        }
                                        break;

                                default:
                                        logs = "Failed with errorCode = " + code;
                                        Logger.e(logs);
                        }
                }

        };
}
