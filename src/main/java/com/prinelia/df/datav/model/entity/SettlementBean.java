/*
 * Holds one settlement record: order and road order numbers, carrier, driver and vehicle, goods,
 * load and unload stations, times and tonnages, loss tonnage, settlement amounts, adjustment type
 * and state. Only id and state are Integer; every other field, including amounts, tonnages and
 * times, is a String, so any sum or comparison needs parsing by the caller. It is a mutable bean
 * with no constructor, validation or derived values: each getter returns its field unchanged, and
 * each unset field reads as null.
 */
package com.prinelia.df.datav.model.entity;

/**
 * No field here is computed from another. For example, loadTonnage, unloadTonnage and lossTonnage
 * are stored independently, so the loss is not derived here from load minus unload.
 */
public class SettlementBean {
    /**
     * id
     */

    private Integer id;
    /**
     * 操作人
     */

    private String operator;
    /**
     * 订单吨
     */

    private String totalAmount;
    /**
     * 已结算
     */

    private String paidAmount;
    /**
     * 调整类型: * 1-定额少 2- 定额多 3- 扣款 4- 损耗扣款 5- 损耗补款
     */

    private String adjustType;
    /**
     * 车队名称"
     */

    private String carrierName;
    /**
     * 完单时间"
     */

    private String completeTime;
    /**
     * 司机名称
     */

    private String driverName;
    /**
     * 货物名称
     */

    private String goodsName;
    /**
     * 品质
     */

    private String goodsTypeName;
    /**
     * 装货站台
     */

    private String loadStation;
    /**
     * 装货时间
     */

    private String loadTime;
    /**
     * 装货吨位
     */

    private String loadTonnage;
    /**
     * 理赔吨位
     */

    private String lossPayTonnage;
    /**
     * 损耗吨位
     */

    private String lossTonnage;
    /**
     * 车牌号
     */

    private String lpNumber;
    /**
     * 关联路单订单信息(逗号分隔)
     */

    private String originalOrderNum;
    /**
     * 原订单总量单吨
     */

    private String originalTotalAmount;
    /**
     * 订单编号
     */

    private String payOrderNum;
    /**
     * 补款金额
     */

    private String replenishAmount;
    /**
     * 路单编号
     */

    private String roadOrderNum;
    /**
     * 结算公式"
     */

    private String settleFormula;
    /**
     * 定额单价"
     */

    private String singlePrice;
    /**
     * 开始时间
     */

    private String startTime;
    /**
     * 结算状态
     */
    private Integer state;
    /**
     * 总调整金额 待结算
     */

    private String totalAdjustmentPrice;

    /**
     * "卸货站台",
     */

    private String unloadStation;
    /**
     * "卸货时间",
     */

    private String unloadTime;
    /**
     * 卸货吨位
     */

    private String unloadTonnage;

    /**
     * Returns the adjustment code as text, so comparing it with a code means comparing strings,
     * for example "3" rather than 3.
     */
    public String getAdjustType() {
        return adjustType;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    /**
     * Integer, so it may be null; unboxing an unset id to int throws a NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public String getLoadStation() {
        return loadStation;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public String getLoadTonnage() {
        return loadTonnage;
    }

    public String getLossPayTonnage() {
        return lossPayTonnage;
    }

    public String getLossTonnage() {
        return lossTonnage;
    }

    public String getLpNumber() {
        return lpNumber;
    }

    public String getOperator() {
        return operator;
    }

    /**
     * Returns the whole comma-separated text; nothing in this class splits it into separate order
     * numbers.
     */
    public String getOriginalOrderNum() {
        return originalOrderNum;
    }

    public String getOriginalTotalAmount() {
        return originalTotalAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getPayOrderNum() {
        return payOrderNum;
    }

    public String getReplenishAmount() {
        return replenishAmount;
    }

    public String getRoadOrderNum() {
        return roadOrderNum;
    }

    /**
     * The formula is returned as text; this class does not evaluate it or apply it to the amounts.
     */
    public String getSettleFormula() {
        return settleFormula;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Integer with no default, so an unset state is null rather than 0, and callers must check for
     * null before switching on it.
     */
    public Integer getState() {
        return state;
    }

    /**
     * Returned as stored; it is not recomputed from paidAmount, totalAmount or replenishAmount.
     */
    public String getTotalAdjustmentPrice() {
        return totalAdjustmentPrice;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUnloadStation() {
        return unloadStation;
    }

    public String getUnloadTime() {
        return unloadTime;
    }

    public String getUnloadTonnage() {
        return unloadTonnage;
    }

    /**
     * Any text is accepted; it is not limited to the documented adjustment codes.
     */
    public void setAdjustType(String adjustType) {
        this.adjustType = adjustType;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLoadStation(String loadStation) {
        this.loadStation = loadStation;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    /**
     * Tonnage fields accept any text, including empty or non-numeric values.
     */
    public void setLoadTonnage(String loadTonnage) {
        this.loadTonnage = loadTonnage;
    }

    public void setLossPayTonnage(String lossPayTonnage) {
        this.lossPayTonnage = lossPayTonnage;
    }

    public void setLossTonnage(String lossTonnage) {
        this.lossTonnage = lossTonnage;
    }

    public void setLpNumber(String lpNumber) {
        this.lpNumber = lpNumber;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Accepts any text; the comma-separated form is neither checked nor split here.
     */
    public void setOriginalOrderNum(String originalOrderNum) {
        this.originalOrderNum = originalOrderNum;
    }

    public void setOriginalTotalAmount(String originalTotalAmount) {
        this.originalTotalAmount = originalTotalAmount;
    }

    /**
     * Stored as given, with no check that it stays within totalAmount.
     */
    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPayOrderNum(String payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public void setReplenishAmount(String replenishAmount) {
        this.replenishAmount = replenishAmount;
    }

    public void setRoadOrderNum(String roadOrderNum) {
        this.roadOrderNum = roadOrderNum;
    }

    public void setSettleFormula(String settleFormula) {
        this.settleFormula = settleFormula;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Accepts null, which clears the state.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public void setTotalAdjustmentPrice(String totalAdjustmentPrice) {
        this.totalAdjustmentPrice = totalAdjustmentPrice;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUnloadStation(String unloadStation) {
        this.unloadStation = unloadStation;
    }

    public void setUnloadTime(String unloadTime) {
        this.unloadTime = unloadTime;
    }

    /**
     * Stored independently of loadTonnage and lossTonnage; setting it does not update either.
     */
    public void setUnloadTonnage(String unloadTonnage) {
        this.unloadTonnage = unloadTonnage;
    }
}
