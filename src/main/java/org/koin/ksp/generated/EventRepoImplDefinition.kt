/*
 * Returns a Koin definition lambda that constructs EventRepoImpl directly, with no injected
 * dependencies.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.event.EventRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createEventRepoImplDefinition(): Scope.(ParametersHolder) -> EventRepoImpl {
  return { _ ->
    EventRepoImpl()
  }
}
