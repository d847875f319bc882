// Stands in for the IronSource test-suite internal (not served), plain stand-in.
package com.ironsource.mediationsdk.testSuite;

import android.view.ViewGroup;

public class TestSuiteActivity {
    public ViewGroup getContainer() {
        return null;
    }
}
