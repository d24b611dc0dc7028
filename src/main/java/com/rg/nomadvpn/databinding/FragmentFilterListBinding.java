/*
 * Binds the fragment_filter_list layout, whose root is itself a RecyclerView, so getRoot and the
 * list field return the same object. The inflate overloads build the tree and hand it to bind, and
 * bind does no child lookup at all, only a null check and a cast.
 */
package com.rg.nomadvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rg.nomadvpn.R;

public final class FragmentFilterListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentFilterListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterListBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming the parameter, since the annotation alone does not stop
    // a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the list; a root of any other type fails here with ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentFilterListBinding((RecyclerView) rootView, list);
  }
}
