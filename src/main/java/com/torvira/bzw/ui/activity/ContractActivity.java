/*
 * Lets the user enter one contact's name and phone and passes them back to the calling screen; one
 * screen serves both the sender and the receiver. getBundleExtras picks the mode from the send_key
 * extra, initViewsAndEvents labels the screen for that mode, and the right title button runs
 * backResult. backResult checks the input and finishes with result code 115. No presenter is used.
 */
package com.torvira.bzw.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.CheckUtils;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;

/**
 *  写入发货联系人或者收货联系人
 */

public class ContractActivity extends BaseMvpActivity {


    @BindView(R.id.tv_send_title)
    TextView tvSendTitle;

    @BindView(R.id.tv_send_tel)
    TextView tvSendTel;

    @BindView(R.id.et_send_name)
    EditText etSendName;

    @BindView(R.id.et_send_tel)
    EditText etSendTel;

    /**
     * true means sender mode, and it stays true when the extra is absent.
     */
    private boolean isSend = true;    //发货人信息页面和收货人信息页面合用

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // isSend is read here, so the extras must already be parsed for the receiver labels to
        // appear.
        if(isSend) {  //发货人
            initTitle(true,true,false,false,true,R.mipmap.back,"发货人",-1,null,"完成");
            tvSendTitle.setText("发货人");
        }else {
            initTitle(true,true,false,false,true,R.mipmap.back,"收货人",-1,null,"完成");
            tvSendTitle.setText("收货人");
            etSendName.setHint("请输入收货人姓名");
            etSendTel.setHint("请输入收货人电话");
        }
        registBack();
    }
    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contract;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras != null){
            // Only the exact value "send" selects sender mode. Any other string, for example
            // "receiver", selects receiver mode, and a missing key keeps the default.
            String key = (String) extras.get("send_key");
            if(key != null){
                if(key.equals("send")){
                    isSend = true;
                }else{
                    isSend = false;
                }
            }
        }
    }

    @OnClick({R.id.right_tv})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.right_tv:
                // The keyboard is hidden before validation, so it is gone even when a toast
                // reports bad input.
                App.getInstance().hideKeyboard(v);  //隐藏输入框
                backResult();
                break;
        }
    }

    private void backResult(){
        // Both inputs are trimmed, so "  Li " is returned as "Li", and a name made only of spaces
        // counts as empty.
        String name = etSendName.getText().toString().trim();
        String tel = etSendTel.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ToastUtils.toast(mContext,"请输入姓名");
        }else if(CheckUtils.checkMobile(mContext,tel)){
            Intent intent = new Intent();
            if(isSend){
                intent.putExtra("name",name);
                intent.putExtra("tel",tel);
                // The caller tells sender from receiver by the type extra, "send" or "receiver",
                // which comes next to name and tel.
                intent.putExtra("type","send");
            }else{
                intent.putExtra("name",name);
                intent.putExtra("tel",tel);
                intent.putExtra("type","receiver");
            }
            // Result code 115 is the value the caller must match to read these extras.
            setResult(115,intent);
            finish();
        }

    }
}
