/*
 * Turns Android layout resource ids and view tags into concrete data-binding objects for 100
 * layouts, and turns binding variable ids back into names. A getDataBinder call takes a resource
 * id, maps it to a dense internal id through INTERNAL_LAYOUT_ID_LOOKUP, and uses that id's range
 * to choose one of two switch methods. The chosen method checks the root view's tag string before
 * it constructs the matching *BindingImpl. getLayoutId runs the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All
 * lookup tables are static, filled once in static initializers, and only read after that;
 * collectDependencies hands back two further mappers.
 */
package com.torrivo.ghsupervisor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.databinding.DialogDataPickerBindingImpl;
import com.torrivo.ghsupervisor.databinding.DialogDateTimePickerBindingImpl;
import com.torrivo.ghsupervisor.databinding.DialogUpdateConsumablesBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentAddTaskBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentCompanyCodeBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentDashboardBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentEquipmentInfoBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentEquipmentInspectionBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentEquipmentListBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentEquipmentStateBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentExitBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentFileListBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentFilePreviewBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentFooterBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentFormRenderingBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentFormSelectionBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentHeaderBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentLocationInfoBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentLocationListBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentLocationPickerBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentLoginBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentMenuSelectionBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentNumericEntryDialogBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentPeerInformationBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentProfilePictureBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentReadOnlyTaskListBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentShiftLogBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentSubmittedFormsBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentTaskDetailsBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentTasksBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentUpdateTaskV2BindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentUserInfoBindingImpl;
import com.torrivo.ghsupervisor.databinding.FragmentUsersBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemActivityStreamBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemChildTasksBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemConsumableDefaultBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemConsumableIncrementBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemConsumableNumericInputBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemEquipmentInspectionBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemEquipmentsBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemFilesBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemFilterBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemHeaderTasksBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemLocationBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemLocationPickerBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemMateialBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemMenuBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemMultiSelectBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemPeerInformationBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemReadOnlyTaskBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemReferencePdfBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemSelectedFilterBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemShiftLogBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemSingleSelectBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemSubmittedFormsBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemTaskDetailsBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemTaskStatsBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemUpdateTaskSpinnerBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemUserSessionBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemUsersBindingImpl;
import com.torrivo.ghsupervisor.databinding.ItemWorkplaceInspectionHistoryBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialDashboardEquipmentUtilizationCountsBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialDashboardHaulerStatisticsCountsBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialDashboardMaterialCountsBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialDashboardMaterialsBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialDashboardTaskStatisticsCountsBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialEquipmentInfoBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialEquipmentInfoContentDetailsBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialFragmentContentDetailsBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialFragmentContentDetailsExtendsBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialLayoutAddTaskV3BindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialSchedulerDateTimeViewBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialSchedulerNumericInputViewBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialSchedulerTextInputViewBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialShiftDashboardHeaderBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialTaskDetailsBindingImpl;
import com.torrivo.ghsupervisor.databinding.PartialUserSessionBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiConsumablesBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiEndTimeBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiEndTimeStateBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiItemAdvanceMuckingBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiItemAdvanceMuckingDestinationBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiItemAdvanceMuckingSourceBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiItemBoltTypeSizeBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiItemConsumableBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiItemDrillDepthSizeBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiItemImageBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiItemStateBasedBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiItemTrackTruckBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiProdAdvanceMuckingBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiProdBoltTypeSizeBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiProdCountBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiProdDrillingBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiProdImagesBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiProdSDIncrementBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiProdStateBasedBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiProdTrackTruckBindingImpl;
import com.torrivo.ghsupervisor.databinding.UtiStartTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx.databinding DataBinderMapper lookups for this package's layouts. It
 * keeps no instance state, so every instance answers identically, and all work is table lookups
 * plus one switch dispatch. Layouts whose resource id is not registered in
 * INTERNAL_LAYOUT_ID_LOOKUP get null from getDataBinder rather than an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 100 with no gaps or repeats. Zero is never used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not one of
   * ours". Renumbering matters: getDataBinder sends ids 1–50 to internalGetViewDataBinding0 and
   * ids 51–100 to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGDATAPICKER = 1;

  private static final int LAYOUT_DIALOGDATETIMEPICKER = 2;

  private static final int LAYOUT_DIALOGUPDATECONSUMABLES = 3;

  private static final int LAYOUT_FRAGMENTADDTASK = 4;

  private static final int LAYOUT_FRAGMENTCOMPANYCODE = 5;

  /**
   * Worked example used below: fragment_dashboard has internal id 6, so getDataBinder computes (6
   * - 1) / 50 = 0 and calls internalGetViewDataBinding0, whose case for 6 accepts only the tag
   * "layout/fragment_dashboard_0".
   */
  private static final int LAYOUT_FRAGMENTDASHBOARD = 6;

  private static final int LAYOUT_FRAGMENTEQUIPMENTINFO = 7;

  private static final int LAYOUT_FRAGMENTEQUIPMENTINSPECTION = 8;

  private static final int LAYOUT_FRAGMENTEQUIPMENTLIST = 9;

  private static final int LAYOUT_FRAGMENTEQUIPMENTSTATE = 10;

  private static final int LAYOUT_FRAGMENTEXIT = 11;

  private static final int LAYOUT_FRAGMENTFILELIST = 12;

  private static final int LAYOUT_FRAGMENTFILEPREVIEW = 13;

  private static final int LAYOUT_FRAGMENTFOOTER = 14;

  private static final int LAYOUT_FRAGMENTFORMRENDERING = 15;

  private static final int LAYOUT_FRAGMENTFORMSELECTION = 16;

  private static final int LAYOUT_FRAGMENTHEADER = 17;

  private static final int LAYOUT_FRAGMENTLOCATIONINFO = 18;

  private static final int LAYOUT_FRAGMENTLOCATIONLIST = 19;

  private static final int LAYOUT_FRAGMENTLOCATIONPICKER = 20;

  private static final int LAYOUT_FRAGMENTLOGIN = 21;

  private static final int LAYOUT_FRAGMENTMENUSELECTION = 22;

  private static final int LAYOUT_FRAGMENTNUMERICENTRYDIALOG = 23;

  private static final int LAYOUT_FRAGMENTPEERINFORMATION = 24;

  private static final int LAYOUT_FRAGMENTPROFILEPICTURE = 25;

  private static final int LAYOUT_FRAGMENTREADONLYTASKLIST = 26;

  private static final int LAYOUT_FRAGMENTSHIFTLOG = 27;

  private static final int LAYOUT_FRAGMENTSUBMITTEDFORMS = 28;

  private static final int LAYOUT_FRAGMENTTASKDETAILS = 29;

  private static final int LAYOUT_FRAGMENTTASKS = 30;

  private static final int LAYOUT_FRAGMENTUPDATETASKV2 = 31;

  private static final int LAYOUT_FRAGMENTUSERINFO = 32;

  private static final int LAYOUT_FRAGMENTUSERS = 33;

  /**
   * The item_ layouts start here at 34 and run to 61, straddling the boundary between the two
   * switch methods at id 50.
   */
  private static final int LAYOUT_ITEMACTIVITYSTREAM = 34;

  private static final int LAYOUT_ITEMCHILDTASKS = 35;

  private static final int LAYOUT_ITEMCONSUMABLEDEFAULT = 36;

  private static final int LAYOUT_ITEMCONSUMABLEINCREMENT = 37;

  private static final int LAYOUT_ITEMCONSUMABLENUMERICINPUT = 38;

  private static final int LAYOUT_ITEMEQUIPMENTINSPECTION = 39;

  private static final int LAYOUT_ITEMEQUIPMENTS = 40;

  private static final int LAYOUT_ITEMFILES = 41;

  private static final int LAYOUT_ITEMFILTER = 42;

  private static final int LAYOUT_ITEMHEADERTASKS = 43;

  private static final int LAYOUT_ITEMLOCATION = 44;

  private static final int LAYOUT_ITEMLOCATIONPICKER = 45;

  /**
   * The spelling item_mateial appears identically in this constant, the resource name, the tag
   * string, the binding class and both lookup tables; a rename has to change every one of them
   * together or the tag check will throw.
   */
  private static final int LAYOUT_ITEMMATEIAL = 46;

  private static final int LAYOUT_ITEMMENU = 47;

  private static final int LAYOUT_ITEMMULTISELECT = 48;

  private static final int LAYOUT_ITEMPEERINFORMATION = 49;

  /**
   * Id 50 is the last one served by the first switch method: (50 - 1) / 50 = 0. Adding a layout
   * before this point shifts every later id up by one, which moves this case into the second
   * method's range as well.
   */
  private static final int LAYOUT_ITEMREADONLYTASK = 50;

  /**
   * Id 51 is the first one served by the second switch method: (51 - 1) / 50 = 1, so its case
   * lives in internalGetViewDataBinding1, not in the first method.
   */
  private static final int LAYOUT_ITEMREFERENCEPDF = 51;

  private static final int LAYOUT_ITEMSELECTEDFILTER = 52;

  private static final int LAYOUT_ITEMSHIFTLOG = 53;

  private static final int LAYOUT_ITEMSINGLESELECT = 54;

  private static final int LAYOUT_ITEMSUBMITTEDFORMS = 55;

  private static final int LAYOUT_ITEMTASKDETAILS = 56;

  private static final int LAYOUT_ITEMTASKSTATS = 57;

  private static final int LAYOUT_ITEMUPDATETASKSPINNER = 58;

  /**
   * Declared before LAYOUT_ITEMUSERSESSION yet numbered 60 while that one is 59. Only the values
   * matter, and they follow the order of the static block's puts and of the switch cases, where
   * item_user_session comes before item_users.
   */
  private static final int LAYOUT_ITEMUSERS = 60;

  private static final int LAYOUT_ITEMUSERSESSION = 59;

  private static final int LAYOUT_ITEMWORKPLACEINSPECTIONHISTORY = 61;

  /**
   * The partial_ layouts take ids 62 through 78, all inside the second switch method's range.
   */
  private static final int LAYOUT_PARTIALDASHBOARDEQUIPMENTUTILIZATIONCOUNTS = 62;

  private static final int LAYOUT_PARTIALDASHBOARDHAULERSTATISTICSCOUNTS = 63;

  private static final int LAYOUT_PARTIALDASHBOARDMATERIALCOUNTS = 64;

  private static final int LAYOUT_PARTIALDASHBOARDMATERIALS = 65;

  private static final int LAYOUT_PARTIALDASHBOARDTASKSTATISTICSCOUNTS = 66;

  private static final int LAYOUT_PARTIALEQUIPMENTINFO = 67;

  private static final int LAYOUT_PARTIALEQUIPMENTINFOCONTENTDETAILS = 68;

  private static final int LAYOUT_PARTIALFRAGMENTCONTENTDETAILS = 69;

  private static final int LAYOUT_PARTIALFRAGMENTCONTENTDETAILSEXTENDS = 70;

  private static final int LAYOUT_PARTIALLAYOUTADDTASKV3 = 71;

  private static final int LAYOUT_PARTIALSCHEDULERDATETIMEVIEW = 72;

  private static final int LAYOUT_PARTIALSCHEDULERNUMERICINPUTVIEW = 73;

  private static final int LAYOUT_PARTIALSCHEDULERSELECTIONVIEW = 74;

  private static final int LAYOUT_PARTIALSCHEDULERTEXTINPUTVIEW = 75;

  private static final int LAYOUT_PARTIALSHIFTDASHBOARDHEADER = 76;

  private static final int LAYOUT_PARTIALTASKDETAILS = 77;

  private static final int LAYOUT_PARTIALUSERSESSION = 78;

  /**
   * The uti_ layouts take ids 79 through 100, also all handled by the second switch method.
   */
  private static final int LAYOUT_UTICONSUMABLES = 79;

  private static final int LAYOUT_UTIENDTIME = 80;

  private static final int LAYOUT_UTIENDTIMESTATE = 81;

  private static final int LAYOUT_UTIITEMADVANCEMUCKING = 82;

  private static final int LAYOUT_UTIITEMADVANCEMUCKINGDESTINATION = 83;

  private static final int LAYOUT_UTIITEMADVANCEMUCKINGSOURCE = 84;

  private static final int LAYOUT_UTIITEMBOLTTYPESIZE = 85;

  private static final int LAYOUT_UTIITEMCONSUMABLE = 86;

  private static final int LAYOUT_UTIITEMDRILLDEPTHSIZE = 87;

  private static final int LAYOUT_UTIITEMIMAGE = 88;

  private static final int LAYOUT_UTIITEMSTATEBASED = 89;

  private static final int LAYOUT_UTIITEMTRACKTRUCK = 90;

  private static final int LAYOUT_UTIPARTIALHEADER = 91;

  private static final int LAYOUT_UTIPRODADVANCEMUCKING = 92;

  private static final int LAYOUT_UTIPRODBOLTTYPESIZE = 93;

  private static final int LAYOUT_UTIPRODCOUNT = 94;

  private static final int LAYOUT_UTIPRODDRILLING = 95;

  private static final int LAYOUT_UTIPRODIMAGES = 96;

  private static final int LAYOUT_UTIPRODSDINCREMENT = 97;

  private static final int LAYOUT_UTIPRODSTATEBASED = 98;

  private static final int LAYOUT_UTIPRODTRACKTRUCK = 99;

  /**
   * 100 is the highest internal id and equals the number of layouts, which is why both lookup
   * tables below are created with capacity 100. (100 - 1) / 50 = 1, so the second method is the
   * last one any registered id can reach.
   */
  private static final int LAYOUT_UTISTARTTIME = 100;

  /**
   * Maps each R.layout resource id to its internal id. The keys are arbitrary resource integers
   * with no relation to the internal numbering. SparseIntArray keeps its keys sorted and finds
   * them by binary search, and get on an absent key yields 0, which is the "unknown layout"
   * signal.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(100);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each of the 100 layouts is put exactly once. A layout left out here makes getDataBinder
    // return null for it even though a switch case exists below, because the lookup would yield 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.dialog_data_picker, LAYOUT_DIALOGDATAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.dialog_date_time_picker, LAYOUT_DIALOGDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.dialog_update_consumables, LAYOUT_DIALOGUPDATECONSUMABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_add_task, LAYOUT_FRAGMENTADDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_company_code, LAYOUT_FRAGMENTCOMPANYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_equipment_info, LAYOUT_FRAGMENTEQUIPMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_equipment_inspection, LAYOUT_FRAGMENTEQUIPMENTINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_equipment_list, LAYOUT_FRAGMENTEQUIPMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_equipment_state, LAYOUT_FRAGMENTEQUIPMENTSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_exit, LAYOUT_FRAGMENTEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_file_list, LAYOUT_FRAGMENTFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_file_preview, LAYOUT_FRAGMENTFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_footer, LAYOUT_FRAGMENTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_form_rendering, LAYOUT_FRAGMENTFORMRENDERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_form_selection, LAYOUT_FRAGMENTFORMSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_header, LAYOUT_FRAGMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_location_info, LAYOUT_FRAGMENTLOCATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_location_list, LAYOUT_FRAGMENTLOCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_location_picker, LAYOUT_FRAGMENTLOCATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_menu_selection, LAYOUT_FRAGMENTMENUSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_numeric_entry_dialog, LAYOUT_FRAGMENTNUMERICENTRYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_peer_information, LAYOUT_FRAGMENTPEERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_profile_picture, LAYOUT_FRAGMENTPROFILEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_read_only_task_list, LAYOUT_FRAGMENTREADONLYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_shift_log, LAYOUT_FRAGMENTSHIFTLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_submitted_forms, LAYOUT_FRAGMENTSUBMITTEDFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_task_details, LAYOUT_FRAGMENTTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_tasks, LAYOUT_FRAGMENTTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_update_task_v2, LAYOUT_FRAGMENTUPDATETASKV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.fragment_users, LAYOUT_FRAGMENTUSERS);
    // Item layouts begin at internal id 34; the put order here matches the constant values, which
    // makes a missing or mismatched entry easy to spot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_activity_stream, LAYOUT_ITEMACTIVITYSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_child_tasks, LAYOUT_ITEMCHILDTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_consumable_default, LAYOUT_ITEMCONSUMABLEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_consumable_increment, LAYOUT_ITEMCONSUMABLEINCREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_consumable_numeric_input, LAYOUT_ITEMCONSUMABLENUMERICINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_equipment_inspection, LAYOUT_ITEMEQUIPMENTINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_equipments, LAYOUT_ITEMEQUIPMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_files, LAYOUT_ITEMFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_header_tasks, LAYOUT_ITEMHEADERTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_location, LAYOUT_ITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_location_picker, LAYOUT_ITEMLOCATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_mateial, LAYOUT_ITEMMATEIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_multi_select, LAYOUT_ITEMMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_peer_information, LAYOUT_ITEMPEERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_read_only_task, LAYOUT_ITEMREADONLYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_reference_pdf, LAYOUT_ITEMREFERENCEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_selected_filter, LAYOUT_ITEMSELECTEDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_shift_log, LAYOUT_ITEMSHIFTLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_single_select, LAYOUT_ITEMSINGLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_submitted_forms, LAYOUT_ITEMSUBMITTEDFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_task_details, LAYOUT_ITEMTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_task_stats, LAYOUT_ITEMTASKSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_update_task_spinner, LAYOUT_ITEMUPDATETASKSPINNER);
    // item_user_session is registered with id 59 and item_users with id 60 on the next line,
    // matching the constants despite their declaration order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_user_session, LAYOUT_ITEMUSERSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_users, LAYOUT_ITEMUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.item_workplace_inspection_history, LAYOUT_ITEMWORKPLACEINSPECTIONHISTORY);
    // The partial_ entries start here with id 62.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_dashboard_equipment_utilization_counts, LAYOUT_PARTIALDASHBOARDEQUIPMENTUTILIZATIONCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_dashboard_hauler_statistics_counts, LAYOUT_PARTIALDASHBOARDHAULERSTATISTICSCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_dashboard_material_counts, LAYOUT_PARTIALDASHBOARDMATERIALCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_dashboard_materials, LAYOUT_PARTIALDASHBOARDMATERIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_dashboard_task_statistics_counts, LAYOUT_PARTIALDASHBOARDTASKSTATISTICSCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_equipment_info, LAYOUT_PARTIALEQUIPMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_equipment_info_content_details, LAYOUT_PARTIALEQUIPMENTINFOCONTENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_fragment_content_details, LAYOUT_PARTIALFRAGMENTCONTENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_fragment_content_details_extends, LAYOUT_PARTIALFRAGMENTCONTENTDETAILSEXTENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_layout_add_task_v3, LAYOUT_PARTIALLAYOUTADDTASKV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_scheduler_date_time_view, LAYOUT_PARTIALSCHEDULERDATETIMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_scheduler_numeric_input_view, LAYOUT_PARTIALSCHEDULERNUMERICINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view, LAYOUT_PARTIALSCHEDULERSELECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_scheduler_text_input_view, LAYOUT_PARTIALSCHEDULERTEXTINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_shift_dashboard_header, LAYOUT_PARTIALSHIFTDASHBOARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_task_details, LAYOUT_PARTIALTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.partial_user_session, LAYOUT_PARTIALUSERSESSION);
    // The uti_ entries start here with id 79.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_consumables, LAYOUT_UTICONSUMABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_end_time, LAYOUT_UTIENDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_end_time_state, LAYOUT_UTIENDTIMESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_item_advance_mucking, LAYOUT_UTIITEMADVANCEMUCKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_item_advance_mucking_destination, LAYOUT_UTIITEMADVANCEMUCKINGDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_item_advance_mucking_source, LAYOUT_UTIITEMADVANCEMUCKINGSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_item_bolt_type_size, LAYOUT_UTIITEMBOLTTYPESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_item_consumable, LAYOUT_UTIITEMCONSUMABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_item_drill_depth_size, LAYOUT_UTIITEMDRILLDEPTHSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_item_image, LAYOUT_UTIITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_item_state_based, LAYOUT_UTIITEMSTATEBASED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_item_track_truck, LAYOUT_UTIITEMTRACKTRUCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_partial_header, LAYOUT_UTIPARTIALHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_prod_advance_mucking, LAYOUT_UTIPRODADVANCEMUCKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_prod_bolt_type_size, LAYOUT_UTIPRODBOLTTYPESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_prod_count, LAYOUT_UTIPRODCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_prod_drilling, LAYOUT_UTIPRODDRILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_prod_images, LAYOUT_UTIPRODIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_prod_s_d_increment, LAYOUT_UTIPRODSDINCREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_prod_state_based, LAYOUT_UTIPRODSTATEBASED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_prod_track_truck, LAYOUT_UTIPRODTRACKTRUCK);
    // Last registration, id 100; after this put the table holds all 100 keys, which the initial
    // capacity already covers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrivo.ghsupervisor.R.layout.uti_start_time, LAYOUT_UTISTARTTIME);
  }

  /**
   * Builds the binding for internal ids 1 through 50. The caller has already ensured tag is
   * non-null. Each case accepts exactly one tag string, constructs that layout's binding class
   * from the component and root view, and throws IllegalArgumentException on any other tag. An id
   * without a case here falls out of the switch and yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The LAYOUT_ constants are compile-time constants, which is what lets them serve as case
    // labels; each case is a braced block that either returns or throws, so no case falls through
    // to the next.
    switch(internalId) {
      case  LAYOUT_DIALOGDATAPICKER: {
        // The literal is the receiver of equals, so a tag that is not a String, or is a different
        // string, simply fails the test instead of raising an exception. The required form is
        // "layout/" plus the layout name plus "_0", the same key InnerLayoutIdLookup uses for this
        // layout.
        if ("layout/dialog_data_picker_0".equals(tag)) {
          // Passes the optional component and the root view straight to the binding constructor;
          // nothing else is read from the view here.
          return new DialogDataPickerBindingImpl(component, view);
        }
        // Reached when the view's tag belongs to some other layout or is some other object. The
        // message includes the received tag, for example "Received: layout/fragment_login_0" when
        // a login view was passed with this layout's id.
        throw new IllegalArgumentException("The tag for dialog_data_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATETIMEPICKER: {
        if ("layout/dialog_date_time_picker_0".equals(tag)) {
          return new DialogDateTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATECONSUMABLES: {
        if ("layout/dialog_update_consumables_0".equals(tag)) {
          return new DialogUpdateConsumablesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_consumables is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTASK: {
        if ("layout/fragment_add_task_0".equals(tag)) {
          return new FragmentAddTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANYCODE: {
        if ("layout/fragment_company_code_0".equals(tag)) {
          return new FragmentCompanyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_code is invalid. Received: " + tag);
      }
      // Worked example: with layoutId set to R.layout.fragment_dashboard and a root tag
      // "layout/fragment_dashboard_0", getDataBinder looks up 6, picks method 0, lands here and
      // returns a new FragmentDashboardBindingImpl.
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEQUIPMENTINFO: {
        if ("layout/fragment_equipment_info_0".equals(tag)) {
          return new FragmentEquipmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_equipment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEQUIPMENTINSPECTION: {
        if ("layout/fragment_equipment_inspection_0".equals(tag)) {
          return new FragmentEquipmentInspectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_equipment_inspection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEQUIPMENTLIST: {
        if ("layout/fragment_equipment_list_0".equals(tag)) {
          return new FragmentEquipmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_equipment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEQUIPMENTSTATE: {
        if ("layout/fragment_equipment_state_0".equals(tag)) {
          return new FragmentEquipmentStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_equipment_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXIT: {
        if ("layout/fragment_exit_0".equals(tag)) {
          return new FragmentExitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILELIST: {
        if ("layout/fragment_file_list_0".equals(tag)) {
          return new FragmentFileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILEPREVIEW: {
        if ("layout/fragment_file_preview_0".equals(tag)) {
          return new FragmentFilePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOOTER: {
        if ("layout/fragment_footer_0".equals(tag)) {
          return new FragmentFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORMRENDERING: {
        if ("layout/fragment_form_rendering_0".equals(tag)) {
          return new FragmentFormRenderingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_rendering is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORMSELECTION: {
        if ("layout/fragment_form_selection_0".equals(tag)) {
          return new FragmentFormSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEADER: {
        if ("layout/fragment_header_0".equals(tag)) {
          return new FragmentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONINFO: {
        if ("layout/fragment_location_info_0".equals(tag)) {
          return new FragmentLocationInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONLIST: {
        if ("layout/fragment_location_list_0".equals(tag)) {
          return new FragmentLocationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONPICKER: {
        if ("layout/fragment_location_picker_0".equals(tag)) {
          return new FragmentLocationPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUSELECTION: {
        if ("layout/fragment_menu_selection_0".equals(tag)) {
          return new FragmentMenuSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNUMERICENTRYDIALOG: {
        if ("layout/fragment_numeric_entry_dialog_0".equals(tag)) {
          return new FragmentNumericEntryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_numeric_entry_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPEERINFORMATION: {
        if ("layout/fragment_peer_information_0".equals(tag)) {
          return new FragmentPeerInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_peer_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEPICTURE: {
        if ("layout/fragment_profile_picture_0".equals(tag)) {
          return new FragmentProfilePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREADONLYTASKLIST: {
        if ("layout/fragment_read_only_task_list_0".equals(tag)) {
          return new FragmentReadOnlyTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_read_only_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHIFTLOG: {
        if ("layout/fragment_shift_log_0".equals(tag)) {
          return new FragmentShiftLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shift_log is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBMITTEDFORMS: {
        if ("layout/fragment_submitted_forms_0".equals(tag)) {
          return new FragmentSubmittedFormsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submitted_forms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKDETAILS: {
        if ("layout/fragment_task_details_0".equals(tag)) {
          return new FragmentTaskDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKS: {
        if ("layout/fragment_tasks_0".equals(tag)) {
          return new FragmentTasksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATETASKV2: {
        if ("layout/fragment_update_task_v2_0".equals(tag)) {
          return new FragmentUpdateTaskV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_task_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new FragmentUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERS: {
        if ("layout/fragment_users_0".equals(tag)) {
          return new FragmentUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_users is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVITYSTREAM: {
        if ("layout/item_activity_stream_0".equals(tag)) {
          return new ItemActivityStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHILDTASKS: {
        if ("layout/item_child_tasks_0".equals(tag)) {
          return new ItemChildTasksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_child_tasks is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSUMABLEDEFAULT: {
        if ("layout/item_consumable_default_0".equals(tag)) {
          return new ItemConsumableDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consumable_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSUMABLEINCREMENT: {
        if ("layout/item_consumable_increment_0".equals(tag)) {
          return new ItemConsumableIncrementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consumable_increment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSUMABLENUMERICINPUT: {
        if ("layout/item_consumable_numeric_input_0".equals(tag)) {
          return new ItemConsumableNumericInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consumable_numeric_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEQUIPMENTINSPECTION: {
        if ("layout/item_equipment_inspection_0".equals(tag)) {
          return new ItemEquipmentInspectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_equipment_inspection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEQUIPMENTS: {
        if ("layout/item_equipments_0".equals(tag)) {
          return new ItemEquipmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_equipments is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILES: {
        if ("layout/item_files_0".equals(tag)) {
          return new ItemFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_files is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERTASKS: {
        if ("layout/item_header_tasks_0".equals(tag)) {
          return new ItemHeaderTasksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_tasks is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATION: {
        if ("layout/item_location_0".equals(tag)) {
          return new ItemLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONPICKER: {
        if ("layout/item_location_picker_0".equals(tag)) {
          return new ItemLocationPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_picker is invalid. Received: " + tag);
      }
      // Both the tag literal and the class name keep the item_mateial spelling, so the check
      // passes only for a root tag with that exact spelling.
      case  LAYOUT_ITEMMATEIAL: {
        if ("layout/item_mateial_0".equals(tag)) {
          return new ItemMateialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mateial is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENU: {
        if ("layout/item_menu_0".equals(tag)) {
          return new ItemMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTISELECT: {
        if ("layout/item_multi_select_0".equals(tag)) {
          return new ItemMultiSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPEERINFORMATION: {
        if ("layout/item_peer_information_0".equals(tag)) {
          return new ItemPeerInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_peer_information is invalid. Received: " + tag);
      }
      // Last case of the first method, internal id 50; every id from 1 to 50 has a case above, so
      // getDataBinder never reaches the null return below for a registered layout.
      case  LAYOUT_ITEMREADONLYTASK: {
        if ("layout/item_read_only_task_0".equals(tag)) {
          return new ItemReadOnlyTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_only_task is invalid. Received: " + tag);
      }
    }
    // Only reached for an id this switch has no case for, such as any id above 50 passed in
    // directly; getDataBinder's range split prevents that for registered layouts.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 through 100, with the same tag rule as the first
   * method: exact string match constructs the binding, any other tag throws
   * IllegalArgumentException, and an id outside these cases yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the second method, internal id 51, reached because (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMREFERENCEPDF: {
        if ("layout/item_reference_pdf_0".equals(tag)) {
          return new ItemReferencePdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reference_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDFILTER: {
        if ("layout/item_selected_filter_0".equals(tag)) {
          return new ItemSelectedFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIFTLOG: {
        if ("layout/item_shift_log_0".equals(tag)) {
          return new ItemShiftLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shift_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGLESELECT: {
        if ("layout/item_single_select_0".equals(tag)) {
          return new ItemSingleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_single_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBMITTEDFORMS: {
        if ("layout/item_submitted_forms_0".equals(tag)) {
          return new ItemSubmittedFormsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_submitted_forms is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKDETAILS: {
        if ("layout/item_task_details_0".equals(tag)) {
          return new ItemTaskDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKSTATS: {
        if ("layout/item_task_stats_0".equals(tag)) {
          return new ItemTaskStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPDATETASKSPINNER: {
        if ("layout/item_update_task_spinner_0".equals(tag)) {
          return new ItemUpdateTaskSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_task_spinner is invalid. Received: " + tag);
      }
      // Id 59 is checked before id 60 below; case order does not affect the result, since each id
      // matches exactly one label.
      case  LAYOUT_ITEMUSERSESSION: {
        if ("layout/item_user_session_0".equals(tag)) {
          return new ItemUserSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_session is invalid. Received: " + tag);
      }
      // item_users, id 60; its tag "layout/item_users_0" differs from item_user_session's tag, so
      // passing the wrong one of the two throws here.
      case  LAYOUT_ITEMUSERS: {
        if ("layout/item_users_0".equals(tag)) {
          return new ItemUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_users is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORKPLACEINSPECTIONHISTORY: {
        if ("layout/item_workplace_inspection_history_0".equals(tag)) {
          return new ItemWorkplaceInspectionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workplace_inspection_history is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALDASHBOARDEQUIPMENTUTILIZATIONCOUNTS: {
        if ("layout/partial_dashboard_equipment_utilization_counts_0".equals(tag)) {
          return new PartialDashboardEquipmentUtilizationCountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_dashboard_equipment_utilization_counts is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALDASHBOARDHAULERSTATISTICSCOUNTS: {
        if ("layout/partial_dashboard_hauler_statistics_counts_0".equals(tag)) {
          return new PartialDashboardHaulerStatisticsCountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_dashboard_hauler_statistics_counts is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALDASHBOARDMATERIALCOUNTS: {
        if ("layout/partial_dashboard_material_counts_0".equals(tag)) {
          return new PartialDashboardMaterialCountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_dashboard_material_counts is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALDASHBOARDMATERIALS: {
        if ("layout/partial_dashboard_materials_0".equals(tag)) {
          return new PartialDashboardMaterialsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_dashboard_materials is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALDASHBOARDTASKSTATISTICSCOUNTS: {
        if ("layout/partial_dashboard_task_statistics_counts_0".equals(tag)) {
          return new PartialDashboardTaskStatisticsCountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_dashboard_task_statistics_counts is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALEQUIPMENTINFO: {
        if ("layout/partial_equipment_info_0".equals(tag)) {
          return new PartialEquipmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_equipment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALEQUIPMENTINFOCONTENTDETAILS: {
        if ("layout/partial_equipment_info_content_details_0".equals(tag)) {
          return new PartialEquipmentInfoContentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_equipment_info_content_details is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALFRAGMENTCONTENTDETAILS: {
        if ("layout/partial_fragment_content_details_0".equals(tag)) {
          return new PartialFragmentContentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_fragment_content_details is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALFRAGMENTCONTENTDETAILSEXTENDS: {
        if ("layout/partial_fragment_content_details_extends_0".equals(tag)) {
          return new PartialFragmentContentDetailsExtendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_fragment_content_details_extends is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALLAYOUTADDTASKV3: {
        if ("layout/partial_layout_add_task_v3_0".equals(tag)) {
          return new PartialLayoutAddTaskV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_layout_add_task_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALSCHEDULERDATETIMEVIEW: {
        if ("layout/partial_scheduler_date_time_view_0".equals(tag)) {
          return new PartialSchedulerDateTimeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_scheduler_date_time_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALSCHEDULERNUMERICINPUTVIEW: {
        if ("layout/partial_scheduler_numeric_input_view_0".equals(tag)) {
          return new PartialSchedulerNumericInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_scheduler_numeric_input_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALSCHEDULERSELECTIONVIEW: {
        if ("layout/partial_scheduler_selection_view_0".equals(tag)) {
          return new PartialSchedulerSelectionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_scheduler_selection_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALSCHEDULERTEXTINPUTVIEW: {
        if ("layout/partial_scheduler_text_input_view_0".equals(tag)) {
          return new PartialSchedulerTextInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_scheduler_text_input_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALSHIFTDASHBOARDHEADER: {
        if ("layout/partial_shift_dashboard_header_0".equals(tag)) {
          return new PartialShiftDashboardHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_shift_dashboard_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALTASKDETAILS: {
        if ("layout/partial_task_details_0".equals(tag)) {
          return new PartialTaskDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_task_details is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALUSERSESSION: {
        if ("layout/partial_user_session_0".equals(tag)) {
          return new PartialUserSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_user_session is invalid. Received: " + tag);
      }
      case  LAYOUT_UTICONSUMABLES: {
        if ("layout/uti_consumables_0".equals(tag)) {
          return new UtiConsumablesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_consumables is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIENDTIME: {
        if ("layout/uti_end_time_0".equals(tag)) {
          return new UtiEndTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_end_time is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIENDTIMESTATE: {
        if ("layout/uti_end_time_state_0".equals(tag)) {
          return new UtiEndTimeStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_end_time_state is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIITEMADVANCEMUCKING: {
        if ("layout/uti_item_advance_mucking_0".equals(tag)) {
          return new UtiItemAdvanceMuckingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_item_advance_mucking is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIITEMADVANCEMUCKINGDESTINATION: {
        if ("layout/uti_item_advance_mucking_destination_0".equals(tag)) {
          return new UtiItemAdvanceMuckingDestinationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_item_advance_mucking_destination is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIITEMADVANCEMUCKINGSOURCE: {
        if ("layout/uti_item_advance_mucking_source_0".equals(tag)) {
          return new UtiItemAdvanceMuckingSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_item_advance_mucking_source is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIITEMBOLTTYPESIZE: {
        if ("layout/uti_item_bolt_type_size_0".equals(tag)) {
          return new UtiItemBoltTypeSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_item_bolt_type_size is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIITEMCONSUMABLE: {
        if ("layout/uti_item_consumable_0".equals(tag)) {
          return new UtiItemConsumableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_item_consumable is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIITEMDRILLDEPTHSIZE: {
        if ("layout/uti_item_drill_depth_size_0".equals(tag)) {
          return new UtiItemDrillDepthSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_item_drill_depth_size is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIITEMIMAGE: {
        if ("layout/uti_item_image_0".equals(tag)) {
          return new UtiItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIITEMSTATEBASED: {
        if ("layout/uti_item_state_based_0".equals(tag)) {
          return new UtiItemStateBasedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_item_state_based is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIITEMTRACKTRUCK: {
        if ("layout/uti_item_track_truck_0".equals(tag)) {
          return new UtiItemTrackTruckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_item_track_truck is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIPARTIALHEADER: {
        if ("layout/uti_partial_header_0".equals(tag)) {
          return new UtiPartialHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_partial_header is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIPRODADVANCEMUCKING: {
        if ("layout/uti_prod_advance_mucking_0".equals(tag)) {
          return new UtiProdAdvanceMuckingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_prod_advance_mucking is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIPRODBOLTTYPESIZE: {
        if ("layout/uti_prod_bolt_type_size_0".equals(tag)) {
          return new UtiProdBoltTypeSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_prod_bolt_type_size is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIPRODCOUNT: {
        if ("layout/uti_prod_count_0".equals(tag)) {
          return new UtiProdCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_prod_count is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIPRODDRILLING: {
        if ("layout/uti_prod_drilling_0".equals(tag)) {
          return new UtiProdDrillingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_prod_drilling is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIPRODIMAGES: {
        if ("layout/uti_prod_images_0".equals(tag)) {
          return new UtiProdImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_prod_images is invalid. Received: " + tag);
      }
      // The tag keeps the underscores in s_d while the class name joins them into SD; the string,
      // not the class name, must equal the view's tag.
      case  LAYOUT_UTIPRODSDINCREMENT: {
        if ("layout/uti_prod_s_d_increment_0".equals(tag)) {
          return new UtiProdSDIncrementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_prod_s_d_increment is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIPRODSTATEBASED: {
        if ("layout/uti_prod_state_based_0".equals(tag)) {
          return new UtiProdStateBasedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_prod_state_based is invalid. Received: " + tag);
      }
      case  LAYOUT_UTIPRODTRACKTRUCK: {
        if ("layout/uti_prod_track_truck_0".equals(tag)) {
          return new UtiProdTrackTruckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_prod_track_truck is invalid. Received: " + tag);
      }
      // Internal id 100, the highest: (100 - 1) / 50 = 1, so it lives in this second method.
      case  LAYOUT_UTISTARTTIME: {
        if ("layout/uti_start_time_0".equals(tag)) {
          return new UtiStartTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uti_start_time is invalid. Received: " + tag);
      }
    }
    // Reached only when the id has no case here, for example an id from 1 to 50 passed in directly
    // instead of through getDataBinder.
    return null;
  }

  /**
   * Entry point for a single-root layout. It maps the resource id, validates the root view's tag,
   * and delegates to the switch method covering the internal id. It returns null for resource ids
   * not registered here, throws RuntimeException when the root view has no tag, and lets the
   * switch method throw IllegalArgumentException when the tag belongs to another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id not put in the static block, such as a layout without binding or one from
    // another module, yields 0 here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so this test separates registered layouts from the 0 that a missing
    // key produces; unregistered layouts skip straight to the null return without touching the
    // view.
    if (internalId > 0) {
      // The tag is read once, here, and handed to the switch method, so the view is not queried
      // again.
      final Object tag = view.getTag();
      if (tag == null) {
        // A missing tag raises RuntimeException while a wrong tag raises IllegalArgumentException
        // in the switch methods; callers that catch one type will not catch the other.
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because first id starts with 1;
      int methodIndex = (internalId - 1) / 50;
      // Worked numbers: ids 1–50 give 0 and ids 51–100 give 1. Without the subtraction, id 50
      // would give 1 and land in the second method, which has no case for it and would silently
      // return null.
      switch(methodIndex) {
        case 0: {
          // Ids 1 through 50: dialogs, fragments and the first seventeen item layouts.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          // Ids 51 through 100: the remaining item layouts plus every partial_ and uti_ layout.
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Null here means the layout id is not registered in this mapper; a registered layout never
    // reaches this line with a null result, because every index that can occur is covered above
    // and each case returns or throws.
    return null;
  }

  /**
   * Overload for layouts inflated as several root views. With the tables shown it never constructs
   * a binding: it returns null for a null or empty array, for unregistered layouts, and for
   * registered ones whose first view has a tag, and it throws RuntimeException only when a
   * registered layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never runs on a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-internal-id lookup as the single-view overload, with 0 again meaning
    // unregistered.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read at all.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, including registered layouts with a valid tag,
    // since no switch is consulted for multiple roots.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource id. It returns 0 both for
   * a null tag and for a tag no layout here uses, the same sentinel that marks a missing key
   * elsewhere in this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching InnerLayoutIdLookup, so that table is not
    // initialized by a null query.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static initializer, so that table is
    // built on the first getLayoutId call rather than when this outer class loads. For example
    // "layout/fragment_dashboard_0" yields R.layout.fragment_dashboard.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name, such as 27 to "viewModel" or 0 to "_all". Unlike
   * getLayoutId there is no sentinel: an id outside 0 to 28 yields null, because SparseArray.get
   * returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, which fills all 29 names at once.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two further mappers for use alongside this one. Each call builds a new ArrayList and
   * two new mapper instances rather than reusing shared ones, and the caller receives a mutable
   * list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper shipped with the androidx.databinding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Written with its fully qualified name because it shares the simple name DataBinderMapperImpl
    // with this class, and Java cannot import a class whose simple name clashes with the declaring
    // class.
    result.add(new com.tortalix.ghrffwrapper.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table. As a static nested class it is initialized on first use,
   * so the table is built only when convertBrIdToString first runs and never if it is not called.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 28 are contiguous, so a capacity of 29 holds them all; the names are stored in
     * alphabetical order with rising ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Id 0 is the "_all" entry, the only name starting with an underscore, which sorts it ahead
      // of every letter.
      sKeys.put(0, "_all");
      sKeys.put(1, "blob");
      sKeys.put(2, "blob1");
      sKeys.put(3, "blob2");
      sKeys.put(4, "color");
      sKeys.put(5, "count");
      sKeys.put(6, "data");
      // Sorting is case-sensitive here: "dataHost" follows "data" because it extends that prefix,
      // and "dynamicFieldOneName" follows because 'y' sorts after 'a'.
      sKeys.put(7, "dataHost");
      sKeys.put(8, "dynamicFieldOneName");
      sKeys.put(9, "dynamicFieldOneValue");
      sKeys.put(10, "dynamicFieldTwoName");
      sKeys.put(11, "dynamicFieldTwoValue");
      sKeys.put(12, "fieldData");
      sKeys.put(13, "headerName");
      sKeys.put(14, "host");
      sKeys.put(15, "hostFragment");
      sKeys.put(16, "iconText");
      sKeys.put(17, "iconTextOne");
      // "isEquipmentBased" sits at 19 between "iconTextTwo" and "item", keeping the alphabetical
      // order the ids follow.
      sKeys.put(18, "iconTextTwo");
      sKeys.put(19, "isEquipmentBased");
      sKeys.put(20, "item");
      sKeys.put(21, "lastUpdated");
      sKeys.put(22, "name");
      sKeys.put(23, "schedulingMode");
      sKeys.put(24, "selected");
      sKeys.put(25, "time");
      // "viewModel" at 27 and "vm" at 28 are distinct names with distinct ids, so a binding that
      // sets one does not set the other.
      sKeys.put(26, "title");
      sKeys.put(27, "viewModel");
      // Last entry, id 28, making 29 entries in all.
      sKeys.put(28, "vm");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId, built on the first getLayoutId call.
   * Its keys are the same strings the switch cases compare against, so a tag that resolves here
   * for some layout also passes that layout's case in the switch methods.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One key per layout, 100 in all, matching INTERNAL_LAYOUT_ID_LOOKUP; keys are tag strings and
     * values are R.layout resource ids, not internal ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(100);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the exact string the corresponding
      // switch case demands.
      sKeys.put("layout/dialog_data_picker_0", com.torrivo.ghsupervisor.R.layout.dialog_data_picker);
      sKeys.put("layout/dialog_date_time_picker_0", com.torrivo.ghsupervisor.R.layout.dialog_date_time_picker);
      sKeys.put("layout/dialog_update_consumables_0", com.torrivo.ghsupervisor.R.layout.dialog_update_consumables);
      sKeys.put("layout/fragment_add_task_0", com.torrivo.ghsupervisor.R.layout.fragment_add_task);
      sKeys.put("layout/fragment_company_code_0", com.torrivo.ghsupervisor.R.layout.fragment_company_code);
      sKeys.put("layout/fragment_dashboard_0", com.torrivo.ghsupervisor.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_equipment_info_0", com.torrivo.ghsupervisor.R.layout.fragment_equipment_info);
      sKeys.put("layout/fragment_equipment_inspection_0", com.torrivo.ghsupervisor.R.layout.fragment_equipment_inspection);
      sKeys.put("layout/fragment_equipment_list_0", com.torrivo.ghsupervisor.R.layout.fragment_equipment_list);
      sKeys.put("layout/fragment_equipment_state_0", com.torrivo.ghsupervisor.R.layout.fragment_equipment_state);
      sKeys.put("layout/fragment_exit_0", com.torrivo.ghsupervisor.R.layout.fragment_exit);
      sKeys.put("layout/fragment_file_list_0", com.torrivo.ghsupervisor.R.layout.fragment_file_list);
      sKeys.put("layout/fragment_file_preview_0", com.torrivo.ghsupervisor.R.layout.fragment_file_preview);
      sKeys.put("layout/fragment_footer_0", com.torrivo.ghsupervisor.R.layout.fragment_footer);
      sKeys.put("layout/fragment_form_rendering_0", com.torrivo.ghsupervisor.R.layout.fragment_form_rendering);
      sKeys.put("layout/fragment_form_selection_0", com.torrivo.ghsupervisor.R.layout.fragment_form_selection);
      sKeys.put("layout/fragment_header_0", com.torrivo.ghsupervisor.R.layout.fragment_header);
      sKeys.put("layout/fragment_location_info_0", com.torrivo.ghsupervisor.R.layout.fragment_location_info);
      sKeys.put("layout/fragment_location_list_0", com.torrivo.ghsupervisor.R.layout.fragment_location_list);
      sKeys.put("layout/fragment_location_picker_0", com.torrivo.ghsupervisor.R.layout.fragment_location_picker);
      sKeys.put("layout/fragment_login_0", com.torrivo.ghsupervisor.R.layout.fragment_login);
      sKeys.put("layout/fragment_menu_selection_0", com.torrivo.ghsupervisor.R.layout.fragment_menu_selection);
      sKeys.put("layout/fragment_numeric_entry_dialog_0", com.torrivo.ghsupervisor.R.layout.fragment_numeric_entry_dialog);
      sKeys.put("layout/fragment_peer_information_0", com.torrivo.ghsupervisor.R.layout.fragment_peer_information);
      sKeys.put("layout/fragment_profile_picture_0", com.torrivo.ghsupervisor.R.layout.fragment_profile_picture);
      sKeys.put("layout/fragment_read_only_task_list_0", com.torrivo.ghsupervisor.R.layout.fragment_read_only_task_list);
      sKeys.put("layout/fragment_shift_log_0", com.torrivo.ghsupervisor.R.layout.fragment_shift_log);
      sKeys.put("layout/fragment_submitted_forms_0", com.torrivo.ghsupervisor.R.layout.fragment_submitted_forms);
      sKeys.put("layout/fragment_task_details_0", com.torrivo.ghsupervisor.R.layout.fragment_task_details);
      sKeys.put("layout/fragment_tasks_0", com.torrivo.ghsupervisor.R.layout.fragment_tasks);
      sKeys.put("layout/fragment_update_task_v2_0", com.torrivo.ghsupervisor.R.layout.fragment_update_task_v2);
      sKeys.put("layout/fragment_user_info_0", com.torrivo.ghsupervisor.R.layout.fragment_user_info);
      sKeys.put("layout/fragment_users_0", com.torrivo.ghsupervisor.R.layout.fragment_users);
      sKeys.put("layout/item_activity_stream_0", com.torrivo.ghsupervisor.R.layout.item_activity_stream);
      sKeys.put("layout/item_child_tasks_0", com.torrivo.ghsupervisor.R.layout.item_child_tasks);
      sKeys.put("layout/item_consumable_default_0", com.torrivo.ghsupervisor.R.layout.item_consumable_default);
      sKeys.put("layout/item_consumable_increment_0", com.torrivo.ghsupervisor.R.layout.item_consumable_increment);
      sKeys.put("layout/item_consumable_numeric_input_0", com.torrivo.ghsupervisor.R.layout.item_consumable_numeric_input);
      sKeys.put("layout/item_equipment_inspection_0", com.torrivo.ghsupervisor.R.layout.item_equipment_inspection);
      sKeys.put("layout/item_equipments_0", com.torrivo.ghsupervisor.R.layout.item_equipments);
      sKeys.put("layout/item_files_0", com.torrivo.ghsupervisor.R.layout.item_files);
      sKeys.put("layout/item_filter_0", com.torrivo.ghsupervisor.R.layout.item_filter);
      sKeys.put("layout/item_header_tasks_0", com.torrivo.ghsupervisor.R.layout.item_header_tasks);
      sKeys.put("layout/item_location_0", com.torrivo.ghsupervisor.R.layout.item_location);
      sKeys.put("layout/item_location_picker_0", com.torrivo.ghsupervisor.R.layout.item_location_picker);
      sKeys.put("layout/item_mateial_0", com.torrivo.ghsupervisor.R.layout.item_mateial);
      sKeys.put("layout/item_menu_0", com.torrivo.ghsupervisor.R.layout.item_menu);
      sKeys.put("layout/item_multi_select_0", com.torrivo.ghsupervisor.R.layout.item_multi_select);
      sKeys.put("layout/item_peer_information_0", com.torrivo.ghsupervisor.R.layout.item_peer_information);
      sKeys.put("layout/item_read_only_task_0", com.torrivo.ghsupervisor.R.layout.item_read_only_task);
      sKeys.put("layout/item_reference_pdf_0", com.torrivo.ghsupervisor.R.layout.item_reference_pdf);
      sKeys.put("layout/item_selected_filter_0", com.torrivo.ghsupervisor.R.layout.item_selected_filter);
      sKeys.put("layout/item_shift_log_0", com.torrivo.ghsupervisor.R.layout.item_shift_log);
      sKeys.put("layout/item_single_select_0", com.torrivo.ghsupervisor.R.layout.item_single_select);
      sKeys.put("layout/item_submitted_forms_0", com.torrivo.ghsupervisor.R.layout.item_submitted_forms);
      sKeys.put("layout/item_task_details_0", com.torrivo.ghsupervisor.R.layout.item_task_details);
      sKeys.put("layout/item_task_stats_0", com.torrivo.ghsupervisor.R.layout.item_task_stats);
      sKeys.put("layout/item_update_task_spinner_0", com.torrivo.ghsupervisor.R.layout.item_update_task_spinner);
      sKeys.put("layout/item_user_session_0", com.torrivo.ghsupervisor.R.layout.item_user_session);
      // item_user_session and item_users are separate keys with separate resource ids; their
      // strings share a prefix, so only an exact match resolves.
      sKeys.put("layout/item_users_0", com.torrivo.ghsupervisor.R.layout.item_users);
      sKeys.put("layout/item_workplace_inspection_history_0", com.torrivo.ghsupervisor.R.layout.item_workplace_inspection_history);
      sKeys.put("layout/partial_dashboard_equipment_utilization_counts_0", com.torrivo.ghsupervisor.R.layout.partial_dashboard_equipment_utilization_counts);
      sKeys.put("layout/partial_dashboard_hauler_statistics_counts_0", com.torrivo.ghsupervisor.R.layout.partial_dashboard_hauler_statistics_counts);
      sKeys.put("layout/partial_dashboard_material_counts_0", com.torrivo.ghsupervisor.R.layout.partial_dashboard_material_counts);
      sKeys.put("layout/partial_dashboard_materials_0", com.torrivo.ghsupervisor.R.layout.partial_dashboard_materials);
      sKeys.put("layout/partial_dashboard_task_statistics_counts_0", com.torrivo.ghsupervisor.R.layout.partial_dashboard_task_statistics_counts);
      sKeys.put("layout/partial_equipment_info_0", com.torrivo.ghsupervisor.R.layout.partial_equipment_info);
      sKeys.put("layout/partial_equipment_info_content_details_0", com.torrivo.ghsupervisor.R.layout.partial_equipment_info_content_details);
      sKeys.put("layout/partial_fragment_content_details_0", com.torrivo.ghsupervisor.R.layout.partial_fragment_content_details);
      sKeys.put("layout/partial_fragment_content_details_extends_0", com.torrivo.ghsupervisor.R.layout.partial_fragment_content_details_extends);
      sKeys.put("layout/partial_layout_add_task_v3_0", com.torrivo.ghsupervisor.R.layout.partial_layout_add_task_v3);
      sKeys.put("layout/partial_scheduler_date_time_view_0", com.torrivo.ghsupervisor.R.layout.partial_scheduler_date_time_view);
      sKeys.put("layout/partial_scheduler_numeric_input_view_0", com.torrivo.ghsupervisor.R.layout.partial_scheduler_numeric_input_view);
      sKeys.put("layout/partial_scheduler_selection_view_0", com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view);
      sKeys.put("layout/partial_scheduler_text_input_view_0", com.torrivo.ghsupervisor.R.layout.partial_scheduler_text_input_view);
      sKeys.put("layout/partial_shift_dashboard_header_0", com.torrivo.ghsupervisor.R.layout.partial_shift_dashboard_header);
      sKeys.put("layout/partial_task_details_0", com.torrivo.ghsupervisor.R.layout.partial_task_details);
      sKeys.put("layout/partial_user_session_0", com.torrivo.ghsupervisor.R.layout.partial_user_session);
      sKeys.put("layout/uti_consumables_0", com.torrivo.ghsupervisor.R.layout.uti_consumables);
      sKeys.put("layout/uti_end_time_0", com.torrivo.ghsupervisor.R.layout.uti_end_time);
      sKeys.put("layout/uti_end_time_state_0", com.torrivo.ghsupervisor.R.layout.uti_end_time_state);
      sKeys.put("layout/uti_item_advance_mucking_0", com.torrivo.ghsupervisor.R.layout.uti_item_advance_mucking);
      sKeys.put("layout/uti_item_advance_mucking_destination_0", com.torrivo.ghsupervisor.R.layout.uti_item_advance_mucking_destination);
      sKeys.put("layout/uti_item_advance_mucking_source_0", com.torrivo.ghsupervisor.R.layout.uti_item_advance_mucking_source);
      sKeys.put("layout/uti_item_bolt_type_size_0", com.torrivo.ghsupervisor.R.layout.uti_item_bolt_type_size);
      sKeys.put("layout/uti_item_consumable_0", com.torrivo.ghsupervisor.R.layout.uti_item_consumable);
      sKeys.put("layout/uti_item_drill_depth_size_0", com.torrivo.ghsupervisor.R.layout.uti_item_drill_depth_size);
      sKeys.put("layout/uti_item_image_0", com.torrivo.ghsupervisor.R.layout.uti_item_image);
      sKeys.put("layout/uti_item_state_based_0", com.torrivo.ghsupervisor.R.layout.uti_item_state_based);
      sKeys.put("layout/uti_item_track_truck_0", com.torrivo.ghsupervisor.R.layout.uti_item_track_truck);
      sKeys.put("layout/uti_partial_header_0", com.torrivo.ghsupervisor.R.layout.uti_partial_header);
      sKeys.put("layout/uti_prod_advance_mucking_0", com.torrivo.ghsupervisor.R.layout.uti_prod_advance_mucking);
      sKeys.put("layout/uti_prod_bolt_type_size_0", com.torrivo.ghsupervisor.R.layout.uti_prod_bolt_type_size);
      sKeys.put("layout/uti_prod_count_0", com.torrivo.ghsupervisor.R.layout.uti_prod_count);
      sKeys.put("layout/uti_prod_drilling_0", com.torrivo.ghsupervisor.R.layout.uti_prod_drilling);
      sKeys.put("layout/uti_prod_images_0", com.torrivo.ghsupervisor.R.layout.uti_prod_images);
      // Key spelled with s_d to match the uti_prod_s_d_increment layout name, the same literal its
      // switch case checks.
      sKeys.put("layout/uti_prod_s_d_increment_0", com.torrivo.ghsupervisor.R.layout.uti_prod_s_d_increment);
      sKeys.put("layout/uti_prod_state_based_0", com.torrivo.ghsupervisor.R.layout.uti_prod_state_based);
      sKeys.put("layout/uti_prod_track_truck_0", com.torrivo.ghsupervisor.R.layout.uti_prod_track_truck);
      // Last entry; the table holds 100 keys, one per layout registered in
      // INTERNAL_LAYOUT_ID_LOOKUP, so every layout appears in both tables.
      sKeys.put("layout/uti_start_time_0", com.torrivo.ghsupervisor.R.layout.uti_start_time);
    }
  }
}
