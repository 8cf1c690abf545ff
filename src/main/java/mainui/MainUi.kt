package mainui

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel()

/** Gives the list the system bars' bottom inset as bottom padding. */
class ListInsetsHandler(private val list: View) : (View, WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        list.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
