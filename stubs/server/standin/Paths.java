/*
 * Part of the server stand-in (see StandInServer): the paths of net/QNewsService.java and the other paths the app
 * calls on the three hosts, each answered from the records and the request.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.StandInServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static standin.StandInServer.*;

final class Paths {
    private static final String ORDER_FILTERS = "transOrderCode,goodsOrderCode,sourceCode,customerName,putGoodsPlace,targetPlace,"
            + "goodsOrderType,itemPriceType,status,corpName,collectCompany,supplyCompany,beginTime,endTime";
    private static final String DISPATCH_FILTERS = "transOrderCode,dispatchOrderCode,status,userName,carNo,corpName,customerName,"
            + "sourceCode,targetPlace,arriveCode,phone,queryType:billType,beginTime,endTime";
    private static StandInServer S;

    static void register(StandInServer server) {
        S = server;
        S.open.addAll(List.of("app/user/loginAction", "app/user/register", "app/system/validCode", "app/user/saveForgetPassword",
                "app/system/initConfig", "app/user/driverRegister", "orderTrace/listPageTrace", "search/poi"));
        account();
        home();
        carsAndDrivers();
        transportOrders();
        sender();
        supply();
        dispatching();
    }

    private static void on(String path, StandInServer.Route route) {
        S.routes.put(path, route);
    }

    // ---- helpers

    private static JsonObject get(Req r, String table, String field) {
        return S.find(table, field, r.s(field));
    }

    private static JsonObject list(Req r, String table, Predicate<JsonObject> scope, String filters) {
        return S.list(r, table, scope, filters);
    }

    private static JsonObject rows(String table, List<JsonObject> list, Req r) {
        return data(list.stream().map(o -> Views.view(S, table, o, r)).collect(Collectors.toList()));
    }

    private static JsonObject lines(String table, String field, Req r) {
        return rows(table, S.all(table, field, r.s(field)), r);
    }

    /** The objects of a JSON part that holds an array or one object. */
    private static List<JsonObject> objects(Req r, String part) {
        JsonElement e = r.j(part);
        List<JsonObject> list = new ArrayList<>();
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject()));
        else if (e.getAsJsonObject().size() > 0) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject res(String... kv) {
        return result(obj(kv));
    }

    private static JsonObject one(String name, String table, JsonObject o, Req r) {
        JsonObject res = new JsonObject();
        res.add(name, Views.view(S, table, need(o), r));
        return result(res);
    }

    private static void fresh(JsonObject o, Req r) {
        check(r.s("version").isEmpty() || r.s("version").equals(s(o, "version")), "单据已被修改，请刷新后重试");
    }

    private static JsonObject set(JsonObject o, String status, String msg) {
        put(o, "status", status, "version", num(n(o, "version") + 1));
        return ok(msg);
    }

    private static void add(JsonObject o, String field, double d) {
        o.addProperty(field, num(n(o, field) + d));
    }

    private static void photos(Req r, JsonObject target) {
        for (StandInServer.Part p : r.files) target.addProperty(p.name, S.store(p));
    }

    private static JsonObject corpOf(JsonObject user) {
        return S.find("corps", "corpCode", s(user, "corpCode"));
    }

    private static String who(Req r) {
        return "1".equals(s(r.u, "driverType")) ? s(r.u, "userName") : s(corpOf(r.u), "corpName");
    }

    private static void regions(JsonObject o) {
        for (String k : new String[]{"prov", "city", "area"})
            if (!s(o, k + "Code").isEmpty()) o.addProperty(k + "Name", S.dict("region", s(o, k + "Code")));
    }

    // ---- start and account

    private static void account() {
        on("app/user/loginAction", r -> {
            String name = r.s("loginName");
            JsonObject u = S.table("users").stream().filter(o -> name.equals(s(o, "loginName")) || name.equals(s(o, "phone")))
                    .filter(o -> !name.isEmpty()).findFirst().orElse(null), corp = corpOf(u);
            if (u == null) return env("1", "用户名不存在");
            check(rsaBlock(r.s("password")), "密码错误");
            check(!"1".equals(s(u, "status")), "账号已冻结，请联系管理员");
            S.signIn(r, u);
            r.u = u;
            JsonObject res = obj("driverType", s(u, "driverType"), "corpCode", s(u, "corpCode"), "corpName", s(corp, "corpName"));
            res.add("user", Views.view(S, "users", u, r));
            res.add("corp", corp == null ? null : Views.view(S, "corps", corp, r));
            return put(result(res), "msg", "0".equals(s(u, "loginType")) ? "首次登录，请修改密码" : "登录成功");
        });
        on("app/system/initConfig", r -> result(S.table("config").get(0)));
        on("app/system/validCode", r -> {
            check(r.s("phone").matches("1\\d{10}"), "手机号格式不正确");
            S.newSms(r.s("phone"));
            return ok("验证码已发送");
        });
        on("app/user/register", r -> {
            boolean person = "P".equals(r.s("corpType"));
            String phone = r.s("linkmanMobile"), login = person ? phone : r.s("loginName"), name = r.s(person ? "userName" : "linkman");
            check(S.smsOk(phone, r.s("smsCode")), "验证码错误");
            check(rsaBlock(r.s("password")), "密码格式错误");
            check(S.find("users", "loginName", login) == null && S.find("users", "phone", phone) == null, "该用户已注册");
            JsonObject corp = S.insert("corps", obj("corpCode", S.code(r.s("corpType")), "corpName", person ? name : r.s("corpName"),
                    "corpNameAbbr", r.s("corpNameAbbr"), "corpType", r.s("corpType"), "linkman", name, "linkmanMobile", phone, "checkStatus", "0"));
            JsonObject user = S.insert("users", obj("userCode", S.code("U"), "loginName", login, "userName", name, "phone", phone, "corpCode", s(corp, "corpCode"),
                    "driverType", person ? "1" : "0", "loginType", "1", "checkStatus", "0", "status", "0", "version", "1"));
            // the region and address that the profile shows, empty until the user fills them in
            for (String k : new String[]{"provCode", "provName", "cityCode", "cityName", "areaCode", "areaName", "address"})
                for (JsonObject o : new JsonObject[]{corp, user}) o.addProperty(k, "");
            S.smsUsed(phone);
            return ok("注册成功，请登录");
        });
        on("app/user/saveForgetPassword", r -> {
            JsonObject u = get(r, "users", "phone");
            check(u != null, "该手机号未注册");
            check(S.smsOk(r.s("phone"), r.s("smsCode")), "验证码错误");
            check(rsaBlock(r.s("newPassword")), "密码格式错误");
            u.addProperty("loginType", "1");
            S.smsUsed(r.s("phone"));
            return ok("密码重置成功，请用手机号登录");
        });
        StandInServer.Route password = r -> {
            check(rsaBlock(r.s(r.s("newPassword").isEmpty() ? "password" : "newPassword")), "密码格式错误");
            r.u.addProperty("loginType", "1");
            return ok("密码修改成功，请重新登录");
        };
        on("app/user/modifyPassword", password);
        on("app/transport/modifyPassword", password);
        on("app/user/getMessageInfo", r -> {
            JsonObject res = new JsonObject(), corp = corpOf(r.u);
            res.add("user", Views.view(S, "users", r.u, r));
            res.add("driver", Views.view(S, "users", r.u, r));
            if (corp != null) res.add("corp", Views.view(S, "corps", corp, r));
            return result(res);
        });
        on("app/user/saveMessageInfo", r -> {
            JsonObject corp = corpOf(r.u);
            if (corp != null) copy(r.j("corp").getAsJsonObject(), corp);
            copy(r.j("user").getAsJsonObject(), r.u);
            copy(r.j("driver").getAsJsonObject(), r.u);
            for (StandInServer.Part p : r.files) (p.name.startsWith("pic") && corp != null ? corp : r.u).addProperty(p.name, S.store(p));
            regions(r.u);
            if (corp != null) regions(corp);
            add(r.u, "version", 1);
            return ok("保存成功");
        });
        on("app/user/driverRegister", r -> {
            JsonObject in = r.j("driver").getAsJsonObject(), u = S.find("users", "phone", s(in, "phone"));
            u = need(u == null ? r.u : u);
            copy(in, u);
            photos(r, u);
            u.addProperty("checkStatus", "0");
            return ok("提交成功，请等待审核");
        });
        on("app/newgoods/getOrderCount", r -> {
            List<JsonObject> plans = S.all("arrivePlans", "supplierCode", r.corp());
            return res("num", String.valueOf(plans.stream().filter(p -> s(p, "createTime").compareTo(r.s("lastTime")) > 0).count()),
                    "unReadCount", String.valueOf(plans.stream().filter(p -> !"1".equals(s(p, "readFlag"))).count()), "lastTime", now());
        });
        // the app shows codeKey and sends codeValue
        on("app/system/code", r -> data(S.all("dicts", "codeType", r.s("codeType")).stream()
                .map(d -> obj("codeKey", s(d, "codeValue"), "codeValue", s(d, "codeKey"))).collect(Collectors.toList())));
    }

    // ---- home grid, violations, location, queue

    private static void home() {
        on("app/drivercar/errorCarListData", r -> list(r, "violations", o -> true,
                "carNo,carNoColor,createUser,errorMsg,checkUser,beginTime:errorTime,endTime:errorTime"));
        on("app/drivercar/errorCarCheck", r -> {
            put(need(get(r, "violations", "id")), "checkStatus", r.s("checkStatus"), "checkUser", s(r.u, "userName"), "checkTime", now());
            return ok("审核成功");
        });
        on("app/drivercar/errorCarAdd", r -> {
            JsonObject v = r.j("submitData").getAsJsonObject();
            check(!s(v, "carNo").isEmpty(), "车牌号不能为空");
            if (s(v, "errorTime").isEmpty()) v.addProperty("errorTime", now());
            S.insert("violations", put(v, "createUser", s(r.u, "userName"), "checkStatus", "0",
                    "errorImg", r.files.stream().map(S::store).collect(Collectors.joining(","))));
            return ok("添加成功");
        });
        on("app/list/listLotlatDataApp", r -> {
            JsonObject res = new JsonObject();
            res.add("waitLocationList", fence("wait"));
            res.add("inLocationList", fence("in"));
            return result(res);
        });
        on("app/list/executeCarList", r -> {
            JsonObject d = get(r, "dispatches", "dispatchOrderCode");
            if (d == null || !"1".equals(s(d, "status"))) return env("11", "没有可排队的调度单");
            if (!inside(fence("wait"), r.d("xPosition"), r.d("yPosition"))) return env("11", "当前位置不在排队区域内，请到达排队区域后再排队");
            JsonObject q = S.find("queue", "dispatchOrderCode", s(d, "dispatchOrderCode"));
            if (q != null) return ok("已在排队中，排队号" + s(q, "orderNo"));
            q = S.insert("queue", obj("dispatchOrderCode", s(d, "dispatchOrderCode"), "userCode", r.user(), "carNo", s(d, "carNo"),
                    "applyTime", now(), "inName", s(d, "goodsName"), "outerBillCode", s(d, "sourceCode"), "status", "排队中",
                    "warehouse", s(d, "warehouseName"), "orderNo", String.valueOf(S.all("queue", "status", "排队中").size() + 1)));
            return ok("排队成功，您的排队号为" + s(q, "orderNo"));
        });
        on("app/list/getOrderNo", r -> {
            JsonObject q = S.all("queue", "userCode", r.user()).stream().findFirst().orElse(null);
            JsonObject o = q == null ? env("1", "暂无排队信息") : ok("您的排队号为" + s(q, "orderNo"));
            o.add("result", q == null ? new JsonObject() : q.deepCopy());
            return o;
        });
        on("orderTrace/saveData", r -> {
            objects(r, "points").forEach(p -> S.insert("traces", put(p, "userCode", r.user())));
            return ok("保存成功");
        });
        on("orderTrace/listPageTrace", r -> {
            JsonObject d = get(r, "dispatches", "dispatchOrderCode");
            StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>轨迹</title></head><body><h3>调度单 ")
                    .append(r.s("dispatchOrderCode")).append("</h3>");
            if (d == null) return h.append("<p>未查询到该调度单</p></body></html>").toString();
            h.append("<p>").append(s(d, "carNo")).append(" ").append(s(d, "userName")).append("：").append(s(d, "putGoodsPlace"))
                    .append(" → ").append(s(d, "targetPlace")).append("</p><table>");
            S.all("traces", "userCode", s(d, "userCode")).stream().filter(p -> s(p, "createTime").compareTo(s(d, "createTime")) >= 0)
                    .forEach(p -> h.append("<tr><td>").append(s(p, "time")).append("</td><td>").append(s(p, "lon")).append(",")
                            .append(s(p, "lat")).append("</td><td>").append(s(p, "address")).append("</td></tr>"));
            return h.append("</table></body></html>").toString();
        });
        on("search/poi", r -> data(S.table("places").stream().filter(p -> (s(p, "name") + s(p, "address")).contains(r.s("keywords")))
                .collect(Collectors.toList())));
    }

    private static JsonArray fence(String type) {
        JsonArray a = new JsonArray();
        S.all("fences", "type", type).forEach(f -> a.add(obj("longitude", s(f, "longitude"), "latitude", s(f, "latitude"))));
        return a;
    }

    private static boolean inside(JsonArray polygon, double lng, double lat) {
        boolean in = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            JsonObject a = polygon.get(i).getAsJsonObject(), b = polygon.get(j).getAsJsonObject();
            double xi = n(a, "longitude"), yi = n(a, "latitude"), xj = n(b, "longitude"), yj = n(b, "latitude");
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    // ---- own cars and drivers, admissions, car and driver changes

    private static void carsAndDrivers() {
        on("app/transport/carList", r -> {
            JsonObject d = get(r, "dispatches", "dispatchOrderCode");
            return list(r, "cars", d == null ? o -> mine(o, r) : o -> hasParty(o, s(d, "corpCode")) && !s(o, "carCode").equals(s(d, "carCode")),
                    "carNo,status");
        });
        on("app/transport/saveCarData", r -> {
            JsonObject in = r.j("car").getAsJsonObject(), car = S.find("cars", "carCode", s(in, "carCode"));
            if (car == null) {
                check(S.find("cars", "carNo", s(in, "carNo")) == null, "该车牌号已存在");
                car = S.insert("cars", obj("carCode", S.code("CAR"), "status", "0", "isDefault", "0", "parties", party(r),
                        "carrierName", s(corpOf(r.u), "corpName")));
            } else check(!"1".equals(s(car, "carCheckStatus")), "当前车辆已审核通过");
            for (String k : new String[]{"car_kind:carKind", "car_length:carLength"}) {
                String[] t = k.split(":");
                S.table("dicts").stream().filter(d -> t[0].equals(s(d, "codeType")) && s(in, t[1] + "Name").equals(s(d, "codeValue")))
                        .findFirst().ifPresent(d -> in.addProperty(t[1] + "Code", s(d, "codeKey")));
            }
            copy(in, car);
            photos(r, car);
            car.addProperty("carCheckStatus", "0");
            return ok("保存成功");
        });
        on("app/transport/getCarData", r -> one("car", "cars", get(r, "cars", "carCode"), r));
        on("app/transport/listCarKind", r -> kinds("car_kind"));
        on("app/transport/listCarLength", r -> kinds("car_length"));
        on("app/transport/modifyData", r -> {
            JsonObject car = need(get(r, "cars", "carCode"));
            S.table("cars").stream().filter(o -> mine(o, r)).forEach(o -> o.addProperty("isDefault", "0"));
            car.addProperty("isDefault", "1");
            return ok("默认车辆设置成功");
        });
        on("app/transport/unbindCar", r -> {
            JsonObject car = need(get(r, "cars", "carCode"));
            removeParty(car, party(r));
            car.addProperty("isDefault", "0");
            return ok("解除绑定成功");
        });
        on("app/transport/driverList", r -> {
            JsonObject d = get(r, "dispatches", "dispatchOrderCode");
            String corp = d == null ? r.corp() : s(d, "corpCode"), except = s(d, "userCode");
            return list(r, "users", o -> "2".equals(s(o, "driverType")) && corp.equals(s(o, "corpCode")) && !except.equals(s(o, "userCode")),
                    "userName,phone,status,driverStatus");
        });
        on("app/transport/saveDriverData", r -> {
            JsonObject in = r.j("selfDriver").getAsJsonObject(), u = S.find("users", "id", s(in, "userId"));
            if (u == null) {
                check(!s(in, "phone").isEmpty(), "手机号不能为空");
                check(S.find("users", "phone", s(in, "phone")) == null, "该手机号已注册");
                u = S.insert("users", obj("userCode", S.code("U"), "loginName", s(in, "phone"), "loginType", "0", "checkStatus", "0",
                        "status", "0", "driverStatus", "0", "version", "1"));
            }
            copy(in, u);
            photos(r, u);
            regions(u);
            put(u, "driverType", "2", "corpCode", r.corp());
            return ok("保存成功");
        });
        on("app/transport/getDriverData", r -> one("selfDriver", "users", S.find("users", "id", r.s("userId")), r));
        on("app/transport/modifyStatusData", r -> {
            need(S.find("users", "id", r.s("userId"))).addProperty("status", r.s("status"));
            return ok("1".equals(r.s("status")) ? "冻结成功" : "解冻成功");
        });
        on("app/transport/unbindDriver", r -> {
            need(get(r, "users", "userCode")).addProperty("corpCode", "");
            return ok("解除关联成功");
        });
        on("app/transport/listCarData", r -> list(r, "cars", o -> r.corp().equals(s(o, "admitCorp")), "carNo"));
        on("app/transport/removeCarData", r -> admit(get(r, "cars", "carCode"), "", "解除收纳成功"));
        on("app/transport/queryCarInfo", r -> {
            JsonObject car = get(r, "cars", "carNo");
            check(car != null, "未查询到该车辆信息");
            if (!s(car, "admitCorp").isEmpty()) return env("3", "该车辆已被" + s(S.find("corps", "corpCode", s(car, "admitCorp")), "corpName") + "收纳");
            return one("car", "cars", car, r);
        });
        on("app/transport/accpetCar", r -> admit(get(r, "cars", "carCode"), r.corp(), "收纳成功"));
        on("app/transport/listDriverData", r -> list(r, "users", o -> r.corp().equals(s(o, "admitCorp")), "userName,phone,status"));
        on("app/transport/queryDriverInfo", r -> {
            List<JsonObject> found = S.all("users", "phone", r.s("phone")).stream().filter(o -> "1".equals(s(o, "driverType"))).collect(Collectors.toList());
            check(!found.isEmpty(), "未查询到该司机信息");
            return rows("users", found, r);
        });
        on("app/transport/accpetDriver", r -> admit(get(r, "users", "userCode"), r.corp(), "收纳成功"));
        on("app/transport/modifyDriverData", r -> {
            need(admitted(r)).addProperty("status", r.s("status").isEmpty() ? "0" : r.s("status"));
            return ok(r.s("status").matches("0?") ? "解冻成功" : "冻结成功");
        });
        on("app/transport/removeData", r -> admit(admitted(r), "", "删除成功"));
        on("app/transport/listAllCarData", r -> list(r, "cars", o -> hasParty(o, r.s("userCode")), "carNo"));
        on("app/dispatchorder/modifyDriverAndCarNo", r -> {
            JsonObject d = get(r, "dispatches", "dispatchOrderCode");
            check(d != null && "1".equals(s(d, "status")), "当前调度单不能变更");
            if (!r.s("carCode").isEmpty()) {
                JsonObject car = need(get(r, "cars", "carCode"));
                S.insert("carRecords", obj("dispatchOrderCode", s(d, "dispatchOrderCode"), "userName", s(d, "userName"), "carNo", s(car, "carNo"),
                        "remark", "由" + s(d, "carNo") + "变更为" + s(car, "carNo"), "createUser", s(r.u, "userName"), "parties", s(d, "parties")));
                put(d, "modifyCarNo", s(d, "carNo"), "carNo", s(car, "carNo"), "carCode", s(car, "carCode"), "modifyCarStatus", "1");
            }
            if (!r.s("userCode").isEmpty()) {
                JsonObject u = need(get(r, "users", "userCode"));
                removeParty(d, s(d, "userCode"));
                addParty(d, s(u, "userCode"));
                put(d, "userCode", s(u, "userCode"), "userName", s(u, "userName"), "phone", s(u, "phone"), "modifyUserStatus", "1");
            }
            return set(d, "1", "变更成功");
        });
        on("app/transport/modifyRecordList", r -> list(r, "carRecords", o -> mine(o, r), "userName,carNo"));
    }

    private static JsonObject admitted(Req r) {
        return r.s("userCode").isEmpty() ? S.find("users", "id", r.s("userId")) : get(r, "users", "userCode");
    }

    private static JsonObject kinds(String type) {
        return data(S.all("dicts", "codeType", type).stream().map(d -> derive(d, "code", s(d, "codeKey"), "value", s(d, "codeValue")))
                .collect(Collectors.toList()));
    }

    /** Admits a car or driver to a company (or releases it with ""); code "3" when it is admitted already. */
    private static JsonObject admit(JsonObject o, String corp, String msg) {
        if (!corp.isEmpty() && corp.equals(s(need(o), "admitCorp"))) return env("3", "已被收纳，请勿重复收纳");
        need(o).addProperty("admitCorp", corp);
        return ok(msg);
    }

    // ---- sales and purchase transport orders, dispatch details, bills, notices, carriers

    private static void transportOrders() {
        on("app/transorder/listCarrierData", r -> list(r, "transOrders", o -> mine(o, r) && "1".equals(s(o, "billType")), ORDER_FILTERS));
        on("app/transorder/listPurchaseData", r -> list(r, "transOrders", o -> mine(o, r) && "2".equals(s(o, "billType")), ORDER_FILTERS));
        on("app/transorder/modifyDataDestroy", r -> {
            JsonObject t = need(get(r, "transOrders", "transOrderCode"));
            fresh(t, r);
            check(!"9".equals(s(t, "status")), "该运输单已作废");
            check(S.all("dispatches", "transOrderCode", s(t, "transOrderCode")).stream().noneMatch(d -> s(d, "status").matches("[123]")),
                    "该运输单有未完成的调度，不能作废");
            return set(t, "9", "已作废");
        });
        on("app/transorder/saveObtain", r -> {
            JsonObject b = S.all("orderBills", "sourceCode", r.s("sourceCode")).stream().filter(o -> r.s("billType").equals(s(o, "billType")))
                    .findFirst().orElse(null);
            check(b != null, "未查询到该单号");
            check(S.all("transOrders", "sourceCode", s(b, "sourceCode")).stream().noneMatch(o -> mine(o, r)), "该单号已获取");
            JsonObject t = S.insert("transOrders", derive(b, "transOrderCode", S.code("TO"), "goodsOrderCode", S.code("GO"), "status", "1",
                    "version", "1", "leftWeight", s(b, "totalWeight"), "leftQuantity", s(b, "totalQuantity"), "socialDispatchFlag", "0",
                    "createTime", now()));
            addParty(t, party(r));
            for (JsonObject bd : S.all("orderBillDetails", "sourceCode", s(b, "sourceCode"))) {
                String w = s(bd, "goodsTotalWeight"), q = s(bd, "goodsTotalQuantity");
                S.insert("transOrderDetails", derive(bd, "transOrderCode", s(t, "transOrderCode"), "transOrderDetailCode", S.code("TOD"),
                        "weight", w, "quantity", q, "totalWeight", w, "totalQuantity", q, "leftWeight", w, "leftQuantity", q));
            }
            return ok("获取成功，运输单号" + s(t, "transOrderCode"));
        });
        on("app/newgoods/listDataGoodOrderDetail", r -> {
            JsonObject g = get(r, "goodsOrders", "goodsOrderCode");
            List<JsonObject> lines = S.all("goodsOrderDetails", "goodsOrderCode", r.s("goodsOrderCode"));
            boolean goodsLines = !lines.isEmpty();
            if (lines.isEmpty())
                lines = S.all("transOrders", "goodsOrderCode", r.s("goodsOrderCode")).stream()
                        .flatMap(t -> S.all("transOrderDetails", "transOrderCode", s(t, "transOrderCode")).stream()).collect(Collectors.toList());
            return data(lines.stream().map(l -> {
                JsonObject o = g == null ? new JsonObject() : Views.view(S, "goodsOrders", g, r);
                copy(Views.view(S, "goodsOrderDetails", l, r), o);
                // a goods order's line offers what is left of it, which is what a grab may take
                if (goodsLines) put(o, "weight", s(l, "leftWeight"), "quantity", s(l, "leftQuantity"));
                return o;
            }).collect(Collectors.toList()));
        });
        on("app/transorder/listDataGoodsDetail", r -> lines("transOrderDetails", "transOrderCode", r));
        on("app/transorder/listDataDispatchDetail", r -> list(r, "dispatches", o -> mine(o, r) && !"2".equals(s(o, "billType")), DISPATCH_FILTERS));
        on("app/transorder/listDataPurchaseDispatchDetail", r -> list(r, "dispatches", o -> mine(o, r) && "2".equals(s(o, "billType")), DISPATCH_FILTERS));
        on("app/transorder/cancelDispatch", r -> {
            JsonObject d = need(get(r, "dispatches", "dispatchOrderCode")), t = S.find("transOrders", "transOrderCode", s(d, "transOrderCode"));
            check("1".equals(s(d, "status")), "当前状态无法撤销调度");
            fresh(d, r);
            for (JsonObject dd : S.all("dispatchDetails", "dispatchOrderCode", s(d, "dispatchOrderCode"))) {
                JsonObject td = need(S.find("transOrderDetails", "transOrderDetailCode", s(dd, "goodsBillDetailCode")));
                add(td, "leftWeight", n(dd, "weight"));
                add(td, "leftQuantity", n(dd, "quantity"));
            }
            add(need(t), "leftWeight", n(d, "totalWeight"));
            add(t, "leftQuantity", n(d, "totalQuantity"));
            add(t, "usedWeight", -n(d, "totalWeight"));
            return set(d, "0", "撤销成功");
        });
        on("app/dispatchorder/modifyDataFinish", r -> {
            JsonObject d = need(get(r, "dispatches", "dispatchOrderCode"));
            check("3".equals(s(d, "status")), "当前状态不能到货确认");
            d.addProperty("actualTime", now());
            return set(d, "5", "到货确认成功");
        });
        on("app/dispatchorder/modifyDataCheck", r -> {
            JsonObject d = need(get(r, "dispatches", "dispatchOrderCode"));
            check("1".equals(s(d, "status")), "当前状态不能验单");
            return set(d, "2", "验单成功");
        });
        on("app/dispatchorder/bringDataDispatchDetail", r -> lines("dispatchDetails", "dispatchOrderCode", r));
        on("app/dispatchorder/saveDataActual", r -> {
            JsonObject d = need(S.find("dispatches", "dispatchOrderCode", s(r.j("tDispatchOrder").getAsJsonObject(), "dispatchOrderCode")));
            check("2".equals(s(d, "status")), "当前状态不能实提");
            double w = 0, q = 0;
            for (JsonObject in : objects(r, "tDispatchOrderDetails")) {
                put(need(S.find("dispatchDetails", "dispatchOrderDetailCode", s(in, "dispatchOrderDetailCode"))),
                        "actualWeight", s(in, "actualWeight"), "actualQuantity", s(in, "actualQuantity"));
                w += n(in, "actualWeight");
                q += n(in, "actualQuantity");
            }
            put(d, "actualWeight", num(w), "actualQuantity", num(q));
            add(need(S.find("transOrders", "transOrderCode", s(d, "transOrderCode"))), "arriveActualWeight", w);
            return set(d, "5", "实提成功");
        });
        on("app/orderBill/listData", r -> list(r, "orderBills", o -> mine(o, r), "sourceCode,customerCode,customerName,measureType,beginTime,endTime"));
        on("app/orderBill/orderDetail", r -> lines("orderBillDetails", "sourceCode", r));
        on("app/newgoods/getArrivePlanDataList", r -> {
            String supplier = r.s("supplierCode").isEmpty() ? r.corp() : r.s("supplierCode");
            JsonObject o = list(r, "arrivePlans", p -> supplier.equals(s(p, "supplierCode")), "");
            S.all("arrivePlans", "supplierCode", supplier).forEach(p -> p.addProperty("readFlag", "1"));
            return o;
        });
        on("app/transorder/ncCarrierData", r -> list(r, "corps", o -> "C".equals(s(o, "corpType")), "carrierName:corpName"));
    }

    // ---- sender: goods bills, logistics info, sent orders

    private static void sender() {
        on("app/newgoods/listWaitData", r -> list(r, "goodsBills", o -> mine(o, r),
                "goodsBillCode,putGoodsPlace,targetPlace,customerName,sourceCode,status,beginTime,endTime"));
        on("app/newgoods/billDetail", r -> lines("goodsBillDetails", "goodsBillCode", r));
        on("app/newgoods/modifyDataStatus", r -> {
            for (JsonObject in : objects(r, "goodsBillList")) {
                JsonObject b = need(S.find("goodsBills", "goodsBillCode", s(in, "goodsBillCode")));
                check("1".equals(s(b, "status")), "该货物单不是已完善状态，不能发布");
                long stop = System.currentTimeMillis() + 24 * 3600_000L;
                JsonObject g = S.insert("goodsOrders", derive(b, "goodsOrderCode", S.code("GO"), "status", "1", "version", "1",
                        "leftWeight", s(b, "totalWeight"), "leftQuantity", s(b, "totalQuantity"), "linkmanGB", s(b, "linkman"),
                        "linkmanMobileGB", s(b, "linkmanMobile"), "corpName", who(r), "billType", "1", "createTime", now(),
                        "auctionStopTimes", String.valueOf(stop), "auctionStopTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(stop))));
                addParty(g, s(b, "clientCode"));
                for (JsonObject bd : S.all("goodsBillDetails", "goodsBillCode", s(b, "goodsBillCode"))) {
                    String w = s(bd, "goodsTotalWeight"), q = s(bd, "goodsTotalQuantity");
                    S.insert("goodsOrderDetails", derive(bd, "goodsOrderCode", s(g, "goodsOrderCode"), "tgodId", S.code("GOD"),
                            "weight", w, "quantity", q, "leftWeight", w, "leftQuantity", q, "orderSourceCode", s(b, "sourceCode"), "customerName", s(b, "customerName")));
                }
                b.addProperty("status", "3");
            }
            return ok("发布成功");
        });
        on("app/newgoods/cancelWaitGoodsBill", r -> {
            for (JsonObject in : objects(r, "goodsBillList")) {
                JsonObject b = need(S.find("goodsBills", "goodsBillCode", s(in, "goodsBillCode")));
                check(!s(b, "status").matches("[03]"), "该货物单不能撤销");
                b.addProperty("status", "0");
            }
            return ok("撤销成功");
        });
        on("app/newgoods/listDataPerfectInformation", r -> rows("goodsBills", List.of(need(get(r, "goodsBills", "goodsBillCode"))), r));
        on("app/newgoods/completeLogistics", r -> {
            List<JsonObject> clients = objects(r, "goodsOrderClientList");
            check(!clients.isEmpty(), "请选择承运商");
            for (JsonObject in : objects(r, "goodsBillList")) {
                JsonObject b = need(S.find("goodsBills", "goodsBillCode", s(in, "goodsBillCode")));
                copy(in, b);
                copy(r.j("goodsOrder").getAsJsonObject(), b);
                put(b, "clientCode", s(clients.get(0), "clientCode"), "status", "1");
            }
            return ok("保存成功");
        });
        on("app/newgoods/corpListData", r -> list(r, "corps", o -> true, "corpName,corpType"));
        on("app/newgoods/addressData", r -> list(r, "addresses", o -> mine(o, r), "placeName,linkmanType"));
        on("app/newgoods/saveAddressInfo", r -> {
            JsonObject a = r.j("linkmanDetail").getAsJsonObject();
            check(!s(a, "placeName").isEmpty(), "地址不能为空");
            S.insert("addresses", put(a, "parties", party(r)));
            return ok("保存成功");
        });
        // the app shows codeKey and sends codeValue
        on("app/transport/listFactoryName", r -> data(S.table("warehouses").stream()
                .map(w -> derive(w, "codeKey", s(w, "codeValue"), "codeValue", s(w, "codeKey"))).collect(Collectors.toList())));
        on("app/newgoods/billLadingData", r -> list(r, "orderBills", o -> mine(o, r) && "1".equals(s(o, "billType")), "sourceCode,customerName"));
        on("app/newgoods/goodsData", r -> lines("orderBillDetails", "sourceCode", r));
        on("app/newgoods/addData", r -> {
            JsonObject b = r.j("goodsBill").getAsJsonObject();
            List<JsonObject> lines = objects(r, "goodsBillDetailList");
            check(!s(b, "sourceCode").isEmpty(), "请选择提单");
            check(!lines.isEmpty(), "请选择货物详情");
            String code = S.code("GB");
            double w = 0, q = 0;
            for (JsonObject d : lines) {
                S.insert("goodsBillDetails", put(d, "goodsBillCode", code, "goodsBillDetailCode", S.code("GBD")));
                w += n(d, "goodsTotalWeight");
                q += n(d, "goodsTotalQuantity");
            }
            // freight and the goods' value come from the bill of lading, as on the seeded bills
            JsonObject lading = S.find("orderBills", "sourceCode", s(b, "sourceCode"));
            S.insert("goodsBills", put(b, "goodsBillCode", code, "status", "0", "totalWeight", num(w), "totalQuantity", num(q),
                    "freight", s(lading, "freight"), "totalPrice", num(n(lading, "price") * w),
                    "orderTotalWeight", num(w), "warehouseName", s(S.find("warehouses", "codeKey", s(b, "warehouse")), "codeValue"), "parties", party(r)));
            return ok("保存成功");
        });
        on("app/goodsorder/listData", r -> list(r, "goodsOrders", o -> mine(o, r),
                "goodsOrderCode,putGoodsPlace,targetPlace,customerName,sourceCode,goodsOrderType,itemPriceType,status,beginTime,endTime"));
        on("app/goodsorder/listDataGoodOrderDetail", r -> lines("goodsOrderDetails", "goodsOrderCode", r));
        on("app/goodsorder/listDataBidTranser", r -> data(S.all("transOrders", "goodsOrderCode", r.s("goodsOrderCode")).stream().map(t -> {
            JsonObject c = S.find("corps", "corpCode", s(t, "corpCode"));
            return put(Views.view(S, "transOrders", t, r), "linkman", s(c, "linkman"), "linkmanMobile", s(c, "linkmanMobile"), "rowId", s(t, "id"));
        }).collect(Collectors.toList())));
        on("app/goodsorder/cancelLadingBill", r -> {
            for (JsonObject in : objects(r, "goodsOrderList")) {
                JsonObject g = need(S.find("goodsOrders", "goodsOrderCode", s(in, "goodsOrderCode")));
                check("1".equals(s(g, "status")), "当前状态不能撤销");
                set(g, "3", "");
                JsonObject b = S.find("goodsBills", "goodsBillCode", s(g, "goodsBillCode"));
                if (b != null) b.addProperty("status", "1");
            }
            return ok("撤销成功");
        });
    }

    // ---- new supply orders, quotes, steel-plant orders

    private static void supply() {
        on("app/newgoods/listData", r -> list(r, "goodsOrders", o -> "1".equals(s(o, "status"))
                        && (!"Y".equals(s(o, "isOrient")) || r.corp().equals(s(o, "clientCode"))),
                "goodsOrderCode,putGoodsPlace,targetPlace,customerName,sourceCode,goodsOrderType,itemPriceType,beginTime,endTime"));
        on("app/newgoods/robDataVerify", r -> {
            JsonObject g = get(r, "goodsOrders", "goodsOrderCode");
            boolean open = g != null && "1".equals(s(g, "status")) && n(g, "leftWeight") > 0;
            return res("showFlag", open ? "1" : "0", "showMsgText", open ? "该货源剩余" + s(g, "leftWeight") + "吨，确认抢单吗？" : "该货源已被抢完或已失效");
        });
        on("app/newgoods/raceOrder", r -> {
            JsonObject g = get(r, "goodsOrders", "goodsOrderCode");
            check(g != null && "1".equals(s(g, "status")), "该货源已失效");
            fresh(g, r);
            double w = r.d("totalWeight"), q = r.d("totalQuantity");
            check(w > 0, "下单重量不能为空");
            check(w <= n(g, "leftWeight") + 1e-9, "抢单重量不能大于剩余重量");
            JsonObject t = S.insert("transOrders", derive(g, "transOrderCode", S.code("TO"), "billType", "3", "isRob", "1", "status", "1",
                    "version", "1", "totalWeight", num(w), "totalQuantity", num(q), "leftWeight", num(w), "leftQuantity", num(q), "usedWeight", "0",
                    "grabPrice", s(g, "itemPrice"), "grabSumPrice", num(n(g, "itemPrice") * w), "corpCode", r.corp(), "corpName", who(r),
                    "corpType", s(corpOf(r.u), "corpType"), "socialDispatchFlag", "0", "createTime", now()));
            addParty(t, party(r));
            for (JsonObject in : objects(r, "details")) {
                JsonObject gd = need(S.find("goodsOrderDetails", "tgodId", s(in, "tgodId")));
                String gw = s(in, "grabWeight"), gq = s(in, "grabQuantity");
                add(gd, "leftWeight", -n(in, "grabWeight"));
                add(gd, "leftQuantity", -n(in, "grabQuantity"));
                add(gd, "grabWeight", n(in, "grabWeight"));
                add(gd, "grabQuantity", n(in, "grabQuantity"));
                S.insert("transOrderDetails", derive(gd, "transOrderCode", s(t, "transOrderCode"), "transOrderDetailCode", S.code("TOD"),
                        "weight", gw, "quantity", gq, "totalWeight", gw, "totalQuantity", gq, "leftWeight", gw, "leftQuantity", gq, "remark", s(in, "remark")));
            }
            add(g, "leftWeight", -w);
            add(g, "leftQuantity", -q);
            set(g, n(g, "leftWeight") <= 1e-9 ? "2" : "1", "");
            return ok("抢单成功，运输单号" + s(t, "transOrderCode"));
        });
        on("app/newgoods/bidPrice", r -> {
            JsonObject g = need(get(r, "goodsOrders", "goodsOrderCode"));
            check(!r.s("itemPrice").isEmpty(), "请输入报价价格");
            check(n(g, "auctionStopTimes") == 0 || n(g, "auctionStopTimes") > System.currentTimeMillis(), "竞价已结束");
            S.insert("bids", obj("goodsOrderCode", s(g, "goodsOrderCode"), "corpName", who(r), "corpType", s(corpOf(r.u), "corpType"),
                    "itemPrice", r.s("itemPrice"), "isGetBid", "0", "parties", party(r)));
            return ok("报价成功");
        });
        on("app/newgoods/priceHistory", r -> list(r, "bids", o -> r.s("goodsOrderCode").equals(s(o, "goodsOrderCode")), ""));
        on("app/newgoods/listEngineerData", r -> list(r, "engGoods", o -> "1".equals(s(o, "status")), "goodsOrderCode,targetPlace,beginTime,endTime"));
        on("app/newgoods/robEngineerData", r -> {
            JsonObject g = get(r, "engGoods", "goodsOrderCode");
            check(g != null && "1".equals(s(g, "status")), "该工程单已失效");
            check(!hasParty(g, r.corp()), "您已抢过该单");
            addParty(g, r.corp());
            add(g, "grabNum", 1);
            S.insert("engTrans", derive(g, "transOrderCode", S.code("TO"), "robBtnTime", now(), "createTime", now(),
                    "linkmanMobile", s(g, "linkmanMobileTp"), "corpType", s(corpOf(r.u), "corpType"), "parties", r.corp()));
            return ok("抢单成功");
        });
        on("app/transorder/listEngineerData", r -> list(r, "engTrans", o -> mine(o, r), "goodsOrderCode,targetPlace,beginTime,endTime"));
    }

    // ---- transport orders and dispatching

    private static void dispatching() {
        on("app/transorder/listTransorderData", r -> list(r, "transOrders", o -> mine(o, r), ORDER_FILTERS + ",arriveCode:arrivePlanCode,grabCorpType:corpType"));
        on("app/transorder/listDispatchData", r -> list(r, "dispatches", o -> mine(o, r), DISPATCH_FILTERS));
        on("app/transorder/listDataDispatch", r -> rows("transOrderDetails", S.all("transOrderDetails", "transOrderCode", r.s("transOrderCode"))
                .stream().filter(d -> n(d, "leftWeight") > 0).map(d -> derive(d, "weight", s(d, "leftWeight"), "quantity", s(d, "leftQuantity")))
                .collect(Collectors.toList()), r));
        on("app/transorder/listDriverData", r -> data(S.table("users").stream()
                .filter(u -> "1".equals(s(r.u, "driverType")) ? u == r.u
                        : "2".equals(s(u, "driverType")) && r.corp().equals(s(u, "corpCode")) || r.corp().equals(s(u, "admitCorp")))
                .filter(u -> (s(u, "userName") + s(u, "phone")).contains(r.s("codeName")))
                .map(u -> obj("codeKey", s(u, "userCode") + "|" + s(u, "userName"), "codeValue", s(u, "userCode"), "codeDesc", s(u, "phone")))
                .collect(Collectors.toList())));
        on("app/transorder/listCarData", r -> data(S.table("cars").stream()
                .filter(c -> r.s("userCode").isEmpty() ? mine(c, r) : hasParty(c, r.s("userCode")))
                .filter(c -> s(c, "carNo").contains(r.s("codeName")))
                .map(c -> obj("codeKey", s(c, "carNo"), "codeValue", s(c, "carCode"), "code", S.dict("car_kind", s(c, "carKindCode"))))
                .collect(Collectors.toList())));
        on("app/transorder/changeCar", r -> {
            JsonObject car = need(get(r, "cars", "carCode"));
            put(need(get(r, "transOrders", "transOrderCode")), "carCode", s(car, "carCode"), "carNo", s(car, "carNo"));
            return ok("换车成功");
        });
        on("app/transorder/getDataDropBox", r -> {
            JsonObject res = new JsonObject();
            for (String k : new String[]{"ship", "port"})
                res.add(k, data(S.all("dicts", "codeType", k).stream().map(d -> obj("codeKey", s(d, "codeValue"), "codeValue", s(d, "codeKey")))
                        .collect(Collectors.toList())).get("data"));
            return result(res);
        });
        on("app/transorder/selectDailyLimitData", r -> {
            JsonObject p = S.find("arrivePlans", "arriveCode", r.s("arriveCode"));
            check(n(p, "dailyDispatchLimit") > 0, "无日调度限额");
            String today = now().substring(0, 10);
            double used = S.all("dispatches", "arriveCode", r.s("arriveCode")).stream()
                    .filter(d -> !"0".equals(s(d, "status")) && s(d, "createTime").startsWith(today)).mapToDouble(d -> n(d, "totalWeight")).sum();
            check(used + r.d("dispatchTotalWeight") > n(p, "dailyDispatchLimit"), "未超出日调度限额");
            return env("0", "今日已调度" + num(used) + "吨，日调度限额" + s(p, "dailyDispatchLimit") + "吨，继续调度将超出限额，确认调度吗？");
        });
        on("app/transorder/dispatch", Paths::dispatch);
        on("app/transorder/listDispatchDetailActual", r -> {
            List<JsonObject> lines = S.all("dispatchDetails", "dispatchOrderCode", r.s("dispatchOrderCode"));
            JsonObject res = new JsonObject();
            res.add("orderDetail", rows("dispatchDetails", lines, r).get("data"));
            res.add("orderActual", rows("dispatchDetails", lines.stream().filter(l -> !s(l, "actualWeight").isEmpty()).collect(Collectors.toList()), r).get("data"));
            return result(res);
        });
        on("app/transorder/listImage", r -> list(r, "photos", o -> r.s("dispatchOrderCode").equals(s(o, "dispatchOrderCode")), "fileType"));
        on("app/transorder/finishConfirm", r -> {
            JsonObject at = r.j("submitData").getAsJsonObject(), d = need(S.find("dispatches", "dispatchOrderCode", s(at, "dispatchOrderCode")));
            check(!r.files.isEmpty(), "没有新增图片");
            List<JsonObject> added = savePhotos(r, d, "1", at);
            objects(r, "points").forEach(p -> S.insert("traces", put(p, "userCode", s(d, "userCode"))));
            if ("1".equals(s(d, "status"))) put(d, "status", "3", "outFactoryTime", now());
            return put(rows("photos", added, r), "msg", "上传成功");
        });
        on("app/transorder/saveArrivalConfirmation", r -> {
            JsonObject d = need(get(r, "dispatches", "dispatchOrderCode"));
            check("3".equals(s(d, "status")), "当前状态不能确认收货");
            put(d, "actualAcceptQuantity", r.s("actualAcceptQuantity"), "actualAcceptWeight", r.s("actualAcceptWeight"), "actualTime", now());
            savePhotos(r, d, "2", new JsonObject());
            add(need(S.find("transOrders", "transOrderCode", s(d, "transOrderCode"))), "arriveActualWeight", r.d("actualAcceptWeight"));
            return set(d, "4", "确认收货成功");
        });
    }

    private static List<JsonObject> savePhotos(Req r, JsonObject d, String fileType, JsonObject at) {
        return r.files.stream().map(p -> S.insert("photos", obj("dispatchOrderCode", s(d, "dispatchOrderCode"), "fileType", fileType, "type", "1",
                "filePath", S.store(p), "lon", s(at, "posX"), "lat", s(at, "posY"), "address", s(at, "currentLocationName"), "time", now())))
                .collect(Collectors.toList());
    }

    private static JsonObject dispatch(Req r) {
        JsonObject ci = r.j("carInfo").getAsJsonObject(), t = need(S.find("transOrders", "transOrderCode", s(ci, "transOrderCode")));
        JsonObject car = S.find("cars", "carCode", s(ci, "carCode")), driver = S.find("users", "userCode", s(ci, "userCode"));
        List<JsonObject> lines = objects(r, "orderInfo");
        check("1".equals(s(t, "status")), "当前运输单不能调度");
        check(driver != null, "司机不能为空");
        check(car != null, "车辆不能为空");
        check(!lines.isEmpty(), "请选择调度信息");
        double w = 0, q = 0;
        for (JsonObject in : lines) {
            JsonObject td = need(S.find("transOrderDetails", "transOrderDetailCode", s(in, "goodsBillDetailCode")));
            check(n(in, "weight") > 0, "调度重量不能为空");
            check(n(in, "weight") <= n(td, "leftWeight") + 1e-9, s(td, "goodsName") + "调度重量不能大于剩余重量" + s(td, "leftWeight") + "吨");
            w += n(in, "weight");
            q += n(in, "quantity");
        }
        JsonObject d = S.insert("dispatches", derive(t, "dispatchOrderCode", S.code("DD"), "carCode", s(car, "carCode"), "carNo", s(car, "carNo"),
                "userCode", s(driver, "userCode"), "userName", s(driver, "userName"), "phone", s(driver, "phone"), "shipCode", s(ci, "shipCode"),
                "portCode", s(ci, "portCode"), "carrierCode", s(ci, "carrierCode"),
                "carrierName", s(ci, "carrierCode").isEmpty() ? s(t, "carrierName") : s(S.find("corps", "corpCode", s(ci, "carrierCode")), "corpName"),
                "arriveCode", s(t, "arrivePlanCode"), "totalWeight", num(w),
                "totalQuantity", num(q), "leftWeight", num(w), "leftQuantity", num(q), "actualWeight", "0", "actualQuantity", "0", "status", "1",
                "version", "1", "modifyCarStatus", "0", "modifyUserStatus", "0", "createTime", now()));
        addParty(d, s(driver, "userCode"));
        for (JsonObject in : lines) {
            JsonObject td = S.find("transOrderDetails", "transOrderDetailCode", s(in, "goodsBillDetailCode"));
            add(td, "leftWeight", -n(in, "weight"));
            add(td, "leftQuantity", -n(in, "quantity"));
            JsonObject dd = derive(td, "dispatchOrderCode", s(d, "dispatchOrderCode"), "dispatchOrderDetailCode", S.code("DDD"), "totalWeight", s(in, "weight"));
            copy(in, dd);
            S.insert("dispatchDetails", dd);
        }
        add(t, "leftWeight", -w);
        add(t, "leftQuantity", -q);
        add(t, "usedWeight", w);
        return ok("调度成功，调度单号" + s(d, "dispatchOrderCode"));
    }
}
