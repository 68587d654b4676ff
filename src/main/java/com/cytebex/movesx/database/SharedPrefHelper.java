/*
 * Wraps one private SharedPreferences file as a key-value store for the app. Scalar values go
 * straight to the matching SharedPreferences getters and setters. String lists and integer lists
 * are stored as Gson JSON strings under a single key and parsed back on read. Each put and remove
 * commits synchronously and returns whether the write reached storage, while clearAll queues the
 * wipe with apply. A key must be read with the same kind of getter it was written with, because
 * SharedPreferences does not convert between types.
 */
package com.cytebex.movesx.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SharedPrefHelper implements IntfSharedPrefHelper {
    /**
     * The file name is fixed, so every instance opens the same preferences file whatever context
     * it is given.
     */
    private final String PREF_NAME = "com.cytebex.movesx.shared_prefs";
    private final SharedPreferences sharedPreferences;
    private Gson gson;

    public SharedPrefHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    @Override
    public void clearAll() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        // apply returns at once and writes in the background, so no success flag is returned here,
        // unlike the put methods.
        editor.apply();
    }

    @Override
    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String key) {
        // A missing key reads as -1, so a stored -1 cannot be told apart from an absent key
        // without hasKey.
        return getInt(key, -1);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    @Override
    public ArrayList<Integer> getIntegerList(String key) {
        // A missing key and a stored empty string both take the empty-list branch below.
        String list = sharedPreferences.getString(key, "");
        if (list.isEmpty()) {
            return new ArrayList<>();
        } else {
            // The anonymous TypeToken subclass captures List<Integer>, so Gson parses JSON such as
            // [3,7] into Integer elements.
            Type listType = new TypeToken<List<Integer>>(){}.getType();
            return gson.fromJson(list, listType);
        }
    }

    @Override
    public long getLong(final String key) {
        // Unlike getInt, there is no overload that takes a default, so a missing key always reads
        // as -1.
        long defaultValue = -1L;
        return sharedPreferences.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key) {
        return getString(key,null);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public List<String> getStringList(String key) {
        String list = sharedPreferences.getString(key, "");
        if (list.isEmpty()) {
            return new ArrayList<>();
        } else {
            Type listType = new TypeToken<List<String>>(){}.getType();
            return gson.fromJson(list, listType);
        }
    }

    @Override
    public Set<String> getStringSet(String key){
        HashSet<String> defaultValue = new HashSet<>();
        // The returned set belongs to SharedPreferences and should be copied before it is changed;
        // a missing key gives a fresh empty HashSet.
        return sharedPreferences.getStringSet(key, defaultValue);
    }

    @Override
    public boolean hasKey(String key) {
        return sharedPreferences.contains(key);
    }

    @Override
    public boolean put(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    @Override
    public boolean put(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    @Override
    public boolean put(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    @Override
    public boolean put(String key, List<String> list) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The list is stored as a JSON string, so it is read back with getStringList rather than
        // getStringSet.
        editor.putString(key, gson.toJson(list));
        return editor.commit();
    }

    @Override
    public boolean put(String key, Set<String> set) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Unlike the list overload, the set is stored natively and read back with getStringSet,
        // and its order is not guaranteed.
        editor.putStringSet(key, set);
        return editor.commit();
    }

    @Override
    public boolean put(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    @Override
    public boolean putIntList(String key, List<Integer> list) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, gson.toJson(list));
        return editor.commit();
    }

    @Override
    public boolean remove(String key) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        return editor.commit();
    }
}
