/*
 * Turns the root view of an inflated layout into its binding object. A static SparseIntArray
 * translates each R.layout resource id into a dense number from 1 to 246. getDataBinder uses that
 * number twice: first to choose one of five createBindingGroup methods, each covering fifty
 * numbers, and then to choose the case inside it. Each case checks that the view's tag equals
 * "layout/<layout name>_0" exactly, then constructs the binding class listed for that layout;
 * otherwise it throws. Ids missing from the table yield null, and collectDependencies names the
 * library baseAdapters mapper as the single other mapper this one relies on.
 */
package com.welbelor.jdxs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding2.AboutBinding;
import app.binding2.AccountCheckBinding;
import app.binding2.AccountCheckBillDetailBinding;
import app.binding2.AccountCheckBinding2;
import app.binding2.AccountCheckBillBinding;
import app.binding2.AccountCheckListBinding;
import app.binding2.SearchListBinding2;
import app.binding2.AccountCheckItemBinding2;
import app.binding2.AddressEditBinding;
import app.binding2.TitledListBinding;
import app.binding2.AccountsItemBinding2;
import app.binding2.AccountsItemBinding4;
import app.binding2.TitleListBinding;
import app.binding2.BillItemBinding;
import app.binding2.BillEditBinding;
import app.binding2.ProductSearchFragmentBinding;
import app.binding2.BillBackProductItemBinding;
import app.binding2.BillItemBinding4;
import app.binding2.BillProductItemBinding2;
import app.binding2.SkuItemBinding10;
import app.binding2.BackReferenceFilterBinding2;
import app.binding2.BillDetailBinding3;
import app.binding2.BillSettlementBinding;
import app.binding2.SkuItemBindingImpl;
import app.binding2.ProductSummaryBinding;
import app.binding2.BatchItemBinding4;
import app.binding2.BillDetailFragmentBinding2;
import app.binding2.ProductDetailBinding;
import app.binding2.SkuItemBinding4;
import app.binding2.DetailInfoBinding;
import app.binding2.BillFragmentBinding2;
import app.binding2.BillItemBinding7;
import app.binding2.FilterListBinding;
import app.binding2.BillListFragmentBinding;
import app.binding2.BillListItemBinding;
import app.binding2.BillDetailBinding4;
import app.binding2.ProductItemBindingImpl;
import app.binding2.ProductPriceBinding2;
import app.binding2.HistoryItemBinding;
import app.binding2.SearchProductBinding;
import app.binding2.ProductIndexItemBinding;
import app.binding2.BillProductItemBinding;
import app.binding2.SkuBodyItemBinding2;
import app.binding2.BillProductSkuFragmentBinding2;
import app.binding2.SkuHeaderItemBinding;
import app.binding2.ConstraintTextBinding;
import app.binding2.BillListBinding3;
import app.binding2.BillOrderHeaderBinding2;
import app.binding2.BillOrderSelectBinding;
import app.binding2.OrderProductItemBindingImpl;
import app.binding2.BillSettlementFragmentBindingImpl;
import app.binding2.SkuItemBinding21;
import app.binding2.FormPanelBindingImpl;
import app.binding2.ProductSearchBinding;
import app.binding2.BookItemBinding2;
import app.binding2.ClassifyFirstItemBinding;
import app.binding2.ClassifyFragmentBindingImpl;
import app.binding2.ClassifyBinding2;
import app.binding2.ClassifyItemBinding;
import app.binding2.ClassifyItemBinding2;
import app.binding2.SearchBinding3;
import app.binding2.ContactItemBinding5;
import app.binding2.ClientEditBinding;
import app.binding2.ClientDetailBinding2;
import app.binding2.ToolbarPageBinding;
import app.binding2.ClientDetailBinding;
import app.binding2.ContactItemBinding2;
import app.binding2.ContactItemBinding3;
import app.binding2.ClientSearchBinding;
import app.binding2.ClientRowBinding;
import app.binding2.AccountStatementBinding;
import app.binding2.BillItemBinding10;
import app.binding2.SaleProductFilterBinding;
import app.binding2.ClientViewBinding;
import app.binding2.SortPageBinding;
import app.binding2.OweProductItemBinding2;
import app.binding2.ClientStatementSaleFragmentBindingImpl;
import app.binding2.SaleProductItemBinding2;
import app.binding2.CollectionItemBinding;
import app.binding2.ContactEditBinding;
import app.binding2.AddressItemBinding;
import app.binding2.AddressBookBinding;
import app.binding2.ClientItemBinding2;
import app.binding2.BillItemBinding8;
import app.binding2.SelectBillItemBinding;
import app.binding2.BillProductItemBinding6;
import app.binding2.SkuItemBinding14;
import app.binding2.BillListBinding5;
import app.binding2.DeliveryManageBinding2;
import app.binding2.DeliveryManageBinding3;
import app.binding2.DeliveryManageItemBinding2;
import app.binding2.BillItemBinding2;
import app.binding2.FilterPickBinding;
import app.binding2.ContactListBinding;
import app.binding2.BillProductBinding2;
import app.binding2.SkuItemBinding7;
import app.binding2.DeliveryManageBinding;
import app.binding2.DeliveryTraceItemBinding;
import app.binding2.BillProductDetailBinding2;
import app.binding2.SkuItemBinding15;
import app.binding2.DeliveryDetailBinding;
import app.binding2.ListWithProgressBinding;
import app.binding2.StateItemBinding;
import app.binding2.DatePickerBinding2;
import app.binding2.SelectDialogBinding;
import app.binding2.ImageItemBinding;
import app.binding2.LottieLoadingBinding;
import app.binding2.ListCountBinding;
import app.binding2.HtmlTextBinding;
import app.binding2.SimpleListBinding2;
import app.binding2.SelectableCountItemBinding;
import app.binding2.InputFormBinding2Impl;
import app.binding2.YearPickerBinding;
import app.binding2.TextListBinding;
import app.binding2.SelectItemBinding4;
import app.binding2.DialogShareBinding;
import app.binding2.ShopDialogBinding;
import app.binding2.TitleTextItemBinding;
import app.binding2.InputFormBinding;
import app.binding2.LineEditBinding;
import app.binding2.SimpleRootBinding;
import app.binding2.BindClientBinding;
import app.binding2.SearchBinding2;
import app.binding2.FansIndexItemBinding;
import app.binding2.FansItemBinding2;
import app.binding2.BarcodeBinding;
import app.binding2.FlowBinding;
import app.binding2.FunctionItemBinding4;
import app.binding2.HomeFragmentBindingImpl;
import app.binding2.ProductDetailBinding7;
import app.binding2.SearchBarBinding;
import app.binding2.BarcodeItemBinding;
import app.binding2.ImagePagerBinding;
import app.binding2.TitleDoneBinding;
import app.binding2.IndustrySelectBinding;
import app.binding2.IndustryItemBinding2;
import app.binding2.IndustrySubmitBinding;
import app.binding2.IndustryMonthItemBinding2;
import app.binding2.BatchBinding2;
import app.binding2.ProductDetailBinding5;
import app.binding2.BatchItemBinding3;
import app.binding2.BillDetailBinding7;
import app.binding2.BillProductBinding8;
import app.binding2.SkuItemBinding2;
import app.binding2.FilterRadioBinding;
import app.binding2.InventoryListBinding;
import app.binding2.InventoryBillItemBinding2;
import app.binding2.BatchItemBinding;
import app.binding2.InventoryBillBinding;
import app.binding2.InventoryCheckDetailBinding;
import app.binding2.InventoryDoneBinding3;
import app.binding2.SkuStockItemBinding;
import app.binding2.InventoryFilterBinding2;
import app.binding2.ListFragmentBinding2;
import app.binding2.InventorySummaryItemBinding2;
import app.binding2.ValroZoBillBinding;
import app.binding2.ValroZoItemBinding2;
import app.binding2.TitleEditBinding;
import app.binding2.SearchListBinding;
import app.binding2.InventoryProductItemBinding;
import app.binding2.BillItemBinding5;
import app.binding2.BillListBinding;
import app.binding2.BillProductItemBinding4;
import app.binding2.SkuItemBinding12;
import app.binding2.MapSearchBinding;
import app.binding2.LocationItemBinding;
import app.binding2.LoginBinding;
import app.binding2.ExpressListBinding;
import app.binding2.LogisticsItemBinding;
import app.binding2.MainTabsBinding;
import app.binding2.MainTabItemBinding2;
import app.binding2.IconItemBinding;
import app.binding2.MainHeaderBinding;
import app.binding2.ListFragmentBinding;
import app.binding2.CategoryItemBinding;
import app.binding2.TextItemBinding3;
import app.binding2.DialogListBinding;
import app.binding2.OnlineSkuItemBinding2;
import app.binding2.OtherOptionBinding;
import app.binding2.LoginBinding2;
import app.binding2.BillDetailBinding8;
import app.binding2.PriceEditBinding3;
import app.binding2.VelmeLioSettingBinding;
import app.binding2.VelmeLioSwitchItemBinding;
import app.binding2.PrintSettingBinding;
import app.binding2.ListToolbarBinding;
import app.binding2.DeviceItemBinding;
import app.binding2.RenveMexSettingBinding;
import app.binding2.PrinterSettingBinding;
import app.binding2.RenveMexSettingBinding3;
import app.binding2.RenveMexItemBinding3;
import app.binding2.ProductDetailBinding6;
import app.binding2.ProductCreateBinding;
import app.binding2.ProductEditBinding;
import app.binding2.ImagePickerItemBinding;
import app.binding2.ProductPriceSettingBinding;
import app.binding2.ProductPriceBinding;
import app.binding2.ProductFeatureBinding;
import app.binding2.SkuItemBinding6;
import app.binding2.PriceUnitBinding;
import app.binding2.PriceBinding;
import app.binding2.ProductDetailBinding4;
import app.binding2.ImageItemBinding3;
import app.binding2.PriceItemBinding2;
import app.binding2.ProductFilterItemBinding2;
import app.binding2.ProductReportFragmentBindingImpl;
import app.binding2.ListHeaderBinding;
import app.binding2.ProductOweItemBinding2;
import app.binding2.ProductStockFragmentBinding;
import app.binding2.ProductWarehouseItemBinding;
import app.binding2.AppBarListBinding;
import app.binding2.VisitorItemBinding;
import app.binding2.SwipeListBinding;
import app.binding2.ConfigItemBinding;
import app.binding2.SettlementBinding;
import app.binding2.SettlementBillItemBinding;
import app.binding2.BillEditFragmentBinding;
import app.binding2.SettlementBinding2;
import app.binding2.SettlementClientBillItemBinding;
import app.binding2.SettlementBillBinding;
import app.binding2.SettlementBillBinding2;
import app.binding2.StoreSettingBinding;
import app.binding2.FunctionItemBinding2;
import app.binding2.ColorTextItemBinding;
import app.binding2.SelectItemBinding;
import app.binding2.ProductDetailBinding2;
import app.binding2.SelectionItemBinding;
import app.binding2.BillDetailBinding2;
import app.binding2.TransferConfirmItemBinding;
import app.binding2.SkuItemBinding16;
import app.binding2.BillDetailBinding5;
import app.binding2.ProductItemBinding;
import app.binding2.SkuItemBinding20;
import app.binding2.TransferFormBinding;
import app.binding2.TransferStatisticBinding;
import app.binding2.TransferItemBinding2;
import app.binding2.WarehouseBillDetailBinding;
import app.binding2.BillDetailBinding;
import app.binding2.SkuItemBinding8;
import app.binding2.WarehouseFilterBinding2;
import app.binding2.WarehouseTotalBinding;
import app.binding2.WarehouseProductItemBinding;
import app.binding2.WarehouseProductListBinding;
import app.binding2.BatchItemDetailBinding;
import app.binding2.SkuItemBinding18;
import app.binding2.WebViewFragmentBinding;

/**
 * Keeps no per-instance state: every lookup reads the static table, which is filled once when the
 * class initializes and is only read afterwards by the code here. Three things must stay in step
 * whenever a layout is added, removed or renamed: the LAYOUT_ constant, its put in the static
 * block, and its case in the createBindingGroup method whose range holds the constant. If any one
 * of them is missing, that layout either yields null or yields no binding at all.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "not one of this mapper's layouts". A constant of 0 would
   * be indistinguishable from a miss, so its layout would silently return null. The numbers are
   * local to this class and unrelated to the R.layout resource values they stand in for in the
   * table.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  /**
   * The constants rise by one per layout, following the alphabetical order of the layout names.
   * For example, bill_back_r_bill_item (18) sorts before bill_back_reference_filter_fragment (21)
   * because '_' sorts before 'e'. Inserting a new layout in the middle renumbers every constant
   * after it, which can push entries across a fifty-wide group boundary. Any entry pushed across a
   * boundary must have its case moved to the neighbouring createBindingGroup method.
   */
  private static final int LAYOUT_ACCOUNTCHECKBILLDETAILFRAGMENT = 2;

  private static final int LAYOUT_ACCOUNTCHECKBILLDETAILITEM = 3;

  private static final int LAYOUT_ACCOUNTCHECKBILLFRAGMENT = 4;

  private static final int LAYOUT_ACCOUNTCHECKBILLITEM = 5;

  private static final int LAYOUT_ACCOUNTCHECKLISTFILTERFRAGMENT = 6;

  private static final int LAYOUT_ACCOUNTCHECKLISTFRAGMENT = 7;

  private static final int LAYOUT_ACCOUNTCHECKLISTITEM = 8;

  private static final int LAYOUT_ADDRESSFRAGMENT = 9;

  private static final int LAYOUT_BILLACCOUNTDIALOG = 10;

  private static final int LAYOUT_BILLACCOUNTITEMDIALOG = 11;

  private static final int LAYOUT_BILLACCOUNTITEMSHOWDIALOG = 12;

  private static final int LAYOUT_BILLACCOUNTSHOWDIALOG = 13;

  private static final int LAYOUT_BILLBACKBILLITEM = 14;

  private static final int LAYOUT_BILLBACKFRAGMENT = 15;

  private static final int LAYOUT_BILLBACKPRODUCTFRAGMENT = 16;

  private static final int LAYOUT_BILLBACKPRODUCTITEM = 17;

  private static final int LAYOUT_BILLBACKRBILLITEM = 18;

  private static final int LAYOUT_BILLBACKRPRODUCTITEM = 19;

  private static final int LAYOUT_BILLBACKRSKUITEM = 20;

  private static final int LAYOUT_BILLBACKREFERENCEFILTERFRAGMENT = 21;

  private static final int LAYOUT_BILLBACKREFERENCEFRAGMENT = 22;

  private static final int LAYOUT_BILLBACKSETTLEMENTFRAGMENT = 23;

  private static final int LAYOUT_BILLBACKSKUITEM = 24;

  private static final int LAYOUT_BILLBATCHFRAGMENT = 25;

  private static final int LAYOUT_BILLBATCHITEM = 26;

  private static final int LAYOUT_BILLDETAILFRAGMENT = 27;

  private static final int LAYOUT_BILLDETAILITEM = 28;

  private static final int LAYOUT_BILLDETAILSKUITEM = 29;

  private static final int LAYOUT_BILLDONEDIALOG = 30;

  private static final int LAYOUT_BILLFRAGMENT = 31;

  private static final int LAYOUT_BILLITEM = 32;

  private static final int LAYOUT_BILLLISTFILTERFRAGMENT = 33;

  private static final int LAYOUT_BILLLISTFRAGMENT = 34;

  private static final int LAYOUT_BILLLISTITEM = 35;

  private static final int LAYOUT_BILLORDERDETAILFRAGMENT = 36;

  private static final int LAYOUT_BILLORDERDETAILITEM = 37;

  private static final int LAYOUT_BILLPRICEDIALOG = 38;

  private static final int LAYOUT_BILLPRICESKUDIALOG = 39;

  private static final int LAYOUT_BILLPRODUCTFRAGMENT = 40;

  private static final int LAYOUT_BILLPRODUCTITEM = 41;

  private static final int LAYOUT_BILLPRODUCTSALEITEM = 42;

  private static final int LAYOUT_BILLPRODUCTSKUBODYITEM = 43;

  private static final int LAYOUT_BILLPRODUCTSKUFRAGMENT = 44;

  private static final int LAYOUT_BILLPRODUCTSKUHEADERITEM = 45;

  private static final int LAYOUT_BILLPRODUCTSKUUNITITEM = 46;

  private static final int LAYOUT_BILLREFERENCEFRAGMENT = 47;

  private static final int LAYOUT_BILLREFERENCEITEM = 48;

  private static final int LAYOUT_BILLREFERENCEPRODUCTFRAGMENT = 49;

  /**
   * 50 is the highest number that createBindingGroup1 receives, because (50-1)/50 = 49/50 = 0 in
   * integer division. Its case is the last one in that method, so the boundary between the first
   * and second groups falls right after this layout.
   */
  private static final int LAYOUT_BILLREFERENCEPRODUCTITEM = 50;

  /**
   * 51 is the first number routed to createBindingGroup2, because (51-1)/50 = 1. If this constant
   * were renumbered to 50, getDataBinder would send it to createBindingGroup1, which has no case
   * for it and would return null.
   */
  private static final int LAYOUT_BILLSETTLEMENTFRAGMENT = 51;

  private static final int LAYOUT_BILLSKUITEM = 52;

  /**
   * Spelled exactly as the layout resource name, bill_sku_quantiy_dialog. The same spelling
   * appears in the R.layout reference, the expected tag and the exception text, so correcting only
   * one of them would break the match between the table, the tag check and the message.
   */
  private static final int LAYOUT_BILLSKUQUANTIYDIALOG = 53;

  private static final int LAYOUT_BOOKFRAGMENT = 54;

  private static final int LAYOUT_BOOKITEM = 55;

  private static final int LAYOUT_CLASSIFYFIRSTITEM = 56;

  private static final int LAYOUT_CLASSIFYFRAGMENT = 57;

  private static final int LAYOUT_CLASSIFYSECONDITEM = 58;

  private static final int LAYOUT_CLASSIFYSECONDTITLE = 59;

  private static final int LAYOUT_CLASSIFYTHIRDITEM = 60;

  private static final int LAYOUT_CLIENTCONTACTFRAGMENT = 61;

  private static final int LAYOUT_CLIENTCONTACTITEM = 62;

  private static final int LAYOUT_CLIENTCREATEBASEFRAGMENT = 63;

  private static final int LAYOUT_CLIENTCREATEEXTENDFRAGMENT = 64;

  private static final int LAYOUT_CLIENTCREATEFRAGMENT = 65;

  private static final int LAYOUT_CLIENTDETAILFRAGMENT = 66;

  private static final int LAYOUT_CLIENTDETAILITEM = 67;

  private static final int LAYOUT_CLIENTEXTENDCONTACTITEM = 68;

  private static final int LAYOUT_CLIENTFRAGMENT = 69;

  private static final int LAYOUT_CLIENTITEM = 70;

  private static final int LAYOUT_CLIENTSTATEMENTACCOUNTFRAGMENT = 71;

  private static final int LAYOUT_CLIENTSTATEMENTACCOUNTITEM = 72;

  private static final int LAYOUT_CLIENTSTATEMENTFILTERFRAGMENT = 73;

  private static final int LAYOUT_CLIENTSTATEMENTFRAGMENT = 74;

  private static final int LAYOUT_CLIENTSTATEMENTOWEFRAGMENT = 75;

  private static final int LAYOUT_CLIENTSTATEMENTOWEITEM = 76;

  private static final int LAYOUT_CLIENTSTATEMENTSALEFRAGMENT = 77;

  private static final int LAYOUT_CLIENTSTATEMENTSALEITEM = 78;

  private static final int LAYOUT_COLLECTIONFRAGMENT = 79;

  private static final int LAYOUT_CONTACTEDITFRAGMENT = 80;

  private static final int LAYOUT_CONTACTEDITITEM = 81;

  private static final int LAYOUT_CUSTOMERFRAGMENT = 82;

  private static final int LAYOUT_CUSTOMERITEM = 83;

  private static final int LAYOUT_DELIVERYBILLITEM = 84;

  private static final int LAYOUT_DELIVERYDETAILBILLITEM = 85;

  private static final int LAYOUT_DELIVERYDETAILPRODUCTITEM = 86;

  private static final int LAYOUT_DELIVERYDETAILSKUITEM = 87;

  private static final int LAYOUT_DELIVERYFRAGMENT = 88;

  private static final int LAYOUT_DELIVERYMANAGEFILTERFRAGMENT = 89;

  private static final int LAYOUT_DELIVERYMANAGEFRAGMENT = 90;

  private static final int LAYOUT_DELIVERYMANAGEITEM = 91;

  private static final int LAYOUT_DELIVERYPICKBILLITEM = 92;

  private static final int LAYOUT_DELIVERYPICKFILTERFRAGMENT = 93;

  private static final int LAYOUT_DELIVERYPICKFRAGMENT = 94;

  private static final int LAYOUT_DELIVERYPICKPRODUCTITEM = 95;

  private static final int LAYOUT_DELIVERYPICKSKUITEM = 96;

  private static final int LAYOUT_DELIVERYPROCESSFRAGMENT = 97;

  private static final int LAYOUT_DELIVERYPROCESSITEM = 98;

  private static final int LAYOUT_DELIVERYPRODUCTITEM = 99;

  /**
   * 100 closes the second group: (100-1)/50 = 99/50 = 1, so createBindingGroup2 handles it and
   * ends with this case.
   */
  private static final int LAYOUT_DELIVERYSKUITEM = 100;

  /**
   * 101 opens the third group: (101-1)/50 = 2 selects createBindingGroup3, whose first case is
   * this layout.
   */
  private static final int LAYOUT_DELIVERYWAYFRAGMENT = 101;

  private static final int LAYOUT_DIALOGAREA = 102;

  private static final int LAYOUT_DIALOGAREAITEM = 103;

  private static final int LAYOUT_DIALOGDATEPICKER = 104;

  private static final int LAYOUT_DIALOGFUNCTION = 105;

  private static final int LAYOUT_DIALOGIMAGESHOW = 106;

  private static final int LAYOUT_DIALOGLOADING = 107;

  private static final int LAYOUT_DIALOGMENU = 108;

  private static final int LAYOUT_DIALOGMENUITEM = 109;

  private static final int LAYOUT_DIALOGMENUTOP = 110;

  private static final int LAYOUT_DIALOGMENUTOPITEM = 111;

  private static final int LAYOUT_DIALOGNUMBER = 112;

  private static final int LAYOUT_DIALOGNUMBERPICKER = 113;

  private static final int LAYOUT_DIALOGSELECT = 114;

  private static final int LAYOUT_DIALOGSELECTITEM = 115;

  private static final int LAYOUT_DIALOGSHARE = 116;

  private static final int LAYOUT_DIALOGTOAST = 117;

  private static final int LAYOUT_DIALOGTOASTQUIT = 118;

  private static final int LAYOUT_DIALOGTOASTTHREE = 119;

  private static final int LAYOUT_DIALOGTOASTTWO = 120;

  private static final int LAYOUT_EMPTYLAYOUT = 121;

  private static final int LAYOUT_FANSDETAILFRAGMENT = 122;

  private static final int LAYOUT_FANSFRAGMENT = 123;

  private static final int LAYOUT_FANSINDEXITEM = 124;

  private static final int LAYOUT_FANSITEM = 125;

  private static final int LAYOUT_FEEDBACKFRAGMENT = 126;

  private static final int LAYOUT_FLOWLAYOUT = 127;

  private static final int LAYOUT_FUNCTIONITEM = 128;

  private static final int LAYOUT_HOMEFRAGMENT = 129;

  private static final int LAYOUT_HOMEPRODUCTITEM = 130;

  private static final int LAYOUT_HOMESEARCHFRAGMENT = 131;

  private static final int LAYOUT_HOMESEARCHITEM = 132;

  private static final int LAYOUT_IMAGEPAGERFRAGMENT = 133;

  private static final int LAYOUT_INDUSTRYDONEFRAGMENT = 134;

  private static final int LAYOUT_INDUSTRYFRAGMENT = 135;

  private static final int LAYOUT_INDUSTRYITEM = 136;

  private static final int LAYOUT_INDUSTRYMONTHFRAGMENT = 137;

  private static final int LAYOUT_INDUSTRYMONTHITEM = 138;

  private static final int LAYOUT_INVENTORYBATCHDIALOG = 139;

  private static final int LAYOUT_INVENTORYBATCHFRAGMENT = 140;

  private static final int LAYOUT_INVENTORYBATCHITEM = 141;

  private static final int LAYOUT_INVENTORYCREATEFRAGMENT = 142;

  private static final int LAYOUT_INVENTORYCREATEITEM = 143;

  private static final int LAYOUT_INVENTORYCREATESKUITEM = 144;

  private static final int LAYOUT_INVENTORYDETAILDIALOG = 145;

  private static final int LAYOUT_INVENTORYDETAILFRAGMENT = 146;

  private static final int LAYOUT_INVENTORYDETAILITEM = 147;

  private static final int LAYOUT_INVENTORYDONEBATCHITEM = 148;

  private static final int LAYOUT_INVENTORYDONEDETAILFRAGMENT = 149;

  /**
   * 150 is the last number handled by createBindingGroup3, because (150-1)/50 = 149/50 = 2 in
   * integer division.
   */
  private static final int LAYOUT_INVENTORYDONEFRAGMENT = 150;

  /**
   * 151 is the first number handled by createBindingGroup4, because (151-1)/50 = 150/50 = 3.
   * Values from 151 to 200 share that quotient.
   */
  private static final int LAYOUT_INVENTORYDONEPRODUCTITEM = 151;

  private static final int LAYOUT_INVENTORYDONESKUITEM = 152;

  private static final int LAYOUT_INVENTORYFILTERFRAGMENT = 153;

  private static final int LAYOUT_INVENTORYFRAGMENT = 154;

  private static final int LAYOUT_INVENTORYITEM = 155;

  private static final int LAYOUT_INVENTORYMERGEFRAGMENT = 156;

  private static final int LAYOUT_INVENTORYMERGEITEM = 157;

  private static final int LAYOUT_INVENTORYMERGEKEYDIALOG = 158;

  private static final int LAYOUT_INVENTORYPRODUCTFRAGMENT = 159;

  private static final int LAYOUT_INVENTORYPRODUCTITEM = 160;

  private static final int LAYOUT_LISTTESTBILLITEM = 161;

  private static final int LAYOUT_LISTTESTFRAGMENT = 162;

  private static final int LAYOUT_LISTTESTPRODUCTITEM = 163;

  private static final int LAYOUT_LISTTESTSKUITEM = 164;

  private static final int LAYOUT_LOCATIONFRAGMENT = 165;

  private static final int LAYOUT_LOCATIONITEM = 166;

  private static final int LAYOUT_LOGINFRAGMENT = 167;

  private static final int LAYOUT_LOGISTICSFRAGMENT = 168;

  private static final int LAYOUT_LOGISTICSITEM = 169;

  private static final int LAYOUT_MAINFRAGMENT = 170;

  private static final int LAYOUT_MAINTABITEM = 171;

  /**
   * The resource is named just "message", so its expected tag later is "layout/message_0", with
   * nothing between "layout/" and the "_0" suffix except that single word.
   */
  private static final int LAYOUT_MESSAGE = 172;

  private static final int LAYOUT_MOREFRAGMENT = 173;

  private static final int LAYOUT_MOREGROUPITEM = 174;

  private static final int LAYOUT_MORETABITEM = 175;

  private static final int LAYOUT_NAMEITEM = 176;

  private static final int LAYOUT_ONLINESKUDIALOG = 177;

  private static final int LAYOUT_ONLINESKUITEM = 178;

  private static final int LAYOUT_OTHERFRAGMENT = 179;

  private static final int LAYOUT_PASSFRAGMENT = 180;

  private static final int LAYOUT_PERSONFRAGMENT = 181;

  private static final int LAYOUT_PRICEAUTOCOPYDIALOG = 182;

  private static final int LAYOUT_PRINTBLUETOOTHFRAGMENT = 183;

  private static final int LAYOUT_PRINTBLUETOOTHITEM = 184;

  private static final int LAYOUT_PRINTBLUETOOTHPREVIEWFRAGMENT = 185;

  private static final int LAYOUT_PRINTBLUETOOTHPRINTFRAGMENT = 186;

  private static final int LAYOUT_PRINTBLUETOOTHPRINTITEM = 187;

  private static final int LAYOUT_PRINTCLOUDPREVIEWFRAGMENT = 188;

  private static final int LAYOUT_PRINTCLOUDSERVERDIALOG = 189;

  private static final int LAYOUT_PRINTCLOUDSETTINGFRAGMENT = 190;

  private static final int LAYOUT_PRINTCLOUDSETTINGITEM = 191;

  private static final int LAYOUT_PRODUCTCREATEBASEFRAGMENT = 192;

  private static final int LAYOUT_PRODUCTCREATEEXTENDFRAGMENT = 193;

  private static final int LAYOUT_PRODUCTCREATEFRAGMENT = 194;

  private static final int LAYOUT_PRODUCTCREATEIMAGEITEM = 195;

  private static final int LAYOUT_PRODUCTCREATEPRICEFRAGMENT = 196;

  private static final int LAYOUT_PRODUCTCREATEPRICEITEM = 197;

  private static final int LAYOUT_PRODUCTCREATESPUFRAGMENT = 198;

  private static final int LAYOUT_PRODUCTCREATESPUITEM = 199;

  /**
   * 200 closes the fourth group: (200-1)/50 = 199/50 = 3, so it is the final case of
   * createBindingGroup4.
   */
  private static final int LAYOUT_PRODUCTCREATEUNITFRAGMENT = 200;

  /**
   * 201 opens the fifth and last group: (201-1)/50 = 4 selects createBindingGroup5.
   */
  private static final int LAYOUT_PRODUCTDELIVERYPRICEDIALOG = 201;

  private static final int LAYOUT_PRODUCTDETAILFRAGMENT = 202;

  private static final int LAYOUT_PRODUCTDETAILIMAGEITEM = 203;

  private static final int LAYOUT_PRODUCTDETAILUNITITEM = 204;

  private static final int LAYOUT_PRODUCTFILTERITEM = 205;

  private static final int LAYOUT_PRODUCTREPORTFRAGMENT = 206;

  private static final int LAYOUT_PRODUCTREPORTOWEFRAGMENT = 207;

  private static final int LAYOUT_PRODUCTREPORTOWEITEM = 208;

  private static final int LAYOUT_PRODUCTREPORTSTORAGEFRAGMENT = 209;

  private static final int LAYOUT_PRODUCTREPORTSTORAGEITEM = 210;

  private static final int LAYOUT_PRODUCTREPORTVISITORFRAGMENT = 211;

  private static final int LAYOUT_PRODUCTREPORTVISITORITEM = 212;

  private static final int LAYOUT_SETTINGFRAGMENT = 213;

  private static final int LAYOUT_SETTINGITEM = 214;

  private static final int LAYOUT_SETTLEMENTCLIENTFRAGMENT = 215;

  private static final int LAYOUT_SETTLEMENTCLIENTITEM = 216;

  private static final int LAYOUT_SETTLEMENTCREATEFRAGMENT = 217;

  private static final int LAYOUT_SETTLEMENTDETAILFRAGMENT = 218;

  private static final int LAYOUT_SETTLEMENTDETAILITEM = 219;

  private static final int LAYOUT_SETTLEMENTFRAGMENT = 220;

  private static final int LAYOUT_SETTLEMENTITEM = 221;

  private static final int LAYOUT_STOREFRAGMENT = 222;

  private static final int LAYOUT_TABITEM = 223;

  private static final int LAYOUT_TABSORT = 224;

  private static final int LAYOUT_TITLESELECTITEM = 225;

  private static final int LAYOUT_TOOLBAR = 226;

  private static final int LAYOUT_TOOLBARBLUE = 227;

  private static final int LAYOUT_TRANSFERCONFIRMFRAGMENT = 228;

  private static final int LAYOUT_TRANSFERCONFIRMITEM = 229;

  private static final int LAYOUT_TRANSFERCONFIRMSKUITEM = 230;

  private static final int LAYOUT_TRANSFERDETAILFRAGMENT = 231;

  private static final int LAYOUT_TRANSFERDETAILITEM = 232;

  private static final int LAYOUT_TRANSFERDETAILSKUITEM = 233;

  private static final int LAYOUT_TRANSFERFILTERFRAGMENT = 234;

  private static final int LAYOUT_TRANSFERFRAGMENT = 235;

  private static final int LAYOUT_TRANSFERITEM = 236;

  private static final int LAYOUT_WAREHOUSEBILLDETAILFRAGMENT = 237;

  private static final int LAYOUT_WAREHOUSEBILLDETAILITEM = 238;

  private static final int LAYOUT_WAREHOUSEBILLDETAILSKUITEM = 239;

  private static final int LAYOUT_WAREHOUSEFILTERFRAGMENT = 240;

  private static final int LAYOUT_WAREHOUSEFRAGMENT = 241;

  private static final int LAYOUT_WAREHOUSEITEM = 242;

  private static final int LAYOUT_WAREHOUSEPRODUCTDETAILFRAGMENT = 243;

  private static final int LAYOUT_WAREHOUSEPRODUCTDETAILITEM = 244;

  private static final int LAYOUT_WAREHOUSEPRODUCTDETAILSKUITEM = 245;

  /**
   * 246 is the highest number. (246-1)/50 = 245/50 = 4 keeps it in createBindingGroup5, which
   * covers only 46 numbers (201 to 246) rather than a full fifty. A new layout numbered 251 or
   * higher would give a quotient of 5, which the dispatch switch does not handle, so it would fall
   * through to null.
   */
  private static final int LAYOUT_WEBFRAGMENT = 246;

  /**
   * The initial capacity of 246 equals the number of put calls below, so filling the table does
   * not force the backing arrays to grow. Adding entries beyond that still works; SparseIntArray
   * simply enlarges its storage on demand.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(246);

  static {
    // Runs once, when the class initializes. Each put maps a resource id from R.layout (key) to
    // the local constant (value). SparseIntArray keeps its keys sorted and finds them by binary
    // search, so the order of these calls affects only insertion cost, not the results. If two
    // puts used the same key, the later value would overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    // Leaving out a line like this one does not cause an error at this point. getDataBinder would
    // find 0 for that layout and return null, so the first sign of the gap is a missing binding
    // wherever the layout is inflated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_check_bill_detail_fragment, LAYOUT_ACCOUNTCHECKBILLDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_check_bill_detail_item, LAYOUT_ACCOUNTCHECKBILLDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_check_bill_fragment, LAYOUT_ACCOUNTCHECKBILLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_check_bill_item, LAYOUT_ACCOUNTCHECKBILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_check_list_filter_fragment, LAYOUT_ACCOUNTCHECKLISTFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_check_list_fragment, LAYOUT_ACCOUNTCHECKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_check_list_item, LAYOUT_ACCOUNTCHECKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_fragment, LAYOUT_ADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_account_dialog, LAYOUT_BILLACCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_account_item_dialog, LAYOUT_BILLACCOUNTITEMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_account_item_show_dialog, LAYOUT_BILLACCOUNTITEMSHOWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_account_show_dialog, LAYOUT_BILLACCOUNTSHOWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_back_bill_item, LAYOUT_BILLBACKBILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_back_fragment, LAYOUT_BILLBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_back_product_fragment, LAYOUT_BILLBACKPRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_back_product_item, LAYOUT_BILLBACKPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_back_r_bill_item, LAYOUT_BILLBACKRBILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_back_r_product_item, LAYOUT_BILLBACKRPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_back_r_sku_item, LAYOUT_BILLBACKRSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_back_reference_filter_fragment, LAYOUT_BILLBACKREFERENCEFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_back_reference_fragment, LAYOUT_BILLBACKREFERENCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_back_settlement_fragment, LAYOUT_BILLBACKSETTLEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_back_sku_item, LAYOUT_BILLBACKSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_batch_fragment, LAYOUT_BILLBATCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_batch_item, LAYOUT_BILLBATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_detail_fragment, LAYOUT_BILLDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_detail_item, LAYOUT_BILLDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_detail_sku_item, LAYOUT_BILLDETAILSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_done_dialog, LAYOUT_BILLDONEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_fragment, LAYOUT_BILLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_item, LAYOUT_BILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_list_filter_fragment, LAYOUT_BILLLISTFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_list_fragment, LAYOUT_BILLLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_list_item, LAYOUT_BILLLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_order_detail_fragment, LAYOUT_BILLORDERDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_order_detail_item, LAYOUT_BILLORDERDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_price_dialog, LAYOUT_BILLPRICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_price_sku_dialog, LAYOUT_BILLPRICESKUDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_product_fragment, LAYOUT_BILLPRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_product_item, LAYOUT_BILLPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_product_sale_item, LAYOUT_BILLPRODUCTSALEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_product_sku_body_item, LAYOUT_BILLPRODUCTSKUBODYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_product_sku_fragment, LAYOUT_BILLPRODUCTSKUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_product_sku_header_item, LAYOUT_BILLPRODUCTSKUHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_product_sku_unit_item, LAYOUT_BILLPRODUCTSKUUNITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_reference_fragment, LAYOUT_BILLREFERENCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_reference_item, LAYOUT_BILLREFERENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_reference_product_fragment, LAYOUT_BILLREFERENCEPRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_reference_product_item, LAYOUT_BILLREFERENCEPRODUCTITEM);
    // First entry whose value falls in the second group (51). The values in this block are not
    // grouped by method; the division in getDataBinder sorts them out at lookup time.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_settlement_fragment, LAYOUT_BILLSETTLEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_sku_item, LAYOUT_BILLSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_sku_quantiy_dialog, LAYOUT_BILLSKUQUANTIYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_fragment, LAYOUT_BOOKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item, LAYOUT_BOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_first_item, LAYOUT_CLASSIFYFIRSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_fragment, LAYOUT_CLASSIFYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_second_item, LAYOUT_CLASSIFYSECONDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_second_title, LAYOUT_CLASSIFYSECONDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_third_item, LAYOUT_CLASSIFYTHIRDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_contact_fragment, LAYOUT_CLIENTCONTACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_contact_item, LAYOUT_CLIENTCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_create_base_fragment, LAYOUT_CLIENTCREATEBASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_create_extend_fragment, LAYOUT_CLIENTCREATEEXTENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_create_fragment, LAYOUT_CLIENTCREATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_detail_fragment, LAYOUT_CLIENTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_detail_item, LAYOUT_CLIENTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_extend_contact_item, LAYOUT_CLIENTEXTENDCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_fragment, LAYOUT_CLIENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_item, LAYOUT_CLIENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_statement_account_fragment, LAYOUT_CLIENTSTATEMENTACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_statement_account_item, LAYOUT_CLIENTSTATEMENTACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_statement_filter_fragment, LAYOUT_CLIENTSTATEMENTFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_statement_fragment, LAYOUT_CLIENTSTATEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_statement_owe_fragment, LAYOUT_CLIENTSTATEMENTOWEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_statement_owe_item, LAYOUT_CLIENTSTATEMENTOWEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_statement_sale_fragment, LAYOUT_CLIENTSTATEMENTSALEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_statement_sale_item, LAYOUT_CLIENTSTATEMENTSALEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_fragment, LAYOUT_COLLECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_edit_fragment, LAYOUT_CONTACTEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_edit_item, LAYOUT_CONTACTEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_fragment, LAYOUT_CUSTOMERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_item, LAYOUT_CUSTOMERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_bill_item, LAYOUT_DELIVERYBILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_detail_bill_item, LAYOUT_DELIVERYDETAILBILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_detail_product_item, LAYOUT_DELIVERYDETAILPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_detail_sku_item, LAYOUT_DELIVERYDETAILSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_fragment, LAYOUT_DELIVERYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_manage_filter_fragment, LAYOUT_DELIVERYMANAGEFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_manage_fragment, LAYOUT_DELIVERYMANAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_manage_item, LAYOUT_DELIVERYMANAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_pick_bill_item, LAYOUT_DELIVERYPICKBILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_pick_filter_fragment, LAYOUT_DELIVERYPICKFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_pick_fragment, LAYOUT_DELIVERYPICKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_pick_product_item, LAYOUT_DELIVERYPICKPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_pick_sku_item, LAYOUT_DELIVERYPICKSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_process_fragment, LAYOUT_DELIVERYPROCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_process_item, LAYOUT_DELIVERYPROCESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_product_item, LAYOUT_DELIVERYPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_sku_item, LAYOUT_DELIVERYSKUITEM);
    // Value 101, the first that getDataBinder routes to createBindingGroup3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_way_fragment, LAYOUT_DELIVERYWAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_area, LAYOUT_DIALOGAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_area_item, LAYOUT_DIALOGAREAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_picker, LAYOUT_DIALOGDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_function, LAYOUT_DIALOGFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_show, LAYOUT_DIALOGIMAGESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_menu, LAYOUT_DIALOGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_menu_item, LAYOUT_DIALOGMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_menu_top, LAYOUT_DIALOGMENUTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_menu_top_item, LAYOUT_DIALOGMENUTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_number, LAYOUT_DIALOGNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_number_picker, LAYOUT_DIALOGNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select, LAYOUT_DIALOGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_item, LAYOUT_DIALOGSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toast, LAYOUT_DIALOGTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toast_quit, LAYOUT_DIALOGTOASTQUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toast_three, LAYOUT_DIALOGTOASTTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toast_two, LAYOUT_DIALOGTOASTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fans_detail_fragment, LAYOUT_FANSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fans_fragment, LAYOUT_FANSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fans_index_item, LAYOUT_FANSINDEXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fans_item, LAYOUT_FANSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_fragment, LAYOUT_FEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_layout, LAYOUT_FLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.function_item, LAYOUT_FUNCTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_product_item, LAYOUT_HOMEPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_fragment, LAYOUT_HOMESEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_item, LAYOUT_HOMESEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_pager_fragment, LAYOUT_IMAGEPAGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.industry_done_fragment, LAYOUT_INDUSTRYDONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.industry_fragment, LAYOUT_INDUSTRYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.industry_item, LAYOUT_INDUSTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.industry_month_fragment, LAYOUT_INDUSTRYMONTHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.industry_month_item, LAYOUT_INDUSTRYMONTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_batch_dialog, LAYOUT_INVENTORYBATCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_batch_fragment, LAYOUT_INVENTORYBATCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_batch_item, LAYOUT_INVENTORYBATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_create_fragment, LAYOUT_INVENTORYCREATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_create_item, LAYOUT_INVENTORYCREATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_create_sku_item, LAYOUT_INVENTORYCREATESKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_detail_dialog, LAYOUT_INVENTORYDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_detail_fragment, LAYOUT_INVENTORYDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_detail_item, LAYOUT_INVENTORYDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_done_batch_item, LAYOUT_INVENTORYDONEBATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_done_detail_fragment, LAYOUT_INVENTORYDONEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_done_fragment, LAYOUT_INVENTORYDONEFRAGMENT);
    // Value 151, the first that getDataBinder routes to createBindingGroup4. The neighbouring put
    // for inventory_done_fragment holds 150 and therefore goes to group 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_done_product_item, LAYOUT_INVENTORYDONEPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_done_sku_item, LAYOUT_INVENTORYDONESKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_filter_fragment, LAYOUT_INVENTORYFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_fragment, LAYOUT_INVENTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_item, LAYOUT_INVENTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_merge_fragment, LAYOUT_INVENTORYMERGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_merge_item, LAYOUT_INVENTORYMERGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_merge_key_dialog, LAYOUT_INVENTORYMERGEKEYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_product_fragment, LAYOUT_INVENTORYPRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_product_item, LAYOUT_INVENTORYPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_test_bill_item, LAYOUT_LISTTESTBILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_test_fragment, LAYOUT_LISTTESTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_test_product_item, LAYOUT_LISTTESTPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_test_sku_item, LAYOUT_LISTTESTSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_fragment, LAYOUT_LOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_item, LAYOUT_LOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logistics_fragment, LAYOUT_LOGISTICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logistics_item, LAYOUT_LOGISTICSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_tab_item, LAYOUT_MAINTABITEM);
    // The key R.layout.message pairs with LAYOUT_MESSAGE (172). The case for 172 in
    // createBindingGroup4 checks for the tag "layout/message_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message, LAYOUT_MESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_fragment, LAYOUT_MOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_group_item, LAYOUT_MOREGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_tab_item, LAYOUT_MORETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_item, LAYOUT_NAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_sku_dialog, LAYOUT_ONLINESKUDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_sku_item, LAYOUT_ONLINESKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_fragment, LAYOUT_OTHERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_fragment, LAYOUT_PASSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment, LAYOUT_PERSONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_auto_copy_dialog, LAYOUT_PRICEAUTOCOPYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_bluetooth_fragment, LAYOUT_PRINTBLUETOOTHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_bluetooth_item, LAYOUT_PRINTBLUETOOTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_bluetooth_preview_fragment, LAYOUT_PRINTBLUETOOTHPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_bluetooth_print_fragment, LAYOUT_PRINTBLUETOOTHPRINTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_bluetooth_print_item, LAYOUT_PRINTBLUETOOTHPRINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_cloud_preview_fragment, LAYOUT_PRINTCLOUDPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_cloud_server_dialog, LAYOUT_PRINTCLOUDSERVERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_cloud_setting_fragment, LAYOUT_PRINTCLOUDSETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_cloud_setting_item, LAYOUT_PRINTCLOUDSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_create_base_fragment, LAYOUT_PRODUCTCREATEBASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_create_extend_fragment, LAYOUT_PRODUCTCREATEEXTENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_create_fragment, LAYOUT_PRODUCTCREATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_create_image_item, LAYOUT_PRODUCTCREATEIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_create_price_fragment, LAYOUT_PRODUCTCREATEPRICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_create_price_item, LAYOUT_PRODUCTCREATEPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_create_spu_fragment, LAYOUT_PRODUCTCREATESPUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_create_spu_item, LAYOUT_PRODUCTCREATESPUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_create_unit_fragment, LAYOUT_PRODUCTCREATEUNITFRAGMENT);
    // Value 201, the first that getDataBinder routes to createBindingGroup5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_delivery_price_dialog, LAYOUT_PRODUCTDELIVERYPRICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_fragment, LAYOUT_PRODUCTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_image_item, LAYOUT_PRODUCTDETAILIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_unit_item, LAYOUT_PRODUCTDETAILUNITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_filter_item, LAYOUT_PRODUCTFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_report_fragment, LAYOUT_PRODUCTREPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_report_owe_fragment, LAYOUT_PRODUCTREPORTOWEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_report_owe_item, LAYOUT_PRODUCTREPORTOWEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_report_storage_fragment, LAYOUT_PRODUCTREPORTSTORAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_report_storage_item, LAYOUT_PRODUCTREPORTSTORAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_report_visitor_fragment, LAYOUT_PRODUCTREPORTVISITORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_report_visitor_item, LAYOUT_PRODUCTREPORTVISITORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item, LAYOUT_SETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settlement_client_fragment, LAYOUT_SETTLEMENTCLIENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settlement_client_item, LAYOUT_SETTLEMENTCLIENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settlement_create_fragment, LAYOUT_SETTLEMENTCREATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settlement_detail_fragment, LAYOUT_SETTLEMENTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settlement_detail_item, LAYOUT_SETTLEMENTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settlement_fragment, LAYOUT_SETTLEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settlement_item, LAYOUT_SETTLEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_fragment, LAYOUT_STOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item, LAYOUT_TABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_sort, LAYOUT_TABSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_select_item, LAYOUT_TITLESELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_blue, LAYOUT_TOOLBARBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_confirm_fragment, LAYOUT_TRANSFERCONFIRMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_confirm_item, LAYOUT_TRANSFERCONFIRMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_confirm_sku_item, LAYOUT_TRANSFERCONFIRMSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_detail_fragment, LAYOUT_TRANSFERDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_detail_item, LAYOUT_TRANSFERDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_detail_sku_item, LAYOUT_TRANSFERDETAILSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_filter_fragment, LAYOUT_TRANSFERFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_fragment, LAYOUT_TRANSFERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_item, LAYOUT_TRANSFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warehouse_bill_detail_fragment, LAYOUT_WAREHOUSEBILLDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warehouse_bill_detail_item, LAYOUT_WAREHOUSEBILLDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warehouse_bill_detail_sku_item, LAYOUT_WAREHOUSEBILLDETAILSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warehouse_filter_fragment, LAYOUT_WAREHOUSEFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warehouse_fragment, LAYOUT_WAREHOUSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warehouse_item, LAYOUT_WAREHOUSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warehouse_product_detail_fragment, LAYOUT_WAREHOUSEPRODUCTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warehouse_product_detail_item, LAYOUT_WAREHOUSEPRODUCTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warehouse_product_detail_sku_item, LAYOUT_WAREHOUSEPRODUCTDETAILSKUITEM);
    // The final put: web_fragment receives 246, the top of the range and the last case of
    // createBindingGroup5. This brings the table to the 246 entries its initial capacity was sized
    // for.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_fragment, LAYOUT_WEBFRAGMENT);
  }

  /**
   * Reports the other mappers this one depends on. The list holds a single entry, the baseAdapters
   * mapper from the androidx data binding library. None of the layouts in this class is passed on
   * to it by the code here; it is only named as a dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 exactly fits the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list and a new mapper instance are created on every call, so a caller that modifies
    // the returned list does not change what later calls receive.
    result.add(new  androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Produces the binding for one root view. The resource id is translated through the table; an
   * unknown id returns null without touching the view. For a known id the view must carry a tag.
   * The local number then selects the group method, and that method checks the tag text and
   * constructs the class. Group methods can also return null if a number reaches them without a
   * matching case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the local 1–246 number. For example,
    // R.layout.bill_settlement_fragment yields 51. Any resource id not put in the static block
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results belong to this mapper. The test relies on the constants starting at 1,
    // since 0 is what SparseIntArray.get returns for an absent key.
    if(localizedLayoutId > 0) {
      // The view is read only after the id is known to be mapped. So a null view with an unmapped
      // id returns null, while a null view with a mapped id fails on this call with a
      // NullPointerException.
      final Object tag = view.getTag();
      // A missing tag is rejected here, before any group method runs, with a plain
      // RuntimeException. The group methods therefore never see a null tag, and a wrong but
      // non-null tag reaches them and fails there with an IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the 1–246 range into blocks of fifty. Subtracting 1 first keeps 50 with 1–49: for
      // example 50 → 49/50 = 0, 51 → 50/50 = 1, 246 → 245/50 = 4. The results 0 to 4 map to
      // createBindingGroup1 to createBindingGroup5. A value that somehow produced a quotient of 5
      // or more would match no case and fall through to the final null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          // Numbers 1–50, from about_fragment to bill_reference_product_item. The local number is
          // passed on, not the resource id, because the group switches compare against the LAYOUT_
          // constants.
          return createBindingGroup1(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51–100, from bill_settlement_fragment to delivery_sku_item.
          return createBindingGroup2(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Numbers 101–150, from delivery_way_fragment to inventory_done_fragment.
          return createBindingGroup3(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Numbers 151–200, from inventory_done_product_item to product_create_unit_fragment.
          return createBindingGroup4(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Numbers 201–246, from product_delivery_price_dialog to web_fragment.
          return createBindingGroup5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the id is not in the table, or when no group case matched. Returning null,
    // rather than throwing, tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * The overload for a layout whose content is a set of root views. It runs the same guards as the
   * single-view version: an empty or null array and an unmapped id both give null, and an untagged
   * first view throws. Every path that does not throw ends in null, so no binding object is
   * produced for any layout through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null array and an empty array are handled alike, and both are checked before indexing
    // views[0], so neither reaches the array access below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table test as the single-view overload: 0 means the id is not one of this mapper's
    // layouts.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is inspected. A null element at index 0 would throw a
    // NullPointerException from getTag rather than the RuntimeException below.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A tagged first view with a mapped id still yields null; no group method is consulted from
    // this overload.
    return null;
  }

  /**
   * Handles local numbers 151 to 200, which getDataBinder sends here when (id-1)/50 is 3. Each
   * case accepts only its own exact tag text and otherwise throws an IllegalArgumentException that
   * names the layout and shows the tag received. The final null is reached only when layoutId
   * matches none of the cases, for example if a constant in this range lost its case.
   */
  private ViewDataBinding createBindingGroup4(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Switches on the local constant, not on the R.layout id. This lets every case label be a
    // compile-time constant from this class, independent of the resource values.
    switch(layoutId) {
      // Number 151, the lowest in this group. Note that the binding class name
      // InventoryDoneBinding3 does not follow the layout name; the pairing is fixed by this case
      // alone.
      case LAYOUT_INVENTORYDONEPRODUCTITEM: {
        // Putting the literal first means the comparison returns false, instead of failing, for a
        // tag that is not a String. Such a tag then reaches the throw below just like a String
        // with the wrong text.
        if("layout/inventory_done_product_item_0".equals(tag)) {
          return new InventoryDoneBinding3(component, view);
        }
        // The message joins the tag with string concatenation, so a non-String tag appears through
        // its toString output. Nothing here catches the exception; it goes straight back to
        // whoever asked for the binding.
        throw new IllegalArgumentException("The tag for inventory_done_product_item is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYDONESKUITEM: {
        if("layout/inventory_done_sku_item_0".equals(tag)) {
          return new SkuStockItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_done_sku_item is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYFILTERFRAGMENT: {
        if("layout/inventory_filter_fragment_0".equals(tag)) {
          return new InventoryFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_filter_fragment is invalid. Received: " + tag);
      }
      // inventory_fragment yields ListFragmentBinding2. Code that casts the binding of this layout
      // must use that class, whatever the layout name suggests.
      case LAYOUT_INVENTORYFRAGMENT: {
        if("layout/inventory_fragment_0".equals(tag)) {
          return new ListFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYITEM: {
        if("layout/inventory_item_0".equals(tag)) {
          return new InventorySummaryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_item is invalid. Received: " + tag);
      }
      // inventory_merge_fragment and inventory_merge_item yield ValroZoBillBinding and
      // ValroZoItemBinding2, which are two separate classes. The dialog that follows, at 158,
      // yields TitleEditBinding.
      case LAYOUT_INVENTORYMERGEFRAGMENT: {
        if("layout/inventory_merge_fragment_0".equals(tag)) {
          return new ValroZoBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_merge_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYMERGEITEM: {
        if("layout/inventory_merge_item_0".equals(tag)) {
          return new ValroZoItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_merge_item is invalid. Received: " + tag);
      }
      // The tag must read "layout/inventory_merge_key_dialog_0". Any other text, including another
      // layout's tag, throws here rather than constructing TitleEditBinding for a view it does not
      // fit.
      case LAYOUT_INVENTORYMERGEKEYDIALOG: {
        if("layout/inventory_merge_key_dialog_0".equals(tag)) {
          return new TitleEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_merge_key_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYPRODUCTFRAGMENT: {
        if("layout/inventory_product_fragment_0".equals(tag)) {
          return new SearchListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_product_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYPRODUCTITEM: {
        if("layout/inventory_product_item_0".equals(tag)) {
          return new InventoryProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_product_item is invalid. Received: " + tag);
      }
      // The four list_test layouts (161–164) each have their own case and class: BillItemBinding5,
      // BillListBinding, BillProductItemBinding4 and SkuItemBinding12.
      case LAYOUT_LISTTESTBILLITEM: {
        if("layout/list_test_bill_item_0".equals(tag)) {
          return new BillItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for list_test_bill_item is invalid. Received: " + tag);
      }
      case LAYOUT_LISTTESTFRAGMENT: {
        if("layout/list_test_fragment_0".equals(tag)) {
          return new BillListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_test_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_LISTTESTPRODUCTITEM: {
        if("layout/list_test_product_item_0".equals(tag)) {
          return new BillProductItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for list_test_product_item is invalid. Received: " + tag);
      }
      case LAYOUT_LISTTESTSKUITEM: {
        if("layout/list_test_sku_item_0".equals(tag)) {
          return new SkuItemBinding12(component, view);
        }
        throw new IllegalArgumentException("The tag for list_test_sku_item is invalid. Received: " + tag);
      }
      case LAYOUT_LOCATIONFRAGMENT: {
        if("layout/location_fragment_0".equals(tag)) {
          return new MapSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for location_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_LOCATIONITEM: {
        if("layout/location_item_0".equals(tag)) {
          return new LocationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for location_item is invalid. Received: " + tag);
      }
      case LAYOUT_LOGINFRAGMENT: {
        if("layout/login_fragment_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_LOGISTICSFRAGMENT: {
        if("layout/logistics_fragment_0".equals(tag)) {
          return new ExpressListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for logistics_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_LOGISTICSITEM: {
        if("layout/logistics_item_0".equals(tag)) {
          return new LogisticsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for logistics_item is invalid. Received: " + tag);
      }
      // main_fragment (170) yields MainTabsBinding. The next case, main_tab_item (171), yields the
      // separate class MainTabItemBinding2.
      case LAYOUT_MAINFRAGMENT: {
        if("layout/main_fragment_0".equals(tag)) {
          return new MainTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_MAINTABITEM: {
        if("layout/main_tab_item_0".equals(tag)) {
          return new MainTabItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for main_tab_item is invalid. Received: " + tag);
      }
      // The layout named message yields IconItemBinding, with the tag check against
      // "layout/message_0".
      case LAYOUT_MESSAGE: {
        if("layout/message_0".equals(tag)) {
          return new IconItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message is invalid. Received: " + tag);
      }
      case LAYOUT_MOREFRAGMENT: {
        if("layout/more_fragment_0".equals(tag)) {
          return new MainHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for more_fragment is invalid. Received: " + tag);
      }
      // more_group_item yields ListFragmentBinding, which is a different class from the
      // ListFragmentBinding2 returned for inventory_fragment. The two results cannot be cast to
      // each other's type.
      case LAYOUT_MOREGROUPITEM: {
        if("layout/more_group_item_0".equals(tag)) {
          return new ListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for more_group_item is invalid. Received: " + tag);
      }
      case LAYOUT_MORETABITEM: {
        if("layout/more_tab_item_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for more_tab_item is invalid. Received: " + tag);
      }
      // name_item yields TextItemBinding3. Note that the layout number (176) and the digit in the
      // class name are unrelated; only the constant and the tag drive selection.
      case LAYOUT_NAMEITEM: {
        if("layout/name_item_0".equals(tag)) {
          return new TextItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for name_item is invalid. Received: " + tag);
      }
      case LAYOUT_ONLINESKUDIALOG: {
        if("layout/online_sku_dialog_0".equals(tag)) {
          return new DialogListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for online_sku_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_ONLINESKUITEM: {
        if("layout/online_sku_item_0".equals(tag)) {
          return new OnlineSkuItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for online_sku_item is invalid. Received: " + tag);
      }
      case LAYOUT_OTHERFRAGMENT: {
        if("layout/other_fragment_0".equals(tag)) {
          return new OtherOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for other_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PASSFRAGMENT: {
        if("layout/pass_fragment_0".equals(tag)) {
          return new LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pass_fragment is invalid. Received: " + tag);
      }
      // person_fragment yields BillDetailBinding8. Which binding class a layout receives is
      // decided by this case, not by any pattern in the names.
      case LAYOUT_PERSONFRAGMENT: {
        if("layout/person_fragment_0".equals(tag)) {
          return new BillDetailBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for person_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRICEAUTOCOPYDIALOG: {
        if("layout/price_auto_copy_dialog_0".equals(tag)) {
          return new PriceEditBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for price_auto_copy_dialog is invalid. Received: " + tag);
      }
      // print_bluetooth_fragment and print_bluetooth_item yield VelmeLioSettingBinding and
      // VelmeLioSwitchItemBinding. The print_bluetooth preview, print and print-item layouts after
      // them yield PrintSettingBinding, ListToolbarBinding and DeviceItemBinding.
      case LAYOUT_PRINTBLUETOOTHFRAGMENT: {
        if("layout/print_bluetooth_fragment_0".equals(tag)) {
          return new VelmeLioSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for print_bluetooth_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRINTBLUETOOTHITEM: {
        if("layout/print_bluetooth_item_0".equals(tag)) {
          return new VelmeLioSwitchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for print_bluetooth_item is invalid. Received: " + tag);
      }
      case LAYOUT_PRINTBLUETOOTHPREVIEWFRAGMENT: {
        if("layout/print_bluetooth_preview_fragment_0".equals(tag)) {
          return new PrintSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for print_bluetooth_preview_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRINTBLUETOOTHPRINTFRAGMENT: {
        if("layout/print_bluetooth_print_fragment_0".equals(tag)) {
          return new ListToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for print_bluetooth_print_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRINTBLUETOOTHPRINTITEM: {
        if("layout/print_bluetooth_print_item_0".equals(tag)) {
          return new DeviceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for print_bluetooth_print_item is invalid. Received: " + tag);
      }
      // print_cloud_preview_fragment yields RenveMexSettingBinding, while
      // print_cloud_setting_fragment yields the separate class RenveMexSettingBinding3. Despite
      // the similar names, the two are not interchangeable.
      case LAYOUT_PRINTCLOUDPREVIEWFRAGMENT: {
        if("layout/print_cloud_preview_fragment_0".equals(tag)) {
          return new RenveMexSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for print_cloud_preview_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRINTCLOUDSERVERDIALOG: {
        if("layout/print_cloud_server_dialog_0".equals(tag)) {
          return new PrinterSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for print_cloud_server_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_PRINTCLOUDSETTINGFRAGMENT: {
        if("layout/print_cloud_setting_fragment_0".equals(tag)) {
          return new RenveMexSettingBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for print_cloud_setting_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRINTCLOUDSETTINGITEM: {
        if("layout/print_cloud_setting_item_0".equals(tag)) {
          return new RenveMexItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for print_cloud_setting_item is invalid. Received: " + tag);
      }
      // The product_create layouts start here at 192. The base fragment yields
      // ProductDetailBinding6, and the extend fragment and main fragment that follow yield
      // ProductCreateBinding and ProductEditBinding respectively.
      case LAYOUT_PRODUCTCREATEBASEFRAGMENT: {
        if("layout/product_create_base_fragment_0".equals(tag)) {
          return new ProductDetailBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for product_create_base_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTCREATEEXTENDFRAGMENT: {
        if("layout/product_create_extend_fragment_0".equals(tag)) {
          return new ProductCreateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_create_extend_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTCREATEFRAGMENT: {
        if("layout/product_create_fragment_0".equals(tag)) {
          return new ProductEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_create_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTCREATEIMAGEITEM: {
        if("layout/product_create_image_item_0".equals(tag)) {
          return new ImagePickerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_create_image_item is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTCREATEPRICEFRAGMENT: {
        if("layout/product_create_price_fragment_0".equals(tag)) {
          return new ProductPriceSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_create_price_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTCREATEPRICEITEM: {
        if("layout/product_create_price_item_0".equals(tag)) {
          return new ProductPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_create_price_item is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTCREATESPUFRAGMENT: {
        if("layout/product_create_spu_fragment_0".equals(tag)) {
          return new ProductFeatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_create_spu_fragment is invalid. Received: " + tag);
      }
      // product_create_spu_item yields SkuItemBinding6. Many layouts in this mapper yield
      // SkuItemBinding classes with different numeric suffixes, each bound to one layout by its
      // own case.
      case LAYOUT_PRODUCTCREATESPUITEM: {
        if("layout/product_create_spu_item_0".equals(tag)) {
          return new SkuItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for product_create_spu_item is invalid. Received: " + tag);
      }
      // Number 200, the highest in this group: (200-1)/50 = 3. Renumbering it to 201 would send it
      // to createBindingGroup5, which has no case for it.
      case LAYOUT_PRODUCTCREATEUNITFRAGMENT: {
        if("layout/product_create_unit_fragment_0".equals(tag)) {
          return new PriceUnitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_create_unit_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches no case above. getDataBinder then returns this null
    // unchanged.
    return null;
  }

  /**
   * Handles local numbers 51 to 100, for which (id-1)/50 is 1. It follows the same
   * tag-then-construct pattern as the other group methods: an exact tag match builds the class,
   * any other tag throws an IllegalArgumentException, and an unmatched number returns null.
   */
  private ViewDataBinding createBindingGroup2(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // Number 51, the lowest in this group. This case constructs the concrete class
      // BillSettlementFragmentBindingImpl directly.
      case LAYOUT_BILLSETTLEMENTFRAGMENT: {
        if("layout/bill_settlement_fragment_0".equals(tag)) {
          return new BillSettlementFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_settlement_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BILLSKUITEM: {
        if("layout/bill_sku_item_0".equals(tag)) {
          return new SkuItemBinding21(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_sku_item is invalid. Received: " + tag);
      }
      // The tag check uses the resource's own spelling, "bill_sku_quantiy_dialog". A tag spelled
      // any other way fails here and throws.
      case LAYOUT_BILLSKUQUANTIYDIALOG: {
        if("layout/bill_sku_quantiy_dialog_0".equals(tag)) {
          return new FormPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_sku_quantiy_dialog is invalid. Received: " + tag);
      }
      // book_fragment yields ProductSearchBinding. Its list entry, book_item, yields
      // BookItemBinding2.
      case LAYOUT_BOOKFRAGMENT: {
        if("layout/book_fragment_0".equals(tag)) {
          return new ProductSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for book_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BOOKITEM: {
        if("layout/book_item_0".equals(tag)) {
          return new BookItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for book_item is invalid. Received: " + tag);
      }
      case LAYOUT_CLASSIFYFIRSTITEM: {
        if("layout/classify_first_item_0".equals(tag)) {
          return new ClassifyFirstItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for classify_first_item is invalid. Received: " + tag);
      }
      case LAYOUT_CLASSIFYFRAGMENT: {
        if("layout/classify_fragment_0".equals(tag)) {
          return new ClassifyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for classify_fragment is invalid. Received: " + tag);
      }
      // classify_second_item yields ClassifyBinding2, classify_second_title yields
      // ClassifyItemBinding, and classify_third_item yields ClassifyItemBinding2. Each of the
      // three layouts has its own case and class.
      case LAYOUT_CLASSIFYSECONDITEM: {
        if("layout/classify_second_item_0".equals(tag)) {
          return new ClassifyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for classify_second_item is invalid. Received: " + tag);
      }
      case LAYOUT_CLASSIFYSECONDTITLE: {
        if("layout/classify_second_title_0".equals(tag)) {
          return new ClassifyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for classify_second_title is invalid. Received: " + tag);
      }
      case LAYOUT_CLASSIFYTHIRDITEM: {
        if("layout/classify_third_item_0".equals(tag)) {
          return new ClassifyItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for classify_third_item is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTCONTACTFRAGMENT: {
        if("layout/client_contact_fragment_0".equals(tag)) {
          return new SearchBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for client_contact_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTCONTACTITEM: {
        if("layout/client_contact_item_0".equals(tag)) {
          return new ContactItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for client_contact_item is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTCREATEBASEFRAGMENT: {
        if("layout/client_create_base_fragment_0".equals(tag)) {
          return new ClientEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for client_create_base_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTCREATEEXTENDFRAGMENT: {
        if("layout/client_create_extend_fragment_0".equals(tag)) {
          return new ClientDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for client_create_extend_fragment is invalid. Received: " + tag);
      }
      // client_create_fragment yields ToolbarPageBinding. Its two sub-fragments, base and extend,
      // yield ClientEditBinding and ClientDetailBinding2 respectively.
      case LAYOUT_CLIENTCREATEFRAGMENT: {
        if("layout/client_create_fragment_0".equals(tag)) {
          return new ToolbarPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for client_create_fragment is invalid. Received: " + tag);
      }
      // client_detail_fragment yields ClientDetailBinding, a different class from the
      // ClientDetailBinding2 returned for client_create_extend_fragment.
      case LAYOUT_CLIENTDETAILFRAGMENT: {
        if("layout/client_detail_fragment_0".equals(tag)) {
          return new ClientDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for client_detail_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTDETAILITEM: {
        if("layout/client_detail_item_0".equals(tag)) {
          return new ContactItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for client_detail_item is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTEXTENDCONTACTITEM: {
        if("layout/client_extend_contact_item_0".equals(tag)) {
          return new ContactItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for client_extend_contact_item is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTFRAGMENT: {
        if("layout/client_fragment_0".equals(tag)) {
          return new ClientSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for client_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTITEM: {
        if("layout/client_item_0".equals(tag)) {
          return new ClientRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for client_item is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTSTATEMENTACCOUNTFRAGMENT: {
        if("layout/client_statement_account_fragment_0".equals(tag)) {
          return new AccountStatementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for client_statement_account_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTSTATEMENTACCOUNTITEM: {
        if("layout/client_statement_account_item_0".equals(tag)) {
          return new BillItemBinding10(component, view);
        }
        throw new IllegalArgumentException("The tag for client_statement_account_item is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTSTATEMENTFILTERFRAGMENT: {
        if("layout/client_statement_filter_fragment_0".equals(tag)) {
          return new SaleProductFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for client_statement_filter_fragment is invalid. Received: " + tag);
      }
      // client_statement_fragment yields ClientViewBinding. The statement filter fragment, by
      // contrast, yields SaleProductFilterBinding.
      case LAYOUT_CLIENTSTATEMENTFRAGMENT: {
        if("layout/client_statement_fragment_0".equals(tag)) {
          return new ClientViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for client_statement_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTSTATEMENTOWEFRAGMENT: {
        if("layout/client_statement_owe_fragment_0".equals(tag)) {
          return new SortPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for client_statement_owe_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTSTATEMENTOWEITEM: {
        if("layout/client_statement_owe_item_0".equals(tag)) {
          return new OweProductItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for client_statement_owe_item is invalid. Received: " + tag);
      }
      // Constructs the concrete ClientStatementSaleFragmentBindingImpl for
      // client_statement_sale_fragment, which is number 77.
      case LAYOUT_CLIENTSTATEMENTSALEFRAGMENT: {
        if("layout/client_statement_sale_fragment_0".equals(tag)) {
          return new ClientStatementSaleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for client_statement_sale_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTSTATEMENTSALEITEM: {
        if("layout/client_statement_sale_item_0".equals(tag)) {
          return new SaleProductItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for client_statement_sale_item is invalid. Received: " + tag);
      }
      // collection_fragment yields CollectionItemBinding. The case keys on the layout number, not
      // on whether the layout is a fragment or an item.
      case LAYOUT_COLLECTIONFRAGMENT: {
        if("layout/collection_fragment_0".equals(tag)) {
          return new CollectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CONTACTEDITFRAGMENT: {
        if("layout/contact_edit_fragment_0".equals(tag)) {
          return new ContactEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_edit_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CONTACTEDITITEM: {
        if("layout/contact_edit_item_0".equals(tag)) {
          return new AddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_edit_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMERFRAGMENT: {
        if("layout/customer_fragment_0".equals(tag)) {
          return new AddressBookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMERITEM: {
        if("layout/customer_item_0".equals(tag)) {
          return new ClientItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_item is invalid. Received: " + tag);
      }
      // The delivery layouts begin here at 84. delivery_bill_item yields BillItemBinding8, one of
      // several BillItemBinding variants, each tied to a single layout by its own case.
      case LAYOUT_DELIVERYBILLITEM: {
        if("layout/delivery_bill_item_0".equals(tag)) {
          return new BillItemBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_bill_item is invalid. Received: " + tag);
      }
      case LAYOUT_DELIVERYDETAILBILLITEM: {
        if("layout/delivery_detail_bill_item_0".equals(tag)) {
          return new SelectBillItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_detail_bill_item is invalid. Received: " + tag);
      }
      case LAYOUT_DELIVERYDETAILPRODUCTITEM: {
        if("layout/delivery_detail_product_item_0".equals(tag)) {
          return new BillProductItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_detail_product_item is invalid. Received: " + tag);
      }
      case LAYOUT_DELIVERYDETAILSKUITEM: {
        if("layout/delivery_detail_sku_item_0".equals(tag)) {
          return new SkuItemBinding14(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_detail_sku_item is invalid. Received: " + tag);
      }
      case LAYOUT_DELIVERYFRAGMENT: {
        if("layout/delivery_fragment_0".equals(tag)) {
          return new BillListBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_fragment is invalid. Received: " + tag);
      }
      // The three DeliveryManageBinding classes are split across layouts:
      // delivery_manage_filter_fragment yields DeliveryManageBinding2, delivery_manage_fragment
      // yields DeliveryManageBinding3, and delivery_process_fragment yields plain
      // DeliveryManageBinding.
      case LAYOUT_DELIVERYMANAGEFILTERFRAGMENT: {
        if("layout/delivery_manage_filter_fragment_0".equals(tag)) {
          return new DeliveryManageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_manage_filter_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_DELIVERYMANAGEFRAGMENT: {
        if("layout/delivery_manage_fragment_0".equals(tag)) {
          return new DeliveryManageBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_manage_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_DELIVERYMANAGEITEM: {
        if("layout/delivery_manage_item_0".equals(tag)) {
          return new DeliveryManageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_manage_item is invalid. Received: " + tag);
      }
      case LAYOUT_DELIVERYPICKBILLITEM: {
        if("layout/delivery_pick_bill_item_0".equals(tag)) {
          return new BillItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_pick_bill_item is invalid. Received: " + tag);
      }
      case LAYOUT_DELIVERYPICKFILTERFRAGMENT: {
        if("layout/delivery_pick_filter_fragment_0".equals(tag)) {
          return new FilterPickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_pick_filter_fragment is invalid. Received: " + tag);
      }
      // delivery_pick_fragment yields ContactListBinding. Its item layouts for bills, products and
      // SKUs yield BillItemBinding2, BillProductBinding2 and SkuItemBinding7.
      case LAYOUT_DELIVERYPICKFRAGMENT: {
        if("layout/delivery_pick_fragment_0".equals(tag)) {
          return new ContactListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_pick_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_DELIVERYPICKPRODUCTITEM: {
        if("layout/delivery_pick_product_item_0".equals(tag)) {
          return new BillProductBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_pick_product_item is invalid. Received: " + tag);
      }
      case LAYOUT_DELIVERYPICKSKUITEM: {
        if("layout/delivery_pick_sku_item_0".equals(tag)) {
          return new SkuItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_pick_sku_item is invalid. Received: " + tag);
      }
      case LAYOUT_DELIVERYPROCESSFRAGMENT: {
        if("layout/delivery_process_fragment_0".equals(tag)) {
          return new DeliveryManageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_process_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_DELIVERYPROCESSITEM: {
        if("layout/delivery_process_item_0".equals(tag)) {
          return new DeliveryTraceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_process_item is invalid. Received: " + tag);
      }
      case LAYOUT_DELIVERYPRODUCTITEM: {
        if("layout/delivery_product_item_0".equals(tag)) {
          return new BillProductDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_product_item is invalid. Received: " + tag);
      }
      // Number 100, the highest in this group: (100-1)/50 = 1. The next layout,
      // delivery_way_fragment (101), is handled by createBindingGroup3.
      case LAYOUT_DELIVERYSKUITEM: {
        if("layout/delivery_sku_item_0".equals(tag)) {
          return new SkuItemBinding15(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_sku_item is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the cases for 51–100.
    return null;
  }

  /**
   * Handles local numbers 1 to 50, for which (id-1)/50 is 0. Each case compares the tag with one
   * literal and either constructs the listed class or throws an IllegalArgumentException showing
   * the tag it received.
   */
  private ViewDataBinding createBindingGroup1(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // Number 1, the smallest constant and therefore the first case reachable through the table.
      // The number 0 is never used, because it signals a miss.
      case LAYOUT_ABOUTFRAGMENT: {
        if("layout/about_fragment_0".equals(tag)) {
          return new AboutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
      }
      // account_check_bill_detail_fragment yields AccountCheckBinding, and
      // account_check_bill_fragment yields AccountCheckBinding2. The detail item and bill item
      // yield AccountCheckBillDetailBinding and AccountCheckBillBinding.
      case LAYOUT_ACCOUNTCHECKBILLDETAILFRAGMENT: {
        if("layout/account_check_bill_detail_fragment_0".equals(tag)) {
          return new AccountCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_check_bill_detail_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNTCHECKBILLDETAILITEM: {
        if("layout/account_check_bill_detail_item_0".equals(tag)) {
          return new AccountCheckBillDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_check_bill_detail_item is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNTCHECKBILLFRAGMENT: {
        if("layout/account_check_bill_fragment_0".equals(tag)) {
          return new AccountCheckBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for account_check_bill_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNTCHECKBILLITEM: {
        if("layout/account_check_bill_item_0".equals(tag)) {
          return new AccountCheckBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_check_bill_item is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNTCHECKLISTFILTERFRAGMENT: {
        if("layout/account_check_list_filter_fragment_0".equals(tag)) {
          return new AccountCheckListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_check_list_filter_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNTCHECKLISTFRAGMENT: {
        if("layout/account_check_list_fragment_0".equals(tag)) {
          return new SearchListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for account_check_list_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNTCHECKLISTITEM: {
        if("layout/account_check_list_item_0".equals(tag)) {
          return new AccountCheckItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for account_check_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_ADDRESSFRAGMENT: {
        if("layout/address_fragment_0".equals(tag)) {
          return new AddressEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for address_fragment is invalid. Received: " + tag);
      }
      // bill_account_dialog yields TitledListBinding, while bill_account_show_dialog yields
      // TitleListBinding. The class names differ by two letters, and mixing them up in a cast
      // fails at run time.
      case LAYOUT_BILLACCOUNTDIALOG: {
        if("layout/bill_account_dialog_0".equals(tag)) {
          return new TitledListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_account_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_BILLACCOUNTITEMDIALOG: {
        if("layout/bill_account_item_dialog_0".equals(tag)) {
          return new AccountsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_account_item_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_BILLACCOUNTITEMSHOWDIALOG: {
        if("layout/bill_account_item_show_dialog_0".equals(tag)) {
          return new AccountsItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_account_item_show_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_BILLACCOUNTSHOWDIALOG: {
        if("layout/bill_account_show_dialog_0".equals(tag)) {
          return new TitleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_account_show_dialog is invalid. Received: " + tag);
      }
      // bill_back_bill_item (14) yields BillItemBinding, while bill_back_r_bill_item (18) yields
      // BillItemBinding4. The layouts with the r segment have their own cases and classes.
      case LAYOUT_BILLBACKBILLITEM: {
        if("layout/bill_back_bill_item_0".equals(tag)) {
          return new BillItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_back_bill_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLBACKFRAGMENT: {
        if("layout/bill_back_fragment_0".equals(tag)) {
          return new BillEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_back_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BILLBACKPRODUCTFRAGMENT: {
        if("layout/bill_back_product_fragment_0".equals(tag)) {
          return new ProductSearchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_back_product_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BILLBACKPRODUCTITEM: {
        if("layout/bill_back_product_item_0".equals(tag)) {
          return new BillBackProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_back_product_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLBACKRBILLITEM: {
        if("layout/bill_back_r_bill_item_0".equals(tag)) {
          return new BillItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_back_r_bill_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLBACKRPRODUCTITEM: {
        if("layout/bill_back_r_product_item_0".equals(tag)) {
          return new BillProductItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_back_r_product_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLBACKRSKUITEM: {
        if("layout/bill_back_r_sku_item_0".equals(tag)) {
          return new SkuItemBinding10(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_back_r_sku_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLBACKREFERENCEFILTERFRAGMENT: {
        if("layout/bill_back_reference_filter_fragment_0".equals(tag)) {
          return new BackReferenceFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_back_reference_filter_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BILLBACKREFERENCEFRAGMENT: {
        if("layout/bill_back_reference_fragment_0".equals(tag)) {
          return new BillDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_back_reference_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BILLBACKSETTLEMENTFRAGMENT: {
        if("layout/bill_back_settlement_fragment_0".equals(tag)) {
          return new BillSettlementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_back_settlement_fragment is invalid. Received: " + tag);
      }
      // bill_back_sku_item yields the concrete class SkuItemBindingImpl, constructed directly
      // here.
      case LAYOUT_BILLBACKSKUITEM: {
        if("layout/bill_back_sku_item_0".equals(tag)) {
          return new SkuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_back_sku_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLBATCHFRAGMENT: {
        if("layout/bill_batch_fragment_0".equals(tag)) {
          return new ProductSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_batch_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BILLBATCHITEM: {
        if("layout/bill_batch_item_0".equals(tag)) {
          return new BatchItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_batch_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLDETAILFRAGMENT: {
        if("layout/bill_detail_fragment_0".equals(tag)) {
          return new BillDetailFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_detail_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BILLDETAILITEM: {
        if("layout/bill_detail_item_0".equals(tag)) {
          return new ProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_detail_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLDETAILSKUITEM: {
        if("layout/bill_detail_sku_item_0".equals(tag)) {
          return new SkuItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_detail_sku_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLDONEDIALOG: {
        if("layout/bill_done_dialog_0".equals(tag)) {
          return new DetailInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_done_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_BILLFRAGMENT: {
        if("layout/bill_fragment_0".equals(tag)) {
          return new BillFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_fragment is invalid. Received: " + tag);
      }
      // bill_item (32) yields BillItemBinding7. Which BillItemBinding variant a layout yields is
      // set per case.
      case LAYOUT_BILLITEM: {
        if("layout/bill_item_0".equals(tag)) {
          return new BillItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLLISTFILTERFRAGMENT: {
        if("layout/bill_list_filter_fragment_0".equals(tag)) {
          return new FilterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_list_filter_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BILLLISTFRAGMENT: {
        if("layout/bill_list_fragment_0".equals(tag)) {
          return new BillListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_list_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BILLLISTITEM: {
        if("layout/bill_list_item_0".equals(tag)) {
          return new BillListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLORDERDETAILFRAGMENT: {
        if("layout/bill_order_detail_fragment_0".equals(tag)) {
          return new BillDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_order_detail_fragment is invalid. Received: " + tag);
      }
      // bill_order_detail_item constructs the concrete ProductItemBindingImpl, while
      // transfer_detail_item, in createBindingGroup5, constructs ProductItemBinding.
      case LAYOUT_BILLORDERDETAILITEM: {
        if("layout/bill_order_detail_item_0".equals(tag)) {
          return new ProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_order_detail_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLPRICEDIALOG: {
        if("layout/bill_price_dialog_0".equals(tag)) {
          return new ProductPriceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_price_dialog is invalid. Received: " + tag);
      }
      // bill_price_sku_dialog yields HistoryItemBinding, and bill_price_dialog just above yields
      // ProductPriceBinding2.
      case LAYOUT_BILLPRICESKUDIALOG: {
        if("layout/bill_price_sku_dialog_0".equals(tag)) {
          return new HistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_price_sku_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_BILLPRODUCTFRAGMENT: {
        if("layout/bill_product_fragment_0".equals(tag)) {
          return new SearchProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_product_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BILLPRODUCTITEM: {
        if("layout/bill_product_item_0".equals(tag)) {
          return new ProductIndexItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_product_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLPRODUCTSALEITEM: {
        if("layout/bill_product_sale_item_0".equals(tag)) {
          return new BillProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_product_sale_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLPRODUCTSKUBODYITEM: {
        if("layout/bill_product_sku_body_item_0".equals(tag)) {
          return new SkuBodyItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_product_sku_body_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLPRODUCTSKUFRAGMENT: {
        if("layout/bill_product_sku_fragment_0".equals(tag)) {
          return new BillProductSkuFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_product_sku_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BILLPRODUCTSKUHEADERITEM: {
        if("layout/bill_product_sku_header_item_0".equals(tag)) {
          return new SkuHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_product_sku_header_item is invalid. Received: " + tag);
      }
      // bill_product_sku_unit_item yields ConstraintTextBinding. Next to it, the SKU body and
      // header items yield SkuBodyItemBinding2 and SkuHeaderItemBinding.
      case LAYOUT_BILLPRODUCTSKUUNITITEM: {
        if("layout/bill_product_sku_unit_item_0".equals(tag)) {
          return new ConstraintTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_product_sku_unit_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLREFERENCEFRAGMENT: {
        if("layout/bill_reference_fragment_0".equals(tag)) {
          return new BillListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_reference_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BILLREFERENCEITEM: {
        if("layout/bill_reference_item_0".equals(tag)) {
          return new BillOrderHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_reference_item is invalid. Received: " + tag);
      }
      case LAYOUT_BILLREFERENCEPRODUCTFRAGMENT: {
        if("layout/bill_reference_product_fragment_0".equals(tag)) {
          return new BillOrderSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_reference_product_fragment is invalid. Received: " + tag);
      }
      // Number 50, the top of this group since (50-1)/50 = 0. It constructs the concrete
      // OrderProductItemBindingImpl.
      case LAYOUT_BILLREFERENCEPRODUCTITEM: {
        if("layout/bill_reference_product_item_0".equals(tag)) {
          return new OrderProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_reference_product_item is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the cases for 1–50.
    return null;
  }

  /**
   * Handles local numbers 201 to 246, for which (id-1)/50 is 4. This range is 46 wide, so room
   * remains for four more numbers (247–250) before a new layout would need a sixth group and a
   * matching case in getDataBinder's switch.
   */
  private ViewDataBinding createBindingGroup5(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // Number 201, the lowest in this group. product_delivery_price_dialog yields PriceBinding.
      case LAYOUT_PRODUCTDELIVERYPRICEDIALOG: {
        if("layout/product_delivery_price_dialog_0".equals(tag)) {
          return new PriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_delivery_price_dialog is invalid. Received: " + tag);
      }
      // product_detail_fragment yields ProductDetailBinding4. Its image and unit items yield
      // ImageItemBinding3 and PriceItemBinding2.
      case LAYOUT_PRODUCTDETAILFRAGMENT: {
        if("layout/product_detail_fragment_0".equals(tag)) {
          return new ProductDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTDETAILIMAGEITEM: {
        if("layout/product_detail_image_item_0".equals(tag)) {
          return new ImageItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_image_item is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTDETAILUNITITEM: {
        if("layout/product_detail_unit_item_0".equals(tag)) {
          return new PriceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_unit_item is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTFILTERITEM: {
        if("layout/product_filter_item_0".equals(tag)) {
          return new ProductFilterItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for product_filter_item is invalid. Received: " + tag);
      }
      // Constructs the concrete ProductReportFragmentBindingImpl. The owe, storage and visitor
      // report fragments that follow yield ListHeaderBinding, ProductStockFragmentBinding and
      // AppBarListBinding.
      case LAYOUT_PRODUCTREPORTFRAGMENT: {
        if("layout/product_report_fragment_0".equals(tag)) {
          return new ProductReportFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_report_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTREPORTOWEFRAGMENT: {
        if("layout/product_report_owe_fragment_0".equals(tag)) {
          return new ListHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_report_owe_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTREPORTOWEITEM: {
        if("layout/product_report_owe_item_0".equals(tag)) {
          return new ProductOweItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for product_report_owe_item is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTREPORTSTORAGEFRAGMENT: {
        if("layout/product_report_storage_fragment_0".equals(tag)) {
          return new ProductStockFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_report_storage_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTREPORTSTORAGEITEM: {
        if("layout/product_report_storage_item_0".equals(tag)) {
          return new ProductWarehouseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_report_storage_item is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTREPORTVISITORFRAGMENT: {
        if("layout/product_report_visitor_fragment_0".equals(tag)) {
          return new AppBarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_report_visitor_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTREPORTVISITORITEM: {
        if("layout/product_report_visitor_item_0".equals(tag)) {
          return new VisitorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_report_visitor_item is invalid. Received: " + tag);
      }
      // setting_fragment yields SwipeListBinding, and setting_item yields ConfigItemBinding.
      case LAYOUT_SETTINGFRAGMENT: {
        if("layout/setting_fragment_0".equals(tag)) {
          return new SwipeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SETTINGITEM: {
        if("layout/setting_item_0".equals(tag)) {
          return new ConfigItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_item is invalid. Received: " + tag);
      }
      case LAYOUT_SETTLEMENTCLIENTFRAGMENT: {
        if("layout/settlement_client_fragment_0".equals(tag)) {
          return new SettlementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settlement_client_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SETTLEMENTCLIENTITEM: {
        if("layout/settlement_client_item_0".equals(tag)) {
          return new SettlementBillItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settlement_client_item is invalid. Received: " + tag);
      }
      // settlement_create_fragment yields BillEditFragmentBinding. The other settlement layouts
      // use the SettlementBinding and SettlementBillBinding families, each chosen by its own case.
      case LAYOUT_SETTLEMENTCREATEFRAGMENT: {
        if("layout/settlement_create_fragment_0".equals(tag)) {
          return new BillEditFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settlement_create_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SETTLEMENTDETAILFRAGMENT: {
        if("layout/settlement_detail_fragment_0".equals(tag)) {
          return new SettlementBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for settlement_detail_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SETTLEMENTDETAILITEM: {
        if("layout/settlement_detail_item_0".equals(tag)) {
          return new SettlementClientBillItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settlement_detail_item is invalid. Received: " + tag);
      }
      case LAYOUT_SETTLEMENTFRAGMENT: {
        if("layout/settlement_fragment_0".equals(tag)) {
          return new SettlementBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settlement_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SETTLEMENTITEM: {
        if("layout/settlement_item_0".equals(tag)) {
          return new SettlementBillBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for settlement_item is invalid. Received: " + tag);
      }
      case LAYOUT_STOREFRAGMENT: {
        if("layout/store_fragment_0".equals(tag)) {
          return new StoreSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_TABITEM: {
        if("layout/tab_item_0".equals(tag)) {
          return new FunctionItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + tag);
      }
      case LAYOUT_TABSORT: {
        if("layout/tab_sort_0".equals(tag)) {
          return new ColorTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_sort is invalid. Received: " + tag);
      }
      case LAYOUT_TITLESELECTITEM: {
        if("layout/title_select_item_0".equals(tag)) {
          return new SelectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for title_select_item is invalid. Received: " + tag);
      }
      // The layout named toolbar yields ProductDetailBinding2, and toolbar_blue yields
      // SelectionItemBinding. Each tag check uses the bare layout name, for example
      // "layout/toolbar_0".
      case LAYOUT_TOOLBAR: {
        if("layout/toolbar_0".equals(tag)) {
          return new ProductDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARBLUE: {
        if("layout/toolbar_blue_0".equals(tag)) {
          return new SelectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_blue is invalid. Received: " + tag);
      }
      // transfer_confirm_fragment yields BillDetailBinding2, and transfer_detail_fragment further
      // down yields BillDetailBinding5. These are two different classes for two related layouts.
      case LAYOUT_TRANSFERCONFIRMFRAGMENT: {
        if("layout/transfer_confirm_fragment_0".equals(tag)) {
          return new BillDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_confirm_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_TRANSFERCONFIRMITEM: {
        if("layout/transfer_confirm_item_0".equals(tag)) {
          return new TransferConfirmItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_confirm_item is invalid. Received: " + tag);
      }
      case LAYOUT_TRANSFERCONFIRMSKUITEM: {
        if("layout/transfer_confirm_sku_item_0".equals(tag)) {
          return new SkuItemBinding16(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_confirm_sku_item is invalid. Received: " + tag);
      }
      case LAYOUT_TRANSFERDETAILFRAGMENT: {
        if("layout/transfer_detail_fragment_0".equals(tag)) {
          return new BillDetailBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_detail_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_TRANSFERDETAILITEM: {
        if("layout/transfer_detail_item_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_detail_item is invalid. Received: " + tag);
      }
      case LAYOUT_TRANSFERDETAILSKUITEM: {
        if("layout/transfer_detail_sku_item_0".equals(tag)) {
          return new SkuItemBinding20(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_detail_sku_item is invalid. Received: " + tag);
      }
      case LAYOUT_TRANSFERFILTERFRAGMENT: {
        if("layout/transfer_filter_fragment_0".equals(tag)) {
          return new TransferFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_filter_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_TRANSFERFRAGMENT: {
        if("layout/transfer_fragment_0".equals(tag)) {
          return new TransferStatisticBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_TRANSFERITEM: {
        if("layout/transfer_item_0".equals(tag)) {
          return new TransferItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_item is invalid. Received: " + tag);
      }
      case LAYOUT_WAREHOUSEBILLDETAILFRAGMENT: {
        if("layout/warehouse_bill_detail_fragment_0".equals(tag)) {
          return new WarehouseBillDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for warehouse_bill_detail_fragment is invalid. Received: " + tag);
      }
      // warehouse_bill_detail_item yields the plain BillDetailBinding, while its fragment, just
      // above, yields WarehouseBillDetailBinding.
      case LAYOUT_WAREHOUSEBILLDETAILITEM: {
        if("layout/warehouse_bill_detail_item_0".equals(tag)) {
          return new BillDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for warehouse_bill_detail_item is invalid. Received: " + tag);
      }
      case LAYOUT_WAREHOUSEBILLDETAILSKUITEM: {
        if("layout/warehouse_bill_detail_sku_item_0".equals(tag)) {
          return new SkuItemBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for warehouse_bill_detail_sku_item is invalid. Received: " + tag);
      }
      case LAYOUT_WAREHOUSEFILTERFRAGMENT: {
        if("layout/warehouse_filter_fragment_0".equals(tag)) {
          return new WarehouseFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for warehouse_filter_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_WAREHOUSEFRAGMENT: {
        if("layout/warehouse_fragment_0".equals(tag)) {
          return new WarehouseTotalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for warehouse_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_WAREHOUSEITEM: {
        if("layout/warehouse_item_0".equals(tag)) {
          return new WarehouseProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for warehouse_item is invalid. Received: " + tag);
      }
      case LAYOUT_WAREHOUSEPRODUCTDETAILFRAGMENT: {
        if("layout/warehouse_product_detail_fragment_0".equals(tag)) {
          return new WarehouseProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for warehouse_product_detail_fragment is invalid. Received: " + tag);
      }
      // warehouse_product_detail_item yields BatchItemDetailBinding. The SKU item after it yields
      // SkuItemBinding18.
      case LAYOUT_WAREHOUSEPRODUCTDETAILITEM: {
        if("layout/warehouse_product_detail_item_0".equals(tag)) {
          return new BatchItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for warehouse_product_detail_item is invalid. Received: " + tag);
      }
      case LAYOUT_WAREHOUSEPRODUCTDETAILSKUITEM: {
        if("layout/warehouse_product_detail_sku_item_0".equals(tag)) {
          return new SkuItemBinding18(component, view);
        }
        throw new IllegalArgumentException("The tag for warehouse_product_detail_sku_item is invalid. Received: " + tag);
      }
      // Number 246, the largest constant: (246-1)/50 = 4. web_fragment yields
      // WebViewFragmentBinding.
      case LAYOUT_WEBFRAGMENT: {
        if("layout/web_fragment_0".equals(tag)) {
          return new WebViewFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for web_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the cases for 201–246.
    return null;
  }

  /**
   * Handles local numbers 101 to 150, for which (id-1)/50 is 2. It covers the delivery_way,
   * dialog, fans, home, industry and first inventory layouts, with the same exact-tag check before
   * each construction.
   */
  private ViewDataBinding createBindingGroup3(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // Number 101, the lowest in this group. delivery_way_fragment yields DeliveryDetailBinding.
      case LAYOUT_DELIVERYWAYFRAGMENT: {
        if("layout/delivery_way_fragment_0".equals(tag)) {
          return new DeliveryDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_way_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGAREA: {
        if("layout/dialog_area_0".equals(tag)) {
          return new ListWithProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_area is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGAREAITEM: {
        if("layout/dialog_area_item_0".equals(tag)) {
          return new StateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_area_item is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDATEPICKER: {
        if("layout/dialog_date_picker_0".equals(tag)) {
          return new DatePickerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFUNCTION: {
        if("layout/dialog_function_0".equals(tag)) {
          return new SelectDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_function is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGIMAGESHOW: {
        if("layout/dialog_image_show_0".equals(tag)) {
          return new ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_image_show is invalid. Received: " + tag);
      }
      // dialog_loading yields LottieLoadingBinding. The class is used as named here; this case
      // only constructs it once the tag matches.
      case LAYOUT_DIALOGLOADING: {
        if("layout/dialog_loading_0".equals(tag)) {
          return new LottieLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGMENU: {
        if("layout/dialog_menu_0".equals(tag)) {
          return new ListCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_menu is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGMENUITEM: {
        if("layout/dialog_menu_item_0".equals(tag)) {
          return new HtmlTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_menu_item is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGMENUTOP: {
        if("layout/dialog_menu_top_0".equals(tag)) {
          return new SimpleListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_menu_top is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGMENUTOPITEM: {
        if("layout/dialog_menu_top_item_0".equals(tag)) {
          return new SelectableCountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_menu_top_item is invalid. Received: " + tag);
      }
      // dialog_number constructs the concrete InputFormBinding2Impl, while dialog_toast_three,
      // further down, yields InputFormBinding. These are two distinct classes.
      case LAYOUT_DIALOGNUMBER: {
        if("layout/dialog_number_0".equals(tag)) {
          return new InputFormBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_number is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGNUMBERPICKER: {
        if("layout/dialog_number_picker_0".equals(tag)) {
          return new YearPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_number_picker is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSELECT: {
        if("layout/dialog_select_0".equals(tag)) {
          return new TextListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSELECTITEM: {
        if("layout/dialog_select_item_0".equals(tag)) {
          return new SelectItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_item is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSHARE: {
        if("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      // The four dialog_toast layouts yield unrelated classes: ShopDialogBinding,
      // TitleTextItemBinding, InputFormBinding and LineEditBinding, for plain, quit, three and two
      // respectively.
      case LAYOUT_DIALOGTOAST: {
        if("layout/dialog_toast_0".equals(tag)) {
          return new ShopDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_toast is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTOASTQUIT: {
        if("layout/dialog_toast_quit_0".equals(tag)) {
          return new TitleTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_toast_quit is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTOASTTHREE: {
        if("layout/dialog_toast_three_0".equals(tag)) {
          return new InputFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_toast_three is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTOASTTWO: {
        if("layout/dialog_toast_two_0".equals(tag)) {
          return new LineEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_toast_two is invalid. Received: " + tag);
      }
      // empty_layout yields SimpleRootBinding; its tag must read "layout/empty_layout_0".
      case LAYOUT_EMPTYLAYOUT: {
        if("layout/empty_layout_0".equals(tag)) {
          return new SimpleRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
      }
      case LAYOUT_FANSDETAILFRAGMENT: {
        if("layout/fans_detail_fragment_0".equals(tag)) {
          return new BindClientBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fans_detail_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_FANSFRAGMENT: {
        if("layout/fans_fragment_0".equals(tag)) {
          return new SearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fans_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_FANSINDEXITEM: {
        if("layout/fans_index_item_0".equals(tag)) {
          return new FansIndexItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fans_index_item is invalid. Received: " + tag);
      }
      case LAYOUT_FANSITEM: {
        if("layout/fans_item_0".equals(tag)) {
          return new FansItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fans_item is invalid. Received: " + tag);
      }
      // feedback_fragment yields BarcodeBinding, while home_search_item yields the separate
      // BarcodeItemBinding.
      case LAYOUT_FEEDBACKFRAGMENT: {
        if("layout/feedback_fragment_0".equals(tag)) {
          return new BarcodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_FLOWLAYOUT: {
        if("layout/flow_layout_0".equals(tag)) {
          return new FlowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flow_layout is invalid. Received: " + tag);
      }
      case LAYOUT_FUNCTIONITEM: {
        if("layout/function_item_0".equals(tag)) {
          return new FunctionItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for function_item is invalid. Received: " + tag);
      }
      // Constructs the concrete HomeFragmentBindingImpl for home_fragment (129).
      case LAYOUT_HOMEFRAGMENT: {
        if("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEPRODUCTITEM: {
        if("layout/home_product_item_0".equals(tag)) {
          return new ProductDetailBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for home_product_item is invalid. Received: " + tag);
      }
      case LAYOUT_HOMESEARCHFRAGMENT: {
        if("layout/home_search_fragment_0".equals(tag)) {
          return new SearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_search_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_HOMESEARCHITEM: {
        if("layout/home_search_item_0".equals(tag)) {
          return new BarcodeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_search_item is invalid. Received: " + tag);
      }
      case LAYOUT_IMAGEPAGERFRAGMENT: {
        if("layout/image_pager_fragment_0".equals(tag)) {
          return new ImagePagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_pager_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_INDUSTRYDONEFRAGMENT: {
        if("layout/industry_done_fragment_0".equals(tag)) {
          return new TitleDoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for industry_done_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_INDUSTRYFRAGMENT: {
        if("layout/industry_fragment_0".equals(tag)) {
          return new IndustrySelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for industry_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_INDUSTRYITEM: {
        if("layout/industry_item_0".equals(tag)) {
          return new IndustryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for industry_item is invalid. Received: " + tag);
      }
      case LAYOUT_INDUSTRYMONTHFRAGMENT: {
        if("layout/industry_month_fragment_0".equals(tag)) {
          return new IndustrySubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for industry_month_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_INDUSTRYMONTHITEM: {
        if("layout/industry_month_item_0".equals(tag)) {
          return new IndustryMonthItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for industry_month_item is invalid. Received: " + tag);
      }
      // The inventory layouts start here at 139 and continue into createBindingGroup4 from 151 on.
      // A new inventory layout may therefore land in either method, depending on its number.
      case LAYOUT_INVENTORYBATCHDIALOG: {
        if("layout/inventory_batch_dialog_0".equals(tag)) {
          return new BatchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_batch_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYBATCHFRAGMENT: {
        if("layout/inventory_batch_fragment_0".equals(tag)) {
          return new ProductDetailBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_batch_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYBATCHITEM: {
        if("layout/inventory_batch_item_0".equals(tag)) {
          return new BatchItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_batch_item is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYCREATEFRAGMENT: {
        if("layout/inventory_create_fragment_0".equals(tag)) {
          return new BillDetailBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_create_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYCREATEITEM: {
        if("layout/inventory_create_item_0".equals(tag)) {
          return new BillProductBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_create_item is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYCREATESKUITEM: {
        if("layout/inventory_create_sku_item_0".equals(tag)) {
          return new SkuItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_create_sku_item is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYDETAILDIALOG: {
        if("layout/inventory_detail_dialog_0".equals(tag)) {
          return new FilterRadioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_detail_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYDETAILFRAGMENT: {
        if("layout/inventory_detail_fragment_0".equals(tag)) {
          return new InventoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_detail_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYDETAILITEM: {
        if("layout/inventory_detail_item_0".equals(tag)) {
          return new InventoryBillItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_detail_item is invalid. Received: " + tag);
      }
      // inventory_done_batch_item yields BatchItemBinding, one of several BatchItemBinding
      // variants, each bound to a single layout.
      case LAYOUT_INVENTORYDONEBATCHITEM: {
        if("layout/inventory_done_batch_item_0".equals(tag)) {
          return new BatchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_done_batch_item is invalid. Received: " + tag);
      }
      case LAYOUT_INVENTORYDONEDETAILFRAGMENT: {
        if("layout/inventory_done_detail_fragment_0".equals(tag)) {
          return new InventoryBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_done_detail_fragment is invalid. Received: " + tag);
      }
      // Number 150, the top of this group: (150-1)/50 = 2. The next inventory layout, at 151, is
      // handled by createBindingGroup4.
      case LAYOUT_INVENTORYDONEFRAGMENT: {
        if("layout/inventory_done_fragment_0".equals(tag)) {
          return new InventoryCheckDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inventory_done_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the cases for 101–150.
    return null;
  }
}
