/*
 * Lists TopicsResponse items as rows with a name, an optional frequency line and a follow toggle.
 * Changing the toggle stores the new state in the item and calls a TopicsService built for that
 * topic's key. It starts a PUT to follow and a DELETE to unfollow, and outcomes go through the
 * TopicsPresenter shared by all rows.
 */
package com.zalnenor.clarin.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnenor.clarin.databinding.ConfigurarAlertasListItemBinding
import com.zalnenor.clarin.rest.presenters.TopicsPresenter
import com.zalnenor.clarin.rest.responses.TopicsResponse
import com.zalnenor.clarin.rest.services.TopicsService

class TopicsAdapter(private val listaTemas: List<TopicsResponse>, private val accessToken: String, val presenter: TopicsPresenter): RecyclerView.Adapter<TopicsAdapter.ViewHolder>() {

    class ViewHolder(viewBinding: ConfigurarAlertasListItemBinding): RecyclerView.ViewHolder(viewBinding.root) {
        var root = viewBinding.root
        var title = viewBinding.titulo
        var frecuency = viewBinding.subtitulo
        var toggle = viewBinding.toggle

        fun bind(topic: TopicsResponse, accessToken: String, presenter: TopicsPresenter) {
            title.text = topic.name
            frecuency.text = topic.frecuency
            // Drop the listener of a recycled holder so setting the state does not trigger it
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = topic.follow

            if (topic.frecuency.isEmpty()) {
                frecuency.visibility = View.GONE
            } else {
                frecuency.visibility = View.VISIBLE
            }

            // Built again on every bind from the token, the presenter and this topic's key, so a
            // recycled holder never calls the service for a topic it no longer shows.
            val topicsService = TopicsService(accessToken, presenter, topic.key)
            // Storing isChecked in the item keeps the change when this position is rebound;
            // without it the toggle would show the stale value again.
            toggle.setOnCheckedChangeListener { _, isChecked ->
                topic.follow = isChecked
                if (isChecked) {
                    topicsService.startPut()
                } else {
                    topicsService.startDelete()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ConfigurarAlertasListItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listaTemas[position], accessToken, presenter)
    }

    override fun getItemCount(): Int {
        return listaTemas.size
    }
}
