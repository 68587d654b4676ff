/*
 * Factory used by the base activity and fragment to build presenters.
 */
package com.cytebex.movesx.base;

public interface IntfFactoryPresenter<P extends IntfPresenter> {
    P create();
}
