/*
 * Shows a titled two-column grid of gallery images from a GalleryApiResponse passed as the
 * serializable "data" argument. setupView wires up the injected GalleryAdapter, and a tap
 * publishes a GallerySwipe of the list and position to GalleryViewModel, which is scoped to the
 * host activity so that other screens in that activity can observe it.
 */
package gallery

import android.os.Bundle

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import base.BaseBindingFragment

import app.binding.BoldTitleListBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import gallery2.GalleryViewModel

import tech.gartaro.medinc.api.apiresponse.gallery.GalleryApiResponse
import tech.gartaro.medinc.api.apiresponse.gallery.GalleryImageItem

@AndroidEntryPoint
class GalleryFragment : BaseBindingFragment<BoldTitleListBinding?>(), GalleryAdapter.OnImageClickListener {

    @Inject
    lateinit var adapter: GalleryAdapter

    private val viewModel: GalleryViewModel by activityViewModels()

    override fun createBinding(): BoldTitleListBinding {
        return BoldTitleListBinding.inflate(layoutInflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        adapter.setListener(this)
        val context = requireActivity()
        val recyclerView = binding!!.galleryImageListRv
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = adapter
        // requireArguments and the cast throw if "data" is missing or of another type, so the
        // fragment must be created with this argument.
        val data = requireArguments().getSerializable("data") as GalleryApiResponse
        binding!!.titleTv.text = data.title
        adapter.setItems(data.items)
        adapter.notifyDataSetChanged()
    }

    override fun onImageClick(position: Int, item: List<GalleryImageItem>) {
        viewModel.gallerySwipe.value = GalleryViewModel.GallerySwipe(item, position)
    }
}
