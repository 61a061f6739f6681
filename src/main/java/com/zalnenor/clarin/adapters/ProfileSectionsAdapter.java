/*
 * Lists profile menu sections in a RecyclerView and styles each row from its ProfileSectionConfig.
 * onBindViewHolder passes the section, listener and context to ViewHolder.bind. bind sets the
 * header text and gives the text and the arrow the same size, color and weight, falling back to
 * defaults when a field is unset. Tapping a row sends its section to ProfileSectionsItemClick.
 */
package com.zalnenor.clarin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnenor.clarin.R;
import com.zalnenor.clarin.databinding.ProfileSectionsListItemBinding;
import com.zalnenor.clarin.model.ProfileSectionConfig;

import java.util.List;

public class ProfileSectionsAdapter extends RecyclerView.Adapter<ProfileSectionsAdapter.ViewHolder> {

    private final List<ProfileSectionConfig> mMenues;
    private final ProfileSectionsItemClick mListener;
    private final Context mContext;

    public ProfileSectionsAdapter(Context context, List<ProfileSectionConfig> menues, ProfileSectionsItemClick listener) {
        this.mContext = context;
        this.mMenues = menues;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ProfileSectionsListItemBinding listItemBinding = ProfileSectionsListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(listItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mMenues.get(position), mListener, mContext);
    }

    @Override
    public int getItemCount() {
        return mMenues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout mRoot;
        private final TextView mArrow;
        private final TextView mMenuText;

        public ViewHolder(@NonNull ProfileSectionsListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            mRoot = itemBinding.getRoot();
            mArrow = itemBinding.symbol;
            mMenuText = itemBinding.textoMenu;
        }

        /**
         * Every branch below sets size, color and typeface explicitly, so a recycled row never
         * keeps styling from the section it showed before.
         */
        public void bind(ProfileSectionConfig section, ProfileSectionsItemClick listener, Context context) {

            mMenuText.setText(section.header);

            // A size of 0 means unset and gives 12sp; a size of 16 renders both views at 16sp.
            if (section.size != 0) {
                mMenuText.setTextSize(TypedValue.COMPLEX_UNIT_SP, section.size);
                mArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, section.size);
            } else {
                mMenuText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                mArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }

            if (section.color != null) {
                // Color.parseColor accepts strings such as "#RRGGBB" and throws
                // IllegalArgumentException on text it cannot parse.
                mMenuText.setTextColor(Color.parseColor(section.color));
                mArrow.setTextColor(Color.parseColor(section.color));
            } else {
                mMenuText.setTextColor(context.getResources().getColor(R.color.dark_gray, context.getTheme()));
                mArrow.setTextColor(context.getResources().getColor(R.color.dark_gray, context.getTheme()));

            }

            // Bold is applied on top of the current typeface. The normal branch builds a non-bold
            // variant from it, which undoes bold left over from a previous bind.
            if (section.bold) {
                mMenuText.setTypeface(mMenuText.getTypeface(), Typeface.BOLD);
                mArrow.setTypeface(mArrow.getTypeface(), Typeface.BOLD);
            } else {
                mMenuText.setTypeface(Typeface.create(mMenuText.getTypeface(), Typeface.NORMAL));
                mArrow.setTypeface(Typeface.create(mArrow.getTypeface(), Typeface.NORMAL));
            }

            mRoot.setOnClickListener(v -> listener.itemClick(section));

        }
    }
}
