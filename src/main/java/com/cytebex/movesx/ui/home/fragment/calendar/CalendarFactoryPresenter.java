/*
 * Builds calendar presenters. The model is created once, together with the factory, and each
 * create() wraps that model in a new CalendarPresenter.
 */
package com.cytebex.movesx.ui.home.fragment.calendar;

import com.cytebex.movesx.base.IntfFactoryPresenter;

public class CalendarFactoryPresenter implements IntfFactoryPresenter<CalendarPresenter> {

    private CalendarPresenterModel model = new CalendarFactoryPresenterModel().create();

    CalendarFactoryPresenter() {
    }

    @Override
    public CalendarPresenter create() {
        return new CalendarPresenter(model);
    }
}
