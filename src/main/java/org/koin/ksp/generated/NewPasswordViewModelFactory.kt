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

internal object NewPasswordViewModelFactory : Function2<Scope, ParametersHolder, NewPasswordViewModel> {
  /**
   * The String is the email the screen passes in p2. The four slices and two use cases follow the constructor's positional order.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): NewPasswordViewModel = NewPasswordViewModel(p2.get<String>(),
      p1.get<NewPasswordOtpViewModelSliceImpl>(),
      p1.get<NewPasswordPassViewModelSliceImpl>(),
      p1.get<NewPasswordConfirmPassViewModelSliceImpl>(),
      p1.get<NewPasswordButtonViewModelSliceImpl>(),
      p1.get<ConfirmResetPasswordUseCase>(),
      p1.get<ResetPasswordUseCase>())
}
