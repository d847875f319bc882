// Stands in for Firestore's util.Function (not served).
package functions;

public interface ValueFunction {
    Object apply(Object value);
}
