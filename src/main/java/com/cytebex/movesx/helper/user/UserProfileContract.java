/*
 * Declares the model contract for holding the current user, its auth token and login state.
 */
package com.cytebex.movesx.helper.user;

import com.cytebex.movesx.model.response.fastlogin.UserModel;

public interface UserProfileContract {
    interface Model {
        UserModel getUser();

        boolean isLoggedIn();

        void setToken(String token);

        void setUser(UserModel model);
    }
}
