/*
 * Runs the donate dialog against a local file server on BASE_URL's port. Payment rows are tapped
 * for their copy, open and toast effects; the history list is loaded from the served JSON, from an
 * empty list, and from a folder with nothing in it; and a font download is compared byte for byte.
 * JUnit makes a new instance for each test, so every test gets its own server and activity, and
 * stop shuts the server down afterward.
 */
package com.pelvivia.nativetools

import android.content.Intent
import android.net.Uri
import android.view.View
import com.pelvivia.nativetools.donate.*
import com.pelvivia.nativetools.network.Api
import httpclient.BASE_URL
import java.io.File
import java.net.URI
import java.nio.file.*
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.FileHost

@RunWith(RobolectricTestRunner::class)
class DonateTest {

    private val files = Paths.get("stubs/files")
    private var host = FileHost.start(files, URI(BASE_URL).port)
    private val activity = launch()
    private val dialog = activity.open<DonateDialogFragment>(R.id.dialogDonate)

    @After
    fun stop() = host.stop(0)

    private fun click(name: String) = row(dialog.binding.recyclerView, name).performClick()

    private fun history(folder: Path): DonateListFragment {
        // The server is restarted on the given folder before the history row is tapped, so the
        // list loads from that folder.
        host.stop(0)
        host = FileHost.start(folder, URI(BASE_URL).port)
        click("Donation history")
        val list = activity.shown<DonateListFragment>()
        // A hidden spinner means show has run, whether the load succeeded or failed.
        idleUntil { list.binding.progressCircular.visibility == View.GONE }
        return list
    }

    @Test
    fun paymentRowsCopyOpenAndToast() {
        click("ETH")
        assertEquals(activity.getString(R.string.payment_eth_address), activity.clipboardText())
        click("PayPal")
        assertEquals(Uri.parse(activity.getString(R.string.url_paypal_payment_code)), shadowOf(activity).nextStartedActivity.data)
        click("Alipay")
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertEquals(activity.getString(R.string.toast_payment_tip), ShadowToast.getTextOfLatestToast())
        // Clears the recorded toasts so the next check only sees a toast from the following tap.
        ShadowToast.reset()
        click("WeChat Pay")
        // This row starts no activity and only shows the tip toast.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.toast_payment_tip), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun historyShowsTheServedList() {
        val list = history(files)
        // Waits until all three served rows are laid out before reading the third one.
        idleUntil { list.binding.recyclerView.childCount == 3 }
        val last = list.binding.recyclerView.findViewHolderForAdapterPosition(2) as DonateListFragment.DonateViewHolder
        assertEquals("Cy", last.binding.tvDonateName.text)
        // Date takes milliseconds, while DonateInfo keeps its timestamp in seconds, so this value
        // is the expected seconds times 1000.
        assertEquals(DateFormat.getDateTimeInstance().format(Date(1720000000000)), last.binding.tvDonateDate.text)
        assertEquals(View.GONE, last.binding.tvDonateRemake.visibility)
    }

    @Test
    fun anEmptyListShowsTheEmptyText() {
        val folder = Files.createTempDirectory("host")
        // Writes an empty JSON array at the path the server answers for the donate list.
        File(folder.toFile(), "NativeTools/-/raw/develop/apis").apply { mkdirs() }.resolve("donate_list.json").writeText("[]")
        val list = history(folder)
        assertEquals(View.VISIBLE, list.binding.tvEmpty.visibility)
        // An empty answer shows the not-found text and no toast, which sets it apart from a failed
        // load.
        assertEquals(activity.getString(R.string.message_donate_not_fount), list.binding.tvEmpty.text.toString())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aMissingListShowsTheErrorAndTheEmptyText() {
        // The empty folder has nothing to serve, so the request fails, an error toast appears, and
        // the empty text is still shown.
        val list = history(Files.createTempDirectory("host"))
        assertEquals(activity.getString(R.string.toast_network_error), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, list.binding.tvEmpty.visibility)
    }

    @Test
    fun fontDownloadReturnsTheServedBytes() {
        val name = "DejaVuSansMono-Oblique.ttf"
        val expected = Files.readAllBytes(files.resolve("fonts/-/raw/master/$name"))
        // Goes through the InputStream converter, so the bytes must match the file exactly.
        assertArrayEquals(expected, runBlocking { Api.Default.downloadFont(name).readBytes() })
    }
}
