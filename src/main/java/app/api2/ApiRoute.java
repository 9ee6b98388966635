/*
 * Maps numeric request codes to mock handler classes and answers requests without a server.
 * dispatch moves the work onto the network thread. There, invokeHandler scans the constants for
 * the first one whose code equals the request code, creates a fresh instance of its handler class
 * by reflection and calls handle. A String result is passed on as is; any other object is turned
 * into JSON. Either way the result is logged and delivered to the caller's callback on the main
 * thread. A code with no matching constant yields an error message on the main thread instead.
 */
package app.api2;

import app.config.Logger;
import app.util.GsonUtils;
import app.exec.ThreadUtil;

import app.mock.AccountCheckBillDetailMock;
import app.mock.BillLogMock;
import app.mock.ConfigListMock;
import app.mock.AccountCheckBillMock;
import app.mock.AccountCheckListMock;
import app.mock.AccountStatementMock;
import app.mock.AccountsMock;
import app.mock.AreaDataProvider;
import app.mock.AreaMock;
import app.mock.BackReferenceBillProvider;
import app.mock.BatchMock;
import app.mock.BeanResponseMock;
import app.mock.BillDataProvider;
import app.mock.BillListMock;
import app.mock.BillOrderHeaderProvider;
import app.mock.BillOrderProductListProvider;
import app.mock.BillProductByIdsMock;
import app.mock.BillProductIndexMock;
import app.mock.BillProductIndexSkuMock;
import app.mock.BillProductListProvider;
import app.mock.BillProductSaleDetailMock;
import app.mock.BillProductTopMock;
import app.mock.BillResponseSanitizerMock;
import app.mock.BillSaveMock;
import app.mock.BillTotalMock;
import app.mock.BookMock;
import app.mock.BooleanResponseMock;
import app.mock.CityListMock;
import app.mock.ClassifyListMock;
import app.mock.ClassifyMock;
import app.mock.ClearedOrderIdBillProvider;
import app.mock.ClientDetailMock;
import app.mock.ClientListMock;
import app.mock.CollectionResultSuccessMock;
import app.mock.CollectionResultWaitMock;
import app.mock.ContactDetailMock;
import app.mock.CustomerMock;
import app.mock.DeliveryDetailMock;
import app.mock.DeliveryGetMock;
import app.mock.DeliveryManageMock;
import app.mock.DeliveryProcessMock;
import app.mock.ExpressCompanyMock;
import app.mock.FansListProvider;
import app.mock.FocusCountProvider;
import app.mock.ImageCodeMock;
import app.mock.IndustryListProvider;
import app.mock.IntResponseMock;
import app.mock.InventoryAutoCreateResponseProvider;
import app.mock.InventoryBillListMock;
import app.mock.InventoryCreateBillMock;
import app.mock.InventoryDeleteMock;
import app.mock.InventoryCreateMock;
import app.mock.InventoryDoneMock;
import app.mock.ValroZoMock;
import app.mock.InventoryProductDetailMock;
import app.mock.InventoryProductIndexMock;
import app.mock.InventorySummaryMock;
import app.mock.LoginMock;
import app.mock.LoginTokenMock;
import app.mock.MiniProgramShareTask;
import app.mock.MockOnlineResponse;
import app.mock.MockOweProductResponse;
import app.mock.MockProductResponse;
import app.mock.MockProductStockResponse;
import app.mock.MockSaleProductResponse;
import app.mock.MockShippingFailureResponse;
import app.mock.MockSystemConfigTask;
import app.mock.MockTransferResponse;
import app.mock.MockUnitAddResponse;
import app.mock.MockUnitResponse;
import app.mock.RenveMexTemplateMock;
import app.mock.ProductDetailMock;
import app.mock.ProductIdListMock;
import app.mock.ProductOweMock;
import app.mock.ProductVisitorsMock;
import app.mock.ProvinceMock;
import app.mock.ReceiverAddressMock;
import app.mock.ResultIntMock;
import app.mock.ReturnDetailMock;
import app.mock.SendBillListMock;
import app.mock.SettlementBillMock;
import app.mock.SettlementBillSaveMock;
import app.mock.SettlementClientBillMock;
import app.mock.SettlementClientMock;
import app.mock.SettlementTypeMock;
import app.mock.SkuItemMock;
import app.mock.SkuListProvider;
import app.mock.SpuClassifyListMock;
import app.mock.StoreListMock;
import app.mock.StringResponseMock;
import app.mock.VerifyMock;
import app.mock.WarehouseBillDetailMock;
import app.mock.WarehouseMock;
import app.mock.WarehouseProductDetailMock;
import app.mock.WarehouseProductMock;

import net.ResultCallback;

/**
 * Each constant holds one request code and the class that answers it. Lookup compares codes only,
 * so names and declaration order do not matter unless a code appears twice, in which case only the
 * earlier constant is ever reached. The handler classes are cast to ApiHandler and created through
 * a no-argument constructor by reflection.
 */
public enum ApiRoute {
    loginCloud(603, LoginMock.class),//登录

    tokenUserInfo(604, LoginTokenMock.class),//用tocken 登录

    checkIndustry(607, ResultIntMock.class),

    /**
     * BeanResponseMock answers many unrelated write and delete codes; each request gets its own
     * instance, so no handler object is shared between them.
     */
    logout(605, BeanResponseMock.class),//退出手机号

    smsValidCode(600, BeanResponseMock.class),//短信验证码


    password(601, BeanResponseMock.class),//修改密码

    register(602, BeanResponseMock.class),//注册用户


    polling(606, BeanResponseMock.class),//轮询

    industryList(608, IndustryListProvider.class),//获取行业列表


    /**
     * industryConfig and settingList (707) share ConfigListMock, so both codes get the same kind
     * of list unless that class tells them apart by code, url or data.
     */
    industryConfig(609, ConfigListMock.class),//行业配置

    settingBasic(665, MockSystemConfigTask.class),//基础设置


    weixinFocusCount(610, FocusCountProvider.class),// 獲取關注人數


    productAllNameBarcode(613, ProductIdListMock.class),//商品简要列表
    productPage(612, MockProductResponse.class),//商品列表

    shopList(611, StoreListMock.class),//店铺列表


    imageUserProduct(624, StringResponseMock.class),


    page(647, BillListMock.class),//进销存

    customerPage(626, ClientListMock.class),//客户列表


    clearingPage(718, SettlementBillMock.class),//结算单列表


    clearingDelete(719, BeanResponseMock.class),//结算单删除操作

    /**
     * Codes 720 and 721 both reach SettlementTypeMock; any difference between the two answers has
     * to come from that class reading the code, url or data.
     */
    accountListByType(720, SettlementTypeMock.class),//账户列表
    accountListByTypeWay(721, SettlementTypeMock.class),//获取账户列表

    clearingSave(722, SettlementBillSaveMock.class),//结算单保存


    productLack(680, ProductOweMock.class),//商品缺货列表
    productVisitors(679, ProductVisitorsMock.class),//商品访客列表
    productStock(678, MockProductStockResponse.class),//商品库存列表
    productDetail(682, ProductDetailMock.class),


    unitList(616, MockUnitResponse.class),//单位列表


    /**
     * productCategoryList (618) and customerCategoryList (630) share ClassifyListMock, as their
     * Add routes share ClassifyMock, so product and customer categories are mocked with the same
     * data shape.
     */
    productCategoryList(618, ClassifyListMock.class),//分类列表

    productCategoryAdd(619, ClassifyMock.class),//分类新增
    productCategoryUpdate(620, BeanResponseMock.class),//分类修改

    productCategoryDelete(621, BeanResponseMock.class),//分类删除


    product(625, BeanResponseMock.class),//商品更新添加

    categoryListUser(622, SpuClassifyListMock.class),//分类列表
    industrySpuIndustryCategory(623, SkuListProvider.class),//行业spu分类

    industryDictItemUserAdd(636, SkuItemMock.class),// 行业sku 创建商品
    industryDictItemUserDelete(638, BeanResponseMock.class),// 行业sku  删除商品
    industryDictItemUserUpdate(637, BeanResponseMock.class),// 行业sku 更新商品

    client(723, CollectionResultWaitMock.class),//客户集合
    clientCheck(724, CollectionResultSuccessMock.class),//检测是否存在

    customerCategoryList(630, ClassifyListMock.class),//获取客户分类
    customerCategoryAdd(631, ClassifyMock.class),//新增客户分类

    customerCategoryDelete(633, BeanResponseMock.class),//删除客户分类
    customerCategoryUpdate(632, BeanResponseMock.class),//更新客户分类


    areaList(634, AreaMock.class),//获取区域
    provinceList(627, ProvinceMock.class),//省列表
    cityList(628, CityListMock.class),//市列表
    areaOfCityList(629, AreaDataProvider.class),//区县列表


    customerAppCreate(668, BeanResponseMock.class),//添加客户

    customerProductLack(674, MockOweProductResponse.class),//查看产品缺货
    customerProductSales(673, MockSaleProductResponse.class),//查看商品销售数据
    customerProductAccount(672, AccountStatementMock.class),//查看确认商品对账


    customerAppLoad(669, ClientDetailMock.class),//获取客户详情
    customerAppEdit(667, BeanResponseMock.class),//编辑客户详情


    settingList(707, ConfigListMock.class),// 公有属性设置


    /**
     * billDetail and saleOrderDetail (730) both use BillDataProvider, so bill and order details
     * come from one mock.
     */
    billDetail(649, BillDataProvider.class),//销售进货详情

    shareProductQrCode(717, ImageCodeMock.class),// 分享商品二维码


    productVirtualStock(675, MockOnlineResponse.class),// 设置虚拟库存
    productOffLine(676, BeanResponseMock.class),// 商品下架
    productUpLine(677, BeanResponseMock.class),// 单品上架
    productDelete(614, BeanResponseMock.class),// 商品删除

    shareMiniProgram(702, MiniProgramShareTask.class),// 分享到小程序 商品分享

    warehouseList(639, WarehouseMock.class),// 仓库列表

    addressBookPage(648, BookMock.class),// 通讯录列表


    shopPact(704, BeanResponseMock.class),// 获取网店协议状态


    weixinConcernsList(658, FansListProvider.class),// 获取关注微信用户列表
    weixinNewConcerns(659, BeanResponseMock.class),// 关注微信用户
    weixinBindCustomer(660, BeanResponseMock.class),// 绑定客户和公众号


    addressBookHeadImage(705, BeanResponseMock.class),// 通讯录修改头像


    employeeBasicBill(706, BeanResponseMock.class),// 基础雇员数据查询


    buyProductHotTop50(644, BillProductTopMock.class),// 购货热销商品
    buyProductLackStock(645, BillProductIndexMock.class),// 购货商品缺货
    buyProductRecentBuy(646, BillProductIndexMock.class),// 购货商品近期购货
    /**
     * buyProductLackStock, buyProductRecentBuy and buyProductPage all resolve to
     * BillProductIndexMock; the code here only chooses the class.
     */
    buyProductPage(640, BillProductIndexMock.class),//购入商品
    buyProductDetail(641, BillProductListProvider.class),//购入商品详情
    accountList(642, AccountsMock.class),//账户列表
    /**
     * buy, sale (656) and returns (697) all save through BillSaveMock.
     */
    buy(643, BillSaveMock.class),//添加购入数据


    saleProductRecentSale(654, BillProductIndexSkuMock.class),// 销售商品近期销售
    saleProductHot(653, BillProductIndexSkuMock.class),// 商品热销列表
    saleProductNew(652, BillProductIndexSkuMock.class),// 商品新品列表
    saleProductPageLowPrice(651, BillProductIndexSkuMock.class),// 低价商品列表
    /**
     * The five sale product list codes 650 to 654 share BillProductIndexSkuMock.
     */
    saleProductPage(650, BillProductIndexSkuMock.class),// 销售商品列表
    saleProductDetail(655, BillProductSaleDetailMock.class),// 销售商品详情
    stockProductBatch(664, BatchMock.class),// 商品多批次


    transferPage(684, MockTransferResponse.class),// 商品调拨
    transferDetail(712, BillResponseSanitizerMock.class),// 商品调拨详情
    transfer(683, StringResponseMock.class),// 商品调拨保存
    transferPatch(713, BeanResponseMock.class),// 商品调拨修改
    transferToDraft(714, BeanResponseMock.class),// 调拨单转草稿

    clearingNotClearingList(727, SettlementClientBillMock.class),// 获取未结款列表
    number(729, StringResponseMock.class),// 主单据编号
    clearingPost(728, BeanResponseMock.class),// 结算提交


    sale(656, BillSaveMock.class),// 销售提交
    saleOrderAppPage(661, BillOrderHeaderProvider.class),// 获取订单列表
    saleOrderProduct(662, BillOrderProductListProvider.class),// 查看订单列表中商品
    saleOrderProductDetail(663, BillProductByIdsMock.class),// 查看商品信息


    deliveryList(710, DeliveryManageMock.class),// 发货管理列表
    deliveryDetail(711, DeliveryDetailMock.class),// 发货管理详情
    deliveryGet(715, DeliveryGetMock.class),// 获取发货商品列表

    addressBookCustomer(670, CustomerMock.class),
    companyDefaultList(716, ExpressCompanyMock.class),// 物流公司默认排序
    delivery(671, MockShippingFailureResponse.class),// 发货
    saleOrderDetail(730, BillDataProvider.class),// 订单详情
    saleOrderCarriage(731, BeanResponseMock.class),// 订单修改运费
    saleOrderCancel(732, BeanResponseMock.class),// 取消订单
    saleOrderValidation(733, BeanResponseMock.class),// 修改订单取消校验开关

    deliveryPage(666, SendBillListMock.class),//发货单列表

    clearingDetail(734, SettlementClientMock.class),

    stockDetail(709, WarehouseProductDetailMock.class),//库存详情

    inventoryPage(689, InventorySummaryMock.class),// 库存盘点统计
    inventoryRecordList(690, InventoryBillListMock.class),// 库存盘点单列表
    inventoryRecordDetail(692, InventoryCreateMock.class),// 库存盘点单详情
    inventoryProductPage(685, InventoryProductIndexMock.class),// 创建盘点单里面的商品
    inventoryProductDetail(686, InventoryProductDetailMock.class),// 进入盘点单的商品
    inventorySubmit(687, InventoryCreateBillMock.class),// 盘点单提交
    inventoryBatch(688, InventoryAutoCreateResponseProvider.class),// 盘点自动生成单
    valroZoBefore(693, ValroZoMock.class),// 盘点单合并前列表
    valroZo(694, BeanResponseMock.class),// 盘点单合并提交
    inventoryDetail(695, InventoryDoneMock.class),// 盘点单盘点完成查看
    inventoryDelete(691, InventoryDeleteMock.class),// 盘点单删除


    productNewVisitorCount(681, IntResponseMock.class),// 新增访客


    verifyPage(700, AccountCheckListMock.class),//核销清账 账单列表
    verifyGet(701, AccountCheckBillDetailMock.class),//账单详情

    stockPage(703, WarehouseProductMock.class),//库存列表
    stockBillPage(708, WarehouseBillDetailMock.class),// 库存明细

    unit(617, MockUnitAddResponse.class),// 单位添加

    returnsBillPage(696, BackReferenceBillProvider.class),// 参考单据列表
    returns(697, BillSaveMock.class),// 退货退款新增订单


    shareMessage(725, BeanResponseMock.class),// 消息分享
    shareUrl(726, StringResponseMock.class),// 分享链接

    verifyBillPage(698, AccountCheckBillMock.class), //核销清账 单据列表

    verify(699, VerifyMock.class), //核销清账


    renveMexTemplate(735, RenveMexTemplateMock.class),//获取打印模板

    saleDraft(737, ClearedOrderIdBillProvider.class),//获取草稿数

    eBusiness(739, DeliveryProcessMock.class),  //电子面单

    sysFeedback(740, BeanResponseMock.class), //系统意见反馈


    cloudPrint(736, BeanResponseMock.class),//云打印
    deliveryReceiver(738, ReceiverAddressMock.class),//配送收货地址
    statistics(741, BillTotalMock.class),//今日销售统计
    billLog(742, BillLogMock.class),//单据日志链接
    draftDelete(743, BeanResponseMock.class),//删除草稿
    transferDelete(744, BeanResponseMock.class),//删除调拨单
    returnsProductDetail(745, ReturnDetailMock.class),//退货单据详情
    addressBookId(746, ContactDetailMock.class),//通讯录详情
    addressBookSave(747, BeanResponseMock.class),//通讯录新增、修改
    productUnitUsed(748, BooleanResponseMock.class),//单位是否已使用
    productSkuUsed(749, BooleanResponseMock.class),//SKU是否已使用
    industrySetting(750, BeanResponseMock.class),//行业设置提交
    industrySpuName(751, BeanResponseMock.class),//修改商品名称
    expressNo(752, BeanResponseMock.class),//物流单号提交


    //finish -100
    finishEnum(-100, BeanResponseMock.class);


    /**
     * Request code compared with the value passed to dispatch; only set in the constructor.
     */
    private int code;
    /**
     * Class instantiated for each matching request; it is cast to ApiHandler, so it has to
     * implement that interface.
     */
    private Class<?> handlerClass;

    /**
     * Called once per constant with the pair listed in its declaration.
     */
    ApiRoute(int code, Class<?> clazz) {
        this.code = code;
        this.handlerClass = clazz;
    }

    /**
     * Never blocks the caller. Matching and mock building run through ThreadUtil.runOnNetwork, and
     * results come back through ThreadUtil.runOnMainThread.
     */
    public static void dispatch(int code, String url, int method, String tag, Object data, String accessToken, ResultCallback<String> callback) {
        // Everything after the hand-off, including lookup and reflection, runs inside the Runnable
        // given to ThreadUtil.runOnNetwork. The typed ResultCallback<String> is handed to
        // invokeHandler, which takes it raw.
        ThreadUtil.runOnNetwork(() -> invokeHandler(code, url, method, tag, data, accessToken, callback));
    }

    /**
     * 当没有找到对应接口的实现类时返回系统错误
     */
    private static void reportSystemError(ResultCallback callback, int code) {
        // The message is the fixed prefix followed by the code, e.g. request code 999 gives
        // "系统错误：999". invokeHandler calls this only after its scan finds nothing, and already
        // inside runOnMainThread.
        callback.onError("系统错误：" + code);
    }

    /**
     * Runs on the network thread. The callback is taken raw, so the String passed to
     * callback.onSuccess below is not checked against a type parameter.
     */
    private static void invokeHandler(int requestCode, String url, int method, String tag, Object data, String accessToken, ResultCallback callback) {
        // values() returns a new array of all constants on each call, scanned in declaration
        // order; the loop ends at the first match.
        for (ApiRoute value : ApiRoute.values()) {
            if (requestCode == value.code) {
                try {
                    // A new handler object per request keeps fields such as MockApiHandler's
                    // params and data from being shared between calls.
                    ApiHandler apiHandler = (ApiHandler) value.handlerClass.newInstance();
                    // The handler gets its own callback that converts, logs and forwards its
                    // result, not the caller's callback directly.
                    apiHandler.handle(requestCode, url, method, tag, data, accessToken, new ResultCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            // A String result goes out unchanged; any other object is serialized
                            // by GsonUtils.toJson2, so the caller receives text in both cases. The
                            // log tag joins a fixed prefix and the code, e.g. 612 logs under
                            // "JDXS-Test612".
                            if (data instanceof String) {
                                Logger.infoWithTag("JDXS-Test" + requestCode, (String) data);
                                ThreadUtil.runOnMainThread(() -> callback.onSuccess((String) data));
                            } else {
                                // Serialization and logging happen on whatever thread called
                                // onSuccess; only the call to the outer callback is moved to the
                                // main thread.
                                String json = GsonUtils.toJson2(data);
                                Logger.infoWithTag("JDXS-Test" + requestCode, json);
                                ThreadUtil.runOnMainThread(() -> callback.onSuccess(json));
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // Errors go back through ThreadUtil.runOnMainThread too, so success and failure
                            // reach the caller the same way.
                            ThreadUtil.runOnMainThread(() -> callback.onError(error));
                        }
                    });
                } catch (IllegalAccessException | InstantiationException e) {
                    // A failed reflective creation is only printed; the return below still ends
                    // the method, so the no-match error is not sent for this code.
                    e.printStackTrace();
                }
                // Returning here keeps later constants from being checked and skips the no-match
                // error below.
                return;
            }
        }
        // Reached only when no constant's code equals requestCode, e.g. an unknown code such as
        // 999.
        ThreadUtil.runOnMainThread(() -> reportSystemError(callback, requestCode));
    }
}
