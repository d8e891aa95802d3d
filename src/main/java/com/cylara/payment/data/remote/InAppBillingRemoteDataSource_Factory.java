/*
 * Dagger factory for InAppBillingRemoteDataSource, which takes no dependencies. create() returns
 * one shared factory held in InstanceHolder. get() still constructs a new data source on every
 * call.
 */
package com.cylara.payment.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InAppBillingRemoteDataSource_Factory implements Factory<InAppBillingRemoteDataSource> {
  @Override
  public InAppBillingRemoteDataSource get() {
    return newInstance();
  }

  public static InAppBillingRemoteDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InAppBillingRemoteDataSource newInstance() {
    return new InAppBillingRemoteDataSource();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only when this class is first touched, making the
   * singleton lazy and thread-safe.
   */
  public static final class InstanceHolder {
    private static final InAppBillingRemoteDataSource_Factory INSTANCE = new InAppBillingRemoteDataSource_Factory();

    private InstanceHolder() {}
  }
}
