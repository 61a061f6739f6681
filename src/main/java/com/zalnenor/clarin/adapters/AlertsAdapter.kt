/*
 * Binds a fixed list of Alert items into RecyclerView rows, each showing a title, an optional
 * date, brief text and an optional photo loaded with Glide. Tapping a row sends the alert's link
 * and id to the AlertsItemClick listener. The two share buttons either open an ACTION_SEND chooser
 * or open a WhatsApp URL built from the configured template. Each bind sets the row's opacity from
 * the read alert ids kept in shared preferences, so reads recorded elsewhere appear once a row is
 * rebound.
 */
package com.zalnenor.clarin.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnenor.clarin.databinding.AlertasListItemBinding
import com.zalnenor.clarin.helpers.SharedPreferencesHelper
import com.zalnenor.clarin.model.Alert
import com.zalnenor.clarin.utils.ConfigurationManager
import com.bumptech.glide.Glide

class AlertsAdapter (private val context: Context, private val listaAlertas: List<Alert>, private val itemClick: AlertsItemClick): RecyclerView.Adapter<AlertsAdapter.ViewHolder>() {
    class ViewHolder(viewBinding: AlertasListItemBinding): RecyclerView.ViewHolder(viewBinding.root) {
        var root = viewBinding.root
        var title = viewBinding.alertTitle
        var date = viewBinding.alertDate
        var dateBell = viewBinding.bell
        var brief = viewBinding.alertBrief
        var photo = viewBinding.imagen
        var shareApp = viewBinding.compartirApp
        var shareWpp = viewBinding.compartirWpp

        fun bind(alert: Alert, context: Context, listener: AlertsItemClick) {
            title.text = alert.title
            date.text = alert.date
            brief.text = alert.text

            // Hidden first because holders are recycled; without this reset a row with no photo
            // could keep showing a previous alert's image.
            photo.visibility = View.GONE
            if (alert.date.isEmpty()) {
                date.visibility = View.GONE
            } else {
                date.visibility = View.VISIBLE
            }
            if (alert.photo.isNotEmpty()) {
                photo.visibility = View.VISIBLE
                Glide.with(context)
                    .load(alert.photo)
                    .into(photo)
            }
            if (alert.link != null) {
                root.setOnClickListener {
                    listener.itemClick(alert.link, alert._id)
                }
            } else {
                // Clears a listener left over from an earlier bind, so an alert without a link is
                // not clickable.
                root.setOnClickListener(null)
            }

            shareApp.setOnClickListener {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, alert.link)
                    type = "text/plain"
                }

                context.startActivity(Intent.createChooser(sendIntent, null))
            }

            shareWpp.setOnClickListener {
                // The configured template holds {title} and {link} placeholders, and each is
                // replaced with the URL-encoded value, so a title "A B" is inserted as "A%20B".
                var link = ConfigurationManager.getInstance().config.share.whatsapp
                link = link!!.replace("{title}", Uri.encode(alert.title))
                link = link.replace("{link}", Uri.encode(alert.link))

                context.startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(link)
                ))
            }

            val prefs = SharedPreferencesHelper(context)
            // Read ids are looked up under "key_read_alerts" with an empty default, in which case
            // every row renders at full opacity.
            val alerts = prefs.getStringList("key_read_alerts", emptySet<String>())

            // Alerts already read are shown dimmed
            var isRead = false;
            // Linear scan over the stored ids; any match marks the row as read.
            for (alerta in alerts) {
                if (alerta == alert._id) {
                    isRead = true;
                }
            }
            if (isRead) {
                root.alpha = 0.35f;
            } else {
                root.alpha = 1f;
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AlertasListItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listaAlertas[position], context, itemClick)
    }

    override fun getItemCount(): Int {
        return listaAlertas.size
    }
}
