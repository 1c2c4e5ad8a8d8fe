package com.torvira.bzw.base;

/**
 * ================================================
 * 类简述：MVP中所有Presenter的抽象父类
 */
public interface BasePresenter<P> {
    /**
     * P is the view type. The base activity and fragment pass themselves here.
     */
    void attachView(P view);//绑定 view

    /**
     * Called from onDestroy of the base activity and fragment, after which they drop the
     * presenter.
     */
    void detchView();//取消 绑定
}
