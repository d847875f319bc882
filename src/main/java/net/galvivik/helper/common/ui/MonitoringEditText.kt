/*
 * An edit text that only passes its context and attributes to AppCompatEditText and adds no
 * behaviour of its own.
 */
package net.galvivik.helper.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MonitoringEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
