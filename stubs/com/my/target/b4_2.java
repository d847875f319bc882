// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class b4_2 {
    public void s() {
    }
}
