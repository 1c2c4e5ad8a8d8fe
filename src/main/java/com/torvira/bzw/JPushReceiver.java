/*
 * Opens BaseDialogActivity for each broadcast it receives, passing the JPush title and message
 * text as the "title" and "id" extras. It does not check the intent's action.
 */
package com.torvira.bzw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvira.bzw.base.BaseDialogActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush 自定义消息（manifest 中注册 MESSAGE_RECEIVED）：标题与订单 id 交给 BaseDialogActivity 询问是否结束订单。
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent dialog = new Intent(context, BaseDialogActivity.class);
        dialog.putExtra("title", intent.getStringExtra(JPushInterface.EXTRA_TITLE));
        dialog.putExtra("id", intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
        // Needed because a receiver's context is not an activity.
        dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dialog);
    }
}
