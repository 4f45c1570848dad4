/*
 * Shows the footer strip: a marquee that scrolls the view model's safety messages, hazard alert
 * dialogs shown after a delay, and hidden tap gestures on two images. onCreateView binds the
 * layout to a FooterViewModel. onViewCreated sets up the gestures, watches messagesData so
 * addScroller can rebuild the marquee, and registers a property callback on obsSafetyMessage. Each
 * new hazard message cancels any alert still waiting and schedules a new one 1.5 seconds later,
 * and acknowledging it sends a user acknowledgement tagged FOR_HAZARD. The callback and any
 * waiting post are removed when the view lifecycle reaches ON_DESTROY.
 */
package com.torrivo.ghsupervisor.features.footer

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import com.torrivo.data.models.hogModels.CbSafetyMessageDefinition
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.common.MarqueeView
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.isNetworkAvailable
import com.torrivo.ghsupervisor.common.onThreeTaps
import com.torrivo.ghsupervisor.common.onTap
import com.torrivo.ghsupervisor.databinding.FragmentFooterBinding
import com.torrivo.ghsupervisor.features.base.AlertDialogOneButtonFragment
import com.torrivo.ghsupervisor.features.base.AlertDialogTwoButtonFragment
import com.torrivo.ghsupervisor.features.base.OnAlertOneButtonClickListener
import com.torrivo.ghsupervisor.features.base.OnAlertTwoButtonClickListener
import com.torrivo.ghsupervisor.features.login.LoginActivity

class FooterFragment : Fragment() {

    companion object{
        /**
         * Passed as the type argument of createUserAckNowLedge when the user acknowledges a hazard
         * alert.
         */
        const val FOR_HAZARD = "SAFETY_HAZARD"
        /**
         * Put before the message text in the body of every hazard alert.
         */
        const val HAZARD_CONCAT = "Hazard: "
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), and built by the factory with the
     * application. Because it is lazy, the first access must come once the fragment is attached,
     * since requireActivity throws otherwise.
     */
    internal val viewModel: FooterViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { FooterViewModel(requireActivity().application) }
        )[FooterViewModel::class.java]
    }

    /**
     * One MarqueeView is reused for every rebuild in addScroller. Creating it lazily needs the
     * fragment to already have a context.
     */
    private val marquee: MarqueeView by lazy {
        MarqueeView(requireContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFooterBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        // Setting a lifecycle owner lets LiveData expressions in the bound layout update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three taps on the powered-by image show the configuration text in a dialog the user
        // cannot dismiss without the button. If there is no activity, the lambda returns and
        // nothing is shown.
        requireView().findViewById<ImageView>(R.id.ivPoweredBy)?.onThreeTaps {
            val frag = AlertDialogOneButtonFragment.getInstance(
                getString(R.string.dialogHeading),
                viewModel.getConfigurationsAlertString(),
                getString(R.string.okay)
            )
            frag.isCancelable = false
            frag.show(
                activity?.supportFragmentManager ?: return@onThreeTaps,
                FooterFragment::class.java.simpleName
            )
        }
        // This gesture only acts while the host is LoginActivity, where it asks whether to change
        // the company code.
        requireView().findViewById<ImageView>(R.id.ivAppLogo).onTap(10) {
            if (requireActivity() is LoginActivity) {
                val frag = AlertDialogTwoButtonFragment.getInstance(
                    getString(R.string.dialogHeading),
                    getString(R.string.change_company_code),
                    getString(R.string.yes),
                    getString(R.string.no),
                    object : OnAlertTwoButtonClickListener {
                        override fun onPositiveClick() {
                            // Switching needs a network connection. The view model's live query
                            // listener is removed first, then the activity clears the app data.
                            // Without a connection, only an explanatory alert is shown.
                            if (isNetworkAvailable(requireContext())) {
                                viewModel.removeLiveQueryListener()
                                (requireActivity() as LoginActivity).clearAppData()
                            } else {
                                val internetAlert = AlertDialogOneButtonFragment.getInstance(
                                    getString(R.string.dialogHeading),
                                    getString(R.string.no_internet_switch_company),
                                    getString(R.string.okay)
                                )
                                // The bare return leaves onPositiveClick if the activity is
                                // already gone.
                                internetAlert.show(
                                    activity?.supportFragmentManager ?: return,
                                    FooterFragment::class.java.simpleName
                                )
                            }
                        }

                        override fun onNegativeClick() {

                        }
                    })
                frag.isCancelable = false
                frag.show(activity?.supportFragmentManager ?: return@onTap, "")
            }

        }
        // A null list empties the marquee and shows the welcome text. Any non-null list, even an
        // empty one, hides the welcome text.
        viewModel.messagesData.observe(viewLifecycleOwner) {
            if (it != null) {
                addScroller(it)
                requireView().findViewById<TextView>(R.id.tvWelcomeMessage)?.visibility =
                    View.GONE
            } else {
                addScroller(ArrayList())
                requireView().findViewById<TextView>(R.id.tvWelcomeMessage)?.visibility =
                    View.VISIBLE
            }
        }
        // Returning true consumes every touch, so the user cannot scroll the strip by hand; only
        // the marquee moves it.
        requireView().findViewById<HorizontalScrollView>(R.id.scoller).setOnTouchListener { _, _ ->
            true
        }

        // Shows the latest hazard message after a short delay, replacing any pending one
        val handler = Handler()
        // Holds the single alert that is still waiting. The callback captures it so that a newer
        // message can cancel it.
        var newHazardRunnable: Runnable? = null
        val hazardCallback = object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null message leaves any waiting alert in place and schedules nothing.
                viewModel.obsSafetyMessage.get()?.let { message ->
                    val displayAlert = {
                        try {
                            // getString and requireContext throw if the fragment is detached by
                            // the time the delayed post runs. The catch prints the exception
                            // instead of crashing. The context is cast to AppCompatActivity to
                            // reach its fragment manager.
                            AlertDialogOneButtonFragment.getInstance(
                                getString(R.string.alert),
                                HAZARD_CONCAT + message,
                                getString(R.string.okay),
                                object : OnAlertOneButtonClickListener {
                                    override fun onNeutralClick() {
                                        // The acknowledgement is sent only if the view model finds
                                        // an id for this message text. Its completion lambda does
                                        // nothing.
                                        viewModel.getSafetyMessageId(message)?.let {
                                            viewModel.createUserAckNowLedge(it,FOR_HAZARD) {

                                            }
                                        }
                                    }
                                }
                            ).show(
                                (requireContext() as AppCompatActivity).supportFragmentManager,
                                FooterFragment::class.java.simpleName
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // For example, message A arrives and message B follows one second later. A's
                    // post is removed, so only B's alert appears, about 2.5 seconds after A
                    // arrived.
                    if (newHazardRunnable != null) {
                        handler.removeCallbacks(newHazardRunnable)
                    }
                    newHazardRunnable =
                        Runnable {
                            displayAlert.invoke()
                            handler.removeCallbacks(newHazardRunnable)
                        }
                    handler.postDelayed(newHazardRunnable, 1500)
                }
            }
        }
        viewModel.obsSafetyMessage.addOnPropertyChangedCallback(hazardCallback)
        // The view model's observable can outlive this view. Removing the callback and every
        // waiting post on ON_DESTROY stops alerts from firing against a destroyed view.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                viewModel.obsSafetyMessage.removeOnPropertyChangedCallback(hazardCallback)
                handler.removeCallbacksAndMessages(null)
            }
        })
    }

    /**
     * Picks the marquee duration from the combined text length. For example, 400 characters gives
     * 40000, 600 gives 50000, 800 gives 70000 and 1200 gives 80000. The boundaries are strict, so
     * exactly 500 still gives 40000.
     */
    private fun addScroller(messagesData: List<CbSafetyMessageDefinition>) {
        var description = ""
        for (message in messagesData) {
            description += message.message
        }
        var duration = 40000
        if (description.length > 1000)
            duration = 80000
        else if (description.length > 750)
            duration = 70000
        else if (description.length > 500)
            duration = 50000
        // The container is emptied and the marquee is detached from its old parent before being
        // added again. Adding a view that still has a parent throws IllegalStateException.
        requireView().findViewById<LinearLayout>(R.id.rvFooter)?.removeAllViewsInLayout()
        (marquee.parent as? ViewGroup)?.removeView(marquee)
        marquee.removeAllViewsInLayout()
        marquee.setDuration(duration)
        marquee.removeAllViews()
        for (i in messagesData) {
            // Each item is inflated with no parent, so the layout params on the item's root
            // element are not applied.
            val view = LayoutInflater.from(requireContext()).inflate(
                R.layout.item_safety_message,
                null
            )
            val tvDate = view.findViewById<TextView>(R.id.tvDate)
            val tvMessage = view.findViewById<TextView>(R.id.tvSafetyMessage)
            tvDate?.text = DateUtils.getDateAndTimeToDisplay(i.updatedAt)
            // Newlines become spaces so each message stays on one scrolling line.
            tvMessage?.text = i.message?.replace(Regex("\\n"), " ")
            // Only the exact type "Information" gets the information icon. Every other type,
            // including null, gets the red warning icon.
            if (i.messageType == "Information") {
                tvDate?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_information_logo,
                    0,
                    0,
                    0
                )
            } else {
                tvDate?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_warning_red_logo,
                    0,
                    0,
                    0
                )
            }
            marquee.addView(
                view
            )
        }
        // The animation is started before the marquee is attached to the footer container.
        marquee.startAnimation()
        requireView().findViewById<LinearLayout>(R.id.rvFooter)?.addView(marquee)

    }
}
