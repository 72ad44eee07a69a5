/*
 * Builds fixed-size groups of one to nine values of independent types, returned from the
 * overloaded of factories. Each TupleN extends the next smaller tuple and adds one public final
 * field. A larger tuple can therefore be passed wherever a smaller one is expected and still
 * exposes its leading items. Constructors are private, leaving of as the way to create one from
 * outside.
 */
package com.ralvivan;

public class Tuples {

    /**
     * Base of the chain; item1 holds the reference passed in, null included. No equals or hashCode
     * is defined anywhere in the chain, so two tuples with equal items still compare by identity.
     */
    public static class Tuple1<T0> {
        public final T0 item1;

        /**
         * Private, yet reachable from the subclass constructors and the of methods because all are
         * nested in Tuples.
         */
        private Tuple1(T0 item1) {
            this.item1 = item1;
        }
    }

    /**
     * Each level calls the parent constructor first, so item1 is set before item2. The same
     * pattern repeats up to Tuple9, and every item field is final once construction ends.
     */
    public static class Tuple2<T0, T1> extends Tuple1<T0> {
        public final T1 item2;

        private Tuple2(T0 item1, T1 item2) {
            super(item1);
            this.item2 = item2;
        }
    }

    public static class Tuple3<T0, T1, T2> extends Tuple2<T0, T1> {
        public final T2 item3;

        private Tuple3(T0 item1, T1 item2, T2 item3) {
            super(item1, item2);
            this.item3 = item3;
        }
    }

    public static class Tuple4<T0, T1, T2, T3> extends Tuple3<T0, T1, T2> {
        public final T3 item4;

        private Tuple4(T0 item1, T1 item2, T2 item3, T3 item4) {
            super(item1, item2, item3);
            this.item4 = item4;
        }
    }

    public static class Tuple5<T0, T1, T2, T3, T4> extends Tuple4<T0, T1, T2, T3> {
        public final T4 item5;

        private Tuple5(T0 item1, T1 item2, T2 item3, T3 item4, T4 item5) {
            super(item1, item2, item3, item4);
            this.item5 = item5;
        }
    }

    public static class Tuple6<T0, T1, T2, T3, T4, T5> extends Tuple5<T0, T1, T2, T3, T4> {
        public final T5 item6;

        private Tuple6(T0 item1, T1 item2, T2 item3, T3 item4, T4 item5, T5 item6) {
            super(item1, item2, item3, item4, item5);
            this.item6 = item6;
        }
    }

    public static class Tuple7<T0, T1, T2, T3, T4, T5, T6> extends Tuple6<T0, T1, T2, T3, T4, T5> {
        public final T6 item7;

        private Tuple7(T0 item1, T1 item2, T2 item3, T3 item4, T4 item5, T5 item6, T6 item7) {
            super(item1, item2, item3, item4, item5, item6);
            this.item7 = item7;
        }
    }

    public static class Tuple8<T0, T1, T2, T3, T4, T5, T6, T7> extends Tuple7<T0, T1, T2, T3, T4, T5, T6> {
        public final T7 item8;

        private Tuple8(T0 item1, T1 item2, T2 item3, T3 item4, T4 item5, T5 item6, T6 item7, T7 item8) {
            super(item1, item2, item3, item4, item5, item6, item7);
            this.item8 = item8;
        }
    }

    /**
     * Largest arity here; a tenth value would need a new class and of overload of the same shape.
     */
    public static class Tuple9<T0, T1, T2, T3, T4, T5, T6, T7, T8> extends Tuple8<T0, T1, T2, T3, T4, T5, T6, T7> {
        public final T8 item9;

        private Tuple9(T0 item1, T1 item2, T2 item3, T3 item4, T4 item5,
                       T5 item6, T6 item7, T7 item8, T8 item9) {
            super(item1, item2, item3, item4, item5, item6, item7, item8);
            this.item9 = item9;
        }
    }

    /**
     * The overload is picked by argument count and the type parameters are inferred; for example
     * of("a", 1) gives a Tuple2<String, Integer> with item1 "a" and item2 1.
     */
    public static final <T0> Tuple1<T0> of(T0 item1) {
        return new Tuple1<T0>(item1);
    }

    public static final <T0, T1> Tuple2<T0, T1> of(T0 item1, T1 item2) {
        return new Tuple2<T0, T1>(item1, item2);
    }

    public static final <T0, T1, T2> Tuple3<T0, T1, T2> of(T0 item1, T1 item2, T2 item3) {
        return new Tuple3<T0, T1, T2>(item1, item2, item3);
    }

    public static final <T0, T1, T2, T3> Tuple4<T0, T1, T2, T3>
    of(T0 item1, T1 item2, T2 item3, T3 item4) {
        return new Tuple4<T0, T1, T2, T3>(item1, item2, item3, item4);
    }

    public static final <T0, T1, T2, T3, T4> Tuple5<T0, T1, T2, T3, T4>
    of(T0 item1, T1 item2, T2 item3, T3 item4, T4 item5) {
        return new Tuple5<T0, T1, T2, T3, T4>(item1, item2, item3, item4, item5);
    }

    public static final <T0, T1, T2, T3, T4, T5> Tuple6<T0, T1, T2, T3, T4, T5>
    of(T0 item1, T1 item2, T2 item3, T3 item4, T4 item5, T5 item6) {
        return new Tuple6<T0, T1, T2, T3, T4, T5>(item1, item2, item3, item4, item5, item6);
    }

    public static final <T0, T1, T2, T3, T4, T5, T6> Tuple7<T0, T1, T2, T3, T4, T5, T6>
    of(T0 item1, T1 item2, T2 item3, T3 item4, T4 item5, T5 item6, T6 item7) {
        return new Tuple7<T0, T1, T2, T3, T4, T5, T6>(item1, item2, item3, item4, item5, item6, item7);
    }

    public static final <T0, T1, T2, T3, T4, T5, T6, T7> Tuple8<T0, T1, T2, T3, T4, T5, T6, T7>
    of(T0 item1, T1 item2, T2 item3, T3 item4, T4 item5,
       T5 item6, T6 item7, T7 item8) {
        return new Tuple8<T0, T1, T2, T3, T4, T5, T6, T7>(
                item1, item2, item3, item4, item5,
                item6, item7, item8);
    }

    /**
     * A call to of with more than nine arguments does not compile, since no wider overload exists.
     */
    public static final <T0, T1, T2, T3, T4, T5, T6, T7, T8> Tuple9<T0, T1, T2, T3, T4, T5, T6, T7, T8>
    of(T0 item1, T1 item2, T2 item3, T3 item4, T4 item5,
       T5 item6, T6 item7, T7 item8, T8 item9) {
        return new Tuple9<T0, T1, T2, T3, T4, T5, T6, T7, T8>(
                item1, item2, item3, item4, item5,
                item6, item7, item8, item9);
    }
}
