/*
 * Fragment base that builds its presenter directly from the factory each time onActivityCreated
 * runs, destroying any earlier one first, and destroys it in onDestroy. onStart attaches the
 * fragment as the view and onStop detaches it. Because onActivityCreated precedes onStart in the
 * fragment lifecycle, the presenter exists by then.
 */
package com.cytebex.movesx.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BaseFragment<P extends IntfPresenter<V>, V extends IntfView> extends Fragment implements IntfView  {

    private static final int LOADER_ID = 300;

    private P presenter;

    private void initLoader() {
        // onActivityCreated runs again for a fragment back from the back stack: the presenter it
        // had is released before a new one is built.
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = getPresenterFactory().create();
        onPresenterCreatedOrRestored(presenter);
    }

    public int getLoaderId() {
        return LOADER_ID;
    }

    protected abstract IntfFactoryPresenter<P> getPresenterFactory();

    protected V getPresenterView() {
        // Unchecked cast: the subclass must itself implement V.
        return (V) this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initLoader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.onDestroy();
        }
    }

    protected abstract void onPresenterCreatedOrRestored(P presenter);

    protected abstract String tag();

    @Override
    public void onStart() {
        super.onStart();
        presenter.onViewAttached(getPresenterView());
    }

    @Override
    public void onStop() {
        presenter.onViewDetached();
        super.onStop();
    }
}
