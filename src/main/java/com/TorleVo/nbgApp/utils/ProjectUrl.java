/*
 * Holds the addresses of the server endpoints the app calls. Each address is built once by joining
 * a base address with a fixed path and, for some, the start of a query string. Every field is a
 * public static String assigned in declaration order when the class is first initialized, so
 * baseUrl is read before any address is built from it. Because the joining happens only then, the
 * system property has to be set before the class is first touched, and a later assignment to
 * baseUrl leaves every address unchanged. How an address ends tells the caller what to append:
 * after a trailing "?" comes a whole query string, after a trailing "name=" comes only that value,
 * and after a fixed searchNo parameter further parameters start with "&".
 */
package com.TorleVo.nbgApp.utils;

/**
 * Has only static fields and the implicit constructor, so callers read the fields directly and
 * never need an instance. The fields are not final, so any code can reassign one, and that change
 * is seen by every later reader.
 */
public class ProjectUrl {

      // The system property nbg.baseUrl points the app at another server, such as the stand-in.
      public static  String baseUrl =System.getProperty("nbg.baseUrl", "https://server.example:8081");

    //根据公司编号查询部门编号
    public static String getClassId = baseUrl+"/webresources/login/nbgcode/AccountManagement/findClass?";
    /**
     * Ends in "?" like getClassId, so the caller appends the whole query string, such as
     * "name=value", with no separator of its own. Appending nothing leaves a bare "?", which asks
     * for the path with an empty query.
     */
    public static String findClassB = baseUrl+"/webresources/login/nbgcode/AccountManagement/findClassB?";
    //查询作业种类编号
    public static String getWorkInformType = baseUrl+"/webresources/login/nbgcode/AccountManagement/findWorkType?";
    /**
     * Uses the same AccountManagement find pattern as getWorkInformType, and also ends in "?", so
     * parameters are appended in the same way.
     */
    public static String getWorkInformProc= baseUrl+"/webresources/login/nbgcode/AccountManagement/findWorkProc?";
    //查询业务状态
    public static String getBusinessType= baseUrl+"/webresources/login/nbgcode/AccountManagement/findBusyType?";
    /**
     * This line and the three after it end in neither "?" nor a parameter name, so each can be
     * requested as it stands. Any query string added to them has to bring its own leading "?".
     */
    public static String getControlMode= baseUrl+"/webresources/login/nbgcode/AccountManagement/findControlMod";
    public static String getControlType= baseUrl+"/webresources/login/nbgcode/AccountManagement/findControlTyp";
    /**
     * A field of this name reads the same constants as the others, though it is spelled with
     * "Apound" as it stands here.
     */
    public static String getApoundId= baseUrl+"/webresources/login/nbgcode/AccountManagement/findApoundId";
    public static String getSetowner= baseUrl+"/webresources/login/nbgcode/AccountManagement/findOwner";
    /**
     * Ends in "?", unlike the four lines above it, so a query string is expected after it.
     */
    public static String getType= baseUrl+"/webresources/login/nbgcode/AccountManagement/findWorkinfoMachTyp?";
    /**
     * Ends with a parameter name and "=", so the search text is appended directly. For example,
     * appending "abc" sends clientNam=abc, and appending an empty string sends the parameter with
     * an empty value.
     */
    public static String getClient= baseUrl+"/webresources/login/nbgcode/AccountManagement/findClient?clientNam=";
    //货名参数查询
    public static String getCargo= baseUrl+"/webresources/login/nbgcode/AccountManagement/findCargo?cargoNam=";
    //修改
    public static  String modify= baseUrl+"/webresources/login/nbgcode/DeclarePlan/updateRWorkClass";
    //保存
    public static  String saveDeclaration= baseUrl+"/webresources/login/nbgcode/DeclarePlan/saveRWorkClass";
    //查询条码号
    public static String declareHeadNo = baseUrl + "/webresources/login/nbgcode/DeclarePlan/find?searchNo=8002012";
    //过滤船名
    public static String filterShip =baseUrl+"/webresources/login/nbgcode/DeclarePlan/find?searchNo=8002011";
    //包装
    public static String packing =baseUrl+"/webresources/login/nbgcode/AccountManagement/findPkgKind";
    //收货人
    public static String setOwner =baseUrl+"/webresources/login/nbgcode/AccountManagement/findOwner?ownerNam=";
    //发货人
    public static String findGetCargo =baseUrl+"/webresources/login/nbgcode/AccountManagement/findGetCargo?getCargoNam=";
     /**
      * Update counterpart of saveBody; the two differ only in the last path segment, as modify and
      * saveDeclaration do for the header. Neither has a query string, unlike deleteBody, which
      * ends in "?".
      */
     public static String updateBody =baseUrl + "/webresources/login/nbgcode/DeclarePlan/updateRWorkClassII";
     //保存表体
    public static  String  saveBody = baseUrl + "/webresources/login/nbgcode/DeclarePlan/saveRWorkClassII";
    //表体删除
    public static  String  deleteBody = baseUrl + "/webresources/login/nbgcode/DeclarePlan/deleteRWorkClassII?";
    //插入图片
    public static String cangkuPicture = baseUrl + "/webresources/login/nbgcode/HousePic/insertandupdate";
    /**
     * This line and selectDriver end in "userId=", so a user id value is appended to read the
     * stored pictures. The two upload addresses beside them take no query string.
     */
    public static String selectCangku = baseUrl + "/webresources/login/nbgcode/HousePic/select?userId=";
    /**
     * Stores under a different controller segment from cangkuPicture, but the final path segment
     * is the same, so the two uploads differ only in where the server routes them.
     */
    public static String driverPicture = baseUrl + "/webresources/login/nbgcode/ConsigneePic/insertandupdate";
    public static String selectDriver = baseUrl + "/webresources/login/nbgcode/ConsigneePic/select?userId=";
    /**
     * Goes through the generic search find path with a fixed searchNo rather than a picture
     * controller. Extra parameters therefore join with "&", since the query is already open.
     */
    public static String eleGoodPicture= baseUrl + "/webresources/login/nbgcode/search/find?searchNo=8003045";
    /**
     * Ends in "tallNo=", so the value is appended directly; further parameters would follow with
     * "&".
     */
    public static String getPdfNum =baseUrl+"/webresources/login/nbgcode/PoundTallyNo/findTally?tallNo=";

    //查满仓
    public static String canningAccept= baseUrl + "/webresources/login/nbgcode/CDPortTank/find?begTim=";
    /**
     * This line, importPlan and outPlan end in "shipNam=", while canningAccept and landPort end in
     * "begTim=". In each case the first value is appended directly and any later parameters start
     * with "&".
     */
    public static String distribution=baseUrl+"/webresources/login/nbgcode/LiquefyWorkInforms/find?shipNam=";
    public static String importPlan=baseUrl+"/webresources/login/nbgcode/ImLiquefy/find?shipNam=";
    public static String landPort=baseUrl+"/webresources/login/nbgcode/LandPort/find?begTim=";
    public static  String outPlan=baseUrl+"/webresources/login/nbgcode/ExLiquefy/find?shipNam=";

    /**
     * Holds the base address alone, with no path, so whatever uses it appends the full path
     * itself. It copies baseUrl's value at initialization and does not follow a later reassignment
     * of baseUrl.
     */
    public static String selectDepart = baseUrl;

    //单据管理
    //提交单汇总
    public static String saveNumHead = baseUrl + "/webresources/login/nbgcode/DeclarePlan/saveBillLD";

    //添加单表体 业务单号明细
    public static String searchNumBodyDetail = baseUrl + "/webresources/login/nbgcode/DeclarePlan/find?searchNo=8002020";

    //过滤船名进化过的
    public static String findBillShipLD = baseUrl + "/webresources/login/nbgcode/DeclarePlan/find?searchNo=8002021";
    //提交单表体
    public static String saveNumBody = baseUrl + "/webresources/login/nbgcode/DeclarePlan/saveBillLDII";
    /**
     * Update counterpart of saveNumBody. Both take no query string and differ only in the last
     * path segment.
     */
    public static String updateNumBody = baseUrl + "/webresources/login/nbgcode/DeclarePlan/updateBillLDII";

    //液仓-单据管理
    public static String liquefiedBill = baseUrl + "/webresources/login/nbgcode/DeclarePlan/find?searchNo=800203";
    /**
     * Ends in "?", unlike saveLiqueBill and updateLiqueBill below, so the record to delete is
     * named through the query string. The save and update addresses carry no query at all.
     */
    public static String deleteLiqueBill = baseUrl + "/webresources/login/nbgcode/DeclarePlan/deleteLiqueBill?";

    //液仓-单据提交的参数
    public static String findMachNo = baseUrl + "/webresources/login/nbgcode/AccountManagement/findMachNo";
    /**
     * This line and the two after it each end in a single parameter name with "=". The lookup
     * value is appended directly, for example a cargo code after "cargoCod=".
     */
    public static String findGetOwner = baseUrl + "/webresources/login/nbgcode/AccountManagement/findGetOwner?getOwnerNam=";
    public static String findFormat = baseUrl + "/webresources/login/nbgcode/AccountManagement/findFormat?cargoCod=";
    public static String findDeptHouse = baseUrl + "/webresources/login/nbgcode/AccountManagement/findDeptHouse?deptNam=";

    /**
     * Together with updateLiqueBill, forms the save and update pair for the bill that
     * deleteLiqueBill removes. Only the delete address takes a query string.
     */
    public static String saveLiqueBill = baseUrl + "/webresources/login/nbgcode/DeclarePlan/saveLiqueBill";
    public static String updateLiqueBill = baseUrl + "/webresources/login/nbgcode/DeclarePlan/updateLiqueBill";

    //车队根据车牌号查询出重量
    public static String findLandPort = baseUrl + "/webresources/login/nbgcode/DeclarePlan/find?searchNo=800204";
    /**
     * Follows the same find, save, update and delete set as the liquid bill block. Only the delete
     * address ends in "?". The delete segment is spelled "delate" as it stands on the server path,
     * so it must be kept as written here.
     */
    public static String saveLandPort = baseUrl + "/webresources/login/nbgcode/DeclarePlan/saveLandPort";
    public static String updateLandPort = baseUrl + "/webresources/login/nbgcode/DeclarePlan/updateLandPort";
    public static String delateLandPort = baseUrl + "/webresources/login/nbgcode/DeclarePlan/delateLandPort?";

    //装卸操作 装车
    public static String findLoadOpera = baseUrl + "/webresources/login/nbgcode/DeclarePlan/find?searchNo=800205";
    /**
     * This line and ShipOperationFindShip both end in "shipNam=" but call different server
     * methods. Choosing one for the other changes what comes back even though the appended ship
     * name is the same.
     */
    public static String findShip = baseUrl + "/webresources/login/nbgcode/AccountManagement/findShip?shipNam=";
    /**
     * The field name starts with a capital letter, unlike most fields here, and callers must use
     * it as spelled.
     */
    public static String ShipOperationFindShip = baseUrl + "/webresources/login/nbgcode/AccountManagement/findShipTaiZhang?shipNam=";
    public static String findShipStock = baseUrl + "/webresources/login/nbgcode/AccountManagement/findShipStock?shipNam=";
    /**
     * Update and save take no query string, while delateLoadOpera ends in "?", matching the
     * pattern used by the other operation blocks.
     */
    public static String updateLoadOpera = baseUrl + "/webresources/login/nbgcode/DeclarePlan/updateLoadOpera";
    public static String saveLoadOpera = baseUrl + "/webresources/login/nbgcode/DeclarePlan/saveLoadOpera";
    public static String delateLoadOpera = baseUrl + "/webresources/login/nbgcode/DeclarePlan/delateLoadOpera?";

    //装卸操作 卸车
    public static String findLoadOperaII = baseUrl + "/webresources/login/nbgcode/DeclarePlan/find?searchNo=8002050";
    /**
     * Mirrors the block above with an "II" suffix on every server segment, and a longer searchNo
     * on the find address.
     */
    public static String saveLoadOperaII = baseUrl + "/webresources/login/nbgcode/DeclarePlan/saveLoadOperaII";
    public static String updateLoadOperaII = baseUrl + "/webresources/login/nbgcode/DeclarePlan/updateLoadOperaII";
    public static String delateLoadOperaII = baseUrl + "/webresources/login/nbgcode/DeclarePlan/delateLoadOperaII?";

    //装卸操作 远程
    public static String findLoadOperaRemote = baseUrl + "/webresources/login/nbgcode/DeclarePlan/find?searchNo=8002051";
    /**
     * Repeats the same four-address pattern with a "Remote" suffix. As before, only the delete
     * address ends in "?".
     */
    public static String saveLoadOperaRemote = baseUrl + "/webresources/login/nbgcode/DeclarePlan/saveLoadOperaRemote";
    public static String updateLoadOperaRemote = baseUrl + "/webresources/login/nbgcode/DeclarePlan/updateLoadOperaRemote";
    public static String delateLoadOperaRemote = baseUrl + "/webresources/login/nbgcode/DeclarePlan/delateLoadOperaRemote?";

    //货权分配
    public static String findDistribution = baseUrl + "/webresources/login/nbgcode/DeclarePlan/find?searchNo=800206";
    /**
     * This line and the next use the same find path as findDistribution with longer searchNo
     * values, so each lookup is picked by that number alone.
     */
    public static String findCargoRight = baseUrl + "/webresources/login/nbgcode/DeclarePlan/find?searchNo=8002060";//货权分配裸装-分类
    public static String findCargoRightTransferApplication = baseUrl + "/webresources/login/nbgcode/DeclarePlan/find?searchNo=8002061";//货权分配裸装-转让申请
    public static String saveCargoRight = baseUrl + "/webresources/login/nbgcode/DeclarePlan/saveCargoRight";//保存货权分配转出
    public static String deleteCargoRightTransferApplication = baseUrl + "/webresources/login/nbgcode/DeclarePlan/deleteCargoRightTransferApplication?";//删除货权分配转让申请
    /**
     * Like the other save and update addresses in this block, it takes no query string, while the
     * delete address above ends in "?".
     */
    public static String updateCargoRightTransferApplication = baseUrl + "/webresources/login/nbgcode/DeclarePlan//updateCargoRightTransferApplication";//修改货权分配转让申请


    //登录
    public static String login = baseUrl + "/webresources/login/findLogin?";
    //找回密码
    public static String retrievePassword = baseUrl + "/webresources/register/retrievePassword?";

    //作业管理
    public static String WorkManage = baseUrl + "/webresources/login/nbgcode/WorkManage/find?searchNo=800601";//主页查询
    /**
     * This line and the next two differ from WorkManage only in the searchNo value. Each is its
     * own string, so changing one does not affect the others.
     */
    public static String WorkManage0 = baseUrl + "/webresources/login/nbgcode/WorkManage/find?searchNo=8006010";//没有作业
    public static String WorkManage1 = baseUrl + "/webresources/login/nbgcode/WorkManage/find?searchNo=8006011";//装卸船
    public static String WorkManage2 = baseUrl + "/webresources/login/nbgcode/WorkManage/find?searchNo=8006012";//装卸车

    //车队调度平台
    public static String fleetDispach = baseUrl + "/webresources/login/nbgcode/WorkManage/find?searchNo=800603";//查询

    /**
     * The four lookups here share the fleet dispatch find path and are told apart only by
     * searchNo. Extra filters follow with "&".
     */
    public static String findCarChoice = baseUrl + "/webresources/login/nbgcode/WorkManage/find?searchNo=8006032";//查询选车数据
    public static String findMachineChoice = baseUrl + "/webresources/login/nbgcode/WorkManage/find?searchNo=8006033";//查询机械列表
    public static String findPlanCard = baseUrl + "/webresources/login/nbgcode/WorkManage/find?searchNo=8006034";//查询计划卡
    public static String findEnd = baseUrl + "/webresources/login/nbgcode/WorkManage/find?searchNo=8006035";//查询截至日期

    /**
     * This line and insertMachByNum take no query string, unlike the find addresses above them.
     */
    public static String insertCarsByNum = baseUrl + "/webresources/login/nbgcode/WorkManage/insertCarsByNum";//添加车辆
    public static String insertMachByNum = baseUrl + "/webresources/login/nbgcode/WorkManage/insertMachByNum";//添加机械


    //判断手机是否推送成功 物流码数据查询
    public static String findDetail = baseUrl + "/webresources/login/nbgcode/ImDocuments/findDetail?";
    /**
     * Takes no query string, unlike findDetail just above, which ends in "?".
     */
    public static String modifyData = baseUrl + "/webresources/login/nbgcode/WInformClass/confirm";

    /**
     * Same string as getClient; the two are separate fields, so
     * reassigning one leaves the other unchanged.
     */
    public static String findClient = baseUrl + "/webresources/login/nbgcode/AccountManagement/findClient?clientNam=";
    /**
     * Uses the same parameter name as getCargo, "cargoNam=", but calls a different server method.
     * The appended value has the same form, but the results come from a different lookup.
     */
    public static String findLiquidCargo = baseUrl + "/webresources/login/nbgcode/AccountManagement/findLiquidCargo?cargoNam=";
    public static String findLiquidGatheringDept = baseUrl + "/webresources/login/nbgcode/AccountManagement/findLiquidGatheringDept?deptNam=";

    //进口计划
    public static String creatShipCargoNo = baseUrl + "/webresources/login/nbgcode/LandPort/creatShipCargoNo";//查询数据
    /**
     * Ends in "?", while commit on the next line takes none, so only the bonded update names its
     * record in the query.
     */
    public static String updateBonded = baseUrl + "/webresources/login/nbgcode/ImLiquefy/updateBonded?";//保税区上报单证上报
    public static String commit = baseUrl + "/webresources/login/nbgcode/ImLiquefy/confirm";//生成车队派车制单证
    public static String findWorkArea = baseUrl + "/webresources/login/nbgcode/AccountManagement/findWorkArea";
    /**
     * This line and transport reach the generic search find path with fixed searchNo values, so
     * further parameters start with "&".
     */
    public static String loadingShip = baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800316";
    public static String transport = baseUrl + "/webresources/login/nbgcode/search/find?searchNo=8003161";//中转码
    public static String findShipNam = baseUrl + "/webresources/login/nbgcode/AccountManagement/findShipNam?shipNam=";//通用船名查询
    public static String findClientAndAgent = baseUrl + "/webresources/login/nbgcode/AccountManagement/findClientAndAgent";//客户代理查询
    /**
     * Takes no query string, like findWorkArea and findClientAndAgent above it.
     */
    public static String findPoundTyp = baseUrl + "/webresources/login/nbgcode/AccountManagement/findPoundTyp";
    /**
     * This line and handOverTotal1 differ only in searchNo, and extra filters are appended with
     * "&".
     */
    public static String handOverTotal = baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800322";
    public static String handOverTotal1 = baseUrl + "/webresources/login/nbgcode/search/find?searchNo=8003222";


     //指标KPI
    public static String findKpi = baseUrl + "/webresources/login/nbgcode/SearchNo/findKpi";
    /**
     * Most KPI addresses from here on sit under the kpi controller and end in "?", so the caller
     * supplies the whole query. The exceptions are findKpi, which lives under a separate
     * controller with no query, and findBerth below, which has neither.
     */
    public static String findProdReport = baseUrl + "/webresources/login/nbgcode/kpi/findProdReport?";//生产动态
    public static String findJSGCount= baseUrl + "/webresources/login/nbgcode/kpi/findJSGCount?";//金属罐班箱量
    public static String findBerth = baseUrl + "/webresources/login/nbgcode/AccountManagement/findBerth";//船舶代码
    public static String findBerthLY = baseUrl + "/webresources/login/nbgcode/kpi/findBerthLY?";//泊位利用
    public static String findBerthZY = baseUrl + "/webresources/login/nbgcode/kpi/findBerthOccupy?";//泊位占用
    public static String findShipLongCount = baseUrl + "/webresources/login/nbgcode/kpi/findShipLongCount?";//船舶长进长出
    public static String findCountCap = baseUrl + "/webresources/login/nbgcode/kpi/findCountCap?";//船舶大小靠泊量
    /**
     * Ends in "?" like its neighbours, so the tonnage threshold named in the comment is not part
     * of the address and is left to the server or to the caller's parameters.
     */
    public static String findVesselInfoByCap = baseUrl + "/webresources/login/nbgcode/kpi/findVesselInfoByCap?";//60000载重吨以上进出船型现状
    public static String findInOutFinish = baseUrl + "/webresources/login/nbgcode/kpi/findInOutFinish?";//船舶进出口及完成情况
    public static String findMeiTanValue = baseUrl + "/webresources/login/nbgcode/kpi/findMeiTanValue?";//进出口煤炭
    public static String findShipWorkDay = baseUrl + "/webresources/login/nbgcode/kpi/findShipWorkDay?";//船舶工单-日期
    public static String findVesselAndWgt= baseUrl + "/webresources/login/nbgcode/kpi/findVesselAndWgt?";//散杂货
    /**
     * Sits under AccountManagement rather than kpi, although it is placed among the KPI addresses,
     * and it still ends in "?".
     */
    public static String findHGBerth = baseUrl + "/webresources/login/nbgcode/AccountManagement/findHGBerth?";//散杂货
    public static String findHGWorkEffic = baseUrl + "/webresources/login/nbgcode/kpi/findHGWorkEffic?";//作业效率
    public static String findSendWork = baseUrl + "/webresources/login/nbgcode/kpi/findSendWork?";//派工量
    public static String findShipWorkMonth = baseUrl + "/webresources/login/nbgcode/kpi/findShipWorkMonth?";//派工量月表
    public static String findShipWorkMonthS = baseUrl + "/webresources/login/nbgcode/kpi/findShipWorkMonthS?";//派工量月表散货
    public static String findShipWorkMonthT = baseUrl + "/webresources/login/nbgcode/kpi/findShipWorkMonthT?";//派工量月表集装箱
    /**
     * Shares the "HGBerth" part of its name with findHGBerth but calls a separate kpi method. Both
     * end in "?".
     */
    public static String findHGBerthCount = baseUrl + "/webresources/login/nbgcode/kpi/findHGBerthCount?";//求和
    public static String findHGNoWork = baseUrl + "/webresources/login/nbgcode/kpi/findHGNoWork?";//未完结工单查询
    public static String findTruckSGCount = baseUrl + "/webresources/login/nbgcode/kpi/findTruckSGCount?";//陆铁班箱量
    public static String findMeiTanTunTu = baseUrl + "/webresources/login/nbgcode/kpi/findMeiTanTunTu?";//煤炭吞吐
    public static String findShipWorkRealJZX = baseUrl + "/webresources/login/nbgcode/kpi/findShipWorkRealJZX?";//集装箱生产日报 实时
    public static String findShipWorkHistoryJZX = baseUrl + "/webresources/login/nbgcode/kpi/findShipWorkHistoryJZX?";//集装箱生产日报 历史
    public static String findHouseRemarkTxt = baseUrl + "/webresources/login/nbgcode/search/findHouseRemarkTxt?";//集装箱生产日报 查询中文
    /**
     * This line and findShipWorkHistoryZa form a real-time and history pair, like the container
     * pair above them. Each pair differs only in the "Real" or "History" part of the segment.
     */
    public static String findShipWorkRealZa = baseUrl + "/webresources/login/nbgcode/kpi/findShipWorkRealZa?";//杂货生产日报 实时
    public static String findShipWorkHistoryZa = baseUrl + "/webresources/login/nbgcode/kpi/findShipWorkHistoryZa?";//杂货生产日报 历史
    public static String findMTWorkWgt = baseUrl + "/webresources/login/nbgcode/kpi/findMTWorkWgt?";//煤炭作业航
    public static String findWorkIn = baseUrl + "/webresources/login/nbgcode/kpi/findWorkIn?";//煤炭作业量
    public static String findHSWorkWgt= baseUrl + "/webresources/login/nbgcode/kpi/findHSWorkWgt?";//金属装车量统计
    public static String findQTWorkWgt= baseUrl + "/webresources/login/nbgcode/kpi/findQTWorkWgt?";//其他散货统计
    public static String findKHTJ= baseUrl + "/webresources/login/nbgcode/kpi/findKHTJ?";//客户统计
    public static String findHYTTD= baseUrl + "/webresources/login/nbgcode/kpi/findHYTTD?";//航運吞吐比较情况图
    public static String findHYTTM= baseUrl + "/webresources/login/nbgcode/kpi/findHYTTM?";//航運吞吐每月完成
    public static String findJZXMonthCount= baseUrl + "/webresources/login/nbgcode/kpi/findJZXMonthCount?";//集装箱船月统计
    public static String findJZXShipCount= baseUrl + "/webresources/login/nbgcode/kpi/findJZXShipCount?";//集装箱船舶统计
    public static String findBoxNumPlan= baseUrl + "/webresources/login/nbgcode/kpi/findBoxNumPlan?";//集装箱计划完成
    public static String findOperatorCtn= baseUrl + "/webresources/login/nbgcode/kpi/findOperatorCtn?";//集装箱班组统计
    public static String findYardUse= baseUrl + "/webresources/login/nbgcode/kpi/findYardUse?";//集装箱堆场统计
    /**
     * The segment includes a digit, "4Table", which is part of the server method name as it stands
     * and must be kept.
     */
    public static String findBoxEfficiency4Table= baseUrl + "/webresources/login/nbgcode/kpi/findBoxEfficiency4Table?";//吨时效率
    public static String findTotalEvent= baseUrl + "/webresources/login/nbgcode/kpi/findTotalEvent?";//安全-合计事故
    public static String findEventDeptCount= baseUrl + "/webresources/login/nbgcode/kpi/findEventDeptCount?";//事故部门统计
    public static String findEventTypeCount= baseUrl + "/webresources/login/nbgcode/kpi/findEventTypeCount?";//事故类别统计
    public static String findWorkOut= baseUrl + "/webresources/login/nbgcode/kpi/findWorkOut?";//在场船舶作业量
    public static String findShipMTJieXie= baseUrl + "/webresources/login/nbgcode/kpi/findShipMTJieXie?";//在场煤炭船解鞋计划

    //待移动车辆 方案
    public static String findPlanGroupClass= baseUrl + "/webresources/login/nbgcode/AccountManagement/findPlanGroupClass?";
    /**
     * This line and its neighbours end in "?" under AccountManagement, so each lookup takes its
     * filters as a query string.
     */
    public static String findCargoKindPort= baseUrl + "/webresources/login/nbgcode/AccountManagement/findCargoKindPort?";
    public static String findWorkInformClassGroup= baseUrl + "/webresources/login/nbgcode/AccountManagement/findWorkInformClassGroup?";

    /**
     * Shares the WorkManage find path with the fleet dispatch lookups and is picked out by its own
     * searchNo.
     */
    public static String findPlan= baseUrl + "/webresources/login/nbgcode/WorkManage/find?searchNo=8006031";

    /**
     * This line and the next two are status updates on the same plan and take no query string.
     */
    public static String updateGroupPlanStart= baseUrl + "/webresources/login/nbgcode/WorkManage/updateGroupPlanStart";//开工
    public static String updateGroupPlanBZ= baseUrl + "/webresources/login/nbgcode/WorkManage/updateGroupPlanBZ";//班组
    public static String updateGroupPlanClose= baseUrl + "/webresources/login/nbgcode/WorkManage/updateGroupPlanClose";//完结

    /**
     * This line ends in "truckTeam=" and findDutyDriverCar ends in "workerNam=", so in each case
     * only the value is appended.
     */
    public static String findTruckCode = baseUrl + "/webresources/login/nbgcode/AccountManagement/findTruckCode?truckTeam=";//车队
    public static String findDutyDriverCar = baseUrl + "/webresources/login/nbgcode/AccountManagement/findDutyDriverCar?workerNam=";//执班人 cangku

    public static String findCargoNam = baseUrl + "/webresources/login/nbgcode/AccountManagement/findCargoNam?cargoNam=";//货物名称

    /**
     * Ends in "?", unlike findCargoNam just above, which already names its parameter.
     */
    public static String findBusiness =baseUrl + "/webresources/login/nbgcode/AccountManagement/findBusiness?";//贸易方式

    /**
     * 订舱管理
     */
    public static String findExportDocuments =baseUrl + "/webresources/login/nbgcode/ExportDocuments/findExportDocuments?shipNo=";//订舱搜索框查询出货单
    /**
     * Ends in "?", like the ExportDocuments URLs below; findExportDocuments above ends in
     * "shipNo=" instead, so the ship number is appended to it directly.
     */
    public static String findExportDocumentsParticulars =baseUrl + "/webresources/login/nbgcode/ExportDocuments/findExportDocumentsParticulars?";//全部列表查询出货单
    /**
     * The ExportDocuments addresses from here down end in "?". The release and cancel-release
     * pair, and the accept and refuse pair, each differ only in their last path segment.
     */
    public static String findRemoteDeclareAccept =baseUrl + "/webresources/login/nbgcode/ExportDocuments/findRemoteDeclareAccept?";//移动端进仓 已放行查询放行搜索值更改
    public static String updateExportRelease =baseUrl + "/webresources/login/nbgcode/ExportDocuments/updateExportRelease?";//柜子放行
    public static String updateExportCancelRelease =baseUrl + "/webresources/login/nbgcode/ExportDocuments/updateExportCancelRelease?";//取消放行
    public static String findRemoteDeclareAcceptP =baseUrl + "/webresources/login/nbgcode/ExportDocuments/findRemoteDeclareAcceptP?";//移动端确认接船查询放行搜索值更改
    public static String updateAcceptShip =baseUrl + "/webresources/login/nbgcode/ExportDocuments/updateAcceptShip?";//确认接船
    public static String updateRefuseAcceptShip =baseUrl + "/webresources/login/nbgcode/ExportDocuments/updateRefuseAcceptShip?";//取消接船

    /**
     * This line, findYard and findLoc end in "?" under AccountManagement.
     * updateTransferOfCargoRights goes to the WorkInforms controller instead.
     */
    public static String findTransferDateNo= baseUrl + "/webresources/login/nbgcode/AccountManagement/findTransferDateNo?";//移动端货权转让 调箱单号校验框更改
    public static String findYard= baseUrl + "/webresources/login/nbgcode/AccountManagement/findYard?";//提柜尾车查对下拉框更改
    public static String findLoc= baseUrl + "/webresources/login/nbgcode/AccountManagement/findLoc?";
    public static String updateTransferOfCargoRights= baseUrl + "/webresources/login/nbgcode/WorkInforms/updateTransferOfCargoRights?";

    /**
     * This line and findVideoURL sit under WorkManage and end in "?".
     */
    public static String findMonitoryPoint= baseUrl + "/webresources/login/nbgcode/WorkManage/findMonitoryPoint?";//视宿 路口
    public static String findVideoURL= baseUrl + "/webresources/login/nbgcode/WorkManage/findVideoURL?";

    /**
     * This line and findBigArea are lookups with a query string, under AccountManagement.
     */
    public static String findArea= baseUrl + "/webresources/login/nbgcode/AccountManagement/findArea?";//箱区
    public static String findBigArea = baseUrl + "/webresources/login/nbgcode/AccountManagement/findBigArea?";//大区

   /**
    * Uses a lowercase "m" in both the field and the segment, and it is a separate method from
    * findMonitoryPoint under WorkManage.
    */
   public static String findmonitoring = baseUrl + "/webresources/login/nbgcode/AccountManagement/findmonitoring?";//视宿

    /**
     * Sits under ExportDocuments and takes its input as a query string after "?".
     */
    public static String updateField = baseUrl + "/webresources/login/nbgcode/ExportDocuments/updateField?";//中转码录入

    public static String findBerthShipDispatch = baseUrl + "/webresources/login/nbgcode/kpi/findBerthShipDispatch?";//调度看板
    /**
     * The field name starts with a capital letter and matches its controller segment; it calls
     * that controller's select method. The two lines after it form an upload and cancel-upload
     * pair that differ only in the segment.
     */
    public static String SteelUnloadDetails = baseUrl + "/webresources/login/nbgcode/SteelUnloadDetails/select?";//查询总计划及各班完成
    public static String updateSW = baseUrl + "/webresources/login/nbgcode/SteelUnloadDetails/updateSW?";//上传
    public static String updateReverseSW = baseUrl + "/webresources/login/nbgcode/SteelUnloadDetails/updateReverseSW?";//取消上传

    /**
     * This line and findBerthShipDispatchHIST are kpi addresses that end in "?". The HIST address
     * is the history form of findBerthShipDispatch.
     */
    public static String findStatCod = baseUrl + "/webresources/login/nbgcode/kpi/findStatCod?";//靠离泊时间
    public static String findBerthShipDispatchHIST = baseUrl + "/webresources/login/nbgcode/kpi/findBerthShipDispatchHIST?";//调度看板 历史

    /**
     * This line and findYardPlanEnd read under ImDocuments. The save addresses below split into
     * saveAllYardPlan and saveoneYardPlan, and every one of them ends in "?".
     */
    public static String findYardPlanBegin = baseUrl + "/webresources/login/nbgcode/ImDocuments/findYardPlanBegin?";//查询存储计划 箱主
    public static String findYardPlanEnd = baseUrl + "/webresources/login/nbgcode/ImDocuments/findYardPlanEnd?";//查询存储计划 二次码
    public static String saveAllYardPlan = baseUrl + "/webresources/login/nbgcode/ImDocuments/saveAllYardPlan?";
    public static String findImDocumentsYard = baseUrl + "/webresources/login/nbgcode/AccountManagement/findImDocumentsYard?";//箱区框载入数据
    public static String findImDocumentsLoc = baseUrl + "/webresources/login/nbgcode/AccountManagement/findImDocumentsLoc?";//二次码框载入数据
    public static String saveoneYardPlan = baseUrl + "/webresources/login/nbgcode/ImDocuments/saveoneYardPlan?";
    /**
     * Goes to a separate controller ending in "Ios", and is distinct from removeDepart and
     * removeone under WInformClass below.
     */
    public static String remove = baseUrl + "/webresources/login/nbgcode/ImDocumentsIos/remove?";

    // 液仓 车队 派车-分配 查询存储计划
    public static String findYardPlanBegin1 = baseUrl + "/webresources/login/nbgcode/WInformClass/findYardPlanBegin?";//查询存储计划 入库此码
    /**
     * This line and findYardPlanBegin1 reuse the method names of the ImDocuments pair above under
     * WInformClass. The "1" suffix only keeps the field names apart.
     */
    public static String findYardPlanEnd1 = baseUrl + "/webresources/login/nbgcode/WInformClass/findYardPlanEnd?";//查询存储计划 方案备注
    public static String findReceiveDept = baseUrl + "/webresources/login/nbgcode/WInformClass/findReceiveDept?";//查询存储计划 分配下拉框
    /**
     * Ends in the same segment as findReceiveDept on the line above but goes to AccountManagement,
     * so the two fields reach different server methods.
     */
    public static String findReceiveDeptDropDown = baseUrl + "/webresources/login/nbgcode/AccountManagement/findReceiveDept?";// 液仓 车队 派车-分配 下拉框
    public static String saveone = baseUrl + "/webresources/login/nbgcode/WInformClass/saveone?";
    /**
     * Removes everything for the request's query, while removeone on the next line removes a
     * single row. Both end in "?".
     */
    public static String removeDepart = baseUrl + "/webresources/login/nbgcode/WInformClass/remove?";//液仓 删除 所有
    public static String removeone = baseUrl + "/webresources/login/nbgcode/WInformClass/removeone?";//液仓 删除 指定行
    public static String findWInformClassYard = baseUrl + "/webresources/login/nbgcode/AccountManagement/findWInformClassYard?";//箱区框载入数据
    public static String findWInformClassYardEnd = baseUrl + "/webresources/login/nbgcode/AccountManagement/findWInformClassYardEnd?";//箱区框载入数据二、区域
    public static String findWInformClassLoc = baseUrl + "/webresources/login/nbgcode/AccountManagement/findWInformClassLoc?";//二次码框载入数据
    /**
     * Carries the same final segment as saveoneYardPlan under ImDocuments but goes to
     * WInformClass. The field name ends in "1" to keep the two apart.
     */
    public static String saveoneYardPlan1 = baseUrl + "/webresources/login/nbgcode/WInformClass/saveoneYardPlan?";//把框中的内容当入数据库当中
    public static String findWInformClassLocEnd = baseUrl + "/webresources/login/nbgcode/AccountManagement/findWInformClassLocEnd?";//二次码框载入数据 备注
    public static String findBaseCod = baseUrl + "/webresources/login/nbgcode/AccountManagement/findBaseCod?";//地区框载入数据

    /**
     * The field name starts with a capital letter, as its controller segment does. It ends in "?",
     * so the caller supplies the query.
     */
    public static String ZsGxtzUpload = baseUrl + "/webresources/login/nbgcode/ZsGxtzUpload/find?";//港信通知上传

    /**
     * This line and the next three share one controller and differ only in the suffix after
     * "findTarpaulinStatusWith". Each ends in "?".
     */
    public static  String findTarpaulinStatusWithCars = baseUrl +"/webresources/login/nbgcode/ZsPengbuYixian/findTarpaulinStatusWithCars?";
    public static  String findTarpaulinStatusWithTrain = baseUrl +"/webresources/login/nbgcode/ZsPengbuYixian/findTarpaulinStatusWithTrain?";
    public static  String findTarpaulinStatusWithLading = baseUrl +"/webresources/login/nbgcode/ZsPengbuYixian/findTarpaulinStatusWithLading?";
    public static  String findTarpaulinStatusWithOthers = baseUrl +"/webresources/login/nbgcode/ZsPengbuYixian/findTarpaulinStatusWithOthers?";

}
