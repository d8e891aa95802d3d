/*
 * Declares Dagger bindings that put ReminderViewModel and UserHomeViewModel into a ViewModel map
 * keyed by their classes. It also exposes ViewModelFactory as the ViewModelProvider.Factory.
 */
package userhome.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cylara.core.base.ViewModelKey;

import app.user.home.ReminderViewModel;
import app.user.home.UserHomeViewModel;
import viewmodel.ViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {
    @Binds
    @ViewModelKey(ReminderViewModel.class)
    @IntoMap
    public abstract ViewModel bindFirstViewModel(ReminderViewModel reminderViewModel);

    @Binds
    @ViewModelKey(UserHomeViewModel.class)
    @IntoMap
    public abstract ViewModel bindSecondViewModel(UserHomeViewModel userHomeViewModel);

    /**
     * Binds requires ViewModelFactory to be assignable to ViewModelProvider.Factory, and this
     * binding only aliases an existing binding without creating a new object.
     */
    @Binds
    public abstract ViewModelProvider.Factory provideViewModelFactory(ViewModelFactory factory);
}
