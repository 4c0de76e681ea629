/*
 * Stores one object from whichever constructor is used, and get hands it out as a Context. get
 * casts the stored object to DepthSortedSetHolder and returns its value, so only instances built
 * from a DepthSortedSetHolder can call it without a ClassCastException.
 */
package app.camera5;

import android.content.Context;

import provider.ContextSource;

import app.qrpay.DepthSortedSetHolder;

import app.domain.repository.AlbumPageSource;

import app.domain.settings.PlayerUtils;
import app.domain.settings.ProfileManager;

import offline.download.ServiceInterfaceB;
import offline.download.ServiceInterfaceQ;

public final class ContextHolder implements ContextSource, ServiceInterfaceQ {

    public final Object source;

    public ContextHolder(DepthSortedSetHolder holder) {
        this.source = holder;
    }

    /**
     * Only the service is kept, and the manager argument is not stored.
     */
    public ContextHolder(ProfileManager manager, ServiceInterfaceB service) {
        this.source = service;
    }

    /**
     * Only the page source is kept, and playerUtils is not stored.
     */
    public ContextHolder(AlbumPageSource pageSource, PlayerUtils playerUtils) {
        this.source = pageSource;
    }

    @Override
    public Object get() {
        return (Context) ((DepthSortedSetHolder) source).value;
    }
}
