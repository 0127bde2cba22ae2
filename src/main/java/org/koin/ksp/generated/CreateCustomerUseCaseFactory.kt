/*
 * Creates a new CreateCustomerUseCaseImpl on each invoke with no constructor arguments; neither
 * the Koin scope nor the parameters are used.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.payment.CreateCustomerUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object CreateCustomerUseCaseFactory : Function2<Scope, ParametersHolder,
    CreateCustomerUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = CreateCustomerUseCaseImpl()
}
