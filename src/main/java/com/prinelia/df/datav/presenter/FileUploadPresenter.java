/*
 * Drives cargo registration through ShipListRequestDispatcher and relays results to a
 * GoodsSelectCallback: sending SMS codes, compressing and uploading images, and submitting
 * registration fields and file references. SMS requests always use disposition 1004. For uploads
 * and registration the caller supplies the disposition, and onResult and onResultCode switch on
 * that value to choose the view method. Upload replies for 1007, 1008 and 1009 hand the returned
 * data list, together with the code, to onItemChanged. Registration replies for 1015 and 1016 go
 * to onAddressLoaded or onKeywordError.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.api2.ShipListRequestDispatcher;
import com.prinelia.df.datav.model.entity.FileBean;
import com.prinelia.df.datav.model.entity.RegisterCargoBean;
import com.prinelia.df.datav.model.entity.SmsCodeBean;
import com.prinelia.df.datav.model.util.BitmapUtils;
import com.prinelia.df.datav.mvp.view.GoodsSelectCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUploadPresenter implements ResultCallback {
    /**
     * Receives every result. For the upload codes, the disposition is passed back as the first
     * argument of onItemChanged and onItemSelected.
     */
    private GoodsSelectCallback view;
    /**
     * Taken from ShipListRequestDispatcher.getInstance(); this presenter is passed with each
     * request as the callback.
     */
    private ShipListRequestDispatcher model;

    public FileUploadPresenter(GoodsSelectCallback view, Context context) {
        this.view = view;
        this.model = ShipListRequestDispatcher.getInstance();
    }

    @Override
    public void onResult(int disposition, Object result) {
        switch (disposition) {
            // Both registration codes share one handler. Success shows a fixed success text
            // through onAddressLoaded, a rejection shows the server desc, and a null bean gives
            // the generic message.
            case 1016:
            case 1015:
                try {
                    RegisterCargoBean bean = (RegisterCargoBean) result;
                    if (bean != null) {
                        if (bean.isSuccess()) {
                            view.onAddressLoaded("注册成功");
                        } else {
                            view.onKeywordError(bean.getDesc());
                        }
                    } else {
                        view.onKeywordError("系统出了点问题，请联系客服处理");
                    }

                } catch (Exception e) {
                    view.onKeywordError("系统出了点问题，请联系客服处理" + e);
                }
                break;
            // 1007, 1008 and 1009 run identical logic. Success requires both isSuccess and a
            // non-empty data list; otherwise the server desc is shown, or the generic message when
            // desc is empty. A null data list throws inside the condition and is reported through
            // the catch.
            case 1007:
                try {
                    FileBean bean = (FileBean) result;
                    if (bean != null) {
                        if (!bean.getDatas().isEmpty() && bean.isSuccess()) {
                            view.onItemChanged(disposition, bean.getDatas());
                        } else {
                            if (!bean.getDesc().isEmpty()) {
                                view.onItemSelected(disposition, bean.getDesc());
                            } else {
                                view.onItemSelected(disposition, "系统出了点问题，请联系客服处理");
                            }
                        }
                    } else {
                        view.onItemSelected(disposition, "系统出了点问题，请联系客服处理");
                    }
                    // This break leaves the switch on the normal path; the break after the catch
                    // is reached only when an exception was handled.
                    break;
                } catch (Exception e) {
                    view.onItemSelected(disposition, "系统出了点问题，请联系客服处理");
                }
                break;
            case 1008:
                try {
                    FileBean bean = (FileBean) result;
                    if (bean != null) {
                        if (!bean.getDatas().isEmpty() && bean.isSuccess()) {
                            view.onItemChanged(disposition, bean.getDatas());
                        } else {
                            if (!bean.getDesc().isEmpty()) {
                                view.onItemSelected(disposition, bean.getDesc());
                            } else {
                                view.onItemSelected(disposition, "系统出了点问题，请联系客服处理");
                            }
                        }
                    } else {
                        view.onItemSelected(disposition, "系统出了点问题，请联系客服处理");
                    }
                    break;
                } catch (Exception e) {
                    view.onItemSelected(disposition, "系统出了点问题，请联系客服处理");
                }
                break;
            case 1009:
                try {
                    FileBean bean = (FileBean) result;
                    if (bean != null) {
                        if (!bean.getDatas().isEmpty() && bean.isSuccess()) {
                            view.onItemChanged(disposition, bean.getDatas());
                        } else {
                            if (!bean.getDesc().isEmpty()) {
                                view.onItemSelected(disposition, bean.getDesc());
                            } else {
                                view.onItemSelected(disposition, "系统出了点问题，请联系客服处理");
                            }
                        }
                    } else {
                        view.onItemSelected(disposition, "系统出了点问题，请联系客服处理");
                    }
                    break;
                } catch (Exception e) {
                    view.onItemSelected(disposition, "系统出了点问题，请联系客服处理");
                }
                break;
            // Same pattern as the SMS handler in BindPresenter. A reply with an empty desc shows
            // nothing, and an exception is only logged.
            case 1004:
                try {
                    SmsCodeBean bean = (SmsCodeBean) result;
                    if (bean != null) {
                        if (!bean.getDesc().isEmpty()) {
                            if (bean.isSuccess()) {
                                view.showMessage("验证码发送完成");
                            } else {
                                view.showMessage(bean.getDesc());
                            }
                        }
                    }
                } catch (Exception e) {
                    com.orhanobut.logger.Logger.d("短信验证码错误：" + e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResultCode(int disposition, int errorType, Object msg) {
        // Failures for 1004 are only logged and never reach the view. 1007 to 1009 are logged and
        // reported through onItemSelected. 1015 and
        // 1016 show messages that differ only in the trailing digit. Other codes are ignored.
        switch (disposition) {
            case 1004:
                com.orhanobut.logger.Logger.d("系统出了点问题，请联系客服处理");
                break;
            case 1007:
            case 1008:
            case 1009:
                com.orhanobut.logger.Logger.d("系统出了点问题，请联系客服处理");
                view.onItemSelected(disposition, "系统出了点问题，请联系客服处理");
                break;
            case 1016:
                view.onKeywordError("系统出了点问题，请联系客服处理1");
                break;
            case 1015:
                view.onKeywordError("系统出了点问题，请联系客服处理2");
                break;
        }
    }

    /**
     * A null or empty number is skipped without feedback; otherwise the reply arrives as
     * disposition 1004.
     */
    public void sendSmsCode(String phoneNum) {
        if (phoneNum != null && !phoneNum.isEmpty()) {
            model.sendSmsCode(this, 1004, phoneNum);
        }
    }

    /**
     * Builds one form part per file, each under the field name file and declared as image/png, in
     * input order. An empty list yields an empty list. The method is static and touches no
     * presenter state.
     */
    public static List<MultipartBody.Part> toMultipartParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/png"), file);
            // The file's own name becomes the part's filename, so two files with the same name
            // produce parts with the same filename.
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        }
        return parts;
    }

    /**
     * Decodes each path on the calling thread, drops paths that fail to decode, compresses the
     * rest and uploads them as one request tagged with type. If nothing decoded, including when
     * the path list is empty, no request is made.
     */
    public void uploadImages(List<String> filePaths, final int type) {
        List<File> fileArray = new ArrayList<>();
        for (String file : filePaths) {
            Bitmap bitmap = BitmapUtils.decodeBitmapFile(file);
            if (bitmap != null) {
                fileArray.add(BitmapUtils.compressBitmapToFile(bitmap, 50, 2000));
            }
        }
        if (fileArray.size() > 0) {
            // The parts are built only after every file has been compressed. The reply returns
            // through onResult under type, which has a branch there only for 1007, 1008 and 1009.
            model.uploadList(this, type, toMultipartParts(fileArray));
        } else {
            // Uses the same onItemSelected call as a server error, so the view handles a local
            // decode failure and a rejected upload alike.
            view.onItemSelected(type, "图片获取失败");
        }
    }


    /**
     * 提交注册信息
     */

    public void submitRegistration(int type, String organizeName, String shipAgent,
                                   String organizeType, String businessLicense,
                                   String idCard, String idCard2, String bankName,
                                   String bankNumber, String linkPhone, String mobileCode,
                                   String contactName, String contactPhone, String longitude,
                                   String latitude, String userType) {
        // type is the disposition. Only 1015 and 1016 have handlers in onResult and
        // onResultCode.
        model.registerCargo(this, type, organizeName, shipAgent,
                organizeType, businessLicense,
                idCard, idCard2, bankName,
                bankNumber, linkPhone, mobileCode,
                contactName, contactPhone, longitude,
                latitude, userType);
    }


    /**
     * 提交注册文件
     */
    public void submitFileUpload(int disposition, String idCard, String idCard2,
                                 String businessLicense, String isFour,
                                 String wharfAgreement, String freightRate,
                                 String cargoPickup) {
        // disposition selects the branch in onResult and onResultCode. The string arguments
        // pass through unchanged.
        model.registerUser(this, disposition, idCard, idCard2,
                businessLicense, isFour,
                wharfAgreement, freightRate,
                cargoPickup);
    }
}
