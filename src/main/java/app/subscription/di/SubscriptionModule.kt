/*
 * A Koin module that wires the subscription feature. It binds Subscription to
 * SubscriptionRepositoryImpl, supplies Firestore and a Retrofit client for the billing API, and
 * creates OrderInfoRepository from that client. Presenters, use cases and repositories are built
 * by constructor injection. Factories give a new instance on each lookup, while the two singles
 * are created once and then shared.
 */
package app.subscription.di

import com.google.firebase.firestore.FirebaseFirestore
import net.galvivik.helper.feature.subscription.Subscription
import net.galvivik.helper.feature.subscription.auth.another.SignInEmailPresenter
import net.galvivik.helper.feature.subscription.auth.google.SignInPresenter
import net.galvivik.helper.feature.subscription.disableads.DisableAdsPresenter
import net.galvivik.helper.feature.subscription.experiments.entrance.EntranceOfferPresenter
import net.galvivik.helper.feature.subscription.payment.PaymentPresenter
import net.galvivik.helper.feature.subscription.prices.SubscriptionPricesPresenter
import net.galvivik.helper.feature.subscription.usecases.GetBluesnapOrderInfoUseCase
import net.galvivik.helper.feature.subscription.usecases.GetRobokassaOrderInfoUseCase
import net.galvivik.helper.feature.subscription.usecases.GetRobokassaSubscriptionInfoUseCase
import net.galvivik.helper.feature.subscription.usecases.GetSubscriptionStatusUseCase
import app.subscription.GetStateTimerBannerUseCase
import app.subscription.IsFirstLaunchTimerBannerUseCase
import app.subscription.IsNeedShowEntranceOfferUseCase
import app.subscription.OfferRepository
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import products.PlansRepository
import products.PricesRepository
import products.ProductsInteractor
import retrofit2.Retrofit
import com.example.savefromNew.R
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.koin.android.ext.koin.androidContext
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import subscriptionapi.OrderInfoRepository
import app.subscription2.InvoiceIdByEmailUseCase
import app.subscription2.ParamsFlowFactory
import app.subscription2.PaywallHtmlUseCase
import app.subscription2.GetAndSaveSubscriptionInfoUseCase
import app.subscription2.FirestoreOrderRepository
import app.subscription2.SubscriptionRepository
import app.subscription2.TransactionRepository
import app.subscription2.UserParamsUseCase

val subscriptionModule = module {
    // UserDataSource and DataStore<Preferences> are resolved by type, so another loaded module
    // must declare them.
    factory<Subscription> {
        SubscriptionRepositoryImpl(
            api = get(),
            preferences = get()
        )
    }
    factory {
        // getInstance returns the default shared Firestore instance, so this factory repeats the
        // same lookup rather than creating new clients.
        FirebaseFirestore.getInstance()
    }
    // This is declared before the Retrofit single. Koin resolves definitions when they are
    // requested, so their order inside the module does not matter.
    single {
        get<Retrofit>().create(OrderInfoRepository::class.java)
    }
    single {
        // Retrofit requires the base URL from resources to end with a slash. ignoreUnknownKeys
        // lets responses carry fields the models lack without failing to parse.
        Retrofit.Builder().baseUrl(androidContext().getString(R.string.billing_api_url))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
    }
    // factoryOf fills each constructor parameter with get(), so every parameter type of the
    // classes below must be declared in this module or another loaded one.
    factoryOf(::SignInPresenter)
    factoryOf(::TransactionRepository)
    factoryOf(::GetSubscriptionStatusUseCase)
    factoryOf(::InvoiceIdByEmailUseCase)
    factoryOf(::SubscriptionRepository)
    factoryOf(::DisableAdsPresenter)
    factoryOf(::PaymentPresenter)
    factoryOf(::GetBluesnapOrderInfoUseCase)
    factoryOf(::UserParamsUseCase)
    factoryOf(::GetAndSaveSubscriptionInfoUseCase)
    factory {
        // Passes one dependency, resolved by type, instead of using factoryOf.
        GetRobokassaOrderInfoUseCase(get())
    }
    factoryOf(::GetRobokassaSubscriptionInfoUseCase)
    factoryOf(::PaywallHtmlUseCase)
    factoryOf(::ParamsFlowFactory)
    factoryOf(::SignInEmailPresenter)
    factoryOf(::SubscriptionPricesPresenter)
    factoryOf(::FirestoreOrderRepository)
    factoryOf(::ProductsInteractor)
    factoryOf(::PricesRepository)
    factoryOf(::PlansRepository)
    factoryOf(::EntranceOfferPresenter)
    factoryOf(::IsNeedShowEntranceOfferUseCase)
    factoryOf(::GetStateTimerBannerUseCase)
    factoryOf(::IsFirstLaunchTimerBannerUseCase)
    factoryOf(::OfferRepository)
}
