/*
 * Inflates a web view screen and binds its progress bar, nested toolbar and WebView, throwing if
 * any required child id is absent from the inflated layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;

public final class WebViewFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarL;

  @NonNull
  public final ToolbarBinding topAppBarL;

  @NonNull
  public final WebView webView;

  public WebViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ToolbarBinding topBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBarL = progressBar;
    this.topAppBarL = topBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so callers must add getRoot to a container
    // themselves; layout params from a parent are not applied.
    View rootView = inflater.inflate(R.layout.fragment_webview, null, false);
    int id;
    missingId: {
      id = R.id.progressBarL;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      // The toolbar's root is found as a plain View and wrapped by ToolbarBinding.bind into a
      // nested binding.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ToolbarBinding binding_topBar = ToolbarBinding.bind(topBar);

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewFragmentBinding((ConstraintLayout) rootView, progressBar, binding_topBar,
          webView);
    }
    // id holds whichever lookup failed, so the message names that view; for example a missing
    // webView reports the webView resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
