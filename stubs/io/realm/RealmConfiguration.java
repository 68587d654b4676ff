// Stands in for Realm's RealmConfiguration (io.realm.RealmConfiguration): names the in-memory store.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    final String name;
    private final File directory;
    /** Kept as configured; an in-memory store starts empty, so no older version is ever migrated. */
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        directory = builder.directory;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
    }

    public String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    public static class Builder {
        /**
         * Taken when the builder is made; null if Realm.init was not called first, where Realm
         * throws instead.
         */
        private final File directory = Realm.filesDir;
        private String name;
        private long schemaVersion;
        private RealmMigration migration;

        public Builder name(String filename) {
            name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
