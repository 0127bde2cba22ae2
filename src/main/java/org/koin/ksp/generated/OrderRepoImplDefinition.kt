/*
 * Builds OrderRepoImpl for Koin and resolves five constructor dependencies from the Scope by their
 * declared types.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.order.OrderRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createOrderRepoImplDefinition(): Scope.(ParametersHolder) -> OrderRepoImpl {
  return { _ ->
    OrderRepoImpl(get(), get(), get(), get(), get())
  }
}
