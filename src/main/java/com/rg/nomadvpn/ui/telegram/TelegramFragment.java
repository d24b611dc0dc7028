/*
 * Shows HTML text with tappable links and a card button that ButtonAction builds from the
 * "telegram" tags. Touch down animates and vibrates. Touch up animates back and opens the channel
 * when that animation ends, while a cancelled gesture only animates back. openTelegramGroup checks
 * whether the Telegram app package is installed. If it is, it opens a tg: link for the app;
 * otherwise it opens a web URL with ACTION_VIEW.
 */
package com.rg.nomadvpn.ui.telegram;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.R;

public class TelegramFragment extends Fragment {

  private View view;

  /**
   * Created in onCreateView. The touch handlers below call into it.
   */
  private ButtonAction buttonAction;

  public void buttonActionDown() {
    buttonAction.clickAnimationDown();
    buttonAction.vibrate();
  }

  public void buttonActionUp() {
    buttonAction.clickAnimationUp(
            new ButtonAction.AnimationEndInterface() {
              @Override
              public void startCallback() {
                // Runs only after the 200 ms release animation ends, so the card is back at its
                // rest height when the other activity opens.
                openTelegramGroup();
              }
            }
    );
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_telegram, container, false);

    String content = AppContextHolder.context.getResources().getString(R.string.telegram_text);
    TextView mainTextView = view.findViewById(R.id.main_text);
    mainTextView.setMovementMethod(LinkMovementMethod.getInstance());
    mainTextView.setText(Html.fromHtml(content));

    // setView and setName must precede initView, and initView must precede setOnTouchListener,
    // which sets the listener on the card found there.
    buttonAction = new ButtonAction();
    buttonAction.setView(view);
    buttonAction.setName("telegram");
    buttonAction.initView();

    // Returning true takes every touch, so ordinary click listeners never fire. A cancelled
    // gesture releases the card without opening the channel.
    buttonAction.setOnTouchListener(
            new View.OnTouchListener() {
              @Override
              public boolean onTouch(View view, MotionEvent motionEvent) {
                // getAction is compared whole, so multi-touch pointer events match none of these
                // three checks and are only consumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                  buttonActionDown();
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                  buttonActionUp();
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                  buttonAction.clickAnimationUp(() -> { });
                }

                return true;
              }
            }
    );
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  public void openTelegramGroup() {
    try {
      // Used only as an existence test. It throws NameNotFoundException when the package is
      // absent.
      AppContextHolder.context.getPackageManager().getApplicationInfo("org.telegram.messenger", 0);
    } catch (PackageManager.NameNotFoundException e) {
      Uri uri = Uri.parse("http://");
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      startActivity(intent);
      // Returning here keeps the app link below from also being launched.
      return;
    }

    // Reached only when the package lookup succeeded.
    Uri uri = Uri.parse("tg://resolve?domain=example_channel");
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    startActivity(intent);
  }
}
