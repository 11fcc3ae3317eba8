/*
 * Binds a CardView-rooted layout with twenty-nine required child views, grouped by kind and
 * numbered by index. These are six ConstraintLayout containers, six image views, five rental
 * labels, a plain tv0 text view, value and unit text views for indices 1 to 5, and one unindexed
 * CharWrapTextView. bind is the only way to build the object from a view here. Callers must
 * inflate the layout themselves and pass its root in. bind checks each child in turn and throws
 * NullPointerException naming the first id it cannot find. After that, the fields are final and
 * shared by whatever code fills in the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

/**
 * Field names carry indices 0 to 5. Index 0 has a container, an image and tv0 but no label or unit
 * field, while indices 1 to 5 each have a container, an image, a label, a value view and a unit
 * view.
 */
public final class ThemeProductSixTypeBinding implements ViewBinding {
  /**
   * Typed as CardView; bind casts the view it receives to this type only after all child lookups
   * pass.
   */
  @NonNull
  public final CardView rootView;

  /**
   * First of six ConstraintLayout fields, cl0 to cl5. bind looks these up before any other child,
   * so a missing container is reported ahead of a missing image or text view.
   */
  @NonNull
  public final ConstraintLayout cl0ThemeProductSixType;

  @NonNull
  public final ConstraintLayout cl1ThemeProductSixType;

  @NonNull
  public final ConstraintLayout cl2ThemeProductSixType;

  @NonNull
  public final ConstraintLayout cl3ThemeProductSixType;

  @NonNull
  public final ConstraintLayout cl4ThemeProductSixType;

  @NonNull
  public final ConstraintLayout cl5ThemeProductSixType;

  /**
   * The ResponsiveImageView fields iv0 to iv5 form the second group bind checks, just after the
   * six containers.
   */
  @NonNull
  public final ResponsiveImageView iv0ThemeProductSixType;

  @NonNull
  public final ResponsiveImageView iv1ThemeProductSixType;

  @NonNull
  public final ResponsiveImageView iv2ThemeProductSixType;

  @NonNull
  public final ResponsiveImageView iv3ThemeProductSixType;

  @NonNull
  public final ResponsiveImageView iv4ThemeProductSixType;

  @NonNull
  public final ResponsiveImageView iv5ThemeProductSixType;

  /**
   * Labels are numbered 1 to 5 with no label0, so this group has one view fewer than the container
   * and image groups.
   */
  @NonNull
  public final ExcludeFontPaddingTextView label1ThemeProductSixTypeRental;

  @NonNull
  public final ExcludeFontPaddingTextView label2ThemeProductSixTypeRental;

  @NonNull
  public final ExcludeFontPaddingTextView label3ThemeProductSixTypeRental;

  @NonNull
  public final ExcludeFontPaddingTextView label4ThemeProductSixTypeRental;

  @NonNull
  public final ExcludeFontPaddingTextView label5ThemeProductSixTypeRental;

  /**
   * Unlike tv1 to tv5, which are ExcludeFontPaddingTextView, tv0 is declared as a plain TextView.
   * Code using it can rely only on TextView methods.
   */
  @NonNull
  public final TextView tv0ThemeProductSixType;

  /**
   * From index 1 on, each value view has a matching Unit view, and bind checks them in pairs: tv1,
   * tv1Unit, tv2, tv2Unit and so on up to 5.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tv1ThemeProductSixType;

  @NonNull
  public final ExcludeFontPaddingTextView tv1ThemeProductSixTypeUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tv2ThemeProductSixType;

  @NonNull
  public final ExcludeFontPaddingTextView tv2ThemeProductSixTypeUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tv3ThemeProductSixType;

  @NonNull
  public final ExcludeFontPaddingTextView tv3ThemeProductSixTypeUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tv4ThemeProductSixType;

  @NonNull
  public final ExcludeFontPaddingTextView tv4ThemeProductSixTypeUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tv5ThemeProductSixType;

  @NonNull
  public final ExcludeFontPaddingTextView tv5ThemeProductSixTypeUnit;

  /**
   * The one unindexed text view and the last view bind looks up, so it is reported missing only
   * when all twenty-eight earlier lookups have passed.
   */
  @NonNull
  public final CharWrapTextView tvThemeProductSixType;

  /**
   * Takes thirty arguments in field declaration order and stores each without checks. To add a
   * view, the parameter list, the assignments and the call at the end of bind must all change at
   * the same position. Many parameters share a type, so a shifted argument would still compile but
   * bind the wrong view.
   */
  public ThemeProductSixTypeBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout cl0ThemeProductSixType,
      @NonNull ConstraintLayout cl1ThemeProductSixType,
      @NonNull ConstraintLayout cl2ThemeProductSixType,
      @NonNull ConstraintLayout cl3ThemeProductSixType,
      @NonNull ConstraintLayout cl4ThemeProductSixType,
      @NonNull ConstraintLayout cl5ThemeProductSixType,
      @NonNull ResponsiveImageView iv0ThemeProductSixType,
      @NonNull ResponsiveImageView iv1ThemeProductSixType,
      @NonNull ResponsiveImageView iv2ThemeProductSixType,
      @NonNull ResponsiveImageView iv3ThemeProductSixType,
      @NonNull ResponsiveImageView iv4ThemeProductSixType,
      @NonNull ResponsiveImageView iv5ThemeProductSixType,
      @NonNull ExcludeFontPaddingTextView label1ThemeProductSixTypeRental,
      @NonNull ExcludeFontPaddingTextView label2ThemeProductSixTypeRental,
      @NonNull ExcludeFontPaddingTextView label3ThemeProductSixTypeRental,
      @NonNull ExcludeFontPaddingTextView label4ThemeProductSixTypeRental,
      @NonNull ExcludeFontPaddingTextView label5ThemeProductSixTypeRental,
      @NonNull TextView tv0ThemeProductSixType,
      @NonNull ExcludeFontPaddingTextView tv1ThemeProductSixType,
      @NonNull ExcludeFontPaddingTextView tv1ThemeProductSixTypeUnit,
      @NonNull ExcludeFontPaddingTextView tv2ThemeProductSixType,
      @NonNull ExcludeFontPaddingTextView tv2ThemeProductSixTypeUnit,
      @NonNull ExcludeFontPaddingTextView tv3ThemeProductSixType,
      @NonNull ExcludeFontPaddingTextView tv3ThemeProductSixTypeUnit,
      @NonNull ExcludeFontPaddingTextView tv4ThemeProductSixType,
      @NonNull ExcludeFontPaddingTextView tv4ThemeProductSixTypeUnit,
      @NonNull ExcludeFontPaddingTextView tv5ThemeProductSixType,
      @NonNull ExcludeFontPaddingTextView tv5ThemeProductSixTypeUnit,
      @NonNull CharWrapTextView tvThemeProductSixType) {
    this.rootView = rootView;
    this.cl0ThemeProductSixType = cl0ThemeProductSixType;
    this.cl1ThemeProductSixType = cl1ThemeProductSixType;
    this.cl2ThemeProductSixType = cl2ThemeProductSixType;
    this.cl3ThemeProductSixType = cl3ThemeProductSixType;
    this.cl4ThemeProductSixType = cl4ThemeProductSixType;
    this.cl5ThemeProductSixType = cl5ThemeProductSixType;
    this.iv0ThemeProductSixType = iv0ThemeProductSixType;
    this.iv1ThemeProductSixType = iv1ThemeProductSixType;
    this.iv2ThemeProductSixType = iv2ThemeProductSixType;
    this.iv3ThemeProductSixType = iv3ThemeProductSixType;
    this.iv4ThemeProductSixType = iv4ThemeProductSixType;
    this.iv5ThemeProductSixType = iv5ThemeProductSixType;
    this.label1ThemeProductSixTypeRental = label1ThemeProductSixTypeRental;
    this.label2ThemeProductSixTypeRental = label2ThemeProductSixTypeRental;
    this.label3ThemeProductSixTypeRental = label3ThemeProductSixTypeRental;
    this.label4ThemeProductSixTypeRental = label4ThemeProductSixTypeRental;
    this.label5ThemeProductSixTypeRental = label5ThemeProductSixTypeRental;
    this.tv0ThemeProductSixType = tv0ThemeProductSixType;
    this.tv1ThemeProductSixType = tv1ThemeProductSixType;
    this.tv1ThemeProductSixTypeUnit = tv1ThemeProductSixTypeUnit;
    this.tv2ThemeProductSixType = tv2ThemeProductSixType;
    this.tv2ThemeProductSixTypeUnit = tv2ThemeProductSixTypeUnit;
    this.tv3ThemeProductSixType = tv3ThemeProductSixType;
    this.tv3ThemeProductSixTypeUnit = tv3ThemeProductSixTypeUnit;
    this.tv4ThemeProductSixType = tv4ThemeProductSixType;
    this.tv4ThemeProductSixTypeUnit = tv4ThemeProductSixTypeUnit;
    this.tv5ThemeProductSixType = tv5ThemeProductSixType;
    this.tv5ThemeProductSixTypeUnit = tv5ThemeProductSixTypeUnit;
    this.tvThemeProductSixType = tvThemeProductSixType;
  }

  /**
   * Returns the CardView type, so callers can use card methods on the root without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Makes twenty-nine lookups in a fixed order: containers, images, labels, tv0, value and unit
   * pairs, then the unindexed title view. It returns a binding only if none of them is null.
   */
  @NonNull
  public static ThemeProductSixTypeBinding bind(@NonNull View rootView) {
    // The only state shared between the lookups and the throw after the block; it always holds the
    // id of the most recent lookup.
    int id;
    // Example: if all six containers and six images are found but label3 is missing, the break at
    // its check leaves id set to label3ThemeProductSixTypeRental. That skips every later lookup,
    // and the throw names label3 even if tv5 or others are also missing.
    missingId: {
      id = R.id.cl0ThemeProductSixType;
      ConstraintLayout cl0ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (cl0ThemeProductSixType == null) {
        break missingId;
      }

      id = R.id.cl1ThemeProductSixType;
      ConstraintLayout cl1ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (cl1ThemeProductSixType == null) {
        break missingId;
      }

      id = R.id.cl2ThemeProductSixType;
      ConstraintLayout cl2ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (cl2ThemeProductSixType == null) {
        break missingId;
      }

      id = R.id.cl3ThemeProductSixType;
      ConstraintLayout cl3ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (cl3ThemeProductSixType == null) {
        break missingId;
      }

      id = R.id.cl4ThemeProductSixType;
      ConstraintLayout cl4ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (cl4ThemeProductSixType == null) {
        break missingId;
      }

      id = R.id.cl5ThemeProductSixType;
      ConstraintLayout cl5ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (cl5ThemeProductSixType == null) {
        break missingId;
      }

      // The image group starts only once all six containers were found, so an image view is
      // reported missing only when every container exists.
      id = R.id.iv0ThemeProductSixType;
      ResponsiveImageView iv0ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (iv0ThemeProductSixType == null) {
        break missingId;
      }

      id = R.id.iv1ThemeProductSixType;
      ResponsiveImageView iv1ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (iv1ThemeProductSixType == null) {
        break missingId;
      }

      id = R.id.iv2ThemeProductSixType;
      ResponsiveImageView iv2ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (iv2ThemeProductSixType == null) {
        break missingId;
      }

      id = R.id.iv3ThemeProductSixType;
      ResponsiveImageView iv3ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (iv3ThemeProductSixType == null) {
        break missingId;
      }

      id = R.id.iv4ThemeProductSixType;
      ResponsiveImageView iv4ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (iv4ThemeProductSixType == null) {
        break missingId;
      }

      id = R.id.iv5ThemeProductSixType;
      ResponsiveImageView iv5ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (iv5ThemeProductSixType == null) {
        break missingId;
      }

      // Labels start at index 1, matching the fields; index 0 has no label to check.
      id = R.id.label1ThemeProductSixTypeRental;
      ExcludeFontPaddingTextView label1ThemeProductSixTypeRental = ViewBindings.findChildViewById(rootView, id);
      if (label1ThemeProductSixTypeRental == null) {
        break missingId;
      }

      id = R.id.label2ThemeProductSixTypeRental;
      ExcludeFontPaddingTextView label2ThemeProductSixTypeRental = ViewBindings.findChildViewById(rootView, id);
      if (label2ThemeProductSixTypeRental == null) {
        break missingId;
      }

      id = R.id.label3ThemeProductSixTypeRental;
      ExcludeFontPaddingTextView label3ThemeProductSixTypeRental = ViewBindings.findChildViewById(rootView, id);
      if (label3ThemeProductSixTypeRental == null) {
        break missingId;
      }

      id = R.id.label4ThemeProductSixTypeRental;
      ExcludeFontPaddingTextView label4ThemeProductSixTypeRental = ViewBindings.findChildViewById(rootView, id);
      if (label4ThemeProductSixTypeRental == null) {
        break missingId;
      }

      id = R.id.label5ThemeProductSixTypeRental;
      ExcludeFontPaddingTextView label5ThemeProductSixTypeRental = ViewBindings.findChildViewById(rootView, id);
      if (label5ThemeProductSixTypeRental == null) {
        break missingId;
      }

      // Because findChildViewById is generic, its result is cast to TextView on assignment. A view
      // with this id that is not a TextView fails here with ClassCastException rather than the
      // missing-view message.
      id = R.id.tv0ThemeProductSixType;
      TextView tv0ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (tv0ThemeProductSixType == null) {
        break missingId;
      }

      // Each value view is checked just before its unit view, so with both missing the value
      // view's id is the one reported.
      id = R.id.tv1ThemeProductSixType;
      ExcludeFontPaddingTextView tv1ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (tv1ThemeProductSixType == null) {
        break missingId;
      }

      id = R.id.tv1ThemeProductSixTypeUnit;
      ExcludeFontPaddingTextView tv1ThemeProductSixTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv1ThemeProductSixTypeUnit == null) {
        break missingId;
      }

      id = R.id.tv2ThemeProductSixType;
      ExcludeFontPaddingTextView tv2ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (tv2ThemeProductSixType == null) {
        break missingId;
      }

      id = R.id.tv2ThemeProductSixTypeUnit;
      ExcludeFontPaddingTextView tv2ThemeProductSixTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv2ThemeProductSixTypeUnit == null) {
        break missingId;
      }

      id = R.id.tv3ThemeProductSixType;
      ExcludeFontPaddingTextView tv3ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (tv3ThemeProductSixType == null) {
        break missingId;
      }

      id = R.id.tv3ThemeProductSixTypeUnit;
      ExcludeFontPaddingTextView tv3ThemeProductSixTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv3ThemeProductSixTypeUnit == null) {
        break missingId;
      }

      id = R.id.tv4ThemeProductSixType;
      ExcludeFontPaddingTextView tv4ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (tv4ThemeProductSixType == null) {
        break missingId;
      }

      id = R.id.tv4ThemeProductSixTypeUnit;
      ExcludeFontPaddingTextView tv4ThemeProductSixTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv4ThemeProductSixTypeUnit == null) {
        break missingId;
      }

      id = R.id.tv5ThemeProductSixType;
      ExcludeFontPaddingTextView tv5ThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (tv5ThemeProductSixType == null) {
        break missingId;
      }

      // Last of the value and unit pairs. After this check, only the unindexed title view is left
      // to find.
      id = R.id.tv5ThemeProductSixTypeUnit;
      ExcludeFontPaddingTextView tv5ThemeProductSixTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv5ThemeProductSixTypeUnit == null) {
        break missingId;
      }

      // Once this lookup passes, all twenty-nine children are present, and control reaches the
      // constructor call below.
      id = R.id.tvThemeProductSixType;
      CharWrapTextView tvThemeProductSixType = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeProductSixType == null) {
        break missingId;
      }

      // The cast to CardView happens only here, after every child is found, so a root of another
      // type fails with ClassCastException rather than the missing-view message. The arguments
      // follow the constructor's parameter order exactly.
      return new ThemeProductSixTypeBinding((CardView) rootView,
          cl0ThemeProductSixType, cl1ThemeProductSixType, cl2ThemeProductSixType,
          cl3ThemeProductSixType, cl4ThemeProductSixType, cl5ThemeProductSixType,
          iv0ThemeProductSixType, iv1ThemeProductSixType, iv2ThemeProductSixType,
          iv3ThemeProductSixType, iv4ThemeProductSixType, iv5ThemeProductSixType,
          label1ThemeProductSixTypeRental, label2ThemeProductSixTypeRental,
          label3ThemeProductSixTypeRental, label4ThemeProductSixTypeRental,
          label5ThemeProductSixTypeRental, tv0ThemeProductSixType, tv1ThemeProductSixType,
          tv1ThemeProductSixTypeUnit, tv2ThemeProductSixType, tv2ThemeProductSixTypeUnit,
          tv3ThemeProductSixType, tv3ThemeProductSixTypeUnit, tv4ThemeProductSixType,
          tv4ThemeProductSixTypeUnit, tv5ThemeProductSixType, tv5ThemeProductSixTypeUnit,
          tvThemeProductSixType);
    }
    // getResourceName turns the integer id into a package:type/entry string, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
