// Stand-in for the app store's billing service interface (AIDL of the store app, not served): only the calls the app's code makes.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {
    Bundle getFeatureConfig() throws RemoteException;

    Bundle checkTrialSubscription(String packageName) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;
}
