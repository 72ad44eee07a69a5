/*
 * Builds a command payload from label settings held as decimal strings: fromString parses each
 * field, converts it with DataConvert and appends the results in a fixed order. It returns null as
 * soon as a required field is missing, and fromBytes hands that text to DataConvert.toBytes.
 */
package galnerix.entity;

import com.evtevia.pda.hardware.util.DataConvert;

public class LabelPC {
	
	private String labelCorner;
	private String pcMode;
	private String pcZq;
	private String choiceFlag;
	private String tidLength;

	public static final int SEND_DATA_LENGTH = 16;
	
	public String getLabelCorner() {
		return labelCorner;
	}
	public void setLabelCorner(String labelCorner) {
		this.labelCorner = labelCorner;
	}
	
	public String getChoiceFlag() {
		return choiceFlag;
	}
	public void setChoiceFlag(String choiceFlag) {
		this.choiceFlag = choiceFlag;
	}
	public String getPcMode() {
		return pcMode;
	}
	public void setPcMode(String pcMode) {
		this.pcMode = pcMode;
	}
	public String getPcZq() {
		return pcZq;
	}
	public void setPcZq(String pcZq) {
		this.pcZq = pcZq;
	}
	
	public String getTidLength() {
		return tidLength;
	}
	public void setTidLength(String tidLength) {
		this.tidLength = tidLength;
	}
	
	public  byte[] fromBytes(){
		return DataConvert.toBytes(fromString());
	}
	
	public String  fromString(){
		StringBuilder sb = new StringBuilder();
		//标签位数
		if(labelCorner == null){
			return  null;
		}else{
			// Each field is overwritten with its converted text, so after a call the fields no
			// longer hold the decimal input.
			labelCorner =  DataConvert.toHexString(Integer.valueOf(labelCorner), 1);
			sb.append(labelCorner);
		}
		//选择标志
		if (choiceFlag == null){
			return  null;
		}else{
			choiceFlag =  DataConvert.toHexString(Integer.valueOf(choiceFlag), 1);
			sb.append(choiceFlag);
		}
		//pcMode
		if (pcMode == null){
			return  null;
		}else{
			pcMode =  DataConvert.toHexString(Integer.valueOf(pcMode), 1);
			sb.append(pcMode);
		}
		
		//pcZq
		if(pcZq == null ||  "".equals(pcZq)){
			return null;
		}else{
			// pcZq is converted at width 4 and passed through DataConvert.strReverse over its full
			// length before appending.
			pcZq = DataConvert.toHexString(Integer.valueOf(pcZq), 4);
			sb.append(DataConvert.strReverse(pcZq,0,pcZq.length()));
		}
		
		//TID长度
		if(!"00".equals(labelCorner)){
			if(tidLength == null){
				return null;
			}else{
				tidLength = DataConvert.toHexString(Integer.valueOf( tidLength), 1);
				sb.append(tidLength);
			}
		}
		return sb.toString();
		
	}
	
	

}
