/*
 * Keeps one FootPointModel per process in a static field. create builds it on the first call from
 * a FootPointApiManager made with the given Context and returns that same object afterwards.
 * getInstance only returns it and throws until create has run at least once.
 */
package com.cytebex.movesx.model.footpoint;

import android.content.Context;

import com.cytebex.movesx.api.footpoint.FootPointApiManager;
import com.cytebex.movesx.api.footpoint.FootPointApiManagerFactory;
import com.cytebex.movesx.base.IntfSingletonFactory;

/**
 * Model 单例工厂
 */
public class FootPointModelFactory implements IntfSingletonFactory<FootPointModel> {
    private static FootPointModel instance;

    @Override
    public FootPointModel create(Context context) {
        // Later calls ignore their context argument, because the first call already fixed the
        // manager.
        if (instance == null) {
            FootPointApiManager manager = new FootPointApiManagerFactory(context).create();
            instance = new FootPointModel(manager);
        }
        return instance;
    }

    @Override
    public FootPointModel getInstance() {
        if (instance == null) {
            throw new RuntimeException("FootPointModel not instantiated");
        }
        return instance;
    }
}
