package com.prinelia.df.datav.presenter;

public class BasePresenter<T> {

    protected T view;
    protected e.a.y.a disposables;
    /**
     * The container is created only on the first add.
     */
    protected void addDisposable(e.a.y.b d) {
        if (disposables == null) {
            disposables = new e.a.y.a();
        }
        disposables.b(d);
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

    protected void disposeAll(){
        if (disposables != null && disposables.f() > 0) {
            disposables.d();
        }
        // Reset to null, so a later addDisposable builds a new container.
        disposables = null;
    }
}
