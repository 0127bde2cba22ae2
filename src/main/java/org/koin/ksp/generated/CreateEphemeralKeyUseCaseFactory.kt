/*
 * Returns a fresh CreateEphemeralKeyUseCaseImpl from each invoke, built with no arguments, so the
 * supplied scope and parameters are both ignored.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.payment.CreateEphemeralKeyUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object CreateEphemeralKeyUseCaseFactory : Function2<Scope, ParametersHolder,
    CreateEphemeralKeyUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
      CreateEphemeralKeyUseCaseImpl()
}
