package com.torvira.bzw.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvira.bzw.R;

/**
 * 我的司机：首版中没有任何地方打开它，也没有逻辑，只显示空布局。
 */
public class MyDriverFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_driver, container, false);
    }
}
