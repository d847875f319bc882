// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class j2_2 extends o_2 {
}
