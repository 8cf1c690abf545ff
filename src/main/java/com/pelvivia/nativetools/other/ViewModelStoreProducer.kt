/*
 * When invoked, returns the host activity's ViewModelStore, so view models built with it are
 * scoped to the activity and outlive the fragment. It throws when detached.
 */
package com.pelvivia.nativetools.other

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
