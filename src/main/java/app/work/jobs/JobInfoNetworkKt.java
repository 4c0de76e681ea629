/*
 * Static helper that sets the network request a JobInfo.Builder requires before its job may run.
 */
package app.work.jobs;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobInfoNetworkKt {
    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }
}
