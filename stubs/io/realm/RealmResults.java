// Stands in for Realm's RealmResults (io.realm.RealmResults): a read-only list of query results
// that can be sorted again.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return new RealmResults<>(sorted(rows, fieldNames, sortOrders));
    }

    /**
     * A stable sort by the named fields, the first deciding, each in its own order; null comes
     * before any value in ascending order.
     */
    static <E> List<E> sorted(List<E> rows, String[] fieldNames, Sort[] sortOrders) {
        List<E> result = new ArrayList<>(rows);
        result.sort((a, b) -> {
            for (int i = 0; i < fieldNames.length; i++) {
                int order = compare(RealmQuery.fieldValue(a, fieldNames[i]), RealmQuery.fieldValue(b, fieldNames[i]));
                if (order != 0) {
                    return sortOrders[i] == Sort.DESCENDING ? -order : order;
                }
            }
            return 0;
        });
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}
