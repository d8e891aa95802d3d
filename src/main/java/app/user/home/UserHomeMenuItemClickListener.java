/*
 * Passes a popup menu click to UserHomeView.handleMenuItemClick, together with the view and the
 * menu value captured at construction.
 */
package app.user.home;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.cylara.user.home.presentation.UserHomeView;

public final class UserHomeMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final UserHomeView userHomeView;

    public final String menuValue;

    public UserHomeMenuItemClickListener(UserHomeView userHomeView, String menuValue) {

        this.userHomeView = userHomeView;
        this.menuValue = menuValue;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        UserHomeView.handleMenuItemClick(userHomeView, menuValue, item);
        // Always reports the click as handled, so the popup menu treats the event as consumed.
        return true;
    }
}
