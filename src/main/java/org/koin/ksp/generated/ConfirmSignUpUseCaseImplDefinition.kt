/*
 * Builds ConfirmSignUpUseCaseImpl for Koin and resolves its single constructor dependency from the
 * current Scope by inferred type.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.ConfirmSignUpUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createConfirmSignUpUseCaseImplDefinition(): Scope.(ParametersHolder) -> ConfirmSignUpUseCaseImpl {
  return { _ ->
    ConfirmSignUpUseCaseImpl(get())
  }
}
