/*
 * Builds IEC meter request frames as hex text. Two frames are fixed strings. The address frame
 * hex-encodes the meter address between fixed bytes. The curve frame hex-encodes a start and end
 * time and appends a BCC computed by BCC.getBCC, so no call order is needed.
 */
package com.evtevia.pda.hardware.protocol.IEC;

import com.evtevia.pda.hardware.hardware.ICommunicate;
import com.evtevia.pda.hardware.protocol.IEC.util.BCC;
import com.evtevia.pda.hardware.util.ByteUtils;
import com.evtevia.pda.hardware.util.DataConvert;

public class IECProtocol {

    /**协商帧*/
    private  String severance ="0142300371";

    /**
     * 051确认帧
     */
    private String ack051;
    private String address;
    private String curveInfo;

    protected ICommunicate communicate = null;

    public  String getSeverance() {
        return severance;
    }



    //协商地址帧
    public String getAddressInfo(String meterAddress){
        String frame = "";
        // Only a 12-character address makes a frame. Any other length returns an empty string,
        // including the 10-character address used in main.
        if (meterAddress.length() == 12) {
            // Each address character becomes two hex digits, so a 12-character address adds 24
            // digits between the fixed prefix and suffix.
            frame = "2F3F"+ByteUtils.byteToHexString(meterAddress.getBytes())+"210D0A";
        }
        return frame;
    }

    //获取051确认帧
    public String getAck051(){
        return "063035310D0A";
    }

    //曲线
    public String getCurveInfo(String startTime,String endTime){
        String head = "01523502"+"502E303128";

        // The result is hex text: each character of startTime and endTime becomes two hex digits,
        // and the two-digit BCC goes last.
        StringBuilder builder = new StringBuilder();
        builder.append(head);
        builder.append(ByteUtils.byteToHexString(startTime.getBytes()));
        builder.append("3B");
        builder.append(ByteUtils.byteToHexString(endTime.getBytes()));
        // These closing bytes go in before the checksum, so they are part of the BCC input.
        builder.append("2903");
        // BCC校验码从首个字节01之后开始计算
        return builder.append(BCC.getBCC(ByteUtils.hexStringToBytes(builder.toString().substring(2)))).toString();
    }

    /**
     * Calls each builder once and prints only the curve frame. The results of the other calls are
     * discarded.
     */
    public static void main(String[] args) {
        String s ="0142300371";
        byte[] bytes = ByteUtils.hexStringToBytes(s);
        byte[] b = DataConvert.toBytes(s);
        IECProtocol iecProtocol =new IECProtocol();

        for (int i = 0; i < 3; i++) {
                String a1 = iecProtocol.getSeverance();
        }
        iecProtocol.getAddressInfo("0381232323");

        iecProtocol.getAck051();

        String age = "02001070941";
        String endTime = "02001070950";

        String value = iecProtocol.getCurveInfo(age,endTime);
        System.out.println("data:"+value);
    }

}
