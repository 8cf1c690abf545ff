package com.pelvivia.nativetools

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Runs the main looper until [done] holds, while background work (data store, network) goes on. */
fun idleUntil(done: () -> Boolean) {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out")
}

/** Opens a screen through the activity's menu and returns the fragment that shows it. */
inline fun <reified T : Fragment> MainActivity.open(menuItem: Int): T {
    shadowOf(this).clickMenuItem(menuItem)
    return shown()
}

inline fun <reified T : Fragment> MainActivity.shown(): T {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    var fragment: T? = null
    idleUntil {
        fragment = host.childFragmentManager.fragments.lastOrNull() as? T
        fragment?.view != null
    }
    return fragment!!
}

/** The row in [list] that shows [text]. */
fun row(list: ViewGroup, text: String): View {
    idleUntil { (0 until list.childCount).any { has(list.getChildAt(it), text) } }
    return (0 until list.childCount).map(list::getChildAt).first { has(it, text) }
}

private fun has(view: View, text: String): Boolean = when (view) {
    is TextView -> view.text.toString() == text
    is ViewGroup -> (0 until view.childCount).any { has(view.getChildAt(it), text) }
    else -> false
}
