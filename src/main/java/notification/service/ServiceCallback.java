package notification.service;

/**
 * 前台保活服务回调接口。
 */
public interface ServiceCallback {

    /**
     * 当 service 被创建时回调该方法
     */
    void onStart();

    /**
     * 当 service 被销毁时回调该方法
     */
    void onStop();
}
