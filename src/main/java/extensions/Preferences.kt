/*
 * A typed preference lookup that fails loudly when the key is absent, and a setter that wraps a
 * Kotlin lambda as the change listener.
 */
package extensions

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

/**
 * T is not checked here, so a preference of another type fails at the caller.
 */
fun <T : Preference> PreferenceFragmentCompat.requirePreference(key: String): T =
    findPreference(key) ?: throw IllegalStateException("No preference with the key $key")

fun Preference.onPreferenceChange(listener: (Preference, Any) -> Boolean) {
    onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue -> listener(preference, newValue) }
}
