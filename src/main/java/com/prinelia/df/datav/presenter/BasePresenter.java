/*
 * Holds the attached view and the RxJava subscriptions a presenter starts. detachView then both
 * drops the view reference and disposes every subscription added through addDisposable.
 */
package com.prinelia.df.datav.presenter;

public class BasePresenter<T> {

    protected T view;
    protected io.reactivex.disposables.CompositeDisposable disposables;
    protected void addDisposable(io.reactivex.disposables.Disposable d) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(d);
    }

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        if (view != null) {
            view = null;
        }
        disposeAll();
    }

    /**
     * CompositeDisposable.clear disposes each member, and setting the field to null makes the next
     * addDisposable build a fresh container.
     */
    protected void disposeAll(){
        if (disposables != null && disposables.size() > 0) {
            disposables.clear();
        }
        disposables = null;
    }
}
