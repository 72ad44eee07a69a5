/*
 * Reads data items from a meter over the 645 protocol, one requested data code at a time, and
 * packs all readings into one JSON result. executeDiffTask walks the requested codes. Codes
 * starting with "05" go to readFreeData, which steps back through up to 62 earlier freeze records
 * and reads those whose freeze day falls in the requested window. Other codes are read once
 * through readData. Each raw reply loses its first 8 characters, and AnalysisTaskData parses the
 * rest using the field layout that preSignInfo loads from the DataSignInfo table. A failed frame
 * read or parse ends the whole task with error code 9, while a freeze date that cannot be read
 * only skips that record.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.DataConvertUtil;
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
import com.evtevia.pda.sdk.entity.RegisterInfo;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Supplies the read step of the base task through executeDiffTask.
 */
public class ReadDataAsyncTask645By1 extends BaseAsyncTask645By1 {
    /**
     * The read request; its getReadDatas list decides which codes are read and, for freeze codes,
     * the date window.
     */
    private ReadDataBean readDataBean;
    private List<MeterAuthInfo> meterAuthInfos;
    /**
     * Same text as the failure value readData returns; at 7 characters it is shorter than the
     * 8-character prefix, so a length check below 8 rejects it.
     */
    private static final String READ_DATA_FRAME_FAILED = "读取数据帧失败";

    /**
     * Used both to open the local database in preSignInfo and for every Protocol645Manager call.
     */
    private Context context;

    /**
     * Shared yyMMdd format that getDayFront uses to turn a shifted day back into six digits.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat time12 = new SimpleDateFormat("yyMMdd");

    /**
     * Arguments go to the base class unchanged; the context, read request and auth list are also
     * kept here.
     */
    public ReadDataAsyncTask645By1(Context context, AsyncTaskCallback asyncTaskCallback, ReadDataBean readDataBean, List<MeterAuthInfo> meterAuthInfos, List<String> pid, RegisterInfo registerInfo) {
        super(context, readDataBean, meterAuthInfos, registerInfo, pid, asyncTaskCallback);
        this.context = context;
        this.readDataBean = readDataBean;
        this.meterAuthInfos = meterAuthInfos;
    }

    /**
     * Each requested code adds one DataList in request order, and the first code that fails stops
     * the loop and returns an error. Only when every code succeeds is the ReadMeterResult with ret
     * "1" serialized with Gson as the single data string of a code-0 result.
     */
    @Override
    protected ReturnResult executeDiffTask(String entityCode, String pid, String mac, boolean isOLD, String vesion, ReturnResult returnResult, Object[] datas) {
        ReadMeterResult readMeterResult = new ReadMeterResult();
        List<ReadMeterResult.DataList> resultList = new ArrayList<>();
        resultList.clear();
        for (ReadMeterParam.ReadDate readDate : readDataBean.getReadDatas()) {//操作码
            //冻结数据
            if (readDate.getReadDataCode().startsWith("05")) {
                // readFreeData returns null only when a read inside the window fails, and it
                // returns an empty DataList when no freeze fell in the window.
                ReadMeterResult.DataList dataList = readFreeData(this.context,entityCode,readDate);
                if (dataList == null) {
                    return getErrorReturnResult(9, "读取冻结数据失败");
                }
                resultList.add(dataList);
                continue;
            }
            // readData never returns null or empty; on failure it returns the 7-character failure
            // text, which the length check below catches.
            String dataResult = readData(this.context, entityCode, readDate.getReadDataCode());

//            返回数据帧为空
            if (TextUtils.isEmpty(dataResult)) {
                return getErrorReturnResult(9, "读取当前数据失败");
            }
            //返回数据正确，数据包中不一定是数据帧
            if (dataResult.length() < 8) {
                return getErrorReturnResult(9, "读取当前数据失败");
            }
            //去除数据帧前的无用数据
            String frame = dataResult.substring(8);
            //字段解析
            StringBuffer stringBuffer = new StringBuffer();
            // The layout is looked up by the requested code; the map holds entries of the form
            // "name: value" under each key, and a null map is treated as a failed parse.
            HashMap<String, List<String>> dataMap = AnalysisTaskData.analysis(preSignInfo(readDate.getReadDataCode()), frame, stringBuffer);
            if (dataMap != null) {
                ReadMeterResult.DataList dataList = new ReadMeterResult.DataList();
                List<ReadMeterResult.DataItem> dataItems = new ArrayList<>();
                ReadMeterResult.DataItem dataItem = new ReadMeterResult.DataItem();
                List<String> dataNameList = new ArrayList<>();
                List<String> dataValueList = new ArrayList<>();

                // Names and values are flattened into two parallel lists in the map's iteration
                // order, so index k of one matches index k of the other.
                for (String key : dataMap.keySet()) {
                    LogUtil.e("tag", "数据项：" + key);
                    List<String> list = dataMap.get(key);
                    for (int i = 0; i < list.size(); i++) {
                        String[] strs = list.get(i).split(": ");
                        dataNameList.add(strs[0]);
                        dataValueList.add(strs[1]);
                    }
                }

                // Current readings are stamped with today's date, while freeze readings carry
                // their freeze day.
                dataItem.setDataDate(DateUtil.getDay_yMd(null));
                dataItem.setDataName(dataNameList);
                dataItem.setDataValue(dataValueList);
                dataItems.add(dataItem);

                dataList.setDataCode(readDate.getReadDataCode());
                dataList.setData(dataItems);
                resultList.add(dataList);
            } else {
                return getErrorReturnResult(9, "读取当前数据存在问题");
            }
        }

        // The list can only be empty here when the request holds no codes, since each loop pass
        // either adds an entry or returns.
        if (resultList.isEmpty()) {
            return getErrorReturnResult(8, "抄读失败");
        }

        readMeterResult.setRet("1");
        readMeterResult.setDatas(resultList);

        List<String> resultDatas = new ArrayList<>();
        Gson gson = new Gson();
        resultDatas.add(gson.toJson(readMeterResult));
        // The result passed in from the base class is filled with code 0 and the JSON list.
        returnResult = setReturnResult(returnResult, 0, resultDatas);
        return returnResult;
    }
    /**
     * Loads the field layout of one data code from the DataSignInfo table. If several rows match,
     * each overwrites the previous one, so the last row wins. With no match or a query error, the
     * returned object keeps its default field values and is never null.
     */
    public DataSignInfo preSignInfo(String sataSign) {
        DataSignInfo dataSignInfo = new DataSignInfo();
        SQLiteDatabase db = DBManager.getInstance().openDataBase(context);
        Cursor cursor = null;
        try {
            cursor = db.query("DataSignInfo", null, "SDataSign = ?", new String[]{sataSign}, null, null, null);
            while (cursor.moveToNext()) {
                String sdata = cursor.getString(cursor.getColumnIndex("SDataSign"));
                int totalDataLength = cursor.getInt(cursor.getColumnIndex("TotalDataLength"));
                String format = cursor.getString(cursor.getColumnIndex("Format"));
                String dataLength = cursor.getString(cursor.getColumnIndex("DataLength"));
                String unit = cursor.getString(cursor.getColumnIndex("Unit"));
                String name = cursor.getString(cursor.getColumnIndex("Name"));
                dataSignInfo.SDataSign = sdata;
                dataSignInfo.Format = format;
                dataSignInfo.DataLength = dataLength;
                dataSignInfo.TotalDataLength = totalDataLength;
                dataSignInfo.Unit = unit;
                dataSignInfo.Name = name;
            }
        } catch (Exception e) {
            LogUtil.d("tag","-------preSignInfo e.getMessage--------" + e.getMessage());
            e.printStackTrace();
        } finally {
            // The cursor is closed whether the query succeeded or threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataSignInfo;
    }

    /**
     * Index i counts back through earlier freeze records, from 1 to 62. Freeze days after the
     * window are skipped, the first one before the window ends the search, and each one inside it
     * is read and added as a DataItem dated with its freeze day.
     */
    private ReadMeterResult.DataList readFreeData(Context context, String entityCode, ReadMeterParam.ReadDate readDate) {
        ReadMeterResult.DataList dataList = new ReadMeterResult.DataList();
        List<ReadMeterResult.DataItem> dataItems = new ArrayList<>();
        for (int i = 1; i <= 62; i++) {
            String freezeDate = "";
            try {
                //读取第i次冻结时间
                ReturnResult timeResult = Protocol645Manager.getInstance().getFreezeDate(context, entityCode, String.valueOf(i));
                // Only code 0 gives a usable date; any other code or a null result is logged and
                // the loop moves to the next index.
                if (timeResult != null && timeResult.getCode() == 0) {
                    freezeDate = timeResult.getDatas().get(0);
                    LogUtil.e("原始冻结日date：" + freezeDate);
                    // The raw date loses its first two and last four characters, leaving a yyMMdd
                    // day. That day is moved back one by getDayFront and rebuilt as yyyyMMddHHmm;
                    // for example, "240301" becomes "240229" and then "202402290000".
                    freezeDate = freezeDate.toString().substring(2, freezeDate.toString().length());
                    LogUtil.e("冻结日freezeDate转化前：" + freezeDate);
                    freezeDate = freezeDate.substring(0, freezeDate.length() - 4);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
                    try {
                        freezeDate = "20" + getDayFront(sdf.parse(freezeDate), -1) + "0000";
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("冻结日freezeDate转化后：" + freezeDate);
                } else {
                    if (timeResult != null) {
                        LogUtil.e("读取上" + i + "次冻结时间失败，错误码" + timeResult.getCode());
                    } else {
                        LogUtil.e("读取上" + i + "次冻结时间失败");
                    }
                    continue;
                }
            } catch (Exception e) {
                LogUtil.e("读取上" + i + "次冻结时间异常");
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(freezeDate)) {
                LogUtil.e("读取上" + i + "次冻结时间返回为空");
            } else {
                //转化成yyyy-MM-dd格式的时间
                freezeDate = get12Time(freezeDate);
                // get12Time turns yyyyMMddHHmm into yyyy-MM-dd, for example "202402290000" into
                // "2024-02-29", and returns an empty string when it cannot, which skips this
                // index.
                if (TextUtils.isEmpty(freezeDate)) {
                    LogUtil.e("读取上" + i + "次冻结时间:" + freezeDate + ",转换失败");
                    continue;
                } else {
                    //转化成时间比较
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // The freeze day and both bounds are parsed as yyyy-MM-dd, so each is
                        // midnight and a freeze on a bound day compares equal to it.
                        Date freeze = sdf.parse(freezeDate);
                        Date start = sdf.parse(readDate.getReadBeginDate());
                        Date end = sdf.parse(readDate.getReadEndDate());
                        LogUtil.e("冻结日期：" + freezeDate);
                        LogUtil.e("开始日期：" + readDate.getReadBeginDate());
                        LogUtil.e("结束日期：" + readDate.getReadEndDate());
                        // "3" means before the start and "2" after the end; "1" (on a bound) and
                        // "4" (strictly inside) fall through to the read branch.
                        String result = isEffectiveDate(freeze, start, end);
                        if (result.equals("3")) {
                            LogUtil.e("上" + i + "次冻结日期在补抄时间范围之前，跳出");
                            // Stopping relies on freeze days growing older as i rises, so no later
                            // index can fall back inside the window.
                            break;
                        } else if (result.equals("2")) {
                            LogUtil.e("上" + i + "次冻结日期在结束时间之后，继续下次循环");
                            continue;
                        } else {
                            // The index replaces the last byte of the code, so the read addresses
                            // the i-th earlier freeze record.
                            String fullReadCode = addDataSing(readDate.getReadDataCode(), i);
                            String dataResult = readData(context, entityCode, fullReadCode);
//                            返回数据帧为空
                            if (TextUtils.isEmpty(dataResult)) {
                                LogUtil.e("抄读失败");
                                return null;
                            }
                            //返回数据正确，数据包中不一定是数据帧
                            if (dataResult.length() < 8) {
                                LogUtil.e("抄读失败");
                                return null;
                            }
                            //去除数据帧前的无用数据
                            String frame = dataResult.substring(8);
                            //字段解析
                            StringBuffer stringBuffer = new StringBuffer();
                            // Parsing uses the layout of the base code, not the indexed one, so
                            // every freeze record is decoded with the same layout.
                            HashMap<String, List<String>> dataMap = AnalysisTaskData.analysis(preSignInfo(readDate.getReadDataCode()), frame, stringBuffer);
                            if (dataMap != null) {
                                ReadMeterResult.DataItem dataItem = new ReadMeterResult.DataItem();
                                List<String> dataNameList = new ArrayList<>();
                                List<String> dataValueList = new ArrayList<>();

                                for (String key : dataMap.keySet()) {
                                    LogUtil.e("tag", "数据项：" + key);
                                    List<String> list = dataMap.get(key);
                                    for (int j = 0; j < list.size(); j++) {
                                        String[] strs = list.get(j).split(": ");
                                        dataNameList.add(strs[0]);
                                        dataValueList.add(strs[1]);
                                    }
                                }

                                dataItem.setDataDate(freezeDate);
                                dataItem.setDataName(dataNameList);
                                dataItem.setDataValue(dataValueList);
                                dataItems.add(dataItem);
                            } else {
                                LogUtil.e("上" + i + "次操作产生异常");
                                // Any failed read or parse inside the window drops the items
                                // already collected and makes executeDiffTask return an error.
                                return null;
                            }
                        }
                    } catch (ParseException e) {
                        // A bound that does not parse as yyyy-MM-dd is only logged, and the loop
                        // goes on to the next index.
                        e.printStackTrace();
                        LogUtil.e("上" + i + "次操作产生异常");
                    }
                }
            }
        }
        // Reached after the loop ends or breaks; the item list may be empty when no freeze fell in
        // the window.
        dataList.setDataCode(readDate.getReadDataCode());
        dataList.setData(dataItems);
        return dataList;
    }

    /**
     * Returns the first data string of a code-0 reply from commonRead. An empty string, a non-zero
     * code, a null result or any exception, including one from an empty data list, all yield the
     * failure text instead.
     */
    private String readData(Context context, String entityCode, String dataFrameCode) {
        String dataResult;
        try {
            ReturnResult result = Protocol645Manager.getInstance().commonRead(context, entityCode, dataFrameCode, false);
            if (result != null) {
                if (result.getCode() == 0) {
                    dataResult = result.getDatas().get(0);
                    if (TextUtils.isEmpty(dataResult)) {
                        dataResult =  "读取数据帧失败";
                        LogUtil.e(dataFrameCode + "读取数据帧为空");
                    }
                } else {
                    LogUtil.e(dataFrameCode + "读取数据帧失败");
                    dataResult =  "读取数据帧失败";
                }

            } else {
                LogUtil.e(dataFrameCode + "读取数据帧失败");
                dataResult =  "读取数据帧失败";
            }
        } catch (Exception e) {
            e.printStackTrace();
            dataResult =  "读取数据帧失败";
            LogUtil.e(dataFrameCode + "读取产生异常");
        }
        return dataResult;
    }

    /**
     * Parses from position 0 with yyyyMMddHHmm and reformats the day as yyyy-MM-dd; when parsing
     * fails, the parse returns null, formatting it throws, and the catch leaves the empty string.
     */
    public String get12Time(String dateStr) {
        String dateStr2 = "";
        try {
            SimpleDateFormat dfs = new SimpleDateFormat("yyyyMMddHHmm");
            ParsePosition pos = new ParsePosition(0);
            Date strtodate = dfs.parse(dateStr, pos);

            SimpleDateFormat dfs2 = new SimpleDateFormat("yyyy-MM-dd");
            dateStr2 = dfs2.format(strtodate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr2;
    }

    /**
     * Returns null unless the code is exactly 8 characters and the index is not negative.
     * Otherwise the code is turned into bytes, the byte at position 3 is replaced with the index,
     * and the bytes are turned back into hex; for index 5, the last byte becomes 0x05.
     */
    private String addDataSing(String dataSign, int index) {
        String fullDateSign = null;
        if (dataSign != null && dataSign.length() == 8 && index >= 0) {
            byte[] headData = DataConvertUtil.toBytes(dataSign);
            headData[3] = (byte) index;
            fullDateSign = DataConvertUtil.toHexString(headData, 0, headData.length);
        }
        return fullDateSign;
    }

    /**
     * 判断是否为有效数据
     */
    private static String isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        // Matches on either bound are checked first, by exact millisecond time; only then are the
        // strictly-inside, after-end and before-start cases told apart.
        if ((nowTime.getTime() == startTime.getTime()) || (nowTime.getTime() == endTime.getTime())) {
            return "1";
        }
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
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
     * Moves the date by countDays calendar days, going back when negative, so month and year
     * boundaries roll over; for example, 240101 with -1 gives 231231.
     */
    public String getDayFront(Date date, int countDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, countDays);
        SimpleDateFormat dft = time12;
        String beginDate = dft.format(calendar.getTime());
        return beginDate;
    }

}
