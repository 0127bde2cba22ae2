/*
 * Each invoke constructs a CreatePaymentIntentUseCaseImpl with its no-argument constructor; the
 * Koin scope and ParametersHolder passed in go unused.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.payment.CreatePaymentIntentUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object CreatePaymentIntentUseCaseFactory : Function2<Scope, ParametersHolder,
    CreatePaymentIntentUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
      CreatePaymentIntentUseCaseImpl()
}
