/*
 * Uploads picture files through ShipListRepository and reports the results to an
 * ItemUpdateCallback, with itself as the ResultCallback. In both onResult and onResultCode,
 * request code 5101 reports through onItemSelected and onItemChanged, and 5102 through
 * onItemUpdated and onItemRemoved. uploadImages sends the files as they are, while
 * compressAndUploadImages decodes and compresses each picture first; both build their multipart
 * parts with buildParts.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.prinelia.df.datav.api2.ShipListRepository;
import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.model.entity.FileBean;
import com.prinelia.df.datav.model.util.BitmapUtils;
import com.prinelia.df.datav.mvp.view.ItemUpdateCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploadPresenter implements ResultCallback {
    private ShipListRepository imageManager;
    /**
     * Receives every result and error message; set once in the constructor.
     */
    private ItemUpdateCallback view;

    public ImageUploadPresenter(ItemUpdateCallback view, Context mContext) {
        this.view = view;
        this.imageManager = ShipListRepository.getInstance();
    }

    /**
     * Turns each file into a part named "file" with its own file name and an image/png type; order
     * is kept, and an empty list gives an empty list.
     */
    public static List<MultipartBody.Part> buildParts(List<File> files) {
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
        switch (requestCode) {
            case 5101:
                // The catch turns a ClassCastException from a non-FileBean response, or any
                // exception while reading it, into the fixed support message; request codes other
                // than 5101 and 5102 reach no view call.
                try {
                    FileBean bean = (FileBean) response;
                    if (null != bean) {
                        // A reply counts as failed when datas is empty or isSuccess is false. For
                        // example, a successful flag with no datas and desc "x" sends "x" to
                        // onItemSelected, and an empty desc sends the fixed support message.
                        if (bean.getDatas().isEmpty() || !bean.isSuccess()) {
                            if (!bean.getDesc().isEmpty())
                                view.onItemSelected(5101, bean.getDesc());
                            else
                                view.onItemSelected(5101, "系统出了点问题，请联系客服处理");
                        } else
                            view.onItemChanged(5101, bean.getDatas());
                    } else {
                        view.onItemSelected(5101, "系统出了点问题，请联系客服处理");
                    }
                } catch (Exception e) {
                    view.onItemSelected(5101, "系统出了点问题，请联系客服处理");
                }
                break;
            // Same checks as 5101, reported through onItemUpdated and onItemRemoved, with the same
            // catch around them.
            case 5102:
                try {
                FileBean bean = (FileBean) response;
                if (null != bean) {
                    if (bean.getDatas().isEmpty() || !bean.isSuccess()) {
                        if (!bean.getDesc().isEmpty())
                            view.onItemUpdated(5102, bean.getDesc());
                        else
                            view.onItemUpdated(5102, "系统出了点问题，请联系客服处理");
                    } else
                        view.onItemRemoved(5102, bean.getDatas());
                } else {
                    view.onItemUpdated(5102, "系统出了点问题，请联系客服处理");
                }
                } catch (Exception e) {
                    view.onItemUpdated(5102, "系统出了点问题，请联系客服处理");
                }
                break;
        }
    }

    @Override
    public void onResultCode(int requestCode, int errorCode, Object info) {
        // Transport failures get a fixed network message on the error channel each code uses;
        // errorCode and info are not read.
        switch (requestCode) {
            case 5101:
                view.onItemSelected(5101, "网络好像有点问题，请检查后重试");
                break;
            case 5102:
                view.onItemUpdated(5102, "网络好像有点问题，请检查后重试");
                break;
        }
    }

    /**
     * 上传图片
     */
    public void uploadImages(List<String> images, int code) {
        // Paths are wrapped as File objects without being read, so the list is empty only when
        // images is empty, and that case is reported through onItemUpdated.
        List<File> files = new ArrayList<>();

        for (String image_ : images) {
            File file = new File(image_);

            files.add(file);
        }

        if (files.size() > 0)
            imageManager.queryShipListByIds(this, code, buildParts(files));
        else
            view.onItemUpdated(code, "图片获取失败");
    }

    /**
     * 压缩图片并上传
     */
    public void compressAndUploadImages(List<String> images, int code) {
        // Paths that fail to decode are dropped; if none decode, the failure goes to
        // onItemSelected rather than onItemUpdated.
        List<File> files = new ArrayList<>();

        for (String image_ : images) {
            Bitmap bitmap = BitmapUtils.decodeBitmapFile(image_);
            if (null != bitmap)
                files.add(BitmapUtils.compressBitmapToFile(bitmap, 50, 2000));
        }

        if (files.size() > 0)
            imageManager.queryShipListByIds(this, code, buildParts(files));
        else
            view.onItemSelected(code, "图片获取失败");
    }
}
