/*
 * Returns a new IndexUseCaseImpl per invoke, built without arguments, so scope and parameters are
 * ignored.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.event.IndexUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object IndexUseCaseFactory : Function2<Scope, ParametersHolder, IndexUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = IndexUseCaseImpl()
}
