/*
 * Opens one Realm for the whole process and keeps it in a static field. The first create call
 * initializes Realm with the given Context, registers a configuration with a file name, schema
 * version 8 and the RealmUpdate migration as the default, and opens the default instance; later
 * calls return that same object. getInstance() without a Context throws until create has run.
 */
package com.cytebex.movesx.database;

import android.content.Context;

import com.cytebex.movesx.base.IntfSingletonFactory;
import com.cytebex.movesx.database.migration.RealmUpdate;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmFactory implements IntfSingletonFactory<Realm> {
    private static Realm instance;

    private final String TAG = RealmFactory.class.getSimpleName();

    private RealmConfiguration getConfig() {
        return getUnencryptedConfig();
    }

    private RealmConfiguration getUnencryptedConfig() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        String name = "dev.realm";
        if (!name.isEmpty()) {
            builder.name(name);
            // Any change to stored model classes needs this number raised and a matching step in
            // RealmUpdate, or opening an older file fails.
            builder.schemaVersion(8);
            builder.migration(new RealmUpdate());
            return builder.build();
        } else {
            throw new IllegalArgumentException("A non-empty filename must be provided");
        }
    }

    public Realm create(Context applicationContext) {
        if (instance == null) {
            Realm.init(applicationContext);
            RealmConfiguration config = getConfig();
            Realm.setDefaultConfiguration(config);
            instance = Realm.getDefaultInstance();
        }
        return getInstance();
    }

    public Realm getInstance() {
        if (instance == null) {
            throw new RuntimeException("RealmFactory not instantiated");
        } else {
            return instance;
        }
    }

    public Realm getInstance(Context applicationContext) {
        if(instance == null){
            create(applicationContext);
        }
        return instance;
    }

}
