/*
 * Routes account binding, unbinding, SMS-code and user-info requests through
 * ShipRecordRequestDispatcher and turns each reply into a UserCallback call. Each public method
 * starts a request tagged with a disposition code (1004, 1005, 1009 or 1010, 1013) and passes this
 * presenter as the callback. The dispatcher later calls onResult with the parsed bean, or
 * onResultCode on failure, and both switch on that same code to pick the view method. The request
 * methods and the switch cases must agree on the codes, because onResult silently ignores a code
 * it has no case for.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.api2.ShipRecordRequestDispatcher;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.SmsCodeBean;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.mvp.view.UserCallback;

public class BindPresenter implements ResultCallback {

    private UserCallback view;
    /**
     * Taken from ShipRecordRequestDispatcher.getInstance() rather than created here; this
     * presenter is passed with each request as the callback target.
     */
    private ShipRecordRequestDispatcher model;

    public BindPresenter(UserCallback view, Context context) {
        this.view = view;
        this.model = ShipRecordRequestDispatcher.getInstance();
    }

    @Override
    public void onResult(int disposition, Object result) {
        // In cases 1013, 1009/1010 and 1004, a reply whose desc is empty produces no view call at
        // all. A failed cast, or a null desc, lands in the catch of that case.
        switch (disposition) {
            case 1013:
                try {
                    HttpResultBean bean = (HttpResultBean) result;
                    if (bean != null) {
                        if (!bean.getDesc().isEmpty()) {
                            if (bean.isSuccess()) {
                                view.onLoadEmpty();
                            } else {
                                view.onDeleteError(bean.getDesc());
                            }
                        }
                    }
                } catch (Exception e) {
                    // A casting or desc failure goes through the same error callback as a server
                    // rejection, with the exception's toString appended to the prefix.
                    view.onDeleteError("解绑失败：" + e);
                }
                break;
            // Binding by phone (1009) and by real name (1010) share one handler, and a successful
            // bind ends in onLogout.
            case 1009:
            case 1010:
                try {
                    HttpResultBean bean = (HttpResultBean) result;
                    if (bean != null) {
                        if (!bean.getDesc().isEmpty()) {
                            if (bean.isSuccess()) {
                                view.onLogout();
                            } else {
                                view.onKeywordError(bean.getDesc());
                            }
                        }
                    }
                } catch (Exception e) {
                    view.onKeywordError("绑定失败：" + e);
                }
                break;
            // A failed SMS request shows the server desc. An exception here is only logged, so the
            // user sees nothing.
            case 1004:
                try {
                    SmsCodeBean bean = (SmsCodeBean) result;
                    if (bean != null) {
                        if (!bean.getDesc().isEmpty()) {
                            if (bean.isSuccess()) {
                                view.showMessage("短信验证码获取成功");
                            } else {
                                view.showMessage(bean.getDesc());
                            }
                        }
                    }
                } catch (Exception e) {
                    com.orhanobut.logger.Logger.d("短信验证码错误：" + e);
                }
                break;
            case 1005:
                com.orhanobut.logger.Logger.d("获取用户信息");
                try {
                    UserInfoBean bean = (UserInfoBean) result;
                    // Success also needs non-null datas; a successful reply whose datas is null
                    // produces no view call.
                    if (bean != null && bean.isSuccess()) {
                        if (bean.getDatas() != null) {
                            view.onUserInfoLoaded(bean);
                        }
                    } else if (bean != null && !bean.isSuccess() && !bean.getDesc().isEmpty()) {
                        view.onPasswordError(bean.getDesc());
                    } else {
                        // Reached when bean is null or when a failed reply has an empty desc. In
                        // the null case getDesc throws, and the catch supplies the generic message
                        // instead.
                        view.onPasswordError(bean.getDesc());
                    }
                } catch (Exception e) {
                    view.onPasswordError("系统出了点问题，请联系客服处理");
                }
                break;
        }
    }

    @Override
    public void onResultCode(int disposition, int errorType, Object msg) {
        // Transport failures ignore errorType and msg and show a fixed message. 1004 is only
        // logged, and any unlisted code such as 1005 falls to default and is reported through
        // onKeywordError.
        switch (disposition) {
            case 1004:
                com.orhanobut.logger.Logger.d("系统出了点问题，请联系客服处理");
                break;
            case 1013:
                view.onDeleteError("系统出了点问题，请联系客服处理");
                break;
            case 1009:
            case 1010:
                view.onKeywordError("系统出了点问题，请联系客服处理");
                break;
            default:
                view.onKeywordError("系统出了点问题，请联系客服处理");
                break;
        }
    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(String phoneNum) {
        // A null or empty number sends nothing and gives the view no feedback.
        if (phoneNum != null && !phoneNum.isEmpty()) {
            model.sendSmsCode(this, 1004, phoneNum);
        }
    }

    public void fetchUserInfo(String userId) {
        model.loadShipInfo(this, 1005, userId);
    }

    /**
     * 绑定账号，1009 传手机号，1010 传真实姓名
     */
    public void bindAccount(int type, String userId, String barcode,
                            String userName, String phoneNo,
                            String userRealName) {
        // type doubles as the disposition, and any value other than 1009 or 1010 sends no request.
        // 1009 sends phoneNo and drops userRealName; 1010 sends userRealName and drops phoneNo.
        if (type == 1009) {
            model.loadOrdersByUnit(this, type, userId, barcode,
                    userName, phoneNo);
        } else if (type == 1010) {
            model.loadFilteredOrders(this, type, userId, barcode,
                    userName, userRealName);
        }
    }

    /**
     * 解绑
     */
    public void unbindAccount(String userId) {
        // The reply returns as disposition 1013 and ends in onLoadEmpty on success.
        model.loadByKey(this, 1013, userId);
    }
}
