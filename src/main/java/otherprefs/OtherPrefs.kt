/*
 * Listeners and click handlers for the other-settings screen: night mode is applied immediately, a
 * battery-optimization switch hands the choice to the system and reflects the real state
 * afterward, and rate and share actions are built from the package name.
 */
package otherprefs

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import com.pelvivia.nativetools.R
import com.pelvivia.nativetools.other.OtherFragment
import com.pelvivia.nativetools.ui.NightModeDropDownPreference

/** Applies the chosen night mode; the preference keeps it in the data store. */
class NightModeChangeListener(
    fragment: OtherFragment,
    preference: NightModeDropDownPreference
) : (Preference, Any) -> Boolean {
    override fun invoke(preference: Preference, newValue: Any): Boolean {
        // The value is a mode as a string, e.g. "2" for MODE_NIGHT_YES; returning true lets the
        // preference store it for App to apply at the next start.
        AppCompatDelegate.setDefaultNightMode((newValue as String).toInt())
        return true
    }
}

/** The switch only shows the system's state, re-read when the request's result comes back. */
class IgnoreBatteryOptimizeChangeListener(private val fragment: OtherFragment) : (Preference, Any) -> Boolean {
    override fun invoke(preference: Preference, newValue: Any): Boolean {
        // Turning the switch on asks for this package's exemption directly; turning it off opens
        // the general settings list instead.
        val intent = if (newValue as Boolean) {
            Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + fragment.requireContext().packageName)
            )
        } else {
            Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        }
        // The result itself is ignored; once the user returns, the switch's state is read again
        // from the system.
        fragment.batteryOptimizeLauncher.launch(intent) { fragment.refreshIgnoreBatteryOptimize() }
        // Returning false stops the switch from flipping on its own, so it changes only after that
        // re-read.
        return false
    }
}

class RateClickHandler(private val fragment: OtherFragment) : (Preference) -> Boolean {
    override fun invoke(preference: Preference): Boolean {
        // A market: URI needs a store app; without one, startActivity throws
        // ActivityNotFoundException.
        val uri = Uri.parse("market://details?id=" + fragment.requireContext().packageName)
        fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
        return true
    }
}

class ShareClickHandler(private val fragment: OtherFragment) : (Preference) -> Boolean {
    override fun invoke(preference: Preference): Boolean {
        val text = fragment.getString(R.string.share_text, fragment.requireContext().packageName)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A null title gives the system chooser its default heading.
        fragment.startActivity(Intent.createChooser(send, null))
        return true
    }
}
