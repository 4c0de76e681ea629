/*
 * Configures three pages for the ButtonSettings base: one array pairs each view holder class with
 * its layout resource, the other lists the display item classes for the same three pages.
 */
package app.tabs;

import settings.ButtonSettings;

import lang.Pair2;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;

import app.partners.otp.B2BRoamingDetailsComponent;
import app.roaming2.ChangePasswordViewModel;
import app.roaming2.InvitesViewModel;

import my.beeline.hub.R;

public final class NavTabsConfig extends ButtonSettings {
    @Override
    public final Pair2<Class<? extends DisplayViewHolder>, Integer>[] getPageLayouts() {
        // Both arrays list their entries in the same order: invites, roaming details, change
        // password.
        Pair2 pair2 = new Pair2(InvitesViewModel.class, Integer.valueOf((int) R.layout.page_invites));
        Pair2 pair2_2 = new Pair2(B2BRoamingDetailsComponent.class, Integer.valueOf((int) R.layout.page_sanctions));
        return new Pair2[]{pair2, pair2_2, new Pair2(ChangePasswordViewModel.class, Integer.valueOf((int) R.layout.page_tickets))};
    }

    @Override
    public final Class<? extends DisplayItem>[] getPageClasses() {
        return new Class[]{InvitesViewModel.InvitesTab.class, B2BRoamingDetailsComponent.DetailsDialog.class, ChangePasswordViewModel.ChangePasswordTab.class};
    }

    /**
     * The int is handed unchanged to the ButtonSettings constructor.
     */
    public NavTabsConfig(int i) {
        super(i);
    }
}
