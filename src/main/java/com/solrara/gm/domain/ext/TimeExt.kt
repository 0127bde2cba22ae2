/*
 * systemZoneId is reread on each access, so it follows changes to the default zone.
 */
package com.solrara.gm.domain.ext

import java.time.ZoneId

val systemZoneId: ZoneId
    get() {
        return ZoneId.systemDefault()
    }

val utcZoneId: ZoneId
    get() {
        return ZoneId.of("UTC")
    }
