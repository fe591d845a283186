package location.callback;

/**
 * 定位错误回调接口。
 */
public interface LocationErrorCallback {

    /**
     * 定位失败回调方法。
     *
     * @param code    错误码
     * @param message 错误描述
     */
    void onError(String code, String message);
}
