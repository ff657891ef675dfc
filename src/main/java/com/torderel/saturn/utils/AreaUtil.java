/*
 * Loads a nested region tree from the "area.json" asset and turns a region code into province,
 * city and county codes and names. loadFromFile reads the asset into one string, and
 * parseJson2Array turns each JSON object into a BiggerAreaModel, recursing into any "region"
 * array. The public lookup reloads the tree through getDetailAreaList, then takes the first two
 * characters as the province code and two or up to four characters as the city code. It walks the
 * province, city and county levels, matching ids exactly. The static sAreaList holds the last
 * parsed tree, and preLoadArea fills it on a background AsyncTask.
 */
package com.torderel.saturn.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.torderel.saturn.R;
import com.torderel.saturn.location.model.AreaModel;
import com.torderel.saturn.location.model.BiggerAreaModel;
import com.torderel.saturn.location.model.DetailAreaModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaUtil {


    /**
     * Holds the most recently parsed tree. getDetailAreaList replaces it on every load, and the
     * private lookup sets it to null when the county code is set.
     */
    private static List<BiggerAreaModel> sAreaList;

    /**
     * 预加载,在后台线程中读取区域数据
     */
    public static void preLoadArea(final Context context) {
        // The parse runs off the calling thread and its result goes only into sAreaList, because
        // the task returns nothing.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                getDetailAreaList(context);
                return null;
            }
        }.execute();
    }

    /**
     * 格式化Provinc(最长六位)拿到对应所有区域码
     *
     * @param code
     * @return
     */
    public static DetailAreaModel getAreaModelFromProvinceCode(Context context, String code) {
        DetailAreaModel result = null;
        // A code shorter than two characters cannot give a province code, so it gets the
        // placeholder model instead.
        if (!TextUtils.isEmpty(code) && code.length() >= 2) {
            sAreaList = getDetailAreaList(context);
            if (sAreaList != null) {
                result = getAreaModelFromProvinceCode(code, sAreaList);
            } else {
                result = retDefault(context);
            }
        } else {
            result = retDefault(context);
        }

        return result;
    }

    /**
     * Returns null if parsing throws a JSONException, and the public lookup then falls back to
     * retDefault.
     */
    public static List<BiggerAreaModel> getDetailAreaList(Context context) {
        try {
            sAreaList = loadFromFile(context);
            return sAreaList;
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }
        return null;
    }


    /**
     * Every code and name field gets the same "unknow" string resource, so callers always receive
     * a filled model.
     */
    private static DetailAreaModel retDefault(Context context) {
        DetailAreaModel areaModel = new DetailAreaModel();
        areaModel.setProvinceName(context.getString(R.string.unknow));
        areaModel.setCityName(context.getString(R.string.unknow));
        areaModel.setCountyCode(context.getString(R.string.unknow));
        areaModel.setCountyName(context.getString(R.string.unknow));
        areaModel.setAreaCityCode(context.getString(R.string.unknow));
        areaModel.setProvinceCode(context.getString(R.string.unknow));

        return areaModel;
    }


    private static DetailAreaModel getAreaModelFromProvinceCode(String code, List<BiggerAreaModel> areaList) {
        String provinceCode, areaCityCode;
        DetailAreaModel areaModel = new DetailAreaModel();

        // Example: "440305" gives province "44" and city "4403". "110105" starts with "11", so its
        // city code is just "11".
        provinceCode = code.substring(0, 2);
        if (isZhiXiaCity(code)) {
            areaCityCode = code.substring(0, 2);
        } else {
            // Non-municipality codes shorter than four characters use the whole code as the city code.
            areaCityCode = code.substring(0, Math.min(4, code.length()));
        }

        areaModel.setProvinceCode(provinceCode);
        areaModel.setAreaCityCode(areaCityCode);
        areaModel.setCountyCode(code);

        // Names stay unset for any level with no matching id. The county break only ends the
        // innermost loop, and the outer loops keep scanning.
        for (BiggerAreaModel bigger : areaList) {
            if (bigger.id.equals(provinceCode)) {
                areaModel.setProvinceName(bigger.name);
                for (BiggerAreaModel smaller : bigger.regionList) {
                    if (smaller.id.equals(areaCityCode)) {
                        areaModel.setCityName(smaller.name);
                        for (AreaModel small : smaller.regionList) {
                            if (small.id.equals(code)) {
                                areaModel.setCountyName(small.name);
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (areaModel.getCountyCode() == null) {
            areaModel = null;
        } else {
            sAreaList = null;
        }
        return areaModel;
    }

    /**
     * The whole asset is read in one read call into a buffer sized by available(). An IOException
     * is ignored and a JSON syntax error is only printed, and parsing then goes on with whatever
     * jsonArray holds.
     */
    public static ArrayList<BiggerAreaModel> loadFromFile(Context context) throws JSONException {
        String jsonData = null;
        JSONArray jsonArray = null;
        InputStream is;

        try {
            is = context.getAssets().open("area.json");
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            jsonData = new String(buffer);
        } catch (IOException ignored) {

        }

        try {
            jsonArray = new JSONArray(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parseJson2Array(jsonArray);
    }

    /**
     * 判断是否是直辖市
     *
     * @param param 只截取2位的做判断
     * @return
     */
    public static boolean isZhiXiaCity(String param) {
        // Only the first two characters are checked, and a shorter string throws
        // StringIndexOutOfBoundsException. The prefixes 11, 12, 31 and 50 make the lookup use the
        // two-character city code.
        String province = param.substring(0, 2);
        return province.equals("11") || province.equals("12") || province.equals("31") || province.equals("50");
    }

    /**
     * Each object must have "name", "code", an integer "capital" (cast to char) and "geziCapital",
     * or a JSONException propagates. The recursion goes as deep as the "region" arrays are nested,
     * and objects without "region" leave regionList unset.
     */
    private static ArrayList<BiggerAreaModel> parseJson2Array(JSONArray job) throws JSONException {
        ArrayList<BiggerAreaModel> biggerAreaModels = new ArrayList<BiggerAreaModel>();
        for (int i = 0; i < job.length(); i++) {
            JSONObject temp = job.getJSONObject(i);
            String name = temp.getString("name");
            String id = temp.getString("code");
            char firstLetterAtFirstChinese = (char) temp.getInt("capital");
            String firstLetterForAllChinese = temp.getString("geziCapital");
            BiggerAreaModel bAreaModel = new BiggerAreaModel();
            bAreaModel.name = name;
            bAreaModel.firstLetterAtFirstChinese = firstLetterAtFirstChinese;
            bAreaModel.firstLetterForAllChinese = firstLetterForAllChinese;
            bAreaModel.id = id;
            if (temp.has("region")) {
                JSONArray tempArray = temp.getJSONArray("region");
                bAreaModel.regionList = parseJson2Array(tempArray);
            }
            biggerAreaModels.add(bAreaModel);
        }
        return biggerAreaModels;
    }

}
