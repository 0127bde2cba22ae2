/*
 * Declares a one-shot request for the device's last known location.
 */
package com.solrara.gm.domain.usecase.location

import android.location.Location
import kotlin.Result

/**
 * Uses kotlin.Result, not the repository Result type.
 */
interface GetUserLocationUseCase {
    suspend operator fun invoke(): Result<Location>
}
