/*
 * Search screen with a toolbar, a query field and a result list. Each text change goes to
 * SearchPresenter, which answers with showItems and setLayoutType. Toolbar menu clicks go to
 * MultiCallbackAdapter, and the navigation button sends an empty fragment result under
 * SearchMenuPresenter's request key. Both presenters come from Koin with the DialogScopeProvider
 * parameters for this fragment.
 */
package ui.focus

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import app.bridge.MultiCallbackAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DialogScopeProvider
import base.BaseFragment
import com.example.savefromNew.R
import gh.ContentAdapter
import ml.LayoutType
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.search.SearchPresenter
import net.galvivik.helper.files.search.menu.SearchMenuPresenter
import org.koin.android.ext.android.get
import presenters.MediaItemPresenter
import search.SearchScreenView
import sort.SortDialog

class SearchFragment : BaseFragment(R.layout.fragment_search), SearchScreenView {
    val presenter by moxyPresenter { get<SearchPresenter> { DialogScopeProvider.parametersFor(this) } }
    private val menuPresenter by moxyPresenter { get<SearchMenuPresenter> { DialogScopeProvider.parametersFor(this) } }
    /**
     * A click calls onItemClick with a non-null item and a Bundle; a null item throws, and so does
     * a second argument that is not a Bundle.
     */
    private val adapter = ContentAdapter(MediaItemPresenter { item, bundle -> presenter.onItemClick(item!!, bundle as Bundle) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.toolbar)!!.apply {
            setOnMenuItemClickListener(MultiCallbackAdapter(this@SearchFragment, 8))
            // The result bundle is empty: whoever listens on the request key reacts to the key
            // alone.
            setNavigationOnClickListener { setFragmentResult(menuPresenter.requestKey, Bundle()) }
        }
        view.findViewById<RecyclerView>(R.id.rv_search)!!.adapter = adapter
        view.findViewById<EditText>(R.id.et_search)!!.apply {
            onFocusChangeListener = SoftInputFocusListener()
            // Every change, including clearing the field, is sent as the full current text.
            doAfterTextChanged { presenter.onQueryChanged(it.toString()) }
            requestFocus()
        }
    }

    override fun showItems(items: List<Any>) = adapter.setItems(items)

    override fun setLayoutType(layoutType: LayoutType) {
        // GRID gives two columns, and any other layout type gives a vertical list.
        requireView().findViewById<RecyclerView>(R.id.rv_search)!!.layoutManager =
            if (layoutType == LayoutType.GRID) GridLayoutManager(context, 2) else LinearLayoutManager(context)
    }

    /**
     * prepareSort does nothing here, while openSort shows SortDialog as a child fragment.
     */
    override fun prepareSort() = Unit

    override fun openSort() = SortDialog().show(childFragmentManager, null)

    /**
     * Back pops the parent's back stack at once and returns whether anything was popped.
     */
    override fun handleBackPressed() = parentFragmentManager.popBackStackImmediate()
}
