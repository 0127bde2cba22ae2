/*
 * Builds a NewPasswordViewModel. The email comes from the caller's parameters. The OTP, password,
 * confirm-password and button slices and the confirm-reset and reset use cases come from the
 * scope. Each invoke makes fresh lookups and returns a new view model.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.ConfirmResetPasswordUseCase
import com.solrara.gm.domain.usecase.auth.ResetPasswordUseCase
import com.solrara.gm.ui.viewmodel.NewPasswordButtonViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.NewPasswordConfirmPassViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.NewPasswordOtpViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.NewPasswordPassViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.NewPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * No state is kept between calls, so this single object can be shared across every resolution of
 * the view model.
 */
internal object NewPasswordViewModelFactory : Function2<Scope, ParametersHolder, NewPasswordViewModel> {
  /**
   * The String is the email the screen passes in params. The four slices and two use cases follow the constructor's positional order.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): NewPasswordViewModel = NewPasswordViewModel(params.get<String>(),
      scope.get<NewPasswordOtpViewModelSliceImpl>(),
      scope.get<NewPasswordPassViewModelSliceImpl>(),
      scope.get<NewPasswordConfirmPassViewModelSliceImpl>(),
      scope.get<NewPasswordButtonViewModelSliceImpl>(),
      scope.get<ConfirmResetPasswordUseCase>(),
      scope.get<ResetPasswordUseCase>())
}
