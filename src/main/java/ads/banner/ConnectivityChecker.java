/*
 * Callable that looks up the host name google.com, returning its address or null when resolution
 * fails; the lookup blocks the calling thread.
 */
package ads.banner;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

public final class ConnectivityChecker implements Callable<InetAddress> {
    public static final ConnectivityChecker INSTANCE = new ConnectivityChecker();

    public final InetAddress call() {
        try {
            return InetAddress.getByName("google.com");
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
