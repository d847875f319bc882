/*
 * ViewBinding over an already inflated media-files layout; bind only wraps the view, and
 * construction looks up each child once.
 */
package zh

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.example.savefromNew.R

class FragmentMediaFilesBinding(private val root: View) : ViewBinding {
    /**
     * Every lookup runs once at construction and uses !!, so a layout lacking any of these ids
     * throws at bind time rather than later.
     */
    val rvVideo: RecyclerView = root.findViewById(R.id.rv_video)!!
    val clEmptyData: View = root.findViewById(R.id.cl_empty_data)!!
    val tvEmptyTitle: TextView = root.findViewById(R.id.tv_empty_title)!!
    val btnDownload: Button = root.findViewById(R.id.btn_download)!!
    val btnConvert: Button = root.findViewById(R.id.btn_convert)!!
    val llConverterProgress: LinearLayout = root.findViewById(R.id.ll_converter_progress)!!
    val tvSpeed: TextView = root.findViewById(R.id.tv_speed)!!
    val tvTime: TextView = root.findViewById(R.id.tv_time)!!

    override fun getRoot() = root

    companion object {
        fun bind(view: View) = FragmentMediaFilesBinding(view)
    }
}
