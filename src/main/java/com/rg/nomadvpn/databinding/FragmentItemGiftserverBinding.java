/*
 * Binds the fragment_item_giftserver layout: a LinearLayout root with city, country, ms, pro and
 * time text views plus two images, kept in typed final fields. The root is exposed both by getRoot
 * and as itemLayout. The inflate overloads build the tree and pass it to bind, which finds each
 * child in turn, constructs the binding once all seven are present and otherwise throws naming the
 * first id it could not find.
 */
package com.rg.nomadvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rg.nomadvpn.R;

public final class FragmentItemGiftserverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCity;

  @NonNull
  public final TextView itemCountry;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemMs;

  @NonNull
  public final TextView itemPro;

  @NonNull
  public final ImageView itemRight;

  @NonNull
  public final TextView itemTime;

  private FragmentItemGiftserverBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCity,
      @NonNull TextView itemCountry, @NonNull ImageView itemImage,
      @NonNull LinearLayout itemLayout, @NonNull TextView itemMs, @NonNull TextView itemPro,
      @NonNull ImageView itemRight, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemCity = itemCity;
    this.itemCountry = itemCountry;
    this.itemImage = itemImage;
    this.itemLayout = itemLayout;
    this.itemMs = itemMs;
    this.itemPro = itemPro;
    this.itemRight = itemRight;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemGiftserverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemGiftserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only for layout parameters; the explicit addView below
    // attaches the root, so it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_giftserver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemGiftserverBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is assigned before every search so that a break leaves the failing id in place for the
    // message below.
    missingId: {
      id = R.id.item_city;
      TextView itemCity = ViewBindings.findChildViewById(rootView, id);
      if (itemCity == null) {
        break missingId;
      }

      id = R.id.item_country;
      TextView itemCountry = ViewBindings.findChildViewById(rootView, id);
      if (itemCountry == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // itemLayout is the root, taken by cast because the child search never returns the view it
      // starts from; id is untouched here, so an error still names the last real lookup.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.item_ms;
      TextView itemMs = ViewBindings.findChildViewById(rootView, id);
      if (itemMs == null) {
        break missingId;
      }

      id = R.id.item_pro;
      TextView itemPro = ViewBindings.findChildViewById(rootView, id);
      if (itemPro == null) {
        break missingId;
      }

      id = R.id.item_right;
      ImageView itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // The same rootView fills both the root field and itemLayout.
      return new FragmentItemGiftserverBinding((LinearLayout) rootView, itemCity, itemCountry,
          itemImage, itemLayout, itemMs, itemPro, itemRight, itemTime);
    }
    // With item_pro absent, for instance, id holds R.id.item_pro when control jumps here, and the
    // message ends in id/item_pro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
