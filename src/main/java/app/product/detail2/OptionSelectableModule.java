/*
 * Adds OptionsItem selection state to LinkedModuleInfo: an option index type, a key index, and the
 * selected item and position. The membership check and the combined selection are handed to
 * OptionSelectableHelper.
 */
package app.product.detail2;

import app.product.OptionSelectable;
import com.renlavel.on.product.retrofit.model.OptionsItem;

public abstract class OptionSelectableModule extends LinkedModuleInfo implements OptionSelectable<OptionsItem> {
    public static final int $stable = 8;
    private int optionIndexType;
    private OptionsItem innerSelectedItem;
    /**
     * A boxed Integer that stays null until a position is set.
     */
    private Integer innerSelectedPosition;
    /**
     * Starts at -1 rather than 0, and keeps that value until setIndexForKey is called.
     */
    private int indexForKey = -1;

    @Override
    public boolean containOptionIndexType(int n) {
        // The containment test is decided by the helper, not by comparing against optionIndexType
        // here.
        return OptionSelectable.OptionSelectableHelper.containsOptionType(this, n);
    }

    @Override
    public int getIndexForKey() {
        return this.indexForKey;
    }

    @Override
    public OptionsItem getInnerSelectedItem() {
        return this.innerSelectedItem;
    }

    @Override
    public Integer getInnerSelectedPosition() {
        return this.innerSelectedPosition;
    }

    @Override
    public int getOptionIndexType() {
        return this.optionIndexType;
    }

    @Override
    public void setIndexForKey(int n) {
        this.indexForKey = n;
    }

    @Override
    public void setInnerSelectedItem(OptionsItem optionsItem) {
        this.innerSelectedItem = optionsItem;
    }

    @Override
    public void setInnerSelectedPosition(Integer n) {
        this.innerSelectedPosition = n;
    }

    @Override
    public void setOptionIndexType(int n) {
        this.optionIndexType = n;
    }

    public void setSelectedData(Integer n, OptionsItem optionsItem) {
        // Both values go to OptionSelectableHelper.selectInner together, rather than through the
        // two setters in this class.
        OptionSelectable.OptionSelectableHelper.selectInner(this, n, optionsItem);
    }
}
