/*
 * Declares label requests for reading data, reading control data, selecting and writing, each in
 * an EPC and a GB variant, all returning int.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;

public interface ILabel {

	//获取标签数据---电子标签
	int getEPCData(LabelData labelData);

	/**
	 * Data reads, GB control and both selections come in paired forms, with and without a Context.
	 * EPC control and both writes exist only with a Context.
	 */
	int getEPCData(Context mContext,LabelData labelData);

	//获取标签数据---国标
	int getGBData(LabelData labelData);

	int getGBData(Context mContext,LabelData labelData);

	//获取标签控制数据---电子标签
	int getEPCPC(Context mContext,LabelPC labelPc);

	//获取标签控制数据---国标
	int getGBPC(LabelGBPC labelGbpc);

	int getGBPC(Context mContext,LabelGBPC labelGbpc);

	//标签数据选配---电子标签
	int getEPCChoice(LabelChoice labelChoice);

	int getEPCChoice(Context mContext,LabelChoice labelChoice);

	//标签数据选配---国标
	int getGBChoice(LabelGBChoice labelGbChoice);

	int getGBChoice(Context mContext,LabelGBChoice labelGbChoice);

	//写入标签数据---电子标签
	int writeEPCData(Context mContext,LabelWriteData epcData);

	//写入标签数据---国标
	int writeGBData(Context mContext,LabelWriteData gbData);


}
