/*
 * Declares the user-scoped injection graph. It depends on PlayerComponent and gathers contact-us,
 * user-setting and user-home modules. It offers one named injection method per view, plus a
 * builder that takes the player graph.
 */
package player.session;

import com.cylara.player.di.PlayerComponent;
import com.cylara.user.contactUs.presentation.ContactUsSupportView;
import com.cylara.user.contactUs.presentation.ContactUsView;
import com.cylara.user.home.presentation.ReminderView;
import com.cylara.user.home.presentation.SubscriptionView;
import com.cylara.user.home.presentation.UserContentListView;
import com.cylara.user.home.presentation.UserHomeView;
import com.cylara.user.setting.presentation.UserSettingView;
import com.cylara.user.setting.presentation.aboutUs.AboutUsView;
import com.cylara.user.setting.presentation.faq.FaqView;
import com.cylara.user.setting.presentation.record.RecordView;
import com.cylara.user.setting.presentation.terms.TermsView;
import com.cylara.user.setting.presentation.transaction.TransactionView;

import org.jetbrains.annotations.NotNull;

import contactus.di.ContactUsDataSourceModule;
import contactus.di.ContactUsUseCaseModule;
import contactus.di.ContactUsViewModelModule;

import app.usersetting.di.UserSettingDataModule;
import app.usersetting.di.UserSettingUseCaseModule;
import app.usersetting.di.UserSettingViewModelModule;

import dagger.Component;

import userhome.di.UserHomeDataModule;
import userhome.di.UserHomeUseCaseModule;
import userhome.di.ViewModelModule;

/**
 * The three view model modules are listed here, but the implementation's constructor receives only
 * the six data and use-case modules.
 */
@Component(
        dependencies = {PlayerComponent.class},
        modules = {
                ContactUsDataSourceModule.class,
                ContactUsUseCaseModule.class,
                ContactUsViewModelModule.class,
                UserSettingDataModule.class,
                UserSettingUseCaseModule.class,
                UserSettingViewModelModule.class,
                UserHomeDataModule.class,
                UserHomeUseCaseModule.class,
                ViewModelModule.class
        }
)
@UserScope

public interface UserComponent {
    // Twelve named injection methods, one per view type; each fills in that view's view model
    // factory field.
    void injectContactUsSupportView(@NotNull ContactUsSupportView view);
    void injectUserHomeView(@NotNull UserHomeView view);
    void injectRecordView(@NotNull RecordView view);
    void injectTermsView(@NotNull TermsView view);
    void injectUserContentListView(@NotNull UserContentListView view);
    void injectTransactionView(@NotNull TransactionView view);
    void injectUserSettingView(@NotNull UserSettingView view);
    void injectFaqView(@NotNull FaqView view);
    void injectAboutUsView(@NotNull AboutUsView view);
    void injectSubscriptionView(@NotNull SubscriptionView view);
    void injectContactUsView(@NotNull ContactUsView view);
    void injectReminderView(@NotNull ReminderView view);

    // The views call inject(this); each forwards to its inject method above.
    default void inject(@NotNull UserHomeView view) { injectUserHomeView(view); }
    // Only six views have an inject overload: UserHomeView, UserContentListView, UserSettingView,
    // SubscriptionView, ReminderView and RecordView. The contact-us, contact-us support, terms,
    // transaction, FAQ and about-us views must call their named method.
    default void inject(@NotNull UserContentListView view) { injectUserContentListView(view); }
    default void inject(@NotNull UserSettingView view) { injectUserSettingView(view); }
    default void inject(@NotNull SubscriptionView view) { injectSubscriptionView(view); }
    default void inject(@NotNull ReminderView view) { injectReminderView(view); }
    default void inject(@NotNull RecordView view) { injectRecordView(view); }

    // The player component must be set before build(); the implementation checks this and throws
    // if it was never supplied.
    @Component.Builder
    interface Builder {

        @NotNull
        UserComponent build();
        /**
         * Returns the builder so the call can be chained straight into build().
         */
        @NotNull
        Builder playerComponent(@NotNull PlayerComponent component);

    }
}
