/*
 * Turns one space-separated line holding a name, a phone number and an address into a
 * ReceivingAddress, then fills in its province, city and area by matching the start of the address
 * text against region names. parseAddress first sorts the tokens by length and shape. It then
 * scans the embedded regionData table, where provinces are listed before cities, and strips each
 * matched name off the front of the address. When a city code was found, it asks AreaApi for that
 * city's areas and strips the first matching area as well. The result goes to the supplied
 * consumer rather than being returned, so callers must read it only inside the consumer.
 */
package app.util;

import android.text.TextUtils;

import com.welbelor.jdxs.bean.client.address.AddressCodeBean;
import com.welbelor.jdxs.bean.client.address.AreaBean;
import com.welbelor.jdxs.bean.client.address.AreaResponse;
import com.welbelor.jdxs.bean.contact.ReceivingAddress;

import java.util.ArrayList;
import java.util.List;

import app.api.AreaApi;
import app.listener.ValueConsumer;
import net.ResultCallback;

/**
 * Holds only static members, parseAddress and the region table it reads, and keeps no state
 * between calls apart from that table.
 */
public class AddressParser {

    /**
     * Parses addressJoint and hands the resulting ReceivingAddress to consumer; the consumer gets
     * null when the input is empty or has fewer than three space-separated tokens. Example trace:
     * tokens of a short name, an 11-digit number starting with 1, and "浙江省杭州市西湖区…". Province 浙江省
     * (330000) matches by full name and is stripped, leaving "杭州市西湖区…". City 杭州市 (330100) then
     * matches, is stripped and ends the scan. The areas of 330100 are requested, and if one of
     * them is a prefix of "西湖区…", it is stripped too.
     */
    public static void parseAddress(String addressJoint, ValueConsumer<ReceivingAddress> consumer) {

        // Stays null unless the input passes both checks below, and that null is exactly what the
        // consumer receives in the early-exit path.
        ReceivingAddress address = null;

        if (!TextUtils.isEmpty(addressJoint)) {
            // Splits on single spaces only, so two spaces in a row yield an empty token; it has
            // length 0 and therefore lands in the consignee branch below.
            String[] split = addressJoint.split(" ");

            // Fewer than three tokens leaves address null. Three or more does not ensure that all
            // three kinds are present: three long tokens all go to the address field, and only the
            // last of them is kept.
            if (split.length >= 3) {
                address = new ReceivingAddress();

                // an 11-digit token starting with 1 is the phone, a short token the consignee, the rest the address
                for (String s : split) {
                    // The phone test checks only the length and the first character, not that
                    // every character is a digit, so any 11-character token starting with "1"
                    // counts as the phone. Each branch overwrites its field, so when two tokens
                    // fit the same rule, the later one wins.
                    if (s.length() == 11 && s.startsWith("1")) {
                        address.tel = s;
                    } else if (s.length() <= 4) {
                        // Any token of up to 4 characters, including an empty one, is taken as the
                        // consignee; an address token that short would land here instead of in
                        // address.
                        address.consignee = s;
                    } else {
                        // Every remaining token longer than 4 characters that did not pass the
                        // phone test is taken as the address text; this is the only text the
                        // region matching below works on.
                        address.address = s;
                    }
                }
            }
        }

        // Stops before any region matching when there is no address text to match. The consumer is
        // then called directly, on the caller's thread, with either null or an object holding only
        // tel and consignee.
        if (address == null || TextUtils.isEmpty(address.address)) {
            consumer.accept(address);
            return;
        }

        // Working copy of the address text. Each accepted match below removes a region name from
        // its front, and the result is written back to address.address only after the scan.
        String addr = address.address;

        // The region table is turned into beans on every call. The scan depends on the array order
        // in regionData, where every province entry precedes every city entry, so a province
        // prefix is stripped before any city is tried against the text that follows it.
        ArrayList<AddressCodeBean> list = GsonUtils.parseList(regionData, AddressCodeBean.class);

        // Walks the entries in table order. The loop ends early only once a city has been set, so
        // with a province match alone it runs through the whole table.
        for (AddressCodeBean codeBean : list) {

            // b records whether the full name matched, and that decides below whether the full
            // name or the short name is stripped. Testing the full name first matters: "浙江省"
            // removes the 省 too, while stripping only "浙江" would leave "省杭州市…" and no city would
            // match.
            boolean b = addr.startsWith(codeBean.name);
            // An entry matches when the remaining text starts with either its full or its short
            // name. After a province has been stripped, this test runs against the shortened text,
            // so city names are compared with whatever follows the province.
            if (b || addr.startsWith(codeBean.shortName)) {

                // codes ending in 0000 are provinces, the others cities
                if (codeBean.code.contains("0000")) {
                    // A later province entry that also matches the shortened text would overwrite
                    // these two fields, since a province match does not end the loop.
                    address.provinceName = codeBean.name;
                    address.provinceCode = codeBean.code;
                } else {
                    // Setting the city is what ends the scan, through the check after the
                    // stripping step.
                    address.cityName = codeBean.name;
                    address.cityCode = codeBean.code;

                    // The province is inferred only when no province prefix was found earlier. If
                    // one was found, it is kept as it is, even when its first two digits differ
                    // from the city's.
                    if (TextUtils.isEmpty(address.provinceCode)) {
                        // A province code is the city code's first two digits followed by "0000".
                        // For example, city 330100 gives "330000", which the loop below resolves
                        // to 浙江省. Codes not ending in "00" work the same way: 429004 gives "42" +
                        // "0000" = "420000".
                        String code = address.cityCode.substring(0, 2) + "0000";

                        // Linear search of the same list for the derived code. If nothing matches,
                        // the province fields stay empty while the city is still kept.
                        for (AddressCodeBean bean : list) {
                            if (code.equals(bean.code)) {
                                address.provinceName = bean.name;
                                address.provinceCode = bean.code;
                                // Stops at the first entry with that code; each province code
                                // occurs once in regionData.
                                break;
                            }
                        }
                    }
                }

                // Only province entries get this check; a matched city entry is always stripped.
                // If the text is "上海市…", province 上海 matches by full name, and stripping it would
                // leave "市…", which no city entry starts with. Keeping the text intact lets city
                // 上海市 (310100) match on a later pass and consume the whole prefix.
                if (codeBean.code.contains("0000") && addr.startsWith((b ? codeBean.name : codeBean.shortName) + "市")) {
                    // A city named like its province keeps its prefix here, so its city entry (for
                    // example "北京市" or "吉林市") matches and strips it whole.
                } else if (b) {
                    // replaceFirst treats the name as a regular expression. The table names are
                    // plain CJK characters with no metacharacters, so the literal name is removed,
                    // and because startsWith held, the first occurrence is the one at the front.
                    addr = addr.replaceFirst(codeBean.name, "");
                } else {
                    // Short-name match: "浙江杭州市…" fails "浙江省" but passes "浙江", so only "浙江" is
                    // removed, leaving "杭州市…" for the city entries.
                    addr = addr.replaceFirst(codeBean.shortName, "");
                }

                // Because the first matching city ends the scan, table order settles shared
                // prefixes. Text starting "新竹县" reaches 新竹市 (710800) first, matches its short name
                // "新竹", and is shortened to "县…" before 新竹县 (711300) is ever tried.
                if (!TextUtils.isEmpty(address.cityCode)) {
                    break;
                }
            }
        }

        // Written back before the area request, because the callback reads the already shortened
        // text from this same object rather than from addr.
        address.address = addr;

        // The area lookup needs a city code. With only a province, or with no match at all, the
        // address is delivered without area fields.
        if (!TextUtils.isEmpty(address.cityCode)) {

            // address is assigned more than once in this method, so it is not effectively final
            // and the anonymous callback cannot capture it. This alias is never reassigned and
            // refers to the same object.
            ReceivingAddress addressHolder = address;
            // Requests the areas of the matched city. On this path the consumer is called only
            // from one of the two callback methods below, never directly from parseAddress.
            AreaApi.create().getAreas(address.cityCode, new ResultCallback<AreaResponse>() {
                @Override
                public void onSuccess(AreaResponse data) {

                    // Holds the text already stripped of the province and the city, for example
                    // "西湖区…" in the trace above.
                    String addr = addressHolder.address;

                    List<AreaBean> dt = data.getData();
                    // A null or empty area list leaves areaName and areaCode unset but still
                    // delivers the address with its province and city.
                    if (dt != null && dt.size() > 0) {

                        for (AreaBean areaBean : dt) {
                            // Same prefix rule as for provinces and cities: the full name is
                            // tested first, then the short name, and b decides which of the two is
                            // removed.
                            boolean b = addr.startsWith(areaBean.getName());
                            if (b || addr.startsWith(areaBean.getShortName())) {

                                addressHolder.areaName = areaBean.getName();
                                addressHolder.areaCode = areaBean.getCode();

                                String s;
                                if (b) {
                                    // As in the region scan, startsWith already held, so
                                    // replaceFirst removes the name from the front of the text.
                                    s = addr.replaceFirst(areaBean.getName(), "");
                                } else {
                                    s = addr.replaceFirst(areaBean.getShortName(), "");
                                }

                                // Replaces the stored text only when an area matched; otherwise it
                                // keeps the province- and city-stripped text written before the
                                // request.
                                addressHolder.address = s;

                                // Only the first matching area is taken, so the order of the list
                                // returned by the server settles shared prefixes.
                                break;
                            }
                        }
                    }

                    // Called whether or not an area matched, so a successful response always
                    // delivers the address once.
                    consumer.accept(addressHolder);
                }

                @Override
                public void onError(String msg) {
                    // On a failed request, the province, city and shortened address found so far
                    // are still delivered, with the area fields unset; msg is not passed on.
                    consumer.accept(addressHolder);
                }
            });

        } else {

            // No city code was found: the consumer gets any province found and the shortened
            // address directly, on the caller's thread.
            consumer.accept(address);
        }
    }

    /**
     * JSON array of region entries, each with code, name and short fields, handed to
     * GsonUtils.parseList on every call. Province entries, whose codes contain "0000", come first,
     * followed by cities in ascending code order; the scan relies on that order. Some city codes
     * do not end in "00", such as 410881 or 469001; they still count as cities and map to 410000
     * and 460000. Some short names repeat, such as "新竹" for two entries, so table order decides
     * which entry matches.
     */
    private static String regionData = "[{\"code\":\"110000\",\"name\":\"北京\",\"short\":\"北京\"},\n" +
            "{\"code\":\"120000\",\"name\":\"天津\",\"short\":\"天津\"},\n" +
            "{\"code\":\"130000\",\"name\":\"河北省\",\"short\":\"河北\"},\n" +
            "{\"code\":\"140000\",\"name\":\"山西省\",\"short\":\"山西\"},\n" +
            "{\"code\":\"150000\",\"name\":\"内蒙古自治区\",\"short\":\"内蒙古\"},\n" +
            "{\"code\":\"210000\",\"name\":\"辽宁省\",\"short\":\"辽宁\"},\n" +
            "{\"code\":\"220000\",\"name\":\"吉林省\",\"short\":\"吉林\"},\n" +
            "{\"code\":\"230000\",\"name\":\"黑龙江省\",\"short\":\"黑龙江\"},\n" +
            "{\"code\":\"310000\",\"name\":\"上海\",\"short\":\"上海\"},\n" +
            "{\"code\":\"320000\",\"name\":\"江苏省\",\"short\":\"江苏\"},\n" +
            "{\"code\":\"330000\",\"name\":\"浙江省\",\"short\":\"浙江\"},\n" +
            "{\"code\":\"340000\",\"name\":\"安徽省\",\"short\":\"安徽\"},\n" +
            "{\"code\":\"350000\",\"name\":\"福建省\",\"short\":\"福建\"},\n" +
            "{\"code\":\"360000\",\"name\":\"江西省\",\"short\":\"江西\"},\n" +
            "{\"code\":\"370000\",\"name\":\"山东省\",\"short\":\"山东\"},\n" +
            "{\"code\":\"410000\",\"name\":\"河南省\",\"short\":\"河南\"},\n" +
            "{\"code\":\"420000\",\"name\":\"湖北省\",\"short\":\"湖北\"},\n" +
            "{\"code\":\"430000\",\"name\":\"湖南省\",\"short\":\"湖南\"},\n" +
            "{\"code\":\"440000\",\"name\":\"广东省\",\"short\":\"广东\"},\n" +
            "{\"code\":\"450000\",\"name\":\"广西壮族自治区\",\"short\":\"广西\"},\n" +
            "{\"code\":\"460000\",\"name\":\"海南省\",\"short\":\"海南\"},\n" +
            "{\"code\":\"500000\",\"name\":\"重庆\",\"short\":\"重庆\"},\n" +
            "{\"code\":\"510000\",\"name\":\"四川省\",\"short\":\"四川\"},\n" +
            "{\"code\":\"520000\",\"name\":\"贵州省\",\"short\":\"贵州\"},\n" +
            "{\"code\":\"530000\",\"name\":\"云南省\",\"short\":\"云南\"},\n" +
            "{\"code\":\"540000\",\"name\":\"西藏自治区\",\"short\":\"西藏\"},\n" +
            "{\"code\":\"610000\",\"name\":\"陕西省\",\"short\":\"陕西\"},\n" +
            "{\"code\":\"620000\",\"name\":\"甘肃省\",\"short\":\"甘肃\"},\n" +
            "{\"code\":\"630000\",\"name\":\"青海省\",\"short\":\"青海\"},\n" +
            "{\"code\":\"640000\",\"name\":\"宁夏回族自治区\",\"short\":\"宁夏\"},\n" +
            "{\"code\":\"650000\",\"name\":\"新疆维吾尔自治区\",\"short\":\"新疆\"},\n" +
            "{\"code\":\"710000\",\"name\":\"台湾\",\"short\":\"台湾\"},\n" +
            "{\"code\":\"810000\",\"name\":\"香港特别行政区\",\"short\":\"香港\"},\n" +
            "{\"code\":\"820000\",\"name\":\"澳门特别行政区\",\"short\":\"澳门\"},\n" +
            "{\"code\":\"110100\",\"name\":\"北京市\",\"short\":\"北京\"},\n" +
            "{\"code\":\"120100\",\"name\":\"天津市\",\"short\":\"天津\"},\n" +
            "{\"code\":\"130100\",\"name\":\"石家庄市\",\"short\":\"石家庄\"},\n" +
            "{\"code\":\"130200\",\"name\":\"唐山市\",\"short\":\"唐山\"},\n" +
            "{\"code\":\"130300\",\"name\":\"秦皇岛市\",\"short\":\"秦皇岛\"},\n" +
            "{\"code\":\"130400\",\"name\":\"邯郸市\",\"short\":\"邯郸\"},\n" +
            "{\"code\":\"130500\",\"name\":\"邢台市\",\"short\":\"邢台\"},\n" +
            "{\"code\":\"130600\",\"name\":\"保定市\",\"short\":\"保定\"},\n" +
            "{\"code\":\"130700\",\"name\":\"张家口市\",\"short\":\"张家口\"},\n" +
            "{\"code\":\"130800\",\"name\":\"承德市\",\"short\":\"承德\"},\n" +
            "{\"code\":\"130900\",\"name\":\"沧州市\",\"short\":\"沧州\"},\n" +
            "{\"code\":\"131000\",\"name\":\"廊坊市\",\"short\":\"廊坊\"},\n" +
            "{\"code\":\"131100\",\"name\":\"衡水市\",\"short\":\"衡水\"},\n" +
            "{\"code\":\"140100\",\"name\":\"太原市\",\"short\":\"太原\"},\n" +
            "{\"code\":\"140200\",\"name\":\"大同市\",\"short\":\"大同\"},\n" +
            "{\"code\":\"140300\",\"name\":\"阳泉市\",\"short\":\"阳泉\"},\n" +
            "{\"code\":\"140400\",\"name\":\"长治市\",\"short\":\"长治\"},\n" +
            "{\"code\":\"140500\",\"name\":\"晋城市\",\"short\":\"晋城\"},\n" +
            "{\"code\":\"140600\",\"name\":\"朔州市\",\"short\":\"朔州\"},\n" +
            "{\"code\":\"140700\",\"name\":\"晋中市\",\"short\":\"晋中\"},\n" +
            "{\"code\":\"140800\",\"name\":\"运城市\",\"short\":\"运城\"},\n" +
            "{\"code\":\"140900\",\"name\":\"忻州市\",\"short\":\"忻州\"},\n" +
            "{\"code\":\"141000\",\"name\":\"临汾市\",\"short\":\"临汾\"},\n" +
            "{\"code\":\"141100\",\"name\":\"吕梁市\",\"short\":\"吕梁\"},\n" +
            "{\"code\":\"150100\",\"name\":\"呼和浩特市\",\"short\":\"呼和浩特\"},\n" +
            "{\"code\":\"150200\",\"name\":\"包头市\",\"short\":\"包头\"},\n" +
            "{\"code\":\"150300\",\"name\":\"乌海市\",\"short\":\"乌海\"},\n" +
            "{\"code\":\"150400\",\"name\":\"赤峰市\",\"short\":\"赤峰\"},\n" +
            "{\"code\":\"150500\",\"name\":\"通辽市\",\"short\":\"通辽\"},\n" +
            "{\"code\":\"150600\",\"name\":\"鄂尔多斯市\",\"short\":\"鄂尔多斯\"},\n" +
            "{\"code\":\"150700\",\"name\":\"呼伦贝尔市\",\"short\":\"呼伦贝尔\"},\n" +
            "{\"code\":\"150800\",\"name\":\"巴彦淖尔市\",\"short\":\"巴彦淖尔\"},\n" +
            "{\"code\":\"150900\",\"name\":\"乌兰察布市\",\"short\":\"乌兰察布\"},\n" +
            "{\"code\":\"152200\",\"name\":\"兴安盟\",\"short\":\"兴安\"},\n" +
            "{\"code\":\"152500\",\"name\":\"锡林郭勒盟\",\"short\":\"锡林郭勒\"},\n" +
            "{\"code\":\"152900\",\"name\":\"阿拉善盟\",\"short\":\"阿拉善\"},\n" +
            "{\"code\":\"210100\",\"name\":\"沈阳市\",\"short\":\"沈阳\"},\n" +
            "{\"code\":\"210200\",\"name\":\"大连市\",\"short\":\"大连\"},\n" +
            "{\"code\":\"210300\",\"name\":\"鞍山市\",\"short\":\"鞍山\"},\n" +
            "{\"code\":\"210400\",\"name\":\"抚顺市\",\"short\":\"抚顺\"},\n" +
            "{\"code\":\"210500\",\"name\":\"本溪市\",\"short\":\"本溪\"},\n" +
            "{\"code\":\"210600\",\"name\":\"丹东市\",\"short\":\"丹东\"},\n" +
            "{\"code\":\"210700\",\"name\":\"锦州市\",\"short\":\"锦州\"},\n" +
            "{\"code\":\"210800\",\"name\":\"营口市\",\"short\":\"营口\"},\n" +
            "{\"code\":\"210900\",\"name\":\"阜新市\",\"short\":\"阜新\"},\n" +
            "{\"code\":\"211000\",\"name\":\"辽阳市\",\"short\":\"辽阳\"},\n" +
            "{\"code\":\"211100\",\"name\":\"盘锦市\",\"short\":\"盘锦\"},\n" +
            "{\"code\":\"211200\",\"name\":\"铁岭市\",\"short\":\"铁岭\"},\n" +
            "{\"code\":\"211300\",\"name\":\"朝阳市\",\"short\":\"朝阳\"},\n" +
            "{\"code\":\"211400\",\"name\":\"葫芦岛市\",\"short\":\"葫芦岛\"},\n" +
            "{\"code\":\"220100\",\"name\":\"长春市\",\"short\":\"长春\"},\n" +
            "{\"code\":\"220200\",\"name\":\"吉林市\",\"short\":\"吉林\"},\n" +
            "{\"code\":\"220300\",\"name\":\"四平市\",\"short\":\"四平\"},\n" +
            "{\"code\":\"220400\",\"name\":\"辽源市\",\"short\":\"辽源\"},\n" +
            "{\"code\":\"220500\",\"name\":\"通化市\",\"short\":\"通化\"},\n" +
            "{\"code\":\"220600\",\"name\":\"白山市\",\"short\":\"白山\"},\n" +
            "{\"code\":\"220700\",\"name\":\"松原市\",\"short\":\"松原\"},\n" +
            "{\"code\":\"220800\",\"name\":\"白城市\",\"short\":\"白城\"},\n" +
            "{\"code\":\"222400\",\"name\":\"延边朝鲜族自治州\",\"short\":\"延边朝鲜族\"},\n" +
            "{\"code\":\"230100\",\"name\":\"哈尔滨市\",\"short\":\"哈尔滨\"},\n" +
            "{\"code\":\"230200\",\"name\":\"齐齐哈尔市\",\"short\":\"齐齐哈尔\"},\n" +
            "{\"code\":\"230300\",\"name\":\"鸡西市\",\"short\":\"鸡西\"},\n" +
            "{\"code\":\"230400\",\"name\":\"鹤岗市\",\"short\":\"鹤岗\"},\n" +
            "{\"code\":\"230500\",\"name\":\"双鸭山市\",\"short\":\"双鸭山\"},\n" +
            "{\"code\":\"230600\",\"name\":\"大庆市\",\"short\":\"大庆\"},\n" +
            "{\"code\":\"230700\",\"name\":\"伊春市\",\"short\":\"伊春\"},\n" +
            "{\"code\":\"230800\",\"name\":\"佳木斯市\",\"short\":\"佳木斯\"},\n" +
            "{\"code\":\"230900\",\"name\":\"七台河市\",\"short\":\"七台河\"},\n" +
            "{\"code\":\"231000\",\"name\":\"牡丹江市\",\"short\":\"牡丹江\"},\n" +
            "{\"code\":\"231100\",\"name\":\"黑河市\",\"short\":\"黑河\"},\n" +
            "{\"code\":\"231200\",\"name\":\"绥化市\",\"short\":\"绥化\"},\n" +
            "{\"code\":\"232700\",\"name\":\"大兴安岭地区\",\"short\":\"大兴安岭\"},\n" +
            "{\"code\":\"310100\",\"name\":\"上海市\",\"short\":\"上海\"},\n" +
            "{\"code\":\"320100\",\"name\":\"南京市\",\"short\":\"南京\"},\n" +
            "{\"code\":\"320200\",\"name\":\"无锡市\",\"short\":\"无锡\"},\n" +
            "{\"code\":\"320300\",\"name\":\"徐州市\",\"short\":\"徐州\"},\n" +
            "{\"code\":\"320400\",\"name\":\"常州市\",\"short\":\"常州\"},\n" +
            "{\"code\":\"320500\",\"name\":\"苏州市\",\"short\":\"苏州\"},\n" +
            "{\"code\":\"320600\",\"name\":\"南通市\",\"short\":\"南通\"},\n" +
            "{\"code\":\"320700\",\"name\":\"连云港市\",\"short\":\"连云港\"},\n" +
            "{\"code\":\"320800\",\"name\":\"淮安市\",\"short\":\"淮安\"},\n" +
            "{\"code\":\"320900\",\"name\":\"盐城市\",\"short\":\"盐城\"},\n" +
            "{\"code\":\"321000\",\"name\":\"扬州市\",\"short\":\"扬州\"},\n" +
            "{\"code\":\"321100\",\"name\":\"镇江市\",\"short\":\"镇江\"},\n" +
            "{\"code\":\"321200\",\"name\":\"泰州市\",\"short\":\"泰州\"},\n" +
            "{\"code\":\"321300\",\"name\":\"宿迁市\",\"short\":\"宿迁\"},\n" +
            "{\"code\":\"330100\",\"name\":\"杭州市\",\"short\":\"杭州\"},\n" +
            "{\"code\":\"330200\",\"name\":\"宁波市\",\"short\":\"宁波\"},\n" +
            "{\"code\":\"330300\",\"name\":\"温州市\",\"short\":\"温州\"},\n" +
            "{\"code\":\"330400\",\"name\":\"嘉兴市\",\"short\":\"嘉兴\"},\n" +
            "{\"code\":\"330500\",\"name\":\"湖州市\",\"short\":\"湖州\"},\n" +
            "{\"code\":\"330600\",\"name\":\"绍兴市\",\"short\":\"绍兴\"},\n" +
            "{\"code\":\"330700\",\"name\":\"金华市\",\"short\":\"金华\"},\n" +
            "{\"code\":\"330800\",\"name\":\"衢州市\",\"short\":\"衢州\"},\n" +
            "{\"code\":\"330900\",\"name\":\"舟山市\",\"short\":\"舟山\"},\n" +
            "{\"code\":\"331000\",\"name\":\"台州市\",\"short\":\"台州\"},\n" +
            "{\"code\":\"331100\",\"name\":\"丽水市\",\"short\":\"丽水\"},\n" +
            "{\"code\":\"340100\",\"name\":\"合肥市\",\"short\":\"合肥\"},\n" +
            "{\"code\":\"340200\",\"name\":\"芜湖市\",\"short\":\"芜湖\"},\n" +
            "{\"code\":\"340300\",\"name\":\"蚌埠市\",\"short\":\"蚌埠\"},\n" +
            "{\"code\":\"340400\",\"name\":\"淮南市\",\"short\":\"淮南\"},\n" +
            "{\"code\":\"340500\",\"name\":\"马鞍山市\",\"short\":\"马鞍山\"},\n" +
            "{\"code\":\"340600\",\"name\":\"淮北市\",\"short\":\"淮北\"},\n" +
            "{\"code\":\"340700\",\"name\":\"铜陵市\",\"short\":\"铜陵\"},\n" +
            "{\"code\":\"340800\",\"name\":\"安庆市\",\"short\":\"安庆\"},\n" +
            "{\"code\":\"341000\",\"name\":\"黄山市\",\"short\":\"黄山\"},\n" +
            "{\"code\":\"341100\",\"name\":\"滁州市\",\"short\":\"滁州\"},\n" +
            "{\"code\":\"341200\",\"name\":\"阜阳市\",\"short\":\"阜阳\"},\n" +
            "{\"code\":\"341300\",\"name\":\"宿州市\",\"short\":\"宿州\"},\n" +
            "{\"code\":\"341500\",\"name\":\"六安市\",\"short\":\"六安\"},\n" +
            "{\"code\":\"341600\",\"name\":\"亳州市\",\"short\":\"亳州\"},\n" +
            "{\"code\":\"341700\",\"name\":\"池州市\",\"short\":\"池州\"},\n" +
            "{\"code\":\"341800\",\"name\":\"宣城市\",\"short\":\"宣城\"},\n" +
            "{\"code\":\"350100\",\"name\":\"福州市\",\"short\":\"福州\"},\n" +
            "{\"code\":\"350200\",\"name\":\"厦门市\",\"short\":\"厦门\"},\n" +
            "{\"code\":\"350300\",\"name\":\"莆田市\",\"short\":\"莆田\"},\n" +
            "{\"code\":\"350400\",\"name\":\"三明市\",\"short\":\"三明\"},\n" +
            "{\"code\":\"350500\",\"name\":\"泉州市\",\"short\":\"泉州\"},\n" +
            "{\"code\":\"350600\",\"name\":\"漳州市\",\"short\":\"漳州\"},\n" +
            "{\"code\":\"350700\",\"name\":\"南平市\",\"short\":\"南平\"},\n" +
            "{\"code\":\"350800\",\"name\":\"龙岩市\",\"short\":\"龙岩\"},\n" +
            "{\"code\":\"350900\",\"name\":\"宁德市\",\"short\":\"宁德\"},\n" +
            "{\"code\":\"360100\",\"name\":\"南昌市\",\"short\":\"南昌\"},\n" +
            "{\"code\":\"360200\",\"name\":\"景德镇市\",\"short\":\"景德镇\"},\n" +
            "{\"code\":\"360300\",\"name\":\"萍乡市\",\"short\":\"萍乡\"},\n" +
            "{\"code\":\"360400\",\"name\":\"九江市\",\"short\":\"九江\"},\n" +
            "{\"code\":\"360500\",\"name\":\"新余市\",\"short\":\"新余\"},\n" +
            "{\"code\":\"360600\",\"name\":\"鹰潭市\",\"short\":\"鹰潭\"},\n" +
            "{\"code\":\"360700\",\"name\":\"赣州市\",\"short\":\"赣州\"},\n" +
            "{\"code\":\"360800\",\"name\":\"吉安市\",\"short\":\"吉安\"},\n" +
            "{\"code\":\"360900\",\"name\":\"宜春市\",\"short\":\"宜春\"},\n" +
            "{\"code\":\"361000\",\"name\":\"抚州市\",\"short\":\"抚州\"},\n" +
            "{\"code\":\"361100\",\"name\":\"上饶市\",\"short\":\"上饶\"},\n" +
            "{\"code\":\"370100\",\"name\":\"济南市\",\"short\":\"济南\"},\n" +
            "{\"code\":\"370200\",\"name\":\"青岛市\",\"short\":\"青岛\"},\n" +
            "{\"code\":\"370300\",\"name\":\"淄博市\",\"short\":\"淄博\"},\n" +
            "{\"code\":\"370400\",\"name\":\"枣庄市\",\"short\":\"枣庄\"},\n" +
            "{\"code\":\"370500\",\"name\":\"东营市\",\"short\":\"东营\"},\n" +
            "{\"code\":\"370600\",\"name\":\"烟台市\",\"short\":\"烟台\"},\n" +
            "{\"code\":\"370700\",\"name\":\"潍坊市\",\"short\":\"潍坊\"},\n" +
            "{\"code\":\"370800\",\"name\":\"济宁市\",\"short\":\"济宁\"},\n" +
            "{\"code\":\"370900\",\"name\":\"泰安市\",\"short\":\"泰安\"},\n" +
            "{\"code\":\"371000\",\"name\":\"威海市\",\"short\":\"威海\"},\n" +
            "{\"code\":\"371100\",\"name\":\"日照市\",\"short\":\"日照\"},\n" +
            "{\"code\":\"371200\",\"name\":\"莱芜市\",\"short\":\"莱芜\"},\n" +
            "{\"code\":\"371300\",\"name\":\"临沂市\",\"short\":\"临沂\"},\n" +
            "{\"code\":\"371400\",\"name\":\"德州市\",\"short\":\"德州\"},\n" +
            "{\"code\":\"371500\",\"name\":\"聊城市\",\"short\":\"聊城\"},\n" +
            "{\"code\":\"371600\",\"name\":\"滨州市\",\"short\":\"滨州\"},\n" +
            "{\"code\":\"371700\",\"name\":\"菏泽市\",\"short\":\"菏泽\"},\n" +
            "{\"code\":\"410100\",\"name\":\"郑州市\",\"short\":\"郑州\"},\n" +
            "{\"code\":\"410200\",\"name\":\"开封市\",\"short\":\"开封\"},\n" +
            "{\"code\":\"410300\",\"name\":\"洛阳市\",\"short\":\"洛阳\"},\n" +
            "{\"code\":\"410400\",\"name\":\"平顶山市\",\"short\":\"平顶山\"},\n" +
            "{\"code\":\"410500\",\"name\":\"安阳市\",\"short\":\"安阳\"},\n" +
            "{\"code\":\"410600\",\"name\":\"鹤壁市\",\"short\":\"鹤壁\"},\n" +
            "{\"code\":\"410700\",\"name\":\"新乡市\",\"short\":\"新乡\"},\n" +
            "{\"code\":\"410800\",\"name\":\"焦作市\",\"short\":\"焦作\"},\n" +
            "{\"code\":\"410881\",\"name\":\"济源市\",\"short\":\"济源\"},\n" +
            "{\"code\":\"410900\",\"name\":\"濮阳市\",\"short\":\"濮阳\"},\n" +
            "{\"code\":\"411000\",\"name\":\"许昌市\",\"short\":\"许昌\"},\n" +
            "{\"code\":\"411100\",\"name\":\"漯河市\",\"short\":\"漯河\"},\n" +
            "{\"code\":\"411200\",\"name\":\"三门峡市\",\"short\":\"三门峡\"},\n" +
            "{\"code\":\"411300\",\"name\":\"南阳市\",\"short\":\"南阳\"},\n" +
            "{\"code\":\"411400\",\"name\":\"商丘市\",\"short\":\"商丘\"},\n" +
            "{\"code\":\"411500\",\"name\":\"信阳市\",\"short\":\"信阳\"},\n" +
            "{\"code\":\"411600\",\"name\":\"周口市\",\"short\":\"周口\"},\n" +
            "{\"code\":\"411700\",\"name\":\"驻马店市\",\"short\":\"驻马店\"},\n" +
            "{\"code\":\"420100\",\"name\":\"武汉市\",\"short\":\"武汉\"},\n" +
            "{\"code\":\"420200\",\"name\":\"黄石市\",\"short\":\"黄石\"},\n" +
            "{\"code\":\"420300\",\"name\":\"十堰市\",\"short\":\"十堰\"},\n" +
            "{\"code\":\"420500\",\"name\":\"宜昌市\",\"short\":\"宜昌\"},\n" +
            "{\"code\":\"420600\",\"name\":\"襄阳市\",\"short\":\"襄阳\"},\n" +
            "{\"code\":\"420700\",\"name\":\"鄂州市\",\"short\":\"鄂州\"},\n" +
            "{\"code\":\"420800\",\"name\":\"荆门市\",\"short\":\"荆门\"},\n" +
            "{\"code\":\"420900\",\"name\":\"孝感市\",\"short\":\"孝感\"},\n" +
            "{\"code\":\"421000\",\"name\":\"荆州市\",\"short\":\"荆州\"},\n" +
            "{\"code\":\"421100\",\"name\":\"黄冈市\",\"short\":\"黄冈\"},\n" +
            "{\"code\":\"421200\",\"name\":\"咸宁市\",\"short\":\"咸宁\"},\n" +
            "{\"code\":\"421300\",\"name\":\"随州市\",\"short\":\"随州\"},\n" +
            "{\"code\":\"422800\",\"name\":\"恩施土家族苗族自治州\",\"short\":\"恩施\"},\n" +
            "{\"code\":\"429004\",\"name\":\"仙桃市\",\"short\":\"仙桃\"},\n" +
            "{\"code\":\"429005\",\"name\":\"潜江市\",\"short\":\"潜江\"},\n" +
            "{\"code\":\"429006\",\"name\":\"天门市\",\"short\":\"天门\"},\n" +
            "{\"code\":\"429021\",\"name\":\"神农架林区\",\"short\":\"神农架\"},\n" +
            "{\"code\":\"430100\",\"name\":\"长沙市\",\"short\":\"长沙\"},\n" +
            "{\"code\":\"430200\",\"name\":\"株洲市\",\"short\":\"株洲\"},\n" +
            "{\"code\":\"430300\",\"name\":\"湘潭市\",\"short\":\"湘潭\"},\n" +
            "{\"code\":\"430400\",\"name\":\"衡阳市\",\"short\":\"衡阳\"},\n" +
            "{\"code\":\"430500\",\"name\":\"邵阳市\",\"short\":\"邵阳\"},\n" +
            "{\"code\":\"430600\",\"name\":\"岳阳市\",\"short\":\"岳阳\"},\n" +
            "{\"code\":\"430700\",\"name\":\"常德市\",\"short\":\"常德\"},\n" +
            "{\"code\":\"430800\",\"name\":\"张家界市\",\"short\":\"张家界\"},\n" +
            "{\"code\":\"430900\",\"name\":\"益阳市\",\"short\":\"益阳\"},\n" +
            "{\"code\":\"431000\",\"name\":\"郴州市\",\"short\":\"郴州\"},\n" +
            "{\"code\":\"431100\",\"name\":\"永州市\",\"short\":\"永州\"},\n" +
            "{\"code\":\"431200\",\"name\":\"怀化市\",\"short\":\"怀化\"},\n" +
            "{\"code\":\"431300\",\"name\":\"娄底市\",\"short\":\"娄底\"},\n" +
            "{\"code\":\"433100\",\"name\":\"湘西土家族苗族自治州\",\"short\":\"湘西\"},\n" +
            "{\"code\":\"440100\",\"name\":\"广州市\",\"short\":\"广州\"},\n" +
            "{\"code\":\"440200\",\"name\":\"韶关市\",\"short\":\"韶关\"},\n" +
            "{\"code\":\"440300\",\"name\":\"深圳市\",\"short\":\"深圳\"},\n" +
            "{\"code\":\"440400\",\"name\":\"珠海市\",\"short\":\"珠海\"},\n" +
            "{\"code\":\"440500\",\"name\":\"汕头市\",\"short\":\"汕头\"},\n" +
            "{\"code\":\"440600\",\"name\":\"佛山市\",\"short\":\"佛山\"},\n" +
            "{\"code\":\"440700\",\"name\":\"江门市\",\"short\":\"江门\"},\n" +
            "{\"code\":\"440800\",\"name\":\"湛江市\",\"short\":\"湛江\"},\n" +
            "{\"code\":\"440900\",\"name\":\"茂名市\",\"short\":\"茂名\"},\n" +
            "{\"code\":\"441200\",\"name\":\"肇庆市\",\"short\":\"肇庆\"},\n" +
            "{\"code\":\"441300\",\"name\":\"惠州市\",\"short\":\"惠州\"},\n" +
            "{\"code\":\"441400\",\"name\":\"梅州市\",\"short\":\"梅州\"},\n" +
            "{\"code\":\"441500\",\"name\":\"汕尾市\",\"short\":\"汕尾\"},\n" +
            "{\"code\":\"441600\",\"name\":\"河源市\",\"short\":\"河源\"},\n" +
            "{\"code\":\"441700\",\"name\":\"阳江市\",\"short\":\"阳江\"},\n" +
            "{\"code\":\"441800\",\"name\":\"清远市\",\"short\":\"清远\"},\n" +
            "{\"code\":\"441900\",\"name\":\"东莞市\",\"short\":\"东莞\"},\n" +
            "{\"code\":\"442000\",\"name\":\"中山市\",\"short\":\"中山\"},\n" +
            "{\"code\":\"442101\",\"name\":\"东沙群岛\",\"short\":\"东沙\"},\n" +
            "{\"code\":\"445100\",\"name\":\"潮州市\",\"short\":\"潮州\"},\n" +
            "{\"code\":\"445200\",\"name\":\"揭阳市\",\"short\":\"揭阳\"},\n" +
            "{\"code\":\"445300\",\"name\":\"云浮市\",\"short\":\"云浮\"},\n" +
            "{\"code\":\"450100\",\"name\":\"南宁市\",\"short\":\"南宁\"},\n" +
            "{\"code\":\"450200\",\"name\":\"柳州市\",\"short\":\"柳州\"},\n" +
            "{\"code\":\"450300\",\"name\":\"桂林市\",\"short\":\"桂林\"},\n" +
            "{\"code\":\"450400\",\"name\":\"梧州市\",\"short\":\"梧州\"},\n" +
            "{\"code\":\"450500\",\"name\":\"北海市\",\"short\":\"北海\"},\n" +
            "{\"code\":\"450600\",\"name\":\"防城港市\",\"short\":\"防城港\"},\n" +
            "{\"code\":\"450700\",\"name\":\"钦州市\",\"short\":\"钦州\"},\n" +
            "{\"code\":\"450800\",\"name\":\"贵港市\",\"short\":\"贵港\"},\n" +
            "{\"code\":\"450900\",\"name\":\"玉林市\",\"short\":\"玉林\"},\n" +
            "{\"code\":\"451000\",\"name\":\"百色市\",\"short\":\"百色\"},\n" +
            "{\"code\":\"451100\",\"name\":\"贺州市\",\"short\":\"贺州\"},\n" +
            "{\"code\":\"451200\",\"name\":\"河池市\",\"short\":\"河池\"},\n" +
            "{\"code\":\"451300\",\"name\":\"来宾市\",\"short\":\"来宾\"},\n" +
            "{\"code\":\"451400\",\"name\":\"崇左市\",\"short\":\"崇左\"},\n" +
            "{\"code\":\"460100\",\"name\":\"海口市\",\"short\":\"海口\"},\n" +
            "{\"code\":\"460200\",\"name\":\"三亚市\",\"short\":\"三亚\"},\n" +
            "{\"code\":\"460300\",\"name\":\"三沙市\",\"short\":\"三沙\"},\n" +
            "{\"code\":\"469001\",\"name\":\"五指山市\",\"short\":\"五指山\"},\n" +
            "{\"code\":\"469002\",\"name\":\"琼海市\",\"short\":\"琼海\"},\n" +
            "{\"code\":\"469003\",\"name\":\"儋州市\",\"short\":\"儋州\"},\n" +
            "{\"code\":\"469005\",\"name\":\"文昌市\",\"short\":\"文昌\"},\n" +
            "{\"code\":\"469006\",\"name\":\"万宁市\",\"short\":\"万宁\"},\n" +
            "{\"code\":\"469007\",\"name\":\"东方市\",\"short\":\"东方\"},\n" +
            "{\"code\":\"469025\",\"name\":\"定安县\",\"short\":\"定安\"},\n" +
            "{\"code\":\"469026\",\"name\":\"屯昌县\",\"short\":\"屯昌\"},\n" +
            "{\"code\":\"469027\",\"name\":\"澄迈县\",\"short\":\"澄迈\"},\n" +
            "{\"code\":\"469028\",\"name\":\"临高县\",\"short\":\"临高\"},\n" +
            "{\"code\":\"469030\",\"name\":\"白沙黎族自治县\",\"short\":\"白沙\"},\n" +
            "{\"code\":\"469031\",\"name\":\"昌江黎族自治县\",\"short\":\"昌江\"},\n" +
            "{\"code\":\"469033\",\"name\":\"乐东黎族自治县\",\"short\":\"乐东\"},\n" +
            "{\"code\":\"469034\",\"name\":\"陵水黎族自治县\",\"short\":\"陵水\"},\n" +
            "{\"code\":\"469035\",\"name\":\"保亭黎族苗族自治县\",\"short\":\"保亭\"},\n" +
            "{\"code\":\"469036\",\"name\":\"琼中黎族苗族自治县\",\"short\":\"琼中\"},\n" +
            "{\"code\":\"500100\",\"name\":\"重庆市\",\"short\":\"重庆\"},\n" +
            "{\"code\":\"510100\",\"name\":\"成都市\",\"short\":\"成都\"},\n" +
            "{\"code\":\"510300\",\"name\":\"自贡市\",\"short\":\"自贡\"},\n" +
            "{\"code\":\"510400\",\"name\":\"攀枝花市\",\"short\":\"攀枝花\"},\n" +
            "{\"code\":\"510500\",\"name\":\"泸州市\",\"short\":\"泸州\"},\n" +
            "{\"code\":\"510600\",\"name\":\"德阳市\",\"short\":\"德阳\"},\n" +
            "{\"code\":\"510700\",\"name\":\"绵阳市\",\"short\":\"绵阳\"},\n" +
            "{\"code\":\"510800\",\"name\":\"广元市\",\"short\":\"广元\"},\n" +
            "{\"code\":\"510900\",\"name\":\"遂宁市\",\"short\":\"遂宁\"},\n" +
            "{\"code\":\"511000\",\"name\":\"内江市\",\"short\":\"内江\"},\n" +
            "{\"code\":\"511100\",\"name\":\"乐山市\",\"short\":\"乐山\"},\n" +
            "{\"code\":\"511300\",\"name\":\"南充市\",\"short\":\"南充\"},\n" +
            "{\"code\":\"511400\",\"name\":\"眉山市\",\"short\":\"眉山\"},\n" +
            "{\"code\":\"511500\",\"name\":\"宜宾市\",\"short\":\"宜宾\"},\n" +
            "{\"code\":\"511600\",\"name\":\"广安市\",\"short\":\"广安\"},\n" +
            "{\"code\":\"511700\",\"name\":\"达州市\",\"short\":\"达州\"},\n" +
            "{\"code\":\"511800\",\"name\":\"雅安市\",\"short\":\"雅安\"},\n" +
            "{\"code\":\"511900\",\"name\":\"巴中市\",\"short\":\"巴中\"},\n" +
            "{\"code\":\"512000\",\"name\":\"资阳市\",\"short\":\"资阳\"},\n" +
            "{\"code\":\"513200\",\"name\":\"阿坝藏族羌族自治州\",\"short\":\"阿坝\"},\n" +
            "{\"code\":\"513300\",\"name\":\"甘孜藏族自治州\",\"short\":\"甘孜\"},\n" +
            "{\"code\":\"513400\",\"name\":\"凉山彝族自治州\",\"short\":\"凉山\"},\n" +
            "{\"code\":\"520100\",\"name\":\"贵阳市\",\"short\":\"贵阳\"},\n" +
            "{\"code\":\"520200\",\"name\":\"六盘水市\",\"short\":\"六盘水\"},\n" +
            "{\"code\":\"520300\",\"name\":\"遵义市\",\"short\":\"遵义\"},\n" +
            "{\"code\":\"520400\",\"name\":\"安顺市\",\"short\":\"安顺\"},\n" +
            "{\"code\":\"522200\",\"name\":\"铜仁市\",\"short\":\"铜仁\"},\n" +
            "{\"code\":\"522300\",\"name\":\"黔西南布依族苗族自治州\",\"short\":\"黔西南\"},\n" +
            "{\"code\":\"522400\",\"name\":\"毕节市\",\"short\":\"毕节\"},\n" +
            "{\"code\":\"522600\",\"name\":\"黔东南苗族侗族自治州\",\"short\":\"黔东南\"},\n" +
            "{\"code\":\"522700\",\"name\":\"黔南布依族苗族自治州\",\"short\":\"黔南\"},\n" +
            "{\"code\":\"530100\",\"name\":\"昆明市\",\"short\":\"昆明\"},\n" +
            "{\"code\":\"530300\",\"name\":\"曲靖市\",\"short\":\"曲靖\"},\n" +
            "{\"code\":\"530400\",\"name\":\"玉溪市\",\"short\":\"玉溪\"},\n" +
            "{\"code\":\"530500\",\"name\":\"保山市\",\"short\":\"保山\"},\n" +
            "{\"code\":\"530600\",\"name\":\"昭通市\",\"short\":\"昭通\"},\n" +
            "{\"code\":\"530700\",\"name\":\"丽江市\",\"short\":\"丽江\"},\n" +
            "{\"code\":\"530800\",\"name\":\"普洱市\",\"short\":\"普洱\"},\n" +
            "{\"code\":\"530900\",\"name\":\"临沧市\",\"short\":\"临沧\"},\n" +
            "{\"code\":\"532300\",\"name\":\"楚雄彝族自治州\",\"short\":\"楚雄\"},\n" +
            "{\"code\":\"532500\",\"name\":\"红河哈尼族彝族自治州\",\"short\":\"红河\"},\n" +
            "{\"code\":\"532600\",\"name\":\"文山壮族苗族自治州\",\"short\":\"文山\"},\n" +
            "{\"code\":\"532800\",\"name\":\"西双版纳傣族自治州\",\"short\":\"西双版纳\"},\n" +
            "{\"code\":\"532900\",\"name\":\"大理白族自治州\",\"short\":\"大理\"},\n" +
            "{\"code\":\"533100\",\"name\":\"德宏傣族景颇族自治州\",\"short\":\"德宏\"},\n" +
            "{\"code\":\"533300\",\"name\":\"怒江傈僳族自治州\",\"short\":\"怒江\"},\n" +
            "{\"code\":\"533400\",\"name\":\"迪庆藏族自治州\",\"short\":\"迪庆\"},\n" +
            "{\"code\":\"540100\",\"name\":\"拉萨市\",\"short\":\"拉萨\"},\n" +
            "{\"code\":\"542100\",\"name\":\"昌都地区\",\"short\":\"昌都\"},\n" +
            "{\"code\":\"542200\",\"name\":\"山南地区\",\"short\":\"山南\"},\n" +
            "{\"code\":\"542300\",\"name\":\"日喀则地区\",\"short\":\"日喀则\"},\n" +
            "{\"code\":\"542400\",\"name\":\"那曲地区\",\"short\":\"那曲\"},\n" +
            "{\"code\":\"542500\",\"name\":\"阿里地区\",\"short\":\"阿里\"},\n" +
            "{\"code\":\"542600\",\"name\":\"林芝地区\",\"short\":\"林芝\"},\n" +
            "{\"code\":\"610100\",\"name\":\"西安市\",\"short\":\"西安\"},\n" +
            "{\"code\":\"610200\",\"name\":\"铜川市\",\"short\":\"铜川\"},\n" +
            "{\"code\":\"610300\",\"name\":\"宝鸡市\",\"short\":\"宝鸡\"},\n" +
            "{\"code\":\"610400\",\"name\":\"咸阳市\",\"short\":\"咸阳\"},\n" +
            "{\"code\":\"610500\",\"name\":\"渭南市\",\"short\":\"渭南\"},\n" +
            "{\"code\":\"610600\",\"name\":\"延安市\",\"short\":\"延安\"},\n" +
            "{\"code\":\"610700\",\"name\":\"汉中市\",\"short\":\"汉中\"},\n" +
            "{\"code\":\"610800\",\"name\":\"榆林市\",\"short\":\"榆林\"},\n" +
            "{\"code\":\"610900\",\"name\":\"安康市\",\"short\":\"安康\"},\n" +
            "{\"code\":\"611000\",\"name\":\"商洛市\",\"short\":\"商洛\"},\n" +
            "{\"code\":\"620100\",\"name\":\"兰州市\",\"short\":\"兰州\"},\n" +
            "{\"code\":\"620200\",\"name\":\"嘉峪关市\",\"short\":\"嘉峪关\"},\n" +
            "{\"code\":\"620300\",\"name\":\"金昌市\",\"short\":\"金昌\"},\n" +
            "{\"code\":\"620400\",\"name\":\"白银市\",\"short\":\"白银\"},\n" +
            "{\"code\":\"620500\",\"name\":\"天水市\",\"short\":\"天水\"},\n" +
            "{\"code\":\"620600\",\"name\":\"武威市\",\"short\":\"武威\"},\n" +
            "{\"code\":\"620700\",\"name\":\"张掖市\",\"short\":\"张掖\"},\n" +
            "{\"code\":\"620800\",\"name\":\"平凉市\",\"short\":\"平凉\"},\n" +
            "{\"code\":\"620900\",\"name\":\"酒泉市\",\"short\":\"酒泉\"},\n" +
            "{\"code\":\"621000\",\"name\":\"庆阳市\",\"short\":\"庆阳\"},\n" +
            "{\"code\":\"621100\",\"name\":\"定西市\",\"short\":\"定西\"},\n" +
            "{\"code\":\"621200\",\"name\":\"陇南市\",\"short\":\"陇南\"},\n" +
            "{\"code\":\"622900\",\"name\":\"临夏回族自治州\",\"short\":\"临夏\"},\n" +
            "{\"code\":\"623000\",\"name\":\"甘南藏族自治州\",\"short\":\"甘南\"},\n" +
            "{\"code\":\"630100\",\"name\":\"西宁市\",\"short\":\"西宁\"},\n" +
            "{\"code\":\"632100\",\"name\":\"海东市\",\"short\":\"海东\"},\n" +
            "{\"code\":\"632200\",\"name\":\"海北藏族自治州\",\"short\":\"海北\"},\n" +
            "{\"code\":\"632300\",\"name\":\"黄南藏族自治州\",\"short\":\"黄南\"},\n" +
            "{\"code\":\"632500\",\"name\":\"海南藏族自治州\",\"short\":\"海南藏族\"},\n" +
            "{\"code\":\"632600\",\"name\":\"果洛藏族自治州\",\"short\":\"果洛\"},\n" +
            "{\"code\":\"632700\",\"name\":\"玉树藏族自治州\",\"short\":\"玉树\"},\n" +
            "{\"code\":\"632800\",\"name\":\"海西蒙古族藏族自治州\",\"short\":\"海西\"},\n" +
            "{\"code\":\"640100\",\"name\":\"银川市\",\"short\":\"银川\"},\n" +
            "{\"code\":\"640200\",\"name\":\"石嘴山市\",\"short\":\"石嘴山\"},\n" +
            "{\"code\":\"640300\",\"name\":\"吴忠市\",\"short\":\"吴忠\"},\n" +
            "{\"code\":\"640400\",\"name\":\"固原市\",\"short\":\"固原\"},\n" +
            "{\"code\":\"640500\",\"name\":\"中卫市\",\"short\":\"中卫\"},\n" +
            "{\"code\":\"650100\",\"name\":\"乌鲁木齐市\",\"short\":\"乌鲁木齐\"},\n" +
            "{\"code\":\"650200\",\"name\":\"克拉玛依市\",\"short\":\"克拉玛依\"},\n" +
            "{\"code\":\"652100\",\"name\":\"吐鲁番地区\",\"short\":\"吐鲁番\"},\n" +
            "{\"code\":\"652200\",\"name\":\"哈密地区\",\"short\":\"哈密\"},\n" +
            "{\"code\":\"652300\",\"name\":\"昌吉回族自治州\",\"short\":\"昌吉\"},\n" +
            "{\"code\":\"652700\",\"name\":\"博尔塔拉蒙古自治州\",\"short\":\"博尔塔拉\"},\n" +
            "{\"code\":\"652800\",\"name\":\"巴音郭楞蒙古自治州\",\"short\":\"巴音郭楞\"},\n" +
            "{\"code\":\"652900\",\"name\":\"阿克苏地区\",\"short\":\"阿克苏\"},\n" +
            "{\"code\":\"653000\",\"name\":\"克孜勒苏柯尔克孜自治州\",\"short\":\"克孜勒苏柯尔克孜\"},\n" +
            "{\"code\":\"653100\",\"name\":\"喀什地区\",\"short\":\"喀什\"},\n" +
            "{\"code\":\"653200\",\"name\":\"和田地区\",\"short\":\"和田\"},\n" +
            "{\"code\":\"654000\",\"name\":\"伊犁哈萨克自治州\",\"short\":\"伊犁\"},\n" +
            "{\"code\":\"654200\",\"name\":\"塔城地区\",\"short\":\"塔城\"},\n" +
            "{\"code\":\"654300\",\"name\":\"阿勒泰地区\",\"short\":\"阿勒泰\"},\n" +
            "{\"code\":\"659001\",\"name\":\"石河子市\",\"short\":\"石河子\"},\n" +
            "{\"code\":\"659002\",\"name\":\"阿拉尔市\",\"short\":\"阿拉尔\"},\n" +
            "{\"code\":\"659003\",\"name\":\"图木舒克市\",\"short\":\"图木舒克\"},\n" +
            "{\"code\":\"659004\",\"name\":\"五家渠市\",\"short\":\"五家渠\"},\n" +
            "{\"code\":\"710100\",\"name\":\"台北市\",\"short\":\"台北\"},\n" +
            "{\"code\":\"710200\",\"name\":\"高雄市\",\"short\":\"高雄\"},\n" +
            "{\"code\":\"710300\",\"name\":\"台南市\",\"short\":\"台南\"},\n" +
            "{\"code\":\"710400\",\"name\":\"台中市\",\"short\":\"台中\"},\n" +
            "{\"code\":\"710500\",\"name\":\"金门县\",\"short\":\"金门\"},\n" +
            "{\"code\":\"710600\",\"name\":\"南投县\",\"short\":\"南投\"},\n" +
            "{\"code\":\"710700\",\"name\":\"基隆市\",\"short\":\"基隆\"},\n" +
            "{\"code\":\"710800\",\"name\":\"新竹市\",\"short\":\"新竹\"},\n" +
            "{\"code\":\"710900\",\"name\":\"嘉义市\",\"short\":\"嘉义\"},\n" +
            "{\"code\":\"711100\",\"name\":\"新北市\",\"short\":\"新北\"},\n" +
            "{\"code\":\"711200\",\"name\":\"宜兰县\",\"short\":\"宜兰\"},\n" +
            "{\"code\":\"711300\",\"name\":\"新竹县\",\"short\":\"新竹\"},\n" +
            "{\"code\":\"711400\",\"name\":\"桃园县\",\"short\":\"桃园\"},\n" +
            "{\"code\":\"711500\",\"name\":\"苗栗县\",\"short\":\"苗栗\"},\n" +
            "{\"code\":\"711700\",\"name\":\"彰化县\",\"short\":\"彰化\"},\n" +
            "{\"code\":\"711900\",\"name\":\"嘉义县\",\"short\":\"嘉义\"},\n" +
            "{\"code\":\"712100\",\"name\":\"云林县\",\"short\":\"云林\"},\n" +
            "{\"code\":\"712400\",\"name\":\"屏东县\",\"short\":\"屏东\"},\n" +
            "{\"code\":\"712500\",\"name\":\"台东县\",\"short\":\"台东\"},\n" +
            "{\"code\":\"712600\",\"name\":\"花莲县\",\"short\":\"花莲\"},\n" +
            "{\"code\":\"712700\",\"name\":\"澎湖县\",\"short\":\"澎湖\"},\n" +
            "{\"code\":\"712800\",\"name\":\"连江县\",\"short\":\"连江\"},\n" +
            "{\"code\":\"810100\",\"name\":\"香港岛\",\"short\":\"香港岛\"},\n" +
            "{\"code\":\"810200\",\"name\":\"九龙\",\"short\":\"九龙\"},\n" +
            "{\"code\":\"810300\",\"name\":\"新界\",\"short\":\"新界\"},\n" +
            "{\"code\":\"820100\",\"name\":\"澳门半岛\",\"short\":\"澳门半岛\"},\n" +
            "{\"code\":\"820200\",\"name\":\"离岛\",\"short\":\"离岛\"}]\n";
}
