/*
 * Gives fragments the same MVP base as the activity version. A subclass returns its presenter from
 * registrPresenter. initViewsAndEvents attaches that presenter to this fragment. onDestroy
 * detaches it, clears the reference and unsubscribes the shared CompositeSubscription. Helpers set
 * up title bars, list views and recycler views, and dim or restore the hosting activity's window
 * by changing its alpha. The helpers that call getActivity need the fragment to be attached to an
 * activity.
 */
package com.torvira.bzw.base;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.base.BaseFragment;
import com.base.BaseSwipeBackAdapter;
import com.base.BaseSwipeMenuCreator;
import com.base.MYBaseAdapter;
import com.github.obsessive.library.utils.ResourceUtil;
import com.github.obsessive.library.widgets.itemdecoration.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.bzw.R;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    /**
     * Null before initViewsAndEvents runs and again after onDestroy.
     */
    protected P mPresenter;

    protected CompositeSubscription mCompositeSubscription;
    protected void unSubscribe(){
        if (mCompositeSubscription == null) return;
        mCompositeSubscription.unsubscribe();
    }
    protected void addSubscribe(Subscription subscription) {
        // Created on the first add; unSubscribe does nothing while it is still null.
        if (mCompositeSubscription == null)
            mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(subscription);

    }

    /**
     * 绑定 presenter
     */
    protected abstract P registrPresenter();


    protected void setmPresenter(P presenter) {
        if (presenter == null) throw new IllegalArgumentException("presenter must not be null");
        this.mPresenter = presenter;
        mPresenter.attachView(this);//绑定mvp
    }


    @Override
    protected void initViewsAndEvents() {
        // registrPresenter is called twice, and the presenter that gets attached is the one from
        // the second call.
        if (registrPresenter() != null)
            setmPresenter(registrPresenter());//注册mvp的presenter
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-checked because registrPresenter may have returned null, leaving nothing attached.
        if (mPresenter != null) mPresenter.detchView();//解绑mvp
        mPresenter = null;
        unSubscribe();
    }
    /**
     * 跳转到容器中显示fragemnt
     *
     * @param key
     */
    protected void readyGoContainer(int key) {
        Bundle bundle = new Bundle();
        bundle.putInt("Container_Key", key);
        // The key is stored under "Container_Key" in a new Bundle with no other extras.
        readyGo(ContainerActivity.class, bundle);
    }

    /**
     * 跳转到容器中显示fragemnt
     *
     * @param key
     */
    protected void readyGoContainerWithBundle(int key,Bundle bundle) {
        // Changes the caller's bundle in place; a null bundle throws NullPointerException.
        bundle.putInt("Container_Key", key);
        readyGo(ContainerActivity.class, bundle);
    }

    /**
     * 只有返回按钮和标题
     * @param midTextResId
     */
    protected  void  initTitleLeftIVAndMidTv(int midTextResId){
        initTitle(true,true,false,false,false,R.mipmap.back, getString(midTextResId),-1,"","");
        registerBack();
    }

    /**
     * 只有返回按钮和标题和右侧文字按钮。
     * @param midTextResId
     * @param tightTvResId
     */
    protected  void  initTitleLeftIVAndMidTvAndRightTv(int midTextResId,int tightTvResId){
        // Same as the title-only variant, but with the fifth flag set and the right-hand text
        // taken from tightTvResId.
        initTitle(true,true,false,false,true,R.mipmap.back, getString(midTextResId),-1,"", getString(tightTvResId));
        registerBack();
    }


    /**
     * 根据资源id获取字符串数组
     * @param resId
     * @return
     */
    protected List<String> getStringListById(int resId) {
        return ResourceUtil.stringArrayToList(mContext, resId);
    }



    protected  <T extends View> T $(View v , int id){

        // T is inferred from the caller, so asking for the wrong view type fails with
        // ClassCastException at the call site, and an id that is not found gives null.
        return v.findViewById(id);
    }

    /**
     * linearlayoutmanger
     */
    protected void setxRecyclerviewByLinearLayoutManager(XRecyclerView xRecyclerview, boolean isNeedUnderLine, boolean isTop, boolean isdown) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        xRecyclerview.setLayoutManager(mLinearLayoutManager);
        xRecyclerview.setRefreshProgressStyle(2);
        xRecyclerview.setLoadingMoreProgressStyle(2);
        xRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        if (isNeedUnderLine)
            xRecyclerview.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        xRecyclerview.setPullRefreshEnabled(isTop);
        xRecyclerview.setLoadingMoreEnabled(isdown);

    }

    /**
     * linearlayoutmanger
     */
    protected void setxRecyclerviewByLinearLayoutManager(XRecyclerView xRecyclerview, boolean isNeedUnderLine, boolean isTop, boolean isdown , RecyclerView.Adapter adapter) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        xRecyclerview.setLayoutManager(mLinearLayoutManager);
        xRecyclerview.setRefreshProgressStyle(2);
        xRecyclerview.setLoadingMoreProgressStyle(2);
        xRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        if (isNeedUnderLine)
            xRecyclerview.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        xRecyclerview.setPullRefreshEnabled(isTop);
        xRecyclerview.setLoadingMoreEnabled(isdown);
       // A null adapter keeps whatever adapter the list already has.
       if (adapter != null)
           xRecyclerview.setAdapter(adapter);

    }
    /**
     * @param recyclverView 你的recyclerview
     */
    public void setV7RecyclverView(RecyclerView recyclverView,RecyclerView.Adapter adapter, boolean isNeedLine) {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclverView.setLayoutManager(manager);
        // Fixed size assumes that item changes never change the list's own dimensions.
        recyclverView.setHasFixedSize(true);
        recyclverView.setItemAnimator(new DefaultItemAnimator());
        if (isNeedLine) {
            recyclverView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        }

        // Set even when null, which removes any current adapter.
        recyclverView.setAdapter(adapter);
    }
    /**
     * 打开灯
     */
    protected void openLight(){
        // Alpha 1f returns the hosting window to full opacity.
        setWindowBack(1f);
    }

    /**
     * 关闭灯
     */
    protected void closeLight() {
        // Alpha 0.5f makes the whole hosting window half transparent.
        setWindowBack(0.5f);
    }

    /**
     * 设置背景透明度
     *
     * @param rate
     */
    protected void setWindowBack(float rate) {
        // Reads the current attributes, changes only alpha and writes them back, so the window's
        // other settings are kept; throws NullPointerException when the fragment is not attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = rate;
        getActivity().getWindow().setAttributes(lp);
    }


    protected void finishFragment() {
        // Finishes the hosting activity, not just this fragment, so every fragment inside that
        // activity goes with it.
        getActivity().finish();
    }


    public void setListView(ListView listView, List list, MYBaseAdapter myBaseAdapter) {
        // Here the list, not the adapter, is null-checked: a null list keeps the adapter's current
        // data, and a null adapter with a non-null list throws NullPointerException.
        if (list != null)
            myBaseAdapter.setData(list);
        listView.setAdapter(myBaseAdapter);
    }

    protected void setSwipeRecyclerView(SwipeMenuRecyclerView menuRecyclerView, OnSwipeMenuItemClickListener menuItemClickListener, BaseSwipeBackAdapter adapter ,boolean needUnderLine) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        menuRecyclerView.setLayoutManager(mLinearLayoutManager);
        menuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        menuRecyclerView.setHasFixedSize(true);


        // Swipe menus come from BaseSwipeMenuCreator, and menu item taps go to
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
     * @param subscription
     */
    protected void unSubscription(Subscription subscription){
        // Ignores null or already cancelled subscriptions, so it may be called more than once.
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
