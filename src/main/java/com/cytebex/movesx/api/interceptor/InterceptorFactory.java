/*
 * Lazily creates and caches one AuthInterceptor and one NoAuthInterceptor in static fields, so
 * every factory instance shares them. Both interceptors get a fresh HeaderHelper, and the no-auth
 * one also needs a device id from shared preferences.
 */
package com.cytebex.movesx.api.interceptor;

import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.database.SharedPrefHelper;
import com.cytebex.movesx.database.SharedPrefHelperFactory;

public class InterceptorFactory {

    private static final String TAG = "InterceptorFactory";

    private static AuthInterceptor authInterceptor = null;
    private static NoAuthInterceptor noAuthInterceptor = null;

    public AuthInterceptor getAuthInterceptor(){

        // Created only on the first call; later calls return the same object, so its token is
        // shared.
        if (authInterceptor == null){

            SharedPrefHelperFactory sharedPrefHelperFactory = new SharedPrefHelperFactory();
            sharedPrefHelperFactory.getInstance();

            HeaderHelper headerHelper = HeaderHelper.getInstance();

            authInterceptor = new AuthInterceptor(headerHelper);
        }

        return authInterceptor;
    }

    public NoAuthInterceptor getNoAuthInterceptor(){

        if (noAuthInterceptor == null){

            SharedPrefHelperFactory sharedPrefHelperFactory = new SharedPrefHelperFactory();
            SharedPrefHelper sharedPrefHelper = sharedPrefHelperFactory.getInstance();

            HeaderHelper headerHelper = HeaderHelper.getInstance();

            // Local storage service
            String deviceId = sharedPrefHelper.getString(Config.KEY_DEVICE);

            // With no stored device id this returns null and caches nothing, so a later call tries
            // again.
            if (deviceId == null) return null;

            noAuthInterceptor = new NoAuthInterceptor(headerHelper, deviceId);
        }

        return noAuthInterceptor;
    }
}
