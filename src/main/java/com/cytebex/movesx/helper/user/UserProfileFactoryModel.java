/*
 * Lazily creates one UserProfileModel held in a static field and wires it to an AuthInterceptor
 * from InterceptorFactory; the context passed to create is not used.
 */
package com.cytebex.movesx.helper.user;

import android.content.Context;

import com.cytebex.movesx.api.interceptor.AuthInterceptor;
import com.cytebex.movesx.api.interceptor.InterceptorFactory;
import com.cytebex.movesx.base.IntfSingletonFactory;

public class UserProfileFactoryModel implements IntfSingletonFactory<UserProfileModel> {
    private static final String TAG = UserProfileFactoryModel.class.getSimpleName();
    private static UserProfileModel instance;

    @Override
    public UserProfileModel create(Context context) {
        // Only the first create builds an interceptor; every later call returns the same model and
        // interceptor.
        if (UserProfileFactoryModel.instance == null) {
            AuthInterceptor authInterceptor = new InterceptorFactory().getAuthInterceptor();
            UserProfileFactoryModel.instance = new UserProfileModel(authInterceptor);
        }
        return UserProfileFactoryModel.instance;
    }

    @Override
    public UserProfileModel getInstance() {
        // Null until create has run once.
        return UserProfileFactoryModel.instance;
    }
}
