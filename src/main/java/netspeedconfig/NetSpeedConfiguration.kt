package netspeedconfig

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** What the net-speed service counts: Wi-Fi, mobile data, and the enabled SIMs' IMSIs. */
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
