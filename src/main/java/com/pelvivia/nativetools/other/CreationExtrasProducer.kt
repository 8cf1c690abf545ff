/*
 * When invoked, returns the host activity's default CreationExtras for view model creation. It
 * throws if the fragment is detached at that moment.
 */
package com.pelvivia.nativetools.other

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
