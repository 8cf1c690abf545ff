/*
 * Creates the app-wide DataStore on first use and, at start, applies the stored night mode,
 * blocking on that read; a missing value gives "-1", which is MODE_NIGHT_FOLLOW_SYSTEM.
 */
package com.pelvivia.nativetools

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.pelvivia.nativetools.util.get

class App : Application() {

    /**
     * Created once per process, since DataStore allows one active instance per file; DataStores.kt
     * reaches it through the application context.
     */
    val dataStore by lazy { PreferenceDataStoreFactory.create { preferencesDataStoreFile("global") } }

    override fun onCreate() {
        super.onCreate()
        // The kept night mode is applied again at every start.
        AppCompatDelegate.setDefaultNightMode(
            dataStore.get(stringPreferencesKey("night_mode_toggle"), "-1").toInt()
        )
    }
}
