/*
 * False when the fragment is detached or hosted outside MainActivity.
 */
package uiutil

import androidx.fragment.app.Fragment
import com.pelvivia.nativetools.MainActivity

fun Fragment.isEdgeToEdgeEnabled() = (activity as? MainActivity)?.edgeToEdge == true
