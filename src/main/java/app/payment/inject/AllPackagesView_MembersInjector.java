/*
 * Dagger members injector that fills two fields of an already constructed AllPackagesView: its
 * view-model factory and its in-app billing helper. The two providers are held from construction,
 * through the constructor or create(). Each injectMembers call asks each provider for one value
 * and hands it to a static setter. The static setters can also be called directly to set one field
 * without the providers.
 */
package app.payment.inject;

import billing.InAppBillingHelper;

import com.cylara.payment.presentation.packages.AllPackagesView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import viewmodel.PaymentViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class AllPackagesView_MembersInjector implements MembersInjector<AllPackagesView> {
  public final Provider<PaymentViewModelFactory> viewModelFactoryProvider;

  public final Provider<InAppBillingHelper> inAppBillingHelperProvider;

  public AllPackagesView_MembersInjector(
      Provider<PaymentViewModelFactory> viewModelFactoryProvider,
      Provider<InAppBillingHelper> inAppBillingHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inAppBillingHelperProvider = inAppBillingHelperProvider;
  }

  public static MembersInjector<AllPackagesView> create(
      Provider<PaymentViewModelFactory> viewModelFactoryProvider,
      Provider<InAppBillingHelper> inAppBillingHelperProvider) {
    return new AllPackagesView_MembersInjector(viewModelFactoryProvider, inAppBillingHelperProvider);
  }

  @Override
  public void injectMembers(AllPackagesView instance) {
    // Fields are set in this order, view-model factory first and billing helper second. Each
    // provider's get() is called once per injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInAppBillingHelper(instance, inAppBillingHelperProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this static setter writes.
   */
  @InjectedFieldSignature("com.cylara.payment.presentation.packages.AllPackagesView.viewModelFactory")
  public static void injectViewModelFactory(AllPackagesView instance,
      PaymentViewModelFactory viewModelFactory) {
    // The field is assigned directly from another package, so it must stay public. Making it
    // private or package-private would stop this code compiling.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.cylara.payment.presentation.packages.AllPackagesView.inAppBillingHelper")
  public static void injectInAppBillingHelper(AllPackagesView instance,
      InAppBillingHelper inAppBillingHelper) {
    instance.inAppBillingHelper = inAppBillingHelper;
  }
}
