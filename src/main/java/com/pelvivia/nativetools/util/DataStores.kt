/*
 * Extension helpers that reach the single DataStore owned by App, read one value from it
 * synchronously, and build the about summary from the package's version.
 */
package com.pelvivia.nativetools.util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import com.pelvivia.nativetools.App
import com.pelvivia.nativetools.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

val Context.globalDataStore: DataStore<Preferences>
    get() = (applicationContext as App).dataStore

val Fragment.globalDataStore: DataStore<Preferences>
    get() = requireContext().globalDataStore

fun <T> DataStore<Preferences>.get(key: Preferences.Key<out T & Any>, default: T): T =
    runBlocking { data.first()[key] } ?: default

fun getAboutSummary(context: Context): String {
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    // Fills the summary with the version name and the long version code.
    return context.getString(R.string.about_summary, info.versionName, PackageInfoCompat.getLongVersionCode(info))
}
