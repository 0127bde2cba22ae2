/*
 * Converts seconds to milliseconds; TimeUnit saturates at Long limits on overflow.
 */
package com.solrara.gm.domain.ext

import java.util.concurrent.TimeUnit

object Second {
    fun Long.toMillis(): Long = TimeUnit.SECONDS.toMillis(this)
}
