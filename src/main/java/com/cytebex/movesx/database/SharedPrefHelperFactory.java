/*
 * Hands out one SharedPrefHelper, held in a static field and shared by all factories. Only a
 * factory built with a context can create it; a factory made with the no-argument constructor gets
 * null from getInstance until that has happened.
 */
package com.cytebex.movesx.database;

import android.content.Context;

public class SharedPrefHelperFactory {
    private final String TAG = SharedPrefHelperFactory.class.getSimpleName();
    private static SharedPrefHelper instance;
    private Context context;

    public SharedPrefHelperFactory(){}
    public SharedPrefHelperFactory(Context context) {
        this.context = context;
    }

    public SharedPrefHelper getInstance(){
        if (instance == null){
            if (context == null){
                return null;
            }else {
                instance = new SharedPrefHelper(context);
            }
        }
        return instance;
    }
}
