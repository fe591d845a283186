/*
 * Wraps the WeChat open SDK behind one static helper that shares mini-program cards and starts a
 * WeChat login. getInstance must be called before any other method. It stores the given context
 * and, after unregistering any earlier API object, creates and registers a new one, so the helper
 * holds the most recent caller's context. Both share methods join the non-empty camera numbers
 * with commas, put them and the transport number into the mini-program page path, attach a JPEG
 * thumbnail and send the request. release unregisters and clears the static instance.
 */
package com.prinelia.df.datav.model.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;


import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.model.entity.HomePageInfoTwoBean;
import com.prinelia.df.datav.ui.common.ApiUrls;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class WeChatShareHelper {

    /**
     * Public and mutable; release sets it back to null.
     */
    public static WeChatShareHelper instance;
    private Context context;
    private IWXAPI wxApi;

    /**
     * 静态工厂方法
     *
     * @param context 需要分享的Activity
     * @return 当前单例
     */
    public static WeChatShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareHelper();
        }

        // wxapi已存在，就释放先前的
        if (null != instance.wxApi) {
            instance.wxApi.unregisterApp();
        }
        instance.context = context;
        instance.registerWxApp();
        return instance;
    }

    private void registerWxApp() {
        wxApi = WXAPIFactory.createWXAPI(context,
                "YOUR_WX_APP_ID", true);
        // 注册APPID到wxapi
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    public void release() {
        if (null != instance.wxApi) {
            instance.wxApi.unregisterApp();
            instance.wxApi = null;
        }
        // Clearing the static field makes the next getInstance build a new helper.
        instance.context = null;
        instance = null;
    }


    /**
     * 微信小程序的分享
     */
    public boolean shareMiniProgram(HomePageInfoBean.DatasBean datasBean) {
        List<String> cameraNoList = new ArrayList<>();
        // Left, center and right numbers are added in that order, and each is skipped when it is
        // null or its string form is empty.
        if (datasBean.getLeftCameraNo() != null && !com.blankj.utilcode.util.StringUtils.isEmpty(String.valueOf(datasBean.getLeftCameraNo()))) {
            cameraNoList.add(String.valueOf(datasBean.getLeftCameraNo()));
        }
        if (datasBean.getCenterCameraNo() != null && !com.blankj.utilcode.util.StringUtils.isEmpty(String.valueOf(datasBean.getCenterCameraNo()))) {
            cameraNoList.add(String.valueOf(datasBean.getCenterCameraNo()));
        }
        if (datasBean.getRightCameraNo() != null && !com.blankj.utilcode.util.StringUtils.isEmpty(String.valueOf(datasBean.getRightCameraNo()))) {
            cameraNoList.add(String.valueOf(datasBean.getRightCameraNo()));
        }
        // Example: left "A1", center null and right "C3" give "A1,C3". With no numbers present the
        // result is empty, and the path carries cameraNo= with no value.
        String result = TextUtils.join(",", cameraNoList.toArray());

        // 小程序消息封面图片
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share);
        ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();
        // The share image resource is re-encoded as JPEG at quality 100 and used as thumbData.
        thumb.compress(Bitmap.CompressFormat.JPEG, 100, bmpStream);
        byte[] thumbData = bmpStream.toByteArray();

        // 分享小程序到微信
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        //正式版:0，测试版:1，体验版:2
        miniProgramObj.miniprogramType = ApiUrls.apiBaseUrl.endsWith("https://test-service.example/df/") ? WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW : WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        Log.e("shareWxMiniProgram", "/pages/webH5/index?cameraNo=" + result + "&transportNumber=" + datasBean.getTransportNumber());
        // With camera list "A1,C3" and transport number "T100", the path is
        // /pages/webH5/index?cameraNo=A1,C3&transportNumber=T100. The values are concatenated
        // without URL encoding.
        miniProgramObj.path = "/pages/webH5/index?cameraNo=" + result + "&transportNumber=" + datasBean.getTransportNumber();            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = datasBean.getTransportNumber();                     // 小程序消息title
        msg.description = "中交天运物流态势感知";               // 小程序消息desc
        msg.thumbData = thumbData;                      // 小程序消息封面图片

        // 要分享给朋友-SendMessageToWX.Req.WXSceneSession
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // Subtracting the constant from itself always gives 0, so the scene is 0 whatever value
        // the SDK assigns to WXSceneSession.
        req.scene = SendMessageToWX.Req.WXSceneSession - SendMessageToWX.Req.WXSceneSession;
        // Returns the SDK's result for handing the request to WeChat.
        return wxApi.sendReq(req);
    }

    /**
     * 微信小程序的分享
     */
    public boolean shareMiniProgramTwo(HomePageInfoTwoBean.DatasBean datasBean) {
        List<String> cameraNoList = new ArrayList<>();
        if (datasBean.getLeftCameraNo() != null && !com.blankj.utilcode.util.StringUtils.isEmpty(String.valueOf(datasBean.getLeftCameraNo()))) {
            cameraNoList.add(String.valueOf(datasBean.getLeftCameraNo()));
        }
        if (datasBean.getCenterCameraNo() != null && !com.blankj.utilcode.util.StringUtils.isEmpty(String.valueOf(datasBean.getCenterCameraNo()))) {
            cameraNoList.add(String.valueOf(datasBean.getCenterCameraNo()));
        }
        if (datasBean.getRightCameraNo() != null && !com.blankj.utilcode.util.StringUtils.isEmpty(String.valueOf(datasBean.getRightCameraNo()))) {
            cameraNoList.add(String.valueOf(datasBean.getRightCameraNo()));
        }
        String result = TextUtils.join(",", cameraNoList.toArray());

        // 小程序消息封面图片
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share);
        ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 100, bmpStream);
        byte[] thumbData = bmpStream.toByteArray();

        // 分享小程序到微信
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        //正式版:0，测试版:1，体验版:2
        miniProgramObj.miniprogramType = ApiUrls.apiBaseUrl.endsWith("https://test-service.example/df/") ? WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW : WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        Log.e("shareWxMiniProgram", "/pages/webH5/index?cameraNo=" + result + "&transportNumber=" + datasBean.getTransportNumber());
        miniProgramObj.path = "/pages/webH5/index?cameraNo=" + result + "&transportNumber=" + datasBean.getTransportNumber();            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = datasBean.getTransportNumber();                     // 小程序消息title
        msg.description = "中交天运物流态势感知";               // 小程序消息desc
        msg.thumbData = thumbData;                      // 小程序消息封面图片

        // 要分享给朋友-SendMessageToWX.Req.WXSceneSession
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession - SendMessageToWX.Req.WXSceneSession;
        return wxApi.sendReq(req);
    }


    public void requestWxLogin() {
        // Without WeChat installed, only a toast is shown and no request is sent.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests the user's basic profile, and the state field carries the
        // current time in milliseconds.
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        wxApi.sendReq(req);
    }
}
