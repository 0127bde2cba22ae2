/*
 * Registers the app's network services, repositories, notification helpers, use cases, view-model
 * slices and view models into a Koin module. Each private top-level value holds a Definition,
 * meaning a function that runs on a Koin Scope with the request's ParametersHolder and returns one
 * instance. DefaultModuleLambda, when invoked with a Module, hands each of these values to single
 * or factory, along with any extra interface types the instance should also answer to.
 * Registration builds nothing: a single is built on its first request and then reused, and a
 * factory is built anew on every request. In both cases the requester's parameters pass through as
 * it, and dependencies are resolved only when something asks for them.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.network.common.BaseServiceImpl
import com.solrara.gm.data.network.service.address.AddressService
import com.solrara.gm.data.network.service.address.AddressServiceImpl
import com.solrara.gm.data.network.service.auth.AuthService
import com.solrara.gm.data.network.service.auth.AuthServiceImpl
import com.solrara.gm.data.network.service.auth.UserRegistrationService
import com.solrara.gm.data.network.service.auth.UserRegistrationServiceImpl
import com.solrara.gm.data.network.service.event.EventService
import com.solrara.gm.data.network.service.event.EventServiceImpl
import com.solrara.gm.data.network.service.notifications.NotificationsService
import com.solrara.gm.data.network.service.notifications.NotificationsServiceImpl
import com.solrara.gm.data.network.service.order.OrderService
import com.solrara.gm.data.network.service.order.OrderServiceImpl
import com.solrara.gm.data.network.service.payment.PaymentService
import com.solrara.gm.data.network.service.payment.PaymentServiceImpl
import com.solrara.gm.data.network.service.vendor.VendorService
import com.solrara.gm.data.network.service.vendor.VendorServiceImpl
import com.solrara.gm.data.repo.address.AddressRepo
import com.solrara.gm.data.repo.address.AddressRepoImpl
import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.data.repo.auth.AuthRepoImpl
import com.solrara.gm.data.repo.common.BaseRepoImpl
import com.solrara.gm.data.repo.event.EventRepo
import com.solrara.gm.data.repo.event.EventRepoImpl
import com.solrara.gm.data.repo.notifications.NotificationsRepo
import com.solrara.gm.data.repo.notifications.NotificationsRepoImpl
import com.solrara.gm.data.repo.order.OrderRepo
import com.solrara.gm.data.repo.order.OrderRepoImpl
import com.solrara.gm.data.repo.payment.PaymentRepo
import com.solrara.gm.data.repo.payment.PaymentRepoImpl
import com.solrara.gm.data.repo.vendor.VendorRepo
import com.solrara.gm.data.repo.vendor.VendorRepoImpl
import com.solrara.gm.domain.common.CartManager
import com.solrara.gm.domain.common.ViewModelSlice
import com.solrara.gm.domain.notifications.NotificationHandler
import com.solrara.gm.domain.notifications.NotificationSender
import com.solrara.gm.domain.notifications.builder.NotificationBuilder
import com.solrara.gm.domain.notifications.builder.NotificationChannelBuilder
import com.solrara.gm.domain.usecase.address.GetAddressUseCase
import com.solrara.gm.domain.usecase.address.GetAddressUseCaseImpl
import com.solrara.gm.domain.usecase.auth.ConfirmResetPasswordUseCase
import com.solrara.gm.domain.usecase.auth.ConfirmResetPasswordUseCaseImpl
import com.solrara.gm.domain.usecase.auth.ConfirmSignUpUseCase
import com.solrara.gm.domain.usecase.auth.ConfirmSignUpUseCaseImpl
import com.solrara.gm.domain.usecase.auth.DeleteUserUseCase
import com.solrara.gm.domain.usecase.auth.DeleteUserUseCaseImpl
import com.solrara.gm.domain.usecase.auth.FetchAuthSessionUseCase
import com.solrara.gm.domain.usecase.auth.FetchAuthSessionUseCaseImpl
import com.solrara.gm.domain.usecase.auth.FetchUserAttributesUseCase
import com.solrara.gm.domain.usecase.auth.FetchUserAttributesUseCaseImpl
import com.solrara.gm.domain.usecase.auth.GetCurrentUserUseCase
import com.solrara.gm.domain.usecase.auth.GetCurrentUserUseCaseImpl
import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCase
import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCaseImpl
import com.solrara.gm.domain.usecase.auth.ResendEmailVerificationUseCase
import com.solrara.gm.domain.usecase.auth.ResendEmailVerificationUseCaseImpl
import com.solrara.gm.domain.usecase.auth.ResetPasswordUseCase
import com.solrara.gm.domain.usecase.auth.ResetPasswordUseCaseImpl
import com.solrara.gm.domain.usecase.auth.SignInUseCase
import com.solrara.gm.domain.usecase.auth.SignInUseCaseImpl
import com.solrara.gm.domain.usecase.auth.SignOutUseCase
import com.solrara.gm.domain.usecase.auth.SignOutUseCaseImpl
import com.solrara.gm.domain.usecase.auth.SignUpUseCase
import com.solrara.gm.domain.usecase.auth.SignUpUseCaseImpl
import com.solrara.gm.domain.usecase.auth.UpdatePasswordUseCase
import com.solrara.gm.domain.usecase.auth.UpdatePasswordUseCaseImpl
import com.solrara.gm.domain.usecase.auth.UpdateUserAttributesUseCase
import com.solrara.gm.domain.usecase.auth.UpdateUserAttributesUseCaseImpl
import com.solrara.gm.domain.usecase.cart.AddToCartUseCase
import com.solrara.gm.domain.usecase.cart.AddToCartUseCaseImpl
import com.solrara.gm.domain.usecase.cart.GetCartUseCase
import com.solrara.gm.domain.usecase.cart.GetCartUseCaseImpl
import com.solrara.gm.domain.usecase.cart.RemoveCartItemUseCaseImpl
import com.solrara.gm.domain.usecase.cart.RemoveCartItemUseCase
import com.solrara.gm.domain.usecase.cart.RemoveCartUseCase
import com.solrara.gm.domain.usecase.cart.RemoveCartUseCaseImpl
import com.solrara.gm.domain.usecase.cart.UpdateQuantityUseCase
import com.solrara.gm.domain.usecase.cart.UpdateQuantityUseCaseImpl
import com.solrara.gm.domain.usecase.dial_code.GetCountriesUseCase
import com.solrara.gm.domain.usecase.dial_code.GetCountriesUseCaseImpl
import com.solrara.gm.domain.usecase.dial_code.GetDefaultDialCodeUseCase
import com.solrara.gm.domain.usecase.dial_code.GetDefaultDialCodeUseCaseImpl
import com.solrara.gm.domain.usecase.dial_code.GetIsoCodeUseCase
import com.solrara.gm.domain.usecase.dial_code.GetIsoCodeUseCaseImpl
import com.solrara.gm.domain.usecase.event.IndexUseCase
import com.solrara.gm.domain.usecase.event.IndexUseCaseImpl
import com.solrara.gm.domain.usecase.event.ShowUseCase
import com.solrara.gm.domain.usecase.event.ShowUseCaseImpl
import com.solrara.gm.domain.usecase.location.GetUserLocationUseCase
import com.solrara.gm.domain.usecase.location.GetUserLocationUseCaseImpl
import com.solrara.gm.domain.usecase.notification.DismissNotificationUseCase
import com.solrara.gm.domain.usecase.notification.DismissNotificationUseCaseImpl
import com.solrara.gm.domain.usecase.notification.GetAllNotificationsUseCase
import com.solrara.gm.domain.usecase.notification.GetAllNotificationsUseCaseImpl
import com.solrara.gm.domain.usecase.notification.ReadNotificationUseCase
import com.solrara.gm.domain.usecase.notification.ReadNotificationUseCaseImpl
import com.solrara.gm.domain.usecase.order.CancelOrderUseCase
import com.solrara.gm.domain.usecase.order.CancelOrderUseCaseImpl
import com.solrara.gm.domain.usecase.order.GetAllOrdersUseCase
import com.solrara.gm.domain.usecase.order.GetAllOrdersUseCaseImpl
import com.solrara.gm.domain.usecase.order.GetOrderByIdUseCase
import com.solrara.gm.domain.usecase.order.GetOrderByIdUseCaseImpl
import com.solrara.gm.domain.usecase.payment.CreateCustomerUseCase
import com.solrara.gm.domain.usecase.payment.CreateCustomerUseCaseImpl
import com.solrara.gm.domain.usecase.payment.CreateEphemeralKeyUseCase
import com.solrara.gm.domain.usecase.payment.CreateEphemeralKeyUseCaseImpl
import com.solrara.gm.domain.usecase.payment.CreatePaymentIntentUseCase
import com.solrara.gm.domain.usecase.payment.CreatePaymentIntentUseCaseImpl
import com.solrara.gm.domain.usecase.vendor.GetVendorUseCase
import com.solrara.gm.domain.usecase.vendor.GetVendorUseCaseImpl
import com.solrara.gm.domain.usecase.vendor.GetVendorsByIdsUseCase
import com.solrara.gm.domain.usecase.vendor.GetVendorsForEventUseCase
import com.solrara.gm.domain.usecase.vendor.GetVendorsForEventUseCaseImpl
import com.solrara.gm.domain.usecase.vendor.GetVendorsByIdsUseCaseImpl
import com.solrara.gm.domain.util.UserLocationProvider
import com.solrara.gm.ui.viewmodel.CartViewModel
import com.solrara.gm.ui.viewmodel.EditViewModelSlice
import com.solrara.gm.ui.viewmodel.EventDetailsViewModel
import com.solrara.gm.ui.viewmodel.ForgotPasswordButtonViewModelSlice
import com.solrara.gm.ui.viewmodel.ForgotPasswordButtonViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ForgotPasswordEmailViewModelSlice
import com.solrara.gm.ui.viewmodel.ForgotPasswordEmailViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ForgotPasswordViewModel
import com.solrara.gm.ui.viewmodel.HomeViewModel
import com.solrara.gm.ui.viewmodel.LoginButtonViewModelSlice
import com.solrara.gm.ui.viewmodel.LoginButtonViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.LoginEmailViewModelSlice
import com.solrara.gm.ui.viewmodel.LoginEmailViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.LoginPassViewModelSlice
import com.solrara.gm.ui.viewmodel.LoginPassViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.LoginViewModel
import com.solrara.gm.ui.viewmodel.MainViewModel
import com.solrara.gm.ui.viewmodel.NewPasswordButtonViewModelSlice
import com.solrara.gm.ui.viewmodel.NewPasswordButtonViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.NewPasswordConfirmPassViewModelSlice
import com.solrara.gm.ui.viewmodel.NewPasswordConfirmPassViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.NewPasswordOtpViewModelSlice
import com.solrara.gm.ui.viewmodel.NewPasswordOtpViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.NewPasswordPassViewModelSlice
import com.solrara.gm.ui.viewmodel.NewPasswordPassViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.NewPasswordViewModel
import com.solrara.gm.ui.viewmodel.NotificationsViewModel
import com.solrara.gm.ui.viewmodel.OnboardingButtonViewModelSlice
import com.solrara.gm.ui.viewmodel.OnboardingButtonViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.OnboardingDateViewModelSlice
import com.solrara.gm.ui.viewmodel.OnboardingDateViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.OnboardingNameViewModelSlice
import com.solrara.gm.ui.viewmodel.OnboardingNameViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.OnboardingViewModel
import com.solrara.gm.ui.viewmodel.OrderDetailsViewModel
import com.solrara.gm.ui.viewmodel.OrdersViewModel
import com.solrara.gm.ui.viewmodel.ProductDetailsViewModel
import com.solrara.gm.ui.viewmodel.ProfileDateViewModelSlice
import com.solrara.gm.ui.viewmodel.ProfileDateViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ProfileNameViewModelSlice
import com.solrara.gm.ui.viewmodel.ProfileNameViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ProfilePhoneViewModelSlice
import com.solrara.gm.ui.viewmodel.ProfilePhoneViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ProfileViewModel
import com.solrara.gm.ui.viewmodel.RegisterButtonViewModelSlice
import com.solrara.gm.ui.viewmodel.RegisterButtonViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.RegisterEmailViewModelSlice
import com.solrara.gm.ui.viewmodel.RegisterEmailViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.RegisterPassViewModelSlice
import com.solrara.gm.ui.viewmodel.RegisterPassViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.RegisterPrivacyViewModelSlice
import com.solrara.gm.ui.viewmodel.RegisterPrivacyViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.RegisterViewModel
import com.solrara.gm.ui.viewmodel.UpdatePasswordViewModel
import com.solrara.gm.ui.viewmodel.ValidateEmailButtonViewModelSlice
import com.solrara.gm.ui.viewmodel.ValidateEmailButtonViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ValidateEmailOtpViewModelSlice
import com.solrara.gm.ui.viewmodel.ValidateEmailOtpViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ValidateEmailViewModel
import com.solrara.gm.ui.viewmodel.VendorDetailsViewModel

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds

// Each definition is the per-class one (its *Factory object or _create*Definition function),
// which follows the class's constructor.
private val addressServiceImplDefinition: Definition<AddressServiceImpl> = _createAddressServiceImplDefinition()

/**
 * This value is filled by calling its _create function once, when this file's top-level values are
 * initialized, and the function returns the Definition to keep. The function call does not build
 * an AuthServiceImpl. The returned Definition does that later, each time Koin resolves the
 * registration in DefaultModuleLambda. Because the result is stored here, resolutions reuse the
 * same Definition object and do not call the _create function again.
 */
private val authServiceImplDefinition: Definition<AuthServiceImpl> = _createAuthServiceImplDefinition()

/**
 * The braces form builds a small Definition lambda now and defers the real work. On each
 * resolution, this is the Scope doing the resolving and it is the ParametersHolder from the
 * request, and both are forwarded unchanged. Inside, the per-class definition can call get on that
 * scope to fetch the constructor's dependencies, so those dependencies must also be registered in
 * some loaded module or the resolution fails.
 */
private val userRegistrationServiceImplDefinition: Definition<UserRegistrationServiceImpl> = { UserRegistrationServiceImplDefinition(this, it) }

private val eventServiceImplDefinition: Definition<EventServiceImpl> = { EventServiceImplDefinition(this, it) }

/**
 * The declared type Definition<NotificationsServiceImpl> requires the called builder to return a
 * NotificationsServiceImpl, whatever the builder is named. If the builder's return type changes,
 * this property stops compiling rather than registering a wrong type.
 */
private val notificationsServiceImplDefinition: Definition<NotificationsServiceImpl> = { NotificationsServiceFactory(this, it) }

private val orderServiceImplDefinition: Definition<OrderServiceImpl> = { OrderServiceFactory(this, it) }

private val paymentServiceImplDefinition: Definition<PaymentServiceImpl> = { PaymentServiceFactory(this, it) }

/**
 * As with the other service values, nothing here chooses the lifetime. Whether one
 * VendorServiceImpl is shared or a new one is made per request is decided where this value is
 * passed to single inside DefaultModuleLambda.
 */
private val vendorServiceImplDefinition: Definition<VendorServiceImpl> = { VendorServiceImplFactory(this, it) }

private val addressRepoImplDefinition: Definition<AddressRepoImpl> = { AddressRepoImplFactory(this, it) }

/**
 * The repository values use the _create form, so their Definitions are fixed at file
 * initialization. Each returned Definition is still called only when its repository is first
 * requested, because the repositories are registered as lazy singles.
 */
private val authRepoImplDefinition: Definition<AuthRepoImpl> = _createAuthRepoImplDefinition()

private val eventRepoImplDefinition: Definition<EventRepoImpl> = _createEventRepoImplDefinition()

private val notificationsRepoImplDefinition: Definition<NotificationsRepoImpl> = _createNotificationsRepoImplDefinition()

private val orderRepoImplDefinition: Definition<OrderRepoImpl> = _createOrderRepoImplDefinition()

private val paymentRepoImplDefinition: Definition<PaymentRepoImpl> = _createPaymentRepoImplDefinition()

private val vendorRepoImplDefinition: Definition<VendorRepoImpl> = _createVendorRepoImplDefinition()

/**
 * CartManager is registered as a single with no extra bound types. Only a request for CartManager
 * itself reaches this Definition, and every holder shares the one instance it builds.
 */
private val cartManagerDefinition: Definition<CartManager> = _createCartManagerDefinition()

private val notificationHandlerDefinition: Definition<NotificationHandler> = _createNotificationHandlerDefinition()

private val notificationSenderDefinition: Definition<NotificationSender> = _createNotificationSenderDefinition()

private val notificationBuilderDefinition: Definition<NotificationBuilder> = _createNotificationBuilderDefinition()

private val notificationChannelBuilderDefinition: Definition<NotificationChannelBuilder> = _createNotificationChannelBuilderDefinition()

/**
 * GetAddressUseCaseImpl is requested through its interface GetAddressUseCase, which the
 * registration in DefaultModuleLambda binds to it. Its Definition runs at most once, because the
 * registration is a single.
 */
private val getAddressUseCaseImplDefinition: Definition<GetAddressUseCaseImpl> = _createGetAddressUseCaseImplDefinition()

private val confirmResetPasswordUseCaseImplDefinition: Definition<ConfirmResetPasswordUseCaseImpl> = _createConfirmResetPasswordUseCaseImplDefinition()

private val confirmSignUpUseCaseImplDefinition: Definition<ConfirmSignUpUseCaseImpl> = _createConfirmSignUpUseCaseImplDefinition()

private val deleteUserUseCaseImplDefinition: Definition<DeleteUserUseCaseImpl> = _createDeleteUserUseCaseImplDefinition()

private val fetchAuthSessionUseCaseImplDefinition: Definition<FetchAuthSessionUseCaseImpl> = _createFetchAuthSessionUseCaseImplDefinition()

/**
 * From here on the auth use cases switch to the braces form. This does not change behaviour, since
 * both forms give a Definition<T> that DefaultModuleLambda calls the same way with the scope as
 * receiver and the request parameters as it.
 */
private val fetchUserAttributesUseCaseImplDefinition: Definition<FetchUserAttributesUseCaseImpl> = { FetchUserAttributesUseCaseImplDefinition(this, it) }

private val getCurrentUserUseCaseImplDefinition: Definition<GetCurrentUserUseCaseImpl> = { GetCurrentUserUseCaseImplDefinition(this, it) }

private val isOnboardingCompletedUseCaseImplDefinition: Definition<IsOnboardingCompletedUseCaseImpl> = { IsOnboardingCompletedUseCaseImplDefinition(this, it) }

private val resendEmailVerificationUseCaseImplDefinition: Definition<ResendEmailVerificationUseCaseImpl> = { ResendEmailVerificationUseCaseImplDefinition(this, it) }

private val resetPasswordUseCaseImplDefinition: Definition<ResetPasswordUseCaseImpl> = { ResetPasswordUseCaseImplDefinition(this, it) }

private val signInUseCaseImplDefinition: Definition<SignInUseCaseImpl> = { SignInUseCaseImplDefinition(this, it) }

private val signOutUseCaseImplDefinition: Definition<SignOutUseCaseImpl> = { SignOutUseCaseImplDefinition(this, it) }

private val signUpUseCaseImplDefinition: Definition<SignUpUseCaseImpl> = { SignUpUseCaseImplDefinition(this, it) }

private val updatePasswordUseCaseImplDefinition: Definition<UpdatePasswordUseCaseImpl> = { UpdatePasswordUseCaseImplDefinition(this, it) }

private val updateUserAttributesUseCaseImplDefinition: Definition<UpdateUserAttributesUseCaseImpl> = { UpdateUserAttributesUseCaseImplDefinition(this, it) }

private val addToCartUseCaseImplDefinition: Definition<AddToCartUseCaseImpl> = { AddToCartUseCaseImplDefinition(this, it) }

private val getCartUseCaseImplDefinition: Definition<GetCartUseCaseImpl> = { GetCartUseCaseImplDefinition(this, it) }

private val removeCartItemUseCaseImplDefinition: Definition<RemoveCartItemUseCaseImpl> = { RemoveCartItemUseCaseImplDefinition(this, it) }

private val removeCartUseCaseImplDefinition: Definition<RemoveCartUseCaseImpl> = { RemoveCartUseCaseImplDefinition(this, it) }

private val updateQuantityUseCaseImplDefinition: Definition<UpdateQuantityUseCaseImpl> = { UpdateQuantityUseCaseImplDefinition(this, it) }

private val getCountriesUseCaseImplDefinition: Definition<GetCountriesUseCaseImpl> = { GetCountriesUseCaseImplDefinition(this, it) }

private val getDefaultDialCodeUseCaseImplDefinition: Definition<GetDefaultDialCodeUseCaseImpl> = { GetDefaultDialCodeUseCaseImplDefinition(this, it) }

/**
 * Changing GetIsoCodeUseCaseImpl's constructor means changing the builder named here, because this
 * lambda passes on only the scope and the parameters and supplies no arguments of its own.
 */
private val getIsoCodeUseCaseImplDefinition: Definition<GetIsoCodeUseCaseImpl> = { GetIsoCodeUseCaseFactory(this, it) }

private val indexUseCaseImplDefinition: Definition<IndexUseCaseImpl> = { IndexUseCaseFactory(this, it) }

private val showUseCaseImplDefinition: Definition<ShowUseCaseImpl> = { ShowUseCaseFactory(this, it) }

private val getUserLocationUseCaseImplDefinition: Definition<GetUserLocationUseCaseImpl> = { GetUserLocationUseCaseFactory(this, it) }

private val dismissNotificationUseCaseImplDefinition: Definition<DismissNotificationUseCaseImpl> = { DismissNotificationUseCaseFactory(this, it) }

private val getAllNotificationsUseCaseImplDefinition: Definition<GetAllNotificationsUseCaseImpl> = { GetAllNotificationsUseCaseFactory(this, it) }

private val readNotificationUseCaseImplDefinition: Definition<ReadNotificationUseCaseImpl> = { ReadNotificationUseCaseFactory(this, it) }

private val cancelOrderUseCaseImplDefinition: Definition<CancelOrderUseCaseImpl> = { CancelOrderUseCaseFactory(this, it) }

private val getAllOrdersUseCaseImplDefinition: Definition<GetAllOrdersUseCaseImpl> = { GetAllOrdersUseCaseFactory(this, it) }

private val getOrderByIdUseCaseImplDefinition: Definition<GetOrderByIdUseCaseImpl> = { GetOrderByIdUseCaseFactory(this, it) }

private val createCustomerUseCaseImplDefinition: Definition<CreateCustomerUseCaseImpl> = { CreateCustomerUseCaseFactory(this, it) }

private val createEphemeralKeyUseCaseImplDefinition: Definition<CreateEphemeralKeyUseCaseImpl> = { CreateEphemeralKeyUseCaseFactory(this, it) }

private val createPaymentIntentUseCaseImplDefinition: Definition<CreatePaymentIntentUseCaseImpl> = { CreatePaymentIntentUseCaseFactory(this, it) }

private val getVendorUseCaseImplDefinition: Definition<GetVendorUseCaseImpl> = { GetVendorUseCaseFactory(this, it) }

private val getVendorsForEventUseCaseImplDefinition: Definition<GetVendorsForEventUseCaseImpl> = { GetVendorsForEventUseCaseFactory(this, it) }

private val getVendorsByIdsUseCaseImplDefinition: Definition<GetVendorsByIdsUseCaseImpl> = { GetVendorsByIdsUseCaseFactory(this, it) }

/**
 * UserLocationProvider is a class used directly, not bound to an interface. Its registration is a
 * single with no bind, so code must request UserLocationProvider by that exact type.
 */
private val userLocationProviderDefinition: Definition<UserLocationProvider> = { UserLocationProviderFactory(this, it) }

/**
 * The slice values feed factory registrations. This lambda therefore runs on every request, and
 * each caller gets its own ForgotPasswordEmailViewModelSliceImpl, with any parameters from that
 * request.
 */
private val forgotPasswordEmailViewModelSliceImplDefinition: Definition<ForgotPasswordEmailViewModelSliceImpl> = { ForgotPasswordEmailViewModelSliceFactory(this, it) }

private val forgotPasswordButtonViewModelSliceImplDefinition: Definition<ForgotPasswordButtonViewModelSliceImpl> = { ForgotPasswordButtonViewModelSliceFactory(this, it) }

private val loginEmailViewModelSliceImplDefinition: Definition<LoginEmailViewModelSliceImpl> = { LoginEmailViewModelSliceFactory(this, it) }

private val loginPassViewModelSliceImplDefinition: Definition<LoginPassViewModelSliceImpl> = { LoginPassViewModelSliceFactory(this, it) }

private val loginButtonViewModelSliceImplDefinition: Definition<LoginButtonViewModelSliceImpl> = { LoginButtonViewModelSliceFactory(this, it) }

private val newPasswordOtpViewModelSliceImplDefinition: Definition<NewPasswordOtpViewModelSliceImpl> = { NewPasswordOtpViewModelSliceFactory(this, it) }

private val newPasswordPassViewModelSliceImplDefinition: Definition<NewPasswordPassViewModelSliceImpl> = { NewPasswordPassViewModelSliceFactory(this, it) }

private val newPasswordConfirmPassViewModelSliceImplDefinition: Definition<NewPasswordConfirmPassViewModelSliceImpl> = { NewPasswordConfirmPassViewModelSliceFactory(this, it) }

private val newPasswordButtonViewModelSliceImplDefinition: Definition<NewPasswordButtonViewModelSliceImpl> = { NewPasswordButtonViewModelSliceFactory(this, it) }

private val onboardingNameViewModelSliceImplDefinition: Definition<OnboardingNameViewModelSliceImpl> = { OnboardingNameViewModelSliceFactory(this, it) }

private val onboardingDateViewModelSliceImplDefinition: Definition<OnboardingDateViewModelSliceImpl> = { OnboardingDateViewModelSliceFactory(this, it) }

private val onboardingButtonViewModelSliceImplDefinition: Definition<OnboardingButtonViewModelSliceImpl> = { OnboardingButtonViewModelSliceFactory(this, it) }

/**
 * The three Profile slice values are registered under EditViewModelSlice rather than
 * ViewModelSlice. A lookup for ViewModelSlice will not return them, and a lookup for
 * EditViewModelSlice returns only these.
 */
private val profileNameViewModelSliceImplDefinition: Definition<ProfileNameViewModelSliceImpl> = { ProfileNameViewModelSliceFactory(this, it) }

private val profilePhoneViewModelSliceImplDefinition: Definition<ProfilePhoneViewModelSliceImpl> = { ProfilePhoneViewModelSliceFactory(this, it) }

private val profileDateViewModelSliceImplDefinition: Definition<ProfileDateViewModelSliceImpl> = { ProfileDateViewModelSliceFactory(this, it) }

private val registerPassViewModelSliceImplDefinition: Definition<RegisterPassViewModelSliceImpl> = { RegisterPassViewModelSliceFactory(this, it) }

private val registerButtonViewModelSliceImplDefinition: Definition<RegisterButtonViewModelSliceImpl> = { RegisterButtonViewModelSliceFactory(this, it) }

private val registerEmailViewModelSliceImplDefinition: Definition<RegisterEmailViewModelSliceImpl> = { RegisterEmailViewModelSliceFactory(this, it) }

private val registerPrivacyViewModelSliceImplDefinition: Definition<RegisterPrivacyViewModelSliceImpl> = { RegisterPrivacyViewModelSliceFactory(this, it) }

private val validateEmailOtpViewModelSliceImplDefinition: Definition<ValidateEmailOtpViewModelSliceImpl> = { ValidateEmailOtpViewModelSliceFactory(this, it) }

private val validateEmailButtonViewModelSliceImplDefinition: Definition<ValidateEmailButtonViewModelSliceImpl> = { ValidateEmailButtonViewModelSliceImplFactory(this, it) }

/**
 * CartViewModel is registered as a factory with no bound type. Each request for CartViewModel runs
 * this lambda again and returns a new view model, and any parameters the caller passes arrive here
 * as it.
 */
private val cartViewModelDefinition: Definition<CartViewModel> = { CartViewModelFactory(this, it) }

private val eventDetailsViewModelDefinition: Definition<EventDetailsViewModel> = { EventDetailsViewModelFactory(this, it) }

private val forgotPasswordViewModelDefinition: Definition<ForgotPasswordViewModel> = { ForgotPasswordViewModelFactory(this, it) }

private val homeViewModelDefinition: Definition<HomeViewModel> = { HomeViewModelFactory(this, it) }

private val loginViewModelDefinition: Definition<LoginViewModel> = { LoginViewModelFactory(this, it) }

/**
 * MainViewModel follows the same pattern as the other view models: a plain lambda over its
 * builder, requested by its concrete class, with a new instance on every request.
 */
private val mainViewModelDefinition: Definition<MainViewModel> = { MainViewModelFactory(this, it) }

private val newPasswordViewModelDefinition: Definition<NewPasswordViewModel> = { NewPasswordViewModelFactory(this, it) }

private val notificationsViewModelDefinition: Definition<NotificationsViewModel> = { NotificationsViewModelFactory(this, it) }

private val onboardingViewModelDefinition: Definition<OnboardingViewModel> = { OnboardingViewModelFactory(this, it) }

private val orderDetailsViewModelDefinition: Definition<OrderDetailsViewModel> = { OrderDetailsViewModelFactory(this, it) }

private val ordersViewModelDefinition: Definition<OrdersViewModel> = { OrdersViewModelFactory(this, it) }

private val productDetailsViewModelDefinition: Definition<ProductDetailsViewModel> = { ProductDetailsViewModelFactory(this, it) }

private val profileViewModelDefinition: Definition<ProfileViewModel> = { ProfileViewModelFactory(this, it) }

private val registerViewModelDefinition: Definition<RegisterViewModel> = { RegisterViewModelFactory(this, it) }

private val updatePasswordViewModelDefinition: Definition<UpdatePasswordViewModel> = { UpdatePasswordViewModelFactory(this, it) }

private val validateEmailViewModelDefinition: Definition<ValidateEmailViewModel> = { ValidateEmailViewModelFactory(this, it) }

/**
 * This is the last Definition value. Each value above is passed to exactly one single or factory
 * call in DefaultModuleLambda, so adding a class means adding both a value here and a registration
 * there.
 */
private val vendorDetailsViewModelDefinition: Definition<VendorDetailsViewModel> = { VendorDetailsViewModelFactory(this, it) }


/**
 * Implementing Function1<Module, Unit> lets this object be passed wherever a function over a
 * Module is expected, such as the body of a module declaration. Applying it to a Module adds every
 * registration listed in invoke.
 */
internal object DefaultModuleLambda : Function1<Module, Unit> {
  /**
   * invoke only records registrations on _module and does not call any Definition. Because objects
   * are built later on request, the order of the lines below does not decide which dependency is
   * built first.
   */
  override operator fun invoke(_module: Module) {
    // createdAtStart = false makes this a lazy singleton: nothing is built when Koin starts, the
    // first request builds it, and later requests reuse that object. binds adds BaseServiceImpl
    // and AddressService as extra types for this one definition. For example,
    // get<AddressService>() followed by get<AddressServiceImpl>() builds one object on the first
    // call and returns that same object on the second.
    _module.single(createdAtStart = false) { addressServiceImplDefinition(it) } binds(arrayOf(BaseServiceImpl::class,AddressService::class))
    // AuthServiceImpl is bound only to AuthService, not to BaseServiceImpl. Any code that gathers
    // instances by the BaseServiceImpl type will not see the auth service.
    _module.single(createdAtStart = false) { authServiceImplDefinition(it) } bind AuthService::class
    // This and the following service registrations each list BaseServiceImpl as an extra type, so
    // that type alone does not name one service. A caller that needs a particular service should
    // request its own interface, such as UserRegistrationService.
    _module.single(createdAtStart = false) { userRegistrationServiceImplDefinition(it) } binds(arrayOf(BaseServiceImpl::class,UserRegistrationService::class))
    _module.single(createdAtStart = false) { eventServiceImplDefinition(it) } binds(arrayOf(BaseServiceImpl::class,EventService::class))
    _module.single(createdAtStart = false) { notificationsServiceImplDefinition(it) } binds(arrayOf(BaseServiceImpl::class,NotificationsService::class))
    _module.single(createdAtStart = false) { orderServiceImplDefinition(it) } binds(arrayOf(BaseServiceImpl::class,OrderService::class))
    _module.single(createdAtStart = false) { paymentServiceImplDefinition(it) } binds(arrayOf(BaseServiceImpl::class,PaymentService::class))
    _module.single(createdAtStart = false) { vendorServiceImplDefinition(it) } binds(arrayOf(BaseServiceImpl::class,VendorService::class))
    // The seven repositories mirror the services: each is a lazy singleton answering to its own
    // Repo interface and to the shared BaseRepoImpl type. As with the services, a specific
    // repository is reached through its own interface, for example AddressRepo.
    _module.single(createdAtStart = false) { addressRepoImplDefinition(it) } binds(arrayOf(BaseRepoImpl::class,AddressRepo::class))
    _module.single(createdAtStart = false) { authRepoImplDefinition(it) } binds(arrayOf(BaseRepoImpl::class,AuthRepo::class))
    _module.single(createdAtStart = false) { eventRepoImplDefinition(it) } binds(arrayOf(BaseRepoImpl::class,EventRepo::class))
    _module.single(createdAtStart = false) { notificationsRepoImplDefinition(it) } binds(arrayOf(BaseRepoImpl::class,NotificationsRepo::class))
    _module.single(createdAtStart = false) { orderRepoImplDefinition(it) } binds(arrayOf(BaseRepoImpl::class,OrderRepo::class))
    _module.single(createdAtStart = false) { paymentRepoImplDefinition(it) } binds(arrayOf(BaseRepoImpl::class,PaymentRepo::class))
    _module.single(createdAtStart = false) { vendorRepoImplDefinition(it) } binds(arrayOf(BaseRepoImpl::class,VendorRepo::class))
    // The five notification and cart helpers from here on are registered with no bind. Each
    // answers only to its own concrete class, such as CartManager or NotificationBuilder, and is
    // built once and shared.
    _module.single(createdAtStart = false) { cartManagerDefinition(it) }
    _module.single(createdAtStart = false) { notificationHandlerDefinition(it) }
    _module.single(createdAtStart = false) { notificationSenderDefinition(it) }
    _module.single(createdAtStart = false) { notificationBuilderDefinition(it) }
    _module.single(createdAtStart = false) { notificationChannelBuilderDefinition(it) }
    // Each use case is a lazy singleton bound to its interface. A first request for
    // GetAddressUseCase builds GetAddressUseCaseImpl through its Definition, and every later
    // request for either type returns that same instance.
    _module.single(createdAtStart = false) { getAddressUseCaseImplDefinition(it) } bind GetAddressUseCase::class
    _module.single(createdAtStart = false) { confirmResetPasswordUseCaseImplDefinition(it) } bind ConfirmResetPasswordUseCase::class
    _module.single(createdAtStart = false) { confirmSignUpUseCaseImplDefinition(it) } bind ConfirmSignUpUseCase::class
    _module.single(createdAtStart = false) { deleteUserUseCaseImplDefinition(it) } bind DeleteUserUseCase::class
    _module.single(createdAtStart = false) { fetchAuthSessionUseCaseImplDefinition(it) } bind FetchAuthSessionUseCase::class
    _module.single(createdAtStart = false) { fetchUserAttributesUseCaseImplDefinition(it) } bind FetchUserAttributesUseCase::class
    _module.single(createdAtStart = false) { getCurrentUserUseCaseImplDefinition(it) } bind GetCurrentUserUseCase::class
    _module.single(createdAtStart = false) { isOnboardingCompletedUseCaseImplDefinition(it) } bind IsOnboardingCompletedUseCase::class
    _module.single(createdAtStart = false) { resendEmailVerificationUseCaseImplDefinition(it) } bind ResendEmailVerificationUseCase::class
    _module.single(createdAtStart = false) { resetPasswordUseCaseImplDefinition(it) } bind ResetPasswordUseCase::class
    _module.single(createdAtStart = false) { signInUseCaseImplDefinition(it) } bind SignInUseCase::class
    _module.single(createdAtStart = false) { signOutUseCaseImplDefinition(it) } bind SignOutUseCase::class
    _module.single(createdAtStart = false) { signUpUseCaseImplDefinition(it) } bind SignUpUseCase::class
    _module.single(createdAtStart = false) { updatePasswordUseCaseImplDefinition(it) } bind UpdatePasswordUseCase::class
    _module.single(createdAtStart = false) { updateUserAttributesUseCaseImplDefinition(it) } bind UpdateUserAttributesUseCase::class
    _module.single(createdAtStart = false) { addToCartUseCaseImplDefinition(it) } bind AddToCartUseCase::class
    // GetCartUseCaseImpl is reachable both as itself and as GetCartUseCase. CartViewModel uses the
    // interface.
    _module.single(createdAtStart = false) { getCartUseCaseImplDefinition(it) } bind GetCartUseCase::class
    // RemoveCartItemUseCaseImpl answers requests for RemoveCartItemUseCase. CartViewModel asks
    // for that interface, not the Impl.
    _module.single(createdAtStart = false) { removeCartItemUseCaseImplDefinition(it) } bind RemoveCartItemUseCase::class
    // RemoveCartUseCase and RemoveCartItemUseCase are separate interfaces with separate
    // singletons. Requesting one never returns the other's implementation.
    _module.single(createdAtStart = false) { removeCartUseCaseImplDefinition(it) } bind RemoveCartUseCase::class
    _module.single(createdAtStart = false) { updateQuantityUseCaseImplDefinition(it) } bind UpdateQuantityUseCase::class
    _module.single(createdAtStart = false) { getCountriesUseCaseImplDefinition(it) } bind GetCountriesUseCase::class
    _module.single(createdAtStart = false) { getDefaultDialCodeUseCaseImplDefinition(it) } bind GetDefaultDialCodeUseCase::class
    // The three dial-code use cases each answer to their own interface. A new caller should inject
    // GetIsoCodeUseCase rather than the Impl, so the binding keeps working if the implementation
    // class changes.
    _module.single(createdAtStart = false) { getIsoCodeUseCaseImplDefinition(it) } bind GetIsoCodeUseCase::class
    _module.single(createdAtStart = false) { indexUseCaseImplDefinition(it) } bind IndexUseCase::class
    _module.single(createdAtStart = false) { showUseCaseImplDefinition(it) } bind ShowUseCase::class
    _module.single(createdAtStart = false) { getUserLocationUseCaseImplDefinition(it) } bind GetUserLocationUseCase::class
    _module.single(createdAtStart = false) { dismissNotificationUseCaseImplDefinition(it) } bind DismissNotificationUseCase::class
    _module.single(createdAtStart = false) { getAllNotificationsUseCaseImplDefinition(it) } bind GetAllNotificationsUseCase::class
    _module.single(createdAtStart = false) { readNotificationUseCaseImplDefinition(it) } bind ReadNotificationUseCase::class
    // CancelOrderUseCaseImpl is exposed as CancelOrderUseCase, the type OrderDetailsViewModel
    // requests.
    _module.single(createdAtStart = false) { cancelOrderUseCaseImplDefinition(it) } bind CancelOrderUseCase::class
    // The three order use cases are registered as singles, so one instance of each is shared by
    // every caller that requests it, including all view models built by the factories below.
    _module.single(createdAtStart = false) { getAllOrdersUseCaseImplDefinition(it) } bind GetAllOrdersUseCase::class
    _module.single(createdAtStart = false) { getOrderByIdUseCaseImplDefinition(it) } bind GetOrderByIdUseCase::class
    // The payment use cases are shared singletons like the rest. Each request for
    // CreateCustomerUseCase, CreateEphemeralKeyUseCase or CreatePaymentIntentUseCase returns the
    // one instance built on first use.
    _module.single(createdAtStart = false) { createCustomerUseCaseImplDefinition(it) } bind CreateCustomerUseCase::class
    _module.single(createdAtStart = false) { createEphemeralKeyUseCaseImplDefinition(it) } bind CreateEphemeralKeyUseCase::class
    _module.single(createdAtStart = false) { createPaymentIntentUseCaseImplDefinition(it) } bind CreatePaymentIntentUseCase::class
    _module.single(createdAtStart = false) { getVendorUseCaseImplDefinition(it) } bind GetVendorUseCase::class
    // GetVendorsForEventUseCase and GetVendorUseCase are separate bindings. Each returns its own
    // single instance and cannot stand in for the other.
    _module.single(createdAtStart = false) { getVendorsForEventUseCaseImplDefinition(it) } bind GetVendorsForEventUseCase::class
    // GetVendorsByIdsUseCaseImpl answers only requests for GetVendorsByIdsUseCase. A lookup by
    // any other vendor interface name will not reach it.
    _module.single(createdAtStart = false) { getVendorsByIdsUseCaseImplDefinition(it) } bind GetVendorsByIdsUseCase::class
    // UserLocationProvider is the last singleton and, like the helpers above, has no bind. It is
    // shared by every use case or view model that requests it by its concrete type.
    _module.single(createdAtStart = false) { userLocationProviderDefinition(it) }
    // factory builds a new object on every request and does not keep it. Two requests for
    // ForgotPasswordEmailViewModelSlice therefore yield two separate instances, each holding its
    // own state. binds lets the same definition also answer to ViewModelSlice.
    _module.factory { forgotPasswordEmailViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,ForgotPasswordEmailViewModelSlice::class))
    _module.factory { forgotPasswordButtonViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,ForgotPasswordButtonViewModelSlice::class))
    _module.factory { loginEmailViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,LoginEmailViewModelSlice::class))
    _module.factory { loginPassViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,LoginPassViewModelSlice::class))
    _module.factory { loginButtonViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,LoginButtonViewModelSlice::class))
    // The four new-password slices are registered as separate factories. A screen that requests
    // all four gets four independent objects, and each new request creates a fresh set.
    _module.factory { newPasswordOtpViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,NewPasswordOtpViewModelSlice::class))
    _module.factory { newPasswordPassViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,NewPasswordPassViewModelSlice::class))
    _module.factory { newPasswordConfirmPassViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,NewPasswordConfirmPassViewModelSlice::class))
    _module.factory { newPasswordButtonViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,NewPasswordButtonViewModelSlice::class))
    _module.factory { onboardingNameViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,OnboardingNameViewModelSlice::class))
    _module.factory { onboardingDateViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,OnboardingDateViewModelSlice::class))
    _module.factory { onboardingButtonViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,OnboardingButtonViewModelSlice::class))
    // The Profile slices bind EditViewModelSlice instead of ViewModelSlice, which keeps them out
    // of any lookup by ViewModelSlice. Each request still creates a new instance.
    _module.factory { profileNameViewModelSliceImplDefinition(it) } binds(arrayOf(EditViewModelSlice::class,ProfileNameViewModelSlice::class))
    _module.factory { profilePhoneViewModelSliceImplDefinition(it) } binds(arrayOf(EditViewModelSlice::class,ProfilePhoneViewModelSlice::class))
    _module.factory { profileDateViewModelSliceImplDefinition(it) } binds(arrayOf(EditViewModelSlice::class,ProfileDateViewModelSlice::class))
    // The register slices follow the ViewModelSlice pattern. Each request for
    // RegisterPassViewModelSlice, or for ViewModelSlice when it resolves here, builds a new
    // RegisterPassViewModelSliceImpl.
    _module.factory { registerPassViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,RegisterPassViewModelSlice::class))
    _module.factory { registerButtonViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,RegisterButtonViewModelSlice::class))
    _module.factory { registerEmailViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,RegisterEmailViewModelSlice::class))
    _module.factory { registerPrivacyViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,RegisterPrivacyViewModelSlice::class))
    _module.factory { validateEmailOtpViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,ValidateEmailOtpViewModelSlice::class))
    // ValidateEmailButtonViewModelSliceImpl is the last slice. Like the others it is a factory, so
    // no state carries over between the objects created for separate requests.
    _module.factory { validateEmailButtonViewModelSliceImplDefinition(it) } binds(arrayOf(ViewModelSlice::class,ValidateEmailButtonViewModelSlice::class))
    // View models are registered as factories with no bind, so they are requested by their
    // concrete class. Each request builds a new one, and the shared singletons above are resolved
    // into it as the per-class definition asks for them.
    _module.factory { cartViewModelDefinition(it) }
    _module.factory { eventDetailsViewModelDefinition(it) }
    _module.factory { forgotPasswordViewModelDefinition(it) }
    _module.factory { homeViewModelDefinition(it) }
    _module.factory { loginViewModelDefinition(it) }
    _module.factory { mainViewModelDefinition(it) }
    _module.factory { newPasswordViewModelDefinition(it) }
    _module.factory { notificationsViewModelDefinition(it) }
    _module.factory { onboardingViewModelDefinition(it) }
    // OrderDetailsViewModel is built fresh on each request. Parameters the caller supplies, such
    // as with parametersOf, reach its Definition as it.
    _module.factory { orderDetailsViewModelDefinition(it) }
    _module.factory { ordersViewModelDefinition(it) }
    _module.factory { productDetailsViewModelDefinition(it) }
    _module.factory { profileViewModelDefinition(it) }
    _module.factory { registerViewModelDefinition(it) }
    _module.factory { updatePasswordViewModelDefinition(it) }
    _module.factory { validateEmailViewModelDefinition(it) }
    // This is the final registration. Once invoke returns, _module holds every single and factory
    // listed here, and none of them has been built yet.
    _module.factory { vendorDetailsViewModelDefinition(it) }
  }
}
