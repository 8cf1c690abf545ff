package com.pelvivia.nativetools

import android.content.*
import android.os.Looper
import android.view.*
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Runs the main looper until [done] holds, while background work (data store, network) goes on. */
fun idleUntil(done: () -> Boolean) {
    // Runs at most 250 rounds with a 20 ms sleep each, about 5 s, before failing.
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // The sleep gives background threads time to post their results before the next idle.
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
        // The last child of the nav host is the current destination. Waits until its view exists.
        fragment = host.childFragmentManager.fragments.lastOrNull() as? T
        fragment?.view != null
    }
    return fragment!!
}

/** The row in [list] that shows [text]. */
fun row(list: ViewGroup, text: String): View {
    val found = ArrayList<View>()
    idleUntil { list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
    var view = found[0]
    // Climbs from the matching text view up to the list's direct child, which is the whole row.
    while (view.parent !== list) view = view.parent as View
    return view
}

fun Context.clipboardText() = getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
