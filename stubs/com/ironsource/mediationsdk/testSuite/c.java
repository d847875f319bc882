// Stands in for an IronSource test-suite internal (not served), plain stand-in.
package com.ironsource.mediationsdk.testSuite;

public class c {
    public interface a_2 {
        void onUIReady();
    }
}
