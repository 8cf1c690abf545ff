/*
 * Builds the network usage settings screen: wifi and mobile usage preferences, an entry for adding
 * an IMSI, and a category refilled with one switch per stored IMSI. onCreatePreferences loads the
 * XML, attaches listeners that each receive this fragment, stores the SIM category and binds the
 * speed service controller when the saved flag is set. onDestroyView unbinds that controller. Once
 * the view exists, a coroutine copies the first DataStore snapshot into simInfo and rebuilds
 * simCardCategory from configStore, so simCardCategory must already be assigned by
 * onCreatePreferences.
 */
package com.pelvivia.nativetools.netusage

import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.pelvivia.nativetools.R
import com.pelvivia.nativetools.ui.CustomWidgetLayoutSwitchPreference
import com.pelvivia.nativetools.ui.MaterialEditTextPreference
import com.pelvivia.nativetools.util.PreferenceDataStoreImpl
import com.pelvivia.nativetools.util.get
import com.pelvivia.nativetools.util.globalDataStore
import extensions.onPreferenceChange
import extensions.requirePreference
import kotlinx.coroutines.flow.firstOrNull
import netspeedconfig.NetSpeedConfiguration
import netspeedservice.NetSpeedServiceController
import netusageconfig.AddImsiConfigChangeListener
import netusageconfig.MobileUsageChangeListener
import netusageconfig.NetUsageConfigs
import netusageconfig.SimPreferenceChangeListener
import netusageconfig.SimWidgetListener
import netusageconfig.WifiUsageChangeListener

class NetUsageConfigFragment : PreferenceFragmentCompat() {

    /**
     * Created on first use with no locking, so it should only be touched from the main thread
     * while the fragment is attached, because requireContext throws otherwise.
     */
    val configStore by lazy(LazyThreadSafetyMode.NONE) {
        NetUsageConfigs(requireContext())
    }
    val netUsageMonitor: NetSpeedServiceController by lazy(LazyThreadSafetyMode.NONE) {
        NetSpeedServiceController(requireContext())
    }

    /**
     * Assigned in onCreatePreferences; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var simCardCategory: PreferenceCategory

    /**
     * Exposed as a plain public field and updated in place by updateFrom, never replaced.
     */
    @JvmField
    val simInfo: NetSpeedConfiguration = NetSpeedConfiguration()

    override fun onDestroyView() {
        // Pairs with the conditional bind in onCreatePreferences and runs before the superclass
        // tears the view down.
        netUsageMonitor.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launchWhenCreated {
            val simInfoFlow = globalDataStore.data
            // Only one snapshot is read, so later DataStore changes do not rebuild the list; an
            // empty flow leaves the category untouched.
            val value = simInfoFlow.firstOrNull() ?: return@launchWhenCreated
            simInfo.updateFrom(value)
            // 配置卡片
            simCardCategory.removeAll()
            // The LinkedHashSet copy keeps the source order and drops duplicates, so the first
            // IMSI becomes "SIM 1", the second "SIM 2".
            LinkedHashSet(configStore.imsiSet).forEachIndexed { index, imsi ->
                simCardCategory.addPreference(
                    createSimPreference(index + 1, imsi, imsi in configStore.enabledImsiSet)
                )
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before inflating so every preference reads and writes through
        // PreferenceDataStoreImpl instead of SharedPreferences.
        preferenceManager.preferenceDataStore = PreferenceDataStoreImpl(requireContext())
        addPreferencesFromResource(R.xml.preference_net_usage_config)

        requirePreference<Preference>("key_net_usage_wifi").apply {
            onPreferenceChange(WifiUsageChangeListener(this@NetUsageConfigFragment))
        }
        requirePreference<Preference>("key_net_usage_mobile").apply {
            onPreferenceChange(MobileUsageChangeListener(this@NetUsageConfigFragment))
        }
        simCardCategory =
            requirePreference("key_imsi_config_group")
        requirePreference<MaterialEditTextPreference>("key_add_imsi_config").apply {
            onPreferenceChange(AddImsiConfigChangeListener(this@NetUsageConfigFragment))
        }
        // A missing key falls back to false, so the controller is bound only when the flag was
        // stored as true.
        if (globalDataStore.get(booleanPreferencesKey("net_speed_status"), false)) {
            netUsageMonitor.bind()
        }
    }

    /**
     * Returns a switch keyed by the IMSI whose checked state comes from the caller; toggles and
     * widget events go to listeners that also get the IMSI.
     */
    fun createSimPreference(
        cardSlot: Int,
        imsi: String,
        checked: Boolean
    ): CustomWidgetLayoutSwitchPreference {
        val preference = CustomWidgetLayoutSwitchPreference(requireContext(), null)
        with(preference) {
            widgetLayoutResource = R.layout.override_preference_widget_switch_compat
            widgetListener = SimWidgetListener(this@NetUsageConfigFragment, imsi)
            // Not persisted, so the enabled state comes only from configStore's enabled set and is
            // never written under the IMSI key.
            isPersistent = false
            title = "SIM $cardSlot"
            key = imsi
            // Masks all but the first two and last two characters: "12345678" becomes "12****78"
            // and "12345" becomes "12*45". Values of four characters or fewer are shown as they
            // are.
            summary = if (imsi.length <= 4) {
                imsi
            } else {
                // keep only the first and last two characters visible
                val chars = imsi.toCharArray()
                for (i in 2 until imsi.length - 2) {
                    chars[i] = '*'
                }
                String(chars)
            }
            setIcon(R.drawable.ic_outline_sim_card)
            setDefaultValue(checked)
            isChecked = checked
            onPreferenceChange(SimPreferenceChangeListener(this@NetUsageConfigFragment, imsi))
        }
        return preference
    }

}
