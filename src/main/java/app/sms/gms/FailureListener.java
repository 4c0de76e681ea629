/*
 * Resumes the stored continuation with RetrieveResult.FAILURE whenever g is called, and the
 * exception it receives is dropped.
 */
package app.sms.gms;

public final class FailureListener implements Y9.d_2 {
    public final kf.h_2 continuation;

    public FailureListener(kf.h_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void g(Exception e) {
        this.continuation.resumeWith(GmsSmsRetrieverService.RetrieveResult.FAILURE);
    }
}
