/*
 * Value object that pairs a network environment with a safe-client flag. equals and hashCode use
 * only those two fields, and the constant terms in hashCode are the same for every instance, so
 * equal configs always hash alike. toString prints both endpoints, the flag and a fixed false log
 * setting, each on its own line.
 */
package app.device;

import kz.brivarix.core_infrastructure_api.network.NetworkEnvironment;

public final class NetworkConfig {
    public final NetworkEnvironment environment;
    public final boolean safeClient;

    public NetworkConfig(NetworkEnvironment environment, boolean safeClient) {
        this.environment = environment;
        this.safeClient = safeClient;
    }


    @Override
    public String toString() {
        {
            return new StringBuilder()
                    .append("\nhost:").append(environment.getHitterAuthEndpoint())
                    .append("\nsafeClient:").append(safeClient)
                    .append("\nlogRequests:").append(false)
                    .append("\nmobileIDEndpoint:").append(environment.getMobileIdAuthEndpoint())
                    .toString();
        }
    }


    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. With an
        // environment hash of 0 and safeClient true, 1231*31+1237 is 39398, times 31 plus 30 is
        // 1221368, and times 31 plus 30 is 37862438. Larger hashes overflow and wrap in int.
        return (((((environment.hashCode() * 31) + (safeClient ? 1231 : 1237)) * 31) + 1237) * 31 + 30) * 31 + 30;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkConfig)) {
            return false;
        }
        NetworkConfig config = (NetworkConfig) other;
        return environment.equals(config.environment)
                && safeClient == config.safeClient;
    }
}
