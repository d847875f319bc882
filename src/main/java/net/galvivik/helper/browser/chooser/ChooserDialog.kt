/*
 * A Moxy dialog whose presenter owns the selection: a tapped row reports an item index, and the
 * presenter answers with new items, the button text and finally the URLs. A download collects the
 * repository's flow in the dialog's lifecycle scope and dismisses only after that flow completes.
 * The adapter shows check-box rows for ChooserItem entries and divider rows for anything else.
 */
package net.galvivik.helper.browser.chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.util.DialogScopeProvider
import chooseritems.ChooserItem
import chooserview.ChooserView
import com.example.savefromNew.R
import content.DownloadContent
import downloads.DownloadsRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/** Lists the files found on a page, each with a check box, and downloads the checked ones. */
class ChooserDialog : MvpAppCompatDialogFragment(), ChooserView {
    private val presenter by moxyPresenter { get<ChooserPresenter> { DialogScopeProvider.parametersFor(this) } }
    private val repository: DownloadsRepository by inject()
    /**
     * Halving turns a row position into an item index when items and dividers alternate: row 4
     * becomes item 2, while dividers get no click listener.
     */
    private val adapter = ChooserAdapter { presenter.onItemClick(it / 2) }
    private lateinit var button: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_chooser, container, false).apply {
            findViewById<RecyclerView>(R.id.rv_chooser)!!.adapter = adapter
            button = findViewById<Button>(R.id.btn_chooser_download)!!
            button.setOnClickListener { presenter.onDownloadClick() }
        }

    override fun setDownloadButtonText(text: String) {
        button.text = text
    }

    override fun setItems(items: List<Any>) = adapter.submit(items)

    override fun download(urls: List<String>) {
        lifecycleScope.launch {
            // collect() with no action only waits for the flow to finish; if the lifecycle ends
            // first, the coroutine is cancelled and dismiss is never reached.
            repository.download(urls).collect()
            dismiss()
        }
    }

    private class ChooserAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items = listOf<Any>()

        fun submit(items: List<Any>) {
            this.items = items
            // Replaces the whole list, so every row rebinds and check states follow the new items.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size
        /**
         * 1 means a check-box row and 0 a divider; onCreateViewHolder inflates by this value.
         */
        override fun getItemViewType(position: Int) = if (items[position] is ChooserItem) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            if (viewType == 1) LayoutInflater.from(parent.context).inflate(R.layout.item_chooser, parent, false)
            else LayoutInflater.from(parent.context).inflate(R.layout.item_chooser_divider, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position] as? ChooserItem ?: return
            (holder.itemView as CheckBox).apply {
                text = item.title
                isChecked = item.isChecked
                setBackgroundResource(item.background)
                setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
                // Read at click time rather than bind time, so the position still holds after list
                // changes.
                setOnClickListener { onClick(holder.bindingAdapterPosition) }
            }
        }
    }

    companion object {
        fun newInstance(contents: List<DownloadContent>) = ChooserDialog().apply {
            // Copied into an ArrayList, which bundleOf stores as a Serializable.
            arguments = bundleOf("argument_download_contents" to ArrayList(contents))
        }
    }
}
