/*
 * Supplies the device's last known location through a suspend call, as a Koin singleton. It first
 * awaits a location-settings check against the injected request, then awaits the fused client's
 * last location.
 */
package com.solrara.gm.domain.util

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import kotlinx.coroutines.tasks.await
import org.koin.core.annotation.Single

@Single
class UserLocationProvider(
    private val locationClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient,
    private val settingsRequest: LocationSettingsRequest,
) {

    @RequiresPermission(anyOf = [ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION])
    suspend fun getLastLocation(): Location {
        // If this settings check fails, await throws and the location is never read.
        settingsClient.checkLocationSettings(settingsRequest).await()
        return locationClient.lastLocation.await()
    }
}
