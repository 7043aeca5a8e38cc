package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The project's base of its row adapters: a BRVAH adapter over one row layout and a list, whose
 * subclasses bind each row in convert. Java subclasses use it raw (rows as Object).
 */
abstract class BaseItemAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    layoutResId: Int,
    data: MutableList<T>? = null,
) : BaseQuickAdapter<T, VH>(layoutResId, data)
