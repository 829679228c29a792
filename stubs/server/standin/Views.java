/*
 * Part of the server stand-in (see StandInServer): turns a stored record into the row the app's beans read —
 * names looked up from the dictionaries, the fields a screen reads under another name, and the fields that
 * depend on who asks.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;

import static standin.StandInServer.*;

final class Views {
    /** code field, dictionary, name field */
    private static final String[][] NAMES = {
            {"sex", "sex", "sexName"}, {"itemPriceType", "goodsOrder_itemPriceType", "itemPriceTypeName"},
            {"goodsOrderType", "trans_way", "goodsOrderTypeName"}, {"itemSplit", "goodsOrder_itemSplit", "itemSplitName"},
            {"measureType", "measure_type", "measureTypeName"}, {"carNoColor", "car_no_color", "carNoColorName"},
            {"driverStatus", "driver_status", "driverStatusName"}, {"carCheckStatus", "car_check_status", "carCheckStatusName"},
            {"checkStatus", "check_status", "checkStatusName"}, {"corpType", "corp_type", "corpTypeName"},
            {"driverType", "driver_type", "driverTypeName"}, {"deliveryType", "delivery_type", "deliveryTypeName"},
            {"linkmanType", "linkman_detail_type", "linkmanTypeName"}, {"sourceStatus", "source_status", "sourceStatusName"},
            {"carKindCode", "car_kind", "carKindName"}, {"carLengthCode", "car_length", "carLengthName"},
            {"exhaustStage", "exhaust_stage", "exhaustStageName"}, {"isGetBid", "bid_status", "isGetBidName"},
            {"shipCode", "ship", "shipsName"}, {"portCode", "port", "portName"}};

    private static final Map<String, String> STATUS = Map.of("goodsBills", "goodsbill_status", "goodsOrders", "goodsOrder_status",
            "transOrders", "trans_order_status", "dispatches", "dispatch_order_status", "cars", "car_status", "users", "user_status",
            "arrivePlans", "arrive_status");

    /** fields a screen reads under another name: name=source */
    private static final Map<String, String> ALIASES = Map.of(
            "users", "userId=id",
            "corps", "carrierCode=corpCode,carrierName=corpName",
            "transOrderDetails", "billSourceCode=sourceCode,ordersNumber=totalWeight,orderSourceCode=sourceCode,leftWeightCg=leftWeight",
            "dispatchDetails", "orderSourceCode=sourceCode,materialName=goodsName,materialCode=goodsBillDetailCode,materialType=goodsMaterial,sizerange=goodsSpec",
            "dispatches", "targetPlaceData=targetPlace",
            "goodsOrders", "orderTotalWeight=totalWeight",
            "orderBillDetails", "quantity=goodsTotalQuantity,weight=goodsTotalWeight");

    static JsonObject view(StandInServer db, String table, JsonObject rec, StandInServer.Req r) {
        JsonObject o = rec.deepCopy();
        for (String[] d : NAMES) if (o.has(d[0])) o.addProperty(d[2], db.dict(d[1], s(o, d[0])));
        if (STATUS.containsKey(table)) o.addProperty("statusName", db.dict(STATUS.get(table), s(o, "status")));
        if (ALIASES.containsKey(table))
            for (String a : ALIASES.get(table).split(",")) {
                String[] kv = a.split("=");
                if (!o.has(kv[0])) o.addProperty(kv[0], s(o, kv[1]));
            }
        switch (table) {
            case "users": {
                JsonObject corp = db.find("corps", "corpCode", s(o, "corpCode"));
                put(o, "corpName", s(corp, "corpName"), "corpType", s(corp, "corpType"),
                        "addressDeatil", s(o, "provName") + s(o, "cityName") + s(o, "areaName") + s(o, "address"));
                JsonObject car = db.table("cars").stream().filter(c -> StandInServer.hasParty(c, s(o, "userCode")))
                        .sorted((a, b) -> s(b, "isDefault").compareTo(s(a, "isDefault"))).findFirst().orElse(null);
                o.addProperty("carNo", s(car, "carNo"));
                break;
            }
            case "violations":
                o.addProperty("buttons", "2".equals(s(o, "checkStatus")) ? "查看照片" : "审核,查看照片");
                break;
            case "dispatches":
                put(o, "showButtonFlag", "1".equals(s(o, "status")) ? "1" : "0",
                        "totalData", s(o, "totalWeight") + "吨/" + s(o, "totalQuantity") + "件",
                        "actualData", s(o, "actualWeight") + "吨/" + s(o, "actualQuantity") + "件", "weight", s(o, "totalWeight"),
                        "quantity", s(o, "totalQuantity"));
                break;
            case "goodsOrders":
                put(o, "robBtnFlag", "1".equals(s(o, "status")) && n(o, "leftWeight") > 0 ? "1" : "0",
                        "socialDriverRobFlag", socialDriverRobFlag(db, "transOrders", o, r),
                        "itemTotalPrice", num(n(o, "itemPrice") * n(o, "totalWeight")));
                break;
            case "engGoods":
                put(o, "robBtnFlag", StandInServer.hasParty(o, r.corp()) ? "0" : "1", "socialDriverRobFlag", socialDriverRobFlag(db, "engTrans", o, r));
                break;
            case "transOrderDetails":
                o.addProperty("goodsTotalWeight", num(n(o, "totalWeight") - n(o, "leftWeight")));
                break;
            case "transOrders":
                put(o, "dispatchSurplusWeight", s(o, "leftWeight"), "actualSurplusWeight", num(n(o, "totalWeight") - n(o, "arriveActualWeight")),
                        "leftOrderTotalWeight", s(o, "leftWeight"), "orderTotalWeight", s(o, "totalWeight"));
                break;
            default:
        }
        o.remove("parties");
        return o;
    }

    /** 社会司机是否抢单: "1" once the asking social driver (driverType 1) holds an order grabbed from this one. */
    private static String socialDriverRobFlag(StandInServer db, String grabs, JsonObject order, StandInServer.Req r) {
        return "1".equals(s(r.u, "driverType")) && db.all(grabs, "goodsOrderCode", s(order, "goodsOrderCode")).stream()
                .anyMatch(t -> StandInServer.hasParty(t, StandInServer.party(r))) ? "1" : "0";
    }
}
