/*
 * Declares the abstract component classes that the implementation classes in
 * DaggerAppComponentFactory extend, together with one binding-module interface per child
 * component. Each binding module's annotation names a child component, and its bind method takes
 * that child's Builder. Each component's annotation lists the binding modules of its children,
 * which gives the tree: SingletonComponent over FragmentComponent and ServiceComponent,
 * FragmentComponent over ActivityRetainedComponent and ViewModelComponent,
 * ActivityRetainedComponent over ActivityComponent and ViewComponent, and ActivityComponent over
 * FragmentViewComponent.
 */
package di;

import aa.p_2;

import javax.inject.Singleton;

public final class HiltComponents {

    @O9.h_2(
            subcomponents = HiltComponents.ServiceComponent.class
    )
    @sa.b_2
    public interface ServiceBindingModule {
        /**
         * Takes ServiceComponent.Builder and returns its supertype X9.d_2; every other binding
         * module below follows the same pattern for its own component.
         */
        @O9.a_2
        X9.d_2 bind(ServiceComponent.Builder builder);
    }

    @ga.d_2
    @O9.k_2
    abstract public static class ServiceComponent implements U9.d_2, ja.b_2 {
        public ServiceComponent() {}

        /**
         * The factory's implementation classes call this constructor through super(0); the int is
         * ignored, and each component class below has the same pair of constructors.
         */
        public ServiceComponent(int ignored) {}

        @O9.k_2.a_2
        public interface Builder extends X9.d_2 {}
    }

    @O9.h_2(
            subcomponents = HiltComponents.FragmentComponent.class
    )
    @sa.b_2
    public interface FragmentBindingModule {
        @O9.a_2
        X9.b_2 bind(FragmentComponent.Builder builder);
    }

    /**
     * Its modules list names the binding modules for ActivityRetainedComponent and
     * ViewModelComponent, so those two sit beneath it; ActivityRetainedCImpl is its
     * implementation.
     */
    @ga.a_2
    @O9.k_2(
            modules = {
                    ActivityRetainedBindingModule.class,
                    ViewModelBindingModule.class,
                    aa.j_2.class,
                    aa.k_2.class
            }
    )
    abstract public static class FragmentComponent implements U9.b_2, aa.a_2.a_3, aa.i_2, ja.b_2 {
        public FragmentComponent() {}

        public FragmentComponent(int ignored) {}

        @O9.k_2.a_2
        public interface Builder extends X9.b_2 {}
    }

    @O9.h_2(
            subcomponents = HiltComponents.ActivityRetainedComponent.class
    )
    @sa.b_2
    public interface ActivityRetainedBindingModule {
        @O9.a_2
        X9.a_2 bind(ActivityRetainedComponent.Builder builder);
    }

    /**
     * Parent of ActivityComponent and ViewComponent through the two binding modules it lists;
     * ActivityCImpl implements it.
     */
    @O9.k_2(
            modules = {
                    ActivityBindingModule.class,
                    ViewBindingModule.class,
                    ca.f_2.class,
                    dagger.hilt.android.internal.lifecycle.g_2.class
            }
    )
    @ga.b_2
    abstract static public class ActivityRetainedComponent implements U9.a_2, dagger.hilt.android.internal.lifecycle.a_2.a_3, dagger.hilt.android.internal.lifecycle.h_2, aa.g_2.a_2, p_2.b_2, ja.b_2 {
        public ActivityRetainedComponent() {}

        public ActivityRetainedComponent(int ignored) {}

        @O9.k_2.a_2
        public interface Builder extends X9.a_2 {}
    }

    @O9.h_2(
            subcomponents = HiltComponents.ActivityComponent.class
    )
    @sa.b_2
    public interface ActivityBindingModule {
        @O9.a_2
        X9.c_2 bind(ActivityComponent.Builder builder);
    }

    /**
     * Lists only FragmentViewBindingModule, so FragmentViewComponent is its sole child;
     * FragmentCImpl implements it.
     */
    @ga.c_2
    @O9.k_2(
            modules = {
                    FragmentViewBindingModule.class
            }
    )
    abstract static public class ActivityComponent implements U9.c_2, dagger.hilt.android.internal.lifecycle.a_2.c_2, p_2.c_2, ja.b_2 {
        public ActivityComponent() {}

        public ActivityComponent(int ignored) {}

        @O9.k_2.a_2
        public interface Builder extends X9.c_2 {}
    }

    @O9.h_2(
            subcomponents = HiltComponents.FragmentViewComponent.class
    )
    @sa.b_2
    public interface FragmentViewBindingModule {
        @O9.a_2
        X9.g_2 bind(FragmentViewComponent.Builder builder);
    }

    /**
     * Leaf with no modules, implemented by ViewCImpl.
     */
    @ga.f_2
    @O9.k_2
    abstract static public class FragmentViewComponent implements U9.g_2, ja.b_2 {
        public FragmentViewComponent() {}

        public FragmentViewComponent(int ignored) {}

        @O9.k_2.a_2
        public interface Builder extends X9.g_2 {}
    }

    @O9.h_2(
            subcomponents = HiltComponents.ViewComponent.class
    )
    @sa.b_2
    public interface ViewBindingModule {
        @O9.a_2
        X9.e_2 bind(ViewComponent.Builder builder);
    }

    /**
     * Leaf with no modules, implemented by ViewModelCImpl.
     */
    @ga.f_2
    @O9.k_2
    abstract static public class ViewComponent implements U9.e_2, ja.b_2 {
        public ViewComponent() {}

        public ViewComponent(int ignored) {}

        @O9.k_2.a_2
        public interface Builder extends X9.e_2 {}
    }

    @O9.h_2(
            subcomponents = HiltComponents.ViewModelComponent.class
    )
    @sa.b_2
    public interface ViewModelBindingModule {
        @O9.a_2
        X9.f_2 bind(ViewModelComponent.Builder builder);
    }

    /**
     * Implemented by FragmentViewCImpl; its one module comes from the Hilt lifecycle package.
     */
    @ga.e_2
    @O9.k_2(
            modules = {
                    dagger.hilt.android.internal.lifecycle.i_2.class
            }
    )
    abstract static public class ViewModelComponent implements U9.f_2, dagger.hilt.android.internal.lifecycle.d_2.d_3, ja.b_2 {
        public ViewModelComponent() {}

        public ViewModelComponent(int ignored) {}

        @O9.k_2.a_2
        public interface Builder extends X9.f_2 {}
    }

    @O9.d_2(
            modules = {
                    FragmentBindingModule.class,
                    ServiceBindingModule.class,
                    ca.c_2.class,
                    V9.b_2.class
            }
    )
    @Singleton
    abstract static public class SingletonComponent implements AppInjector, V9.a_2.b_2, aa.h_2, aa.o_2.a_2, ia.a_2, ja.b_2 {
        public SingletonComponent() {}

        public SingletonComponent(int ignored) {}
    }
}
