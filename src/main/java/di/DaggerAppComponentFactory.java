/*
 * Builds the tree of injection components by hand. A SingletonCImpl at the root hands out
 * builders, and each builder takes one seed object and creates the next component down. Every
 * component keeps references to all of its ancestors. The path runs from SingletonCImpl to
 * ActivityRetainedCImpl, then to ActivityCImpl, which branches to FragmentCImpl (and on to
 * ViewCImpl), to ViewModelCImpl and to FragmentViewCImpl; ServiceCImpl hangs directly off the
 * root. Apart from one view-model factory provider in ActivityRetainedCImpl, the maps and sets
 * these components return are empty.
 */
package di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.cylara.RootApp;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import wa.s_2;
import wa.t_2;

@wa.e_2
public final class DaggerAppComponentFactory {

  /**
   * The builder comes from the constructor that ignores its int, and its build() makes a
   * SingletonCImpl separate from any returned by singletonComponentBuilder.
   */
  public static ApplicationComponentBuilder applicationComponentBuilder() {
    return new ApplicationComponentBuilder(0);
  }

  /**
   * Creates a fresh SingletonCImpl on every call, so a caller that needs one shared root must keep
   * the result itself; BaseApplication supplies this call as the callback of its component
   * manager.
   */
  public static HiltComponents.SingletonComponent singletonComponentBuilder() {
    return new SingletonCImpl();
  }

  /**
   * Collects the Service for a ServiceCImpl; a and setService store the argument in the same way,
   * and either one must be called before build.
   */
  public static final class ServiceCBuilder implements HiltComponents.ServiceComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public X9.d_2 a(Service s) {
      // Calling getClass() on null throws NullPointerException, so a null Service is rejected
      // before it is stored; every builder setter below uses the same check.
      s.getClass();
      this.service = s;
      return this;
    }

    public ServiceCBuilder setService(Service service) {
      service.getClass();
      this.service = service;
      return this;
    }

    @Override
    public HiltComponents.ServiceComponent build() {
      s_2.a(service, Service.class);
      // The new component shares this builder's SingletonCImpl; ServiceCImpl's constructor
      // receives the Service but does not keep it in a field.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Made by FragmentCImpl.b(); it passes all three ancestors it was created with, plus the View
   * set through view or setView, into a new ViewCImpl.
   */
  public static final class FragmentViewCBuilder implements HiltComponents.FragmentViewComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public FragmentViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public X9.g_2 view(View view) {
      view.getClass();
      // Returning this lets setter calls be chained before build.
      this.view = view;
      return this;
    }

    public FragmentViewCBuilder setView(View view) {
      view.getClass();
      this.view = view;
      return this;
    }

    @Override
    public HiltComponents.FragmentViewComponent build() {
      s_2.a(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Takes a Fragment and yields a FragmentCImpl, which extends HiltComponents.ActivityComponent,
   * so its product matches the Builder interface it implements.
   */
  public static final class FragmentCBuilder implements HiltComponents.ActivityComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public X9.c_2 a(Fragment fragment) {
      fragment.getClass();
      this.fragment = fragment;
      return this;
    }

    public FragmentCBuilder setFragment(Fragment fragment) {
      fragment.getClass();
      this.fragment = fragment;
      return this;
    }

    @Override
    public HiltComponents.ActivityComponent build() {
      s_2.a(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Leaf component reached from FragmentCImpl.b(); it stores only its four ancestors, not the View
   * passed to its constructor.
   */
  public static final class ViewCImpl extends HiltComponents.FragmentViewComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View viewParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Made by SingletonCImpl.d(); it takes the aa.l_2 holder through a or the setter and builds the
   * ActivityRetainedCImpl from which every activity-level builder descends.
   */
  public static final class ActivityRetainedCBuilder implements HiltComponents.FragmentComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public aa.l_2 savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public X9.b_2 a(aa.l_2 savedStateHandleHolder) {
      savedStateHandleHolder.getClass();
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
    }

    public ActivityRetainedCBuilder setSavedStateHandleHolder(aa.l_2 savedStateHandleHolder) {
      savedStateHandleHolder.getClass();
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
    }

    @Override
    public HiltComponents.FragmentComponent build() {
      s_2.a(savedStateHandleHolder, aa.l_2.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Component for one Service, reachable only from SingletonCImpl.a(); its only stored reference
   * is the root.
   */
  public static final class ServiceCImpl extends HiltComponents.ServiceComponent {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;



    }
  }

  /**
   * Needs two seeds, a SavedStateHandle and a T9.h_2 lifecycle, each set through its interface
   * method or the matching setter. ActivityCImpl creates a new instance both in d() and inside
   * a().
   */
  public static final class ViewModelCBuilder implements HiltComponents.ViewModelComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public T9.h_2 viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public X9.f_2 a(SavedStateHandle savedStateHandle) {
      savedStateHandle.getClass();
      this.savedStateHandle = savedStateHandle;
      return this;
    }

    @Override
    public X9.f_2 b(T9.h_2 viewModelLifecycle)
	{
      viewModelLifecycle.getClass();
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
    }

    public ViewModelCBuilder setSavedStateHandle(SavedStateHandle savedStateHandle) {
      savedStateHandle.getClass();
      this.savedStateHandle = savedStateHandle;
      return this;
    }

    public ViewModelCBuilder setViewModelLifecycle(T9.h_2 viewModelLifecycle) {
      viewModelLifecycle.getClass();
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
    }

    @Override
    public HiltComponents.ViewModelComponent build() {
      s_2.a(savedStateHandle, SavedStateHandle.class);
      s_2.a(viewModelLifecycle, T9.h_2.class);
      // Both seeds are passed to the constructor, which takes them as parameters but keeps only
      // the two ancestor components.
      return new FragmentViewCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View-model-level component that extends HiltComponents.ViewModelComponent and reports no
   * view-model providers.
   */
  public static final class FragmentViewCImpl extends HiltComponents.ViewModelComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final FragmentViewCImpl fragmentViewCImpl = this;

    public FragmentViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, T9.h_2 viewModelLifecycleParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> a() {
      // With an empty map, a lookup for any ViewModel class returns null, so no ViewModel can be
      // obtained from this component.
      return ImmutableMap.of();
    }

    @Override
    public Map<Class<?>, Object> b() {
      // Also empty and immutable, so a caller that tries to put an entry gets
      // UnsupportedOperationException.
      return ImmutableMap.of();
    }
  }

  /**
   * Made by ActivityRetainedCImpl.a() for each activity; it takes the Activity and builds an
   * ActivityCImpl that shares the retained component it came from.
   */
  public static final class ActivityCBuilder implements HiltComponents.ActivityRetainedComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public X9.a_2 a(Activity activity) {
      activity.getClass();
      this.activity = activity;
      return this;
    }

    public ActivityCBuilder setActivity(Activity activity) {
      activity.getClass();
      this.activity = activity;
      return this;
    }

    @Override
    public HiltComponents.ActivityRetainedComponent build() {
      s_2.a(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Extends HiltComponents.FragmentComponent and is the parent passed into ActivityCImpl,
   * FragmentCImpl, ViewCImpl, ViewModelCImpl and FragmentViewCImpl; it is the only component here
   * that stores a provider.
   */
  public static final class ActivityRetainedCImpl extends HiltComponents.FragmentComponent {
    public final SingletonCImpl singletonCImpl;

    /**
     * Field initializers run after super(0) returns and before the constructor body, so this
     * self-reference is already set when initialize() hands it to IdProvider.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public t_2<T9.a_2> viewModelFactoryProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        aa.l_2 savedStateHandleHolderParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;

      // Must run after the field initializers, because the provider created inside captures
      // activityRetainedCImpl.
      initialize(savedStateHandleHolderParam);

    }

    public final void initialize(final aa.l_2 savedStateHandleHolderParam) {
      // IdProvider with id 0 creates a new j_2 on each get(); its result passes through wa.g_2.d
      // before it is stored.
      this.viewModelFactoryProvider = wa.g_2.d(new IdProvider<T9.a_2>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public X9.a_2 a() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public T9.a_2 b() {
      // Every caller reads the factory through the stored provider, so the wrapping chosen in
      // initialize decides whether repeated calls return the same object.
      return viewModelFactoryProvider.get();
    }

    /**
     * Lets one class act as the provider for several bindings by switching on an integer id fixed
     * at construction.
     */
    public static final class IdProvider<T> implements t_2<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int providerId;

      public IdProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.providerId = id;
      }

      @Override
      public T get() {
        // Id 0 builds a j_2 and casts it to T without a check; any other id, for example 1,
        // reaches the default branch and throws an AssertionError that carries that id.
        switch (providerId) {
          case 0:
          return (T) new dagger.hilt.android.internal.lifecycle.j_2();

          default: throw new AssertionError(providerId);
        }
      }
    }
  }

  /**
   * Root of the tree: it holds no state besides the self-reference and creates a new child builder
   * on every call to a() or d().
   */
  public static final class SingletonCImpl extends HiltComponents.SingletonComponent {
    public final SingletonCImpl singletonCImpl = this;

    public SingletonCImpl() {
      super(0);
    }

    @Override
    public X9.d_2 a() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * The body is empty, so calling this leaves every field of the RootApp unchanged.
     */
    @Override
    public void inject(RootApp appController) {

    }

    @Override
    public Set<Boolean> b() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public X9.b_2 d() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }
  }

  /**
   * Alternative way to get a root component; it holds no configuration, and each build() returns a
   * new SingletonCImpl.
   */
  public static final class ApplicationComponentBuilder {
    public ApplicationComponentBuilder() {
    }

    @Deprecated
    public ApplicationComponentBuilder applicationContextModule(ca.c_2 applicationContextModule) {
      // A null module throws NullPointerException through getClass(); otherwise the builder is
      // returned for chaining.
      applicationContextModule.getClass();
      return this;
    }

    public HiltComponents.SingletonComponent build() {
      return new SingletonCImpl();
    }

    public ApplicationComponentBuilder(int ignored) {
    }
  }

  /**
   * Per-activity component; besides storing its two ancestors, it is the branching point that
   * hands out builders for fragments, views and view models.
   */
  public static final class ActivityCImpl extends HiltComponents.ActivityRetainedComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public dagger.hilt.android.internal.lifecycle.a_2.d_2 a() {
      // Each call builds a new d_2 that pairs an empty map with a fresh ViewModelCBuilder tied to
      // this activity's retained component.
      return new dagger.hilt.android.internal.lifecycle.a_2.d_2(ImmutableMap.of(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> b() {
      return ImmutableMap.of();
    }

    @Override
    public X9.e_2 c() {
      // Returns a ViewCBuilder rather than a FragmentViewCBuilder, so views created here have no
      // fragment ancestor.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public X9.f_2 d() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public X9.c_2 e() {
      // Passes this activity along, so the fragment component can later delegate a() back to it.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Per-fragment component built by FragmentCBuilder; it extends HiltComponents.ActivityComponent
   * and stores all three ancestors.
   */
  public static final class FragmentCImpl extends HiltComponents.ActivityComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public dagger.hilt.android.internal.lifecycle.a_2.d_2 a() {
      // Delegates to the owning activity, so a fragment gets the same empty map and a
      // ViewModelCBuilder bound to the same retained component as its activity.
      return activityCImpl.a();
    }

    @Override
    public X9.g_2 b() {
      // This fragment becomes the fourth ancestor of the view component.
      return new FragmentViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Built by ViewCBuilder for a View directly under an activity; it extends
   * HiltComponents.ViewComponent and stores its three ancestors but not the View.
   */
  public static final class ViewModelCImpl extends HiltComponents.ViewComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Made by ActivityCImpl.c(); it takes a View and builds a ViewModelCImpl under the same activity
   * and retained component.
   */
  public static final class ViewCBuilder implements HiltComponents.ViewComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public X9.e_2 view(View view) {
      view.getClass();
      this.view = view;
      return this;
    }

    public ViewCBuilder setView(View view) {
      view.getClass();
      this.view = view;
      return this;
    }

    @Override
    public HiltComponents.ViewComponent build() {
      s_2.a(view, View.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }
}
