// Stands in for Realm's RealmQuery (io.realm.RealmQuery): conditions on the model's fields, read by
// name, then sort and limit in the order they were called.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<E>> conditions = new ArrayList<>();
    private final List<UnaryOperator<List<E>>> orderings = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // A wrong field name fails only when findAll meets a row, not here as in Realm.
        conditions.add(row -> Objects.equals(fieldValue(row, fieldName), value));
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        conditions.add(row -> ((Number) fieldValue(row, fieldName)).longValue() > value);
        return this;
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        orderings.add(rows -> RealmResults.sorted(rows, fieldNames, sortOrders));
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        orderings.add(rows -> rows.subList(0, (int) Math.min(limit, rows.size())));
        return this;
    }

    public long count() {
        return findAll().size();
    }

    public RealmResults<E> findAll() {
        // Rows are copies taken now: unlike Realm's live results, they miss later writes, and
        // changes to them are not stored.
        List<E> rows = realm.copies(clazz);
        for (Predicate<E> condition : conditions) {
            rows.removeIf(condition.negate());
        }
        for (UnaryOperator<List<E>> ordering : orderings) {
            rows = ordering.apply(rows);
        }
        return new RealmResults<>(rows);
    }

    public E findFirst() {
        RealmResults<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The value of the named field of a row, looked up through the model's class and superclasses. */
    static Object fieldValue(Object row, String fieldName) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + row.getClass().getSimpleName());
    }
}
