/*
 * Builds the user-level object graph behind UserComponent. A Builder must receive a
 * PlayerComponent before build(), which creates six fresh modules and a UserComponentImpl. The
 * constructor runs initialize() once, which links providers in layers: data sources feed
 * repositories, repositories feed use cases, and use cases feed view model factories. Each inject
 * method gives its view a new ViewModelFactory over a map from view model class to provider. Two
 * views also receive the player graph's own view model factory. Every provider field is null until
 * initialize() has run, so the inject methods depend on construction having finished.
 */
package player.session;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.cylara.player.di.PlayerComponent;
import com.cylara.user.contactUs.data.dataSource.local.ContactUsLocalDataSource;
import com.cylara.user.contactUs.data.dataSource.remote.ContactUsRemoteDataSource;
import com.cylara.user.contactUs.domain.ContactUsRepository;
import com.cylara.user.contactUs.domain.useCase.GetContactUsConfigUseCase;
import com.cylara.user.contactUs.domain.useCase.SendContactUsSupportUseCase;
import com.cylara.user.contactUs.presentation.ContactUsSupportView;
import com.cylara.user.contactUs.presentation.ContactUsView;
import com.cylara.user.home.data.dataSource.local.UserHomeLocalDataSource;
import com.cylara.user.home.data.dataSource.remote.UserHomeRemoteDataSource;
import com.cylara.user.home.domain.UserHomeRepository;
import com.cylara.user.home.domain.useCase.DeletePlayListUseCase;
import com.cylara.user.home.domain.useCase.DeletePlayListUseCase_Factory;
import com.cylara.user.home.domain.useCase.DeleteReminderListUseCase;
import com.cylara.user.home.domain.useCase.GetBookmarkDetailUseCase;
import com.cylara.user.home.domain.useCase.GetBookmarksUseCase;
import com.cylara.user.home.domain.useCase.GetCopyrightStatusUseCase;
import com.cylara.user.home.domain.useCase.GetFavoriteDetailUseCase;
import com.cylara.user.home.domain.useCase.GetFavoritesUseCase;
import com.cylara.user.home.domain.useCase.GetPhoneNumberUseCase;
import com.cylara.user.home.domain.useCase.GetPlaylistDetailUseCase;
import com.cylara.user.home.domain.useCase.GetPlaylistUseCase;
import com.cylara.user.home.domain.useCase.GetReminderListUseCase;
import com.cylara.user.home.domain.useCase.GetSubscriptionsUseCase;
import com.cylara.user.home.domain.useCase.GetUserSpaceUseCase;
import com.cylara.user.home.domain.useCase.UpdateSubscribeStatusUseCase;
import com.cylara.user.home.presentation.ReminderView;
import com.cylara.user.home.presentation.SubscriptionView;
import com.cylara.user.home.presentation.UserContentListView;
import com.cylara.user.home.presentation.UserHomeView;
import com.cylara.user.setting.data.dataSource.local.UserSettingLocalDataSource;
import com.cylara.user.setting.data.dataSource.remote.UserSettingRemoteDataSource;
import com.cylara.user.setting.domain.UserSettingRepository;
import com.cylara.user.setting.domain.useCase.DeleteRecordedUseCase;
import com.cylara.user.setting.domain.useCase.GetAboutUsUseCase;
import com.cylara.user.setting.domain.useCase.GetFaqUseCase;
import com.cylara.user.setting.domain.useCase.GetRecordedListUseCase;
import com.cylara.user.setting.domain.useCase.GetTermsUseCase;
import com.cylara.user.setting.domain.useCase.GetTransactionsUseCase;
import com.cylara.user.setting.domain.useCase.LogoutUseCase;
import com.cylara.user.setting.presentation.UserSettingView;
import com.cylara.user.setting.presentation.aboutUs.AboutUsView;
import com.cylara.user.setting.presentation.faq.FaqView;
import com.cylara.user.setting.presentation.record.RecordView;
import com.cylara.user.setting.presentation.terms.TermsView;
import com.cylara.user.setting.presentation.transaction.TransactionView;

import java.util.Map;

import javax.inject.Provider;

import app.user.UserLogoutViewModel;
import app.user.UserLogoutViewModel_Factory;
import app.user.home.ReminderListViewModelFactory;
import app.user.home.ReminderViewModel;
import app.user.home.UserHomeUseCaseFactory;
import app.user.home.UserHomeViewModel;
import app.usersetting.di.DeleteRecordedUseCaseFactory;
import app.usersetting.di.GetAboutUsUseCaseFactory;
import app.usersetting.di.GetFaqUseCaseFactory;
import app.usersetting.di.GetRecordedListUseCaseFactory;
import app.usersetting.di.GetTermsUseCaseFactory;
import app.usersetting.di.GetTransactionsUseCaseFactory;
import app.usersetting.di.LogoutUseCaseFactory;
import app.usersetting.di.UserSettingDataModule;
import app.usersetting.di.UserSettingLocalDataSourceFactory;
import app.usersetting.di.UserSettingRemoteDataSourceFactory;
import app.usersetting.di.UserSettingRepositoryFactory;
import app.usersetting.di.UserSettingUseCaseModule;
import faq.FaqViewModel;
import faq.FaqViewModel_Factory;
import contactus.di.ContactUsDataSourceModule;
import contactus.di.ContactUsLocalDataSourceFactory;
import contactus.di.ContactUsRemoteDataSourceFactory;
import contactus.di.ContactUsRepositoryFactory;
import contactus.di.ContactUsUseCaseModule;
import contactus.di.GetContactUsConfigUseCaseFactory;
import contactus.di.SendContactUsSupportUseCaseFactory;
import com.cylara.user.contactUs.presentation.ContactUsViewModel;
import com.cylara.user.contactUs.presentation.ContactUsViewModel_Factory;
import viewmodel.ViewModelFactory;
import com.cylara.user.setting.presentation.terms.TermsUsViewModel;
import user.setting.di.TermsViewModelFactory;
import com.cylara.user.setting.presentation.transaction.TransactionViewModel;
import transaction.di.TransactionViewModelFactory;
import userhome.di.DeleteReminderListUseCaseFactory;
import userhome.di.GetBookmarkDetailUseCaseFactory;
import userhome.di.GetBookmarksUseCaseFactory;
import userhome.di.GetCopyrightStatusUseCaseFactory;
import userhome.di.GetFavoriteDetailUseCaseFactory;
import userhome.di.GetFavoritesUseCaseFactory;
import userhome.di.GetPhoneNumberUseCaseFactory;
import userhome.di.GetPlaylistDetailUseCaseFactory;
import userhome.di.GetPlaylistUseCaseFactory;
import userhome.di.GetReminderListUseCaseFactory;
import userhome.di.GetSubscriptionsUseCaseFactory;
import userhome.di.GetUserSpaceUseCaseFactory;
import userhome.di.UpdateSubscribeStatusUseCaseFactory;
import userhome.di.UserHomeDataModule;
import userhome.di.UserHomeLocalDataSourceFactory;
import userhome.di.UserHomeRemoteDataSourceFactory;
import userhome.di.UserHomeRepositoryFactory;
import userhome.di.UserHomeUseCaseModule;
import com.cylara.user.setting.presentation.aboutUs.AboutUsViewModel;
import com.cylara.user.setting.presentation.aboutUs.AboutUsViewModel_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import com.cylara.user.setting.presentation.record.RecordViewModel;
import com.cylara.user.setting.presentation.record.RecordViewModel_Factory;

/**
 * Only entry point is the static builder(); the class itself holds no state, all wiring lives in
 * the nested UserComponentImpl.
 */
@DaggerGenerated
public final class DaggerUserComponent {

    /**
     * Each call returns an independent Builder, so two components built this way share no modules
     * or providers.
     */
    public static UserComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The player graph is the only input a caller can supply; the six modules are always created
     * inside build() with their no-argument constructors.
     */
    public static final class Builder implements UserComponent.Builder {
        /**
         * Stays null until playerComponent(...) is called; build() checks it before creating the
         * component.
         */
        public PlayerComponent playerComponent;

        @Override
        public UserComponent build() {
            // Fails with an exception if playerComponent(...) was never called, so a component can
            // never exist without its parent graph.
            Preconditions.checkBuilderRequirement(playerComponent, PlayerComponent.class);
            // Module instances are new on every build, so repositories and use cases reached
            // through them are not shared between separately built components.
            return new UserComponentImpl(new ContactUsDataSourceModule(), new ContactUsUseCaseModule(), new UserSettingDataModule(), new UserSettingUseCaseModule(), new UserHomeDataModule(), new UserHomeUseCaseModule(), playerComponent);
        }

        @Override
        public Builder playerComponent(PlayerComponent component) {
            // A null argument is rejected here rather than later in build(); returning this lets
            // the setter and build() be chained.
            playerComponent = (PlayerComponent) Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Holds one Provider per binding, all linked together in initialize(), plus the parent graph
     * used for the player view model factory.
     */
    public static final class UserComponentImpl implements UserComponent {
        public final UserComponentImpl self = this;

        /**
         * Fields are declared in a different order from the one initialize() assigns them; only
         * the assignment order there matters for correctness.
         */
        public Provider<GetUserSpaceUseCase> getUserSpaceUseCaseProvider;

        public Provider<RecordViewModel> recordViewModelProvider;

        public Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider;

        public Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

        public Provider<GetBookmarksUseCase> getBookmarksUseCaseProvider;

        public Provider<GetPlaylistUseCase> getPlaylistUseCaseProvider;

        public Provider<GetPhoneNumberUseCase> getPhoneNumberUseCaseProvider;

        public Provider<GetCopyrightStatusUseCase> getCopyrightStatusUseCaseProvider;

        public Provider<UpdateSubscribeStatusUseCase> updateSubscribeStatusUseCaseProvider;

        public Provider<GetBookmarkDetailUseCase> getBookmarkDetailUseCaseProvider;

        public Provider<GetFavoriteDetailUseCase> getFavoriteDetailUseCaseProvider;

        public Provider<GetPlaylistDetailUseCase> getPlaylistDetailUseCaseProvider;

        public Provider<GetReminderListUseCase> getReminderListUseCaseProvider;

        public Provider<DeleteReminderListUseCase> deleteReminderListUseCaseProvider;

        public Provider<DeletePlayListUseCase> deletePlayListUseCaseProvider;

        public Provider<UserHomeViewModel> userHomeViewModelProvider;

        public Provider<ReminderViewModel> reminderViewModelProvider;

        public Provider<ContactUsRemoteDataSource> contactUsRemoteDataSourceProvider;

        public Provider<ContactUsLocalDataSource> contactUsLocalDataSourceProvider;

        public Provider<ContactUsRepository> contactUsRepositoryProvider;

        public Provider<GetContactUsConfigUseCase> getContactUsConfigUseCaseProvider;

        public Provider<SendContactUsSupportUseCase> sendContactUsSupportUseCaseProvider;

        public Provider<ContactUsViewModel> contactUsViewModelProvider;

        public Provider<UserSettingRemoteDataSource> userSettingRemoteDataSourceProvider;

        public Provider<UserSettingLocalDataSource> userSettingLocalDataSourceProvider;

        public Provider<UserSettingRepository> userSettingRepositoryProvider;

        public Provider<LogoutUseCase> logoutUseCaseProvider;

        public Provider<UserLogoutViewModel> logoutViewModelProvider;

        public Provider<GetAboutUsUseCase> getAboutUsUseCaseProvider;

        public Provider<AboutUsViewModel> aboutUsViewModelProvider;

        public Provider<GetTermsUseCase> getTermsUseCaseProvider;

        public Provider<TermsUsViewModel> termsViewModelProvider;

        public Provider<GetFaqUseCase> getFaqUseCaseProvider;

        public Provider<FaqViewModel> faqViewModelProvider;

        public Provider<GetTransactionsUseCase> getTransactionsUseCaseProvider;

        public Provider<TransactionViewModel> transactionViewModelProvider;

        public Provider<GetRecordedListUseCase> getRecordedListUseCaseProvider;

        public Provider<DeleteRecordedUseCase> deleteRecordedUseCaseProvider;

        public Provider<UserHomeRemoteDataSource> userHomeRemoteDataSourceProvider;

        public Provider<UserHomeLocalDataSource> userHomeLocalDataSourceProvider;

        public Provider<UserHomeRepository> userHomeRepositoryProvider;

        /**
         * Parent graph; read only by the UserContentListView and RecordView injectors to fetch its
         * exposed view model factory.
         */
        public final PlayerComponent playerComponent;

        public UserComponentImpl(ContactUsDataSourceModule contactUsDataSourceModuleParam, ContactUsUseCaseModule contactUsUseCaseModuleParam, UserSettingDataModule userSettingDataModuleParam, UserSettingUseCaseModule userSettingUseCaseModuleParam, UserHomeDataModule userHomeDataModuleParam, UserHomeUseCaseModule userHomeUseCaseModuleParam, PlayerComponent playerComponentParam) {
            // Set before initialize() so the field is ready for the inject methods, although
            // initialize() itself uses the parameter.
            this.playerComponent = playerComponentParam;
            initialize(contactUsDataSourceModuleParam, contactUsUseCaseModuleParam, userSettingDataModuleParam, userSettingUseCaseModuleParam, userHomeDataModuleParam, userHomeUseCaseModuleParam, playerComponentParam);
        }

        /**
         * Assignment order is a rule: each factory is handed providers that must already be
         * assigned, since a field read before its own assignment would pass null into the factory.
         * Example: the contact-us repository factory on the third line takes the remote and local
         * data source providers set on the two lines before it.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final ContactUsDataSourceModule contactUsDataSourceModuleParam, final ContactUsUseCaseModule contactUsUseCaseModuleParam, final UserSettingDataModule userSettingDataModuleParam, final UserSettingUseCaseModule userSettingUseCaseModuleParam, final UserHomeDataModule userHomeDataModuleParam, final UserHomeUseCaseModule userHomeUseCaseModuleParam, final PlayerComponent playerComponentParam) {
            // Both contact-us data sources come from the same module instance, and the repository
            // factory below takes that module plus both of them.
            this.contactUsRemoteDataSourceProvider = new ContactUsRemoteDataSourceFactory(contactUsDataSourceModuleParam);
            this.contactUsLocalDataSourceProvider = new ContactUsLocalDataSourceFactory(contactUsDataSourceModuleParam);
            this.contactUsRepositoryProvider = new ContactUsRepositoryFactory(contactUsDataSourceModuleParam, contactUsRemoteDataSourceProvider, contactUsLocalDataSourceProvider);
            // The config and send-support use cases share one repository provider; the contact-us
            // view model factory below needs both of them.
            this.getContactUsConfigUseCaseProvider = new GetContactUsConfigUseCaseFactory(contactUsUseCaseModuleParam, contactUsRepositoryProvider);
            this.sendContactUsSupportUseCaseProvider = new SendContactUsSupportUseCaseFactory(contactUsUseCaseModuleParam, contactUsRepositoryProvider);
            this.contactUsViewModelProvider = new ContactUsViewModel_Factory(getContactUsConfigUseCaseProvider, sendContactUsSupportUseCaseProvider);
            // Same data-source-to-repository chain as contact-us; the six setting use cases
            // assigned after this all read userSettingRepositoryProvider.
            this.userSettingRemoteDataSourceProvider = new UserSettingRemoteDataSourceFactory(userSettingDataModuleParam);
            this.userSettingLocalDataSourceProvider = new UserSettingLocalDataSourceFactory(userSettingDataModuleParam);
            this.userSettingRepositoryProvider = new UserSettingRepositoryFactory(userSettingDataModuleParam, userSettingRemoteDataSourceProvider, userSettingLocalDataSourceProvider);
            this.logoutUseCaseProvider = new LogoutUseCaseFactory(userSettingUseCaseModuleParam, userSettingRepositoryProvider);
            // Logout view model depends only on the logout use case; it is registered under
            // UserLogoutViewModel in providerMap().
            this.logoutViewModelProvider = new UserLogoutViewModel_Factory(logoutUseCaseProvider);
            this.getAboutUsUseCaseProvider = new GetAboutUsUseCaseFactory(userSettingUseCaseModuleParam, userSettingRepositoryProvider);
            this.aboutUsViewModelProvider = new AboutUsViewModel_Factory(getAboutUsUseCaseProvider);
            this.getTermsUseCaseProvider = new GetTermsUseCaseFactory(userSettingUseCaseModuleParam, userSettingRepositoryProvider);
            // The factory built here serves the TermsUsViewModel key in providerMap().
            this.termsViewModelProvider = new TermsViewModelFactory(getTermsUseCaseProvider);
            this.getFaqUseCaseProvider = new GetFaqUseCaseFactory(userSettingUseCaseModuleParam, userSettingRepositoryProvider);
            this.faqViewModelProvider = new FaqViewModel_Factory(getFaqUseCaseProvider);
            this.getTransactionsUseCaseProvider = new GetTransactionsUseCaseFactory(userSettingUseCaseModuleParam, userSettingRepositoryProvider);
            this.transactionViewModelProvider = new TransactionViewModelFactory(getTransactionsUseCaseProvider);
            // The recorded-list and delete-recorded use cases are not paired with a view model
            // yet; RecordViewModel needs the user-space use case from the home chain as well.
            this.getRecordedListUseCaseProvider = new GetRecordedListUseCaseFactory(userSettingUseCaseModuleParam, userSettingRepositoryProvider);
            this.deleteRecordedUseCaseProvider = new DeleteRecordedUseCaseFactory(userSettingUseCaseModuleParam, userSettingRepositoryProvider);
            // The home chain starts here because the record view model below needs
            // getUserSpaceUseCaseProvider, which depends on the home repository.
            this.userHomeRemoteDataSourceProvider = new UserHomeRemoteDataSourceFactory(userHomeDataModuleParam);
            this.userHomeLocalDataSourceProvider = new UserHomeLocalDataSourceFactory(userHomeDataModuleParam);
            this.userHomeRepositoryProvider = new UserHomeRepositoryFactory(userHomeDataModuleParam, userHomeRemoteDataSourceProvider, userHomeLocalDataSourceProvider);
            // Must be assigned before recordViewModelProvider and userHomeViewModelProvider, which
            // both receive it.
            this.getUserSpaceUseCaseProvider = new GetUserSpaceUseCaseFactory(userHomeUseCaseModuleParam, userHomeRepositoryProvider);


            // RecordViewModel draws on two settings use cases and one home use case, so it can
            // only be built after both repository chains exist.
            this.recordViewModelProvider = new RecordViewModel_Factory(getRecordedListUseCaseProvider, deleteRecordedUseCaseProvider, getUserSpaceUseCaseProvider);
            // The home use cases from here down each take the home module and the shared home
            // repository provider.
            this.getSubscriptionsUseCaseProvider = new GetSubscriptionsUseCaseFactory(userHomeUseCaseModuleParam, userHomeRepositoryProvider);
            this.getFavoritesUseCaseProvider = new GetFavoritesUseCaseFactory(userHomeUseCaseModuleParam, userHomeRepositoryProvider);
            this.getBookmarksUseCaseProvider = new GetBookmarksUseCaseFactory(userHomeUseCaseModuleParam, userHomeRepositoryProvider);
            this.getPlaylistUseCaseProvider = new GetPlaylistUseCaseFactory(userHomeUseCaseModuleParam, userHomeRepositoryProvider);
            this.getPhoneNumberUseCaseProvider = new GetPhoneNumberUseCaseFactory(userHomeUseCaseModuleParam, userHomeRepositoryProvider);
            this.getCopyrightStatusUseCaseProvider = new GetCopyrightStatusUseCaseFactory(userHomeUseCaseModuleParam, userHomeRepositoryProvider);
            this.updateSubscribeStatusUseCaseProvider = new UpdateSubscribeStatusUseCaseFactory(userHomeUseCaseModuleParam, userHomeRepositoryProvider);
            this.getBookmarkDetailUseCaseProvider = new GetBookmarkDetailUseCaseFactory(userHomeUseCaseModuleParam, userHomeRepositoryProvider);
            this.getFavoriteDetailUseCaseProvider = new GetFavoriteDetailUseCaseFactory(userHomeUseCaseModuleParam, userHomeRepositoryProvider);
            this.getPlaylistDetailUseCaseProvider = new GetPlaylistDetailUseCaseFactory(userHomeUseCaseModuleParam, userHomeRepositoryProvider);
            this.getReminderListUseCaseProvider = new GetReminderListUseCaseFactory(userHomeUseCaseModuleParam, userHomeRepositoryProvider);
            this.deleteReminderListUseCaseProvider = new DeleteReminderListUseCaseFactory(userHomeUseCaseModuleParam, userHomeRepositoryProvider);
            // Unlike its neighbours, this use case is built by a static create from the repository
            // alone, with no module involved.
            this.deletePlayListUseCaseProvider = DeletePlayListUseCase_Factory.create(userHomeRepositoryProvider);
            // Receives all fourteen home use case providers, including
            // getUserSpaceUseCaseProvider, which RecordViewModel shares.
            this.userHomeViewModelProvider = new UserHomeUseCaseFactory(getUserSpaceUseCaseProvider, getSubscriptionsUseCaseProvider, getFavoritesUseCaseProvider, getBookmarksUseCaseProvider, getPlaylistUseCaseProvider, getPhoneNumberUseCaseProvider, getCopyrightStatusUseCaseProvider, updateSubscribeStatusUseCaseProvider, getBookmarkDetailUseCaseProvider, getFavoriteDetailUseCaseProvider, getPlaylistDetailUseCaseProvider, getReminderListUseCaseProvider, deleteReminderListUseCaseProvider, deletePlayListUseCaseProvider);
            // Reuses the same get and delete reminder providers passed to the home view model
            // above, so both view models draw on the same providers.
            this.reminderViewModelProvider = new ReminderListViewModelFactory(getReminderListUseCaseProvider, deleteReminderListUseCaseProvider);


        }

        /**
         * Each interface inject method forwards to a helper that performs the field injection and
         * returns the instance, which these callers discard.
         */
        @Override
        public void injectUserContentListView(UserContentListView view) {
            injectUserContentListView2(view);
        }

        @Override
        public void injectUserHomeView(UserHomeView view) {
            injectUserHomeView2(view);
        }

        @Override
        public void injectContactUsView(ContactUsView view) {
            injectContactUsView2(view);
        }

        @Override
        public void injectUserSettingView(UserSettingView view) {
            injectUserSettingView2(view);
        }

        @Override
        public void injectTransactionView(TransactionView view) {
            injectTransactionView2(view);
        }

        @Override
        public void injectRecordView(RecordView view) {
            injectRecordView2(view);
        }

        @Override
        public void injectReminderView(ReminderView view) {
            injectReminderView2(view);
        }

        @Override
        public void injectSubscriptionView(SubscriptionView view) {
            injectSubscriptionView2(view);
        }

        @Override
        public void injectContactUsSupportView(ContactUsSupportView view) {
            injectContactUsSupportView2(view);
        }

        @Override
        public void injectTermsView(TermsView view) {
            injectTermsView2(view);
        }

        @Override
        public void injectAboutUsView(AboutUsView view) {
            injectAboutUsView2(view);
        }

        @Override
        public void injectFaqView(FaqView view) {
            injectFaqView2(view);
        }

        /**
         * Builds a new factory and a new map on each call, so every injected view gets its own
         * factory object, but all of them share the component's providers.
         */
        public final ViewModelFactory createViewModelFactory() {
            return new ViewModelFactory(providerMap());
        }

        @CanIgnoreReturnValue
        public final ContactUsView injectContactUsView2(ContactUsView instance) {
            contactus.ContactUsView_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        @CanIgnoreReturnValue
        public final UserContentListView injectUserContentListView2(UserContentListView instance) {
            // Receives both this graph's factory and, below, the player graph's factory, so the
            // view can obtain view models from either graph.
            app.user.home.UserContentListViewMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            // Fails with an exception if the parent graph's exposeViewModelFactory() returns null,
            // instead of injecting null into the view.
            app.user.home.UserContentListViewMembersInjector.injectPlayerViewModelFactory(instance, Preconditions.checkNotNullFromComponent(playerComponent.exposeViewModelFactory()));
            return instance;
        }

        @CanIgnoreReturnValue
        public final UserHomeView injectUserHomeView2(UserHomeView instance) {
            app.user.home.UserHomeViewMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ReminderView injectReminderView2(ReminderView instance) {
            app.user.home.ReminderViewMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        @CanIgnoreReturnValue
        public final SubscriptionView injectSubscriptionView2(SubscriptionView instance) {
            app.user.home.SubscriptionViewMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        @CanIgnoreReturnValue
        public final UserSettingView injectUserSettingView2(UserSettingView instance) {
            com.cylara.user.setting.presentation.UserSettingView_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        @CanIgnoreReturnValue
        public final AboutUsView injectAboutUsView2(AboutUsView instance) {
            com.cylara.user.setting.presentation.aboutUs.AboutUsView_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        @CanIgnoreReturnValue
        public final TermsView injectTermsView2(TermsView instance) {
            user.setting.di.TermsViewMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        @CanIgnoreReturnValue
        public final TransactionView injectTransactionView2(TransactionView instance) {
            transaction.di.TransactionViewMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        @CanIgnoreReturnValue
        public final FaqView injectFaqView2(FaqView instance) {
            com.cylara.user.setting.presentation.faq.FaqView_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ContactUsSupportView injectContactUsSupportView2(ContactUsSupportView instance) {
            contactus.ContactUsSupportView_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        @CanIgnoreReturnValue
        public final RecordView injectRecordView2(RecordView instance) {
            com.cylara.user.setting.presentation.record.RecordView_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            // Same null check on the parent's factory as in injectUserContentListView2.
            com.cylara.user.setting.presentation.record.RecordView_MembersInjector.injectPlayerViewModelFactory(instance, Preconditions.checkNotNullFromComponent(playerComponent.exposeViewModelFactory()));
            return instance;
        }

        /**
         * Nine entries, matching the expected size passed to the builder. Each provider is cast to
         * a raw Provider so it fits the Provider<ViewModel> value type. Guava's build() rejects
         * duplicate keys, so registering a class twice would fail here at runtime.
         */
        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(9).put(ContactUsViewModel.class, (Provider) contactUsViewModelProvider).put(UserLogoutViewModel.class, (Provider) logoutViewModelProvider).put(AboutUsViewModel.class, (Provider) aboutUsViewModelProvider).put(TermsUsViewModel.class, (Provider) termsViewModelProvider).put(FaqViewModel.class, (Provider) faqViewModelProvider).put(TransactionViewModel.class, (Provider) transactionViewModelProvider).put(RecordViewModel.class, (Provider) recordViewModelProvider).put(UserHomeViewModel.class, (Provider) userHomeViewModelProvider).put(ReminderViewModel.class, (Provider) reminderViewModelProvider).build();
        }
    }
}
