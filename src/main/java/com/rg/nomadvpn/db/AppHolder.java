/*
 * Persists a list of ApplicationEntity items as one Gson JSON string under a single key in a
 * private preferences file. Each change reads the whole list back, edits it in memory and rewrites
 * it through saveAll. Entries are matched only by package name: add skips a package that is
 * already stored, and remove drops every entry with that package name.
 */
package com.rg.nomadvpn.db;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.model.ApplicationEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppHolder {

    /**
     * If the file name or key changes, getAll finds nothing and returns null for data saved under
     * the old names.
     */
    private static final String PREFERENCE_NAME = "preference_app";
    private static final String PREFERENCE_APPLIST = "preference_applist";

    public static void saveAll(List<ApplicationEntity> list) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Overwrites the whole stored list. apply writes to disk in the background, but the
        // in-memory preferences update at once, so a following getAll already sees the new value.
        editor.putString(PREFERENCE_APPLIST, new Gson().toJson(list));
        editor.apply();
    }

    public static List<ApplicationEntity> getAll() {
        String json = getSharedPreferences().getString(PREFERENCE_APPLIST, null);
        // Null means nothing was ever saved, which is not the same as a saved empty list; add uses
        // this to choose insertItemToEmpty.
        if (json == null) return null;

        // The anonymous TypeToken subclass keeps the generic element type, so Gson rebuilds
        // ApplicationEntity objects rather than generic maps.
        return new Gson().fromJson(json, new TypeToken<List<ApplicationEntity>>() {}.getType());
    }

    public static void add(ApplicationEntity item) {
        if (getAll() == null) {
            insertItemToEmpty(item);
        } else {
            insertItem(item);
        }
    }

    public static void remove(ApplicationEntity item){
        List<ApplicationEntity> list = getAll();

        if(list != null){
            Iterator<ApplicationEntity> iterator = list.iterator();
            while (iterator.hasNext()){
                // Removes every entry with a matching package name, not just the first. Using the
                // iterator's remove avoids a ConcurrentModificationException during the loop.
                if (iterator.next().getPackageName().equals(item.getPackageName()))
                    iterator.remove();
            }
        }

        saveAll(list);
    }

    private static void insertItemToEmpty(ApplicationEntity app) {
        List<ApplicationEntity> list = new ArrayList<>();
        list.add(app);
        saveAll(list);
    }

    /**
     * The flag is true when the package is already present; the item is appended and saved only
     * when it is false.
     */
    private static void insertItem(ApplicationEntity app) {
        List<ApplicationEntity> list = getAll();
        // Only package names are compared. An item whose package is already stored is dropped even
        // if its other fields differ, and the old entry stays.
        boolean isElementContained = list
                .stream()
                .map(elem -> elem.getPackageName())
                .anyMatch(elem -> elem.equals(app.getPackageName()));
        if (!isElementContained){
            Log.d("Logname", "Element not contains");
            list.add(app);
            saveAll(list);
        }
    }

    private static SharedPreferences getSharedPreferences() {
        return AppContextHolder.context.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
    }

}
