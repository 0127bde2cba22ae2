/*
 * Uses the default locale; 3.14159 with 2 digits gives "3.14".
 */
package com.solrara.gm.domain.ext

fun Float.format(digits: Int) = "%.${digits}f".format(this)
