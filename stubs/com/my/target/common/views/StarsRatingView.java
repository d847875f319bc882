// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target.common.views;

public class StarsRatingView {
    public static void a(StarsRatingView owner) {
    }
}
