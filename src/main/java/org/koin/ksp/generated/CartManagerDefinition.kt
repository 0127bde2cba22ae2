/*
 * Provides a Koin definition lambda that constructs CartManager directly and ignores the
 * ParametersHolder argument.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.common.CartManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createCartManagerDefinition(): Scope.(ParametersHolder) -> CartManager {
  return { _ ->
    CartManager()
  }
}
