// Stands in for Firestore's util.Assert (not served): fail always throws.
package errors;

public final class ErrorHelper {
    public static AssertionError fail(String message, Throwable cause) {
        throw new AssertionError(message, cause);
    }
}
