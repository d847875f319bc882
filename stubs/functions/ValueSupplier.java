// Stands in for Firestore's util.Supplier (not served).
package functions;

public interface ValueSupplier {
    Object get();
}
