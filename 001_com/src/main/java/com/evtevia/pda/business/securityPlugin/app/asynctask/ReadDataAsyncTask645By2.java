/*
 * Reads a list of requested data codes from one meter and packs the decoded values into a JSON
 * result. executeDiffTask sends each code down one of two paths. Codes beginning with 05 go to
 * readFreeData, which walks back through up to 62 earlier freezes and keeps those whose date falls
 * in the requested range. All other codes are read once through readData as a current value. Both
 * paths drop the first 8 characters of the returned frame, look up the code's layout row through
 * preSignInfo, and split each decoded "name: value" entry into parallel name and value lists; the
 * first failed read ends the whole task with an error, so no partial data is returned.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.DateUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.app.entity.ReadDataBean;
import com.evtevia.pda.business.securityPlugin.app.entity.ReadMeterParam;
import com.evtevia.pda.business.securityPlugin.app.entity.ReadMeterResult;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.service.Protocol645Manager;
import com.evtevia.pda.business.securityPlugin.app.util.AnalysisTaskData;
import com.evtevia.pda.business.securityPlugin.greendao.dao.DBManager;
import com.evtevia.pda.business.securityPlugin.greendao.entity.DataSignInfo;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.hardware.util.DataConvert;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ReadDataAsyncTask645By2 extends BaseAsyncTask645By2 {
    /**
     * Static formatter shared by every instance; getDayFront uses it to turn a shifted freeze day
     * back into a two-digit-year yyMMdd string.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat time12 = new SimpleDateFormat("yyMMdd");
    private Context context;
    private ReadDataBean readDataBean;
    private List<MeterAuthInfo> meterAuthInfos;


    public ReadDataAsyncTask645By2(Context context,
                                   AsyncTaskCallback callBack,
                                   ReadDataBean readDataBean,
                                   List<MeterAuthInfo> meterAuthInfos) {
        // The base class receives the same bean and auth list; they are also kept here because
        // executeDiffTask and preSignInfo use them directly.
        super(context, readDataBean, meterAuthInfos, callBack);
        this.context = context;
        this.readDataBean = readDataBean;
        this.meterAuthInfos = meterAuthInfos;
    }

    @Override
    protected ReturnResult executeDiffTask(String address, String keyNum, String dispIdentCount, boolean is13Meter, ReturnResult returnResult, Object... params) {
        // Each requested code adds exactly one DataList or ends the method with an error.
        ReadMeterResult readMeterResult = new ReadMeterResult();
        List<ReadMeterResult.DataList> dataLists = new ArrayList<>();
        dataLists.clear();
        for (ReadMeterParam.ReadDate readDate : readDataBean.getReadDatas()) {
            // Codes starting with 05 are treated as frozen history and read once per past freeze;
            // every other code is read once as a current value.
            if (readDate.getReadDataCode().startsWith("05")) {
                ReadMeterResult.DataList dataList = readFreeData(context, address, readDate);
                if (dataList == null) {
                    // A null list means one freeze inside the range could not be read or decoded,
                    // and the whole request fails with code 9.
                    return getErrorReturnResult(9, "读取冻结数据失败");
                }
                dataLists.add(dataList);
            } else {
                String dataFrame = readData(context, address, readDate.getReadDataCode());
                // Frames shorter than 8 characters, including the empty string readData returns on
                // failure, are treated as a failed read.
                if (!TextUtils.isEmpty(dataFrame) && dataFrame.length() >= 8) {
                    StringBuffer error = new StringBuffer();
                    // The first 8 characters are skipped and only the remainder is handed to the
                    // analyser.
                    String dataBody = dataFrame.substring(8);
                    // The layout row is looked up by the requested code itself; if no row matches,
                    // an empty DataSignInfo is passed on.
                    DataSignInfo preSignInfo = preSignInfo(readDate.getReadDataCode());
                    HashMap<String, List<String>> analysis = AnalysisTaskData.analysis(preSignInfo, dataBody, error);
                    if (analysis != null) {
                        ReadMeterResult.DataList dataList = new ReadMeterResult.DataList();
                        List<ReadMeterResult.DataItem> dataItems = new ArrayList<>();
                        ReadMeterResult.DataItem dataItem = new ReadMeterResult.DataItem();
                        List<String> dataName = new ArrayList<>();
                        List<String> dataValue = new ArrayList<>();
                        // All keys of the analysis map are flattened into one DataItem, so names
                        // and values from every key share a single pair of index-aligned lists.
                        for (String key : analysis.keySet()) {
                            LogUtil.e("tag", "数据项：" + key);
                            List<String> list = analysis.get(key);
                            for (int i = 0; i < list.size(); i++) {
                                // Each entry is expected as "name: value"; the name is the text
                                // before the first separator and the value the text after it.
                                String[] s = list.get(i).split(": ");
                                String name = s[0];
                                dataName.add(name);
                                String value = s[1];
                                dataValue.add(value);
                            }
                        }
                        // Current values carry the day the read was made rather than a date from
                        // the meter.
                        dataItem.setDataDate(DateUtil.getDay_yMd(null));
                        dataItem.setDataName(dataName);
                        dataItem.setDataValue(dataValue);
                        dataItems.add(dataItem);
                        dataList.setDataCode(readDate.getReadDataCode());
                        dataList.setData(dataItems);
                        dataLists.add(dataList);
                    } else {
                        return getErrorReturnResult(9, "读取当前数据存在问题");
                    }
                } else {
                    return getErrorReturnResult(9, "读取当前数据失败:" + dataFrame);
                }
            }
        }
        // The list is empty only when the bean held no read dates, because every other pass either
        // adds a list or returns early.
        if (!dataLists.isEmpty()) {
            readMeterResult.setRet("1");
            readMeterResult.setDatas(dataLists);
            List<String> dataList = new ArrayList<>();
            // The whole result object is serialised by Gson and returned as the single data string
            // under code 0, with ret set to "1".
            dataList.add(new Gson().toJson(readMeterResult));
            return setReturnResult(returnResult, 0, dataList);
        } else {
            return getErrorReturnResult(8, "抄读失败");
        }
    }

    //通过数据标识获取到数据解析需要的数据
    public DataSignInfo preSignInfo(String sDataSign) {
        // If several rows share the code, the last one read wins; with no row, or if the query
        // throws, the returned object keeps whatever fields were set before that point.
        DataSignInfo signInfo = new DataSignInfo();
        Cursor cursor = null;
        SQLiteDatabase db = DBManager.getInstance().openDataBase(context);
        try {
            cursor = db.query("DataSignInfo", null, "SDataSign = ?", new String[]{sDataSign}, null, null, null);
            while (cursor.moveToNext()
                    ) {
                String sDataSign1 = cursor.getString(cursor.getColumnIndex("SDataSign"));
                int totalDataLength = cursor.getInt(cursor.getColumnIndex("TotalDataLength"));
                String format = cursor.getString(cursor.getColumnIndex("Format"));
                String datalength = cursor.getString(cursor.getColumnIndex("DataLength"));
                String unit = cursor.getString(cursor.getColumnIndex("Unit"));
                String name = cursor.getString(cursor.getColumnIndex("Name"));
                signInfo.SDataSign = sDataSign1;
                signInfo.Format = format;
                signInfo.DataLength = datalength;
                signInfo.TotalDataLength = totalDataLength;
                signInfo.Unit = unit;
                signInfo.Name = name;
            }
        } catch (Exception e) {
            LogUtil.d("tag", "-------preSignInfo e.getMessage--------" + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // The cursor is closed even when reading a column throws; the database handle from
                // DBManager is left open.
                cursor.close();
            }
        }
        return signInfo;
    }


    /**
     * Returns null as soon as an in-range freeze fails to read or decode, but returns a list,
     * possibly with no items, when freezes are merely missing or out of range.
     */
    private ReadMeterResult.DataList readFreeData(Context context, String meterNo, ReadMeterParam.ReadDate readDate) {
        ReadMeterResult.DataList dataList = new ReadMeterResult.DataList();
        List<ReadMeterResult.DataItem> dataItems = new ArrayList<>();

        // Freeze index i counts back from the most recent freeze, 1 through 62; it is both passed
        // to getFreezeDate and written into the data code by addDataSing.
        for (int i = 1; i <= 62; i++) {
            ReturnResult result = null;

            String freezeDate = "";
            try {
                result = Protocol645Manager.getInstance().getFreezeDate(context, meterNo, String.valueOf(i));

                if (result != null && result.getCode() == 0) {
                    freezeDate = result.getDatas().get(0);
                    LogUtil.e("原始冻结日date：" + freezeDate);
                    // The first two characters of the reported freeze time are dropped here and
                    // the last four below, leaving six characters that are parsed as yyMMdd.
                    freezeDate = freezeDate.toString().substring(2, freezeDate.toString().length());
                    LogUtil.e("冻结日freezeDate转化前：" + freezeDate);
                    freezeDate = freezeDate.substring(0, freezeDate.length() - 4);
                    //需要退后一天
                    SimpleDateFormat sf = new SimpleDateFormat("yyMMdd");
                    Date date = null;
                    try {
                        // The parsed day is moved back by one and rebuilt as a 12-digit
                        // yyyyMMddHHmm string with "20" as century and "0000" as time; a
                        // first-of-month freeze, for example, becomes the last day of the previous
                        // month.
                        date = sf.parse(freezeDate);
                        String dayFront = getDayFront(date, -1);
                        freezeDate = "20" + dayFront + "0000";
                    } catch (ParseException e) {
                        // On a parse failure freezeDate stays as the trimmed six characters, and
                        // get12Time is then left to accept or reject it.
                        e.printStackTrace();
                    }
                    LogUtil.e("冻结日freezeDate转化后：" + freezeDate);
                } else {
                    if (result != null) {
                        LogUtil.e("读取上" + i + "次冻结时间失败，错误码" + result.getCode());
                    } else {
                        LogUtil.e("读取上" + i + "次冻结时间失败");
                    }
                    continue;
                }
            } catch (Exception e) {
                LogUtil.e("读取上" + i + "次冻结时间异常");
                e.printStackTrace();
            }
            // An exception thrown above is only logged, so this emptiness check decides whether
            // the freeze is skipped.
            if (TextUtils.isEmpty(freezeDate)) {
                LogUtil.e("读取上" + i + "次冻结时间返回为空");
                continue;
            } else {
                // get12Time returns "" for anything it cannot convert, and that freeze is then
                // skipped.
                String date12 = get12Time(freezeDate);
                if (TextUtils.isEmpty(date12)) {
                    LogUtil.e("读取上" + i + "次冻结时间:" + date12 + ",转换失败");
                    continue;
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date cTime = sdf.parse(date12);
                        // Begin and end dates from the request must be yyyy-MM-dd; a value that
                        // cannot be parsed lands in the ParseException handler and that freeze is
                        // skipped.
                        Date bTime = sdf.parse(readDate.getReadBeginDate());
                        Date eTime = sdf.parse(readDate.getReadEndDate());
                        LogUtil.e("冻结日期：" + date12);
                        LogUtil.e("开始日期：" + readDate.getReadBeginDate());
                        LogUtil.e("结束日期：" + readDate.getReadEndDate());
                        String effectiveDateFlag = isEffectiveDate(cTime, bTime, eTime);
                        // Result "3" stops the whole loop, so no older freeze is read once one
                        // falls before the begin date.
                        if (effectiveDateFlag.equals("3")) {
                            LogUtil.e("上" + i + "次冻结日期在补抄时间范围之前，跳出");
                            break;
                        } else if (effectiveDateFlag.equals("2")) {
                            LogUtil.e("上" + i + "次冻结日期在结束时间之后，继续下次循环");
                            continue;
                        } else {
                            // Results "1" and "4" are read here, meaning a date on either bound or
                            // strictly inside the range.
                            String dataSign = addDataSing(readDate.getReadDataCode(), i);
                            String dataFrame = readData(context, meterNo, dataSign);
                            if (!TextUtils.isEmpty(dataFrame) && dataFrame.length() >= 8) {
                                StringBuffer error = new StringBuffer();
                                String dataBody = dataFrame.substring(8);
                                // The layout row comes from the base code, not the indexed
                                // dataSign, so every freeze of a code is decoded with the same
                                // layout.
                                DataSignInfo preSignInfo = preSignInfo(readDate.getReadDataCode());
                                HashMap<String, List<String>> analysis = AnalysisTaskData.analysis(preSignInfo, dataBody, error);
                                if (analysis != null) {
                                    ReadMeterResult.DataItem dataItem = new ReadMeterResult.DataItem();
                                    List<String> dataName = new ArrayList<>();
                                    List<String> dataValue = new ArrayList<>();
                                    for (String key : analysis.keySet()) {
                                        LogUtil.e("tag", "数据项：" + key);
                                        List<String> list = analysis.get(key);
                                        for (int k = 0; k < list.size(); k++) {
                                            String[] s = list.get(k).split(": ");
                                            String name = s[0];
                                            dataName.add(name);
                                            String value = s[1];
                                            dataValue.add(value);
                                        }
                                    }
                                    // Each freeze yields its own DataItem stamped with the
                                    // converted freeze day, in the order the loop reached it.
                                    dataItem.setDataDate(date12);
                                    dataItem.setDataName(dataName);
                                    dataItem.setDataValue(dataValue);
                                    dataItems.add(dataItem);
                                } else {
                                    LogUtil.e("上" + i + "次操作产生异常");
                                    return null;
                                }
                            } else {
                                LogUtil.e("抄读失败");
                                return null;
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        LogUtil.e("上" + i + "次操作产生异常");
                    }
                }
            }
        }
        // The list carries the requested base code, not the per-freeze indexed codes.
        dataList.setDataCode(readDate.getReadDataCode());
        dataList.setData(dataItems);
        return dataList;

    }

    /**
     * Returns the first data string of a successful commonRead, or "" on a non-zero code, a null
     * result, an empty frame or an exception.
     */
    private String readData(Context context, String meterNo, String dataCode) {
        String dataFrame = "";
        try {
            //读取单个抄表数据
            ReturnResult result = Protocol645Manager.getInstance().commonRead(context, meterNo, dataCode, false);
            if (result != null && result.getCode() == 0) {
                dataFrame = result.getDatas().get(0);
                if (TextUtils.isEmpty(dataFrame)) {
                    LogUtil.e(dataCode + "读取数据帧为空");
                    dataFrame = "";
                }
            } else {
                LogUtil.e(dataCode + "读取数据帧失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(dataCode + "读取产生异常");
        }
        return dataFrame;
    }

    /**
     * Converts a yyyyMMddHHmm string to yyyy-MM-dd; a string that cannot be parsed leaves the
     * parsed date null, formatting it throws, and "" is returned.
     */
    public String get12Time(String time) {
        String strDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
            ParsePosition pos = new ParsePosition(0);
            Date strtodate = sdf.parse(time, pos);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            strDate = formatter.format(strtodate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Returns null unless the code is exactly 8 characters long and num is not negative.
     */
    private String addDataSing(String dataCode, int num) {
        if (dataCode == null || dataCode.length() != 8 || num < 0) {
            return null;
        }
        byte[] datas = DataConvert.toBytes(dataCode);
        // The fourth byte is replaced by the freeze index, so the same base code addresses each
        // earlier freeze in turn; the cast keeps only the low 8 bits of num.
        datas[3] = (byte) num;
        return DataConvert.toHexString(datas, 0, datas.length);
    }

    /**
     * 是否在有效时间范围
     */
    private static String isEffectiveDate(Date cTime, Date startTime, Date endTime) {
        // Equality with either bound is tested first, so a freeze on the begin or end day counts
        // as in range ("1").
        if (cTime.getTime() == startTime.getTime()
                || cTime.getTime() == endTime.getTime()) {
            return "1";
        }
        Calendar date = Calendar.getInstance();
        date.setTime(cTime);

        //设置开始时间
        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);

        //设置结束时间
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        //处于开始时间之后，和结束时间之前的判断
        if (date.after(begin) && date.before(end)) {
            return "4";
        } else if (date.after(end)) {
            return "2";
        } else if (date.before(begin)) {
            return "3";
        } else {
            return "";
        }
    }

    /**
     * Shifts the date by the given number of days, with -1 meaning the day before, and formats the
     * result with the shared time12 formatter.
     */
    public String getDayFront(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, day);
        return time12.format(calendar.getTime());
    }
}
