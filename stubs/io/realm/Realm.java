// Stands in for Realm (io.realm.Realm): the served Realm runs only on Android devices. This keeps
// the rows in memory for the process, one store per configured file name.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    private static final Map<String, Map<Class<?>, List<RealmObject>>> stores = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    static File filesDir;

    private final Map<Class<?>, List<RealmObject>> rows;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(Map<Class<?>, List<RealmObject>> rows) {
        this.rows = rows;
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        return new Realm(stores.computeIfAbsent(defaultConfiguration.name, name -> new HashMap<>()));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (rows) {
            transaction.execute(this);
        }
    }

    /** Keeps a copy, so later changes to the caller's object leave the stored row as it was. */
    public void insert(RealmObject object) {
        synchronized (rows) {
            rows.computeIfAbsent(object.getClass(), clazz -> new ArrayList<>()).add(copy(object));
        }
    }

    /**
     * Replaces the stored row whose primary key equals the object's; adds a row when there is none
     * or the model has no key.
     */
    public void insertOrUpdate(RealmObject object) {
        Field key = primaryKey(object.getClass());
        synchronized (rows) {
            List<RealmObject> stored = rows.computeIfAbsent(object.getClass(), clazz -> new ArrayList<>());
            for (int i = 0; key != null && i < stored.size(); i++) {
                if (Objects.equals(RealmQuery.fieldValue(stored.get(i), key.getName()), RealmQuery.fieldValue(object, key.getName()))) {
                    stored.set(i, copy(object));
                    return;
                }
            }
            stored.add(copy(object));
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    /** Every read already sees the store as it is now, so there is nothing to bring up to date. */
    public void refresh() {
    }

    /** Copies of the stored rows of one model class, in insertion order. */
    <E extends RealmObject> List<E> copies(Class<E> clazz) {
        List<E> result = new ArrayList<>();
        synchronized (rows) {
            for (RealmObject row : rows.getOrDefault(clazz, new ArrayList<>())) {
                result.add(clazz.cast(copy(row)));
            }
        }
        return result;
    }

    private static RealmObject copy(RealmObject object) {
        try {
            RealmObject copy = object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(object));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }
}
