/*
 * Stores a name together with a latlon string as a Realm object; the setters accept any value,
 * including null, without checks.
 */
package com.cytebex.movesx.model.db;

import io.realm.RealmObject;

public class AddressName extends RealmObject {
    private String name;
    private String latlon;

    public String getLatlon() {
        return latlon;
    }

    public String getName() {
        return name;
    }

    public void setLatlon(String latlon) {
        this.latlon = latlon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
