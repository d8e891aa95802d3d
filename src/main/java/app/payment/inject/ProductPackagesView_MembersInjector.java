/*
 * Dagger members injector that sets the in-app billing helper on an already built
 * ProductPackagesView. The helper provider is held from construction or create(). injectMembers
 * asks the provider for one value and hands it to the static setter. Code can also call the setter
 * directly with any helper.
 */
package app.payment.inject;

import billing.InAppBillingHelper;

import com.cylara.payment.presentation.packages.ProductPackagesView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ProductPackagesView_MembersInjector implements MembersInjector<ProductPackagesView> {
  public final Provider<InAppBillingHelper> inAppBillingHelperProvider;

  public ProductPackagesView_MembersInjector(
      Provider<InAppBillingHelper> inAppBillingHelperProvider) {
    this.inAppBillingHelperProvider = inAppBillingHelperProvider;
  }

  public static MembersInjector<ProductPackagesView> create(
      Provider<InAppBillingHelper> inAppBillingHelperProvider) {
    return new ProductPackagesView_MembersInjector(inAppBillingHelperProvider);
  }

  @Override
  public void injectMembers(ProductPackagesView instance) {
    // The provider is asked once per call, and ProductPackagesView receives only this one field.
    injectInAppBillingHelper(instance, inAppBillingHelperProvider.get());
  }

  @InjectedFieldSignature("com.cylara.payment.presentation.packages.ProductPackagesView.inAppBillingHelper")
  public static void injectInAppBillingHelper(ProductPackagesView instance,
      InAppBillingHelper inAppBillingHelper) {
    // This is a direct cross-package field write, so the field must remain public.
    instance.inAppBillingHelper = inAppBillingHelper;
  }
}
