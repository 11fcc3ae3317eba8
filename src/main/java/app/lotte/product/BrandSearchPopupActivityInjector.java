/*
 * Static setter that member injection calls to give a BrandSearchPopupActivity its
 * ViewHolderParams. The activity keeps them in its public viewModelFactory field.
 */
package app.lotte.product;

import com.renlavel.on.main.allviewpopup.BrandSearchPopupActivity;

import dagger.MembersInjector;

import params.ViewHolderParams;

public abstract class BrandSearchPopupActivityInjector implements MembersInjector<BrandSearchPopupActivity> {
    public static void injectBrandSearchPopup(BrandSearchPopupActivity brandSearchPopupActivity, ViewHolderParams viewHolderParams) {
        brandSearchPopupActivity.viewModelFactory = viewHolderParams;
    }
}
