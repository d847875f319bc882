// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target.common;

public class MyTargetContentProvider {
    public static void a(MyTargetContentProvider owner) {
    }
}
