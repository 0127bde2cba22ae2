/*
 * True when ceiling equals floor, meaning no fractional part.
 */
package com.solrara.gm.domain.ext

fun Float.isWhole(): Boolean = this.toDouble().let {
    kotlin.math.ceil(it).toFloat() == kotlin.math.floor(it).toFloat()
}
