// Stands in for Realm's Sort (io.realm.Sort): the order of one sort field.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
