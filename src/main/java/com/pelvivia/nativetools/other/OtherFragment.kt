/*
 * Builds the "other" settings screen: an about summary, a night mode dropdown, a battery
 * optimization switch, and rate and share entries. Each of these is wired to a handler that
 * receives this fragment. The switch is re-read from PowerManager on every resume, so it follows
 * the system state even after changes made outside the app. MainViewModel comes from the
 * activity's store, factory and extras, so the fragment shares the activity's instance.
 */
package com.pelvivia.nativetools.other

import adapters.ListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.getSystemService
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.pelvivia.nativetools.R
import com.pelvivia.nativetools.ui.NightModeDropDownPreference
import com.pelvivia.nativetools.util.ActivityResultLauncherCompat
import com.pelvivia.nativetools.util.PreferenceDataStoreImpl
import com.pelvivia.nativetools.util.getAboutSummary
import extensions.onPreferenceChange
import extensions.requirePreference
import mainui.ListInsetsHandler
import mainui.MainViewModel
import otherprefs.IgnoreBatteryOptimizeChangeListener
import otherprefs.NightModeChangeListener
import otherprefs.RateClickHandler
import otherprefs.ShareClickHandler
import uiutil.isEdgeToEdgeEnabled

class OtherFragment : PreferenceFragmentCompat() {

    /**
     * Created at construction with the StartActivityForResult contract. It is public, so handlers
     * holding this fragment can reach it.
     */
    val batteryOptimizeLauncher =
        ActivityResultLauncherCompat<Intent, ActivityResult>(
            this,
            ActivityResultContracts.StartActivityForResult()
        )

    /**
     * All three producers point at the activity, so this resolves to the activity-scoped
     * MainViewModel rather than a fragment-owned one.
     */
    private val viewModel by createViewModelLazy(
        MainViewModel::class,
        ViewModelStoreProducer(this),
        CreationExtrasProducer(this),
        FactoryProducer(this)
    )
    /**
     * Assigned in onCreatePreferences, which runs during onCreate and therefore before the
     * onResume refresh reads it.
     */
    lateinit var preferenceIgnoreBatteryOptimize: SwitchPreferenceCompat

    override fun onResume() {
        super.onResume()
        refreshIgnoreBatteryOptimize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are routed to ListInsetsHandler for the list only when edge-to-edge drawing is
        // on.
        if (isEdgeToEdgeEnabled()) {
            val recyclerView = listView
            ViewCompat.setOnApplyWindowInsetsListener(
                recyclerView,
                ListenerAdapter(ListInsetsHandler(recyclerView))
            )
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.preferenceDataStore = PreferenceDataStoreImpl(requireContext())

        addPreferencesFromResource(R.xml.preference_other)
        requirePreference<Preference>("about").summary = getAboutSummary(requireContext())

        requirePreference<NightModeDropDownPreference>("night_mode_toggle").apply {
            onPreferenceChange(NightModeChangeListener(this@OtherFragment, this))
        }

        preferenceIgnoreBatteryOptimize =
            requirePreference<SwitchPreferenceCompat>("ignore_battery_optimize").apply {
                onPreferenceChange(IgnoreBatteryOptimizeChangeListener(this@OtherFragment))
            }
        requirePreference<Preference>("rate").apply {
            onPreferenceClickListener = ListenerAdapter(RateClickHandler(this@OtherFragment))
        }
        requirePreference<Preference>("share").apply {
            onPreferenceClickListener = ListenerAdapter(ShareClickHandler(this@OtherFragment))
        }

    }

    /**
     * Reads whether this package is exempt from battery optimization and mirrors that on the
     * switch. Setting isChecked in code does not call the change listener, so the refresh does not
     * trigger IgnoreBatteryOptimizeChangeListener.
     */
    fun refreshIgnoreBatteryOptimize() {
        val context = requireContext()
        // Throws IllegalStateException if the PowerManager service is unavailable.
        val powerManager = checkNotNull(context.applicationContext.getSystemService<PowerManager>())
        val ignoreBatteryOptimization =
            powerManager.isIgnoringBatteryOptimizations(context.packageName)
        preferenceIgnoreBatteryOptimize.isChecked = ignoreBatteryOptimization
    }

}
