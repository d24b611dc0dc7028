/*
 * Binds the fragment_item layout: a LinearLayout root with city, country, speed and three
 * time-related text views plus three images, kept as typed final fields. The root is exposed
 * twice, through getRoot and through itemLayout. The inflate overloads build the tree and pass it
 * to bind, which resolves the children in turn and either constructs the binding with all eleven
 * references or throws naming the first child it could not find.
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

public final class FragmentItemBinding implements ViewBinding {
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
  public final ImageView itemLoad;

  @NonNull
  public final ImageView itemRight;

  @NonNull
  public final TextView itemSpeed;

  @NonNull
  public final TextView itemTexttime;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTimems;

  private FragmentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCity,
      @NonNull TextView itemCountry, @NonNull ImageView itemImage,
      @NonNull LinearLayout itemLayout, @NonNull ImageView itemLoad, @NonNull ImageView itemRight,
      @NonNull TextView itemSpeed, @NonNull TextView itemTexttime, @NonNull TextView itemTime,
      @NonNull TextView itemTimems) {
    this.rootView = rootView;
    this.itemCity = itemCity;
    this.itemCountry = itemCountry;
    this.itemImage = itemImage;
    this.itemLayout = itemLayout;
    this.itemLoad = itemLoad;
    this.itemRight = itemRight;
    this.itemSpeed = itemSpeed;
    this.itemTexttime = itemTexttime;
    this.itemTime = itemTime;
    this.itemTimems = itemTimems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to derive layout parameters; attaching is done by
    // hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each lookup first records its id, so after a break id identifies the view that was not
    // found; on success the block returns before the throw.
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

      // itemLayout is the root itself, taken by cast because findChildViewById searches only below
      // the root; id is not changed here, so the error path still names a real lookup.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.item_load;
      ImageView itemLoad = ViewBindings.findChildViewById(rootView, id);
      if (itemLoad == null) {
        break missingId;
      }

      id = R.id.item_right;
      ImageView itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.item_speed;
      TextView itemSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemSpeed == null) {
        break missingId;
      }

      id = R.id.item_texttime;
      TextView itemTexttime = ViewBindings.findChildViewById(rootView, id);
      if (itemTexttime == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_timems;
      TextView itemTimems = ViewBindings.findChildViewById(rootView, id);
      if (itemTimems == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and itemLayout refer to the same
      // object.
      return new FragmentItemBinding((LinearLayout) rootView, itemCity, itemCountry, itemImage,
          itemLayout, itemLoad, itemRight, itemSpeed, itemTexttime, itemTime, itemTimems);
    }
    // If, say, item_texttime is absent, id holds R.id.item_texttime and the message ends in
    // id/item_texttime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
