// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class m4_2 {
}
