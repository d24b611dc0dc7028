/*
 * Binds the fragment_item_about layout: a LinearLayout root whose tree holds a card, two images,
 * title and subtitle texts, two ConstraintLayouts, an inner LinearLayout and a further text view,
 * all kept as typed final fields. The inflate overloads build the tree and delegate to bind, which
 * looks up the nine children one after another and builds the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first id not found, so a caller
 * never receives a partly filled binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rg.nomadvpn.R;

public final class FragmentItemAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPing;

  @NonNull
  public final ImageView imagePing;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout layoutPing;

  @NonNull
  public final ConstraintLayout layoutPingback;

  @NonNull
  public final LinearLayout mainlayoutPing;

  @NonNull
  public final TextView titlePing;

  private FragmentItemAboutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardPing,
      @NonNull ImageView imagePing, @NonNull ImageView itemImage,
      @NonNull TextView itemSubtitle, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout layoutPing, @NonNull ConstraintLayout layoutPingback,
      @NonNull LinearLayout mainlayoutPing, @NonNull TextView titlePing) {
    this.rootView = rootView;
    this.cardPing = cardPing;
    this.imagePing = imagePing;
    this.itemImage = itemImage;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.layoutPing = layoutPing;
    this.layoutPingback = layoutPingback;
    this.mainlayoutPing = mainlayoutPing;
    this.titlePing = titlePing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; attaching is done separately, so
    // with attachToParent true a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemAboutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in the order shown and the first null breaks out, so with several views absent
    // only the earliest one is reported.
    missingId: {
      id = R.id.card_ping;
      CardView cardPing = ViewBindings.findChildViewById(rootView, id);
      if (cardPing == null) {
        break missingId;
      }

      id = R.id.image_ping;
      ImageView imagePing = ViewBindings.findChildViewById(rootView, id);
      if (imagePing == null) {
        break missingId;
      }

      // R.id.item_image is also used by other layouts, but the search is limited to this rootView,
      // so it resolves to this layout's own image.
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.layout_ping;
      ConstraintLayout layoutPing = ViewBindings.findChildViewById(rootView, id);
      if (layoutPing == null) {
        break missingId;
      }

      id = R.id.layout_pingback;
      ConstraintLayout layoutPingback = ViewBindings.findChildViewById(rootView, id);
      if (layoutPingback == null) {
        break missingId;
      }

      id = R.id.mainlayout_ping;
      LinearLayout mainlayoutPing = ViewBindings.findChildViewById(rootView, id);
      if (mainlayoutPing == null) {
        break missingId;
      }

      id = R.id.title_ping;
      TextView titlePing = ViewBindings.findChildViewById(rootView, id);
      if (titlePing == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // after every child was found.
      return new FragmentItemAboutBinding((LinearLayout) rootView, cardPing, imagePing, itemImage,
          itemSubtitle, itemTitle, layoutPing, layoutPingback, mainlayoutPing, titlePing);
    }
    // id still holds the id of the failed lookup; for an absent layout_pingback the message ends
    // in id/layout_pingback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
