/*
 * Backs androidx preference screens with the app-wide DataStore. Each string or boolean key
 * becomes a typed DataStore key, and every read and write blocks the calling thread until the
 * store answers.
 */
package com.pelvivia.nativetools.util

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.preference.PreferenceDataStore
import kotlinx.coroutines.runBlocking

class PreferenceDataStoreImpl(context: Context) : PreferenceDataStore() {

    private val store = context.globalDataStore

    override fun putString(key: String, value: String?) = put(stringPreferencesKey(key), value)

    /**
     * Reads through the same blocking get that App uses, so a missing key returns defValue.
     */
    override fun getString(key: String, defValue: String?) = store.get(stringPreferencesKey(key), defValue)

    override fun putBoolean(key: String, value: Boolean) = put(booleanPreferencesKey(key), value)

    override fun getBoolean(key: String, defValue: Boolean) = store.get(booleanPreferencesKey(key), defValue)

    private fun <T> put(key: Preferences.Key<T>, value: T?) {
        // A null value removes the key, so a later getString returns its default rather than a
        // stored null.
        runBlocking { store.edit { if (value == null) it.remove(key) else it[key] = value } }
    }
}
