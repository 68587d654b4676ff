/*
 * Framework Loader whose result is a presenter. The first start builds it with the factory, later
 * starts deliver the same object again, and a reset destroys it.
 */
package com.cytebex.movesx.base;

import android.content.Context;
import android.content.Loader;

public class PresenterLoader<P extends IntfPresenter> extends Loader<P> {

    private final IntfFactoryPresenter<P> factory;
    private final String tag;

    private P presenter;

    PresenterLoader(Context context, IntfFactoryPresenter factory, String presenterTag) {
        super(context);
        this.factory = factory;
        this.tag = PresenterLoader.class.getSimpleName() + "-" + presenterTag;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onForceLoad() {
        this.presenter = factory.create();
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        // Nothing needs releasing when the loader is reset before it ever loaded.
        if (presenter == null) {
            return;
        }
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    protected void onStartLoading() {
        // A retained presenter is delivered again instead of being rebuilt, which keeps its state
        // across activity recreation.
        if (presenter != null) {
            deliverResult(presenter);
        } else {
            forceLoad();
        }
    }
}
