/*
 * Wraps R.layout.event_list_fragment. bind looks up the list and the progress bar under a
 * FrameLayout root and passes them to the constructor; inflate creates the root and delegates to
 * bind, adding it to the parent first when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;

/**
 * List screen binding: a FrameLayout root holding a RecyclerView and a ProgressBar. The fields are
 * fixed at construction.
 */
public final class EventListFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView eventListRv;

  @NonNull
  public final ProgressBar progressBarL;

  public EventListFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    // recyclerView is stored as eventListRv and progressBar as progressBarL; the two types differ,
    // so the arguments cannot be swapped silently.
    this.eventListRv = recyclerView;
    this.progressBarL = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created unattached, with no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // eventListRv is looked up first, so when both views are missing the message names only
      // eventListRv.
      id = R.id.eventListRv;
      RecyclerView eventListRv = ViewBindings.findChildViewById(rootView, id);
      if (eventListRv == null) {
        break missingId;
      }

      id = R.id.progressBarL;
      ProgressBar progressBarL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarL == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to pass.
      return new EventListFragmentBinding((FrameLayout) rootView, eventListRv, progressBarL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
