/*
 * Declares the model contract for reading locale, time zone and a device identifier.
 */
package com.cytebex.movesx.helper.system;

public interface SystemContract {
    interface Model {
        String getCurrentLanguage();

        String getCurrentTimeZone();

        String getDeviceId();
    }
}
