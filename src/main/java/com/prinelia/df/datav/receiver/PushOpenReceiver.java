package com.prinelia.df.datav.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prinelia.df.datav.ui.activity.MainActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * Opened JPush notification: starts MainActivity with the notification extras as the Bundle extra
 * "pushExtra", which MainActivity.onResume turns into the in-app push banner.
 */
public class PushOpenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent main = new Intent(context, MainActivity.class);
            main.putExtra("pushExtra", intent.getExtras());
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(main);
        }
    }
}
