/*
 * Upload reply whose public fields fastjson fills by matching JSON keys to field names.
 */
package location.upload.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * 定位上传响应对象。
 */
public class ServerResponse implements Serializable {

    public int code;

    public String msg;

    public boolean success;

    public JSONObject data;


    /**
     * Lists all four fields for logs.
     */
    @Override
    public String toString() {
        return "ServerResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", success=" + success +
                ", data=" + data +
                '}';
    }
}
