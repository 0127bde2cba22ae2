/*
 * Assembles a UserLocationProvider from a FusedLocationProviderClient, a SettingsClient and a
 * LocationSettingsRequest, each resolved from the given Koin scope with null parameters; the call
 * fails unless all three types are bound there, and invoke's own parameters are never read.
 */
package org.koin.ksp.generated

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.solrara.gm.domain.util.UserLocationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object UserLocationProviderFactory : Function2<Scope, ParametersHolder, UserLocationProvider>
    {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = UserLocationProvider(
    locationClient = scope.get<FusedLocationProviderClient>(parameters = null),
    settingsClient = scope.get<SettingsClient>(parameters = null),
    settingsRequest = scope.get<LocationSettingsRequest>(parameters = null),
  )
}
