/*
 * Gives activities an MVP base that binds a presenter, tracks RxJava subscriptions and offers
 * shared setup helpers. A subclass returns its presenter from registePresenter. initViewsAndEvents
 * attaches that presenter to this activity. onDestroy detaches it, drops the reference and
 * unsubscribes everything added through addSubscribe. The other helpers set up title bars, list
 * views and recycler views with a vertical linear layout and an optional divider, and start
 * ContainerActivity or MainActivity.
 */
package com.torvira.bzw.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.base.BaseActivity;
import com.base.BaseSwipeBackAdapter;
import com.base.BaseSwipeMenuCreator;
import com.base.MYBaseAdapter;
import com.github.obsessive.library.utils.ResourceUtil;
import com.github.obsessive.library.widgets.itemdecoration.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.bzw.R;
import com.torvira.bzw.ui.activity.MainActivity;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
    /**
     * Set only through setmPresenter, so it is null before initViewsAndEvents runs and again after
     * onDestroy; code that runs outside that window must check it.
     */
    protected P mPresenter;

    /**
     * Created lazily by addSubscribe and left null if nothing was ever added.
     */
    protected CompositeSubscription mCompositeSubscription;

    protected void unSubscribe() {
        if (mCompositeSubscription == null) return;
        mCompositeSubscription.unsubscribe();
    }

    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null)
            mCompositeSubscription = new CompositeSubscription();
        // In RxJava 1, once the composite has been unsubscribed, any later add is unsubscribed at
        // once instead of being kept.
        mCompositeSubscription.add(subscription);
    }

    /**
     * 绑定 presenter
     */
    protected abstract P registePresenter();


    protected void setmPresenter(P presenter) {
        if (presenter == null) throw new IllegalArgumentException("presenter must not be null");
        this.mPresenter = presenter;
        mPresenter.attachView(this);//绑定mvp
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents() {
        // registePresenter is called twice, once for the null check and once for the value passed
        // on, so the attached presenter is whatever the second call returns.
        if (registePresenter() != null)
            setmPresenter(registePresenter());//注册mvp的presenter
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because registePresenter may have returned null, in which case nothing was
        // attached.
        if (mPresenter != null) mPresenter.detchView();//解绑mvp
        mPresenter = null;
        unSubscribe();
    }

    /**
     * get RootView
     */
    protected static View getRootView(Activity context) {
        // Returns the first child of the content frame, which is the root of the layout given to
        // setContentView; getChildAt gives null if no content view has been set.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * 跳转到容器中显示fragemnt
     *
     * @param key
     */
    protected void readyGoContainer(int key) {
        // The key is stored under "Container_Key" in a new Bundle, so this variant carries no
        // other extras.
        Bundle bundle = new Bundle();
        bundle.putInt("Container_Key", key);
        readyGo(ContainerActivity.class, bundle);
    }

    /**
     * 跳转到容器中显示fragemnt
     *
     * @param key
     */
    protected void readyGoContainerWithBundle(int key, Bundle bundle) {
        // Writes the key into the caller's bundle, so that bundle is changed for the caller too; a
        // null bundle throws NullPointerException.
        bundle.putInt("Container_Key", key);
        readyGo(ContainerActivity.class, bundle);
    }

    /**
     * 跳转到容器中显示fragemnt
     *
     * @param key
     */
    protected void readyGoContainerWithBundleForResult(int key, int requestCode, Bundle bundle) {
        bundle.putInt("Container_Key", key);
        readyGoForResult(ContainerActivity.class, requestCode, bundle);
    }

    /**
     * 只有返回按钮和标题
     *
     * @param midTextResId
     */
    protected void initTitleLeftIVAndMidTv(int midTextResId) {
        initTitle(true, true, false, false, false, R.mipmap.back, getString(midTextResId), -1, "", "");
        registBack();
    }

    /**
     * 只有返回按钮和标题和右侧文字按钮。
     *
     * @param midTextResId
     * @param tightTvResId
     */
    protected void initTitleLeftIVAndMidTvAndRightTv(int midTextResId, int tightTvResId) {
        // Same as the title-only variant, but with the fifth flag true and the right-hand text
        // resolved from tightTvResId.
        initTitle(true, true, false, false, true, R.mipmap.back, getString(midTextResId), -1, "", getString(tightTvResId));
        registBack();
    }

    /**
     * 根据资源id获取字符串数组
     *
     * @param resId
     * @return
     */
    protected List<String> getStringListById(int resId) {
        // Converts a string-array resource into a List through ResourceUtil, using mContext.
        return ResourceUtil.stringArrayToList(mContext, resId);
    }

    /**
     * linearlayoutmanger
     */
    protected void setxRecyclerviewByLinearLayoutManager(XRecyclerView xRecyclerview, boolean isNeedUnderLine, boolean isTop, boolean isdown) {
        // Each call installs a fresh LinearLayoutManager.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        xRecyclerview.setLayoutManager(mLinearLayoutManager);
        xRecyclerview.setRefreshProgressStyle(2);
        xRecyclerview.setLoadingMoreProgressStyle(2);
        xRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        if (isNeedUnderLine)
            xRecyclerview.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        // isTop switches pull-to-refresh on or off, and isdown does the same for loading more at
        // the bottom.
        xRecyclerview.setPullRefreshEnabled(isTop);
        xRecyclerview.setLoadingMoreEnabled(isdown);

    }

    /**
     * linearlayoutmanger
     */
    protected void setxRecyclerviewByLinearLayoutManager(XRecyclerView xRecyclerview, boolean isNeedUnderLine, boolean isTop, boolean isdown, RecyclerView.Adapter adapter) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        xRecyclerview.setLayoutManager(mLinearLayoutManager);
        xRecyclerview.setRefreshProgressStyle(2);
        xRecyclerview.setLoadingMoreProgressStyle(2);
        xRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        if (isNeedUnderLine)
            xRecyclerview.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        xRecyclerview.setPullRefreshEnabled(isTop);
        xRecyclerview.setLoadingMoreEnabled(isdown);
        // A null adapter leaves any adapter already set in place.
        if (adapter != null)
            xRecyclerview.setAdapter(adapter);

    }

    /**
     * @param recyclverView 你的recyclerview
     */
    public void setV7RecyclverView(RecyclerView recyclverView, RecyclerView.Adapter adapter, boolean isNeedLine) {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclverView.setLayoutManager(manager);
        // setHasFixedSize(true) lets RecyclerView skip measuring itself again when the adapter
        // content changes; that only holds if item changes never change the list's own size.
        recyclverView.setHasFixedSize(true);
        recyclverView.setItemAnimator(new DefaultItemAnimator());
        if (isNeedLine) {
            recyclverView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        }

        // Unlike the XRecyclerView helpers, this sets the adapter even when it is null, which
        // clears the list.
        recyclverView.setAdapter(adapter);
    }

    /**
     * 打开灯
     */
    protected void openLight() {
        setWindowBack(1f);
    }

    /**
     * 关闭灯
     */
    protected void closeLight() {
        // Passes 0.5f to the inherited setWindowBack, the counterpart of the 1f that openLight
        // passes.
        setWindowBack(0.5f);
    }

    public void setListView(ListView listView, List list, MYBaseAdapter myBaseAdapter) {
        // The data goes to the adapter before the adapter is attached; a null adapter skips the
        // data and is handed to the list view as null.
        if (myBaseAdapter != null)
            myBaseAdapter.setData(list);
        listView.setAdapter(myBaseAdapter);
    }

    protected void setSwipeRecyclerView(SwipeMenuRecyclerView menuRecyclerView, OnSwipeMenuItemClickListener menuItemClickListener, BaseSwipeBackAdapter adapter, boolean needUnderLine) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        menuRecyclerView.setLayoutManager(mLinearLayoutManager);
        menuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        menuRecyclerView.setHasFixedSize(true);


        // Each row gets its swipe menu from BaseSwipeMenuCreator, and taps on menu items go to
        // menuItemClickListener.
        menuRecyclerView.setSwipeMenuCreator(new BaseSwipeMenuCreator(mContext));
        menuRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        if (needUnderLine)
            menuRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        if (adapter != null)
            menuRecyclerView.setAdapter(adapter);

    }

    /**
     * 取消订阅
     *
     * @param subscription
     */
    protected void unSubscription(Subscription subscription) {
        // Skips null and already cancelled subscriptions, so it can be called more than once.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    /**
     * 跳转到主页主页面
     */
    public void readyGoMainActivity(Context context) {
        // The intent is built with the given context but started from this activity.
        Intent intent = new Intent(context, MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
        // above it are closed instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * 设置EditText的输入类型为电话号码
     */
    protected void setNumberOnlyForET(List<EditText> list) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // TYPE_CLASS_PHONE brings up the phone-number keypad; an empty list leaves every
                // field unchanged.
                list.get(i).setInputType(InputType.TYPE_CLASS_PHONE);
            }
        }
    }

}
