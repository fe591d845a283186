package notification.service;

import android.content.Context;
import android.content.Intent;

/**
 * 通知点击监听回调接口。
 */
public interface NotificationClickListener {

    /**
     * Do something when click notification
     *
     * @param context known context
     * @param intent  notification holder intent
     */
    void onClick(Context context, Intent intent);
}
