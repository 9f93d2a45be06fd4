package com.quatetra.user_faster;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.quatetra.user_faster.databinding.ActivityMainBindingImpl;
import com.quatetra.user_faster.databinding.UfasterActLayoutChargeDetaulsBindingImpl;
import com.quatetra.user_faster.databinding.UfasterActLayoutInvoiceBindingImpl;
import com.quatetra.user_faster.databinding.UfasterActLayoutInvoiceDetailsBindingImpl;
import com.quatetra.user_faster.databinding.UfasterActLayoutInvoicingRecordBindingImpl;
import com.quatetra.user_faster.databinding.UfasterActLayoutKuaicheAvailableCouponsBindingImpl;
import com.quatetra.user_faster.databinding.UfasterActLayoutOrderDetailsBindingImpl;
import com.quatetra.user_faster.databinding.UfasterActLayoutQuXiaoStrokeBindingImpl;
import com.quatetra.user_faster.databinding.UfasterActLayoutSelectAddressBindingImpl;
import com.quatetra.user_faster.databinding.UfasterActLayoutStrokeEndBindingImpl;
import com.quatetra.user_faster.databinding.UfasterActLayoutStrokeEnd2BindingImpl;
import com.quatetra.user_faster.databinding.UfasterActLayoutStrokeEndChargeDetaulsBindingImpl;
import com.quatetra.user_faster.databinding.UfasterActLayoutStrokeProcessingBindingImpl;
import com.quatetra.user_faster.databinding.UfasterActLayoutWaitingOrderBindingImpl;
import com.quatetra.user_faster.databinding.UfasterActLayoutWaitingPickUpBindingImpl;
import com.quatetra.user_faster.databinding.UfasterFragmentMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_UFASTERACTLAYOUTCHARGEDETAULS = 2;

  private static final int LAYOUT_UFASTERACTLAYOUTINVOICE = 3;

  private static final int LAYOUT_UFASTERACTLAYOUTINVOICEDETAILS = 4;

  private static final int LAYOUT_UFASTERACTLAYOUTINVOICINGRECORD = 5;

  private static final int LAYOUT_UFASTERACTLAYOUTKUAICHEAVAILABLECOUPONS = 6;

  private static final int LAYOUT_UFASTERACTLAYOUTORDERDETAILS = 7;

  private static final int LAYOUT_UFASTERACTLAYOUTQUXIAOSTROKE = 8;

  private static final int LAYOUT_UFASTERACTLAYOUTSELECTADDRESS = 9;

  private static final int LAYOUT_UFASTERACTLAYOUTSTROKEEND = 10;

  private static final int LAYOUT_UFASTERACTLAYOUTSTROKEEND2 = 11;

  private static final int LAYOUT_UFASTERACTLAYOUTSTROKEENDCHARGEDETAULS = 12;

  private static final int LAYOUT_UFASTERACTLAYOUTSTROKEPROCESSING = 13;

  private static final int LAYOUT_UFASTERACTLAYOUTWAITINGORDER = 14;

  private static final int LAYOUT_UFASTERACTLAYOUTWAITINGPICKUP = 15;

  private static final int LAYOUT_UFASTERFRAGMENTMAIN = 16;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_act_layout_charge_detauls, LAYOUT_UFASTERACTLAYOUTCHARGEDETAULS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_act_layout_invoice, LAYOUT_UFASTERACTLAYOUTINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_act_layout_invoice_details, LAYOUT_UFASTERACTLAYOUTINVOICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_act_layout_invoicing_record, LAYOUT_UFASTERACTLAYOUTINVOICINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_act_layout_kuaiche_available_coupons, LAYOUT_UFASTERACTLAYOUTKUAICHEAVAILABLECOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_act_layout_order_details, LAYOUT_UFASTERACTLAYOUTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_act_layout_qu_xiao_stroke, LAYOUT_UFASTERACTLAYOUTQUXIAOSTROKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_act_layout_select_address, LAYOUT_UFASTERACTLAYOUTSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_act_layout_stroke_end, LAYOUT_UFASTERACTLAYOUTSTROKEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_act_layout_stroke_end2, LAYOUT_UFASTERACTLAYOUTSTROKEEND2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_act_layout_stroke_end_charge_detauls, LAYOUT_UFASTERACTLAYOUTSTROKEENDCHARGEDETAULS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_act_layout_stroke_processing, LAYOUT_UFASTERACTLAYOUTSTROKEPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_act_layout_waiting_order, LAYOUT_UFASTERACTLAYOUTWAITINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_act_layout_waiting_pick_up, LAYOUT_UFASTERACTLAYOUTWAITINGPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetra.user_faster.R.layout.ufaster_fragment_main, LAYOUT_UFASTERFRAGMENTMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERACTLAYOUTCHARGEDETAULS: {
          if ("layout/ufaster_act_layout_charge_detauls_0".equals(tag)) {
            return new UfasterActLayoutChargeDetaulsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_act_layout_charge_detauls is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERACTLAYOUTINVOICE: {
          if ("layout/ufaster_act_layout_invoice_0".equals(tag)) {
            return new UfasterActLayoutInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_act_layout_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERACTLAYOUTINVOICEDETAILS: {
          if ("layout/ufaster_act_layout_invoice_details_0".equals(tag)) {
            return new UfasterActLayoutInvoiceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_act_layout_invoice_details is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERACTLAYOUTINVOICINGRECORD: {
          if ("layout/ufaster_act_layout_invoicing_record_0".equals(tag)) {
            return new UfasterActLayoutInvoicingRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_act_layout_invoicing_record is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERACTLAYOUTKUAICHEAVAILABLECOUPONS: {
          if ("layout/ufaster_act_layout_kuaiche_available_coupons_0".equals(tag)) {
            return new UfasterActLayoutKuaicheAvailableCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_act_layout_kuaiche_available_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERACTLAYOUTORDERDETAILS: {
          if ("layout/ufaster_act_layout_order_details_0".equals(tag)) {
            return new UfasterActLayoutOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_act_layout_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERACTLAYOUTQUXIAOSTROKE: {
          if ("layout/ufaster_act_layout_qu_xiao_stroke_0".equals(tag)) {
            return new UfasterActLayoutQuXiaoStrokeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_act_layout_qu_xiao_stroke is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERACTLAYOUTSELECTADDRESS: {
          if ("layout/ufaster_act_layout_select_address_0".equals(tag)) {
            return new UfasterActLayoutSelectAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_act_layout_select_address is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERACTLAYOUTSTROKEEND: {
          if ("layout/ufaster_act_layout_stroke_end_0".equals(tag)) {
            return new UfasterActLayoutStrokeEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_act_layout_stroke_end is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERACTLAYOUTSTROKEEND2: {
          if ("layout/ufaster_act_layout_stroke_end2_0".equals(tag)) {
            return new UfasterActLayoutStrokeEnd2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_act_layout_stroke_end2 is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERACTLAYOUTSTROKEENDCHARGEDETAULS: {
          if ("layout/ufaster_act_layout_stroke_end_charge_detauls_0".equals(tag)) {
            return new UfasterActLayoutStrokeEndChargeDetaulsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_act_layout_stroke_end_charge_detauls is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERACTLAYOUTSTROKEPROCESSING: {
          if ("layout/ufaster_act_layout_stroke_processing_0".equals(tag)) {
            return new UfasterActLayoutStrokeProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_act_layout_stroke_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERACTLAYOUTWAITINGORDER: {
          if ("layout/ufaster_act_layout_waiting_order_0".equals(tag)) {
            return new UfasterActLayoutWaitingOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_act_layout_waiting_order is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERACTLAYOUTWAITINGPICKUP: {
          if ("layout/ufaster_act_layout_waiting_pick_up_0".equals(tag)) {
            return new UfasterActLayoutWaitingPickUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_act_layout_waiting_pick_up is invalid. Received: " + tag);
        }
        case  LAYOUT_UFASTERFRAGMENTMAIN: {
          if ("layout/ufaster_fragment_main_0".equals(tag)) {
            return new UfasterFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ufaster_fragment_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quatetra.commonbase.DataBinderMapperImpl());
    result.add(new com.quatetra.login.DataBinderMapperImpl());
    result.add(new com.calrivan.mapandrongyunlib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_main_0", com.quatetra.user_faster.R.layout.activity_main);
      sKeys.put("layout/ufaster_act_layout_charge_detauls_0", com.quatetra.user_faster.R.layout.ufaster_act_layout_charge_detauls);
      sKeys.put("layout/ufaster_act_layout_invoice_0", com.quatetra.user_faster.R.layout.ufaster_act_layout_invoice);
      sKeys.put("layout/ufaster_act_layout_invoice_details_0", com.quatetra.user_faster.R.layout.ufaster_act_layout_invoice_details);
      sKeys.put("layout/ufaster_act_layout_invoicing_record_0", com.quatetra.user_faster.R.layout.ufaster_act_layout_invoicing_record);
      sKeys.put("layout/ufaster_act_layout_kuaiche_available_coupons_0", com.quatetra.user_faster.R.layout.ufaster_act_layout_kuaiche_available_coupons);
      sKeys.put("layout/ufaster_act_layout_order_details_0", com.quatetra.user_faster.R.layout.ufaster_act_layout_order_details);
      sKeys.put("layout/ufaster_act_layout_qu_xiao_stroke_0", com.quatetra.user_faster.R.layout.ufaster_act_layout_qu_xiao_stroke);
      sKeys.put("layout/ufaster_act_layout_select_address_0", com.quatetra.user_faster.R.layout.ufaster_act_layout_select_address);
      sKeys.put("layout/ufaster_act_layout_stroke_end_0", com.quatetra.user_faster.R.layout.ufaster_act_layout_stroke_end);
      sKeys.put("layout/ufaster_act_layout_stroke_end2_0", com.quatetra.user_faster.R.layout.ufaster_act_layout_stroke_end2);
      sKeys.put("layout/ufaster_act_layout_stroke_end_charge_detauls_0", com.quatetra.user_faster.R.layout.ufaster_act_layout_stroke_end_charge_detauls);
      sKeys.put("layout/ufaster_act_layout_stroke_processing_0", com.quatetra.user_faster.R.layout.ufaster_act_layout_stroke_processing);
      sKeys.put("layout/ufaster_act_layout_waiting_order_0", com.quatetra.user_faster.R.layout.ufaster_act_layout_waiting_order);
      sKeys.put("layout/ufaster_act_layout_waiting_pick_up_0", com.quatetra.user_faster.R.layout.ufaster_act_layout_waiting_pick_up);
      sKeys.put("layout/ufaster_fragment_main_0", com.quatetra.user_faster.R.layout.ufaster_fragment_main);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
