/*
 * Runs one chat step's work for a given input inside a coroutine context, holding a session and a
 * fixed tag; the block it runs receives this object and the input.
 */
package app.chatflow;

import app.frames.FileProvider2;
import app.liveness.StartProcessingCoroutine;
import app.verification.VerificationInput;
import coroutines.ChangePasswordScreens;
import kotlinx.coroutines.BuildersKt;
import handlers.AddAccountClickListener;

public final class JalvirixChatStep extends AddAccountClickListener {
    public final FileProvider2 session;
    public final String tag;

    public JalvirixChatStep(FileProvider2 session) {
        super(0);
        this.session = session;
        this.tag = "<-- Jalvirix";
    }

    @Override
    public final Object process(VerificationInput input, StartProcessingCoroutine continuation) {
        // withContext runs the block on the context field inherited from the parent class and
        // returns the block's result, or suspends and later resumes through the continuation.
        return BuildersKt.withContext((ChangePasswordScreens) this.context, new ProcessFrameApi2Lambda(this, input, null), continuation);
    }
}
