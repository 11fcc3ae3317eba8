/*
 * Custom dialog with its own layout holding a title, a message and up to three buttons (submit,
 * cancel, center), plus a builder shaped like AlertDialog.Builder. The constructor sets the
 * content view and then init looks up the views and gives each button a listener that only
 * dismisses. Setters replace those texts and listeners afterwards. VellezoDialogBuilder.create
 * applies its stored values in a fixed order and wraps each caller listener so the dialog
 * dismisses before the callback runs.
 */
package co.vellezo.offerwall.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import offerwall.core.ColorRes2;
import app.res.IdRes;
import app.res.LayoutRes;
import offerwall.core.ThemeResources;

public class VellezoDialog extends Dialog {
    private ViewGroup contentView;
    private Button submitButton;
    private Button cancelButton;
    private TextView centerButton;
    private TextView titleLabel;
    private TextView messageLabel;
    private TextView secondMessageLabel;
    private View wrapperContent;
    private View innerWrapper;
    private View buttonContainer;
    /**
     * Field initializers run after the Dialog constructor, so getContext is already available
     * here.
     */
    private Context ctx = this.getContext();

    private View decorView;
    /**
     * Set only when the constructor receives an Activity.
     */
    private Activity ownerActivity;
    private Context baseContext;

    private View.OnClickListener submitListener = null;
    private View.OnClickListener cancelListener = null;
    private View.OnClickListener centerListener = null;


    /**
     * setContentView must come before init, because findViews searches the decor view for the
     * layout's ids and would otherwise get nulls.
     */
    public VellezoDialog(Context base) {
        super(base, ThemeResources.Theme_VellezoDialog);
        baseContext = base;

        if (baseContext instanceof Activity) {
            ownerActivity = (Activity) base;
        }

        this.decorView = this.getWindow().getDecorView().getRootView();
        this.decorView.setBackgroundResource(android.R.color.transparent);
        this.setContentView(LayoutRes.view_vellezo_dialog);
        init();
    }

    /**
     * findViews must run first, because setClickListeners dereferences the buttons it fills in.
     */
    public void init(){
        findViews();
        setClickListeners();
    }

    public void findViews() {
        wrapperContent= decorView.findViewById(IdRes.wrapper_content);
        contentView = decorView.findViewById(IdRes.view_content);
        innerWrapper = decorView.findViewById(IdRes.wrapper_inner);
        titleLabel = decorView.findViewById(IdRes.titleLabel);
        messageLabel = decorView.findViewById(IdRes.messageLabel);
        submitButton = decorView.findViewById(IdRes.submitButton);
        cancelButton = decorView.findViewById(IdRes.cancelButton);
        centerButton =  decorView.findViewById(IdRes.btn_center);
        buttonContainer = decorView.findViewById(IdRes.buttons);
        secondMessageLabel = decorView.findViewById(IdRes.second_messageLabel);

    }

    /**
     * Default behaviour for all three buttons: dismiss, swallowing any exception from it.
     */
    public void setClickListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismiss();
                } catch (Exception awe) {

                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismiss();
                } catch (Exception awe) {

                }
            }
        });

        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismiss();
                } catch (Exception awe) {

                }
            }
        });
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void setTitle(int id) {
        this.titleLabel.setText(id);
    }


    public void onPrepare() {
    }

    /**
     * Replaces the default dismiss listener, so the given listener must dismiss by itself; the
     * builder's wrapper does.
     */
    public void setSubmitListener(View.OnClickListener p) {
        this.submitListener = p;
        this.submitButton.setOnClickListener(p);
    }

    public void setSubmitText(String t) {
        this.submitButton.setText(t);
    }

    public void setTitleText(String t) {
        this.titleLabel.setText(t);
    }

    public void setMessageText(String t) {
        this.messageLabel.setText(t);
    }

    public void hideCancelButton() {
        this.cancelButton.setVisibility(View.GONE);
    }

    public void setCancelText(String t) {
        this.cancelButton.setText(t);
    }

    public void showCancelButton() {
        this.cancelButton.setVisibility(View.VISIBLE);
    }

    public void setCancelListener(View.OnClickListener p) {
        this.cancelListener = p;
        this.cancelButton.setOnClickListener(p);
    }

    public void setCenterListener(View.OnClickListener q) {
        this.centerListener = q;
        this.centerButton.setOnClickListener(q);
    }

    public void setCenterText(String w) {
        this.centerButton.setText(w);
    }

    public void showCenterButton() {
        this.centerButton.setVisibility(View.VISIBLE);
    }


    public void setMessageGravity(int gravity) {
        this.messageLabel.setGravity(gravity);
    }

    /**
     * Only true changes anything: 12sp gray start-aligned message text and recoloured submit
     * button; false keeps the layout's styling.
     */
    public void applyStyle(boolean light) {
        Resources rr = null;

        if (light) {
            this.messageLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.f);

            this.messageLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

            this.messageLabel.setTextColor(Color.GRAY);

            rr = ctx.getResources();
            submitButton.setBackgroundColor(rr.getColor(ColorRes2.fafafa));
            submitButton.setTextColor(rr.getColor(ColorRes2.colorVellezoOnSurface));
        }
    }

    public static class VellezoDialogBuilder {
        private Context context;
        private String title;
        private String message;
        private String cancelText;
        private String submitText;
        private String centerText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;

        private DialogInterface.OnClickListener centerListener;
        private DialogInterface.OnCancelListener cancelListener;
        /**
         * Defaults mirror a plain dialog: cancelable, message aligned left, no light styling,
         * cancel button not force-hidden.
         */
        private boolean cancelable = true;

        private boolean hideCancelFlag = false;

        private int messageGravity = Gravity.LEFT;
        private boolean lightTheme = false;

        public VellezoDialogBuilder(Context context) {
            this.context = context;
        }

        public VellezoDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.cancelText = text;
            this.negativeListener = listener;
            return this;
        }

        public VellezoDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public VellezoDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public VellezoDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public VellezoDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.submitText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * The dialog is built first so that every setter below works on views already found by
         * init.
         */
        public VellezoDialog create() {
            final VellezoDialog dialog = new VellezoDialog(this.context);
            dialog.onPrepare();

            // A null title or message sets empty text in the labels.
            dialog.setTitleText(this.title);
            dialog.setMessageText(this.message);
            dialog.setMessageGravity(this.messageGravity);
            dialog.applyStyle(this.lightTheme);

            // A null cancel listener is accepted and simply means no callback.
            dialog.setOnCancelListener(this.cancelListener);

            // With no submit text the layout's own label stays. With text but no listener the
            // default dismiss listener stays, which is what showMessageDialog(message, null)
            // relies on.
            if (this.submitText != null) {
                dialog.setSubmitText(this.submitText);
                if (this.positiveListener != null) {
                    // Dismisses first, ignoring failures, then reports BUTTON_POSITIVE, so the
                    // callback runs even if dismiss throws.
                    dialog.setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View e) {
                            try {
                                dialog.dismiss();
                            } catch (Exception awe) {

                            }
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }
            // An empty cancel text still passes this check, but the test below then hides the
            // button again, so setNegativeButton("", listener) gives no visible cancel button.
            if (this.cancelText != null) {
                dialog.showCancelButton();
                dialog.setCancelText(this.cancelText);
                if (this.negativeListener != null) {
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View e) {
                            try {
                                dialog.dismiss();
                            } catch (Exception awe) {

                            }

                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            }

            // The cancel button stays only for non-empty text without hideCancelFlag.
            if (this.cancelText == null || this.cancelText.isEmpty() || this.hideCancelFlag) {
                dialog.hideCancelButton();
            }

            // The center button appears only when centerText is set, reporting BUTTON_NEUTRAL
            // through the same dismiss-then-callback wrapper.
            if (this.centerText != null) {
                dialog.setCenterText(this.centerText);
                dialog.showCenterButton();
                if (this.centerListener != null) {
                    dialog.setCenterListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View e) {
                            try {
                                dialog.dismiss();
                            } catch (Exception awe) {

                            }

                            centerListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
                }
            }

            // Cancelable is applied last.
            dialog.setCancelable(this.cancelable);
            return dialog;
        }
    }

}
