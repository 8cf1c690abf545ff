/*
 * Preference listeners for the net-usage screen. Each one writes the change to storage, refreshes
 * the fragment's shared simInfo from what was saved, then hands simInfo to netUsageMonitor. The
 * SIM widget listener wires a row's delete button.
 */
package netusageconfig

import android.view.View
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.preference.Preference
import app.settings.SettingsClickListener
import com.pelvivia.nativetools.R
import com.pelvivia.nativetools.netusage.NetUsageConfigFragment
import com.pelvivia.nativetools.util.globalDataStore
import kotlinx.coroutines.runBlocking

/** Stores a usage switch, then hands the updated configuration to the service. */
open class UsageChangeListener(
    private val fragment: NetUsageConfigFragment,
    private val key: String
) : (Preference, Any) -> Boolean {
    override fun invoke(preference: Preference, newValue: Any): Boolean {
        // edit returns the updated snapshot, which updateFrom reads without a second load.
        val preferences = runBlocking {
            // The switch preferences deliver Boolean values; any other type throws here.
            fragment.globalDataStore.edit { it[booleanPreferencesKey(key)] = newValue as Boolean }
        }
        fragment.simInfo.updateFrom(preferences)
        fragment.netUsageMonitor.update(fragment.simInfo)
        // Returning true lets the switch keep its new state.
        return true
    }
}

class WifiUsageChangeListener(fragment: NetUsageConfigFragment) : UsageChangeListener(fragment, "key_net_usage_wifi")

class MobileUsageChangeListener(fragment: NetUsageConfigFragment) : UsageChangeListener(fragment, "key_net_usage_mobile")

/** Stores a new IMSI as enabled and shows it as the next SIM row; the text field keeps no value. */
class AddImsiConfigChangeListener(private val fragment: NetUsageConfigFragment) : (Preference, Any) -> Boolean {
    override fun invoke(preference: Preference, newValue: Any): Boolean {
        val imsi = newValue as String
        val store = fragment.configStore
        // add returns false for a duplicate, so an IMSI that is already stored, or empty input,
        // changes nothing.
        if (imsi.isNotEmpty() && store.imsiSet.add(imsi)) {
            // A newly added IMSI starts out enabled.
            store.enabledImsiSet.add(imsi)
            store.save()
            val category = fragment.simCardCategory
            // Passes the count plus one, e.g. 3 when the category already holds two rows.
            category.addPreference(fragment.createSimPreference(category.preferenceCount + 1, imsi, true))
            // Hands over a copy, so later edits to the store's set do not change the configuration
            // already sent.
            fragment.simInfo.simKeys = LinkedHashSet(store.enabledImsiSet)
            fragment.netUsageMonitor.update(fragment.simInfo)
        }
        // Returning false keeps the text field from storing the typed value, so it opens empty
        // next time.
        return false
    }
}

class SimPreferenceChangeListener(
    private val fragment: NetUsageConfigFragment,
    private val imsi: String
) : (Preference, Any) -> Boolean {
    override fun invoke(preference: Preference, newValue: Any): Boolean {
        val store = fragment.configStore
        // The IMSI joins or leaves the enabled set, and save persists both sets together.
        if (newValue as Boolean) store.enabledImsiSet.add(imsi) else store.enabledImsiSet.remove(imsi)
        store.save()
        fragment.simInfo.simKeys = LinkedHashSet(store.enabledImsiSet)
        fragment.netUsageMonitor.update(fragment.simInfo)
        return true
    }
}

class SimWidgetListener(private val fragment: NetUsageConfigFragment, private val imsi: String) : (View) -> Unit {
    override fun invoke(widget: View) {
        // The delete button inside this row's widget gets a click listener carrying this row's
        // IMSI.
        widget.findViewById<View>(R.id.delete)!!.setOnClickListener(SettingsClickListener(fragment, imsi, 2))
    }
}
