package com.cytebex.movesx;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.helper.ad.AdFactoryModel;
import com.cytebex.movesx.helper.system.SystemFactoryModel;
import com.cytebex.movesx.helper.user.UserProfileFactoryModel;
import com.cytebex.movesx.model.footpoint.FootPointModelFactory;

/**
 * Creates the shared singletons once per process, so the no-argument getInstance() calls find them.
 */
public class MainApplication extends Application {
    private static final String TAG = MainApplication.class.getSimpleName();

    private static Handler handler;

    public static Handler getHandler() {
        return handler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());

        // Order matters: the user profile and foot-point factories read the shared preferences
        // helper, and the ad model needs the database and the user profile.
        new SharedPrefHelperFactory(this).getInstance();
        new SystemFactoryModel().create(this);
        new UserProfileFactoryModel().create(this);
        new DatabaseHelperFactory().create(this);
        new AdFactoryModel().create(this);
        new FootPointModelFactory().create(this);
    }
}
