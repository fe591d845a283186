/*
 * Drives the publish form through ShipRepository: it loads the option and goods-type lists, saves
 * the ship details and uploads compressed images, with this presenter as the callback each time.
 * onResult picks the bean type by tag (3003, 3010, 5001 or 5010) and calls that tag's success or
 * error method on the view. It falls back to a fixed message when the bean is null, the
 * description is empty or an exception is thrown. onResultCode sends a fixed message per tag, and
 * image upload decodes and compresses each file before toImageParts wraps them as multipart parts.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.prinelia.df.datav.model.entity.FileBean;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.OptionsBean;
import com.prinelia.df.datav.model.entity.ShipTypeListBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.util.BitmapUtils;
import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.api2.ShipRepository;
import com.prinelia.df.datav.mvp.view.OptionsCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishPresenter implements ResultCallback {

    private OptionsCallback view;
    private ShipRepository manager;


    public PublishPresenter(OptionsCallback aView, Context context) {
        this.view = aView;
        manager = ShipRepository.getInstance();
    }

    /**
     * Builds one multipart part per file, each under form field "file" with the file's own name
     * and a declared type of image/png. The list is presized to files.size(), so two files give
     * two parts and an empty list gives an empty result.
     */
    public static List<MultipartBody.Part> toImageParts(List<File> files) {
        List<MultipartBody.Part> list = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            list.add(part);
        }

        return list;
    }

    @Override
    public void onResult(int t, Object resultPack) {
        switch (t) {

            case 3003:
                try {
                    OptionsBean loadOptionsInfoBean = (OptionsBean) resultPack;
                    // A null bean gets the fixed message; a failed reply whose description is null
                    // throws into the catch and gets the same text.
                    if (loadOptionsInfoBean == null) {
                        view.onAddressError("系统出了点问题，请联系客服处理");
                    } else if (loadOptionsInfoBean.isSuccess()) {
                        view.onOptionsLoaded(loadOptionsInfoBean);

                    } else {
                        // Reached only for failed replies, so the outcome depends only on whether
                        // the description is empty.
                        if (!loadOptionsInfoBean.isSuccess() && !loadOptionsInfoBean.getDesc().isEmpty()) {
                            view.onAddressError(loadOptionsInfoBean.getDesc());
                        } else {
                            view.onAddressError("系统出了点问题，请联系客服处理");
                        }
                    }

                } catch (Exception msg) {
                    view.onAddressError("系统出了点问题，请联系客服处理");
                }
                break;

            case 3010:
                try {
                    GoodsTypeBean goodsTypeBean = (GoodsTypeBean) resultPack;
                    // Three outcomes: success loads the types, a failure with a description shows
                    // that description, and anything else, including a null bean, shows the fixed
                    // message.
                    if ((goodsTypeBean != null) && goodsTypeBean.isSuccess()) {
                        view.onGoodsTypeLoaded(goodsTypeBean);
                    } else if ((goodsTypeBean != null) && !goodsTypeBean.isSuccess() && !goodsTypeBean.getDesc().isEmpty()) {
                        view.onInputError(goodsTypeBean.getDesc());
                    } else {
                        view.onInputError("系统出了点问题，请联系客服处理");
                    }

                } catch (Exception msg) {
                    view.onInputError("系统出了点问题，请联系客服处理");
                }
                break;

            case 5001:
                try {
                    StringInfoBean stringInfoBean = (StringInfoBean) resultPack;
                    if (stringInfoBean == null) {
                        view.onTitleError("系统出了点问题，请联系客服处理");
                    } else if (stringInfoBean.isSuccess()) {
                        // For tag 5001 success is reported through onCodeError with a fixed
                        // success text, and failures go to onTitleError.
                        view.onCodeError("发布成功");

                    } else {
                        view.onTitleError(stringInfoBean.getDesc());
                    }

                } catch (Exception msg) {
                    // The exception's toString() is appended to the fixed message.
                    view.onTitleError("系统出了点问题，请联系客服处理" + msg);
                }
                break;
            case 5010:

                try {
                    FileBean fileBean = (FileBean) resultPack;
                    if (fileBean == null) {
                        view.onItemSelected(t, "系统出了点问题，请联系客服处理");
                    } else if (!fileBean.getDatas().isEmpty() && fileBean.isSuccess()) {
                        view.onItemChanged(t, fileBean.getDatas());
                    } else {
                        if (!fileBean.getDesc().isEmpty()) {
                            view.onItemSelected(t, fileBean.getDesc());
                        } else {
                            view.onItemSelected(t, "系统出了点问题，请联系客服处理");
                        }

                    }

                } catch (Exception msg) {
                    view.onItemSelected(t, "系统出了点问题，请联系客服处理");
                }
                break;

        }
    }

    @Override
    public void onResultCode(int t, int resultCode, Object msg) {
        switch (t) {
            case 3003:
                view.onAddressError("系统出了点问题，请联系客服处理");
                break;
            case 3010:
                view.onInputError("系统出了点问题，请联系客服处理");
                break;
            case 5001:
                view.onTitleError("系统出了点问题，请联系客服处理2");
                break;
            case 5010:
                // For this tag a coded failure gets the network message instead of the generic
                // one, and the tag is passed along.
                view.onItemSelected(t, "网络好像有点问题，请检查后重试");
                break;

        }

    }


    public void requestPublish(int shipId, String shipCode, String shipTitle, String shipSize,
                               String shipTypeDictData0, String shipTypeDictData1,
                               String shipStatusDictData0, String shipStatusDictData1,
                               String shipStatusDictData2, String shipStatusDictData3,
                               String shipStatusDictData4, String shipStatusDictData5,
                               String publishType, String startPlace,
                               String endPlace, String contacts,
                               String phone, ArrayList<ShipTypeListBean> shipGoodsTypeList, ArrayList<String> shipReportImgList,String shipReportContent) {
        // Every argument is forwarded unchanged, and unlike the query methods no tag is passed
        // here.
        manager.saveShipDetail(this, shipId, shipCode, shipTitle, shipSize,
                shipTypeDictData0, shipTypeDictData1,
                shipStatusDictData0, shipStatusDictData1,
                shipStatusDictData2, shipStatusDictData3,
                shipStatusDictData4, shipStatusDictData5,
                publishType, startPlace,
                endPlace, contacts,
                phone, shipGoodsTypeList, shipReportImgList,shipReportContent);

    }


    public void requestGoodsTypes() {
        manager.queryShipType(this, 3010);
    }

    public void requestOptions() {
        manager.queryShipStatus(this, 3003);
    }


    /**
     * Each path is decoded, and a path that fails to decode is skipped; each bitmap is compressed
     * with 50 and 2000. For example, three paths with one undecodable file upload two files. If
     * none decode, the view gets shipId as the first argument of onItemSelected, where replies
     * pass the tag instead.
     */
    public void uploadImages(List<String> images, int shipId) {
        List<File> files = new ArrayList<>();
        for (String s : images) {
            Bitmap bitmap = BitmapUtils.decodeBitmapFile(s);
            if (bitmap != null) {
                File file = BitmapUtils.compressBitmapToFile(bitmap, 50, 2000);
                files.add(file);
            }
        }

        if (files.size() > 0) {
            // No tag is passed here; the upload reply is handled according to the tag that comes
            // back to onResult.
            manager.queryShipList(this, shipId, toImageParts(files));
        } else {
            view.onItemSelected(shipId, "图片获取失败");
        }
    }
}
