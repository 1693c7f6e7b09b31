// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package apiclient;

import android.content.Context;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/**
 * Only public fields, none assigned here, so each starts null.
 */
public class ClientStateHolder {
    public Map clients;
    public ApiClientConfig apiClient;
    public Lock lock;
    public Condition condition;
    public ConnectingState state;
    public Object clientSettings;
    public Object apiOptions;
    public Object availability;
    public Object clientBuilder;
    public Context context;

    public static class ApiClientConfig {
        public Set scopes;
    }
}
