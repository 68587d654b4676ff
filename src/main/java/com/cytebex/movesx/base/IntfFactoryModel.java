/*
 * Factory that returns a presenter model from a no-argument create call.
 */
package com.cytebex.movesx.base;

public interface IntfFactoryModel<M extends IntfPresenterModel> {
    M create();
}
