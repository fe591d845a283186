package location.upload.parse;

import g.g0;
import g.h0;
import location.upload.model.ServerResponse;

/**
 * 上报响应解析抽象类。
 */
public abstract class ServerResponseParser extends d.i.a.d.a<ServerResponse> {

    @Override
    public ServerResponse e(g0 response) throws Throwable {
        h0 body = response.a();
        if (body == null) {
            return null;
        }
        String responseDataStr = body.string();
        return d.a.a.a.parseObject(responseDataStr, ServerResponse.class);
    }
}
