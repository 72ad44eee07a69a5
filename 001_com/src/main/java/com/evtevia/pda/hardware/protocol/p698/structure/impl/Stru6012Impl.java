/*
 * Serializes every element of the inherited object list as a task-configuration unit into one byte
 * sequence. getBytes writes a count of the list and then, for each TaskConfUnit, a 12-member group
 * of fields in a fixed order. Each field is a type byte from StruUtils.getDataTypeByte followed by
 * the value bytes StruUtils.assValue builds from one reused DataItem698. The last member is a
 * nested structure that holds a run-type enum and an array of four-unsigned time blocks. The
 * cursor seq tracks both the next write position and the final length handed to
 * StruUtils.getByteData.
 */
package com.evtevia.pda.hardware.protocol.p698.structure.impl;

import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.TaskConfUnit;
import com.evtevia.pda.hardware.protocol.p698.structure.IStructure;
import com.evtevia.pda.hardware.protocol.p698.structure.StruUtils;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

import java.util.List;

public class Stru6012Impl extends IStructure {
    
    private static final String UNSIGNED = "unsigned";

    private static final String LONG_UNSIGNED = "long-unsigned";

    private static final String DATE_TIME_S = "date_time_s";

    @Override
    public byte[] getBytes() {
        // Every element is cast to TaskConfUnit, so any other type in the list throws
        // ClassCastException.
        List<Object>  list =  this.getObj();
        byte[]  bytes = new byte[1024];
        int seq = 0;
        DataItem698 item = new DataItem698();
        // The leading count byte is the list size, turned into hex text and then taken as the
        // first byte CommUtils.hex2Binary returns for that text.
        bytes[seq++] =  CommUtils.hex2Binary( Integer.toHexString(list.size()))[0];
        for(Object o :  list){
            TaskConfUnit unit =  (TaskConfUnit) o;
            bytes[seq++] =  (byte)0x02;
            // The count 12 matches the members written for each unit: the unsigned getTaskId, TI,
            // enum, unsigned, two date_time_s, TI, two enums, two long-unsigned and the nested
            // structure. Changing the field list means changing this count.
            bytes[seq++] =  CommUtils.hex2Binary(Integer.toHexString(12))[0];
            bytes[seq++] =  StruUtils.getDataTypeByte(UNSIGNED);
            item.setDataType(UNSIGNED);
            item.setInputParam(unit.getTaskId());
            byte[]   temp  =  StruUtils.assValue(item);
            System.arraycopy(temp, 0, bytes, seq, temp.length);
            seq += temp.length;
            
            bytes[seq++] =  StruUtils.getDataTypeByte("TI");
            item.setDataType("TI");
            // The TI value is handed to assValue as one string, the time unit and the interval
            // joined by '#'; for example, unit 1 and interval 15 give "1#15".
            item.setInputParam( unit.getActionrate().getTimeUnit() +"#"  +  unit.getActionrate().getIntervalValue());
            temp  =  StruUtils.assValue(item);
            System.arraycopy(temp, 0, bytes, seq, temp.length);
            seq += temp.length;
            
            bytes[seq++] =  StruUtils.getDataTypeByte("enum");
            item.setDataType("enum");
            item.setInputParam(unit.getSchemeType());
            temp  =  StruUtils.assValue(item);
            System.arraycopy(temp, 0, bytes, seq, temp.length);
            seq += temp.length;
            
             bytes[seq++] =  StruUtils.getDataTypeByte(UNSIGNED);
             item.setDataType(UNSIGNED);
             item.setInputParam(unit.getSchemeCode());
             temp  =  StruUtils.assValue(item);
             System.arraycopy(temp, 0, bytes, seq, temp.length);
             seq += temp.length;
             
             
             bytes[seq++] =  StruUtils.getDataTypeByte(DATE_TIME_S);
             item.setDataType(DATE_TIME_S);
             // The begin and end time strings go to assValue unchanged as date_time_s, so their
             // format must be one that assValue accepts for that type.
             item.setInputParam(unit.getBeginTime());
             temp  =  StruUtils.assValue(item);
             System.arraycopy(temp, 0, bytes, seq, temp.length);
             seq += temp.length;
             
             
             bytes[seq++] =  StruUtils.getDataTypeByte(DATE_TIME_S);
             item.setDataType(DATE_TIME_S);
             item.setInputParam(unit.getEndTime());
             temp  =  StruUtils.assValue(item);
             System.arraycopy(temp, 0, bytes, seq, temp.length);
             seq += temp.length;
             
             
             bytes[seq++] =  StruUtils.getDataTypeByte("TI");
             item.setDataType("TI");
             item.setInputParam(unit.getDelay().getTimeUnit()  + "#"  + unit.getDelay().getIntervalValue());
             temp  =  StruUtils.assValue(item);
             System.arraycopy(temp, 0, bytes, seq, temp.length);
             seq += temp.length;
             
             
             bytes[seq++] =  StruUtils.getDataTypeByte("enum");
             item.setDataType("enum");
             item.setInputParam( unit.getActionPro());
             temp  =  StruUtils.assValue(item);
             System.arraycopy(temp, 0, bytes, seq, temp.length);
             seq += temp.length;
             
             
             bytes[seq++] =  StruUtils.getDataTypeByte("enum");
             item.setDataType("enum");
             item.setInputParam( unit.getState());
             temp  =  StruUtils.assValue(item);
             System.arraycopy(temp, 0, bytes, seq, temp.length);
             seq += temp.length;
             
             
             bytes[seq++] =  StruUtils.getDataTypeByte(LONG_UNSIGNED);
             item.setDataType(LONG_UNSIGNED);
             item.setInputParam(unit.getTaskBeginBeforeScriptid());
             temp  =  StruUtils.assValue(item);
             System.arraycopy(temp, 0, bytes, seq, temp.length);
             seq += temp.length;
             
             
             bytes[seq++] =  StruUtils.getDataTypeByte(LONG_UNSIGNED);
             item.setDataType(LONG_UNSIGNED);
             item.setInputParam( unit.getTaskBeginAfterScriptid());
             temp  =  StruUtils.assValue(item);
             System.arraycopy(temp, 0, bytes, seq, temp.length);
             seq += temp.length;
             
             
             // This nested structure declares two members: the getTaskRunType enum and the
             // time-block array written after it.
             bytes[seq++] = StruUtils.getDataTypeByte("structure");
             bytes[seq++] = 0x02;
             bytes[seq++] =  StruUtils.getDataTypeByte("enum");
             item.setDataType("enum");
             item.setInputParam(unit.getTaskRunType());
             temp  =  StruUtils.assValue(item);
             System.arraycopy(temp, 0, bytes, seq, temp.length);
             seq += temp.length;
             
             
             bytes[seq++] =  StruUtils.getDataTypeByte("array");
             // The array count is the number of time-block strings. With an empty list, the loop
             // below writes nothing after this count.
             bytes[seq++] =  CommUtils.hex2Binary( Integer.toHexString(unit.getTimeBlock().size()))[0];
             
             for(String  s :  unit.getTimeBlock()){
                 bytes[seq++] =  StruUtils.getDataTypeByte("structure");
                 bytes[seq++] =  0x04;
                 // Each block string is split on ':' into four unsigned items; for example,
                 // "0:0:23:59" becomes 0, 0, 23 and 59. Fewer than four parts throws
                 // ArrayIndexOutOfBoundsException, and any parts after the fourth are ignored.
                 String[]  arrays  =  s.split(":");
                 for(int i = 0;  i < 4; i++){
                      bytes[seq++] =  StruUtils.getDataTypeByte("unsigned");
                      item.setDataType("unsigned");
                      item.setInputParam(arrays[i]);
                      temp  =  StruUtils.assValue(item);
                      System.arraycopy(temp, 0, bytes, seq, temp.length);
                      seq += temp.length;
                 }
             }
        }   
        // At this point seq holds the total encoded length of all units.
        return StruUtils.getByteData(bytes, seq);
    }
    
    @Override
    public String parseStructure() {
        return null;
    }
}
