/*
 * Lists ships for a FindShipView and adds a ship by status. Each does this through one
 * ApiRequester call with a CallbackObserver around an anonymous ResponseCallback. Results go to
 * the view field inherited from BasePresenter, and each subscription is handed to addDisposable
 * when it starts.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.FindShipView;
import com.prinelia.df.datav.model.entity.FindShipBean;
import com.prinelia.df.datav.model.util.StringUtils;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public class ShipListPresenter extends BasePresenter<FindShipView> {
    public void findShips(int status) {
        // Only status varies. It is sent as a string, so 2 becomes "2", surrounded by fixed empty
        // strings, 99999, 1 and false, and the observer is tagged 0.
        ApiRequester.getInstance().loadByUserAndRole(new CallbackObserver(new ResponseCallback<FindShipBean>() {
                                                @Override
                                                public void onSuccess(int requestCode, FindShipBean commonBean) {
                                                    if (view != null) {
                                                        // A successful reply with a null or empty list is
                                                        // treated as an error. Its desc is reported, or the
                                                        // fixed retry text when desc is empty, using the
                                                        // callback's requestCode.
                                                        if (commonBean.isSuccess() && commonBean.getDatas() != null && commonBean.getDatas().size() > 0) {
                                                            view.showFindShip(commonBean);
                                                        } else {
                                                            if (!StringUtils.isEmpty(commonBean.getDesc())) {
                                                                view.onRequestError(new Throwable(commonBean.getDesc()), requestCode);
                                                            } else {
                                                                view.onRequestError(new Throwable("加载失败，请稍后重试"), requestCode);
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(int requestCode, int errorCode, Throwable e) {
                                                    if (view != null) {
                                                        // errorCode 1 replaces the throwable with the fixed
                                                        // retry text, and any other code passes the original
                                                        // throwable on.
                                                        view.onRequestError(errorCode == 1 ? new Throwable("加载失败，请稍后重试") : e, requestCode);
                                                    }
                                                }

                                                @Override
                                                public void onSubscribe(Disposable disposable) {
                                                    // Registered so BasePresenter can dispose it;
                                                    // addShip registers its subscription the same way.
                                                    addDisposable(disposable);
                                                }

                                             },
                        0),"","","" + status,99999,1,false);
    }

    public void addShip(int status) {

        // Here status is passed as an int, and the observer is tagged 1.
        ApiRequester.getInstance().loadByIdInt(new CallbackObserver(new ResponseCallback<Map<String, Object>>() {

                    @Override
                    public void onSuccess(int requestCode, Map<String, Object> commonBean) {
                        if (view != null){
                            // The "success" entry must be a Boolean, and only true shows the empty
                            // state. Otherwise a "desc" entry becomes the error text, and a null
                            // map or one without desc gets the fixed add-failure text.
                            if (commonBean != null && commonBean.containsKey("success") && (Boolean) commonBean.get("success")){
                                view.showFindShipEmpty();
                            }else if (commonBean != null && commonBean.containsKey("desc")){
                                view.onRequestError(new Throwable(commonBean.get("desc").toString()), requestCode);
                            }else {
                                view.onRequestError(new Throwable("添加失败"), requestCode);
                            }
                        }

                    }

                    @Override
                    public void onFailure(int requestCode, int errorCode, Throwable e) {
                        if (view != null){
                            // As in findShips, errorCode 1 swaps in the fixed add-failure text
                            // while other codes keep the original throwable.
                            view.onRequestError(errorCode == 1 ? new Throwable("添加失败") : e, requestCode);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                },
        1),status);
    }
}
