package com.base;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.R;

/**
 * The app's base screen: the shared title bar (left_iv, tv_title, right_iv, right_tv) and toasts. Non-generic, so
 * $(..) keeps its type parameter in raw subclasses.
 */
public abstract class BaseActivity extends BaseAppCompatActivity {

    protected abstract boolean isApplyKitKatTranslucency();

    protected void initTitle(boolean showLeftIv, boolean showTitle, boolean showRightIv, boolean show4th, boolean showRightTv,
                             int leftIvRes, String title, int rightIvRes, String text4th, String rightTvText) {
        fillTitle(getWindow().getDecorView(), showLeftIv, showTitle, showRightIv, showRightTv, leftIvRes, title, rightIvRes, rightTvText);
    }

    /**
     * Fills the title bar under root; a view the layout lacks is skipped, -1/0 and null/"" mean none. The 4th element
     * (always off at the call sites) has no view.
     */
    static void fillTitle(View root, boolean showLeftIv, boolean showTitle, boolean showRightIv, boolean showRightTv,
                          int leftIvRes, String title, int rightIvRes, String rightTvText) {
        image(root.findViewById(R.id.left_iv), showLeftIv, leftIvRes);
        text(root.findViewById(R.id.tv_title), showTitle, title);
        image(root.findViewById(R.id.right_iv), showRightIv, rightIvRes);
        text(root.findViewById(R.id.right_tv), showRightTv, rightTvText);
    }

    private static void image(ImageView iv, boolean show, int res) {
        if (iv == null) return;
        iv.setVisibility(show && res > 0 ? View.VISIBLE : View.GONE);
        if (res > 0) iv.setImageResource(res);
    }

    private static void text(TextView tv, boolean show, String text) {
        if (tv == null) return;
        tv.setVisibility(show && !TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
        tv.setText(text);
    }

    protected void registBack() {
        View back = findViewById(R.id.left_iv);
        if (back != null) back.setOnClickListener(v -> finish());
    }

    protected void tip(String msg) {
        ToastUtils.toast(mContext, msg);
    }

    protected void showMessage(int stringResId) {
        tip(getString(stringResId));
    }

    protected void setWindowBack(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    public <T extends View> T $(View parent, int id) {
        return parent.findViewById(id);
    }
}
