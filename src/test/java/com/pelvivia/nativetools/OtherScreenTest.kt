/*
 * Robolectric tests for `OtherFragment`, the screen that `MainActivity` shows first. They cover
 * its rows and version summary, the night-mode choice, the battery-optimisation switch, and the
 * rate and share links. JUnit creates a new instance for each test, so each test launches its own
 * activity through these property initialisers. The `@After` hook resets the default night mode,
 * which is process-wide in AppCompat, so that a test choosing dark does not affect the next one.
 */
package com.pelvivia.nativetools

import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.*
import com.pelvivia.nativetools.other.OtherFragment
import com.pelvivia.nativetools.ui.NightModeDropDownPreference
import com.pelvivia.nativetools.util.PreferenceDataStoreImpl
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherScreenTest {

    private val activity = launch()
    private val fragment = activity.shown<OtherFragment>()

    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun startShowsTheOtherScreenWithTheVersion() {
        for (title in listOf("About", "Night mode", "Ignore battery optimisation", "Rate this app", "Share this app")) {
            // `row` waits for each title and fails the test by timing out if a title never
            // appears.
            row(fragment.listView, title)
        }
        assertEquals("Version 1.0 (1)", fragment.findPreference<Preference>("about")!!.summary)
    }

    @Test
    fun darkIsAppliedAndKept() {
        val preference = fragment.findPreference<NightModeDropDownPreference>("night_mode_toggle")!!
        // This mirrors how a list preference handles a choice: the value is stored only when the
        // change listener accepts it. Here "2" must give `MODE_NIGHT_YES`.
        if (preference.callChangeListener("2")) preference.value = "2"
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The choice is read back through `PreferenceDataStoreImpl` under the preference's key.
        assertEquals("2", PreferenceDataStoreImpl(activity).getString("night_mode_toggle", null))
    }

    @Test
    fun batterySwitchAsksTheSystemAndShowsItsState() {
        val switch = fragment.findPreference<SwitchPreferenceCompat>("ignore_battery_optimize")!!
        switch.performClick()
        // The app is not yet ignoring optimisations, so the click asks the system, with a
        // `package:` URI naming this app.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        assertEquals(Uri.parse("package:" + activity.packageName), request.data)
        // The switch stays off until the system answers.
        assertFalse(switch.isChecked)

        val powerManager = activity.getSystemService(PowerManager::class.java)
        shadowOf(powerManager).setIgnoringBatteryOptimizations(activity.packageName, true)
        // The result code is 0, which is `RESULT_CANCELED`, yet the switch turns on. Its state
        // therefore comes from `PowerManager`, not from the result.
        shadowOf(activity).receiveResult(request, 0, null)
        assertTrue(switch.isChecked)

        // Once the app is ignoring optimisations, a click opens the settings list instead of the
        // request.
        switch.performClick()
        assertEquals(
            Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS,
            shadowOf(activity).nextStartedActivityForResult.intent.action
        )
    }

    @Test
    fun rateOpensTheStoreAndShareOpensAChooser() {
        fragment.findPreference<Preference>("rate")!!.performClick()
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse("market://details?id=com.pelvivia.nativetools"), rate.data)

        fragment.findPreference<Preference>("share")!!.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser carries the share intent in `EXTRA_INTENT`, and its text must end with the
        // store path for this package.
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.endsWith("details?id=com.pelvivia.nativetools"))
    }
}
