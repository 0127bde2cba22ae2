/*
 * Turns the location provider's last location, or any exception it throws, into a kotlin.Result.
 */
package com.solrara.gm.domain.usecase.location

import android.location.Location
import com.solrara.gm.domain.util.UserLocationProvider
import org.koin.core.annotation.Single
import kotlin.Result

@Single
class GetUserLocationUseCaseImpl(
    private val userLocationProvider: UserLocationProvider
) : GetUserLocationUseCase {

    /**
     * Catching Throwable means nothing the provider throws reaches the caller; it becomes
     * Result.failure instead.
     */
    override suspend operator fun invoke(): Result<Location> = try {
        val userLocation = userLocationProvider.getLastLocation()
        Result.success(userLocation)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
