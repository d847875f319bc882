// Stands in for an unidentified WorkManager-internal result type (only named, never called).
package workimpl;

public interface WorkResult {
}
