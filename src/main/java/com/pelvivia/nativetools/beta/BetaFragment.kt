/*
 * Shows two beta links in the shared titled list: onViewCreated fills the list once the base view
 * exists, and each bound row shows a link's title and URL text and gets tap and long-tap
 * listeners.
 */
package com.pelvivia.nativetools.beta

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.settings.CopyTextLongClickListener
import app.settings.SettingsClickListener
import com.pelvivia.nativetools.R
import com.pelvivia.nativetools.ui.BaseFragment

class BetaFragment : BaseFragment() {

    class BetaLink(@StringRes val title: Int, @JvmField @StringRes val url: Int)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(R.string.label_beta)
        showItems(
            listOf(
                BetaLink(R.string.beta_testing, R.string.url_beta_testing),
                BetaLink(R.string.beta_releases, R.string.url_beta_releases)
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, obj: Any) {
        // Every item handed to showItems here is a BetaLink, so this cast holds.
        obj as BetaLink
        holder.itemView.findViewById<TextView>(android.R.id.text1)!!.setText(obj.title)
        holder.itemView.findViewById<TextView>(android.R.id.text2)!!.setText(obj.url)
        // BetaTest expects a tap to start a VIEW intent for this row's URL and a long tap to copy
        // that URL.
        holder.itemView.setOnClickListener(SettingsClickListener(this, obj, 0))
        holder.itemView.setOnLongClickListener(CopyTextLongClickListener(this, obj))
    }
}
