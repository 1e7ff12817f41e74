/*
 * Backs a gallery RecyclerView whose list mixes section headers, single thumbnails and thumbnail
 * groups, each group drawn with one of four layouts picked by its index. Each ListItem is mapped
 * to a view type, inflated into a matching holder, then bound with image, flag icon, duration or
 * other tag, and selection state. Clicks land on the holders, which either toggle selection or
 * build a viewer Intent handed to openListener. selectionMode and selectedViews are shared: the
 * click handlers write them and every bind reads them back. Payload binds refresh only a file's
 * image and tag, or only the selection-mode look.
 */
package app.gallery2

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.preset.GalleryFile
import app.preset.isDownloaded
import app.preset.videoInfo
import app.util.dpToPx
import app.util.loadThumbnail
import com.pritabex.camy.GalleryViewerActivity
import com.pritabex.camy.R
import com.pritabex.camy.databinding.ItemGallerySectionBinding
import com.pritabex.camy.databinding.ItemGalleryThumbnailBinding
import com.pritabex.camy.databinding.ItemGalleryThumbnailGroup1Binding
import com.pritabex.camy.databinding.ItemGalleryThumbnailGroup2Binding
import com.pritabex.camy.databinding.ItemGalleryThumbnailGroup3Binding
import com.pritabex.camy.databinding.ItemGalleryThumbnailGroup4Binding
import com.pritabex.camy.databinding.ChildItemThumbnailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryAdapter2(val context: Context) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItem.DIFF_CALLBACK) {

    interface OpenListener {
        fun openViewer(intent: Intent)
    }

    /**
     * When true, taps toggle selection instead of opening the viewer, long presses are ignored,
     * and thumbnails get the selector foreground. Changing it does not redraw anything by itself;
     * bound views show the change on their next full bind or on a Boolean payload.
     */
    var selectionMode = false
    /**
     * Insertion-ordered map from each selected item to the view last showing it. Binding reads
     * membership in the keys to restore isSelected after a row is recycled.
     */
    @JvmField val selectedViews = LinkedHashMap<ListItem.ThumbnailItem, View>()
    // The selection listener reads the same map under this name.
    @JvmField val selectedItems = selectedViews
    var selectionListener: OnItemSelectedListener<GalleryAdapter2>? = null
    var longClickListener: OnItemLongClickListener? = null
    var openListener: OpenListener? = null

    /**
     * Section is type 0 and a single thumbnail is type 5. A group's index 0..3 maps to types 1..4,
     * and any other index falls back to 1. For example, a group with index 2 gets type 3 and so
     * the Group3 layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ListItem.SectionItem -> 0
            is ListItem.ThumbnailGroup -> {
                when (item.index) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    3 -> 4
                    else -> 1
                }
            }
            else -> 5
        }
    }

    /**
     * Any type other than 0..4 inflates the single-thumbnail layout. Group holders keep only the
     * root ConstraintLayout, and their slots are found later through getChildLayouts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> SectionViewHolder(ItemGallerySectionBinding.inflate(inflater, parent, false))
            1 -> GroupViewHolder(ItemGalleryThumbnailGroup1Binding.inflate(inflater, parent, false).root)
            2 -> GroupViewHolder(ItemGalleryThumbnailGroup2Binding.inflate(inflater, parent, false).root)
            3 -> GroupViewHolder(ItemGalleryThumbnailGroup3Binding.inflate(inflater, parent, false).root)
            4 -> GroupViewHolder(ItemGalleryThumbnailGroup4Binding.inflate(inflater, parent, false).root)
            else -> ThumbnailViewHolder(ItemGalleryThumbnailBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ListItem.SectionItem -> {
                if (holder is SectionViewHolder) {
                    val title = item.title
                    (holder.binding.root.layoutParams as? MarginLayoutParams)?.apply {
                        topMargin = context.dpToPx(10)
                    }
                    holder.binding.tvTitle.text = title
                }
            }

            is ListItem.ThumbnailGroup -> {
                if (holder is GroupViewHolder) {
                    val layouts = holder.getChildLayouts()
                    // Every slot is hidden first, so a recycled row shows no stale thumbnails.
                    // With 4 slots and a group of 2 items, slots 0 and 1 become visible and slots
                    // 2 and 3 stay GONE.
                    layouts.forEach { it.visibility = GONE }
                    item.items.forEachIndexed { index, thumb ->
                        val layout = layouts.elementAtOrNull(index) ?: return
                        layout.visibility = VISIBLE
                        // Each child slot must contain the ids of the child thumbnail binding for
                        // bind() to succeed.
                        val binding = ChildItemThumbnailBinding.bind(layout)
                        binding.ivImage.loadThumbnail(thumb.data, showPlaceholder = true)
                        binding.ivTagDownloaded.visibility = if (thumb.isFlagged) VISIBLE else GONE
                        // The tag starts hidden. A video with videoInfo shows its duration; a
                        // non-video file that is downloaded gets the tag from
                        // ApplyPanoramaTagCoroutine; anything else leaves it hidden.
                        binding.tvTag.visibility = GONE
                        if (thumb.data.mediaType == GalleryFile.MediaType.Video) {
                            thumb.data.videoInfo?.let { loadDurationTag(binding.tvTag, it.duration) }
                        } else if (thumb.data.isDownloaded()) {
                            loadTagInfo(binding.tvTag)
                        }
                        binding.root.isSelected = thumb in selectedViews.keys
                        // The slot's tag carries its own ThumbnailItem, so the single listener on
                        // the holder can tell which child was tapped.
                        binding.root.tag = thumb
                        binding.root.setOnClickListener(holder)
                        binding.root.setOnLongClickListener(holder)
                        binding.cvItemThumbnail.foreground =
                                if (selectionMode) ContextCompat.getDrawable(context, R.drawable.selector_foreground_thumbnail) else null
                    }
                }
            }

            is ListItem.ThumbnailItem -> {
                if (holder is ThumbnailViewHolder) {
                    holder.binding.ivImage.loadThumbnail(item.data, showPlaceholder = true)
                    holder.binding.ivTagDownloaded.visibility = if (item.isFlagged) VISIBLE else GONE
                    holder.binding.tvTag.visibility = GONE
                    if (item.data.mediaType == GalleryFile.MediaType.Video) {
                        item.data.videoInfo?.let {
                            loadDurationTag(holder.binding.tvTag, it.duration)
                        }
                    } else if (item.data.isDownloaded()) {
                        loadTagInfo(holder.binding.tvTag)
                    }
                    // A selected item is re-pointed at this holder's view, so selectedViews
                    // follows the view now showing it.
                    holder.itemView.isSelected = item in selectedViews.keys
                    if (holder.itemView.isSelected) {
                        selectedViews[item] = holder.itemView
                    }
                    holder.itemView.tag = item
                    holder.itemView.setOnClickListener(holder)
                    holder.itemView.setOnLongClickListener(holder)
                    holder.binding.cvItemThumbnail.foreground =
                        if (selectionMode) ContextCompat.getDrawable(context, R.drawable.selector_foreground_thumbnail) else null
                }
            }
        }
    }

    // Payloads: an updated file refreshes its thumbnail and tag, a Boolean toggles the selection mode look
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // A GalleryFile.DownloadOptions payload is located by equality with each thumb's data.
            // indexOfFirst returns -1 when nothing matches, and that payload is then skipped. The
            // image is reloaded without the placeholder flag.
            payloads.filterIsInstance<GalleryFile.DownloadOptions>().forEach {
                when (val item = getItem(position)) {
                    is ListItem.ThumbnailGroup -> {
                        if (holder !is GroupViewHolder) return@forEach
                        val layouts = holder.getChildLayouts()
                        val index = item.items.indexOfFirst { thumb ->
                            thumb.data == it
                        }
                        if (index < 0) return@forEach
                        val layout = layouts.elementAtOrNull(index) ?: return@forEach
                        val binding = ChildItemThumbnailBinding.bind(layout)
                        binding.ivImage.loadThumbnail(it)
                        // A file without videoInfo stops after its image reload, so its tag is
                        // left as it was.
                        val videoInfo = it.videoInfo ?: return@forEach
                        loadDurationTag(binding.tvTag, videoInfo.duration)
                    }

                    is ListItem.ThumbnailItem -> {
                        if (holder !is ThumbnailViewHolder) return@forEach
                        holder.binding.ivImage.loadThumbnail(it)
                        val videoInfo = it.videoInfo ?: return@forEach
                        loadDurationTag(holder.binding.tvTag, videoInfo.duration)
                    }

                    else -> {}
                }
            }
            // The lambda parameter shadows the adapter's selectionMode field, so the foreground
            // follows the payload value, not the field.
            payloads.filterIsInstance<Boolean>().forEach { selectionMode ->
                when (val item = getItem(position)) {
                    is ListItem.ThumbnailGroup -> {
                        if (holder !is GroupViewHolder) return@forEach
                        val layouts = holder.getChildLayouts()
                        layouts.forEach { it.visibility = GONE }
                        item.items.forEachIndexed { index, thumb ->
                            val layout = layouts.elementAtOrNull(index) ?: return@forEach
                            layout.visibility = VISIBLE
                            val binding = ChildItemThumbnailBinding.bind(layout)
                            binding.cvItemThumbnail.foreground = if (selectionMode) {
                                ContextCompat.getDrawable(context, R.drawable.selector_foreground_thumbnail)
                            } else {
                                null
                            }
                            binding.ivTagDownloaded.visibility = if (thumb.isFlagged) VISIBLE else GONE
                        }
                    }

                    is ListItem.ThumbnailItem -> {
                        if (holder !is ThumbnailViewHolder) return@forEach
                        holder.binding.cvItemThumbnail.foreground = if (selectionMode) {
                            ContextCompat.getDrawable(context, R.drawable.selector_foreground_thumbnail)
                        } else {
                            null
                        }
                        holder.binding.ivTagDownloaded.visibility = if (item.isFlagged) VISIBLE else GONE
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Headers take no clicks, so this holder only keeps the binding.
     */
    inner class SectionViewHolder(val binding: ItemGallerySectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ThumbnailViewHolder(val binding: ItemGalleryThumbnailBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {
        /**
         * The clicked item is read from the view's tag, not from the holder's position.
         */
        override fun onClick(view: View?) {
            if (view == null) return
            val item = view.tag as? ListItem.ThumbnailItem ?: return
            if (selectionMode) {
                view.isSelected = !view.isSelected
                if (view.isSelected) {
                    selectedViews[item] = view
                } else {
                    selectedViews.remove(item)
                }
                // The position reported is the adapter position of the whole row. For group rows,
                // every child reports the same position.
                selectionListener?.onItemChanged(this@GalleryAdapter2, bindingAdapterPosition, view.isSelected)
            } else {
                // The Intent is only handed to openListener. With no listener set, the tap does
                // nothing.
                val intent = Intent(context, GalleryViewerActivity::class.java)
                intent.putExtra("gallery_viewer_data", item.data)
                openListener?.openViewer(intent)
            }
        }

        override fun onLongClick(view: View?): Boolean {
            // Returning false leaves the long press unconsumed, so in selection mode releasing the
            // finger still counts as a click and toggles the item.
            if (selectionMode) return false
            if (view == null) return false
            val item = view.tag as? ListItem.ThumbnailItem ?: return false
            // longClickListener is notified before the view is marked selected and before
            // selectionListener hears of it.
            longClickListener?.onItemLongClick(view, bindingAdapterPosition)
            view.isSelected = true
            selectedViews[item] = view
            selectionListener?.onItemChanged(this@GalleryAdapter2, bindingAdapterPosition, true)
            return true
        }
    }

    /**
     * Same click and long-click handling as ThumbnailViewHolder. The listeners are attached to
     * each child slot, not to the row, and each slot's tag carries its own item.
     */
    inner class GroupViewHolder(val binding: ViewGroup) :
        RecyclerView.ViewHolder(binding), View.OnClickListener, View.OnLongClickListener {
        override fun onClick(view: View?) {
            if (view == null) return
            val item = view.tag as? ListItem.ThumbnailItem ?: return
            if (selectionMode) {
                view.isSelected = !view.isSelected
                if (view.isSelected) {
                    selectedViews[item] = view
                } else {
                    selectedViews.remove(item)
                }
                selectionListener?.onItemChanged(this@GalleryAdapter2, bindingAdapterPosition, view.isSelected)
            } else {
                val intent = Intent(context, GalleryViewerActivity::class.java)
                intent.putExtra("gallery_viewer_data", item.data)
                openListener?.openViewer(intent)
            }
        }

        override fun onLongClick(view: View?): Boolean {
            if (selectionMode) return false
            if (view == null) return false
            val item = view.tag as? ListItem.ThumbnailItem ?: return false
            longClickListener?.onItemLongClick(view, bindingAdapterPosition)
            view.isSelected = true
            selectedViews[item] = view
            selectionListener?.onItemChanged(this@GalleryAdapter2, bindingAdapterPosition, true)
            return true
        }

        /**
         * The result is a lazy sequence of the direct ConstraintLayout children in layout order,
         * so slot index i matches item index i. Each elementAtOrNull walks it again from the
         * start.
         */
        fun getChildLayouts() =
            binding.children.filterIsInstance<ConstraintLayout>()
    }

    private fun loadTagInfo(view: TextView) {
        // A fresh Main-dispatcher scope is created for every call, and ApplyPanoramaTagCoroutine
        // runs in it against the given view.
        CoroutineScope(Dispatchers.Main).launch {
            ApplyPanoramaTagCoroutine(view, null).invokeSuspend(Unit)
        }
    }

    private fun loadDurationTag(view: TextView, duration: Long) {
        // A negative duration launches nothing, so the tag keeps whatever visibility it already
        // has.
        if (duration >= 0) {
            CoroutineScope(Dispatchers.Main).launch {
                ApplyVideoTagCoroutine(view, duration, null).invokeSuspend(Unit)
            }
        }
    }
}
