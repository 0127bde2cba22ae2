/*
 * Each invoke returns a ShowUseCaseImpl made with its no-argument constructor, ignoring scope and
 * parameters.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.event.ShowUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ShowUseCaseFactory : Function2<Scope, ParametersHolder, ShowUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = ShowUseCaseImpl()
}
