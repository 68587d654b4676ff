/*
 * Keeps the current user and token in memory, passing each token to the AuthInterceptor, so the
 * model and the interceptor hold the same token.
 */
package com.cytebex.movesx.helper.user;

import com.cytebex.movesx.api.interceptor.AuthInterceptor;
import com.cytebex.movesx.model.response.fastlogin.UserModel;

public class UserProfileModel implements UserProfileContract.Model {
    private final String TAG = UserProfileModel.class.getSimpleName();
    private String mToken;
    private UserModel userModel;
    private AuthInterceptor authInterceptor;

    public UserProfileModel(AuthInterceptor authInterceptor) {
        this.authInterceptor = authInterceptor;
    }

    @Override
    public UserModel getUser() {
        return userModel;
    }

    @Override
    public boolean isLoggedIn() {
        // Login state depends only on the token being non-null: an empty string still counts as
        // logged in, and setUser alone never changes it.
        return mToken != null;
    }

    @Override
    public void setToken(String token) {
        this.mToken = token;
        // The interceptor is updated on every call, including with null.
        authInterceptor.setToken(token);
    }

    @Override
    public void setUser(UserModel userModel) {
        this.userModel = userModel;
    }

}
