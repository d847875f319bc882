// Stands in for an unidentified SDK DNS cache, plain stand-in.
package network;

public class DnsCache {
    public void refresh(boolean force) {
    }
}
