/*
 * Registers Koin singletons for fused location access: a location client, a high-accuracy location
 * request, a settings request built from that request, and a settings client. Koin supplies the
 * LocationRequest singleton to provideLocationSettingsRequest through get(), so the settings check
 * and the updates share one configuration.
 */
package com.solrara.gm.data.di

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

private const val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000
/**
 * With the 10000 ms base interval this evaluates to 5000 ms, the shortest gap allowed between
 * delivered updates.
 */
const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = UPDATE_INTERVAL_IN_MILLISECONDS / 2

val locationModule = module {
    single { provideLocationClient(androidContext()) }
    single { provideLocationRequest() }
    single { provideLocationSettingsRequest(get()) }
    single { provideSettingsClient(get()) }
}

fun provideSettingsClient(context: Context): SettingsClient =
    LocationServices.getSettingsClient(context)

fun provideLocationSettingsRequest(locationRequest: LocationRequest): LocationSettingsRequest =
    LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()

/**
 * Requests updates about every 10 s at high accuracy, accepts them as often as every 5 s, and
 * delivers the first fix without waiting for a more accurate one.
 */
fun provideLocationRequest(): LocationRequest =
    LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_IN_MILLISECONDS)
        .setWaitForAccurateLocation(false)
        .setMinUpdateIntervalMillis(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
        .build()

fun provideLocationClient(context: Context): FusedLocationProviderClient =
    LocationServices.getFusedLocationProviderClient(context)
