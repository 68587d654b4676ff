/*
 * Typed key-value storage contract. Overloaded put writes lists, sets, booleans, strings, ints and
 * longs and reports success as a boolean, while getters read values back, three of them with an
 * overload taking a default. It also checks, removes or clears keys, lists all entries, and stores
 * integer lists through separate methods.
 */
package com.cytebex.movesx.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IntfSharedPrefHelper {

    boolean put(String key, List<String> value);

    boolean put(String key, Set<String> value);

    boolean put(String key, boolean value);

    boolean put(String key, String value);

    boolean put(String key, int value);

    boolean put(String key, long value);

    Map<String, ?> getAll();

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defVal);

    List<String> getStringList(String key);

    Set<String> getStringSet(String key);

    String getString(String key);

    String getString(String key, String defVal);

    int getInt(String key);

    int getInt(String key, int defVal);

    long getLong(String key);

    boolean hasKey(String key);

    boolean remove(String key);

    void clearAll();

    ArrayList<Integer> getIntegerList(String key);

    boolean putIntList(String key, List<Integer> value);
}
