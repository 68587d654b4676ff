// Stands in for Realm's DynamicRealm (io.realm.DynamicRealm), the realm a migration works on. The
// in-memory store has no older file to migrate, so none is ever made.
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();
}
