/*
 * Stand-in for BRV (com.drake.brv), not served on Maven Central (JitPack only). A RecyclerView
 * adapter whose item layouts are registered per model type (addType), whose rows are bound through
 * onCreate/onBind/onPayload blocks, each row's ViewBinding being found by calling the binding
 * class's static bind(View), and whose ItemExpand models can be expanded and collapsed in place.
 */
@file:Suppress("UNCHECKED_CAST", "MemberVisibilityCanBePrivate", "PropertyName")

package com.drake.brv

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemExpand
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import reflect.matchesExactType
import reflect.matchesInstance
import kotlin.reflect.KType
import kotlin.reflect.typeOf

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** The RecyclerView this adapter is set on, null before. */
    var rv: RecyclerView? = null

    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onPayload: (BindingViewHolder.(payloads: MutableList<Any>) -> Unit)? = null

    /** Runs when a row is created; the holder's itemViewType is already its layout id. */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    /** Runs when a row is bound to its model. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Runs instead of onBind when the row is notified with payloads. */
    fun onPayload(block: BindingViewHolder.(payloads: MutableList<Any>) -> Unit) {
        onPayload = block
    }

    // Layout per model type: exact classes in typePool, interfaces (matching implementations) in
    // interfacePool. The block gets the model as receiver and the position.
    val typePool = mutableMapOf<KType, Any.(Int) -> Int>()
    val interfacePool = mutableMapOf<KType, Any.(Int) -> Int>()

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        val pool = if (Modifier.isInterface(M::class.java.modifiers)) interfacePool else typePool
        pool[typeOf<M>()] = { layout }
    }

    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        val pool = if (Modifier.isInterface(M::class.java.modifiers)) interfacePool else typePool
        pool[typeOf<M>()] = block as Any.(Int) -> Int
    }

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        val block = typePool.entries.firstOrNull { it.key.matchesExactType(model) }?.value
            ?: interfacePool.entries.firstOrNull { it.key.matchesInstance(model) }?.value
            ?: throw IllegalStateException("Please add item model type : addType<${model.javaClass.name}>(R.layout.item)")
        return block.invoke(model, position)
    }

    override fun getItemCount(): Int = modelCount

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        // RecyclerView sets the type only after this returns; onCreate blocks switch on it.
        itemViewTypeField.setInt(holder, viewType)
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
        onBind?.invoke(holder)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val block = onPayload
        if (block != null && payloads.isNotEmpty()) {
            holder.bind(getModel(position))
            block.invoke(holder, payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    // <editor-fold desc="models">

    /** The list behind [models]; removing from it leaves notifying to the caller. */
    var _data: MutableList<Any?>? = null

    val modelCount: Int get() = _data?.size ?: 0

    /**
     * The models shown. An ArrayList is kept as the same list; expanded ItemExpand models have
     * their sublists flattened in after them.
     */
    var models: List<Any?>?
        get() = _data
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            _data = when (value) {
                null -> null
                is ArrayList -> flat(value)
                else -> flat(value.toMutableList())
            }
            notifyDataSetChanged()
        }

    fun <M> getModel(@IntRange(from = 0) position: Int): M = _data!![position] as M

    inline fun <reified M> getModelOrNull(position: Int): M? = models?.getOrNull(position) as? M

    /** Adds [models] at [index] (-1 or past the end: at the end). */
    @SuppressLint("NotifyDataSetChanged")
    fun addModels(models: List<Any?>?, animation: Boolean = true, @IntRange(from = -1) index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val added = flat(models.toMutableList())
        val current = _data
        if (current.isNullOrEmpty()) {
            _data = current?.apply { addAll(added) } ?: added
            notifyDataSetChanged()
            return
        }
        val insertAt = if (index == -1 || index > current.size) current.size else index
        current.addAll(insertAt, added)
        if (animation) notifyItemRangeInserted(insertAt, added.size) else notifyDataSetChanged()
    }

    /**
     * Rewrites [list] in place with each expanded ItemExpand followed by its (flattened) sublist.
     * [expand] non-null with [depth] != 0 also sets itemExpand on the way, [depth] levels deep
     * (-1: all).
     */
    private fun flat(list: MutableList<Any?>, expand: Boolean? = null, depth: Int = 0): MutableList<Any?> {
        val source = ArrayList(list)
        list.clear()
        var groupPosition = 0
        var added: List<Any?> = emptyList()
        for (item in source) {
            // A list already flattened holds the sublist rows after their item: add them once.
            if (added.any { it === item }) continue
            added = emptyList()
            list.add(item)
            if (item is ItemExpand) {
                item.itemGroupPosition = groupPosition
                if (expand != null && depth != 0) item.itemExpand = expand
                val sublist = item.itemSublist
                if (!sublist.isNullOrEmpty() && item.itemExpand) {
                    added = flat(sublist.toMutableList(), expand, if (depth > 0) depth - 1 else depth)
                    list.addAll(added)
                }
            }
            groupPosition++
        }
        return list
    }

    // </editor-fold>

    // <editor-fold desc="expand and collapse">

    /**
     * Expands the ItemExpand model at [position]: its sublist is inserted after it.
     * @return the number of rows added
     */
    fun expand(@IntRange(from = 0) position: Int, scrollTop: Boolean = false, @IntRange(from = -1) depth: Int = 0): Int {
        val item = getModelOrNull<ItemExpand>(position) ?: return 0
        if (item.itemExpand) return 0
        item.itemExpand = true
        val sublist = item.itemSublist
        if (sublist.isNullOrEmpty()) {
            notifyItemChanged(position, item)
            return 0
        }
        val rows = flat(sublist.toMutableList(), true, depth)
        _data!!.addAll(position + 1, rows)
        notifyItemChanged(position, item)
        notifyItemRangeInserted(position + 1, rows.size)
        if (scrollTop) {
            val layoutManager = rv?.layoutManager
            if (layoutManager is LinearLayoutManager) layoutManager.scrollToPositionWithOffset(position, 0)
            else rv?.scrollToPosition(position)
        }
        return rows.size
    }

    /**
     * Collapses the ItemExpand model at [position]: the rows of its sublist are removed.
     * @return the number of rows removed
     */
    fun collapse(@IntRange(from = 0) position: Int, @IntRange(from = -1) depth: Int = 0): Int {
        val item = getModelOrNull<ItemExpand>(position) ?: return 0
        if (!item.itemExpand) return 0
        val sublist = item.itemSublist
        // Counted before itemExpand changes, with the nested items still as they are shown.
        val count = if (sublist.isNullOrEmpty()) 0 else flat(sublist.toMutableList(), false, depth).size
        item.itemExpand = false
        if (count > 0) _data!!.subList(position + 1, position + 1 + count).clear()
        notifyItemChanged(position, item)
        if (count > 0) notifyItemRangeRemoved(position + 1, count)
        return count
    }

    fun expandOrCollapse(@IntRange(from = 0) position: Int, scrollTop: Boolean = false, @IntRange(from = -1) depth: Int = 0): Int {
        val item = getModelOrNull<ItemExpand>(position) ?: return 0
        return if (item.itemExpand) collapse(position, depth) else expand(position, scrollTop, depth)
    }

    // </editor-fold>

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter

        /** The model this row shows. */
        lateinit var _data: Any
            private set

        /** The row's binding, set by getBinding/getBindingOrNull or by the caller. */
        var viewBinding: ViewBinding? = null

        internal fun bind(model: Any) {
            _data = model
        }

        /** The row's binding of type [B], made once through B.bind(itemView). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            viewBinding?.let { return it as B }
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }

        /** As getBinding, but null when the row's layout is not the one of [B]. */
        inline fun <reified B : ViewBinding> getBindingOrNull(): B? {
            viewBinding?.let { return it as? B }
            return try {
                val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as? B
                viewBinding = binding
                binding
            } catch (e: InvocationTargetException) {
                null
            }
        }

        fun <M> getModel(): M = _data as M

        inline fun <reified M> getModelOrNull(): M? = _data as? M

        private val rowPosition: Int
            get() = if (bindingAdapterPosition == RecyclerView.NO_POSITION) layoutPosition else bindingAdapterPosition

        fun expand(scrollTop: Boolean = false, @IntRange(from = -1) depth: Int = 0): Int =
            adapter.expand(rowPosition, scrollTop, depth)

        fun collapse(@IntRange(from = -1) depth: Int = 0): Int = adapter.collapse(rowPosition, depth)

        fun expandOrCollapse(scrollTop: Boolean = false, @IntRange(from = -1) depth: Int = 0): Int =
            adapter.expandOrCollapse(rowPosition, scrollTop, depth)
    }

    private companion object {
        val itemViewTypeField = RecyclerView.ViewHolder::class.java.getDeclaredField("mItemViewType")
            .apply { isAccessible = true }
    }
}
