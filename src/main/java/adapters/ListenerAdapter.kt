/*
 * Lets one object act as a window-insets listener or a preference-click listener by casting its
 * stored function to the shape each callback needs.
 */
package adapters

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference

/** Hands a listener's calls to the handler function it was made with. */
@Suppress("UNCHECKED_CAST")
class ListenerAdapter(private val handler: Function<*>) :
    OnApplyWindowInsetsListener, Preference.OnPreferenceClickListener {

    /**
     * A handler of another shape passes construction and only fails, with ClassCastException, when
     * this callback runs.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat) =
        (handler as (View, WindowInsetsCompat) -> WindowInsetsCompat)(view, insets)

    override fun onPreferenceClick(preference: Preference) = (handler as (Preference) -> Boolean)(preference)
}
