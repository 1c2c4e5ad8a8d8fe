/*
 * Base of the app's fragments: it inflates the subclass layout, binds it with ButterKnife and,
 * when isBindEventBusHere says so, keeps the fragment registered on EventBus while its view
 * exists. The visibility hint, resume and pause are turned into three callbacks:
 * onFirstUserVisible once per instance, then onUserVisible and onUserInvisible. EventCenter posts
 * reach onEventComming on the main thread. The title, back and loading helpers use the fragment's
 * view or activity, so call them only after onCreateView.
 */
package com.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * The app's base fragment: inflates and binds its layout, registers on EventBus 3 when asked, and reports lazy
 * visibility: onFirstUserVisible once the view exists and the user sees it, then onUserVisible/onUserInvisible.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and used by tip for its toasts.
     */
    protected Context mContext;
    private ProgressDialog mLoading;
    /**
     * Set once onFirstUserVisible has run and never cleared, so a view that is created again later
     * does not fire it a second time.
     */
    private boolean mFirstShown;
    /**
     * Keeps onResume silent on the first resume, which comes straight after view creation.
     */
    private boolean mResumedBefore;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so isBindEventBusHere must give the same
        // answer both times; EventBus 3 throws if the same object is registered twice.
        if (isBindEventBusHere()) EventBus.getDefault().register(this);
        initViewsAndEvents();
        // Covers a fragment that is visible from the start. If the hint became true before the
        // view existed, setUserVisibleHint returned early, and the first call happens here
        // instead.
        if (getUserVisibleHint() && !mFirstShown) {
            mFirstShown = true;
            onFirstUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are left to onViewCreated.
        if (getView() == null) return;
        if (!isVisibleToUser) {
            if (mFirstShown) onUserInvisible();
        } else if (mFirstShown) {
            onUserVisible();
        } else {
            mFirstShown = true;
            onFirstUserVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the app goes to the background and comes back while this page shows. onPause
        // reported onUserInvisible, and this later resume reports onUserVisible.
        if (mResumedBefore && mFirstShown && getUserVisibleHint()) onUserVisible();
        mResumedBefore = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFirstShown && getUserVisibleHint()) onUserInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isBindEventBusHere()) EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        onEventComming(eventCenter);
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void initTitle(boolean showLeftIv, boolean showTitle, boolean showRightIv, boolean show4th, boolean showRightTv,
                             int leftIvRes, String title, int rightIvRes, String text4th, String rightTvText) {
        BaseActivity.fillTitle(getView(), showLeftIv, showTitle, showRightIv, showRightTv, leftIvRes, title, rightIvRes, rightTvText);
    }

    protected void registerBack() {
        View back = getView().findViewById(R.id.left_iv);
        if (back != null) back.setOnClickListener(v -> getActivity().finish());
    }

    protected void tip(String msg) {
        ToastUtils.toast(mContext, msg);
    }

    public void showL() {
        // The dialog is created once and reused; calling hideL before any showL does nothing.
        if (mLoading == null) mLoading = new ProgressDialog(getActivity());
        mLoading.setMessage("加载中...");
        mLoading.show();
    }

    public void hideL() {
        if (mLoading != null) mLoading.dismiss();
    }

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected abstract int getContentViewLayoutID();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract boolean isBindEventBusHere();
}
