/*
 * Collects typed references to the sixteen required children of a layout rooted in a LinearLayout.
 * These are a tab row, three RecyclerViews, two buttons, two progress bars, three plain line
 * views, two text views and two frame containers. inflate creates the tree and passes it to bind,
 * which looks each id up in declaration order. bind builds the instance only once all sixteen are
 * found; the first absent id stops the scan and is reported by name. Fields are final and set once
 * in the constructor, so a binding always refers to the tree it was created from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.cylara.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveHomeChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed only as View, so callers get no widget-specific methods; the same holds for greyLine and
   * redLine.
   */
  @NonNull
  public final View archiveRedLine;

  @NonNull
  public final FrameLayout channelArchiveContent;

  @NonNull
  public final ConstraintLayout channelArchivesHead;

  /**
   * channelArchivesList and titleList are text views. The scrolling lists are the three
   * RecyclerView fields.
   */
  @NonNull
  public final AppCompatTextView channelArchivesList;

  @NonNull
  public final ProgressBar channelArchivesProgressBar;

  @NonNull
  public final RecyclerView channelArchivesRv;

  @NonNull
  public final View greyLine;

  @NonNull
  public final TabLayout channelCategoryTab;

  @NonNull
  public final RecyclerView homeChannelRecyclerView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final MaterialButton showAllChannelArchiveList;

  @NonNull
  public final MaterialButton showAllChannelList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View redLine;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final AppCompatTextView titleList;

  /**
   * Argument order must match the parameter list exactly. Several parameters share a type (three
   * RecyclerViews, two MaterialButtons, two ProgressBars, three Views), so a swapped pair would
   * still compile and silently bind the wrong view to a field.
   */
  public LiveHomeChannelBinding(@NonNull LinearLayout root, @NonNull View archiveRedLine,
      @NonNull FrameLayout channelArchiveContent, @NonNull ConstraintLayout channelArchivesHead,
      @NonNull AppCompatTextView channelArchivesList,
      @NonNull ProgressBar channelArchivesProgressBar, @NonNull RecyclerView channelArchivesRv,
      @NonNull View greyLine, @NonNull TabLayout channelCategoryTab,
      @NonNull RecyclerView homeChannelRecyclerView, @NonNull RecyclerView homeRecyclerView,
      @NonNull MaterialButton showAllChannelArchiveList,
      @NonNull MaterialButton showAllChannelList, @NonNull ProgressBar progressBar,
      @NonNull View redLine, @NonNull FrameLayout tabContent,
      @NonNull AppCompatTextView titleList) {
    this.root = root;
    this.archiveRedLine = archiveRedLine;
    this.channelArchiveContent = channelArchiveContent;
    this.channelArchivesHead = channelArchivesHead;
    this.channelArchivesList = channelArchivesList;
    this.channelArchivesProgressBar = channelArchivesProgressBar;
    this.channelArchivesRv = channelArchivesRv;
    this.greyLine = greyLine;
    this.channelCategoryTab = channelCategoryTab;
    this.homeChannelRecyclerView = homeChannelRecyclerView;
    this.homeRecyclerView = homeRecyclerView;
    this.showAllChannelArchiveList = showAllChannelArchiveList;
    this.showAllChannelList = showAllChannelList;
    this.progressBar = progressBar;
    this.redLine = redLine;
    this.tabContent = tabContent;
    this.titleList = titleList;
  }

  /**
   * Same object as getRoot, typed as LinearLayout to match the cast applied in bind.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LiveHomeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off guarantees the returned view is this layout's own root, which bind
    // requires. parent is still passed so the root receives layout params generated for that
    // parent. If attachToParent is true, parent must not be null, because addView is then called
    // on it directly.
    View root = inflater.inflate(R.layout.live_home_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHomeChannelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.archive_red_line;
      View archiveRedLine = ViewBindings.findChildViewById(rootView, id);
      if (archiveRedLine == null) {
        break missingId;
      }

      id = R.id.channelArchiveContent;
      FrameLayout channelArchiveContent = ViewBindings.findChildViewById(rootView, id);
      if (channelArchiveContent == null) {
        break missingId;
      }

      id = R.id.channel_archives_head;
      ConstraintLayout channelArchivesHead = ViewBindings.findChildViewById(rootView, id);
      if (channelArchivesHead == null) {
        break missingId;
      }

      id = R.id.channel_archives_list;
      AppCompatTextView channelArchivesList = ViewBindings.findChildViewById(rootView, id);
      if (channelArchivesList == null) {
        break missingId;
      }

      id = R.id.channel_archives_progressBar;
      ProgressBar channelArchivesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (channelArchivesProgressBar == null) {
        break missingId;
      }

      id = R.id.channel_archives_rv;
      RecyclerView channelArchivesRv = ViewBindings.findChildViewById(rootView, id);
      if (channelArchivesRv == null) {
        break missingId;
      }

      id = R.id.grey_line;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.live_home_channel_category_tab;
      TabLayout channelCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (channelCategoryTab == null) {
        break missingId;
      }

      id = R.id.live_home_channel_recycler_view;
      RecyclerView homeChannelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeChannelRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_home_recycler_view;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_home_show_all_channel_archive_list;
      MaterialButton showAllChannelArchiveList = ViewBindings.findChildViewById(rootView, id);
      if (showAllChannelArchiveList == null) {
        break missingId;
      }

      id = R.id.live_home_show_all_channel_list;
      MaterialButton showAllChannelList = ViewBindings.findChildViewById(rootView, id);
      if (showAllChannelList == null) {
        break missingId;
      }

      // The progressBar id is also bound by LiveContentDetailBinding. Here the lookup is limited
      // to rootView's descendants, so only this layout's bar is returned.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.tabContent;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.title_list;
      AppCompatTextView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even after all sixteen lookups succeeded.
      return new LiveHomeChannelBinding((LinearLayout) rootView, archiveRedLine,
          channelArchiveContent, channelArchivesHead, channelArchivesList,
          channelArchivesProgressBar, channelArchivesRv, greyLine, channelCategoryTab,
          homeChannelRecyclerView, homeRecyclerView, showAllChannelArchiveList, showAllChannelList,
          progressBar, redLine, tabContent, titleList);
    }
    // Example: with the first six views present and grey_line absent, the seventh check breaks out
    // with id equal to R.id.grey_line, so the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
