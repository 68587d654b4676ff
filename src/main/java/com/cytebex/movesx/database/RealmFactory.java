package com.cytebex.movesx.database;

import android.content.Context;

import com.cytebex.movesx.base.IntfSingletonFactory;
import com.cytebex.movesx.database.migration.RealmUpdate;

import io.realm.p;
import io.realm.t;

public class RealmFactory implements IntfSingletonFactory<p> {
    /**
     * Static, so every RealmFactory object, including those made per call in
     * DatabaseHelperFactory, shares one instance.
     */
    private static p instance;

    private final String TAG = RealmFactory.class.getSimpleName();

    private t getConfig() {
        return getUnencryptedConfig();
    }

    private t getUnencryptedConfig() {
        t.a_2 builder = new t.a_2();
        String name = "dev.realm";
        if (!name.isEmpty()) {
            builder.a = name;
            builder.b = 8;
            builder.c = new RealmUpdate();
            return builder.a();
        } else {
            throw new IllegalArgumentException("A non-empty filename must be provided");
        }
    }

    public p create(Context applicationContext) {
        // Runs only once; later calls ignore their context and return the existing instance.
        if (instance == null) {
            p.a(applicationContext);
            t config = getConfig();
            String.format("Using realm %s", config.d);
            p.c(config);
            instance = p.k();
        }
        return getInstance();
    }

    public p getInstance() {
        // Thrown until create or getInstance(Context) has run at least once.
        if (instance == null) {
            throw new RuntimeException("RealmFactory not instantiated");
        } else {
            return instance;
        }
    }

    /**
     * Lazy variant that creates on first use instead of throwing.
     */
    public p getInstance(Context applicationContext) {
        if(instance == null){
            create(applicationContext);
        }
        return instance;
    }

}
