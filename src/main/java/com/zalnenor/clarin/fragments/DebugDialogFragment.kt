/*
 * Builds a debug dialog that works on the web view of the WebViewWrapper it was given. It can load
 * a typed URL, reset to the base URL of the stored country, list the navigation history, toggle
 * the "disable_walls" preference, copy the FCM token, post a test notification, and open the pay
 * or subscriber wall. The wrapper, context and inflater are set only through the three-argument
 * constructor and must exist before onCreateDialog runs.
 */
package com.zalnenor.clarin.fragments

import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnenor.clarin.R
import com.zalnenor.clarin.activities.WebViewActivity
import com.zalnenor.clarin.activities.WebViewWrapper
import com.zalnenor.clarin.adapters.HistorialNavegacionAdapter
import com.zalnenor.clarin.adapters.IWallModal
import com.zalnenor.clarin.components.wall.WallModal
import com.zalnenor.clarin.databinding.DebugDialogBinding
import com.zalnenor.clarin.helpers.SharedPreferencesHelper
import com.zalnenor.clarin.helpers.URLHelper
import com.zalnenor.clarin.utils.ConfigurationManager
import com.zalnenor.clarin.utils.Utils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.atomic.AtomicInteger

class DebugDialogFragment(): DialogFragment() {

    private lateinit var _webViewWrapper: WebViewWrapper
    private lateinit var _context: Context
    private lateinit var _layoutInflater: LayoutInflater

    /**
     * Only this constructor fills the lateinit fields. When the framework rebuilds the fragment it
     * calls the no-argument constructor, so the fields stay unset and onCreateDialog closes the
     * dialog at once.
     */
    constructor(webViewWrapper: WebViewWrapper, context: Context, layoutInflater: LayoutInflater) : this() {
        _webViewWrapper = webViewWrapper
        _context = context
        _layoutInflater = layoutInflater
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Re-created by the framework (rotation, restore) it has no web view to work on, so it
        // closes.
        if (!::_webViewWrapper.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        // The counter is created again each time the dialog is built, so ids start at 0 each time.
        // Each tap on enviarPush takes the next id (0, then 1), so test notifications pile up
        // instead of replacing each other.
        var aNotificationId = AtomicInteger()
        val builder = MaterialAlertDialogBuilder(_context)
        val binding = DebugDialogBinding.inflate(_layoutInflater)
        val sharedPreferencesHelper = SharedPreferencesHelper(_context)


        // Both fields start from the page now loaded. Only nuevaUrl is read back, when cargarURL
        // is tapped.
        binding.urlActual.setText(_webViewWrapper.url)
        binding.nuevaUrl.setText(_webViewWrapper.url)
        binding.cargarURL.setOnClickListener {
            // With an empty field nothing is loaded, but the dialog still closes.
            if (binding.nuevaUrl.text.toString() != "") {
                // The URL is added to the history before it is loaded, matching what reset does.
                _webViewWrapper.addHistorialNavegacion(binding.nuevaUrl.text.toString())
                _webViewWrapper.loadUrl(binding.nuevaUrl.text.toString())
            }
            if (dialog != null) {
                dialog!!.dismiss()
            }
        }
        binding.reset.setOnClickListener {
            // The base URL for the country stored in preferences is passed through
            // URLHelper.rewrite, then recorded and loaded like a typed URL.
            val url = URLHelper.rewrite(
                ConfigurationManager.getInstance().config.getBaseUrl(sharedPreferencesHelper.currentCountry)
            )
            _webViewWrapper.addHistorialNavegacion(
                url
            )
            _webViewWrapper.loadUrl(url)
            if (dialog != null) {
                dialog!!.dismiss()
            }
        }
        val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.listaHistorial.layoutManager = layoutManager
        // The adapter is given the wrapper's own history list, so it shows every entry added by
        // cargarURL and reset.
        val historialNavegacionAdapter = HistorialNavegacionAdapter(_webViewWrapper.historialNavegacion )
        binding.listaHistorial.adapter = historialNavegacionAdapter

        // The switch starts from the stored flag and writes each change right away under the same
        // key.
        binding.disableWalls.isChecked = sharedPreferencesHelper.getBooleanValue("disable_walls")
        binding.disableWalls.setOnCheckedChangeListener { _, isChecked ->
            sharedPreferencesHelper.applyValue("disable_walls", isChecked)
        }

        binding.copiarFCM.setOnClickListener {
            // The token arrives asynchronously. If the fetch fails it is only logged and the
            // clipboard is left unchanged.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("HomeFragment", "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }

                val token = task.result
                Utils.copyStringToClipboard(context, "FCM Token", token )
            }
        }

        binding.enviarPush.setOnClickListener {

            val notificationId = aNotificationId.getAndIncrement()
            val channel: NotificationChannel
            // From Android 8.0 a notification needs a channel. Creating the channel again with the
            // same id on every tap is allowed by the platform, and the builders below post to it.
            val channelID = "2"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name: CharSequence = "Debug"
                val description = "Canal de debug para notificaciones push"
                val importance = NotificationManager.IMPORTANCE_HIGH
                channel = NotificationChannel(channelID, name, importance)
                channel.description = description
                channel.lockscreenVisibility =
                    Notification.VISIBILITY_PUBLIC
                val notificationManager =
                    requireActivity()
                        .getSystemService(NotificationManager::class.java)
                notificationManager.createNotificationChannel(channel)
            }
            // Tapping the notification opens WebViewActivity with a navigation URL and the
            // key_from_push flag. The parent stack is added so that Back leads to the parent
            // activity.
            val onClickIntent = Intent(requireActivity(), WebViewActivity::class.java)
            onClickIntent.putExtra("navigation_url","https://news.example/sports/sample-article.html")
            onClickIntent.putExtra("key_from_push",true)
            val stackBuilder = TaskStackBuilder.create(requireContext())
            stackBuilder.addNextIntentWithParentStack(onClickIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every test notification share one
            // PendingIntent, whose extras are refreshed. FLAG_IMMUTABLE states the mutability that
            // Android 12 and later require.
            val onClickPendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

             val notificationBuilder  : NotificationCompat.Builder

            // Below Android 8.0 the channel id is not used, and PRIORITY_MAX alone decides how
            // prominent the notification is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder =  NotificationCompat.Builder(requireContext(), channelID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle("Notificación de prueba")
                    .setContentText("Esta notificación fue enviada desde el menu Debug")
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(onClickPendingIntent)
            }else{
                notificationBuilder =  NotificationCompat.Builder(requireContext(),channelID )
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle("Notificación de prueba")
                    .setContentText("Esta notificación fue enviada desde el menu Debug")
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(onClickPendingIntent)
            }

            with(NotificationManagerCompat.from(requireContext())) {
                notify(notificationId, notificationBuilder.build())
            }

        }

        // Both callbacks do the same thing: they dismiss the fragment tagged "WallModal" in the
        // activity's fragment manager, if one is there.
        val wallModalListener = object : IWallModal {
            override fun onDismissAndFinishActivity() {
                val bottomDialog = requireActivity().supportFragmentManager.findFragmentByTag("WallModal") as DialogFragment?
                bottomDialog?.dismiss()
            }
            override fun onDismissAndCallLogin() {
                val bottomDialog = requireActivity().supportFragmentManager.findFragmentByTag("WallModal") as DialogFragment?
                bottomDialog?.dismiss()
            }
        }

        binding.goToPayWall.setOnClickListener {

            // The wall type goes to WallModal as a plain string, "PAY_WALL" here and
            // "SUBSCRIBER_WALL" below.
            WallModal(_context , layoutInflater,"PAY_WALL",wallModalListener).displayWallModalSheet()
        }

        binding.goToSubscriberWall.setOnClickListener {

            WallModal(_context, layoutInflater,"SUBSCRIBER_WALL",wallModalListener).displayWallModalSheet()
        }
        // The dialog shows only the inflated binding, with no title or buttons from the builder.
        builder.setView(binding.root)
        return builder.create()
    }

    companion object {
        const val TAG = "DebugDialogFragment"
    }

}
