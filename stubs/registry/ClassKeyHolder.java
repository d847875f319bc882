// Stands in for an unidentified library type that R8 keyed by class (only named, never called).
package registry;

public interface ClassKeyHolder {
}
