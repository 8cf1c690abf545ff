/*
 * A local bound service that keeps the configuration handed to it, plus a ServiceConnection that
 * binds to it, forwards updates once connected, and drops its reference on unbind or disconnect.
 */
package netspeedservice

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import netspeedconfig.NetSpeedConfiguration

/** The bound net-speed service; it keeps the configuration it is handed. */
class NetSpeedService : Service() {

    var configuration: NetSpeedConfiguration? = null

    override fun onBind(intent: Intent): IBinder = LocalBinder()

    inner class LocalBinder : Binder() {
        val service get() = this@NetSpeedService
    }
}

class NetSpeedServiceController(private val context: Context) : ServiceConnection {

    private var service: NetSpeedService? = null
    private var bound = false

    fun bind() {
        // Records whether bindService succeeded, so unbind only calls unbindService then; calling
        // unbindService on an unbound connection throws IllegalArgumentException.
        bound = context.bindService(Intent(context, NetSpeedService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    fun unbind() {
        if (bound) {
            context.unbindService(this)
        }
        // Cleared even when nothing was bound, so repeated unbind calls do nothing.
        bound = false
        service = null
    }

    fun update(configuration: NetSpeedConfiguration) {
        // Before onServiceConnected runs, or after unbind, the update is dropped and nothing
        // resends it.
        service?.configuration = configuration
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // A binder that is not a LocalBinder, such as one from another process, leaves service
        // null.
        service = (binder as? NetSpeedService.LocalBinder)?.service
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }
}
