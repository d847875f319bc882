// Stands in for Firestore's util.Assert.hardAssert (not served).
package assertions;

public final class AssertHelper {
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
