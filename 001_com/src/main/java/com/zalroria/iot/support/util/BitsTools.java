package com.zalroria.iot.support.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class BitsTools {
    public static final <T extends Enum<T>> BitsMapper.BitsMapperBuilder<T> newBitsMapperBuilder(){
        return new BitsMapper.BitsMapperBuilder<T>() ;
    }
    //以zeroHex1为前缀，每个字节输出8位二进制，字节之间插入zeroHex0，最后以zeroHex2为后缀
    public static final String getStringFromSimple(byte[] bytes,String zeroHex1,String zeroHex0,String zeroHex2){
        StringBuilder allStringBuilder = new StringBuilder() ;
        if(zeroHex1!=null){
            allStringBuilder.append(zeroHex1) ;
        }
        // Masking with 0xff keeps negative bytes to 8 digits, and the loop left-pads with zeros: 5
        // gives "00000101" and -1 gives "11111111".
        for(int i=0;i<bytes.length;i++){
            String literString = Integer.toBinaryString(0xff&bytes[i]) ;
            for(int j=0;j<8-(literString.length());j++){
                allStringBuilder.append("0") ;
            }
            allStringBuilder.append(literString) ;
            if(i!=bytes.length-1 && zeroHex0!=null){
                allStringBuilder.append(zeroHex0) ;
            }
        }
        allStringBuilder.append(zeroHex2) ;
        return allStringBuilder.toString() ;
    }
    /**
     * Holds one 64-bit value cut into named fields, each covering an inclusive range of bit
     * indexes and keyed by an enum constant.
     */
    public static final class BitsMapper<TOfMapper extends Enum<TOfMapper>> implements Cloneable{
        private final HashMap<TOfMapper,BitsMap<TOfMapper>> maps = new HashMap<>() ;
        private final ArrayList<BitsMap<TOfMapper>> array = new ArrayList<>() ;
        private long mappedValue = 0 ;
        private BitsMapper(ArrayList<BitsMap<TOfMapper>> array , Map<TOfMapper,BitsMap<TOfMapper>> maps){
            this.array.addAll(array) ;
            this.maps.putAll(maps) ;
        }
        public BitsMapper<TOfMapper> map(long valueLong){
            this.mappedValue = valueLong ;
            return this ;
        }
        /**
         * Builds a mask over bits start to latest and shifts the field down to bit 0 without sign
         * extension. Field [4,7] on 0xAB gives mask 0xF0 and result 0xA.
         */
        public long longOf(TOfMapper tOfMapper)  {
            BitsMap<TOfMapper> bitsMap = maps.get(tOfMapper) ;
            if(bitsMap==null)throw new IllegalArgumentException() ;
            if(bitsMap.includeAbsoluteLatest-bitsMap.includeAbsoluteStart+1>64)throw new IllegalArgumentException() ;
            long bitsMask = 0 ;
            for(int i=bitsMap.includeAbsoluteStart;i<=bitsMap.includeAbsoluteLatest;i++){
                bitsMask |= (1L<<i) ;
            }
            return (mappedValue & bitsMask )>>>bitsMap.includeAbsoluteStart ;
        }
        /**
         * Fields wider than 16 bits are rejected, so the cast drops no field bits. A full 16-bit
         * field with its top bit set comes back negative: [0,15] on 0xFFFF gives -1.
         */
        public short shortOf(TOfMapper tOfMapper) {
            BitsMap<TOfMapper> bitsMap = maps.get(tOfMapper);
            if (bitsMap == null) throw new IllegalArgumentException();
            if (bitsMap.includeAbsoluteLatest - bitsMap.includeAbsoluteStart + 1 > 16)
                throw new IllegalArgumentException();
            return (short) (longOf(tOfMapper));
        }
        /**
         * Fields wider than 32 bits are rejected. A full 32-bit field with its top bit set comes
         * back negative.
         */
        public int intOf(TOfMapper tOfMapper){
            BitsMap<TOfMapper> bitsMap = maps.get(tOfMapper);
            if (bitsMap == null) throw new IllegalArgumentException();
            if (bitsMap.includeAbsoluteLatest - bitsMap.includeAbsoluteStart + 1 > 32)
                throw new IllegalArgumentException();
            return (int) (longOf(tOfMapper));
        }
        /**
         * Only single-bit fields are accepted.
         */
        public boolean booleanOf(TOfMapper tOfMapper){
            BitsMap<TOfMapper> bitsMap = maps.get(tOfMapper);
            if (bitsMap == null) throw new IllegalArgumentException();
            if (bitsMap.includeAbsoluteStart!=bitsMap.includeAbsoluteLatest)
                throw new IllegalArgumentException();
            return longOf(tOfMapper)==1;
        }
        /**
         * The value must fit in the field width, or the call throws and leaves mappedValue
         * unchanged. Any negative value is rejected unless the field is 64 bits wide.
         */
        public BitsMapper<TOfMapper> put(TOfMapper tOfMapper,long putValueOrg)  {
            BitsMap<TOfMapper> bitsMap = maps.get(tOfMapper) ;
            if(bitsMap==null)throw new IllegalArgumentException() ;
            long len = bitsMap.includeAbsoluteLatest-bitsMap.includeAbsoluteStart+1 ;
            long maskFrom0 = 0 ;
            for(int i=0;i<len;i++)maskFrom0|=1L<<i ;
            long mapOr = (putValueOrg) & (~maskFrom0) ;
            if(mapOr!=0){
                throw new IllegalArgumentException("TOfMapper:"+tOfMapper+" putValueOrg:"+Long.toHexString(putValueOrg)+" maskFrom0:"+Long.toHexString(maskFrom0)+" (putValueOrg&(~maskFrom0)):"+Long.toHexString((putValueOrg) & (~maskFrom0))) ;
            }
            long maskFrom = maskFrom0<<bitsMap.includeAbsoluteStart ;
            // Clears the field's bits, then ORs in the shifted value; bits outside the field are
            // kept. Field [4,7], put 0x3 into 0xFF gives 0x3F.
            mappedValue = (mappedValue&(~maskFrom)) | ((maskFrom0&putValueOrg)<<bitsMap.includeAbsoluteStart) ;
            return this ;
        }
        public long valueAsLong(){
            return this.mappedValue ;
        }
        public int valueAsInt(){
            return (int)this.mappedValue ;
        }
        @Override
        public BitsMapper<TOfMapper> clone() {
            return new BitsMapper<TOfMapper>(array,maps).map(mappedValue);
        }
        public String toString(){
            StringBuilder allStringBuilder = new StringBuilder() ;
            allStringBuilder.append("BitsMapper:"+BytesTools.hexStringAsXXXX(valueAsLong())+"[") ;
            // Fields are listed in the order they were defined.
            for(int i=0;i<array.size();i++){
                BitsMap<TOfMapper> bitsMap = array.get(i) ;
                allStringBuilder.append(bitsMap.element.name()+"["+bitsMap.includeAbsoluteStart+","+bitsMap.includeAbsoluteLatest+"]:"+BytesTools.hexStringAsXXXX(longOf(bitsMap.element))) ;
                allStringBuilder.append("  ") ;
            }
            allStringBuilder.append("]") ;
            return allStringBuilder.toString() ;
        }
        /**
         * Bounds 0 <= start <= latest <= 63, so a field is 1 to 64 bits wide.
         */
        private static final class BitsMap<TOfMap extends Enum<TOfMap>>{
            public final TOfMap element ;
            public final int includeAbsoluteStart ;
            public final int includeAbsoluteLatest ;
            public BitsMap(TOfMap element,int includeAbsoluteStart,int includeAbsoluteLatest) {
                if(element==null)throw new IllegalArgumentException() ;
                if(includeAbsoluteStart<0)throw new IllegalArgumentException() ;
                if(includeAbsoluteStart>includeAbsoluteLatest)throw new IllegalArgumentException() ;
                if(includeAbsoluteLatest>=64)throw new IllegalArgumentException() ;
                this.element = element ;
                this.includeAbsoluteStart = includeAbsoluteStart ;
                this.includeAbsoluteLatest = includeAbsoluteLatest ;
            }
        }
        /**
         * Defining the same constant twice keeps the later range for lookups, while toString lists
         * both entries.
         */
        public static final class BitsMapperBuilder<TOfBuilder extends Enum<TOfBuilder>>{
            private final HashMap<TOfBuilder,BitsMap<TOfBuilder>> maps = new HashMap<>() ;
            private final ArrayList<BitsMap<TOfBuilder>> array = new ArrayList<>() ;
            private BitsMapperBuilder(){}
            public BitsMapperBuilder<TOfBuilder> elementIncludingAllOnAbsoluteIndexFrom0(TOfBuilder tOfBuilder,int includeAbsoluteStart,int includeAbsoluteLatest){
                BitsMap<TOfBuilder> bitsMap = new BitsMap<>(tOfBuilder,includeAbsoluteStart,includeAbsoluteLatest) ;
                this.maps.put(tOfBuilder,bitsMap) ;
                this.array.add(bitsMap) ;
                return this ;
            }
            /**
             * Takes 1-based bit positions and stores them as 0-based: (e,1,8) equals From0
             * (e,0,7). A start of 0 throws because it becomes -1.
             */
            public BitsMapperBuilder<TOfBuilder> elementIncludingAllOnAbsoluteIndexFrom1(TOfBuilder tOfBuilder,int includeAbsoluteStart,int includeAbsoluteLatest){
                BitsMap<TOfBuilder> bitsMap = new BitsMap<>(tOfBuilder,includeAbsoluteStart-1,includeAbsoluteLatest-1) ;
                this.maps.put(tOfBuilder,bitsMap) ;
                this.array.add(bitsMap) ;
                return this ;
            }
            /**
             * The mapper copies the current lists, so later builder calls do not change mappers
             * already built.
             */
            public BitsMapper<TOfBuilder> toBitsMapper(){
                return new BitsMapper<TOfBuilder>(array,maps) ;
            }
        }
    }
    //get one bit of long(count from 0)
    public static final boolean bitOf(long b, int index) {
        if(index>64||index<0){
            throw new IllegalArgumentException() ;
        }
        return ((b>>index)&0x1)==0x1 ;
    }
    //get one bit of int(count from 0 to 31)
    public static final boolean bitOf(int b, int index) {
        if(index>32||index<0){
            throw new IllegalArgumentException() ;
        }
        return ((b>>index)&0x1)==0x1 ;
    }

    //get bits of byte(count from 0 to 7,include 'from',and exclude 'to')
    public static final byte bitsOf(byte b,int from,int to){
        if(from<0||from>7)throw new IllegalArgumentException() ;
        if(to<0||to>8)throw new IllegalArgumentException() ;
        if(from>to)throw new IllegalArgumentException() ;
        return (byte) ((b>>from)&(bitsMaskOfByte(0, to - from))) ;
    }
    /**
     * from 0 and to 32 returns b unchanged, because the mask is then all ones.
     */
    public static final int bitsOf(int b,int from,int to){
        if(from<0||from>31)throw new IllegalArgumentException() ;
        if(to<0||to>32)throw new IllegalArgumentException() ;
        if(from>to)throw new IllegalArgumentException() ;
        return (b>>from)&(bitsMaskOfInt(0,to-from)) ;
    }

    /**
     * true sets bits from..to-1 and false clears them: fill(0x00,1,3,true) gives 0x06.
     */
    public static final byte fill(byte b, int from, int to, boolean valueTo0Or1) {
        if(from<0||from>7)throw new IllegalArgumentException() ;
        if(to<0||to>8)throw new IllegalArgumentException() ;
        if(from>to)throw new IllegalArgumentException() ;
        byte mask = bitsMaskOfByte(from,to) ;
        return valueTo0Or1?((byte) (b|mask)):((byte) (b&(~mask)) ) ;
    }

    /**
     * (2,5) gives 0x1C. (0,8) gives all ones, which is -1 as a byte.
     */
    public static final byte bitsMaskOfByte(int from,int to){//exclude 'to'
        if(from<0||from>7)throw new IllegalArgumentException() ;
        if(to<0||to>8)throw new IllegalArgumentException() ;
        if(from>to)throw new IllegalArgumentException() ;
        byte mask = 0 ;
        for(int i=from;i<to;i++){
            mask |= (1<<i);
        }
        return mask ;
    }

    public static final int bitsMaskOfInt(int from,int to){//exclude 'to'
        if(from<0||from>31)throw new IllegalArgumentException() ;
        if(to<0||to>32)throw new IllegalArgumentException() ;
        if(from>to)throw new IllegalArgumentException() ;
        int mask = 0 ;
        for(int i=from;i<to;i++){
            mask |= (1<<i);
        }
        return mask ;
    }

    //check one char whether one sequence of only byte bits
    public static final byte byteBitsOnlyOf(char b){
        if(!isOnlyByteBits(b))throw new IllegalArgumentException() ;
        return (byte)b ;
    }
    //check one short whether one sequence of only byte bits
    public static final byte byteBitsOnlyOf(short b){
        if(!isOnlyByteBits(b))throw new IllegalArgumentException() ;
        return (byte)b ;
    }

    //check one int whether one sequence of only byte bits
    public static final byte byteBitsOnlyOf(int b){
        if(!isOnlyByteBits(b))throw new IllegalArgumentException() ;
        return (byte)b ;
    }

    //check one long whether one sequence of only byte bits
    public static final byte byteBitsOnlyOf(long b){
        if(!isOnlyByteBits(b))throw new IllegalArgumentException() ;
        return (byte)(int)b ;
    }

    //check one byte whether one sequence of only byte bits
    public static final byte byteBitsOnlyOf(byte b){
        return b ;
    }

    //check one char whether one sequence of only short bits
    public static final short shortBitsOnlyOf(char b){
        if(!isOnlyShortBits(b))throw new IllegalArgumentException() ;
        return (short)(b&0xFFFF) ;
    }
    //check one short whether one sequence of only short bits
    public static final short shortBitsOnlyOf(short b){
        if(!isOnlyShortBits(b))throw new IllegalArgumentException() ;
        return (short)(b&0xFFFF) ;
    }
    //check one byte whether one sequence of only short bits
    public static final short shortBitsOnlyOf(byte b){
        if(!isOnlyShortBits(b))throw new IllegalArgumentException() ;
        return (short)(b&0xFF) ;
    }
    //check one int whether one sequence of only short bits
    public static final short shortBitsOnlyOf(int b){
        if(!isOnlyShortBits(b))throw new IllegalArgumentException() ;
        return (short)(b) ;
    }
    //check one long whether one sequence of only short bits
    public static final short shortBitsOnlyOf(long b){
        if(!isOnlyShortBits(b))throw new IllegalArgumentException() ;
        return (short)(int)b ;
    }

    //check one byte whether one sequence of only byte bits
    public static final boolean isOnlyByteBits(byte b){
        return true ;
    }
    //check one char whether one sequence of only byte bits
    public static final boolean isOnlyByteBits(char b){
        return (b&(~0xFF))==0 ;
    }
    //check one short whether one sequence of only byte bits
    public static final boolean isOnlyByteBits(short b){
        return (b&(~(int)(0xFF)))==0 ;
    }
    //check one int whether one sequence of only byte bits
    public static final boolean isOnlyByteBits(int b){
        return (b&(~0xFF))==0 ;
    }
    //check one long whether one sequence of only byte bits
    public static final boolean isOnlyByteBits(long b){
        return (b&(~0xFFL))==0 ;
    }

    //check one byte whether one sequence of only short bits
    public static final boolean isOnlyShortBits(byte b){
        return true ;
    }
    //check one short whether one sequence of only short bits
    public static final boolean isOnlyShortBits(short b){
        return true ;
    }
    //check one char whether one sequence of only short bits
    public static final boolean isOnlyShortBits(char b){
        return true ;
    }
    //check one int whether one sequence of only short bits
    public static final boolean isOnlyShortBits(int b){
        return (b&(~0xFFFF))==0 ;
    }
    //check one long whether one sequence of only short bits
    public static final boolean isOnlyShortBits(long b){
        return (b&(~0xFFFFL))==0 ;
    }


    /**
     * @param high byte of short and the higher position
     * @param low byte of short and the lower position
     * @return short(16bits) of the two byte(8bits) mixer
     */
    public static final short shortBitsOfH2L(byte high,byte low){
        return (short) (((high&0xFF)<<8)|(low&0xFF)) ;
    }
}
