/*
 * Converts milliseconds to seconds, dropping the remainder, so 1999 gives 1.
 */
package com.solrara.gm.domain.ext

import java.util.concurrent.TimeUnit

object Millis{
    fun Long.toSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)
}
