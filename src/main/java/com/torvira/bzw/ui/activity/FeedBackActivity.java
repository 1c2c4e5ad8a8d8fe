/*
 * Collects feedback text and an optional contact number and sends them, with the logged-in user's
 * id and token, through FeedBackPresenter. A live counter under the text box shows how many
 * characters have been typed. The presenter answers through feedBackSuccess, which thanks the user
 * and closes the screen, or feedBackFail, which shows the returned message and keeps the input for
 * another try.
 */
package com.torvira.bzw.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.presenter.Contract.FeedBackContract;
import com.torvira.bzw.presenter.FeedBackPresenter;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseMvpActivity implements FeedBackContract.View {

    @BindView(R.id.give_your_device)
    EditText etFeedBack;
    @BindView(R.id.give_your_tel)
    EditText etGiveTel;
    @BindView(R.id.tv_length)
    TextView tvLength;

    /**
     * Created in registePresenter; OnClick calls it, so it must be set before the submit button
     * can be tapped.
     */
    private FeedBackPresenter mPresenter;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "意见反馈", 0, null, null);
        registBack();
        // 已输入字数 n/200
        etFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length after every edit, so 37 characters give "37/200"; the
                // listener itself does not limit the text.
                tvLength.setText(s.length() + "/200");
            }
        });
    }

    @OnClick(R.id.submit)
    public void OnClick(View view) {
        // Trimmed, so text made only of spaces counts as empty and nothing is sent.
        String content = etFeedBack.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.toast(mContext, "请输入反馈内容");
        } else {
            // The contact number is trimmed but not checked, so an empty string is sent when it is
            // left blank; this line needs App's mUserInfoBean to be set.
            mPresenter.feedBack(App.getInstance().mUserInfoBean.getUserId(), App.getInstance().mUserInfoBean.getToken(),
                    content, etGiveTel.getText().toString().trim());
        }
    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new FeedBackPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    public void feedBackSuccess(String message) {
        // The presenter's message is not shown; a fixed thanks text is used, and finish closes the
        // screen.
        ToastUtils.toast(mContext, "提交成功，感谢您的反馈");
        finish();
    }

    @Override
    public void feedBackFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feed_back;
    }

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
