/*
 * Maps each physical key to its Android keycode on each supported product. Every constant stores
 * one nullable code per product column, and getKeycode picks the column for the product that
 * SystemOper reports at call time. A null code means the key is absent on that product.
 */
package com.evtevia.pda.business.uhf.modelD2.keymanager;

import com.zalroria.iot.support.porting.SystemOper;

public enum PhysicalButton {

    SCAN(221, null, null, 224, null, 421),
    F1(131, 222, 131, 131, 131, null),
    F2(132, 221, 132, 132, 132, null),
    F3(158, null, null, null, null, null),
    Rfid(222, null, null, null, null, null);


    private final Integer keycode308;
    private final Integer keycode907;
    private final Integer keycode917;
    private final Integer keycode908;
    private final Integer keycode927;
    private final Integer keycode907v60;

    PhysicalButton(Integer keycode308, Integer keycode907, Integer keycode917, Integer keycode908, Integer keycode927, Integer keycode907v60) {
        this.keycode308 = keycode308;
        this.keycode907 = keycode907;
        this.keycode917 = keycode917;
        this.keycode908 = keycode908;
        this.keycode927 = keycode927;
        this.keycode907v60 = keycode907v60;
    }

    /**
     * The two ST908 products share one column and the three ST917 products share another. Any
     * product without a case gets null, so every key reads as absent there. For example, SCAN
     * gives 224 on ST908Os51 and null on ST917Os44WithSeiralportExpander.
     */
    public Integer getKeycode() {
        SystemOper.Product currentProduct = SystemOper.getInstance().getProduct();
        switch (currentProduct) {
            case ST308:
                return keycode308;
            case ST907:
                return keycode907;
            case ST908Os44:
            case ST908Os51:
                return keycode908;
            case ST917Os44WithSeiralportExpander:
            case ST917Os51WithSeiralportExpander:
            case ST917Os51WithoutSeiralportExpander:
                return keycode917;
            case ST927:
                return keycode927;
            default:
                return null;
        }
    }

    public boolean exists() {
        return getKeycode() != null;
    }

    /**
     * Walks the constants in declaration order and returns the first present key whose code equals
     * keycode, or null if none matches. For example, on ST907 the code 222 yields F1, since F1
     * comes before Rfid and Rfid has no ST907 code.
     */
    public static PhysicalButton valueOf(int keycode) {
        for (PhysicalButton key : values()) {
            if (key.exists() && key.getKeycode() == keycode)
                return key;
        }
        return null;
    }

}
