/*
 * Serializes one acquisition-scheme configuration unit, taken from the first element of the
 * inherited obj list, into a typed byte sequence. getBytes writes the fields in a fixed order.
 * Each field is a type byte from StruUtils.getDataTypeByte followed by the value bytes
 * StruUtils.assValue builds from a reused DataItem698, and the cursor seq moves forward by each
 * chunk's length. Nested groups open with a structure or array type byte plus a member count, so
 * the writes after each count must stay in step with it.
 */
package com.evtevia.pda.hardware.protocol.p698.structure.impl;

import com.evtevia.pda.hardware.protocol.p698.bean698.AcquSchemeConfUnit;
import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.constant.Constant698;
import com.evtevia.pda.hardware.protocol.p698.structure.IStructure;
import com.evtevia.pda.hardware.protocol.p698.structure.StruUtils;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

import java.util.Map;

public class Stru6000Impl extends IStructure {
    
    /**
     * These type names are passed both to getDataTypeByte and to setDataType, so a field's type
     * byte and its value encoding come from the same string.
     */
    private static final String UNSIGNED = "unsigned";

    private static final String LONG_UNSIGNED = "long-unsigned";

    private static final String STRUCTURE = "structure";

    private static final String OCTET_STRING = "octet-string";

    @Override
    public byte[] getBytes() {
        // seq is both the next write index and, once all fields are written, the encoded length.
        // The whole encoding has to fit in these 1024 bytes, because System.arraycopy throws
        // IndexOutOfBoundsException past the end.
        byte[]  bytes = new byte[1024];
        int seq = 0;
        
        // One DataItem698 is reused for every field: each use sets the type and the input first,
        // and assValue's result is copied into the buffer before the next field changes the item.
        DataItem698  item = new DataItem698();
        
        // Only the first element of obj is encoded; any other type there makes the cast throw
        // ClassCastException.
        AcquSchemeConfUnit unit = (AcquSchemeConfUnit) obj.get(0);
        
        // Four top-level elements follow this byte: the long-unsigned getConfCode value, the
        // ten-member structure, the four-member structure and the annex array.
        bytes[seq++] =  0x04;
        
        bytes[seq++] =  StruUtils.getDataTypeByte(LONG_UNSIGNED);
        item.setDataType(LONG_UNSIGNED);
        item.setInputParam(unit.getConfCode());
        byte[]  temp  =  StruUtils.assValue(item);
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq =  seq + temp.length;
        
        bytes[seq++] =  StruUtils.getDataTypeByte(STRUCTURE);
        // The count 10 matches the fields written from here through getRatedCurrent: TSA, two
        // enums, OAD, octet-string, two unsigned, enum and two long-unsigned. Adding or removing a
        // field means changing this count.
        bytes[seq++] =  CommUtils.hex2Binary( Integer.toHexString(10))[0];
        bytes[seq++] = StruUtils.getDataTypeByte("TSA");
        
        item.setDataType("TSA");
        item.setInputParam(unit.getMailAdd());
        temp   =  StruUtils.assValue(item);
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq =  seq + temp.length;
        
        bytes[seq++] =  StruUtils.getDataTypeByte("enum");
        item.setDataType("enum");
        item.setInputParam(unit.getBaudRate());
        temp  =  StruUtils.assValue(item);
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq =  seq + temp.length;
        
        bytes[seq++] = StruUtils.getDataTypeByte("enum");
        item.setDataType("enum");
        item.setInputParam(unit.getProtocolType());
        temp =  StruUtils.assValue(item);
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq =  seq + temp.length;
        
        bytes[seq++] =  StruUtils.getDataTypeByte("OAD");
        // The port skips assValue: the OAD type byte is followed directly by the bytes hex2Binary
        // makes from getPort(), so the port string must already be the hex text of the OAD.
        temp =  CommUtils.hex2Binary(unit.getPort());
        
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq = seq + temp.length; 
        bytes[seq++] = StruUtils.getDataTypeByte(OCTET_STRING);
        item.setDataType(OCTET_STRING);
        item.setInputParam(unit.getMailPass());
        temp  =  StruUtils.assValue(item);
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq  =  seq + temp.length;
        
        bytes[seq++] = StruUtils.getDataTypeByte(UNSIGNED);
        item.setDataType(UNSIGNED);
        item.setInputParam(unit.getRateNum());
        temp  =  StruUtils.assValue(item);
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq  =  seq + temp.length;
  
        bytes[seq++] = StruUtils.getDataTypeByte(UNSIGNED);
        item.setDataType(UNSIGNED);
        item.setInputParam(unit.getUserType());
        temp  =  StruUtils.assValue(item);
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq  =  seq + temp.length;
        
        bytes[seq++] = StruUtils.getDataTypeByte("enum");
        item.setDataType("enum");
        item.setInputParam(unit.getConnMode());
        temp =  StruUtils.assValue(item);
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq = seq + temp.length;
        
        bytes[seq++] =  StruUtils.getDataTypeByte(LONG_UNSIGNED);
        item.setDataType(LONG_UNSIGNED);
        item.setInputParam( unit.getRatedVoltage());
        temp  =  StruUtils.assValue(item);
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq += temp.length;
        
        bytes[seq++] =  StruUtils.getDataTypeByte(LONG_UNSIGNED);
        item.setDataType(LONG_UNSIGNED);
        item.setInputParam(unit.getRatedCurrent());
        temp  =  StruUtils.assValue(item);
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq += temp.length;
          
         bytes[seq++] =  StruUtils.getDataTypeByte(STRUCTURE);
         // The four members of this structure are the getColleAdd TSA, the getAssetNum
         // octet-string, and the getPt and getCt long-unsigned values.
         bytes[seq++] =  (byte)0x04;     
         
         bytes[seq++] =  StruUtils.getDataTypeByte("TSA");
         item.setDataType("TSA");
         item.setInputParam( unit.getColleAdd());
         temp  =  StruUtils.assValue(item);     
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq  =  seq + temp.length;
        
        bytes[seq++] = StruUtils.getDataTypeByte("octet-string");
        item.setDataType("octet-string");
        item.setInputParam(unit.getAssetNum());
        temp   =  StruUtils.assValue(item);
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq  =  seq + temp.length;
        
        
        bytes[seq++] =  StruUtils.getDataTypeByte(LONG_UNSIGNED);
        item.setDataType(LONG_UNSIGNED);
        item.setInputParam(unit.getPt());
        temp  =  StruUtils.assValue(item);
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq += temp.length;
        
        bytes[seq++] =  StruUtils.getDataTypeByte(LONG_UNSIGNED);
        item.setDataType(LONG_UNSIGNED);
        item.setInputParam(unit.getCt());
        temp  =  StruUtils.assValue(item);
        System.arraycopy(temp, 0, bytes, seq, temp.length);
        seq += temp.length;
        
        
        bytes[seq++] =  StruUtils.getDataTypeByte("array");
        // An empty annex list writes only the array type byte and a count of 0. Otherwise the
        // count is followed by one structure per map.
        if(unit.getAnnex().size() == 0){
            bytes[seq++] =  0x00;
            
        }else{
            bytes[seq++] =  CommUtils.hex2Binary( Integer.toHexString(unit.getAnnex().size()))[0];
            for(Map<DataItem698, String>  map :  unit.getAnnex()){
                bytes[seq++] = StruUtils.getDataTypeByte(STRUCTURE);
                // Each map is written as a two-member structure. The inner loop emits an OAD and
                // then a typed value for every entry, so two members match a map holding a single
                // entry.
                bytes[seq++] = (byte) 0x02;
                for(Map.Entry<DataItem698,String> entry :   map.entrySet()){
                    DataItem698 key =  entry.getKey();
                     bytes[seq++] = StruUtils.getDataTypeByte("OAD");
                     // The key is encoded through the OAD item from Constant698, and only the
                     // first 4 bytes of that encoding are copied, with seq advanced by exactly 4.
                     IPharesItem698  iPharesItem698  =  Constant698.getiPharesItem698("OAD");
                     iPharesItem698.setObj(key);
                     System.arraycopy(iPharesItem698.getBytes(), 0, bytes, seq, 4);
                     seq += 4;
                     
                     // The key's own data type chooses both the type byte and how assValue encodes
                     // the string value. For example, a key typed long-unsigned with value "220"
                     // is written as the long-unsigned type byte followed by assValue's
                     // long-unsigned encoding of "220".
                     item.setDataType(key.getDataType());
                     item.setInputParam(entry.getValue());
                     bytes[seq++] =  StruUtils.getDataTypeByte( key.getDataType());
                     temp  =  StruUtils.assValue(item);
                     System.arraycopy(temp, 0, bytes, seq, temp.length);
                     seq  =  seq + temp.length;                
                }
            }
        }
        // At this point seq equals the number of bytes written, and it is passed with the buffer
        // to getByteData.
        return StruUtils.getByteData(bytes, seq);
    }
    
    @Override
    public String parseStructure() {
        return null;
    }
}
