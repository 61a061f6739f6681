/*
 * Lists AuthorsResponse items as rows with a name, an optional frequency line and a follow toggle.
 * Flipping the toggle writes the new state into the item and calls an AuthorsService built for
 * that author's key. It starts a PUT when the author is followed and a DELETE when unfollowed, and
 * outcomes go through the AuthorsPresenter shared by all rows.
 */
package com.zalnenor.clarin.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnenor.clarin.databinding.ConfigurarAlertasListItemBinding
import com.zalnenor.clarin.rest.presenters.AuthorsPresenter
import com.zalnenor.clarin.rest.responses.AuthorsResponse
import com.zalnenor.clarin.rest.services.AuthorsService

class AuthorsAdapter(private val listaAutores: List<AuthorsResponse>, private val accessToken: String, val presenter: AuthorsPresenter): RecyclerView.Adapter<AuthorsAdapter.ViewHolder>() {

    class ViewHolder(viewBinding: ConfigurarAlertasListItemBinding): RecyclerView.ViewHolder(viewBinding.root) {
        var root = viewBinding.root
        var title = viewBinding.titulo
        var frecuency = viewBinding.subtitulo
        var toggle = viewBinding.toggle

        fun bind(author: AuthorsResponse, accessToken: String, presenter: AuthorsPresenter) {
            title.text = author.name
            frecuency.text = author.frecuency
            // Drop the listener of a recycled holder so setting the state does not trigger it
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = author.follow

            if (author.frecuency.isEmpty()) {
                frecuency.visibility = View.GONE
            } else {
                frecuency.visibility = View.VISIBLE
            }

            // A fresh service is built on every bind from the token, the presenter and this
            // author's key, so the listener always acts on the author the row currently shows.
            val authorsService = AuthorsService(accessToken, presenter, author.key)
            // Writing the state back into the item keeps it when the row is rebound after
            // scrolling; otherwise the toggle would show the old value again.
            toggle.setOnCheckedChangeListener { _, isChecked ->
                author.follow = isChecked
                if (isChecked) {
                    authorsService.startPut()
                } else {
                    authorsService.startDelete()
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
        holder.bind(listaAutores[position], accessToken, presenter)
    }

    override fun getItemCount(): Int {
        return listaAutores.size
    }
}
