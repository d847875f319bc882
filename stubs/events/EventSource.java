// Stands in for an unidentified SDK callback type that the adapter implements (no member of its own).
package events;

public class EventSource {
    public interface Callback {
    }
}
