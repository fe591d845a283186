/*
 * Loads pages of ship search results through ApiRequester. The keyword, sort order and hasMore
 * flag are state that the setters change between calls, and the page counter moves on every load.
 * Each request asks for 10 rows, its subscription is registered with addDisposable, and results go
 * to the view only while the view is non-null.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.model.entity.FindShipBean;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.view.FindShipResultView;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.api2.ApiRequester;

import io.reactivex.disposables.Disposable;

public class FindShipPresenter extends BasePresenter<FindShipResultView> {

    private String keyword = "";
    private String sortOrder = "";
    /**
     * Starts at 1. A refresh resets it to 1 and any other load advances it before the request, so
     * the first non-refresh load asks for page 2.
     */
    private int page = 1;
    private boolean hasMore = false;

    public void loadShips(final boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            // The counter is advanced before the outcome is known, so a load after a failed one
            // asks for the page after the failed page.
            page++;
        }
        ApiRequester.getInstance().loadByUserAndRole(new CallbackObserver(new ResponseCallback<FindShipBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(int tag, FindShipBean result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.showFindShipResult(refresh, result);
                    } else {
                        // A failed reply with an empty description is reported with a fixed
                        // message instead.
                        if (!StringUtils.isEmpty(result.getDesc())) {
                            view.onRequestError(new Throwable(result.getDesc()), tag);
                        } else {
                            view.onRequestError(new Throwable("加载失败，请稍后重试"), tag);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int tag, int code, Throwable error) {
                // Failure code 1 is replaced by the fixed message; any other code passes the
                // original error on with its tag.
                if (view != null)
                    view.onRequestError(code == 1 ? new Throwable("加载失败，请稍后重试") : error, tag);
            }
        }, 1), keyword, sortOrder, "", 10, page, hasMore);
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
