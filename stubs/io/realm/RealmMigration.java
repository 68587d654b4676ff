// Stands in for Realm's RealmMigration (io.realm.RealmMigration). The in-memory store has no older
// file to migrate, so it never calls migrate.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
