package com.TorleVo.nbgApp.bean.kpi;

/**
 * A row of the shipment statistics table, which the screen declares but never fills.
 */
public class ShipmentTable {
}
