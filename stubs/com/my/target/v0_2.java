// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class v0_2 {
    public interface a_2 {
        void d();
    }
}
