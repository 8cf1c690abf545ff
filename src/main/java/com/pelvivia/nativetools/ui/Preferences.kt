/*
 * Custom preference types for the settings screens. The night-mode drop-down supplies its own
 * entry values, and the switch with its own widget layout hands the bound widget frame to an
 * optional callback each time the row is bound.
 */
package com.pelvivia.nativetools.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.DropDownPreference
import androidx.preference.EditTextPreference
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat
import com.pelvivia.nativetools.R

/** Night mode: follow system, light or dark; the values are AppCompatDelegate's modes. */
class NightModeDropDownPreference(context: Context, attrs: AttributeSet?) : DropDownPreference(context, attrs) {
    init {
        // The resource array's labels must be in the same order as the three modes below.
        entries = context.resources.getStringArray(R.array.night_modes)
        // Values are kept as strings, e.g. "-1" for follow system and "2" for dark, because App
        // parses the stored value with toInt.
        entryValues = intArrayOf(
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            AppCompatDelegate.MODE_NIGHT_NO,
            AppCompatDelegate.MODE_NIGHT_YES
        ).map(Int::toString).toTypedArray()
        // Shows the selected entry's label as the summary.
        summaryProvider = SimpleSummaryProvider.getInstance()
    }
}

class MaterialEditTextPreference(context: Context, attrs: AttributeSet?) : EditTextPreference(context, attrs)

/** A switch row with its own widget layout; [widgetListener] is handed the bound widget view. */
class CustomWidgetLayoutSwitchPreference(context: Context, attrs: AttributeSet?) : SwitchPreferenceCompat(context, attrs) {

    var widgetListener: ((View) -> Unit)? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Runs on every bind, so a listener set after the row is already shown only takes effect
        // on the next bind; a layout without widget_frame never triggers it.
        holder.findViewById(android.R.id.widget_frame)?.let { widgetListener?.invoke(it) }
    }
}
