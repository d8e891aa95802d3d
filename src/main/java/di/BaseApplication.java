/*
 * Base application that owns the root component. componentManager is built around a callback whose
 * get() returns a new component from DaggerAppComponentFactory. onCreate runs the one-time
 * injection step before the parent class's own onCreate.
 */
package di;

import com.cylara.RootApp;

import org.matomo.sdk.extra.MatomoApplication;

public abstract class BaseApplication extends MatomoApplication implements ja.d_2 {
    public boolean injected = false;
    public final aa.d_2 componentManager =
            new aa.d_2(
                    new aa.f_2() {
                        @Override
                        public Object get() {
                            return DaggerAppComponentFactory.singletonComponentBuilder();
                        }
                    });

    public BaseApplication() {
        super();
    }

    @Override
    public final Object a() {
        return componentManager.a();
    }

    @Override
    public ja.c_2 c() {
        return componentManager;
    }

    /** Returns the manager of the singleton component. **/
    public final aa.d_2 getSingletonComponent() {
        return componentManager;
    }

    public void injectIfNecessary() {
        // The flag is set before any other work, so every later call skips the body, including a
        // call made while the body is still running.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component returned by a() does not implement
            // AppInjector.
            AppInjector injector = (AppInjector) a();
            RootApp app = dagger.hilt.internal.UnsafeCasts.<RootApp>unsafeCast(this);
            // the singleton component has nothing to inject, so only the component is checked
            injector.getClass();
        }
    }

    @Override
    @q.i_2
    public void onCreate() {
        injectIfNecessary();
        super.onCreate();
    }
}
