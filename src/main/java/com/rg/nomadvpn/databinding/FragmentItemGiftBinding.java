/*
 * Binds the fragment_item_gift layout: a LinearLayout root whose tree holds a card, two images,
 * title and subtitle texts, two ConstraintLayouts, an inner LinearLayout and one more text view,
 * all as typed final fields. The root is reachable both through getRoot and through itemLayout.
 * Both inflate overloads build the tree and delegate to bind, which resolves the children in a
 * fixed order. It returns a binding only when all are present, and otherwise throws with the first
 * absent id, so no partly filled instance is ever created.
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

public final class FragmentItemGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardGift;

  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout layoutGift;

  @NonNull
  public final ConstraintLayout layoutGiftback;

  @NonNull
  public final LinearLayout mainlayoutGift;

  @NonNull
  public final TextView titleGift;

  /**
   * Reached only from bind, so every argument has already been found or cast and is non-null.
   */
  private FragmentItemGiftBinding(@NonNull LinearLayout rootView, @NonNull CardView cardGift,
      @NonNull ImageView imageGift, @NonNull ImageView itemImage,
      @NonNull LinearLayout itemLayout, @NonNull TextView itemSubtitle,
      @NonNull TextView itemTitle, @NonNull ConstraintLayout layoutGift,
      @NonNull ConstraintLayout layoutGiftback, @NonNull LinearLayout mainlayoutGift,
      @NonNull TextView titleGift) {
    this.rootView = rootView;
    this.cardGift = cardGift;
    this.imageGift = imageGift;
    this.itemImage = itemImage;
    this.itemLayout = itemLayout;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.layoutGift = layoutGift;
    this.layoutGiftback = layoutGiftback;
    this.mainlayoutGift = mainlayoutGift;
    this.titleGift = titleGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout parameters; attachment follows separately
    // and calls addView on parent, which therefore must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemGiftBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The first view not found breaks out with its id still in id, and the remaining lookups are
    // skipped, so only one absent view is ever reported.
    missingId: {
      id = R.id.card_gift;
      CardView cardGift = ViewBindings.findChildViewById(rootView, id);
      if (cardGift == null) {
        break missingId;
      }

      id = R.id.image_gift;
      ImageView imageGift = ViewBindings.findChildViewById(rootView, id);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The root doubles as itemLayout and is taken by cast, since findChildViewById does not
      // match the root it searches from; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout itemLayout = (LinearLayout) rootView;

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

      id = R.id.layout_gift;
      ConstraintLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layout_giftback;
      ConstraintLayout layoutGiftback = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftback == null) {
        break missingId;
      }

      id = R.id.mainlayout_gift;
      LinearLayout mainlayoutGift = ViewBindings.findChildViewById(rootView, id);
      if (mainlayoutGift == null) {
        break missingId;
      }

      id = R.id.title_gift;
      TextView titleGift = ViewBindings.findChildViewById(rootView, id);
      if (titleGift == null) {
        break missingId;
      }

      // rootView is passed both as the root and, already cast, as itemLayout, so the two fields
      // share one object.
      return new FragmentItemGiftBinding((LinearLayout) rootView, cardGift, imageGift, itemImage,
          itemLayout, itemSubtitle, itemTitle, layoutGift, layoutGiftback, mainlayoutGift,
          titleGift);
    }
    // For example, with card_gift and image_gift found but item_image absent, id holds
    // R.id.item_image and the message ends in id/item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
