// Stands in for the myTarget SDK's ad activity (not served), plain stand-in.
package com.my.target.common;

import android.app.Activity;

public class MyTargetActivity extends Activity {
}
