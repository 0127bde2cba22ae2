package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.ForgotPasswordButtonViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ForgotPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The String is the email the screen passes in params. The button slice is passed by name so the
 * defaulted parameter before it can be skipped.
 */
internal object ForgotPasswordViewModelFactory : Function2<Scope, ParametersHolder, ForgotPasswordViewModel> {
  // The second constructor parameter keeps its default value
  override fun invoke(scope: Scope, params: ParametersHolder): ForgotPasswordViewModel = ForgotPasswordViewModel(params.get<String>(),
      forgotPasswordButtonViewModelSlice = scope.get<ForgotPasswordButtonViewModelSliceImpl>())
}
