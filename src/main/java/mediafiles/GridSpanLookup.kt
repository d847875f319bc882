package mediafiles

import androidx.recyclerview.widget.GridLayoutManager

import pl.SectionHeaderAdapter

class GridSpanLookup(
    private val fragment: MediaFilesFragment
) : GridLayoutManager.SpanSizeLookup() {

    // Section headers take the full row, all other items a single cell.
    override fun getSpanSize(position: Int) =
        when (fragment.concatAdapter
            ?.adapters
            ?.let { list -> var rest = position; list.firstOrNull { rest -= it.itemCount; rest < 0 } }) {
            is SectionHeaderAdapter -> 2
            else -> 1
        }
}
