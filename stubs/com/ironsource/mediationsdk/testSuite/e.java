// Stands in for an IronSource test-suite internal (not served), plain stand-in.
package com.ironsource.mediationsdk.testSuite;

public class e {
    public static class b_2 {
        public boolean f;

        public static class b implements c.a_2 {
            @Override
            public void onUIReady() {
            }
        }
    }
}
