/*
 * Drives a bank-card authentication screen: it loads the list of bank types, submits the filled-in
 * auth record and uploads card photos, reporting outcomes to a BankTypeView. The two API calls go
 * through ApiRequester with inline ResponseCallbacks. Photo upload goes through the
 * ShipListRequestDispatcher held in uploadManager, with this presenter passed as the
 * ResultCallback, and onResult and onResultCode react only to request codes 1007, 1008 and 1009.
 * The ApiRequester callbacks check that a view is attached before using it; the upload callbacks
 * call the view directly.
 */
package com.prinelia.df.datav.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api2.ShipListRequestDispatcher;
import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.model.entity.BankTypeBean;
import com.prinelia.df.datav.model.entity.FileBean;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.entity.UserAuthBean;
import com.prinelia.df.datav.model.util.BitmapUtils;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.BankTypeView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.core.output.Logger2;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BankAuthPresenter extends BasePresenter<BankTypeView> implements ResultCallback {
    /**
     * Singleton dispatcher fetched once in the constructor and used only by uploadImages.
     */
    private ShipListRequestDispatcher uploadManager;


    public BankAuthPresenter() {
        this.uploadManager = ShipListRequestDispatcher.getInstance();
    }

    //将list<file>转化成list<MultipartBody.Part>
    public static List<MultipartBody.Part> buildParts(List<File> files) {
        // Each file becomes one multipart part under the form field "file", carrying the file's
        // own name and an image/png type whatever its real format; output keeps input order, and
        // an empty list yields an empty list.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());

        for (File file : files) {
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("image/png"),
                            file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(body);
        }
        return parts;
    }

    @Override
    public void onResult(int requestCode, Object response) {
        // Codes 1007, 1008 and 1009 are handled identically apart from the code passed to the
        // view, and any other code is ignored. Success needs both a non-empty datas list and
        // isSuccess: a successful flag with empty datas and desc "x" shows error "x", and with an
        // empty desc shows the fixed support message.
        switch (requestCode) {
            case 1007:
                // The catch turns a ClassCastException from a response that is not a FileBean, or
                // any exception thrown while reading its fields, into the fixed support message.
                try {
                    FileBean bean = (FileBean) response;
                    if (null != bean) {
                        if (!bean.getDatas().isEmpty() && bean.isSuccess()) {
                            this.view.showBankWarning(1007, bean.getDatas());
                        } else if (bean.getDesc().isEmpty()) {
                            this.view.showBankError(1007, "系统出了点问题，请联系客服处理");
                        } else {
                            this.view.showBankError(1007, bean.getDesc());
                        }
                    } else {
                        this.view.showBankError(1007, "系统出了点问题，请联系客服处理");
                    }
                } catch (Exception e) {
                    this.view.showBankError(1007, "系统出了点问题，请联系客服处理");
                }
                break;
            case 1008:
                try {
                    FileBean bean = (FileBean) response;
                    if (null != bean) {
                        if (!bean.getDatas().isEmpty() && bean.isSuccess()) {
                            this.view.showBankWarning(1008, bean.getDatas());
                        } else if (bean.getDesc().isEmpty()) {
                            this.view.showBankError(1008, "系统出了点问题，请联系客服处理");
                        } else {
                            this.view.showBankError(1008, bean.getDesc());
                        }
                    } else {
                        this.view.showBankError(1008, "系统出了点问题，请联系客服处理");
                    }
                } catch (Exception e) {
                    this.view.showBankError(1008, "系统出了点问题，请联系客服处理");
                }
                break;
            case 1009:
                try {
                    FileBean bean = (FileBean) response;
                    if (null != bean) {
                        if (!bean.getDatas().isEmpty() && bean.isSuccess()) {
                            this.view.showBankWarning(1009, bean.getDatas());
                        } else if (bean.getDesc().isEmpty()) {
                            this.view.showBankError(1009, "系统出了点问题，请联系客服处理");
                        } else {
                            this.view.showBankError(1009, bean.getDesc());
                        }
                    } else {
                        this.view.showBankError(1009, "系统出了点问题，请联系客服处理");
                    }
                } catch (Exception e) {
                    this.view.showBankError(1009, "系统出了点问题，请联系客服处理");
                }
                break;
        }
    }

    @Override
    public void onResultCode(int requestCode, int errorCode, Object response) {
        // All three upload codes log the fixed message and report it tagged 1009, whichever of
        // them failed; the fall-through into default only reaches its break.
        switch (requestCode) {
            case 1007:
            case 1008:
            case 1009:
                Logger2.log("系统出了点问题，请联系客服处理");
                this.view.showBankError(1009, "系统出了点问题，请联系客服处理");
            default:
                break;
        }
    }

    public void loadBankTypes() {
        ApiRequester.getInstance().loadStatusList(new CallbackObserver(new ResponseCallback<HttpResultBean<List<BankTypeBean>>>() {
            @Override
            public void onFailure(int requestCode, int errorCode, Throwable t) {
                if (null != BankAuthPresenter.this.view) {
                    // An errorCode of 1 replaces the throwable with a fixed data-error message;
                    // any other errorCode forwards the original throwable.
                    BankAuthPresenter.this.view.onRequestError(errorCode == 1 ? new Throwable("数据异常，请稍后再试") : t, requestCode);
                }
            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean<List<BankTypeBean>> response) {
                if (null != BankAuthPresenter.this.view) {
                    // Checked in order: a successful reply shows its datas list, a failed reply
                    // with a non-empty desc reports that desc, and a null reply or one with a
                    // blank desc reports the fixed data-error message.
                    if (null != response && response.isSuccess()) {
                        BankAuthPresenter.this.view.showBankTypes(response.getDatas());
                    } else if (null != response && !TextUtils.isEmpty(response.getDesc())) {
                        BankAuthPresenter.this.view.onRequestError(new Throwable(response.getDesc()), requestCode);
                    } else {
                        BankAuthPresenter.this.view.onRequestError(new Throwable("数据异常，请稍后再试"), requestCode);
                    }

                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        }, 2));
    }

    public void submitAuth(UserAuthBean.DatasBean.ListBean authBean) {
        // The auth record is sent with request code 1, and replies are ranked the same way as in
        // loadBankTypes, but a success only calls showBankEmpty and passes no data.
        ApiRequester.getInstance().updateAuthInfo(new CallbackObserver(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onFailure(int requestCode, int errorCode, Throwable t) {
                if (null != BankAuthPresenter.this.view) {
                    BankAuthPresenter.this.view.onRequestError(errorCode == 1 ? new Throwable("数据异常，请稍后再试") : t, requestCode);
                }
            }

            @Override
            public void onSuccess(int requestCode, StringInfoBean response) {
                if (null != BankAuthPresenter.this.view) {
                    if (null != response && response.isSuccess()) {
                        BankAuthPresenter.this.view.showBankEmpty();
                    } else if (null != response && !TextUtils.isEmpty(response.getDesc())) {
                        BankAuthPresenter.this.view.onRequestError(new Throwable(response.getDesc()), requestCode);
                    } else {
                        BankAuthPresenter.this.view.onRequestError(new Throwable("数据异常，请稍后再试"), requestCode);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        }, 1), authBean);
    }

    /**
     * Each path is decoded and compressed before upload, and paths that fail to decode are skipped
     * without notice, so three paths with one unreadable file upload two parts.
     */
    public void uploadImages(List<String> imgPath, int code) {
        List<File> files = new ArrayList<>();
        for (String path : imgPath) {
            Bitmap bitmap = BitmapUtils.decodeBitmapFile(path);
            if (null != bitmap) {
                files.add(BitmapUtils.compressBitmapToFile(bitmap, 50, 2000));
            }
        }
        // Only when every path failed, or none were given, does the view get the picture-fetch
        // error tagged with the caller's code, and nothing is sent.
        if (files.size() > 0) {
            // The caller's code is handed to uploadList together with this presenter as the
            // callback.
            this.uploadManager.uploadList(this, code, buildParts(files));
        } else {
            this.view.showBankError(code, "图片获取失败");
        }
    }
}
