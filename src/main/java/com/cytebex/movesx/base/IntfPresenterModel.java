/*
 * Model contract: attach or detach its presenter, supply a null-object presenter, and release
 * resources.
 */
package com.cytebex.movesx.base;

public interface IntfPresenterModel<P extends IntfPresenter> {
    void attachPresenter(P presenter);
    void detachPresenter();
    P getPresenter();
    P getNullPresenter();
    void onDestroy();
}
