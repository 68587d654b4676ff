// Stands in for Realm's RealmObjectProxy (io.realm.internal.RealmObjectProxy): the mark of a
// Realm-managed object. The in-memory store keeps plain model objects, so nothing implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
