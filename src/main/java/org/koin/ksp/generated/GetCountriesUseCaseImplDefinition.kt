/*
 * Gives Koin a factory for GetCountriesUseCaseImpl, supplying the CountriesProvider it depends on
 * from the scope.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.dial_code.GetCountriesUseCaseImpl
import com.solrara.gm.domain.util.CountriesProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCountriesUseCaseImplDefinition : Function2<Scope, ParametersHolder, GetCountriesUseCaseImpl> {
  /**
   * Each call builds a new instance around whichever CountriesProvider the scope yields.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GetCountriesUseCaseImpl =
      GetCountriesUseCaseImpl(scope.get(CountriesProvider::class))
}
