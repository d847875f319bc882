/*
 * Binds the video collections screen: three headers and three lists, one pair each for cooking,
 * children and music. Every field is resolved with requireViewById in the constructor, so bind
 * throws IllegalArgumentException for a missing id rather than leaving a field unset.
 */
package net.galvivik.helper.feature.calnenor.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.example.savefromNew.R

class FragmentVideoCollectionsBinding(private val root: View) : ViewBinding {
    val tvHeaderCooking: TextView = root.requireViewById(R.id.tv_header_cooking)
    val tvHeaderForChildren: TextView = root.requireViewById(R.id.tv_header_for_children)
    val tvHeaderMusic: TextView = root.requireViewById(R.id.tv_header_music)
    val rvCookingCollection: RecyclerView = root.requireViewById(R.id.rv_cooking_collection)
    val rvForChildrenCollection: RecyclerView = root.requireViewById(R.id.rv_for_children_collection)
    val rvMusicCollection: RecyclerView = root.requireViewById(R.id.rv_music_collection)

    override fun getRoot() = root

    companion object {
        fun bind(view: View) = FragmentVideoCollectionsBinding(view)
    }
}
