// Stands in for Realm's RealmSchema (io.realm.RealmSchema), as a migration uses it. The in-memory
// store has no older file to migrate, so none is ever made.
package io.realm;

public abstract class RealmSchema {
    public abstract RealmObjectSchema get(String className);

    public abstract RealmObjectSchema create(String className);
}
