/*
 * Holds optional image sources (resource id, drawable or URI) plus a title and description for one
 * grid item.
 */
package com.evrario.lib.sfdesign.styles.grid

import android.graphics.drawable.Drawable
import android.net.Uri

data class GridRecyclerBean(
    val drawableRes: Int? = null,
    val title: String? = null,
    val desc: String? = null,
    val drawable: Drawable? = null,
    val imageUri: Uri? = null
)
