/*
 * Reports a tap on a view inside a list row, with the row position.
 */
package com.torvira.bzw.api;

import android.view.View;

/**
 * 列表中某一行里的控件被点击
 */
public interface MyOnClickListener {
    void MyOnClick(int position, View view, String tel);
}
