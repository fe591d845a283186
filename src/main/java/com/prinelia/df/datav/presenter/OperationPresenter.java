/*
 * Sends a user event report through AlarmRepository.queryAlarm under disposition 1006 and reports
 * the outcome to a RefreshCallback. onResult handles the parsed reply and onResultCode handles
 * transport failures; both act only on 1006.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.api2.AlarmRepository;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.presenter.view.RefreshCallback;

public class OperationPresenter implements ResultCallback {

    private RefreshCallback view;
    private AlarmRepository model;

    public OperationPresenter(RefreshCallback view, Context context) {
        this.view = view;
        this.model = AlarmRepository.getInstance();
    }

    @Override
    public void onResult(int requestId, Object data) {
        switch (requestId) {
            case 1006:
                try {
                    HttpResultBean bean = (HttpResultBean) data;
                    if (bean != null) {
                        // A reply with an empty desc is dropped. Success calls onModifySuccess, and
                        // failure passes on the server desc.
                        if (!bean.getDesc().isEmpty()) {
                            if (bean.isSuccess()) {
                                view.onModifySuccess();
                            } else {
                                view.onFailure(bean.getDesc());
                            }
                        }
                    }
                } catch (Exception e) {
                    // getMessage() can be null for an exception that carries no message, so
                    // onFailure may receive null.
                    view.onFailure(e.getMessage());
                }
                break;
        }
    }

    @Override
    public void onResultCode(int requestId, int errorCode, Object msg) {
        switch (requestId) {
            case 1006:
                // The server's errorCode and msg are ignored in favour of a fixed message.
                view.onFailure("系统出了点问题，请联系客服处理");
                break;
        }
    }

    public void submitRequest(long userId, String eventType, String msg) {
        // The parameters pass through unchanged, and the outcome comes back through onResult or
        // onResultCode as 1006.
        model.queryAlarm(this, 1006, userId, eventType, msg);
    }
}
