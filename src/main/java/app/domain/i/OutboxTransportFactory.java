/*
 * Builds Sentry transport pieces from one injected holder. As an N0_2, it reads the outbox
 * directory from SentryAndroidOptions and returns an M0_2 over that path with an OutboxSender. As
 * a Supplier2, it registers the outbox source from a service holder and returns it. The two roles
 * cast optionsProvider to different holder types, so an instance can serve only one of them.
 */
package app.domain.i;

import com.talvotra.utils.CommonUtils;

import options.OptionsHolder;

import app.camera2.AppInfoHandler;

import io.sentry.IHub;
import io.sentry.ILogger;
import io.sentry.M0_2;
import io.sentry.N0_2;
import io.sentry.OutboxSender;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;

import suppliers.Supplier2;

import providers.UserActivityEntry;

import envelopes.EnvelopeSource;

import services.ServiceHolder;

public final class OutboxTransportFactory implements Supplier2, N0_2 {
    public final Object optionsProvider;

    public OutboxTransportFactory(Object optionsProvider) {
        this.optionsProvider = optionsProvider;
    }

    @Override
    public M0_2 b(IHub hub, SentryOptions options) {
        CommonUtils.requireNotNull(hub, "Hub is required");
        CommonUtils.requireNotNull(options, "SentryOptions is required");

        String outboxPath = ((SentryAndroidOptions) ((OptionsHolder) optionsProvider).options).getOutboxPath();
        // A null path, or one that AppInfoHandler rejects through c, logs an error and yields
        // null, so the caller gets no transport.
        if (outboxPath == null || !c(outboxPath, options.getLogger())) {
            options.getLogger().log(SentryLevel.ERROR, "No outbox dir path is defined in options.");
            return null;
        }

        // The sender reuses the options' envelope reader, serializer, logger, flush timeout and
        // queue limit. M0_2 gets the path both as a string and as a File.
        OutboxSender cachedEnvelopeSender =
                new OutboxSender(
                        hub,
                        options.getEnvelopeReader(),
                        options.getSerializer(),
                        options.getLogger(),
                        options.getFlushTimeoutMillis(),
                        options.getMaxQueueSize()
                );

        return new M0_2(
                options.getLogger(), outboxPath, cachedEnvelopeSender, new File(outboxPath));
    }

    @Override
    public boolean c(String appId, ILogger logger) {
        return AppInfoHandler.isCachePathValid(appId, logger);
    }

    @Override
    public Object get() {
        EnvelopeSource outboxSender = (EnvelopeSource) ((ServiceHolder) optionsProvider).outbox;
        UserActivityEntry.register(outboxSender);

        return outboxSender;
    }
}
