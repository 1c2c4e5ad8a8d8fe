// Stand-in for the outside "obsessive" base library's BottomMenuDialog: three stacked choices at the bottom of the
// screen (confirm, middle, cancel; views built in code, ids android.R.id.button1, button3, button2); cancel dismisses.
package com.github.obsessive.library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomMenuDialog extends Dialog {

    private final TextView mConfirm;
    private final TextView mMiddle;

    public BottomMenuDialog(Context context, String confirmText, String middleText, String cancelText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mConfirm = CustomDialog.text(context, confirmText, android.R.id.button1, null);
        mMiddle = CustomDialog.text(context, middleText, android.R.id.button3, null);
        root.addView(mConfirm);
        root.addView(mMiddle);
        root.addView(CustomDialog.text(context, cancelText, android.R.id.button2, v -> dismiss()));
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        mConfirm.setOnClickListener(listener);
    }

    public void setMiddleListener(View.OnClickListener listener) {
        mMiddle.setOnClickListener(listener);
    }
}
