/*
 * OkGo callback base that turns the HTTP body into a ServerResponse; subclasses handle the
 * outcome.
 */
package location.upload.parse;

import okhttp3.Response;
import okhttp3.ResponseBody;
import location.upload.model.ServerResponse;

/**
 * 上报响应解析抽象类。
 */
public abstract class ServerResponseParser extends com.lzy.okgo.callback.AbsCallback<ServerResponse> {

    @Override
    public ServerResponse convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // OkHttp lets a body be read only once, so the text is consumed here; a null body yields a
        // null result.
        String responseDataStr = body.string();
        return com.alibaba.fastjson.JSON.parseObject(responseDataStr, ServerResponse.class);
    }
}
