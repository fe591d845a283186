/*
 * Bridges PortRepository queries to a HistoryCallback view. Each request method passes this object
 * and a type code to the repository, and results come back through onResult or onResultCode. The
 * same type code picks the view method that gets the data or the error. 3001 goes to
 * onHistoryInfoLoaded or onDescError, 3002 to onHistoryLoaded or onHintError, 3003 to
 * onOptionsLoaded or onAddressError, and 3010 to onGoodsTypeLoaded or onInputError.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;

import com.prinelia.df.datav.api2.PortRepository;
import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.HistoryBean;
import com.prinelia.df.datav.model.entity.HistoryInfoBean;
import com.prinelia.df.datav.model.entity.OptionsBean;
import com.prinelia.df.datav.mvp.view.HistoryCallback;

public class ResultDispatcher implements ResultCallback {
    private HistoryCallback view;
    /**
     * Shared repository instance taken once in the constructor; every request goes through it.
     */
    private PortRepository dispatcher;

    public ResultDispatcher(HistoryCallback view, Context context) {
        this.view = view;
        this.dispatcher = PortRepository.getInstance();
    }

    // 请求码：3001 历史信息、3002 历史记录、3003 选项、3010 货物类型
    @Override
    public void onResultCode(int type, int code, Object error) {
        // Any failure shows the same support message whatever the code or error object. A type
        // outside the four known codes is ignored without any callback.
        switch (type) {
            case 3003:
                view.onAddressError("系统出了点问题，请联系客服处理");
                break;
            case 3001:
                view.onDescError("系统出了点问题，请联系客服处理");
                break;
            case 3002:
                view.onHintError("系统出了点问题，请联系客服处理");
                break;
            case 3010:
                view.onInputError("系统出了点问题，请联系客服处理");
                break;
        }
    }

    /**
     * Each case casts the payload to the bean type its code expects. A mismatched type throws
     * ClassCastException, and a null desc on a failed reply throws on isEmpty; both land in the
     * catch, which shows the support message. A failed reply with a non-empty desc shows that
     * desc, and a null payload also gets the support message.
     */
    @Override
    public void onResult(int type, Object o) {
        switch (type) {
            case 3003:
                try {
                    OptionsBean data = (OptionsBean) o;
                    if (data != null && data.isSuccess()) {
                        view.onOptionsLoaded(data);
                    } else if (data != null && !data.isSuccess() && !data.getDesc().isEmpty()) {
                        view.onAddressError(data.getDesc());
                    } else {
                        view.onAddressError("系统出了点问题，请联系客服处理");
                    }
                } catch (Exception e) {
                    view.onAddressError("系统出了点问题，请联系客服处理");
                }
                break;
            case 3001:
                try {
                    HistoryInfoBean data = (HistoryInfoBean) o;
                    if (data != null && data.isSuccess()) {
                        view.onHistoryInfoLoaded(data);
                    } else if (data != null && !data.isSuccess() && !data.getDesc().isEmpty()) {
                        view.onDescError(data.getDesc());
                    } else {
                        view.onDescError("系统出了点问题，请联系客服处理");
                    }
                } catch (Exception e) {
                    view.onDescError("系统出了点问题，请联系客服处理");
                }
                break;
            case 3002:
                try {
                    HistoryBean data = (HistoryBean) o;
                    if (data != null && data.isSuccess()) {
                        view.onHistoryLoaded(data);
                    } else if (data != null && !data.isSuccess() && !data.getDesc().isEmpty()) {
                        view.onHintError(data.getDesc());
                    } else {
                        view.onHintError("系统出了点问题，请联系客服处理");
                    }
                } catch (Exception e) {
                    view.onHintError("系统出了点问题，请联系客服处理");
                }
                break;
            case 3010:
                try {
                    GoodsTypeBean data = (GoodsTypeBean) o;
                    if (data != null && data.isSuccess()) {
                        view.onGoodsTypeLoaded(data);
                    } else if (data != null && !data.isSuccess() && !data.getDesc().isEmpty()) {
                        view.onInputError(data.getDesc());
                    } else {
                        view.onInputError("系统出了点问题，请联系客服处理");
                    }
                } catch (Exception e) {
                    view.onInputError("系统出了点问题，请联系客服处理");
                }
                break;
        }
    }

    public void requestHistoryInfo(String loadPort, String unloadPort, String goodsName,
                                   String goodsType, String tag) {
        // Tags the route query with 3001 so its reply reaches the history-info branch of onResult.
        dispatcher.queryPortRoute(this, 3001,
                loadPort, unloadPort, goodsName, goodsType, tag);
    }

    public void requestGoodsType() {
        dispatcher.queryPortList(this, 3010);
    }

    public void requestOptions() {
        dispatcher.queryPortAll(this, 3003);
    }

    public void requestHistory(int appType, int historyType, String portCode, String vcode, String from, String to) {
        // queryPortTrend receives historyType before appType, the reverse of this method's
        // parameter order.
        dispatcher.queryPortTrend(this, 3002, historyType, appType, portCode, vcode, from, to);
    }
}
