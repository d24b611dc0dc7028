/*
 * Gives typed access to the views of the fragment_connection layout, so callers can use them
 * without their own id lookups. Both inflate overloads build the layout from its resource and pass
 * the new root to bind. bind looks up each required child by id in a fixed order and hands every
 * result to the private constructor. The first lookup that returns null ends the chain with a
 * NullPointerException naming that id, so a binding exists only when all its views were found.
 * Every field is final and set once, so a binding describes one inflated tree for its whole life.
 */
package com.rg.nomadvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rg.nomadvpn.R;
import com.rg.nomadvpn.ui.connection.ConnectionView;

/**
 * Implements ViewBinding through the private rootView. The public final fields are the bound child
 * views and cannot be reassigned after construction.
 */
public final class FragmentConnectionBinding implements ViewBinding {
  /**
   * Holds the same object as mainId, because bind fills both from its rootView argument. It is
   * private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields run in the sorted order of their layout ids, and the constructor parameters and the
   * lookups in bind use that same order. Keeping the three in step makes a missing or extra view
   * easy to spot.
   */
  @NonNull
  public final CardView buttonCard;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ProgressBar buttonProgress;

  @NonNull
  public final LinearLayout buttonServer;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final CardView cardDisconnect;

  @NonNull
  public final CardView cardProfile;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final TextView downloadMbit;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final TextView itemCity;

  @NonNull
  public final TextView itemCountry;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemLoad;

  @NonNull
  public final TextView itemPro;

  @NonNull
  public final ImageView itemRight;

  @NonNull
  public final ConstraintLayout layoutConnectback;

  @NonNull
  public final ConstraintLayout layoutDisconnect;

  @NonNull
  public final ConstraintLayout layoutDisconnectback;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final ConstraintLayout layoutProfileback;

  @NonNull
  public final ImageView lineDuration;

  @NonNull
  public final ImageView lineStatus;

  @NonNull
  public final ImageView lineTrafficdownload;

  @NonNull
  public final ImageView lineTrafficupload;

  @NonNull
  public final LinearLayout linearDuration;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final LinearLayout linearTrafficdownload;

  @NonNull
  public final LinearLayout linearTrafficupload;

  /**
   * This view is not found by id. bind casts the root itself into this field, so mainId and
   * getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainId;

  /**
   * The speedDigest fields follow the string order of their ids, which is why speedDigest5 comes
   * after speedDigest40. The constructor and bind keep the same order.
   */
  @NonNull
  public final TextView speedDigest0;

  @NonNull
  public final TextView speedDigest10;

  @NonNull
  public final TextView speedDigest15;

  @NonNull
  public final TextView speedDigest20;

  @NonNull
  public final TextView speedDigest25;

  @NonNull
  public final TextView speedDigest30;

  @NonNull
  public final TextView speedDigest35;

  @NonNull
  public final TextView speedDigest40;

  @NonNull
  public final TextView speedDigest5;

  @NonNull
  public final ImageView speedStatus;

  /**
   * Typed as the app's ConnectionView. The generic lookup in bind assigns into this type, so a
   * view of another class under speed_view fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ConnectionView speedView;

  @NonNull
  public final ImageView supportImage;

  @NonNull
  public final LinearLayout supportLayout;

  @NonNull
  public final TextView supportSubtitle;

  @NonNull
  public final TextView supportTitle;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTrafficdownload;

  @NonNull
  public final TextView textTrafficupload;

  @NonNull
  public final TextView titleDisconnect;

  @NonNull
  public final TextView titleDuration;

  @NonNull
  public final TextView titleProfile;

  @NonNull
  public final TextView titleStatus;

  @NonNull
  public final TextView titleTrafficdownload;

  @NonNull
  public final TextView titleTrafficupload;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null; that is what backs the NonNull marks on the fields. Many neighbouring parameters
   * share a type. A reordered argument in bind's call would still compile and bind the wrong view.
   */
  private FragmentConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buttonCard, @NonNull ConstraintLayout buttonLayout,
      @NonNull ProgressBar buttonProgress, @NonNull LinearLayout buttonServer,
      @NonNull TextView buttonTitle, @NonNull CardView cardDisconnect,
      @NonNull CardView cardProfile, @NonNull ImageView downloadImage,
      @NonNull TextView downloadMbit, @NonNull TextView downloadSpeed, @NonNull TextView itemCity,
      @NonNull TextView itemCountry, @NonNull ImageView itemImage, @NonNull ImageView itemLoad,
      @NonNull TextView itemPro, @NonNull ImageView itemRight,
      @NonNull ConstraintLayout layoutConnectback, @NonNull ConstraintLayout layoutDisconnect,
      @NonNull ConstraintLayout layoutDisconnectback, @NonNull ConstraintLayout layoutProfile,
      @NonNull ConstraintLayout layoutProfileback, @NonNull ImageView lineDuration,
      @NonNull ImageView lineStatus, @NonNull ImageView lineTrafficdownload,
      @NonNull ImageView lineTrafficupload, @NonNull LinearLayout linearDuration,
      @NonNull LinearLayout linearStatus, @NonNull LinearLayout linearTrafficdownload,
      @NonNull LinearLayout linearTrafficupload, @NonNull ConstraintLayout mainId,
      @NonNull TextView speedDigest0, @NonNull TextView speedDigest10,
      @NonNull TextView speedDigest15, @NonNull TextView speedDigest20,
      @NonNull TextView speedDigest25, @NonNull TextView speedDigest30,
      @NonNull TextView speedDigest35, @NonNull TextView speedDigest40,
      @NonNull TextView speedDigest5, @NonNull ImageView speedStatus,
      @NonNull ConnectionView speedView, @NonNull ImageView supportImage,
      @NonNull LinearLayout supportLayout, @NonNull TextView supportSubtitle,
      @NonNull TextView supportTitle, @NonNull TextView textDuration,
      @NonNull TextView textStatus, @NonNull TextView textTrafficdownload,
      @NonNull TextView textTrafficupload, @NonNull TextView titleDisconnect,
      @NonNull TextView titleDuration, @NonNull TextView titleProfile, @NonNull TextView titleStatus,
      @NonNull TextView titleTrafficdownload, @NonNull TextView titleTrafficupload) {
    // The assignments do no checks of their own; the null checks in bind, the only caller, are
    // what keep every field non-null.
    this.rootView = rootView;
    this.buttonCard = buttonCard;
    this.buttonLayout = buttonLayout;
    this.buttonProgress = buttonProgress;
    this.buttonServer = buttonServer;
    this.buttonTitle = buttonTitle;
    this.cardDisconnect = cardDisconnect;
    this.cardProfile = cardProfile;
    this.downloadImage = downloadImage;
    this.downloadMbit = downloadMbit;
    this.downloadSpeed = downloadSpeed;
    this.itemCity = itemCity;
    this.itemCountry = itemCountry;
    this.itemImage = itemImage;
    this.itemLoad = itemLoad;
    this.itemPro = itemPro;
    this.itemRight = itemRight;
    this.layoutConnectback = layoutConnectback;
    this.layoutDisconnect = layoutDisconnect;
    this.layoutDisconnectback = layoutDisconnectback;
    this.layoutProfile = layoutProfile;
    this.layoutProfileback = layoutProfileback;
    this.lineDuration = lineDuration;
    this.lineStatus = lineStatus;
    this.lineTrafficdownload = lineTrafficdownload;
    this.lineTrafficupload = lineTrafficupload;
    this.linearDuration = linearDuration;
    this.linearStatus = linearStatus;
    this.linearTrafficdownload = linearTrafficdownload;
    this.linearTrafficupload = linearTrafficupload;
    this.mainId = mainId;
    this.speedDigest0 = speedDigest0;
    this.speedDigest10 = speedDigest10;
    this.speedDigest15 = speedDigest15;
    this.speedDigest20 = speedDigest20;
    this.speedDigest25 = speedDigest25;
    this.speedDigest30 = speedDigest30;
    this.speedDigest35 = speedDigest35;
    this.speedDigest40 = speedDigest40;
    this.speedDigest5 = speedDigest5;
    this.speedStatus = speedStatus;
    this.speedView = speedView;
    this.supportImage = supportImage;
    this.supportLayout = supportLayout;
    this.supportSubtitle = supportSubtitle;
    this.supportTitle = supportTitle;
    this.textDuration = textDuration;
    this.textStatus = textStatus;
    this.textTrafficdownload = textTrafficdownload;
    this.textTrafficupload = textTrafficupload;
    this.titleDisconnect = titleDisconnect;
    this.titleDuration = titleDuration;
    this.titleProfile = titleProfile;
    this.titleStatus = titleStatus;
    this.titleTrafficdownload = titleTrafficdownload;
    this.titleTrafficupload = titleTrafficupload;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached. Adding
    // it to a view tree is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still lets the inflater build LayoutParams
    // from the root's layout attributes, while attaching is done by the explicit addView below,
    // and only when asked.
    View root = inflater.inflate(R.layout.fragment_connection, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups see the same tree either way.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, such as the one the inflate overloads pass in. The view must
   * be a ConstraintLayout, since it is cast twice below, and every required id must exist among
   * its descendants.
   */
  @NonNull
  public static FragmentConnectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The normal path returns from inside this labeled block, so the statements after it run only
    // when a break has left it. At that point id holds the id of the lookup that failed.
    missingId: {
      // Example: if only item_city is missing, the ten lookups before it succeed, id is set to
      // R.id.item_city, and that lookup returns null. The break then leaves that value in id for
      // the error message.
      id = R.id.button_card;
      CardView buttonCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonCard == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_progress;
      ProgressBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgress == null) {
        break missingId;
      }

      id = R.id.button_server;
      LinearLayout buttonServer = ViewBindings.findChildViewById(rootView, id);
      if (buttonServer == null) {
        break missingId;
      }

      id = R.id.button_title;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.card_disconnect;
      CardView cardDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (cardDisconnect == null) {
        break missingId;
      }

      id = R.id.card_profile;
      CardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.download_image;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.download_mbit;
      TextView downloadMbit = ViewBindings.findChildViewById(rootView, id);
      if (downloadMbit == null) {
        break missingId;
      }

      id = R.id.download_speed;
      TextView downloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeed == null) {
        break missingId;
      }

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

      id = R.id.item_load;
      ImageView itemLoad = ViewBindings.findChildViewById(rootView, id);
      if (itemLoad == null) {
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

      id = R.id.layout_connectback;
      ConstraintLayout layoutConnectback = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectback == null) {
        break missingId;
      }

      id = R.id.layout_disconnect;
      ConstraintLayout layoutDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisconnect == null) {
        break missingId;
      }

      id = R.id.layout_disconnectback;
      ConstraintLayout layoutDisconnectback = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisconnectback == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      ConstraintLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_profileback;
      ConstraintLayout layoutProfileback = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileback == null) {
        break missingId;
      }

      id = R.id.line_duration;
      ImageView lineDuration = ViewBindings.findChildViewById(rootView, id);
      if (lineDuration == null) {
        break missingId;
      }

      id = R.id.line_status;
      ImageView lineStatus = ViewBindings.findChildViewById(rootView, id);
      if (lineStatus == null) {
        break missingId;
      }

      id = R.id.line_trafficdownload;
      ImageView lineTrafficdownload = ViewBindings.findChildViewById(rootView, id);
      if (lineTrafficdownload == null) {
        break missingId;
      }

      id = R.id.line_trafficupload;
      ImageView lineTrafficupload = ViewBindings.findChildViewById(rootView, id);
      if (lineTrafficupload == null) {
        break missingId;
      }

      id = R.id.linear_duration;
      LinearLayout linearDuration = ViewBindings.findChildViewById(rootView, id);
      if (linearDuration == null) {
        break missingId;
      }

      id = R.id.linear_status;
      LinearLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.linear_trafficdownload;
      LinearLayout linearTrafficdownload = ViewBindings.findChildViewById(rootView, id);
      if (linearTrafficdownload == null) {
        break missingId;
      }

      id = R.id.linear_trafficupload;
      LinearLayout linearTrafficupload = ViewBindings.findChildViewById(rootView, id);
      if (linearTrafficupload == null) {
        break missingId;
      }

      // The child lookup does not match the root itself, so mainId is taken by casting rootView
      // instead. No id is assigned here, and a wrong root type would raise a ClassCastException,
      // not the missing-view error.
      ConstraintLayout mainId = (ConstraintLayout) rootView;

      id = R.id.speed_digest_0;
      TextView speedDigest0 = ViewBindings.findChildViewById(rootView, id);
      if (speedDigest0 == null) {
        break missingId;
      }

      id = R.id.speed_digest_10;
      TextView speedDigest10 = ViewBindings.findChildViewById(rootView, id);
      if (speedDigest10 == null) {
        break missingId;
      }

      id = R.id.speed_digest_15;
      TextView speedDigest15 = ViewBindings.findChildViewById(rootView, id);
      if (speedDigest15 == null) {
        break missingId;
      }

      id = R.id.speed_digest_20;
      TextView speedDigest20 = ViewBindings.findChildViewById(rootView, id);
      if (speedDigest20 == null) {
        break missingId;
      }

      id = R.id.speed_digest_25;
      TextView speedDigest25 = ViewBindings.findChildViewById(rootView, id);
      if (speedDigest25 == null) {
        break missingId;
      }

      id = R.id.speed_digest_30;
      TextView speedDigest30 = ViewBindings.findChildViewById(rootView, id);
      if (speedDigest30 == null) {
        break missingId;
      }

      id = R.id.speed_digest_35;
      TextView speedDigest35 = ViewBindings.findChildViewById(rootView, id);
      if (speedDigest35 == null) {
        break missingId;
      }

      id = R.id.speed_digest_40;
      TextView speedDigest40 = ViewBindings.findChildViewById(rootView, id);
      if (speedDigest40 == null) {
        break missingId;
      }

      id = R.id.speed_digest_5;
      TextView speedDigest5 = ViewBindings.findChildViewById(rootView, id);
      if (speedDigest5 == null) {
        break missingId;
      }

      id = R.id.speed_status;
      ImageView speedStatus = ViewBindings.findChildViewById(rootView, id);
      if (speedStatus == null) {
        break missingId;
      }

      // The only lookup into a project class rather than a platform widget; its result is assigned
      // as a ConnectionView without an explicit cast.
      id = R.id.speed_view;
      ConnectionView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.support_image;
      ImageView supportImage = ViewBindings.findChildViewById(rootView, id);
      if (supportImage == null) {
        break missingId;
      }

      id = R.id.support_layout;
      LinearLayout supportLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.support_subtitle;
      TextView supportSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (supportSubtitle == null) {
        break missingId;
      }

      id = R.id.support_title;
      TextView supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_trafficdownload;
      TextView textTrafficdownload = ViewBindings.findChildViewById(rootView, id);
      if (textTrafficdownload == null) {
        break missingId;
      }

      id = R.id.text_trafficupload;
      TextView textTrafficupload = ViewBindings.findChildViewById(rootView, id);
      if (textTrafficupload == null) {
        break missingId;
      }

      id = R.id.title_disconnect;
      TextView titleDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (titleDisconnect == null) {
        break missingId;
      }

      id = R.id.title_duration;
      TextView titleDuration = ViewBindings.findChildViewById(rootView, id);
      if (titleDuration == null) {
        break missingId;
      }

      id = R.id.title_profile;
      TextView titleProfile = ViewBindings.findChildViewById(rootView, id);
      if (titleProfile == null) {
        break missingId;
      }

      id = R.id.title_status;
      TextView titleStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleStatus == null) {
        break missingId;
      }

      id = R.id.title_trafficdownload;
      TextView titleTrafficdownload = ViewBindings.findChildViewById(rootView, id);
      if (titleTrafficdownload == null) {
        break missingId;
      }

      // The last required lookup. Getting past it means every id was found, and the return below
      // is reached.
      id = R.id.title_trafficupload;
      TextView titleTrafficupload = ViewBindings.findChildViewById(rootView, id);
      if (titleTrafficupload == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. rootView is cast again for the
      // root field, so the root field and mainId receive the same object.
      return new FragmentConnectionBinding((ConstraintLayout) rootView, buttonCard, buttonLayout,
          buttonProgress, buttonServer, buttonTitle, cardDisconnect, cardProfile, downloadImage,
          downloadMbit, downloadSpeed, itemCity, itemCountry, itemImage, itemLoad, itemPro,
          itemRight, layoutConnectback, layoutDisconnect, layoutDisconnectback, layoutProfile,
          layoutProfileback, lineDuration, lineStatus, lineTrafficdownload, lineTrafficupload,
          linearDuration, linearStatus, linearTrafficdownload, linearTrafficupload, mainId,
          speedDigest0, speedDigest10, speedDigest15, speedDigest20, speedDigest25, speedDigest30,
          speedDigest35, speedDigest40, speedDigest5, speedStatus, speedView, supportImage,
          supportLayout, supportSubtitle, supportTitle, textDuration, textStatus,
          textTrafficdownload, textTrafficupload, titleDisconnect, titleDuration, titleProfile,
          titleStatus, titleTrafficdownload, titleTrafficupload);
    }
    // getResourceName turns the numeric id into the package:type/entry form. In the item_city
    // example, the message ends with the app's package name followed by :id/item_city.
    String missingId = rootView.getResources().getResourceName(id);
    // Only this exception leaves bind on failure, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
