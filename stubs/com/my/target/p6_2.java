// Stands in for a myTarget SDK internal (not served): iterates a ViewGroup's children through core-ktx.
package com.my.target;

import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

public class p6_2 {
    public static Iterator e(ViewGroup viewGroup) {
        return ViewGroupKt.iterator(viewGroup);
    }
}
