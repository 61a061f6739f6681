/*
 * Shows saved bookmarks in a RecyclerView, one row per entry of the list it is given.
 * onCreateViewHolder inflates a row binding and ViewHolder keeps its views. onBindViewHolder hands
 * the bookmark at the row's position to ViewHolder.bind, which loads the photo with Glide, fills
 * in the title, brief and authors, and wires up the row and delete taps. A row tap sends the
 * bookmark to the BookmarksItemClick listener. A delete tap calls BookmarkService.startDelete with
 * the bookmark URL and the row's adapter position. The list is held by reference, so the caller
 * owns it.
 */
package com.zalnenor.clarin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnenor.clarin.databinding.NotaGuardadaListItemBinding;
import com.zalnenor.clarin.model.Bookmark;
import com.zalnenor.clarin.rest.services.BookmarkService;
import com.zalnenor.clarin.utils.Utils;
import com.bumptech.glide.Glide;

import java.util.List;

public class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.ViewHolder> {

    private final List<Bookmark> mBookmarks;
    private final BookmarksItemClick mListener;
    private final Context mContext;
    /**
     * When true, onBindViewHolder binds only bookmarks whose isRead() is false, while the item
     * count still covers the whole list.
     */
    private final boolean mUnreadOnly;
    private final BookmarkService mBookmarkService;

    public BookmarksAdapter(Context context, List<Bookmark> bookmarks, boolean unreadOnly, BookmarksItemClick listener, BookmarkService bookmarkService) {
        this.mContext = context;
        this.mBookmarks = bookmarks;
        this.mUnreadOnly = unreadOnly;
        this.mListener = listener;
        this.mBookmarkService = bookmarkService;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView adds the row itself
        // and the parent's layout params apply.
        NotaGuardadaListItemBinding listItemBinding = NotaGuardadaListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(listItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (!mUnreadOnly) {
            holder.bind(mContext, mBookmarks.get(position), mListener, mBookmarkService);
        } else {
            if (!mBookmarks.get(position).isRead()) {
                holder.bind(mContext, mBookmarks.get(position), mListener, mBookmarkService);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every bookmark, read or not, so adapter positions map one-to-one onto mBookmarks
        // indexes.
        return mBookmarks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout mRoot;
        private final ImageView mImagen;
        private final TextView mTema;
        private final TextView mTitular;
        private final TextView mAutor;
        private final Button mCompartirFacebook;
        private final Button mCompartirTwitter;
        private final Button mCompartir;
        private final Button mEliminar;

        public ViewHolder(@NonNull NotaGuardadaListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            mRoot = itemBinding.getRoot();
            mImagen  =itemBinding.imagen;
            mTema = itemBinding.tema;
            mTitular = itemBinding.titular;
            mAutor = itemBinding.autor;
            mCompartirFacebook = itemBinding.shareFacebook;
            mCompartirTwitter = itemBinding.shareTwitter;
            mCompartir = itemBinding.share;
            mEliminar = itemBinding.delete;

        }

        /**
         * Runs again each time the holder is reused, so every listener is set anew here and
         * captures this bookmark rather than the one bound before.
         */
        public void bind(Context context, Bookmark bookmark, BookmarksItemClick listener, BookmarkService bookmarkService) {
            Glide.with(context)
                    .load(bookmark.getPhoto())
                    .into(mImagen);

            mTema.setText(bookmark.getTitle());
            mTitular.setText(bookmark.getBrief());
            mAutor.setText(Utils.parseStringList(bookmark.getAuthors()));
            mCompartirFacebook.setOnClickListener(v -> {

            });
            mCompartirTwitter.setOnClickListener(v -> {

            });
            mCompartir.setOnClickListener(v -> {

            });

            // getAdapterPosition is read when the button is tapped, not at bind time, so the
            // service gets the row's current position after earlier rows have moved. It returns
            // RecyclerView.NO_POSITION if the row is no longer laid out.
            mEliminar.setOnClickListener(v -> bookmarkService.startDelete(bookmark.getUrl(), getAdapterPosition()));

            mRoot.setOnClickListener(v -> listener.itemClick(bookmark));
        }
    }
}
