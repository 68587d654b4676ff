/*
 * Factory for a shared instance: create needs a Context, and getInstance reads the instance back.
 */
package com.cytebex.movesx.base;

import android.content.Context;

public interface IntfSingletonFactory<M> {

    M create(Context context);

    M getInstance();
}
