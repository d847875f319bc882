// Stands in for Material's SideSheetBehavior, which material 1.4.0 lacks (newer versions don't link with aapt1).
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public void setState(int state) {
    }
}
