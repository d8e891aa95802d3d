/*
 * Declares the single method through which a RootApp receives its dependencies.
 */
package di;

import com.cylara.RootApp;

@S9.e_2(ia.a_2.class)
@ha.a_2(topLevelClass = RootApp.class)
@ja.e_2
public interface AppInjector {
    void inject(RootApp app);
}
