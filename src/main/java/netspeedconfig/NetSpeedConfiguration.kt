/*
 * Holds the net-speed switches and the enabled SIM keys; updateFrom refreshes only the two
 * switches, treating a missing key as on.
 */
package netspeedconfig

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class NetSpeedConfiguration {

    var wifi = true
    var mobile = true

    @JvmField
    var simKeys: Set<String> = emptySet()

    fun updateFrom(preferences: Preferences) {
        wifi = preferences[booleanPreferencesKey("key_net_usage_wifi")] ?: true
        mobile = preferences[booleanPreferencesKey("key_net_usage_mobile")] ?: true
    }
}
