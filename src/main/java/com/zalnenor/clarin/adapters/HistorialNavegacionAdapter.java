/*
 * Shows a browsing history as a RecyclerView of URL strings, each row showing its position number
 * next to the URL. The adapter passes the string at each position to ViewHolder.bind, which reads
 * the holder's own adapter position for the number.
 */
package com.zalnenor.clarin.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnenor.clarin.databinding.HistorialNavegacionListItemBinding;

import java.util.List;

public class HistorialNavegacionAdapter extends RecyclerView.Adapter<HistorialNavegacionAdapter.ViewHolder>{

    private final List<String> mHistorial;

    public HistorialNavegacionAdapter(List<String> historial) {
        this.mHistorial = historial;
    }
    @NonNull
    @Override
    public HistorialNavegacionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HistorialNavegacionListItemBinding listItemBinding = HistorialNavegacionListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(listItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull HistorialNavegacionAdapter.ViewHolder holder, int position) {
        holder.bind(mHistorial.get(position));
    }

    @Override
    public int getItemCount() {
        return mHistorial.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mUrl;
        private final TextView mPosition;


        public ViewHolder(@NonNull HistorialNavegacionListItemBinding binding) {
            super(binding.getRoot());
            mUrl = binding.url;
            mPosition = binding.position;
        }

        public void bind(String url) {
            // The position is zero-based, so the first URL is labelled "0". Concatenating with ""
            // turns the int into text, since setText given a bare int would treat it as a string
            // resource id.
            mPosition.setText(getAdapterPosition() + "");
            mUrl.setText(url);
        }
    }
}
