/*
 * Model behind HomePresenter. It holds the AdModel given at construction and forwards reward ad
 * dates to it; apart from that reference it keeps no state of its own.
 */
package com.cytebex.movesx.ui.home;

import com.cytebex.movesx.base.BasePresenterModel;
import com.cytebex.movesx.helper.ad.AdModel;

public class HomePresenterModel extends BasePresenterModel<HomeContract.Presenter>
        implements HomeContract.Model {

    private static final String TAG = "HomePresenterModel";

    private AdModel adModel;

    public HomePresenterModel(AdModel adModel) {
        this.adModel = adModel;
    }

    @Override
    public HomeContract.Presenter getNullPresenter() {
        // Returns a presenter whose methods do nothing. Its getView and getNullView return null,
        // so a caller must check the view before using it.
        return new HomeContract.Presenter() {
            @Override
            public void onViewReady() {
            }

            @Override
            public void onViewAttached(HomeContract.View view) {
            }

            @Override
            public void onViewDetached() {
            }

            @Override
            public void saveRewardADDate(String targetDate) {
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public HomeContract.View getView() {
                return null;
            }

            @Override
            public HomeContract.View getNullView() {
                return null;
            }
        };
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void saveRewardADDate(String targetDate) {
        // Stores the date through AdModel.saveRewardAdDate; how and where the date is kept is
        // decided by AdModel.
        adModel.saveRewardAdDate(targetDate);
    }
}
