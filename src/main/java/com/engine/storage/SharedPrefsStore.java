/*
 * Stores and reads string values by key in private Android shared preferences under one fixed file
 * name. The preferences object is not opened in the constructor. It is opened on the first put or
 * get through a Kotlin lazy value and reused after that.
 */
package com.engine.storage;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

@SuppressWarnings("WeakerAccess")
public final class SharedPrefsStore implements KeyValueStore {

    public SharedPrefsStore(Context context) {
        // prefsName is assigned before the lazy value is built, and the lambda reads
        // this.prefsName only when first called, so the name is always set by then.
        prefsName = "SHARED_PREFS_MPOS_SDK";
        preferences = LazyKt.lazy(() -> context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE));
    }

    @Override
    public final void put(String value, String key) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, so a get right after a put already sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    @Override
    public final String get(String key) {
        // Returns null when nothing was stored under the key.
        return getPreferences().getString(key, null);
    }

    private final SharedPreferences getPreferences() {
        return (SharedPreferences) preferences.getValue();
    }

    private final Lazy preferences;
    final String prefsName;

}
