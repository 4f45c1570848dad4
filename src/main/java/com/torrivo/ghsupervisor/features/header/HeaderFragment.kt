/*
 * Draws the dashboard header: clock, sync progress animation, connectivity icon, profile picture,
 * shift and last-sync text, and the tile download status icon, plus menu, map and peer-information
 * taps. The layout binds to a fragment-scoped HeaderViewModel, while sync and connectivity state
 * come from a DataViewModel scoped to the host activity. Other components in that activity can
 * therefore drive the header through the same DataViewModel instance. A shared-preferences
 * listener is registered only between onStart and onStop, and it refreshes header values when
 * preferences change.
 */
package com.torrivo.ghsupervisor.features.header

import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextClock
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.databinding.FragmentHeaderBinding
import com.torrivo.ghsupervisor.features.base.BaseFragment
import com.torrivo.ghsupervisor.features.base.DataViewModel
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity
import com.torrivo.ghsupervisor.features.p2p.PeerInformationFragment
import de.hdodenhof.circleimageview.CircleImageView

class HeaderFragment : BaseFragment() {
    /**
     * Built on first access with a factory that passes the Application, so the view model's init
     * loads run then, at the latest during onCreateView.
     */
    private val viewModel: HeaderViewModel by lazy {
        ViewModelProvider(this,
            ViewModelFactory { HeaderViewModel(requireActivity().application) })
            .get(HeaderViewModel::class.java)
    }

    /**
     * Obtained from the host activity's ViewModelProvider, so it is the same instance other
     * fragments of that activity get, and it outlives this fragment. Accessing it while detached
     * throws.
     */
    private val dataViewModel: DataViewModel by lazy {
        activity?.let {
            ViewModelProvider(activity!!).get(DataViewModel::class.java)
        } ?: throw Exception("Not implemented properly")
    }

    /**
     * Kept in a field so the exact instance registered in onStart can be unregistered in onStop.
     * Any key change refreshes sync time and shift, but only "PREF_DOWNLOAD_STATUS" touches the
     * download icon.
     */
    private var prefListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        viewModel.setLastSyncTime()
        viewModel.setShiftName()
        if (key == "PREF_DOWNLOAD_STATUS") {
            setDownloadIcon()
        }
    }

    companion object {
        /**
         * Action string of the platform connectivity-change broadcast.
         */
        const val CONNECTION = "android.net.conn.CONNECTIVITY_CHANGE"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentHeaderBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        // A lifecycle owner lets the layout's binding expressions observe the view model's
        // LiveData fields.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping does nothing unless the host is a DashboardActivity.
        requireView().findViewById<ImageView>(R.id.ivMenu)?.setOnClickListener {
            if (requireActivity() is DashboardActivity)
                (requireActivity() as DashboardActivity).showMenu()
        }

        val config = viewModel.getPrefCompanyConfig()
        // The one configured pattern goes into both TextClock formats, so the clock looks the same
        // whatever the device's 24-hour setting. With no config or pattern, the layout's defaults
        // stay.
        config?.dateDisplayFormats?.time?.let {
            requireView().findViewById<TextClock>(R.id.tvTime)?.apply {
                format12Hour = it
                format24Hour = it
            }
        }

        // Sets the starting icon state, because the preference listener only reports later
        // changes.
        setDownloadIcon()

        // Observers use viewLifecycleOwner so they detach when the view is destroyed, and a null
        // value counts as not syncing.
        dataViewModel.obsIsDataSyncing.observe(viewLifecycleOwner, Observer {
            setProgress(it == true)
        })

        dataViewModel.obsIsConnected.observe(viewLifecycleOwner, Observer {
            // The icon is enabled only for true, so null or false shows it disabled.
            requireView().findViewById<ImageView>(R.id.ivWifi).isEnabled = it == true
        })

        viewModel.obsProfilePicture.observe(viewLifecycleOwner, Observer {
            // A null bitmap, from a missing image or undecodable bytes, falls back to the default
            // user drawable.
            if (it != null) {
                requireView().findViewById<CircleImageView>(R.id.ivProfilePic)
                    .setImageBitmap(it)
            } else {
                requireView().findViewById<CircleImageView>(R.id.ivProfilePic)
                    .setImageResource(R.drawable.ic_user_white)
            }
        })

        requireView().findViewById<ImageView>(R.id.ivMap).setOnClickListener {
            if (requireActivity() is DashboardActivity)
                (requireActivity() as DashboardActivity).showMap()
        }

        // Falls back to peerServiceEnabled when no Android peer-service setting is present
        val companyConfig = viewModel.getPrefCompanyConfig()
        // For example, android = false stays false even if peerServiceEnabled is true, while
        // android = null with peerServiceEnabled = true gives true.
        var peerServiceEnabled = companyConfig?.peerService?.android
        if (companyConfig == null || companyConfig.peerService == null || peerServiceEnabled == null) {
            peerServiceEnabled = companyConfig?.peerServiceEnabled
        }
        // Without this, the sync animation has no click handler and tapping it does nothing.
        if (peerServiceEnabled == true) {
            requireView().findViewById<LottieAnimationView>(R.id.lavSyncProgress).setOnClickListener {
                addFragmentToContainer(PeerInformationFragment())
            }
        }
    }

    /**
     * Restarts the user and image lookup, and the result reaches the screen through the
     * obsProfilePicture observer.
     */
    fun notifyProfilePictureUpdate() {
        viewModel.getProfilePicture()
    }

    override fun onStart() {
        super.onStart()
        // Preference changes made while the fragment is stopped are not delivered to prefListener.
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .registerOnSharedPreferenceChangeListener(prefListener)
        val intentFilter = IntentFilter(CONNECTION)
    }

    override fun onStop() {
        super.onStop()
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .unregisterOnSharedPreferenceChangeListener(prefListener)
    }

    /**
     * Checks isAnimating first so resume or pause runs only on a real state change, and
     * resumeAnimation continues from the current frame instead of restarting.
     */
    private fun setProgress(isSyncing: Boolean) {
        if (isSyncing) {
            if (!requireView().findViewById<LottieAnimationView>(R.id.lavSyncProgress)
                    .isAnimating
            ) {
                requireView().findViewById<LottieAnimationView>(R.id.lavSyncProgress)
                    .resumeAnimation()
            }
        } else {
            if (requireView().findViewById<LottieAnimationView>(R.id.lavSyncProgress)
                    .isAnimating
            ) {
                requireView().findViewById<LottieAnimationView>(R.id.lavSyncProgress)
                    .pauseAnimation()
            }
        }
    }

    private fun setDownloadIcon() {

        // Spins the icon around its own centre (0.5, 0.5 relative), one full turn per 1000 ms,
        // repeating until cleared.
        val startAnimate: (ImageView) -> Unit = {
            val anim = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 1000
                repeatCount = Animation.INFINITE
            }
            it.startAnimation(anim)

        }

        val stopAnimation: (ImageView) -> Unit = {
            it.clearAnimation()
        }
        // A status matching none of the three strings leaves the icon as it was.
        when (viewModel.getDownLoadStatus()) {
            "STATUS_DOWNLOADING" -> {
                requireView().findViewById<ImageView>(R.id.ivTileDownloadStatus)
                    .apply {
                        setImageResource(R.drawable.ic_downloading)
                        // Set after the image so the downloading drawable is what spins; the other
                        // branches clear any running spin first.
                        startAnimate(this)
                    }
            }

            "STATUS_DOWNLOADED" -> {
                requireView().findViewById<ImageView>(R.id.ivTileDownloadStatus)
                    .apply {
                        stopAnimation(this)
                        setImageResource(R.drawable.ic_dowbnloaded)
                    }
            }
            "STATUS_DOWNLOAD_STOPPED" -> {
                requireView().findViewById<ImageView>(R.id.ivTileDownloadStatus)
                    .apply {
                        stopAnimation(this)
                        setImageResource(R.drawable.ic_download)
                    }
            }
        }

    }
}
