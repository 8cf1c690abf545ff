package netusageconfig

import android.content.Context

/** The stored IMSIs in the order they were added, and the enabled ones; kept across restarts. */
class NetUsageConfigs(context: Context) {

    private val preferences = context.getSharedPreferences("net_usage_configs", Context.MODE_PRIVATE)

    @JvmField
    val imsiSet: MutableSet<String> = read("imsi")

    @JvmField
    val enabledImsiSet: MutableSet<String> = read("enabled_imsi")

    private fun read(key: String) =
        preferences.getString(key, "")!!.split(',').filterTo(LinkedHashSet()) { it.isNotEmpty() }

    fun save() {
        // Commas separate the entries, so an IMSI must not contain one; apply writes in the
        // background.
        preferences.edit()
            .putString("imsi", imsiSet.joinToString(","))
            .putString("enabled_imsi", enabledImsiSet.joinToString(","))
            .apply()
    }
}
