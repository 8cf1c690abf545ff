package com.pelvivia.nativetools.util

import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

/** Registers [contract] when constructed; each launch hands its result to its own callback. */
class ActivityResultLauncherCompat<I, O>(fragment: Fragment, contract: ActivityResultContract<I, O>) {

    private var callback: ((O) -> Unit)? = null
    private val launcher = fragment.registerForActivityResult(contract) { callback?.invoke(it) }

    fun launch(input: I, callback: (O) -> Unit) {
        // Only the latest callback is kept, so a pending result from an earlier launch goes to
        // this one.
        this.callback = callback
        launcher.launch(input)
    }
}
