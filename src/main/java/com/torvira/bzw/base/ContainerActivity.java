/*
 * Single host activity whose layout holds one fragment slot. initViewsAndEvents reads the int
 * extra "Container_Key", creates the matching fragment, keeps it in mFragment and places it in
 * R.id.container. onActivityResult uses mFragment to send camera and gallery results to the
 * personal-info page. The other overrides turn off translucency, EventBus and transitions or leave
 * their callbacks empty.
 */
package com.torvira.bzw.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.base.BaseActivity;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.torvira.bzw.R;
import com.torvira.bzw.ui.fragment.AddCommonAddressFragment;
import com.torvira.bzw.ui.fragment.CallCenterFragment;
import com.torvira.bzw.ui.fragment.CommonUseAddressFragment;
import com.torvira.bzw.ui.fragment.CouponListFragment;
import com.torvira.bzw.ui.fragment.HelpFragment;
import com.torvira.bzw.ui.fragment.InviteFriendFragment;
import com.torvira.bzw.ui.fragment.MyIntegralFragment;
import com.torvira.bzw.ui.fragment.MySettingFragment;
import com.torvira.bzw.ui.fragment.NearExpressServiceFragment;
import com.torvira.bzw.ui.fragment.PersonalInfoFragment;

/**
 * 容器：按 "Container_Key" 显示对应的 fragment，fragment 自己从 getActivity().getIntent() 读取参数
 */
public class ContainerActivity extends BaseActivity {

    /**
     * Kept so onActivityResult can tell which page is showing.
     */
    private Fragment mFragment;

    @Override
    protected void initViewsAndEvents() {
        // A missing extra reads as 0. The values 0, 1 and 7, and any value not listed (such as
        // 12), fall through to the nearby-express page.
        switch (getIntent().getIntExtra("Container_Key", 0)) {
            case 2: mFragment = new MySettingFragment(); break;
            case 3: mFragment = new PersonalInfoFragment(); break;
            case 4: mFragment = new MyIntegralFragment(); break;
            case 5: mFragment = new CouponListFragment(); break;
            case 6: mFragment = new InviteFriendFragment(); break;
            case 8: mFragment = new HelpFragment(); break;
            case 9: mFragment = new CallCenterFragment(); break;
            case 10: mFragment = new CommonUseAddressFragment(); break;
            case 11: mFragment = new AddCommonAddressFragment(); break;
            default: mFragment = new NearExpressServiceFragment(); break; // 1、7 附近快递
        }
        // replace removes whatever fragment was already in the container before adding the new
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment).commit();
    }

    /**
     * 拍照/相册的结果交给个人信息页的 photoUtils；fragment 自己发起的请求由 super 送回该 fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the personal-info page super is skipped, so FragmentActivity does not pass this
        // result on to any fragment; every request code goes to photoUtils.
        if (mFragment instanceof PersonalInfoFragment) {
            ((PersonalInfoFragment) mFragment).photoUtils.onActivityResult(this, requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The layout must contain the R.id.container slot used above.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_container;
    }

    /**
     * No translucency, event bus or transitions are used here, and network changes and bundle
     * extras are ignored.
     */
    @Override protected boolean isApplyKitKatTranslucency() { return false; }
    @Override protected void getBundleExtras(Bundle extras) { }
    @Override protected void onEventComming(EventCenter eventCenter) { }
    @Override protected View getLoadingTargetView() { return null; }
    @Override protected void onNetworkConnected(NetUtils.NetType type) { }
    @Override protected void onNetworkDisConnected() { }
    @Override protected boolean isApplyStatusBarTranslucency() { return false; }
    @Override protected boolean isBindEventBusHere() { return false; }
    @Override protected boolean toggleOverridePendingTransition() { return false; }
    @Override protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() { return null; }
}
