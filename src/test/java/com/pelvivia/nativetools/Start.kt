package com.pelvivia.nativetools

import com.pelvivia.nativetools.other.OtherFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: launches MainActivity under Robolectric and prints what its first screen shows. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val screen = launch().shown<OtherFragment>().preferenceScreen
        for (index in 0 until screen.preferenceCount) {
            val preference = screen.getPreference(index)
            // The summary is added after a colon only when it is non-null, e.g. "About: Version
            // 1.0 (1)".
            println(preference.title.toString() + (preference.summary?.let { ": $it" } ?: ""))
        }
    }
}
