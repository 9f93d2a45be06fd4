/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource ID is first
 * turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag
 * is checked against the expected "layout/<name>_0" string before the matching binding is built
 * around the view. getLayoutId runs the reverse direction, from tag to resource ID, and
 * convertBrIdToString turns property IDs into names. All tables are static and filled once in
 * static initializers, and collectDependencies returns the mappers of four other packages.
 */
package com.quatetra.driver_faster;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.quatetra.driver_faster.databinding.DfasterActivityCertificationProgressBindingImpl;
import com.quatetra.driver_faster.databinding.DfasterActivityDataBoardBindingImpl;
import com.quatetra.driver_faster.databinding.DfasterActivityFlowBindingImpl;
import com.quatetra.driver_faster.databinding.DfasterActivityMessageBindingImpl;
import com.quatetra.driver_faster.databinding.DfasterActivityMyCarBindingImpl;
import com.quatetra.driver_faster.databinding.DfasterActivityNaviBindingImpl;
import com.quatetra.driver_faster.databinding.DfasterActivityOwnerBindingImpl;
import com.quatetra.driver_faster.databinding.DfasterActivityPersonnalInformationBindingImpl;
import com.quatetra.driver_faster.databinding.DfasterActivityTileBindingImpl;
import com.quatetra.driver_faster.databinding.DfasterActivityTravelfeeBindingImpl;
import com.quatetra.driver_faster.databinding.DfasterFragmentMain2BindingImpl;
import com.quatetra.driver_faster.databinding.DfasterFragmentMainBindingImpl;
import com.quatetra.driver_faster.databinding.DfasterFragmentToclientBindingImpl;
import com.quatetra.driver_faster.databinding.DfasterMaintestActivityBindingImpl;
import com.quatetra.driver_faster.databinding.DfasterPopTdjcBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables, so any number of instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local IDs run from 1 to 15 without gaps; none may be 0, because INTERNAL_LAYOUT_ID_LOOKUP
   * reports a missing key as 0 and getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_DFASTERACTIVITYCERTIFICATIONPROGRESS = 1;

  private static final int LAYOUT_DFASTERACTIVITYDATABOARD = 2;

  private static final int LAYOUT_DFASTERACTIVITYFLOW = 3;

  private static final int LAYOUT_DFASTERACTIVITYMESSAGE = 4;

  private static final int LAYOUT_DFASTERACTIVITYMYCAR = 5;

  private static final int LAYOUT_DFASTERACTIVITYNAVI = 6;

  private static final int LAYOUT_DFASTERACTIVITYOWNER = 7;

  private static final int LAYOUT_DFASTERACTIVITYPERSONNALINFORMATION = 8;

  private static final int LAYOUT_DFASTERACTIVITYTILE = 9;

  private static final int LAYOUT_DFASTERACTIVITYTRAVELFEE = 10;

  private static final int LAYOUT_DFASTERFRAGMENTMAIN = 11;

  private static final int LAYOUT_DFASTERFRAGMENTMAIN2 = 12;

  private static final int LAYOUT_DFASTERFRAGMENTTOCLIENT = 13;

  private static final int LAYOUT_DFASTERMAINTESTACTIVITY = 14;

  private static final int LAYOUT_DFASTERPOPTDJC = 15;

  /**
   * Keys are R.layout resource IDs and values the local constants above; capacity 15 matches the
   * fifteen entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each layout appears here and again in InnerLayoutIdLookup; a new layout needs an entry in
    // both tables, a constant and a case in getDataBinder, or getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_activity_certification_progress, LAYOUT_DFASTERACTIVITYCERTIFICATIONPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_activity_data_board, LAYOUT_DFASTERACTIVITYDATABOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_activity_flow, LAYOUT_DFASTERACTIVITYFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_activity_message, LAYOUT_DFASTERACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_activity_my_car, LAYOUT_DFASTERACTIVITYMYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_activity_navi, LAYOUT_DFASTERACTIVITYNAVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_activity_owner, LAYOUT_DFASTERACTIVITYOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_activity_personnal_information, LAYOUT_DFASTERACTIVITYPERSONNALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_activity_tile, LAYOUT_DFASTERACTIVITYTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_activity_travelfee, LAYOUT_DFASTERACTIVITYTRAVELFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_fragment_main, LAYOUT_DFASTERFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_fragment_main2, LAYOUT_DFASTERFRAGMENTMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_fragment_toclient, LAYOUT_DFASTERFRAGMENTTOCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_maintest_activity, LAYOUT_DFASTERMAINTESTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dfaster_pop_tdjc, LAYOUT_DFASTERPOPTDJC);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.dfaster_activity_navi maps to
   * 6, the root tag must then equal "layout/dfaster_activity_navi_0", and a
   * DfasterActivityNaviBindingImpl wrapping the view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is absent from the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not in the table skip the tag check and fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this fails fast instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string for its layout; any other tag, even one
      // belonging to another layout in this table, throws. Example: local ID 3 with tag
      // "layout/dfaster_activity_message_0" throws with "dfaster_activity_flow" in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_DFASTERACTIVITYCERTIFICATIONPROGRESS: {
          // equals is called on the literal, so a tag that is not a String just fails the match
          // rather than causing a ClassCastException.
          if ("layout/dfaster_activity_certification_progress_0".equals(tag)) {
            return new DfasterActivityCertificationProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_activity_certification_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DFASTERACTIVITYDATABOARD: {
          if ("layout/dfaster_activity_data_board_0".equals(tag)) {
            return new DfasterActivityDataBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_activity_data_board is invalid. Received: " + tag);
        }
        case  LAYOUT_DFASTERACTIVITYFLOW: {
          if ("layout/dfaster_activity_flow_0".equals(tag)) {
            return new DfasterActivityFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_activity_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_DFASTERACTIVITYMESSAGE: {
          if ("layout/dfaster_activity_message_0".equals(tag)) {
            return new DfasterActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DFASTERACTIVITYMYCAR: {
          if ("layout/dfaster_activity_my_car_0".equals(tag)) {
            return new DfasterActivityMyCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_activity_my_car is invalid. Received: " + tag);
        }
        case  LAYOUT_DFASTERACTIVITYNAVI: {
          if ("layout/dfaster_activity_navi_0".equals(tag)) {
            return new DfasterActivityNaviBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_activity_navi is invalid. Received: " + tag);
        }
        case  LAYOUT_DFASTERACTIVITYOWNER: {
          if ("layout/dfaster_activity_owner_0".equals(tag)) {
            return new DfasterActivityOwnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_activity_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_DFASTERACTIVITYPERSONNALINFORMATION: {
          if ("layout/dfaster_activity_personnal_information_0".equals(tag)) {
            return new DfasterActivityPersonnalInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_activity_personnal_information is invalid. Received: " + tag);
        }
        case  LAYOUT_DFASTERACTIVITYTILE: {
          if ("layout/dfaster_activity_tile_0".equals(tag)) {
            return new DfasterActivityTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_activity_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_DFASTERACTIVITYTRAVELFEE: {
          if ("layout/dfaster_activity_travelfee_0".equals(tag)) {
            return new DfasterActivityTravelfeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_activity_travelfee is invalid. Received: " + tag);
        }
        // dfaster_fragment_main and dfaster_fragment_main2 have distinct tags, so a view from one
        // cannot be bound as the other.
        case  LAYOUT_DFASTERFRAGMENTMAIN: {
          if ("layout/dfaster_fragment_main_0".equals(tag)) {
            return new DfasterFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DFASTERFRAGMENTMAIN2: {
          if ("layout/dfaster_fragment_main2_0".equals(tag)) {
            return new DfasterFragmentMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_fragment_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DFASTERFRAGMENTTOCLIENT: {
          if ("layout/dfaster_fragment_toclient_0".equals(tag)) {
            return new DfasterFragmentToclientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_fragment_toclient is invalid. Received: " + tag);
        }
        case  LAYOUT_DFASTERMAINTESTACTIVITY: {
          if ("layout/dfaster_maintest_activity_0".equals(tag)) {
            return new DfasterMaintestActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_maintest_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DFASTERPOPTDJC: {
          if ("layout/dfaster_pop_tdjc_0".equals(tag)) {
            return new DfasterPopTdjcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dfaster_pop_tdjc is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; each known layout either
    // returns a binding or throws above.
    return null;
  }

  /**
   * Multi-root variant. The switch has no cases, so a known layout with a tagged first view still
   * ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; a null tag there throws even though no case below
      // could use it.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Resolves a root tag such as "layout/dfaster_activity_tile_0" to
   * R.layout.dfaster_activity_tile; null or unrecognized tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup runs its static initializer, so the tag map is built
    // only once tags are resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when non-null; unboxing a missing key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only ID 0 is known and yields "_all"; SparseArray.get gives null for every other ID.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding fresh instances of four mappers; capacity 4 equals the
   * number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quatetra.commonbase.DataBinderMapperImpl());
    result.add(new com.quatetra.login.DataBinderMapperImpl());
    result.add(new com.calrivan.mapandrongyunlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder so the tag map is built on first use by getLayoutId rather than when
   * DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root-view tags and values R.layout IDs, the inverse of the tag checks in
     * getDataBinder; each key must match its case's literal exactly.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/dfaster_activity_certification_progress_0", R.layout.dfaster_activity_certification_progress);
      sKeys.put("layout/dfaster_activity_data_board_0", R.layout.dfaster_activity_data_board);
      sKeys.put("layout/dfaster_activity_flow_0", R.layout.dfaster_activity_flow);
      sKeys.put("layout/dfaster_activity_message_0", R.layout.dfaster_activity_message);
      sKeys.put("layout/dfaster_activity_my_car_0", R.layout.dfaster_activity_my_car);
      sKeys.put("layout/dfaster_activity_navi_0", R.layout.dfaster_activity_navi);
      sKeys.put("layout/dfaster_activity_owner_0", R.layout.dfaster_activity_owner);
      sKeys.put("layout/dfaster_activity_personnal_information_0", R.layout.dfaster_activity_personnal_information);
      sKeys.put("layout/dfaster_activity_tile_0", R.layout.dfaster_activity_tile);
      sKeys.put("layout/dfaster_activity_travelfee_0", R.layout.dfaster_activity_travelfee);
      sKeys.put("layout/dfaster_fragment_main_0", R.layout.dfaster_fragment_main);
      sKeys.put("layout/dfaster_fragment_main2_0", R.layout.dfaster_fragment_main2);
      sKeys.put("layout/dfaster_fragment_toclient_0", R.layout.dfaster_fragment_toclient);
      sKeys.put("layout/dfaster_maintest_activity_0", R.layout.dfaster_maintest_activity);
      sKeys.put("layout/dfaster_pop_tdjc_0", R.layout.dfaster_pop_tdjc);
    }
  }

  /**
   * Holder for property-ID names, read only by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Mirrors BR._all; any new BR constant needs its own entry here to be named.
      sKeys.put(0, "_all");
    }
  }
}
