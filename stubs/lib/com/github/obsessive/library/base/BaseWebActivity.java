// Stand-in for the outside "obsessive" base library's BaseWebActivity: shows the page of extra BUNDLE_KEY_URL in a
// WebView under the title BUNDLE_KEY_TITLE, with a back/forward/refresh bar when BUNDLE_KEY_SHOW_BOTTOM_BAR is true.
package com.github.obsessive.library.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseWebActivity extends AppCompatActivity {

    private static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    private static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    private static final String BUNDLE_KEY_SHOW_BOTTOM_BAR = "BUNDLE_KEY_SHOW_BOTTOM_BAR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(extras.getString(BUNDLE_KEY_TITLE));
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title);
        final WebView web = new WebView(this);
        web.setWebViewClient(new WebViewClient());
        root.addView(web, new LinearLayout.LayoutParams(-1, 0, 1));
        if (extras.getBoolean(BUNDLE_KEY_SHOW_BOTTOM_BAR)) {
            LinearLayout bar = new LinearLayout(this);
            bar.addView(button("后退", v -> web.goBack()));
            bar.addView(button("前进", v -> web.goForward()));
            bar.addView(button("刷新", v -> web.reload()));
            root.addView(bar);
        }
        setContentView(root);
        web.loadUrl(extras.getString(BUNDLE_KEY_URL));
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 24, 0, 24);
        tv.setOnClickListener(listener);
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
        return tv;
    }
}
