package tech.gartaro.medinc.featproduct.productdetails

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ProductDetailsBinding
import app.details.toggle.ProductDetailsObserver
import base.BaseActivity

/**
 * Shows one stored product, opened from the product list with its id in the "data" extra.
 */
class ProductDetailsActivity : BaseActivity<ProductDetailsBinding>() {

    private val viewModel by viewModels<ProductDetailsViewModel>()

    // The section toggles reach the screen's views through this name.
    val mBinding: ProductDetailsBinding
        get() = binding

    override fun createBinding(): ProductDetailsBinding =
        ProductDetailsBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.includedTopAppBar.topAppBar.navigationIcon = null
        viewModel.getProductDetails(intent.getIntExtra("data", 0))
            .observe(this, ProductDetailsObserver(this))
    }

    // Empty fields show as blank text rather than "null".
    fun nullToEmpty(value: String?): String = value ?: ""
}
