// Stand-in for the outside "obsessive" base library's CustomDialog: a title, an optional message and two buttons
// whose listeners the caller gives (they dismiss it themselves). Views are built in code; the title, message and
// buttons carry android.R.id.title, message, button1 and button2.
package com.github.obsessive.library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, String title, String message, String btn1Text, View.OnClickListener btn1Listener,
                        String btn2Text, View.OnClickListener btn2Listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(text(context, title, android.R.id.title, null));
        if (message != null) root.addView(text(context, message, android.R.id.message, null));
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(text(context, btn1Text, android.R.id.button1, btn1Listener), new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(text(context, btn2Text, android.R.id.button2, btn2Listener), new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
    }

    /** A centred text row; with a listener it is a button. Shared with BottomMenuDialog. */
    static TextView text(Context context, String text, int id, View.OnClickListener listener) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(32, 32, 32, 32);
        if (listener != null) {
            tv.setTextColor(0xFFFF8800);
            tv.setOnClickListener(listener);
        }
        return tv;
    }
}
