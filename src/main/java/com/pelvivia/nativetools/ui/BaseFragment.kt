package com.pelvivia.nativetools.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.pelvivia.nativetools.R
import databinding.FragmentBaseListBinding

/**
 * A titled list shown as a dialog or as a screen: a spinner while loading, the rows, or the
 * empty text. Subclasses make and bind the rows.
 */
abstract class BaseFragment : DialogFragment() {

    lateinit var binding: FragmentBaseListBinding
    private var items: List<*> = emptyList<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseListBinding.bind(inflater.inflate(R.layout.fragment_base_list, container, false))
        binding.recyclerView.adapter = Adapter()
        return binding.root
    }

    fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    /** A two-line row by default. */
    open fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, obj: Any)

    fun showEmpty() {
        binding.progressCircular.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
    }

    fun showDonates(list: Any) {
        items = list as List<*>
        if (items.isEmpty()) {
            showEmpty()
            return
        }
        binding.progressCircular.visibility = View.GONE
        binding.tvEmpty.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            this@BaseFragment.onCreateViewHolder(parent as RecyclerView)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            this@BaseFragment.onBindViewHolder(holder, position, items[position]!!)

        override fun getItemCount() = items.size
    }
}

/** Leaves [space] pixels below each row. */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
