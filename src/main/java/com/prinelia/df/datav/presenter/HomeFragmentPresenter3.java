/*
 * Drives login, SMS codes, user info, the ledger, version checks and logout for a LedgerCallback
 * view. Each public method calls the ShipRequestDispatcher singleton with this object and a
 * request code. The reply arrives in onResult, or on failure in onResultCode, and both switch on
 * that code. A successful login chains straight into the 1005 user-info request. The 1005 handler
 * then copies the token, role and relevanceId that login stored in MyApplication onto the bean, so
 * those static fields are state shared between the two steps.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.api2.ShipRequestDispatcher;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.LedgerBean;
import com.prinelia.df.datav.model.entity.LoginBean;
import com.prinelia.df.datav.model.entity.SmsCodeBean;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.entity.VersionBean;
import com.prinelia.df.datav.mvp.view.LedgerCallback;
import com.prinelia.df.datav.ui.activity.RegisterRoleActivity;
import com.prinelia.df.datav.ui.customview.CommonDialog;

import log.core.output.Logger2;

/**
 * Handles results from the dispatcher by request code. Each code sent through dataManager comes
 * back here or in onResultCode, so every code used below needs a matching case.
 */
public class HomeFragmentPresenter3 implements ResultCallback {

    private ShipRequestDispatcher dataManager;//全局管理类
    private LedgerCallback view;//MVPView层
    /**
     * Used to show dialogs and start activities. The login handler casts it to FragmentActivity,
     * so it must be one whenever a 405 or 406 login reply can arrive.
     */
    private Context context;//上下文对象

    public HomeFragmentPresenter3(LedgerCallback v, Context context){
        this.view = v;
        dataManager = ShipRequestDispatcher.getInstance();
        this.context = context;
    }

    @Override
    public void onResult(int request, Object result) {
        // Each case matches a caller at the bottom of the class: 1017 ledger, 1014 version,
        // 1000/1003/1011 login, 1004 SMS, 1005 user info and 1012 logout.
        switch (request){
            case 1017:
                try {
                    // An unchecked cast; a reply of another type is caught and reported through
                    // onSaveError.
                    HttpResultBean<LedgerBean> ledgerBean = (HttpResultBean<LedgerBean>)result;
                    view.onLedgerLoaded(ledgerBean.getDatas());
                }catch (Exception e){
                    view.onSaveError(e.getMessage());
                    Log.e("HomeFragmentPresenter","resultPack" + e.getMessage());
                }
                break;
            case 1014:
                try {
                    VersionBean versionBean = (VersionBean)result;
                    view.onVersionLoaded(versionBean);
                }catch (Exception e){

                    view.onSaveError(e.getMessage());
                    Log.e("HomeFragmentPresenter","resultPack" + e.getMessage());
                }
                break;
            //登录结果
            case 1000:
            case 1003:
            case 1011:
                LoginBean loginBean = (LoginBean)result;
                if (loginBean != null && loginBean.isSuccess()){
                    if (loginBean.getDatas() != null){
                        // The token is stored before the role check, so it is kept even when the
                        // role is rejected. Only a role list containing 4 continues: userRole
                        // becomes 0, relevanceId is saved and user info is requested by the
                        // account id under 1005. Any other role reports code 1920.
                        MyApplication.dfToken = loginBean.getDatas().getDftoken();
                        if (loginBean.getDatas().getUserRole().contains(4)){
                            MyApplication.userRole = 0;
                            MyApplication.relevanceId = loginBean.getDatas().getRelevanceId();
                            dataManager.loadShipInfo(this,1005,String.valueOf(loginBean.getDatas().getId()));
                        }else{
                            view.onCountLoaded("角色不符无法登录",1920);
                        }
                    }else{
                        // A true success flag with no data still counts as a failure and is
                        // reported with the bean's own code.
                        view.onCountLoaded("登录失败",loginBean.getCode());
                    }

                }else if (loginBean != null && !loginBean.isSuccess()){
                    // Failed logins branch on the code. 406 shows the server's desc in a
                    // one-button dialog and reports 406, or reports -1 with no dialog when desc is
                    // empty. 405 always shows a two-button dialog whose positive button opens
                    // RegisterRoleActivity, and reports 405. Other codes pass desc and code
                    // through, again falling back to -1 for an empty desc. getDesc must not be
                    // null on these paths.
                    switch (loginBean.getCode()){
                        case 406:
                            if (!loginBean.getDesc().isEmpty()){
                                CommonDialog.Builder builder = new CommonDialog.Builder();
                                builder.setTitle("提示");
                                builder.setMessage(loginBean.getDesc());
                                builder.setPositiveText("确定");
                                builder.setListener(new CommonDialog.CommonDialogListener() {
                                    @Override
                                    public void onPositiveClick(String content) {

                                    }

                                    @Override
                                    public void onNegativeClick() {

                                    }
                                });
                                builder.build().show(((FragmentActivity) context).getSupportFragmentManager(), null);
                                view.onCountLoaded("系统出了点问题，请联系客服处理", 406);
                            }else{
                                view.onCountLoaded("系统出了点问题，请联系客服处理", -1);
                            }
                            break;
                        //手机号未注册
                        case 405:
                            CommonDialog.Builder builder = new CommonDialog.Builder();
                            builder.setTitle("提示");
                            builder.setMessage("当前手机号未注册，是否立即注册");
                            builder.setPositiveText("注册");
                            builder.setNegativeText("取消");
                            builder.setListener(new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onPositiveClick(String content) {
                                    context.startActivity(new Intent(context, RegisterRoleActivity.class));
                                }

                                @Override
                                public void onNegativeClick() {

                                }
                            });
                            builder.build().show(((FragmentActivity) context).getSupportFragmentManager(), null);
                            view.onCountLoaded("系统出了点问题，请联系客服处理", 405);
                            break;
                        default:
                            if (!loginBean.getDesc().isEmpty()){
                                view.onCountLoaded(loginBean.getDesc(),loginBean.getCode());
                            }else{
                                view.onCountLoaded("系统出了点问题，请联系客服处理", -1);
                            }
                            break;
                    }

                }else{
                    // A null login bean reports the generic message with -1.
                    view.onCountLoaded("系统出了点问题，请联系客服处理", -1);
                }
                break;
            case 1004:
                try {
                    SmsCodeBean smsCodeBean = (SmsCodeBean)result;
                    // Nothing is shown when desc is empty, even for a successful send, and
                    // exceptions are only logged.
                    if (smsCodeBean != null && !smsCodeBean.getDesc().isEmpty()){
                        if (smsCodeBean.isSuccess()){
                            view.showMessage("短信验证码获取成功");
                        }else{
                            view.showMessage(smsCodeBean.getDesc());
                        }
                    }
                }catch (Exception e){
                    Logger2.log("短信验证码错误：" + e);
                }
                break;
            case 1005:
                Logger2.log("获取用户信息");
                try {
                    UserInfoBean userInfoBean = (UserInfoBean)result;
                    // Role, token and relevanceId are overwritten from MyApplication, so they
                    // reflect the last login handled above. A success with null data shows
                    // nothing.
                    if (userInfoBean != null && userInfoBean.isSuccess()){
                        if (userInfoBean.getDatas() != null){
                            userInfoBean.setUserRole(MyApplication.userRole);
                            userInfoBean.setDfToken(MyApplication.dfToken);
                            userInfoBean.setRelevanceId(MyApplication.relevanceId);
                            view.onUserInfoLoaded(userInfoBean);
                        }
                    }else if (userInfoBean != null && !userInfoBean.isSuccess()) {
                        if (!userInfoBean.getDesc().isEmpty()) {
                            view.onPasswordError(userInfoBean.getDesc());
                        }else{
                            view.onPasswordError(userInfoBean.getDesc());
                        }
                    }else{
                        view.onPasswordError(userInfoBean.getDesc());
                    }
                }catch (Exception e){
                    // Any exception in this case, including one from getDesc, ends as the generic
                    // message with -1.
                    view.onCountLoaded("系统出了点问题，请联系客服处理", -1);
                }
                break;
            case 1012:
                try {
                    HttpResultBean baseBean = (HttpResultBean)result;
                    // Logout needs a non-empty desc to do anything. Success then calls
                    // onPageLoading, and failure shows desc through onCodeSent.
                    if (baseBean != null && !baseBean.getDesc().isEmpty()){
                        if (baseBean.isSuccess()){
                            view.onPageLoading();
                        }else{
                            view.onCodeSent(baseBean.getDesc());
                        }
                    }
                }catch (Exception e){
                    Logger2.log("退出登录失败："+e);
                }
            default:
                break;
        }
    }

    @Override
    public void onResultCode(int request, int errorCode, Object error) {
        // Failures for the login and user-info codes and for 1009/1010 report the generic message
        // with -1. 1004 is only logged, 1012 goes to onCodeSent, and 1014 goes to onSaveError with
        // error.toString().
        switch (request){
            case 1000:
                view.onCountLoaded("系统出了点问题，请联系客服处理", -1);
                break;
            case 1003:
                view.onCountLoaded("系统出了点问题，请联系客服处理", -1);
                break;
            case 1004:
                Logger2.log("系统出了点问题，请联系客服处理");
                break;
            case 1005:
            case 1011:
                view.onCountLoaded("系统出了点问题，请联系客服处理", -1);
                break;
            case 1009:
            case 1010:
                view.onCountLoaded("系统出了点问题，请联系客服处理", -1);
                break;
            case 1012:
                view.onCodeSent("系统出了点问题，请联系客服处理");
                break;
            case 1014:
                Log.e("HomeFragmentPresenter", "resultPack" + error.toString());
                view.onSaveError(error.toString());
                break;
            default:
                // Any code without its own case, such as 1017 from loadLedger, ends in onLogout.
                view.onLogout();
                break;
        }
    }


    public void loadLedger(){
        dataManager.loadRecords(this,1017);
    }

    public void sendSmsCode(String phoneNumber){
        // A null or empty number sends nothing, so neither callback runs.
        if (phoneNumber != null && !phoneNumber.isEmpty()){
            dataManager.sendSmsCode(this,1004,phoneNumber);
        }
    }

    public void loadUserInfo(String phoneNumber){
        // Goes straight to 1005, so the bean is stamped with whatever MyApplication holds at that
        // moment.
        dataManager.loadShipInfo(this,1005,phoneNumber);
    }

    public void loadVersion(String version){
        dataManager.checkAppVersion(this,1014,version);
    }

    public void submitForm(int login_request, String userName, String userPass, String deviceId,String phoneNumber) {
        // The code picks the login route. 1000 and 1003 send userName, userPass and deviceId, 1011
        // sends only phoneNumber, and any other code sends nothing.
        if (login_request == 1000)
            dataManager.loginByPassword(this,login_request, userName,userPass,deviceId);
        else if (login_request == 1003)
            dataManager.loginBySms(this,login_request, userName,userPass,deviceId);
        else if (login_request == 1011)
            dataManager.loginByWechat(this,login_request,phoneNumber);
    }

    public void logout(String token) {
        // Uses 1012, so the reply is handled by the logout case in onResult.
        dataManager.loadDetail(this,1012,token);
    }
}
