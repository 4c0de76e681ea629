/*
 * Adapts one stored delegate object to several roles: each method casts delegate to the type it
 * needs, so an instance only works for the calls that match what its constructor stored. The
 * Object constructor stores a caller-supplied delegate, the QrPayContext constructor builds a
 * chain of lazy providers and stores the outermost one, and the no-argument constructor leaves
 * delegate null. Algorithm and name are fixed to ECDH whatever the delegate holds.
 */
package app.auth.session;

import core.SessionFunction;
import core.CombinedProvider;

import resources.Resources2;
import resources.ResourceItem;

import factories.SessionFactory;

import android.text.TextUtils;
import android.util.Log;

import entries.Entry;
import entries.EntryImpl;
import entries.SessionProvider;

import session.SessionInterface;
import session.SessionParams;

import crypto.KeyAgreementAlgorithm;

import payments.QrPayContext;
import app.qrpay.QrPayHandler;

import context.ContextHolder;

import inject.LazyProvider;
import inject.ProviderFactory;

import providers.ContextProvider;

public class EcdhProvider implements SessionProvider, SessionInterface.Listener {
    /**
     * With a null delegate, createSession and shouldLog throw NullPointerException while get
     * simply returns null.
     */
    public Object delegate;

    public EcdhProvider(Object obj) {
        this.delegate = obj;
    }

    @Override
    public SessionInterface createSession(SessionParams sessionParams) {
        return (SessionInterface) ((SessionFunction) this.delegate).invoke(sessionParams);
    }

    public KeyAgreementAlgorithm getAlgorithm() {
        return KeyAgreementAlgorithm.ECDH;
    }

    public String getName() {
        return "ECDH";
    }

    public boolean shouldLog() {
        Resources2 locationResources = (Resources2) this.delegate;
        // Only consults the log level when no name has been set
        if (TextUtils.isEmpty(locationResources.name)) {
            ResourceItem item = locationResources.item;
            Resources2.checkInitialized(item);
            // Level 3 is Log.DEBUG, so a non-empty name always gives false, and an empty or null
            // name gives true only when the item's tag is loggable at debug.
            if (Log.isLoggable(item.getTag(), 3)) {
                return true;
            }
        }
        return false;
    }

    public EcdhProvider(QrPayContext context) {
        // Every provider in the chain receives this same ContextHolder; handlerProvider feeds
        // SessionFactory, and both providers feed CombinedProvider, so each one must exist before
        // the next is created.
        ContextHolder contextHolder = new ContextHolder(context);
        LazyProvider handlerProvider = ProviderFactory.create(new HandlerEntry(2, contextHolder));
        LazyProvider sessionFactoryProvider = ProviderFactory.create(new SessionFactory(contextHolder, handlerProvider));
        LazyProvider contextProvider = ProviderFactory.create(new ContextProvider(contextHolder));
        LazyProvider combinedProvider = ProviderFactory.create(new CombinedProvider(sessionFactoryProvider, contextProvider, contextHolder));
        this.delegate = ProviderFactory.create(new QrPayHandler(5, combinedProvider));
    }

    @Override
    public Entry get(int i) {
        return (EntryImpl) this.delegate;
    }

    public EcdhProvider() {}
}
