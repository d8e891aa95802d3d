package com.cylara.user.home.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class UserHomeView() : TRFragment(R.layout.view_user_home) {

    override fun getLogTag(): String {
        return "UserHomeView"
    }

    override fun initViewModels() {}

    override fun initView() {}

    /**
     * Returns the same fragment on every call.
     */
    public class OwnerFragmentProducer(public val fragment: Fragment) : Function0<Fragment> {
        override fun invoke(): Fragment {
            return this.fragment
        }
    }

    /**
     * The owner is resolved on each invoke, so the store is read from whatever owner the producer
     * gives at that moment.
     */
    public class ViewModelStoreProducer(public val ownerProducer: () -> ViewModelStoreOwner) :
        Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return (this.ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        }
    }
}
