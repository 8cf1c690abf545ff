/*
 * When invoked, returns the host activity's default ViewModel factory, so view models are built
 * the way the activity builds them. It throws if the fragment is detached.
 */
package com.pelvivia.nativetools.other

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FactoryProducer(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
