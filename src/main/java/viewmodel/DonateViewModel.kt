/*
 * Emits LOADING first, then the fetched donate list or the caught failure, so observers always see
 * a loading state before any result.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.pelvivia.nativetools.network.Api
import status.Status

class DonateViewModel : ViewModel() {

    val donateList: LiveData<Result<Any>> = liveData {
        emit(Result.success(Status.LOADING))
        // runCatching turns a failed request into a failure Result instead of an exception in the
        // LiveData block.
        emit(runCatching { Api.Default.getDonateList() })
    }
}
