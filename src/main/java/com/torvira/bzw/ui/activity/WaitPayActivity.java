/*
 * Reuses the parent waiting screen for an order that has ended but is unpaid: after the parent's
 * setup it retitles the page and shows the pay panel, swaps the reminder text, and fills in the
 * price each time order details arrive.
 */
package com.torvira.bzw.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.torvira.bzw.R;
import com.torvira.bzw.model.bean.OrderDetialsBean;

/**
 * 待支付：等待接驾界面的待支付状态，显示应付金额（首版没有支付代码，这里也不加）。
 */
public class WaitPayActivity extends WaitForDrivingActivity {

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "待支付", -1, null, null);
        layoutWaitPay.setVisibility(View.VISIBLE);
    }

    @Override
    protected String remindText(String status) {
        return "订单已结束，等待支付";
    }

    /**
     * getActualAmt is in fen, so 1250 shows as ¥12.50; the parent's handler then runs on the same
     * bean.
     */
    @Override
    public void orderInfoDetailSuccess(OrderDetialsBean bean) {
        ((TextView) findViewById(R.id.tv_wait_pay_price)).setText(String.format("¥%.2f", bean.getActualAmt() / 100.0));
        super.orderInfoDetailSuccess(bean);
    }
}
