/*
 * Supplies HomePresenterModel instances. The AdModel is fetched from AdFactoryModel when this
 * factory is built, and each create() returns a new model that holds that same AdModel.
 */
package com.cytebex.movesx.ui.home;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryModel;
import com.cytebex.movesx.helper.ad.AdFactoryModel;
import com.cytebex.movesx.helper.ad.AdModel;

public class HomeFactoryPresenterModel implements IntfFactoryModel<HomePresenterModel> {

    private AdModel adModel = new AdFactoryModel().getInstance();

    HomeFactoryPresenterModel(Context context) {
    }

    @Override
    public HomePresenterModel create() {
        return new HomePresenterModel(adModel);
    }
}
