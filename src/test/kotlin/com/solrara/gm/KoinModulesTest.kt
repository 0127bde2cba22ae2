/*
 * Checks that the global Koin context can construct each listed ViewModel and the
 * NotificationHandler. Each get resolves a definition and builds the object, so a missing binding,
 * or a parameter of the wrong type or count, throws and fails the single test. There are no
 * assertions besides that. ViewModels that take screen arguments receive them through
 * parametersOf.
 */
package com.solrara.gm

import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.domain.notifications.NotificationHandler
import com.solrara.gm.ui.viewmodel.CartViewModel
import com.solrara.gm.ui.viewmodel.EventDetailsViewModel
import com.solrara.gm.ui.viewmodel.ForgotPasswordViewModel
import com.solrara.gm.ui.viewmodel.HomeViewModel
import com.solrara.gm.ui.viewmodel.LoginViewModel
import com.solrara.gm.ui.viewmodel.MainViewModel
import com.solrara.gm.ui.viewmodel.NewPasswordViewModel
import com.solrara.gm.ui.viewmodel.NotificationsViewModel
import com.solrara.gm.ui.viewmodel.OnboardingViewModel
import com.solrara.gm.ui.viewmodel.OrderDetailsViewModel
import com.solrara.gm.ui.viewmodel.OrdersViewModel
import com.solrara.gm.ui.viewmodel.ProductDetailsViewModel
import com.solrara.gm.ui.viewmodel.ProfileViewModel
import com.solrara.gm.ui.viewmodel.RegisterViewModel
import com.solrara.gm.ui.viewmodel.UpdatePasswordViewModel
import com.solrara.gm.ui.viewmodel.ValidateEmailViewModel
import com.solrara.gm.ui.viewmodel.VendorDetailsViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** SolraraApp's Koin builds every ViewModel, with the arguments its screen passes, and the push handler. */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {
    @Test
    fun everyViewModelAndTheNotificationHandlerResolve() {
        // GlobalContext.get throws if Koin was never started, so the test relies on the
        // application created by Robolectric having started it.
        val koin = GlobalContext.get()
        // parametersOf values are matched by position; OrderDetailsViewModel, for example,
        // receives the two strings "o-1001" and "1" in that order.
        koin.get<CartViewModel> { parametersOf(1) }
        koin.get<EventDetailsViewModel> { parametersOf(Event.mock) }
        koin.get<ForgotPasswordViewModel> { parametersOf("ada@example.com") }
        koin.get<NewPasswordViewModel> { parametersOf("ada@example.com") }
        koin.get<OrderDetailsViewModel> { parametersOf("o-1001", "1") }
        koin.get<ProductDetailsViewModel> { parametersOf(1, 2) }
        koin.get<ValidateEmailViewModel> { parametersOf("ada@example.com", "secret") }
        koin.get<VendorDetailsViewModel> { parametersOf(1) }
        // These take no parameters; all their dependencies must be resolvable from the graph
        // alone.
        koin.get<HomeViewModel>()
        koin.get<LoginViewModel>()
        koin.get<MainViewModel>()
        koin.get<NotificationsViewModel>()
        koin.get<OnboardingViewModel>()
        koin.get<OrdersViewModel>()
        koin.get<ProfileViewModel>()
        koin.get<RegisterViewModel>()
        koin.get<UpdatePasswordViewModel>()
        koin.get<NotificationHandler>()
    }
}
