/*
 * Shows a full-screen error dialog that cannot be cancelled, with its image, texts and button
 * label read from the arguments set by newInstance. The button runs the listener passed to
 * newInstance. Without one, it restarts MainActivity when the device is online. With no arguments
 * at all, it finishes the host activity.
 */
package com.zalnenor.clarin.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.zalnenor.clarin.activities.MainActivity
import com.zalnenor.clarin.databinding.FullscreenErrorDialogBinding
import com.zalnenor.clarin.utils.Utils

class ErrorDialogFragment : DialogFragment() {
    private lateinit var _binding: FullscreenErrorDialogBinding
    /**
     * This listener lives only in this field and not in the Bundle. After the framework recreates
     * the fragment it is null, and the button falls back to refreshMain.
     */
    private var buttonClick: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and touches outside cannot close the dialog. Only the button acts.
        isCancelable = false
        _binding = FullscreenErrorDialogBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments exist when the fragment comes from newInstance. They survive recreation,
        // unlike buttonClick.
        if (arguments != null) {

            _binding.imagenError.setImageResource(requireArguments().getInt(kIMG))
            _binding.tituloError.text = requireArguments().getString(kTITLE)
            _binding.textoError.text = requireArguments().getString(kSUBTITLE)
            _binding.botonError.text = requireArguments().getString(kBUTTONTEXT)

            if (buttonClick == null) {
                _binding.botonError.setOnClickListener { refreshMain() }
            } else {
                _binding.botonError.setOnClickListener(buttonClick)
            }

        } else {
            _binding.botonError.setOnClickListener {
                activity?.finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Both dimensions are MATCH_PARENT, so the dialog window covers the screen. This is
            // done in onStart because the window is ready by then.
            val width = ConstraintLayout.LayoutParams.MATCH_PARENT
            val height = ConstraintLayout.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
        }
    }

    private fun refreshMain() {
        // When offline nothing happens and the dialog stays open.
        if (Utils.isOnline(requireContext())) {
            val refreshApp = Intent(requireContext(), MainActivity::class.java)
                // CLEAR_TASK with NEW_TASK starts MainActivity in a fresh task, removing every
                // activity already in it, this dialog's host included.
                refreshApp.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(refreshApp)
        }
    }

    companion object {
        const val TAG = "ErrorDialogFragment"

        // keys to Bundle
        private const val kIMG = "IMG"
        private const val kTITLE = "TITLE"
        private const val kSUBTITLE = "SUBTITLE"
        private const val kBUTTONTEXT = "BUTTONTEXT"

        @JvmStatic
        fun newInstance(
            errorImg: Int,
            errorTitle: String,
            errorSubtitle: String,
            buttonText: String,
            buttonClick: View.OnClickListener?
        ): ErrorDialogFragment {
            val fragment = ErrorDialogFragment()
            val args = Bundle()
            args.putInt(kIMG, errorImg)
            args.putString(kTITLE, errorTitle)
            args.putString(kSUBTITLE, errorSubtitle)
            args.putString(kBUTTONTEXT, buttonText)
            // Set on the instance rather than in args, so it lasts only as long as this instance.
            fragment.buttonClick = buttonClick
            fragment.arguments = args
            return fragment
        }
    }
}
