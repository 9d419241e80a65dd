package tv.renlera.replay

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.IapDialogBinding
import app.main.BaseActivity
import app.shared.BillingManager
import tv.renlera.allformat.player.R

/**
 * The purchase screen of the ad removal: the purchase group once the store's billing is ready,
 * the retry group until then; retry asks the billing again.
 */
class IapActivity : BaseActivity() {

    private lateinit var binding: IapDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_iap_ad)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.iapRetryButton.setOnClickListener { showGroup() }
        showGroup()
    }

    private fun showGroup() {
        val ready = BillingManager.isReady()
        binding.iapPurchaseViewGroup.visibility = if (ready) View.VISIBLE else View.GONE
        binding.iapRetryViewGroup.visibility = if (ready) View.GONE else View.VISIBLE
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
