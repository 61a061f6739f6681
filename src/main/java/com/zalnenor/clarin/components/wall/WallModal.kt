/*
 * Shows a paywall or subscriber-wall message in an AlertDialog styled with FullScreenDialog,
 * taking its title and HTML text from the remote configuration. Construction resolves the wall,
 * fills and animates the views, then builds the dialog; displayWallModalSheet must be called
 * afterwards to size and show it. Each way out reports to IWallModal: cancelling or the dismiss
 * button ask the listener to finish the activity, and the subscribed link asks it to start login.
 */
package com.zalnenor.clarin.components.wall

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.zalnenor.clarin.R
import com.zalnenor.clarin.adapters.IWallModal
import com.zalnenor.clarin.databinding.WallModalBinding
import com.zalnenor.clarin.helpers.AnalyticsHelper
import com.zalnenor.clarin.model.UserWall
import com.zalnenor.clarin.utils.ConfigurationManager

class WallModal(val context: Context, layoutInflater: LayoutInflater, wallType: String, private val listener: IWallModal, private val userName: String? = "") {


    private lateinit var wall: UserWall
    private val binding: WallModalBinding = WallModalBinding.inflate(layoutInflater)
    private lateinit var dialog: AlertDialog

    /**
     * Order matters: setupViews reads wall, which only setupUserWall assigns, and only when the
     * configuration is loaded and wallType is PAY_WALL or SUBSCRIBER_WALL. The click handlers in
     * setupViews use dialog only when tapped, by which time it has been assigned below.
     */
    init {
        setupUserWall(wallType, context)
        setupViews()

        val builder = AlertDialog.Builder(context, R.style.FullScreenDialog)
        builder.setView(binding.root)
        // Back press or outside touch counts the same as the dismiss button.
        builder.setOnCancelListener { listener.onDismissAndFinishActivity() }
        dialog = builder.create()
    }

    private fun setupUserWall(wallType: String, context: Context) {
        var eventToSend = ""

        if (ConfigurationManager.getInstance().config != null) {
            if (wallType == "PAY_WALL") {
                wall = UserWall(ConfigurationManager.getInstance().config.paywall.title, ConfigurationManager.getInstance().config.paywall.text)
                eventToSend = "Muro: Cantidad de notas"
            } else if (wallType == "SUBSCRIBER_WALL") {
                wall = UserWall(ConfigurationManager.getInstance().config.subscriptionwall.title, ConfigurationManager.getInstance().config.subscriptionwall.text)
                eventToSend = "Muro: Contenido exclusivo"
            }

            // Logs the analytics event that matches the wall type, once per construction.
            AnalyticsHelper.log(context, eventToSend)

        }
    }

    private fun setupViews() {
        underlineText()
        // Replaces the [nombre] placeholder in the title with userName; with the default empty
        // name the placeholder simply disappears.
        binding.wallTitle.text = wall.title.replace("[nombre]", userName!!)
        // The wall text is HTML, so links and formatting from the configuration are rendered.
        binding.wallSubtitle.text = Html.fromHtml(wall.text, Html.FROM_HTML_MODE_LEGACY)
        binding.dismiss.setOnClickListener {
            listener.onDismissAndFinishActivity()
            dialog.dismiss()
        }
        binding.isSubscribed.setOnClickListener {
            listener.onDismissAndCallLogin()
            dialog.dismiss()
        }
        animateViews()
    }

    /**
     * Wraps the whole label of the subscribed link in an UnderlineSpan so it reads as a link.
     */
    private fun underlineText() {
        val underlined = SpannableString(binding.isSubscribed.text)
        underlined.setSpan(UnderlineSpan(), 0, underlined.length, 0)
        binding.isSubscribed.text = underlined
    }

    /**
     * Fades the four views to full opacity one after another: each fade lasts 400 ms and starts
     * 200 ms after the previous one, so the last finishes at 1200 ms.
     */
    private fun animateViews() {
        binding.wallTitle.animate().alpha(1f).setDuration(400).setStartDelay(200).start()
        binding.wallSubtitle.animate().alpha(1f).setDuration(400).setStartDelay(400).start()
        binding.dismiss.animate().alpha(1f).setDuration(400).setStartDelay(600).start()
        binding.isSubscribed.animate().alpha(1f).setDuration(400).setStartDelay(800).start()
    }

    fun displayWallModalSheet() {
        val window = dialog.window
        // The dialog takes 88% of each screen dimension, e.g. 1080 px wide gives 950 px; the
        // layout is set before show().
        val width = (context.resources.displayMetrics.widthPixels * 0.88).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.88).toInt()
        window?.setLayout(width, height)

        dialog.show()
    }

    companion object {
        const val TAG = "WallModal"
    }


}
