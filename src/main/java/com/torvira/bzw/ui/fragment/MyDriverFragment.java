package com.torvira.bzw.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * 我的司机：首版中没有任何地方打开它，也没有逻辑。
 */
public class MyDriverFragment extends Fragment {
}
