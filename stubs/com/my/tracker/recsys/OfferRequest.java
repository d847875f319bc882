// Stands in for a myTracker SDK internal (not served), plain stand-in.
package com.my.tracker.recsys;

public class OfferRequest {
    public static void c(OfferRequest owner) {
    }
}
