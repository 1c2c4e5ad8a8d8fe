/*
 * Invite-friend screen. On setup it asks the system-dictionary presenter for the "inviteFriend"
 * entries, and the success callback fills the text and link views from the entries labelled "text"
 * and "link". The share button reads whatever those two views show when it is tapped, so sharing
 * before the reply arrives sends the layout's initial text. A failure only raises a toast, and the
 * other contract callbacks and visibility hooks do nothing here.
 */
package com.torvira.bzw.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpFragment;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.SystemDictInfoBean;
import com.torvira.bzw.presenter.Contract.SystemDictInfoContract;
import com.torvira.bzw.presenter.SystemDictInfoPresenter;

import java.util.List;

/**
 * 邀请好友：系统字典 "inviteFriend" 的文字（label "text"）和链接（label "link"），可分享
 */
public class InviteFriendFragment extends BaseMvpFragment implements SystemDictInfoContract.View {

    /**
     * Assigned in registrPresenter and used at the end of initViewsAndEvents, so it must be set by
     * then.
     */
    private SystemDictInfoPresenter mPresenter;
    private TextView tvInviteText;
    private TextView tvInviteLink;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "邀请好友", -1, null, null);
        registerBack();
        tvInviteText = (TextView) getView().findViewById(R.id.tv_invite_text);
        tvInviteLink = (TextView) getView().findViewById(R.id.tv_invite_link);
        getView().findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The text and the link are joined with a single newline, e.g. text "A" and link
                // "B" are sent as "A\nB".
                intent.putExtra(Intent.EXTRA_TEXT, tvInviteText.getText() + "\n" + tvInviteLink.getText());
                startActivity(Intent.createChooser(intent, "分享到"));
            }
        });
        // The query runs after the views are looked up, because the success callback writes into
        // them.
        mPresenter.querySysDict("inviteFriend");
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new SystemDictInfoPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
        // Entries with any other label are skipped, and if a label repeats, the last one in the
        // list wins. An empty list leaves both views unchanged.
        for (SystemDictInfoBean bean : systemDictInfoBeanList) {
            if ("text".equals(bean.getLabel())) {
                tvInviteText.setText(bean.getValue());
            } else if ("link".equals(bean.getLabel())) {
                tvInviteLink.setText(bean.getValue());
            }
        }
    }

    @Override
    public void querySysDictFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) { }
    @Override public void querySysDictUrlFail(String message) { }
    @Override public void expressAuthorizeSuccess() { }
    @Override public void expressAuthorizeFail(String message) { }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_invite_friend;
    }

    @Override protected void onFirstUserVisible() { }
    @Override protected void onUserVisible() { }
    @Override protected void onUserInvisible() { }
    @Override protected View getLoadingTargetView() { return null; }
    @Override protected void onEventComming(EventCenter eventCenter) { }
    @Override protected boolean isBindEventBusHere() { return false; }
}
