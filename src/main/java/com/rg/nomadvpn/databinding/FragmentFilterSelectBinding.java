/*
 * Binds the fragment_filter_select layout: a LinearLayout root with a text view, an image and a
 * switch, exposed as typed final fields under the layout's own id names. The inflate overloads
 * build the tree and delegate to bind, which resolves the three children in a fixed order and
 * either constructs the binding or throws naming the first child it could not find. Since the
 * constructor is private and reached only from bind, each instance holds non-null views.
 */
package com.rg.nomadvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rg.nomadvpn.R;

public final class FragmentFilterSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSelecall;

  @NonNull
  public final ImageView itemSelectimage;

  @NonNull
  public final Switch itemSwitchall;

  private FragmentFilterSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSelecall, @NonNull ImageView itemSelectimage,
      @NonNull Switch itemSwitchall) {
    this.rootView = rootView;
    this.itemSelecall = itemSelecall;
    this.itemSelectimage = itemSelectimage;
    this.itemSwitchall = itemSwitchall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters come from no container and it is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout parameters; attachment happens only in
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterSelectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The lookups search only below rootView and stop at the first absent view; id is set before
    // each search so the error path can report which one failed.
    missingId: {
      id = R.id.item_selecall;
      TextView itemSelecall = ViewBindings.findChildViewById(rootView, id);
      if (itemSelecall == null) {
        break missingId;
      }

      id = R.id.item_selectimage;
      ImageView itemSelectimage = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectimage == null) {
        break missingId;
      }

      id = R.id.item_switchall;
      Switch itemSwitchall = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchall == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentFilterSelectBinding((LinearLayout) rootView, itemSelecall, itemSelectimage,
          itemSwitchall);
    }
    // For example, if item_selecall and item_selectimage are found but item_switchall is not, id
    // still holds R.id.item_switchall and the message ends in id/item_switchall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
