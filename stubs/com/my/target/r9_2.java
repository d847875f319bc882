// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class r9_2 {
    public interface d_2 {
        void a();
    }
}
