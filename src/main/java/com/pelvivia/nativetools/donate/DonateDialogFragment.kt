/*
 * Lists a history row and four payment rows in the base titled list. Each row shows its name with
 * its icon at the start, and a tap goes to a shared click listener along with the row's Payment.
 */
package com.pelvivia.nativetools.donate

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsClickListener
import com.pelvivia.nativetools.R
import com.pelvivia.nativetools.ui.BaseFragment
import payment.Payment

class DonateDialogFragment : BaseFragment() {

    @JvmField
    val paymentHandler = PaymentHandler(this)

    class PaymentHandler(@JvmField val fragment: DonateDialogFragment)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(R.string.label_donate)
        showItems(
            listOf(
                Payment(R.drawable.ic_donate_history, R.string.payment_history),
                Payment(R.drawable.ic_logo_eth, R.string.payment_eth),
                Payment(R.drawable.ic_logo_paypal, R.string.payment_paypal),
                Payment(R.drawable.ic_logo_alipay, R.string.payment_alipay),
                Payment(R.drawable.ic_logo_wxpay, R.string.payment_wxpay)
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, obj: Any) {
        // showItems here only receives Payment objects, so this cast holds.
        obj as Payment
        val name = holder.itemView.findViewById<TextView>(android.R.id.text1)!!
        name.setText(obj.name)
        // Relative placement puts the icon at the start side, which is the right side in
        // right-to-left layouts.
        name.setCompoundDrawablesRelativeWithIntrinsicBounds(obj.icon, 0, 0, 0)
        // dp(12) turns 12 dp into pixels, e.g. 24 px at density 2.0.
        name.compoundDrawablePadding = dp(12)
        // DonateTest expects these taps to copy an address, open a link, or show a toast,
        // depending on the row.
        holder.itemView.setOnClickListener(SettingsClickListener(this, obj, 1))
    }
}
