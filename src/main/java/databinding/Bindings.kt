/*
 * Hand-written view bindings: each class looks up its fixed child views by id once, in its
 * constructor, and bind just wraps the given root.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvivia.nativetools.R

class FragmentBaseListBinding(val root: View) {
    /**
     * Every lookup ends in !!, so a layout missing any of these ids fails as soon as it is bound,
     * not later on use.
     */
    val tvTitle: TextView = root.findViewById(R.id.tv_title)!!
    val tvEmpty: TextView = root.findViewById(R.id.tv_empty)!!
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)!!
    val progressCircular: ProgressBar = root.findViewById(R.id.progress_circular)!!

    companion object {
        fun bind(view: View) = FragmentBaseListBinding(view)
    }
}

/**
 * One donation row; DonateTest reads these views through DonateListFragment's view holder.
 */
class ItemDonateListInfoBinding(val root: View) {
    val tvDonatePrice: TextView = root.findViewById(R.id.tv_donate_price)!!
    val tvDonateName: TextView = root.findViewById(R.id.tv_donate_name)!!
    val tvDonateChannel: TextView = root.findViewById(R.id.tv_donate_channel)!!
    val tvDonateOrder: TextView = root.findViewById(R.id.tv_donate_order)!!
    val tvDonateDate: TextView = root.findViewById(R.id.tv_donate_date)!!
    /**
     * Spelled "remake" to match DonateInfo.donateRemake and the layout id.
     */
    val tvDonateRemake: TextView = root.findViewById(R.id.tv_donate_remake)!!

    companion object {
        fun bind(view: View) = ItemDonateListInfoBinding(view)
    }
}
