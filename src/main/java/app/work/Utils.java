/*
 * Static helpers for string concatenation, a fixed main-dispatcher provider list, a verbose-log
 * helper, and lookups that turn small integer codes into names for network types, JSON tokens,
 * results and states. Each lookup returns the literal text "null" for any code it does not know,
 * including zero and negative values.
 */
package app.work;

import com.ironsource.mediationsdk.logger.IronLog;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class Utils {
    public static String concat(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concat(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concat(String prefix, int first, String middle, int second) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Returns a builder that already holds the prefix so callers can keep appending, as the worker
     * thread factory does with its counter.
     */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    // Fixed provider list in place of a service loader lookup.
    public static Iterator loadProviders() {
        // A failure while building the provider is rethrown as a ServiceConfigurationError with
        // the original message and cause, the same error type a service loader iterator raises.
        try {
            MainDispatcherFactory[] arr = {new AndroidDispatcherFactory()};
            return Arrays.asList(arr).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    // Always fails with a NullPointerException.
    public static void throwNullError(int first, int second, Class cls) {
        throw null;
    }

    /**
     * Appends both ids to the caller's builder, which stays changed afterwards, then logs the
     * combined text at verbose level.
     */
    public static void logVerbose(StringBuilder builder, String targetId, String postId, IronLog logger) {
        builder.append(targetId);
        builder.append(postId);
        logger.verbose(builder.toString());
    }

    /**
     * Codes 1 to 6 map in order; for example, 3 gives UNMETERED and 7 gives "null".
     */
    public static String networkTypeName(int networkType) {
        if (networkType == 1) {
            return "NOT_REQUIRED";
        }
        if (networkType == 2) {
            return "CONNECTED";
        }
        if (networkType == 3) {
            return "UNMETERED";
        }
        if (networkType == 4) {
            return "NOT_ROAMING";
        }
        if (networkType == 5) {
            return "METERED";
        }
        if (networkType == 6) {
            return "TEMPORARILY_UNMETERED";
        }
        return "null";
    }

    /**
     * Codes 1 to 10 follow the order of a JSON token stream's kinds; for example, 5 gives NAME and
     * 11 gives "null".
     */
    public static String jsonTokenName(int tokenType) {
        if (tokenType == 1) {
            return "BEGIN_ARRAY";
        }
        if (tokenType == 2) {
            return "END_ARRAY";
        }
        if (tokenType == 3) {
            return "BEGIN_OBJECT";
        }
        if (tokenType == 4) {
            return "END_OBJECT";
        }
        if (tokenType == 5) {
            return "NAME";
        }
        if (tokenType == 6) {
            return "STRING";
        }
        if (tokenType == 7) {
            return "NUMBER";
        }
        if (tokenType == 8) {
            return "BOOLEAN";
        }
        if (tokenType == 9) {
            return "NULL";
        }
        if (tokenType == 10) {
            return "END_DOCUMENT";
        }
        return "null";
    }

    public static String resultName(int code) {
        if (code == 1) {
            return "OK";
        }
        if (code == 2) {
            return "BAD_CONFIG";
        }
        return "null";
    }

    /**
     * For example, 2 gives RUNNING, while 0 or 5 give "null".
     */
    public static String stateName(int state) {
        if (state == 1) {
            return "CREATED";
        }
        if (state == 2) {
            return "RUNNING";
        }
        if (state == 3) {
            return "FAILED";
        }
        if (state == 4) {
            return "COMPLETED";
        }
        return "null";
    }
}
