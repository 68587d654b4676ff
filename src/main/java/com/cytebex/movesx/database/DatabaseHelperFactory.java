/*
 * Wraps RealmFactory's shared Realm in a new helper; the no-argument create throws unless the
 * Realm was already opened with a Context.
 */
package com.cytebex.movesx.database;

import android.content.Context;

public class DatabaseHelperFactory {

    public DatabaseHelper create(Context context) {
        return new DatabaseHelper(new RealmFactory().getInstance(context));
    }

    public DatabaseHelper create() {
        return new DatabaseHelper(new RealmFactory().getInstance());
    }
}
