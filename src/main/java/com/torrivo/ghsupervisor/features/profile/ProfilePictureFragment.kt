/*
 * Shows the signed-in user's profile picture and lets the user replace or remove it. Tapping the
 * change button opens an image picker, and the picker's chosen image reaches the view model as a
 * string pair. Tapping the remove button asks for confirmation before the view model deletes the
 * picture. Either change reaches the screen only through the observed obsProfilePicture bitmap,
 * whose observer redraws the image and tells the dashboard header to refresh.
 */
package com.torrivo.ghsupervisor.features.profile

import androidx.lifecycle.ViewModelProvider
import com.tortalix.ghrffwrapper.RFFFormRender
import com.tortalix.ghrffwrapper.rffViews.images.ImagePickDialogFragment
import com.tortalix.ghrffwrapper.rffViews.images.ImageSaveListener
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.data.DatabaseManager
import com.torrivo.ghsupervisor.common.getRandomUDID
import com.torrivo.ghsupervisor.databinding.FragmentProfilePictureBinding
import com.torrivo.ghsupervisor.features.base.AlertDialogTwoButtonFragment
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.base.OnAlertTwoButtonClickListener
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity
import de.hdodenhof.circleimageview.CircleImageView

class ProfilePictureFragment :
    BaseAbstractFragment<ProfilePictureViewModel, FragmentProfilePictureBinding>(R.layout.fragment_profile_picture) {

    /**
     * The factory builds the view model with the application, and ViewModelProvider keeps one
     * instance per fragment so it survives configuration changes.
     */
    override fun setViewModel(): ProfilePictureViewModel {
        return ViewModelProvider(this, ViewModelFactory {
            ProfilePictureViewModel(requireActivity().application)
        })[ProfilePictureViewModel::class.java]
    }

    override fun setupViews(): FragmentProfilePictureBinding.() -> Unit = {
        fabChangePicture.setOnClickListener {
            changeProfilePicture()
        }
        ivRemove.setOnClickListener {
            deleteProfilePicture()
        }
    }

    /**
     * Each emission, including null, first notifies the header, so the host must be a
     * DashboardActivity or the cast throws.
     */
    override fun setupObservers(): ProfilePictureViewModel.() -> Unit = {
        obsProfilePicture.observe(viewLifecycleOwner, {
            (requireActivity() as DashboardActivity).notifyHeaderAboutProfileUpdate()
            // A null bitmap means no picture is stored, so the default user icon is shown instead.
            if (it != null) {
                requireView().findViewById<CircleImageView>(R.id.ivProfilePicture).setImageBitmap(it)
            } else {
                requireView().findViewById<CircleImageView>(R.id.ivProfilePicture)
                    .setImageResource(R.drawable.ic_user_white)
            }
        })
    }

    fun changeProfilePicture() {
        val onUpload = { data: Pair<String, String> ->
            mViewModel.updateUserProfilePicture(data)
        }
        val listener = object : ImageSaveListener {
            override fun upload(pair: Pair<String, String>) {
                onUpload(pair)
            }

            // Cancel and delete from the picker do nothing here; removal only goes through the
            // confirmation dialog in deleteProfilePicture.
            override fun cancel() {

            }

            override fun delete() {

            }
        }
        RFFFormRender.instance().apply {
            // The picker reads its database, parent id and image category from the shared
            // RFFFormRender instance, so they are set before the dialog is shown; the !! throws if
            // no user id is stored.
            setHelper(DatabaseManager.cbHelper).setParentId(repoSharedPreferences.getUserId()!!).setImageCategory("USER_PROFILE")
        }
        // The picker is shown as a child fragment and gets a new random id each time it opens.
        ImagePickDialogFragment.getInstance(getRandomUDID(), listener)
            .show(childFragmentManager, ImagePickDialogFragment::class.java.simpleName)
    }

    fun deleteProfilePicture() {
        val onAlertTwoButtonClickListener = object : OnAlertTwoButtonClickListener {
            // Only the positive button removes the picture, and the cleared image then arrives
            // through the observer.
            override fun onPositiveClick() {
                mViewModel.removeProfilePicture()
            }

            override fun onNegativeClick() {

            }
        }

        // Create the instance of our DialogFragment
        val dialogFragment = AlertDialogTwoButtonFragment.getInstance(
            getString(R.string.dialogHeading), getString(R.string.remove_picture),
            getString(R.string.yes), getString(R.string.no), onAlertTwoButtonClickListener

        )

        // Unlike the picker, this dialog is shown on the activity's fragment manager rather than
        // the fragment's own.
        dialogFragment.show(requireActivity().supportFragmentManager, dialogFragment.javaClass.simpleName)
    }
}
