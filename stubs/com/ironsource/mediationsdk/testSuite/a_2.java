// Stands in for an IronSource test-suite internal (not served), plain stand-in.
package com.ironsource.mediationsdk.testSuite;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class a_2 {
    public WeakReference<TestSuiteActivity> a;
    public ViewGroup c;
}
