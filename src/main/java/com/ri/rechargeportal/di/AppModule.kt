/*
 * Koin wiring of the app: network services, repositories, use cases and every screen's view model.
 * The REST server is BuildConfig.API_BASE_URL unless the "rechargeportal.api.url" system property
 * or the RECHARGEPORTAL_API_URL environment variable names another.
 */
package com.ri.rechargeportal.di

import com.ri.rechargeportal.BuildConfig
import com.ri.rechargeportal.b2cModule.domain.usecase.GetCashbackTransactionsUseCase
import com.ri.rechargeportal.b2cModule.presentation.cashback.viewmodel.CashBackReportActivityViewModel
import com.ri.rechargeportal.data.addfund.mapper.PaymentGatewaySettingsMapper
import com.ri.rechargeportal.data.addfund.repository.AddFundRepositoryImpl
import com.ri.rechargeportal.data.khatabook.repository.CreditRepaymentRepositoryImpl
import com.ri.rechargeportal.data.khatabook.repository.KhataBookRepositoryImpl
import com.ri.rechargeportal.data.login.mapper.DefaultSettingsResponseMapper
import com.ri.rechargeportal.data.login.repository.DefaultSettingsRepositoryImpl
import com.ri.rechargeportal.data.reports.repository.AccountRepositoryImpl
import com.ri.rechargeportal.data.services.auth.AuthApiService
import com.ri.rechargeportal.data.services.dashboard.DashBoardApiService
import com.ri.rechargeportal.data.users.repository.MyUsersRepositoryImpl
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.accountLedger.usecase.GetAccountLedgerUseCase
import com.ri.rechargeportal.domain.addfund.repository.AddFundRepository
import com.ri.rechargeportal.domain.addfund.usecase.GetGenerateGatewayTransactionUseCase
import com.ri.rechargeportal.domain.addfund.usecase.GetPaymentStatusUseCase
import com.ri.rechargeportal.domain.addfund.usecase.PaymentGatewaySettingsUseCase
import com.ri.rechargeportal.domain.aeps.usecase.GetAEPSServiceActivationUseCase
import com.ri.rechargeportal.domain.dmt.usecase.GetDMTTransactionDetailsUseCase
import com.ri.rechargeportal.domain.khatabook.repository.CreditRepaymentRepository
import com.ri.rechargeportal.domain.khatabook.repository.KhataBookRepository
import com.ri.rechargeportal.domain.khatabook.usecase.GetChangeCreditLimitUseCase
import com.ri.rechargeportal.domain.khatabook.usecase.GetCreditRePaymentUseCase
import com.ri.rechargeportal.domain.khatabook.usecase.GetGiveCreditUseCase
import com.ri.rechargeportal.domain.khatabook.usecase.GetKhataBookUsersUseCase
import com.ri.rechargeportal.domain.khatabook.usecase.GetSaveAutoCreditUseCase
import com.ri.rechargeportal.domain.login.repository.DefaultSettingsRepository
import com.ri.rechargeportal.domain.login.usecase.DefaultSettingsUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.newUI.NewGetStatesUseCase
import com.ri.rechargeportal.domain.recharge.usecase.GetCountriesUseCase
import com.ri.rechargeportal.domain.recharge.usecase.GetRechargeTransactionDetailsUseCase
import com.ri.rechargeportal.domain.reports.repository.AccountRepository
import com.ri.rechargeportal.domain.reports.usecase.GetBalanceUseCase
import com.ri.rechargeportal.domain.users.repository.MyUsersRepository
import com.ri.rechargeportal.domain.users.usecase.AddFundToUserUseCase
import com.ri.rechargeportal.domain.users.usecase.GetMyUsersUseCase
import com.ri.rechargeportal.presentation.accountledger.AccountLedgerActivityViewModel
import com.ri.rechargeportal.presentation.addfund.AddFundOnlineActivityViewModel
import com.ri.rechargeportal.presentation.aeps.viewmodel.AEPSServiceActivationActivityViewModel
import com.ri.rechargeportal.presentation.dmt.viewmodel.DMTTransactionReceiptActivityViewModel
import com.ri.rechargeportal.presentation.khatabook.viewmodel.AddAutoCreditActivityViewModel
import com.ri.rechargeportal.presentation.khatabook.viewmodel.KhataBookUserListActivityViewModel
import com.ri.rechargeportal.presentation.profile.newFlow.viewmodel.ManualKYCEditProfileAndCompanyDetailsActivityViewModel
import com.ri.rechargeportal.presentation.transactions.RecentTransactionsActivityViewModel
import com.ri.rechargeportal.presentation.users.MyUsersActivityViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Takes the first non-null of the system property, the environment variable and the build
 * constant, then adds a trailing slash if there is none, because Retrofit's baseUrl rejects a URL
 * whose path does not end in "/". For example, a value ending in "/api" becomes "/api/", and a
 * value already ending in "/api/" is kept as it is.
 */
fun apiBaseUrl(): String =
    (System.getProperty("rechargeportal.api.url") ?: System.getenv("RECHARGEPORTAL_API_URL") ?: BuildConfig.API_BASE_URL)
        .let { if (it.endsWith("/")) it else "$it/" }

/**
 * single entries are built once and shared by every get, factory entries are built anew on each
 * get, and viewModel entries are tied to the screen that asks for them. Each get() is resolved by
 * the parameter type the constructor expects, so the order of declarations in this module does not
 * matter.
 */
val appModule = module {
    // Resolving this fails unless Koin was started with an Android context, because
    // androidContext() reads that registration.
    single { PreferenceHelper(androidContext()) }
    // Koin builds this on first use, so apiBaseUrl is read once; a property or environment value
    // changed after that has no effect. KotlinJsonAdapterFactory lets Moshi fill Kotlin
    // constructors by reflection and apply their default values. For example, PaymentStatus gets
    // its empty data item when the JSON has no data.
    single {
        Retrofit.Builder().baseUrl(apiBaseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
    }
    // Both API services come from the same Retrofit instance, so they share its base URL and its
    // JSON converter.
    single { get<Retrofit>().create(AuthApiService::class.java) }
    single { get<Retrofit>().create(DashBoardApiService::class.java) }

    // Factories, so every repository that takes a mapper gets its own new instance.
    factory { PaymentGatewaySettingsMapper() }
    factory { DefaultSettingsResponseMapper() }

    // Each repository is bound to its interface type, so use cases ask for the interface and all
    // of them share one instance. The get() arguments are filled by type from the entries in this
    // module.
    single<AddFundRepository> { AddFundRepositoryImpl(get(), get(), get()) }
    single<KhataBookRepository> { KhataBookRepositoryImpl(get(), get()) }
    single<CreditRepaymentRepository> { CreditRepaymentRepositoryImpl(get(), get()) }
    single<MyUsersRepository> { MyUsersRepositoryImpl(get(), get()) }
    single<AccountRepository> { AccountRepositoryImpl(get(), get()) }
    single<DefaultSettingsRepository> { DefaultSettingsRepositoryImpl(get(), get(), get()) }

    // A new use case is built for each injection, but the repository it wraps is the shared single
    // above.
    factory { PaymentGatewaySettingsUseCase(get()) }
    factory { GetGenerateGatewayTransactionUseCase(get()) }
    factory { GetPaymentStatusUseCase(get()) }
    factory { GetKhataBookUsersUseCase(get()) }
    factory { GetGiveCreditUseCase(get()) }
    factory { GetCreditRePaymentUseCase(get()) }
    factory { GetChangeCreditLimitUseCase(get()) }
    factory { GetSaveAutoCreditUseCase(get()) }
    factory { GetMyUsersUseCase(get()) }
    factory { AddFundToUserUseCase(get()) }
    factory { GetAEPSServiceActivationUseCase(get()) }
    factory { GetAccountLedgerUseCase(get()) }
    factory { GetCashbackTransactionsUseCase(get()) }
    factory { GetProfileDetailsUseCase(get()) }
    factory { NewGetStatesUseCase(get()) }
    factory { GetRechargeTransactionDetailsUseCase(get()) }
    factory { GetCountriesUseCase(get()) }
    factory { GetBalanceUseCase(get()) }
    factory { GetDMTTransactionDetailsUseCase(get()) }
    factory { DefaultSettingsUseCase(get()) }

    // Each get() here resolves to a use case or other dependency by its constructor parameter
    // type. A missing binding fails only when the screen first asks for this view model, not when
    // Koin starts.
    viewModel { AddFundOnlineActivityViewModel(get(), get(), get()) }
    viewModel { AEPSServiceActivationActivityViewModel(get(), get()) }
    viewModel { DMTTransactionReceiptActivityViewModel(get()) }
    viewModel { KhataBookUserListActivityViewModel(get(), get(), get(), get()) }
    viewModel { AddAutoCreditActivityViewModel(get(), get()) }
    viewModel { MyUsersActivityViewModel(get(), get()) }
    viewModel { RecentTransactionsActivityViewModel(get(), get()) }
    viewModel { CashBackReportActivityViewModel(get()) }
    viewModel { AccountLedgerActivityViewModel(get()) }
    viewModel { ManualKYCEditProfileAndCompanyDetailsActivityViewModel(get(), get(), get()) }
}
