/*
 * Provides Koin with the function that builds a PaymentServiceImpl for its single definition.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.network.service.payment.PaymentServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single for class : [PaymentServiceImpl]
 */
internal object PaymentServiceFactory : Function2<Scope, ParametersHolder, PaymentServiceImpl> {
  /**
   * Each call makes a new instance; keeping one shared instance depends on how Koin holds this
   * definition.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentServiceImpl = PaymentServiceImpl()
}
