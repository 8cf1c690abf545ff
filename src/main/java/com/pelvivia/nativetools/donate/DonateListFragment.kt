/*
 * Shows donation records in a list fed by the donateList LiveData of DonateViewModel.
 * onViewCreated sets up the empty-state text, the title and the list layout, then observes the
 * LiveData. A loading marker shows the spinner, a failure shows a toast and calls showEmpty, and a
 * success passes the value to showItems. onCreateViewHolder and onBindViewHolder are overrides
 * that inflate one row and fill it from a DonateInfo.
 */
package com.pelvivia.nativetools.donate

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvivia.nativetools.R
import com.pelvivia.nativetools.ui.BaseFragment
import com.pelvivia.nativetools.ui.SpaceItemDecoration
import com.pelvivia.nativetools.util.AppUtils
import databinding.ItemDonateListInfoBinding
import status.Status
import viewmodel.DonateViewModel
import java.text.DateFormat
import java.util.Date

class DonateListFragment : BaseFragment() {

    private val viewModel: DonateViewModel by viewModels()

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val text = SpannableStringBuilder()
            .append(requireContext().getText(R.string.message_donate_not_fount), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppUtils.onDonateNotFound(requireContext())
                }
            }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvEmpty.text = text
        // Without LinkMovementMethod the TextView passes no taps to the ClickableSpan.
        binding.tvEmpty.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTitle.setText(R.string.label_donate_list)

        val padding = dp(12)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(padding))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        viewModel.donateList.observe(this@DonateListFragment) {
            // A successful result holding the loading marker means the request is still running
            if (it.getOrNull() == Status.LOADING) {
                // The spinner is only turned visible here; hiding it is left to showEmpty and
                // showItems.
                binding.progressCircular.visibility = View.VISIBLE
            } else {
                if (it.isFailure) {
                    AppUtils.toast(requireContext(), R.string.toast_network_error)
                    showEmpty()
                } else {
                    // getOrThrow cannot throw here because the failure case was handled above.
                    showItems(it.getOrThrow())
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, obj: Any) {
        // Both casts throw ClassCastException if any other holder or item type arrives.
        holder as DonateViewHolder
        obj as DonateInfo
        holder.binding.tvDonatePrice.text = obj.donatePrice
        holder.binding.tvDonateName.text = obj.donateUser
        holder.binding.tvDonateChannel.text = obj.donateChannel
        holder.binding.tvDonateOrder.text = obj.orderId
        // The format follows the device's default locale and time zone. For example, a value of
        // 1700000000 seconds becomes 1700000000000 milliseconds for Date.
        val dateFormat = DateFormat.getDateTimeInstance()
        // The timestamp is given in seconds
        holder.binding.tvDonateDate.text = dateFormat.format(Date(obj.donateTimestamp * 1000))

        // isEmpty treats null and "" alike and hides the remark. Setting VISIBLE in the other
        // branch is needed because a recycled row may still be hidden from an earlier item.
        if (TextUtils.isEmpty(obj.donateRemake)) {
            holder.binding.tvDonateRemake.visibility = View.GONE
        } else {
            holder.binding.tvDonateRemake.text = obj.donateRemake
            holder.binding.tvDonateRemake.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        // Passing parent applies its layout params, and attachToRoot is false because RecyclerView
        // adds the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_donate_list_info, parent, false)
        return DonateViewHolder(itemView)
    }

    class DonateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemDonateListInfoBinding.bind(itemView)
    }
}
