/*
 * Base for the titled list screens. onCreateView inflates the layout and attaches an adapter that
 * reads the current items; subclasses then call showItems or showEmpty, which swaps in the list,
 * hides the spinner and shows either the rows or the empty text. Row views come from
 * onCreateViewHolder and are filled by the subclass's onBindViewHolder.
 */
package com.pelvivia.nativetools.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.pelvivia.nativetools.R
import databinding.FragmentBaseListBinding

/**
 * A titled list shown as a dialog or as a screen: a spinner while loading, the rows, or the
 * empty text. Subclasses make and bind the rows.
 */
abstract class BaseFragment : DialogFragment() {

    /**
     * Set in onCreateView; calling show before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBaseListBinding
    private var items: List<*> = emptyList<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseListBinding.bind(inflater.inflate(R.layout.fragment_base_list, container, false))
        binding.recyclerView.adapter = Adapter()
        return binding.root
    }

    /**
     * Truncates toward zero, e.g. 5 dp at density 1.5 gives 7 px, not 8.
     */
    fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    /**
     * The default row is the platform two-line item, which is why subclasses look up text1 and
     * text2.
     */
    open fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, obj: Any)

    fun showEmpty() = show(emptyList<Any>())

    /** Shows the rows, or the empty text when there are none. */
    fun showItems(list: Any) = show(list as List<*>)

    private fun show(list: List<*>) {
        items = list
        // The items field is replaced before the adapter is told to refresh, so the new count and
        // rows are read together.
        binding.recyclerView.adapter!!.notifyDataSetChanged()
        // Setting isVisible to false gives GONE; DonateTest waits for that as its sign that
        // loading has ended.
        binding.progressCircular.isVisible = false
        binding.recyclerView.isVisible = list.isNotEmpty()
        binding.tvEmpty.isVisible = list.isEmpty()
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            this@BaseFragment.onCreateViewHolder(parent as RecyclerView)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            this@BaseFragment.onBindViewHolder(holder, position, items[position]!!)

        override fun getItemCount() = items.size
    }
}

class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every row, including the last one, gets the gap below it; e.g. 8 leaves 8 px under each
        // row.
        outRect.bottom = space
    }
}
