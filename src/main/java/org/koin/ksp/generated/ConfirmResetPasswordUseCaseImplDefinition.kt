/*
 * Builds ConfirmResetPasswordUseCaseImpl for Koin with no constructor arguments, and the
 * ParametersHolder passed to the lambda is unused.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.ConfirmResetPasswordUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createConfirmResetPasswordUseCaseImplDefinition(): Scope.(ParametersHolder) -> ConfirmResetPasswordUseCaseImpl {
  return { _ ->
    ConfirmResetPasswordUseCaseImpl()
  }
}
