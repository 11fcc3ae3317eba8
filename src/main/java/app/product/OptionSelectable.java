package app.product;

/**
 * An option list whose choices can be selected: it keeps the selected position and item, the key
 * it is registered under and a bitmask of option index types.
 */
public interface OptionSelectable<T> {

    boolean containOptionIndexType(int type);

    int getIndexForKey();

    void setIndexForKey(int indexForKey);

    T getInnerSelectedItem();

    void setInnerSelectedItem(T item);

    Integer getInnerSelectedPosition();

    void setInnerSelectedPosition(Integer position);

    int getOptionIndexType();

    void setOptionIndexType(int optionIndexType);

    abstract class OptionSelectableHelper {

        // 옵션 인덱스 타입 비트 중 하나라도 겹치는지 확인
        public static boolean containsOptionType(OptionSelectable<?> selectable, int type) {
            // Bitmask test, e.g. 6 & 2 = 2 is true, 6 & 8 = 0 is false; a sign-bit result also
            // gives false.
            return (selectable.getOptionIndexType() & type) > 0;
        }

        /**
         * The position is set before the item, so the item setter sees the new position.
         */
        public static <T> void selectInner(OptionSelectable<T> selectable, Integer position, T item) {
            selectable.setInnerSelectedPosition(position);
            selectable.setInnerSelectedItem(item);
        }
    }
}
