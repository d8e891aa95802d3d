/*
 * Fills four fields of a MainActivity from providers. The injector holds one provider per field,
 * and injectMembers asks each provider for a value and assigns it, in the fixed order billing
 * helper, device-replace dialog, auth view-model factory, main view-model factory. Each static
 * inject method assigns one field, so it can be called without an injector instance.
 */
package di;

import com.cylara.MainActivity;

import javax.inject.Provider;

import auth.AuthViewModelFactory;

import billing.InAppBillingHelper;

import auth.presentation.DeviceReplaceDialog;

import main.MainViewModelFactory;

import wa.k_2;
import wa.w_2;

@wa.e_2
@w_2
public final class MainActivity_MembersInjector implements O9.g_2<MainActivity> {
  /**
   * Providers are stored rather than values, so each injectMembers call runs get() again; whether
   * that yields a new object depends on the provider.
   */
  public final Provider<InAppBillingHelper> inAppBillingHelperProvider;

  public final Provider<DeviceReplaceDialog> replaceDeviceHandlerProvider;

  public final Provider<AuthViewModelFactory> authViewModelFactoryProvider;

  public final Provider<MainViewModelFactory> mainViewModelFactoryProvider;

  public MainActivity_MembersInjector(
      Provider<InAppBillingHelper> inAppBillingHelperProvider,
      Provider<DeviceReplaceDialog> replaceDeviceHandlerProvider,
      Provider<AuthViewModelFactory> authViewModelFactoryProvider,
      Provider<MainViewModelFactory> mainViewModelFactoryProvider) {
    this.inAppBillingHelperProvider = inAppBillingHelperProvider;
    this.replaceDeviceHandlerProvider = replaceDeviceHandlerProvider;
    this.authViewModelFactoryProvider = authViewModelFactoryProvider;
    this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
  }

  /**
   * Same effect as the constructor, with the result returned as the O9.g_2 interface type.
   */
  public static O9.g_2<MainActivity> create(
      Provider<InAppBillingHelper> inAppBillingHelperProvider,
      Provider<DeviceReplaceDialog> replaceDeviceHandlerProvider,
      Provider<AuthViewModelFactory> authViewModelFactoryProvider,
      Provider<MainViewModelFactory> mainViewModelFactoryProvider) {
    return new MainActivity_MembersInjector(inAppBillingHelperProvider, replaceDeviceHandlerProvider, authViewModelFactoryProvider, mainViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get() runs just before its assignment; if one throws, the fields earlier in this order
    // are already set and the later ones stay untouched.
    injectInAppBillingHelper(instance, inAppBillingHelperProvider.get());
    injectReplaceDeviceHandler(instance, replaceDeviceHandlerProvider.get());
    injectAuthViewModelFactory(instance, authViewModelFactoryProvider.get());
    injectMainViewModelFactory(instance, mainViewModelFactoryProvider.get());
  }

  @k_2("com.cylara.MainActivity.inAppBillingHelper")
  public static void injectInAppBillingHelper(MainActivity instance,
      InAppBillingHelper inAppBillingHelper) {
    // Assigning the field directly from another package requires it to be public in MainActivity;
    // the same holds for the three fields below.
    instance.inAppBillingHelper = inAppBillingHelper;
  }

  @k_2("com.cylara.MainActivity.replaceDeviceHandler")
  public static void injectReplaceDeviceHandler(MainActivity instance,
      DeviceReplaceDialog replaceDeviceHandler) {
    instance.replaceDeviceHandler = replaceDeviceHandler;
  }

  @k_2("com.cylara.MainActivity.authViewModelFactory")
  public static void injectAuthViewModelFactory(MainActivity instance,
      AuthViewModelFactory authViewModelFactory) {
    instance.authViewModelFactory = authViewModelFactory;
  }

  @k_2("com.cylara.MainActivity.mainViewModelFactory")
  public static void injectMainViewModelFactory(MainActivity instance,
      MainViewModelFactory mainViewModelFactory) {
    instance.mainViewModelFactory = mainViewModelFactory;
  }
}
