/*
 * Maps data-binding layout resources to their typed binding classes, so inflating one of the nine
 * listed layouts yields its binding object. getDataBinder turns a layout id into a local index 1–9
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the binding. getLayoutId runs the reverse path, from
 * tag string to layout id, through InnerLayoutIdLookup. The lookup table, the switch cases and
 * InnerLayoutIdLookup must all name the same layouts; a layout missing from the lookup table gets
 * null from getDataBinder.
 */
package com.torsabex.vpn.thunder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.Utils;
import app.view.binding.ConnectBinding;
import app.view.binding.DialogBinding;
import app.view.binding.ListBinding;
import app.view.binding.RatingBinding;
import app.view.binding.RowBinding;
import app.view.binding.ServerRateBinding;
import app.view.binding.TextBinding;
import app.view.binding.TitleBinding;
import app.view.binding.TitleContainerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to the local index used by the switch in getDataBinder.
   * SparseIntArray.get returns 0 for an id not present, which is why callers test for > 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connected_t, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_t, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate_t, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpn_list_t, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title2_t, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title3_t, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title_t, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_change_server_layout_t, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vpn_list_item_t, 9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the library's base-adapters mapper, so bindings it knows about are resolved alongside
    // this app's layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.activity_rate_t gives 3 and selects RatingBinding; an unlisted layout
    // gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout file and variant suffix _0 produced the view. A view with no
      // tag cannot be matched, so it throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_connected_t_0".equals(tag)) {
            return new ServerRateBinding(bindingComponent, view);
          }
          // A tag naming another layout or variant throws, and the message includes the received
          // value so the inflated layout can be identified.
          throw new IllegalArgumentException(Utils.concatObject("The tag for activity_connected_t is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_main_t_0".equals(tag)) {
            return new ConnectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Utils.concatObject("The tag for activity_main_t is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_rate_t_0".equals(tag)) {
            return new RatingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Utils.concatObject("The tag for activity_rate_t is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/activity_vpn_list_t_0".equals(tag)) {
            return new ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Utils.concatObject("The tag for activity_vpn_list_t is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/common_title2_t_0".equals(tag)) {
            return new TitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Utils.concatObject("The tag for common_title2_t is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/common_title3_t_0".equals(tag)) {
            return new TextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Utils.concatObject("The tag for common_title3_t is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/common_title_t_0".equals(tag)) {
            return new TitleContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Utils.concatObject("The tag for common_title_t is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/pop_change_server_layout_t_0".equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Utils.concatObject("The tag for pop_change_server_layout_t is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/vpn_list_item_t_0".equals(tag)) {
            return new RowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Utils.concatObject("The tag for vpn_list_item_t is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty or null array has no root view to inspect, so the method returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; after that check this method returns null for every
      // layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all", so any other id gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each tag string to its layout id, the inverse of the tags tested in getDataBinder. As a
   * nested class, its map is built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_connected_t_0", R.layout.activity_connected_t);
      sKeys.put("layout/activity_main_t_0", R.layout.activity_main_t);
      sKeys.put("layout/activity_rate_t_0", R.layout.activity_rate_t);
      sKeys.put("layout/activity_vpn_list_t_0", R.layout.activity_vpn_list_t);
      sKeys.put("layout/common_title2_t_0", R.layout.common_title2_t);
      sKeys.put("layout/common_title3_t_0", R.layout.common_title3_t);
      sKeys.put("layout/common_title_t_0", R.layout.common_title_t);
      sKeys.put("layout/pop_change_server_layout_t_0", R.layout.pop_change_server_layout_t);
      sKeys.put("layout/vpn_list_item_t_0", R.layout.vpn_list_item_t);
    }
  }
}
