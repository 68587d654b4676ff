// Stands in for Realm's RealmObject (io.realm.RealmObject): the plain base class of the stored models.
package io.realm;

public abstract class RealmObject {
}
