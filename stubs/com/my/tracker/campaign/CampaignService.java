// Stands in for a myTracker SDK internal (not served), plain stand-in.
package com.my.tracker.campaign;

public class CampaignService {
    public void stopSelf() {
    }
}
