// Stands in for Realm's RealmObjectSchema (io.realm.RealmObjectSchema), as a migration uses it. The
// in-memory store has no older file to migrate, so none is ever made.
package io.realm;

public abstract class RealmObjectSchema {
    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType);

    public abstract RealmObjectSchema addIndex(String fieldName);
}
