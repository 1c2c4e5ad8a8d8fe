/*
 * Edits one saved route held in mBean: a bean passed in the activity intent is edited in place,
 * otherwise a fresh one is filled. Tapping start or end opens the address picker for a result,
 * onActivityResult copies the picked title, address and coordinates into the matching half, and
 * the title-bar save button validates the titles and hands the bean to the presenter. The success
 * callback toasts, posts the refresh event and closes the fragment; failure only shows the
 * message.
 */
package com.torvira.bzw.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpFragment;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.AddCommonAddressBean;
import com.torvira.bzw.model.bean.AddressListBean;
import com.torvira.bzw.presenter.AddCommonAddressPresenter;
import com.torvira.bzw.presenter.Contract.AddCommonAddressContract;
import com.torvira.bzw.ui.activity.SearchChooseAddressActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加/修改常用路线：起点、终点由 SearchChooseAddressActivity 选出（以结果返回），保存后发 1007 让列表刷新。
 * 选地址时不带 CONFIRM_KEY：带了它该页会把地址也作为叫车页的起点/终点事件发出。
 */
public class AddCommonAddressFragment extends BaseMvpFragment implements AddCommonAddressContract.View {

    /**
     * Request codes telling onActivityResult which half of the route the picked address belongs
     * to.
     */
    private static final int REQUEST_START = 1;
    private static final int REQUEST_END = 2;

    private AddCommonAddressPresenter mPresenter;
    /**
     * Never null after initViewsAndEvents; save and onActivityResult write into it directly.
     */
    private AddCommonAddressBean mBean;
    private TextView tvStart;
    private TextView tvEnd;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        Bundle b = getActivity().getIntent().getExtras();
        // A missing extras bundle or a missing MODIFY_BEAN entry both leave mBean null, which
        // selects add mode below.
        mBean = b == null ? null : (AddCommonAddressBean) b.getSerializable(CommonUseAddressFragment.MODIFY_BEAN);
        // The title reads 修改常用路线 when a bean came in and 添加常用路线 otherwise.
        initTitle(true, true, false, false, true, R.mipmap.back, mBean == null ? "添加常用路线" : "修改常用路线", -1, null, "保存");
        registerBack();
        tvStart = (TextView) getView().findViewById(R.id.tv_add_start);
        tvEnd = (TextView) getView().findViewById(R.id.tv_add_end);
        if (mBean == null) {
            mBean = new AddCommonAddressBean();
        } else {
            tvStart.setText(mBean.getStartTitle());
            tvEnd.setText(mBean.getEndTitle());
        }
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, SearchChooseAddressActivity.class), REQUEST_START);
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, SearchChooseAddressActivity.class), REQUEST_END);
            }
        });
        // The title bar's right text view acts as the save button.
        getView().findViewById(R.id.right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or an empty result leaves the route unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        // The picker returns the chosen AddressListBean under the "address" extra.
        AddressListBean address = (AddressListBean) data.getSerializableExtra("address");
        // Any other request code is ignored.
        if (requestCode == REQUEST_START) {
            mBean.setStartTitle(address.getTitle());
            mBean.setStartAddr(address.getAddress());
            mBean.setStartLat(address.getLat());
            mBean.setStartLon(address.getLon());
            tvStart.setText(address.getTitle());
        } else if (requestCode == REQUEST_END) {
            mBean.setEndTitle(address.getTitle());
            mBean.setEndAddr(address.getAddress());
            mBean.setEndLat(address.getLat());
            mBean.setEndLon(address.getLon());
            tvEnd.setText(address.getTitle());
        }
    }

    /**
     * Only titles are checked, start first: with neither chosen the user sees 请选择起点 and nothing is
     * sent. Coordinates are not checked.
     */
    private void save() {
        if (TextUtils.isEmpty(mBean.getStartTitle())) {
            ToastUtils.toast(mContext, "请选择起点");
        } else if (TextUtils.isEmpty(mBean.getEndTitle())) {
            ToastUtils.toast(mContext, "请选择终点");
        } else {
            // User id and token come from the app-wide user info.
            mPresenter.saveCommonRoute(App.getInstance().mUserInfoBean.getUserId(),
                    App.getInstance().mUserInfoBean.getToken(), mBean);
        }
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new AddCommonAddressPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    public void saveCommonRouteSuccess(String routeId) {
        ToastUtils.toast(mContext, "保存成功");
        EventBus.getDefault().post(new EventCenter(1007));
        finishFragment();
    }

    @Override
    public void saveCommonRouteFail(String message) {
        // Failure leaves the screen open and mBean as it was.
        ToastUtils.toast(mContext, message);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_add_common_address;
    }

    @Override protected void onFirstUserVisible() { }
    @Override protected void onUserVisible() { }
    @Override protected void onUserInvisible() { }
    @Override protected View getLoadingTargetView() { return null; }
    @Override protected void onEventComming(EventCenter eventCenter) { }
    /**
     * This screen only posts events and does not subscribe to them.
     */
    @Override protected boolean isBindEventBusHere() { return false; }
}
