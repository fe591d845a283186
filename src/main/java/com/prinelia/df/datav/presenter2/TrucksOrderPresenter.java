/*
 * Drives a truck order form: it loads three sets of reference data (car categories, car lengths
 * and contracts), saves drafts and submits finished orders, with every outcome going to one
 * ContractView. Each method sends one ApiRequester call wrapped in a CallbackObserver with its own
 * tag: 4 for the draft, 2 for categories, 3 for lengths, 1 for contracts and 5 for the submit. All
 * five tags are different. The class keeps no state of its own, so the methods can be called in
 * any order. Every callback ignores responses once the view is null. A response shows data only
 * when it is successful. Otherwise the server's description, or a fixed fallback text, becomes the
 * Throwable passed to onRequestError.
 */
package com.prinelia.df.datav.presenter2;

import android.text.TextUtils;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.model.entity.AddTrucksOrderBean;
import com.prinelia.df.datav.model.entity.CarCategoryData;
import com.prinelia.df.datav.model.entity.CarLengthData;
import com.prinelia.df.datav.model.entity.ContractData;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.view.ContractView;

import io.reactivex.disposables.Disposable;

public class TrucksOrderPresenter extends BasePresenter<ContractView> {

    /**
     * A draft save counts as done only when the response is successful and getDatas is non-null;
     * it then goes to showContractInfo.
     */
    public void addTrucksOrder(AddTrucksOrderBean bean){
        ApiRequester.getInstance().submitTruckOrderDraft(bean, new CallbackObserver(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
                if(view != null){
                    view.onRequestError(throwable,typeTag);
                }
            }

            @Override
            public void onSuccess(int typeTag, StringInfoBean result) {
                if(view != null){
                    if(result != null && result.isSuccess() && result.getDatas() != null){
                        view.showContractInfo(result);
                    }else if(result != null && !TextUtils.isEmpty(result.getDesc())){
                        // A refused save shows the server's reason if the response gives one.
                        view.onRequestError(new Throwable(result.getDesc()),typeTag);
                    }else{
                        view.onRequestError(new Throwable("数据异常，请稍后再试"),typeTag);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        }, 4));
    }

    /**
     * Car categories come from loadReferences and are parsed as CarCategoryData.
     */
    public void loadCarCategories(){
        ApiRequester.getInstance().loadReferences(new CallbackObserver(new ResponseCallback<CarCategoryData>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
                if(view != null){
                    view.onRequestError(throwable,typeTag);
                }
            }

            @Override
            public void onSuccess(int typeTag, CarCategoryData result) {
                if(view != null){
                    // A successful reply with null datas is reported as an error rather than shown
                    // as an empty list.
                    if(result != null && result.isSuccess() && result.getDatas() != null){
                        view.showCarCategory(result);
                    }else if(result != null && !TextUtils.isEmpty(result.getDesc())){
                        view.onRequestError(new Throwable(result.getDesc()),typeTag);
                    }else{
                        view.onRequestError(new Throwable("数据异常，请稍后再试"),typeTag);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        }, 2));
    }

    /**
     * Car lengths come from loadRecentItems and are parsed as CarLengthData.
     */
    public void loadCarLength(){
        ApiRequester.getInstance().loadRecentItems(new CallbackObserver(new ResponseCallback<CarLengthData>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
                if(view != null){
                    view.onRequestError(throwable,typeTag);
                }
            }

            @Override
            public void onSuccess(int typeTag, CarLengthData result) {
                if(view != null){
                    // This uses the same rule as the categories: the flag must be set and the
                    // datas must be present before showCarLength runs.
                    if(result != null && result.isSuccess() && result.getDatas() != null){
                        view.showCarLength(result);
                    }else if(result != null && !TextUtils.isEmpty(result.getDesc())){
                        view.onRequestError(new Throwable(result.getDesc()),typeTag);
                    }else{
                        view.onRequestError(new Throwable("数据异常，请稍后再试"),typeTag);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        }, 3));
    }

    /**
     * The contract list takes no parameters; any filtering is left to the server call.
     */
    public void loadContracts(){
        ApiRequester.getInstance().loadContracts(new CallbackObserver(new ResponseCallback<ContractData>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
                if(view != null){
                    view.onRequestError(throwable,typeTag);
                }
            }

            @Override
            public void onSuccess(int typeTag, ContractData result) {
                if(view != null){
                    if(result != null && result.isSuccess() && result.getDatas() != null){
                        view.showContract(result);
                    }else if(result != null && !TextUtils.isEmpty(result.getDesc())){
                        view.onRequestError(new Throwable(result.getDesc()),typeTag);
                    }else{
                        // A null result or an empty description ends here with the fixed fallback
                        // text.
                        view.onRequestError(new Throwable("数据异常，请稍后再试"),typeTag);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        }, 1));
    }

    /**
     * The final submit sends the same bean type as the draft, through submitTruckOrder instead.
     */
    public void updateTrucksOrder(AddTrucksOrderBean bean){
        ApiRequester.getInstance().submitTruckOrder(bean, new CallbackObserver(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
                if(view != null){
                    view.onRequestError(throwable,typeTag);
                }
            }

            @Override
            public void onSuccess(int typeTag, StringInfoBean result) {
                if(view != null){
                    // Unlike the draft, only isSuccess is required here, so a successful reply
                    // with no datas still reaches showContractStatus.
                    if(result != null && result.isSuccess()){
                        view.showContractStatus(result);
                    }else if(result != null && !TextUtils.isEmpty(result.getDesc())){
                        view.onRequestError(new Throwable(result.getDesc()),typeTag);
                    }else{
                        view.onRequestError(new Throwable("数据异常，请稍后再试"),typeTag);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // As in every method here, the subscription is added to the presenter's
                // disposables.
                addDisposable(disposable);
            }
        }, 5));
    }
}
