/*
 * Supplies CalendarPresenterModel instances. The user profile model and the ad model come from
 * their factories when this factory is built, and each create() returns a new model holding both.
 */
package com.cytebex.movesx.ui.home.fragment.calendar;

import com.cytebex.movesx.base.IntfFactoryModel;
import com.cytebex.movesx.helper.ad.AdFactoryModel;
import com.cytebex.movesx.helper.ad.AdModel;
import com.cytebex.movesx.helper.user.UserProfileFactoryModel;
import com.cytebex.movesx.helper.user.UserProfileModel;

public class CalendarFactoryPresenterModel implements IntfFactoryModel<CalendarPresenterModel> {

    private UserProfileModel userProfileModel = new UserProfileFactoryModel().getInstance();
    private AdModel adModel = new AdFactoryModel().getInstance();

    CalendarFactoryPresenterModel() {
    }

    @Override
    public CalendarPresenterModel create() {
        return new CalendarPresenterModel(userProfileModel, adModel);
    }
}
