/*
 * A RecyclerView that shows a list of GridRecyclerBean items as a grid of icon-and-text cells, set
 * up from XML attributes and theme values. At construction, updateConfigureByAttrs copies the
 * attributes into private fields. The init block then builds a GridLayoutManager from spanCount
 * and orientation, and installs an inline adapter that reads those same fields each time it binds
 * an item. Each update method replaces one field and calls notifyDataSetChanged, so every bound
 * item is redrawn with the new value. After construction, a posted task binds a GridIndicator
 * found in the host Activity by indicatorId.
 */
package com.evrario.lib.sfdesign.styles.grid

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.evrario.lib.common.function.dp2px
import com.evrario.lib.common.function.px2dp
import com.evrario.lib.common.wrapper.height
import com.evrario.lib.common.wrapper.width
import com.evrario.lib.common.wrapper.sf
import com.evrario.lib.sfdesign.styles.R
import com.evrario.lib.sfdesign.styles.getColor
import com.evrario.lib.sfdesign.styles.getDimension
import com.evrario.lib.sfdesign.styles.sfd

class GridRecyclerView @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attributeSet: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    androidx.recyclerview.widget.RecyclerView(context, attributeSet, defStyleAttr) {
    /**
     * spanCount and orientation are read only once, in init, to build the layout manager, and no
     * public method changes them afterwards.
     */
    private var spanCount: Int = 1
    private var orientation: Int = androidx.recyclerview.widget.RecyclerView.VERTICAL
    /**
     * Returned as the view type for every item: 1 inflates the vertical item layout, and any other
     * value inflates the horizontal one.
     */
    private var childOrientation: Int = 1
    /**
     * Pixel value used for both the width and the height of the icon, so icons are square.
     */
    private var iconWidth: Float = 0.0F
    private var useDesc: Boolean = false
    /**
     * These initializers run before the init block, so updateConfigureByAttrs sees the theme
     * values as its fallbacks.
     */
    private var titleColor: Int = context.theme.sfd.getColor(R.attr.lib_sfd_color_text_primary)
    private var descColor: Int = context.theme.sfd.getColor(R.attr.lib_sfd_color_text_placeholder)
    private var titleSize: Float = context.theme.sfd.getDimension(R.attr.lib_sfd_font_size_title_medium)
    private var descSize: Float = context.theme.sfd.getDimension(R.attr.lib_sfd_font_size_body_small)
    /**
     * Stays -1 when the attribute is absent or when there are no attributes at all.
     */
    private var indicatorId: Int = -1
    /**
     * When set, this replaces the bean-based image loading in onBindViewHolder entirely, and it
     * receives the adapter position.
     */
    var loadImage: ((imageView: android.widget.ImageView, position: Int) -> Unit)? = null
    var itemClickListener: ((view: android.view.View, position: Int) -> Unit)? = null
    private var iconRadius: Float = 0F
    private var list: ArrayList<GridRecyclerBean> = arrayListOf()
    /**
     * Resolved on first access and then cached. It is null if the context is not an Activity, or
     * if the found view is not a GridIndicator.
     */
    private val indicator by lazy {
        (this.context as? android.app.Activity)?.findViewById<android.view.View>(indicatorId) as? GridIndicator
    }

    fun updateUseDesc(useDesc: Boolean) {
        this.useDesc = useDesc
        this.adapter?.notifyDataSetChanged()
    }

    fun updateIconWidth(iconWidth: Float) {
        this.iconWidth = iconWidth
        this.adapter?.notifyDataSetChanged()
    }

    fun updateTitleColor(titleColor: Int) {
        this.titleColor = titleColor
        this.adapter?.notifyDataSetChanged()
    }

    fun updateDescColor(descColor: Int) {
        this.descColor = descColor
        this.adapter?.notifyDataSetChanged()
    }

    fun updateTitleSize(titleSize: Float) {
        this.titleSize = titleSize
        this.adapter?.notifyDataSetChanged()
    }

    fun updateDescSize(descSize: Float) {
        this.descSize = descSize
        this.adapter?.notifyDataSetChanged()
    }

    fun updateIndicatorId(indicatorId: Int) {
        this.indicatorId = indicatorId
        this.adapter?.notifyDataSetChanged()
    }

    fun updateIconRadius(iconRadius: Float) {
        this.iconRadius = iconRadius
        this.adapter?.notifyDataSetChanged()
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so the caller's later edits show
     * up at the next refresh.
     */
    fun updateData(list: ArrayList<GridRecyclerBean>) {
        this.list = list
        this.adapter?.notifyDataSetChanged()
    }

    /**
     * Attributes must be applied before the layout manager is built, because the GridLayoutManager
     * takes spanCount and orientation only here.
     */
    init {
        updateConfigureByAttrs(attributeSet, defStyleAttr)
        this.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, spanCount, orientation, false)
        this.adapter = object : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(
                parent: android.view.ViewGroup,
                viewType: Int
            ): SimpleViewHolder<android.view.View> {
                // viewType is always childOrientation, through getItemViewType.
                val id = if (viewType == 1) {
                    R.layout.lib_sfd_grid_item_view_vertical
                } else {
                    R.layout.lib_sfd_grid_item_view_horizontal
                }
                val itemView =
                    android.view.LayoutInflater.from(this@GridRecyclerView.context).inflate(id, parent, false)
                // Vertical grids fill the width and wrap the height;
                // horizontal grids do the reverse.
                itemView.layoutParams = if (orientation == RecyclerView.VERTICAL) {
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                return SimpleViewHolder(itemView)
            }

            // Every position reports the same type, so all items share one layout and one holder
            // pool.
            override fun getItemViewType(position: Int): Int {
                return childOrientation
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // iconWidth is truncated to Int and passed through px2dp before it is applied to
                // the icon's height and width.
                holder.itemView.findViewById<com.evrario.lib.sfdesign.styles.roundrect.view.RoundRectImageView>(R.id.iconIv).sf.height = (
                    px2dp(this@GridRecyclerView.iconWidth.toInt())
                )
                holder.itemView.findViewById<com.evrario.lib.sfdesign.styles.roundrect.view.RoundRectImageView>(R.id.iconIv).sf.width = (
                    px2dp(this@GridRecyclerView.iconWidth.toInt())
                )
                holder.itemView.findViewById<com.evrario.lib.sfdesign.styles.roundrect.view.RoundRectImageView>(R.id.iconIv)
                    .updateRadius(px2dp(this@GridRecyclerView.iconRadius.toInt()))
                // Without a custom loader, apply every image source the bean provides
                loadImage?.invoke(holder.itemView.findViewById(R.id.iconIv), position)
                    ?: run {
                        // The sources are tried in this order: drawableRes, then drawable, then
                        // imageUri. Every non-null source is applied, so when several are set,
                        // imageUri is applied last.
                        this@GridRecyclerView.list.getOrNull(position)?.drawableRes?.apply {
                            holder.itemView.findViewById<com.evrario.lib.sfdesign.styles.roundrect.view.RoundRectImageView>(R.id.iconIv)
                                .setImageResource(this)
                        }
                        this@GridRecyclerView.list.getOrNull(position)?.drawable?.apply {
                            holder.itemView.findViewById<com.evrario.lib.sfdesign.styles.roundrect.view.RoundRectImageView>(R.id.iconIv)
                                .setImageDrawable(this)
                        }
                        this@GridRecyclerView.list.getOrNull(position)?.imageUri?.apply {
                            holder.itemView.findViewById<com.evrario.lib.sfdesign.styles.roundrect.view.RoundRectImageView>(R.id.iconIv)
                                .setImageURI(this)
                        }
                    }
                // getOrNull makes an out-of-range position set null text instead of throwing.
                holder.itemView.findViewById<android.widget.TextView>(R.id.titleTv).text = this@GridRecyclerView.list.getOrNull(position)?.title
                holder.itemView.findViewById<android.widget.TextView>(R.id.descTv).text = this@GridRecyclerView.list.getOrNull(position)?.desc
                // useDesc true gives a bold title and a visible description. False gives a
                // normal-weight title and sets the description to GONE, which takes no space.
                holder.itemView.findViewById<android.widget.TextView>(R.id.titleTv).setTypeface(
                    android.graphics.Typeface.SANS_SERIF,
                    if (this@GridRecyclerView.useDesc) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL
                )
                holder.itemView.findViewById<android.widget.TextView>(R.id.descTv).visibility =
                    if (this@GridRecyclerView.useDesc) android.view.View.VISIBLE else android.view.View.GONE
                holder.itemView.findViewById<android.widget.TextView>(R.id.titleTv).setTextColor(this@GridRecyclerView.titleColor)
                holder.itemView.findViewById<android.widget.TextView>(R.id.descTv).setTextColor(this@GridRecyclerView.descColor)
                // Sizes come from getDimension as pixels, which is why the unit is
                // COMPLEX_UNIT_PX.
                holder.itemView.findViewById<android.widget.TextView>(R.id.titleTv).setTextSize(
                    android.util.TypedValue.COMPLEX_UNIT_PX,
                    this@GridRecyclerView.titleSize
                )
                holder.itemView.findViewById<android.widget.TextView>(R.id.descTv).setTextSize(
                    android.util.TypedValue.COMPLEX_UNIT_PX,
                    this@GridRecyclerView.descSize
                )
                // The listener reports the position captured when this item was last bound.
                holder.itemView.setOnClickListener {
                    this@GridRecyclerView.itemClickListener?.invoke(it, position)
                }
            }

            override fun getItemCount(): Int {
                return this@GridRecyclerView.list.size
            }
        }
        // Deferred with post so the lookup runs after construction returns, giving the indicator
        // view a chance to be in the Activity's hierarchy. Bound with this grid.
        this.post {
            this.indicator?.bindRecyclerView(this)
        }
    }

    /**
     * Reads the styleable attributes into the fields, deriving the icon width and title size from
     * spanCount, orientation and useDesc when those attributes are not given.
     */
    private fun updateConfigureByAttrs(attrs: android.util.AttributeSet?, defStyleAttr: Int) {
        // Without attributes, every field keeps its initializer. In that case iconWidth stays 0,
        // not the 36/28 dp default computed below.
        if (attrs == null) {
            return
        }
        val a = this.context.obtainStyledAttributes(
            attrs,
            R.styleable.GridRecyclerView,
            defStyleAttr,
            0
        )
        this.useDesc = a.getBoolean(R.styleable.GridRecyclerView_lib_sfd_grid_use_desc, false)
        // useDesc, spanCount and orientation are read first because the iconWidth and titleSize
        // defaults below depend on them.
        this.spanCount = a.getInt(R.styleable.GridRecyclerView_lib_sfd_grid_span_count, 1)
        this.orientation = a.getInt(
            R.styleable.GridRecyclerView_lib_sfd_grid_orientation,
            androidx.recyclerview.widget.RecyclerView.VERTICAL
        )
        this.childOrientation =
            a.getInt(R.styleable.GridRecyclerView_lib_sfd_grid_child_orientation, 1)
        // When no width is given, the default depends on span count. For example, spanCount 3
        // gives dp2px(36) and spanCount 4 gives dp2px(28).
        this.iconWidth = if (a.hasValue(R.styleable.GridRecyclerView_lib_sfd_grid_icon_width)) {
            a.getDimension(R.styleable.GridRecyclerView_lib_sfd_grid_icon_width, 0.0F)
        } else {
            if (this.spanCount <= 3) dp2px(36.0F) else dp2px(28.0F)
        }
        this.titleColor =
            a.getColor(R.styleable.GridRecyclerView_lib_sfd_grid_title_color, this.titleColor)
        this.descColor =
            a.getColor(R.styleable.GridRecyclerView_lib_sfd_grid_desc_color, this.descColor)
        this.titleSize =
            if (a.hasValue(R.styleable.GridRecyclerView_lib_sfd_grid_title_size)) {
                a.getDimension(R.styleable.GridRecyclerView_lib_sfd_grid_title_size, this.titleSize)
            } else {
                // Horizontal grids, and grids with 5 or more spans, use the smallest sizes.
                // Otherwise spans 2 to 4 pick from the table below. For example, spanCount 3 with
                // useDesc false gives body_large, and with useDesc true gives title_small.
                if (this.orientation == RecyclerView.HORIZONTAL || this.spanCount >= 5) {
                    this.context.theme.sfd.getDimension(
                        if (this.useDesc)
                            R.attr.lib_sfd_font_size_title_tiny
                        else
                            R.attr.lib_sfd_font_size_body_small
                    )
                } else {
                    // Span counts of 1 or less fall to else and keep the theme's title_medium
                    // default.
                    when (this.spanCount) {
                        2 -> {
                            this.context.theme.sfd.getDimension(
                                if (this.useDesc)
                                    R.attr.lib_sfd_font_size_title_medium
                                else
                                    R.attr.lib_sfd_font_size_body_large
                            )
                        }

                        3 -> {
                            this.context.theme.sfd.getDimension(
                                if (this.useDesc)
                                    R.attr.lib_sfd_font_size_title_small
                                else
                                    R.attr.lib_sfd_font_size_body_large
                            )
                        }

                        4 -> {
                            this.context.theme.sfd.getDimension(
                                if (this.useDesc)
                                    R.attr.lib_sfd_font_size_title_small
                                else
                                    R.attr.lib_sfd_font_size_body_medium
                            )
                        }

                        else -> this.titleSize
                    }
                }
            }
        // Unlike the title, the description has no derived default and falls back to the theme's
        // body_small value.
        this.descSize =
            a.getDimension(R.styleable.GridRecyclerView_lib_sfd_grid_desc_size, this.descSize)
        this.indicatorId =
            a.getResourceId(R.styleable.GridRecyclerView_lib_sfd_grid_indicator_id, -1)
        this.iconRadius =
            a.getDimension(R.styleable.GridRecyclerView_lib_sfd_grid_icon_radius, this.iconRadius)
        // The TypedArray must be recycled only after the last read from it.
        a.recycle()
    }
}
