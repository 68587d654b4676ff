/*
 * Marker presenter contract for activities, adding nothing to IntfPresenter.
 */
package com.cytebex.movesx.base;

public interface IntfActivityPresenter<V extends IntfView> extends IntfPresenter<V> {
}
