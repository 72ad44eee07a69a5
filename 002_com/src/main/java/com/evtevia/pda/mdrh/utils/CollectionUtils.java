/*
 * Moves one list element to a new index by swapping it step by step with its neighbours, which
 * shifts everything between the two positions by one place.
 */
package com.evtevia.pda.mdrh.utils;

import java.util.Collections;
import java.util.List;

public class CollectionUtils<T> {

    public static <T> void move(List<T> datas, int fromPosition, int toPosition) {
        if(datas == null){
            throw new IllegalStateException("The list can not be empty...");
        }
        // Example: moving index 1 to 3 in [a,b,c,d] swaps (1,2) then (2,3), giving [a,c,d,b];
        // equal positions leave the list unchanged.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(datas, i, i + 1);
            }
        }
        if (fromPosition > toPosition) {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(datas, i, i - 1);
            }
        }
    }

}
