/*
 * Binds activity_main, whose root is a DrawerLayout, so getRoot and the casts in bind use that
 * type. inflate creates the layout and passes its root to bind. bind finds seven child views by id
 * in a fixed order and throws a NullPointerException naming the first id that is absent.
 * drawerLayout is not looked up: bind takes it straight from the root, so it and getRoot return
 * the same object.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;
import com.zalnenor.clarin.components.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, since bind passes the root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds the root itself, not a child found by id, so this field can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final CustomViewPager mainPager;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView suscribe;

  /**
   * Private; bind calls it with the root twice, once as rootView and once as drawerLayout.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ConstraintLayout constraintLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull ExpandableListView expandableList, @NonNull CustomViewPager mainPager,
      @NonNull NavigationView navView, @NonNull ImageView suscribe) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavigation = bottomNavigation;
    this.constraintLayout = constraintLayout;
    this.drawerLayout = drawerLayout;
    this.expandableList = expandableList;
    this.mainPager = mainPager;
    this.navView = navView;
    this.suscribe = suscribe;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to install getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so bind receives the DrawerLayout root rather than the
    // parent. The parent only provides layout params, and is attached to by hand below when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id naming that view. If suscribe and nav_view were both
    // absent, nav_view would be reported, because it is checked first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The layout id is bottom_navigation while the field is bottomNavigation, so a missing view
      // is reported under bottom_navigation.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Cast without a null check or lookup; a root of any other type throws ClassCastException
      // here, before the remaining views are searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.expandableList;
      ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = R.id.mainPager;
      CustomViewPager mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.suscribe;
      ImageView suscribe = ViewBindings.findChildViewById(rootView, id);
      if (suscribe == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, bottomNavigation,
          constraintLayout, drawerLayout, expandableList, mainPager, navView, suscribe);
    }
    // Reached only through a break; getResourceName renders the failing id as a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
