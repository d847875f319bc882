// Stands in for an unidentified SDK type holding two flags, plain stand-in.
package flags;

public class ToggleFlag {
    public boolean enabled;
    public boolean locked;
}
