/*
 * Feeds an ExpandableListView side menu from a list of menu Items. Each Item is a group, and its
 * own items array becomes that group's children. The constructor builds a map from group name to
 * child list once, and the count and child lookups go through the group's name into that map.
 * getGroupView and getChildView inflate a fresh view on every call, pick the expand or collapse
 * icon and the main color for colored items. Tapping a group title sends its slug to
 * SideMenuClick.
 */
package com.zalnenor.clarin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnenor.clarin.R;
import com.zalnenor.clarin.databinding.MenuSubtitleBinding;
import com.zalnenor.clarin.databinding.MenuTitleBinding;
import com.zalnenor.clarin.model.TabConfig;
import com.zalnenor.clarin.model.menu.Item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ExpandableMenuAdapter extends BaseExpandableListAdapter {
    private final List<Item> mMenues;
    private final HashMap<String, List<Item>> mSubmenues;
    private final Context mContext;
    private final TabConfig mTabItems;
    private final SideMenuClick mListener;

    public ExpandableMenuAdapter(List<Item> menues, TabConfig tabItems, Context context, SideMenuClick listener) {
        this.mMenues = menues;
        // Must run after mMenues is assigned, because getSubmenues iterates it.
        this.mSubmenues = getSubmenues();
        this.mContext = context;
        this.mTabItems = tabItems;
        this.mListener = listener;
    }

    /**
     * Keyed by name, so two groups with the same name share one entry, and the later group's
     * children replace the earlier group's. A group with null items maps to an empty list, so
     * getChildrenCount returns 0 for it instead of throwing.
     */
    private HashMap<String, List<Item>> getSubmenues() {
        HashMap<String, List<Item>> submenues = new HashMap<>();
        for (Item menu : mMenues) {
            if (menu.items != null) {
                // Arrays.asList wraps the array without copying and gives a fixed-size list backed
                // by it.
                submenues.put(menu.name, Arrays.asList(menu.items));
            } else {
                submenues.put(menu.name, new ArrayList<>());
            }
        }
        return submenues;
    }

    @Override
    public int getGroupCount() {
        return this.mMenues.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Resolves the group's name in the map; a group whose items array holds 3 entries returns
        // 3.
        return this.mSubmenues.get(this.mMenues.get(groupPosition).name).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mMenues.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.mSubmenues.get(this.mMenues.get(groupPosition).name).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Item itemMenu = (Item) this.getGroup(groupPosition);

        final MenuTitleBinding menuTitleBinding = MenuTitleBinding.inflate((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        ConstraintLayout menuTitle = menuTitleBinding.getRoot();
        menuTitleBinding.menuItemTitle.setText(itemMenu.name);

        // Only a null items array hides the expand icon; an empty but non-null array keeps it
        // visible.
        if (itemMenu.items == null) {
            menuTitleBinding.menuItemExpand.setVisibility(View.GONE);
        }

        if (isExpanded) {
            if (itemMenu.colored) {
                menuTitleBinding.menuItemExpand.setImageResource(R.drawable.ic_round_remove_24_colored);
            } else {
                menuTitleBinding.menuItemExpand.setImageResource(R.drawable.ic_round_remove_24);
            }
        } else {
            if (itemMenu.colored) {
                menuTitleBinding.menuItemExpand.setImageResource(R.drawable.ic_round_add_24_colored);
            } else {
                menuTitleBinding.menuItemExpand.setImageResource(R.drawable.ic_round_add_24);
            }
        }

        if (itemMenu.colored) {
            menuTitleBinding.menuItemTitle.setTextColor(mContext.getResources().getColor(R.color.main, mContext.getTheme()));
        }

        // Only the title text gets this listener; taps elsewhere on the group row are left to the
        // ExpandableListView.
        menuTitleBinding.menuItemTitle.setOnClickListener(v -> {
            mListener.menuClick(itemMenu.slug);
        });

        return menuTitle;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Children get no click listener here; isChildSelectable returning true leaves child taps
        // to the list's own child click handling.
        Item submenu = (Item) this.getChild(groupPosition, childPosition);
        final String menuText = submenu.name;

        final MenuSubtitleBinding menuSubtitleBinding = MenuSubtitleBinding.inflate((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        menuSubtitleBinding.menuItemSubtitle.setText(menuText);

        if (submenu.colored) {
            menuSubtitleBinding.menuItemSubtitle.setTextColor(mContext.getResources().getColor(R.color.main, mContext.getTheme()));
        }

        return menuSubtitleBinding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
