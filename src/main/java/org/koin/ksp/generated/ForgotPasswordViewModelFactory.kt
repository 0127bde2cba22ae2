package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.ForgotPasswordButtonViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ForgotPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The String is the email the screen passes in p2. The button slice is passed by name so the
 * defaulted parameter before it can be skipped.
 */
internal object ForgotPasswordViewModelFactory : Function2<Scope, ParametersHolder, ForgotPasswordViewModel> {
  // The second constructor parameter keeps its default value
  override fun invoke(p1: Scope, p2: ParametersHolder): ForgotPasswordViewModel = ForgotPasswordViewModel(p2.get<String>(),
      forgotPasswordButtonViewModelSlice = p1.get<ForgotPasswordButtonViewModelSliceImpl>())
}
