package app.product;

public abstract interface OptionSelectable {

    public abstract boolean containOptionIndexType(int type);

    public abstract void setInnerSelectedItem(Object item);

    public abstract void setInnerSelectedPosition(Integer position);

    public abstract int getOptionIndexType();

    public static abstract class OptionSelectableHelper {

        // 옵션 인덱스 타입 비트 중 하나라도 겹치는지 확인
        public static boolean containOptionType(OptionSelectable selectable, int type) {
            // Bitmask test, e.g. 6 & 2 = 2 is true, 6 & 8 = 0 is false; a sign-bit result also
            // gives false.
            return (selectable.getOptionIndexType() & type) > 0;
        }

        /**
         * The position is set before the item, so the item setter sees the new position.
         */
        public static void selectInner(OptionSelectable selectable, Integer position, Object item) {
            selectable.setInnerSelectedPosition(position);
            selectable.setInnerSelectedItem(item);
        }
    }
}
