// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class r2_2 extends o_2 {
}
