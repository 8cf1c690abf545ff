/*
 * Robolectric tests that open the net-usage configuration screen through the activity's menu and
 * check the SIM rows it lists and the settings it saves. The `store` helper saves IMSIs before the
 * screen opens. `open` then waits until the SIM category holds the expected number of rows. Saved
 * state is checked by reading a fresh `NetUsageConfigs(context)`, not the fragment. The last test
 * hands a real `NetSpeedService` binder to the shadow so that the fragment's bind reaches that
 * instance.
 */
package com.pelvivia.nativetools

import android.content.*
import androidx.datastore.preferences.core.*
import androidx.preference.Preference
import com.pelvivia.nativetools.netusage.NetUsageConfigFragment
import com.pelvivia.nativetools.ui.MaterialEditTextPreference
import com.pelvivia.nativetools.util.globalDataStore
import kotlinx.coroutines.runBlocking
import netspeedservice.NetSpeedService
import netusageconfig.NetUsageConfigs
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetUsageConfigTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each IMSI goes into both sets, so every seeded SIM starts enabled, and `save()` stores them
     * before the fragment reads them.
     */
    private fun store(vararg imsis: String) = NetUsageConfigs(context).apply {
        imsiSet.addAll(imsis)
        enabledImsiSet.addAll(imsis)
        save()
    }

    private fun open(simRows: Int): NetUsageConfigFragment {
        val fragment = launch().open<NetUsageConfigFragment>(R.id.netUsageConfigFragment)
        // Rows appear only after looper work runs, so this waits on the row count. `idleUntil`
        // fails the test after 250 tries.
        idleUntil { fragment.simCardCategory.preferenceCount == simRows }
        return fragment
    }

    private fun NetUsageConfigFragment.rows() = (0 until simCardCategory.preferenceCount).map { simCardCategory.getPreference(it) }

    @Test
    fun storedSimsShowNumberedAndMasked() {
        store("1234", "460001234567890")
        val rows = open(2).rows()
        assertEquals(listOf("SIM 1", "SIM 2"), rows.map { it.title })
        // The 4-digit IMSI is shown in full. The 15-digit one keeps its first two and last two
        // digits, with 11 asterisks between them.
        assertEquals(listOf("1234", "46***********90"), rows.map { it.summary })
    }

    @Test
    fun addingImsisAddsRowsAndAnEmptyEntryNone() {
        val fragment = open(0)
        val add = fragment.findPreference<MaterialEditTextPreference>("key_add_imsi_config")!!
        // The empty string is sent last. The asserts expect it to add no row and no IMSI, and to
        // leave the field's text null.
        for (imsi in listOf("111111", "222222", "")) add.callChangeListener(imsi)
        assertEquals(listOf("SIM 1", "SIM 2"), fragment.rows().map { it.title })
        assertEquals(setOf("111111", "222222"), NetUsageConfigs(context).enabledImsiSet)
        assertEquals(null, add.text)
    }

    @Test
    fun switchingASimOffDisablesIt() {
        store("111111", "222222")
        // Clicking the first row switches "111111" off, leaving only "222222" enabled.
        open(2).rows()[0].performClick()
        assertEquals(setOf("222222"), NetUsageConfigs(context).enabledImsiSet)
    }

    @Test
    fun deletingARowRenumbersTheRest() {
        store("111111", "222222", "333333")
        val fragment = open(3)
        row(fragment.listView, "SIM 1").findViewById<android.view.View>(R.id.delete)!!.performClick()
        assertEquals(listOf("SIM 1", "SIM 2"), fragment.rows().map { it.title })
        // Row keys are the IMSIs, while the titles are renumbered from 1 after the delete.
        assertEquals(listOf("222222", "333333"), fragment.rows().map { it.key })
        assertEquals(setOf("222222", "333333"), NetUsageConfigs(context).imsiSet)
    }

    @Test
    fun theBoundServiceReceivesTheConfiguration() {
        // `runBlocking` makes the data-store write finish before the service is built and the
        // screen opens.
        runBlocking { context.globalDataStore.edit { it[booleanPreferencesKey("net_speed_status")] = true } }
        val service = Robolectric.buildService(NetSpeedService::class.java).create().get()
        // Robolectric returns this service's binder for any bind to this component.
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, NetSpeedService::class.java), service.onBind(Intent())
        )
        val fragment = open(0)
        fragment.findPreference<Preference>("key_net_usage_wifi")!!.performClick()
        // `assertSame` shows that the service holds the fragment's own `simInfo` object, which
        // after the click has `wifi` false.
        assertSame(fragment.simInfo, service.configuration)
        assertFalse(fragment.simInfo.wifi)
    }
}
