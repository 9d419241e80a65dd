/*
 * Finds hosts that answer SMB and turns them into choices for a new SMB entry. onCreate wires the
 * buttons and starts scan(), which takes the list from addresses(), runs probe() on each entry in
 * the background and hands the hosts that answered to SmbScanAdapter on the main thread. The
 * adapter holds that list and the one row the user picked; Next passes the picked row to
 * NetworkConfigActivity, while the manual option opens that screen for the SMB type alone. Only
 * one scan is live at a time: a rescan or onDestroy ends the one before it.
 */
package tv.renlera.replay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSmbScanBinding
import app.databinding.MainListBindingBase
import app.main.BaseActivity
import app.settings.labels.Preferences
import jcifs.smb.SmbAuthException
import jcifs.smb.SmbFile
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.NetworkChooserModel
import tv.renlera.fplayer.model.NetworkConfig
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket

/**
 * Looks for SMB servers and lets the user pick one for a new entry, or enter one by hand. The
 * addresses probed are the setting KEY_SCAN_ADDRESSES ("host" or "host:port", comma-separated),
 * or else the /24 network of the device's own IPv4 address. A host that answers SMB, even by
 * refusing the guest, is listed with its DNS name.
 */
class SmbScanActivity : BaseActivity() {

    private lateinit var binding: MainListBindingBase
    private val adapter = SmbScanAdapter()
    /**
     * The running scan, kept so that a rescan or onDestroy can stop it before its result reaches a
     * list or view that has moved on.
     */
    private var scan: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_network_smbscan)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.smb_scan_title)
        binding.recyclerView.adapter = adapter
        binding.rescanBtn.setOnClickListener { scan() }
        binding.manualGroup.setOnClickListener {
            NetworkConfigActivity.startForType(this, NetworkConfig.NetworkType.SMB)
            // Finishing here means Back from the config screen does not come back to the scan.
            finish()
        }
        binding.btnNext.setOnClickListener {
            // Does nothing until a row's radio button has been pressed, since every submit resets
            // selected to null.
            adapter.selected?.let {
                NetworkConfigActivity.startForModel(this, NetworkConfig.NetworkType.SMB, it)
                finish()
            }
        }
        scan()
    }

    override fun onDestroy() {
        scan?.unsubscribe()
        super.onDestroy()
    }

    private fun scan() {
        // The previous scan is cancelled first; otherwise its slower result could replace the new
        // one. Submitting an empty list also clears the selection.
        scan?.unsubscribe()
        binding.pbLoading.visibility = View.VISIBLE
        adapter.submit(emptyList())
        // At most 32 probes run at once on the io scheduler, and each can block up to 500 ms on
        // connect plus the SMB listing. toList waits for every probe, so the rows appear once,
        // complete, and an empty address list still hides the spinner.
        scan = Observable.from(addresses())
            .flatMap({ address -> Observable.fromCallable { probe(address) }.subscribeOn(Schedulers.io()) }, 32)
            .filter { it != null }.toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { found ->
                binding.pbLoading.visibility = View.GONE
                adapter.submit(found.filterNotNull())
            }
    }

    private fun addresses(): List<String> {
        val setting = Preferences.getString(KEY_SCAN_ADDRESSES, "")
        if (!setting.isNullOrBlank()) return setting.split(',').map { it.trim() }
        // Takes the first site-local (private range) IPv4 address of any interface; with none, for
        // example on mobile data only, there is nothing to scan.
        val own = NetworkInterface.getNetworkInterfaces().asSequence().flatMap { it.inetAddresses.asSequence() }
            .firstOrNull { it is Inet4Address && it.isSiteLocalAddress } ?: return emptyList()
        val prefix = own.hostAddress!!.substringBeforeLast('.')
        return (1..254).map { "$prefix.$it" }
    }

    private fun probe(address: String): NetworkChooserModel? {
        val host = address.substringBefore(':')
        // Without a colon the port defaults to 445; "nas:139" gives 139, and a port that is not a
        // number drops the entry.
        val port = address.substringAfter(':', "445").toIntOrNull() ?: return null
        try {
            // A plain TCP connect with a 500 ms timeout rules out silent hosts quickly, before the
            // slower SMB listing is tried.
            Socket().use { it.connect(InetSocketAddress(host, port), 500) }
            SmbFile("smb://$host:$port/").list()
        } catch (e: SmbAuthException) {
            // an SMB server that wants a login
        } catch (e: Exception) {
            return null
        }
        // Reached when the listing succeeded or was refused for lack of a login. The name shown is
        // the reverse-lookup name, which Java gives back as the address text itself when no name
        // is found.
        return NetworkChooserModel(InetAddress.getByName(host).canonicalHostName, host)
    }

    /** The servers found; the radio button of a row picks it. */
    class SmbScanAdapter : RecyclerView.Adapter<SmbScanAdapter.Holder>() {
        private var servers: List<NetworkChooserModel> = emptyList()
        var selected: NetworkChooserModel? = null
            private set

        fun submit(list: List<NetworkChooserModel>) {
            servers = list
            // A new list drops the old pick, because that object may no longer be among the rows.
            selected = null
            notifyDataSetChanged()
        }

        class Holder(val binding: ItemSmbScanBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_smb_scan, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val model = servers[position]
            holder.binding.displayerName.text = model.displayName
            holder.binding.ipAddress.text = model.hostIpAddress
            /**
             * Compares with equals, so the picked row stays checked when it is rebound.
             */
            holder.binding.radioBtn.isChecked = model == selected
            holder.binding.radioBtn.setOnClickListener {
                selected = model
                // Rebinds every row so the radio button checked before is cleared, leaving at most
                // one checked.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount() = servers.size
    }

    companion object {
        const val KEY_SCAN_ADDRESSES = "smb_scan_addresses"
    }
}
