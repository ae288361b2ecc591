/*
 * Names Kotlin's Result wrapping a Drawable as ImageLoaderResult.
 */
package com.evrario.imageloader.model

import android.graphics.drawable.Drawable

typealias ImageLoaderResult = Result<Drawable>
