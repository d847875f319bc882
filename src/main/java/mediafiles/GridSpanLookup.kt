package mediafiles

import androidx.recyclerview.widget.GridLayoutManager

import pl.SectionHeaderAdapter

class GridSpanLookup(
    private val fragment: MediaFilesFragment
) : GridLayoutManager.SpanSizeLookup() {

    // Section headers take the full row, all other items a single cell.
    override fun getSpanSize(position: Int) =
        when (fragment.concatAdapter
            ?.getWrappedAdapterAndPosition(position)
            ?.first) {
            is SectionHeaderAdapter -> 2
            else -> 1
        }
}
