// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class n9_2 {
    public void b() {
    }

    public void c() {
    }
}
