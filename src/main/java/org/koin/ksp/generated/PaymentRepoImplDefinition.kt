/*
 * Supplies a Koin definition that constructs PaymentRepoImpl directly, with no dependencies or
 * parameters.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.payment.PaymentRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createPaymentRepoImplDefinition(): Scope.(ParametersHolder) -> PaymentRepoImpl {
  return { _ ->
    PaymentRepoImpl()
  }
}
