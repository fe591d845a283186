/*
 * Queries shape records from EnterpriseRepository under request id 3013 and reports them to a
 * MyShapeCallback. A successful parsed reply goes to onShapeInfoLoaded. Server rejections, cast
 * errors and transport failures all end in onShapeError.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;
import android.util.Log;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.api2.EnterpriseRepository;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.presenter.view.MyShapeCallback;

public class ShapeInfoPresenter implements ResultCallback {
    private MyShapeCallback view;
    private EnterpriseRepository model;

    public ShapeInfoPresenter(MyShapeCallback view, Context context) {
        this.view = view;
        this.model = EnterpriseRepository.getInstance();
    }

    @Override
    public void onResult(int requestId, Object data) {
        switch (requestId) {
            case 3013:
                try {
                    MyShapeInfoBean info = (MyShapeInfoBean) data;
                    // info is not checked for null before use; a null reply throws here, and the
                    // catch reports the exception's message.
                    if (info.isSuccess()) {
                        view.onShapeInfoLoaded(info);
                    } else {
                        view.onShapeError(info.getDesc());
                    }
                } catch (Exception e) {
                    view.onShapeError(e.getMessage());
                    Log.e("HomeFragmentPresenter", "resultPack" + e.getMessage());
                }
                break;
        }
    }

    @Override
    public void onResultCode(int requestId, int errorCode, Object msg) {
        switch (requestId) {
            case 3013:
                // Transport failures show a fixed message and ignore errorCode and msg.
                view.onShapeError("系统出了点问题，请联系客服处理");
                break;
        }
    }

    public void queryShapeInfo(String agentNo, String enterCode, String enterName,
                               String year, String month, String queryType,
                               Integer userId, int start, int length) {
        // start and length are forwarded unchanged, so any paging is decided by the caller.
        model.queryLocalRecords(this, 3013, agentNo, enterCode,
                enterName, year, month, queryType,
                userId, start, length);
    }
}
