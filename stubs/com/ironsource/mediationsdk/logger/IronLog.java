// Stands in for the IronSource SDK logger (not served), plain stand-in.
package com.ironsource.mediationsdk.logger;

public class IronLog {
    public void verbose(String message) {
    }
}
