/*
 * Loads ship details, submits ship registrations, and uploads groups of images one type after
 * another. startUpload stores a map from type code to file paths and resets typeIndex. uploadNext
 * then walks uploadTypes in order and skips types with no paths. For each type, compressAndUpload
 * compresses the files, wraps them as multipart parts and sends them with this presenter as the
 * ResultCallback. onResult calls uploadNext only after a successful upload, so any error stops the
 * chain at that type. The register methods fill in shipper name, tenant and transport type from
 * MyApplication.userInfo before posting.
 */
package com.prinelia.df.datav.presenter;

import android.graphics.Bitmap;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.ShipDetailView;
import com.prinelia.df.datav.model.entity.FileBean;
import com.prinelia.df.datav.model.entity.PostShipInfoBean;
import com.prinelia.df.datav.model.entity.RegisShipInfoBean;
import com.prinelia.df.datav.model.entity.ShipDetailInfoBean;
import com.prinelia.df.datav.model.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShipInfoPresenter extends BasePresenter<ShipDetailView> implements ResultCallback {

    /**
     * Image types in upload order. Each value is also the type code sent with the upload observer
     * and matched by cases 1 to 6 in onResult and onResultCode, so a new type needs a matching case
     * there.
     */
    private List<Integer> uploadTypes = new ArrayList<Integer>() {{
        add(1);
        add(2);
        add(3);
        add(4);
        add(5);
        add(6);
    }};

    /**
     * Position in uploadTypes of the next type to hand out. nextType advances it and startUpload
     * resets it to 0.
     */
    private int typeIndex = 0;
    /**
     * Maps a type code to the image paths for that type. startUpload replaces it before each chain
     * starts.
     */
    private Map<Integer, ArrayList<String>> pendingImages = new HashMap<>();

    /**
     * 把文件封装成分部请求
     *
     * @param files 图片文件
     * @return 表单分部列表
     */
    public static List<MultipartBody.Part> buildImageParts(List<File> files) {
        // Every part uses the form field name "file" and media type image/png, and keeps the
        // file's own name.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * vin is sent as an int through loadByInt under request code 3014.
     */
    public void loadShipDetail(int vin) {
        ApiRequester.getInstance().loadByInt(new CallbackObserver<ShipDetailInfoBean>(new ResponseCallback<ShipDetailInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(int requestCode, ShipDetailInfoBean integerInfoBean) {
                if (ShipInfoPresenter.this.view != null) {
                    if (integerInfoBean.isSuccess()) {
                        ShipInfoPresenter.this.view.showShipDetail(integerInfoBean);
                    } else if (integerInfoBean != null && !integerInfoBean.isSuccess() && !integerInfoBean.getDesc().isEmpty()) {
                        // A server-side failure is always reported as 3014 rather than the
                        // received requestCode.
                        ShipInfoPresenter.this.view.onRequestError(new Throwable(integerInfoBean.getDesc()), 3014);
                    } else {
                        ShipInfoPresenter.this.view.onRequestError(new Throwable("系统出了点问题，请联系客服处理"), 3014);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable error) {
                if (ShipInfoPresenter.this.view != null) {
                    // The transport error is passed through unchanged, unlike in the other
                    // presenters.
                    ShipInfoPresenter.this.view.onRequestError(error, requestCode);
                }
            }
        }, 3014), vin);
    }

    public void registerShip(PostShipInfoBean request) {

        List<Integer> tenants = new ArrayList<>();
        // The tenant is stringified, parsed as a float and truncated. For example, 12.0 becomes
        // "12.0", then 12.0f, then 12. A missing tenant leaves the list empty, and a non-numeric
        // string makes parseFloat throw NumberFormatException.
        Object tenantValue = MyApplication.userInfo.getDatas().getTenant();
        String tenant = tenantValue == null ? "" : String.valueOf(tenantValue);
        if (!tenant.isEmpty()) {
            tenants.add((int) Float.parseFloat(tenant));
        }
        List<String> names = new ArrayList<>();
        // The current username becomes a one-element shipper list.
        names.add(MyApplication.userInfo.getDatas().getUsername());
        request.setShipperNames(names);
        request.setShipperTenants(tenants);
        request.setTransportType(1);
        // Posts through postShipInfoV2 under request code 7. Success switches the view to its
        // empty state.
        ApiRequester.getInstance().postShipInfoV2(new CallbackObserver<RegisShipInfoBean>(new ResponseCallback<RegisShipInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(int requestCode, RegisShipInfoBean seaBookingConfirmationInfoBean) {
                if (ShipInfoPresenter.this.view != null) {
                    if (seaBookingConfirmationInfoBean.isSuccess()) {
                        view.showEmptyView();
                    } else {
                        view.onRequestError(new Throwable(seaBookingConfirmationInfoBean.getDesc()), requestCode);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable error) {
                if (view != null) {
                    view.onRequestError(error, requestCode);
                }
            }
        }, 7), request);
    }

    /**
     * The caller chooses which ResultCallback gets the answer; compressAndUpload passes this
     * presenter.
     */
    public void uploadImages(ResultCallback resultCallback, int type, List<MultipartBody.Part> images) {
        // The type travels with the observer and comes back as the type argument of onResult or
        // onResultCode.
        ApiObserver apiObserver = new ApiObserver(resultCallback, type);
        ApiRequester.getInstance().uploadList(images, apiObserver);
    }

    /**
     * 批量图片上传
     */
    public void compressAndUpload(List<String> files, int type) {
        List<File> compressFiles = new ArrayList<>();
        for (String file : files) {
            // Paths that fail to decode are skipped silently. For example, with three paths and
            // one unreadable file, two parts go out in a single request.
            Bitmap sourceBitmap = BitmapUtils.decodeBitmapFile(file);
            if (sourceBitmap != null) {
                // The 50 and 2000 are passed straight to BitmapUtils, whose meaning is decided
                // there.
                File compressedFile = BitmapUtils.compressBitmapToFile(sourceBitmap, 50, 2000);
                compressFiles.add(compressedFile);
            }
        }
        if (compressFiles.size() > 0) {
            uploadImages(ShipInfoPresenter.this, type, buildImageParts(compressFiles));
        } else {
            if (view != null) {
                // When no file decodes, uploadNext is not called, so the chain stops here and
                // hideProgress is not reached.
                view.showError(type, "图片获取失败");
            }
        }
    }

    @Override
    public void onResult(int type, Object data) {
        switch (type) {
            // Only type codes 1 to 6 are handled; any other type is ignored.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                if (view != null) {
                    try {
                        // A response that is not a FileBean throws ClassCastException, which the
                        // catch below reports as a system error.
                        FileBean fileBeanBeen = (FileBean) data;
                        if (fileBeanBeen != null) {
                            // Success needs both a non-empty datas and isSuccess. Only then are
                            // the results shown and the next type started.
                            if (!fileBeanBeen.getDatas().isEmpty() && fileBeanBeen.isSuccess()) {
                                view.showWarning(type, fileBeanBeen.getDatas());
                                //上传
                                uploadNext();
                            } else if (!fileBeanBeen.getDesc().isEmpty()) {
                                view.showError(type, fileBeanBeen.getDesc());
                            } else {
                                view.showError(type, "系统出了点问题，请联系客服处理");
                            }
                        } else {
                            view.showError(type, "系统出了点问题，请联系客服处理");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.showError(type, "系统出了点问题，请联系客服处理");
                    }
                }
                break;
        }
    }

    @Override
    public void onResultCode(int type, int requestCode, Object error) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                if (view != null) {
                    // The error and requestCode are not used. The chain stops at this type, just
                    // as it does on a server error.
                    view.showError(type, "网络好像有点问题，请检查后重试");
                }
                break;
        }
    }

    /**
     * 依次上传文档调用
     */
    private void uploadNext() {
        // Each type with no paths recurses once, so the depth is at most six.
        Integer nextType = nextType();
        // When the types run out, progress is hidden; this is the normal end of a chain. For
        // example, with {2:[a], 5:[b,c]}: type 1 is skipped and 2 uploads; after success 3 and 4
        // are skipped and 5 uploads; after that 6 is skipped, nextType returns null, and
        // hideProgress runs.
        if (nextType == null || pendingImages == null) {
            if (view != null) {
                view.hideProgress();
            }
            return;
        }
        if (pendingImages.containsKey(nextType) && pendingImages.get(nextType) != null && pendingImages.get(nextType).size() != 0) {
            compressAndUpload(pendingImages.get(nextType), nextType);
        } else {
            uploadNext();
        }
    }

    private Integer nextType() {
        // Returns null once typeIndex reaches the list size of six.
        if (uploadTypes.size() <= typeIndex) {
            return null;
        }
        return uploadTypes.get(typeIndex++);
    }

    /**
     * 带编号提交船舶信息
     */
    public void registerShipWithId(PostShipInfoBean request, int id) {

        List<Integer> tenants = new ArrayList<>();
        Object tenantValue = MyApplication.userInfo.getDatas().getTenant();
        String tenant = tenantValue == null ? "" : String.valueOf(tenantValue);
        if (!tenant.isEmpty()) {
            tenants.add((int) Float.parseFloat(tenant));
        }
        List<String> names = new ArrayList<>();
        names.add(MyApplication.userInfo.getDatas().getUsername());
        request.setShipperNames(names);
        request.setShipperTenants(tenants);
        request.setTransportType(1);
        // The int id is sent as a decimal string, so 42 becomes "42".
        request.setId(id + "");
        ApiRequester.getInstance().postShipInfo(new CallbackObserver<RegisShipInfoBean>(new ResponseCallback<RegisShipInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(int requestCode, RegisShipInfoBean seaBookingConfirmationInfoBean) {
                if (ShipInfoPresenter.this.view != null) {
                    if (seaBookingConfirmationInfoBean.isSuccess()) {
                        view.showEmptyView();
                    } else {
                        view.onRequestError(new Throwable(seaBookingConfirmationInfoBean.getDesc()), requestCode);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable error) {
                if (view != null) {
                    view.onRequestError(error, requestCode);
                }
            }
        }, 8), request);
    }

    public void startUpload(Map<Integer, ArrayList<String>> imgTypeList) {
        // The caller's map is kept by reference rather than copied, so later changes to it are
        // seen by the running chain.
        typeIndex = 0;
        pendingImages = imgTypeList;
        uploadNext();
    }
}
