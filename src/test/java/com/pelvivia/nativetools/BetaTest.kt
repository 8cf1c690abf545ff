/*
 * Checks the beta screen's rows under Robolectric: tapping the testing row starts a VIEW intent
 * for its URL, and long-tapping the releases row puts that row's URL on the clipboard.
 */
package com.pelvivia.nativetools

import android.content.Intent
import com.pelvivia.nativetools.beta.BetaFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BetaTest {
    @Test
    fun tapOpensALinkAndLongTapCopiesAnother() {
        val activity = launch()
        val list = activity.open<BetaFragment>(R.id.betaFragment).binding.recyclerView
        row(list, "Join the beta test").performClick()
        // nextStartedActivity takes the oldest started intent that has not yet been read.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(activity.getString(R.string.url_beta_testing), opened.dataString)
        row(list, "Beta releases").performLongClick()
        // The copied text is the releases URL, not the testing URL, so each row copies its own
        // link.
        assertEquals(activity.getString(R.string.url_beta_releases), activity.clipboardText())
    }
}
