/*
 * Sort orders, each with the string resource used as its title.
 */
package sort

import androidx.annotation.StringRes
import com.example.savefromNew.R

enum class SortType(@StringRes val title: Int) { DATE(R.string.sort_by_date), NAME(R.string.sort_by_name), SIZE(R.string.sort_by_size) }
