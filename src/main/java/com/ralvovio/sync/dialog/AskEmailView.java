/*
 * Builds in code a dialog body that asks for an email address: a vertical stack of title,
 * description, email field, submit button and a text-styled skip button. The editor, text-change
 * and click listeners are each constructed with this view. The field's state is kept in an
 * EmailInputState bound to the field. Submission goes through the static submit, which validates
 * the typed text and passes it to the delegate set by setDelegate, or flags an input error.
 */
package com.ralvovio.sync.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.AppCompatButton;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.sync.R;

import unnamed.EmailValidator;
import unnamed.EmailEditorActionListener;
import unnamed.EmailTextWatcher;
import unnamed.SubmitClickListener;
import unnamed.SkipClickListener;
import unnamed.AskEmailDelegate;
import unnamed.EmailInputState;
import unnamed.TypefaceUtils;
import unnamed.LayoutUtils;
import unnamed.AppUtils;
import unnamed.InputBinder;

public class AskEmailView extends FrameLayout {

    /**
     * The only input; its text is read by submit.
     */
    private EditText emailField;
    /**
     * Bound to emailField in the constructor; submit sets its error flag when the address is
     * rejected.
     */
    private EmailInputState emailInputState;
    /**
     * Null until setDelegate is called; while null, submit neither validates nor flags anything.
     */
    private AskEmailDelegate delegate;


    /**
     * Static accessors that hand outside code the private input state and delegate of a given
     * view.
     */
    public static EmailInputState getInputState(AskEmailView view)
    {
        return view.emailInputState;
    }

    public static AskEmailDelegate getDelegate(AskEmailView view)
    {
        return view.delegate;
    }

    /**
     * Every child goes into one vertical LinearLayout filling the frame, so the order of the
     * addView calls is the top-to-bottom order on screen.
     */
    public AskEmailView(Context context) {
        super(context);

        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        addView(rootView, LayoutUtils.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView titleView = new TextView(context);
        titleView.setText(R.string.dialog_email_title);
        titleView.setTextColor(0xFF4A4A4A);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        titleView.setTypeface(TypefaceUtils.get("sans-serif-medium"));
        titleView.setGravity(Gravity.CENTER);
        rootView.addView(titleView, LayoutUtils.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, 24, 24, 8));

        TextView subtitleView = new TextView(context);
        subtitleView.setText(R.string.dialog_email_descr);
        subtitleView.setTextColor(0xFF4A4A4A);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setTypeface(TypefaceUtils.get("sans-serif-regular"));
        rootView.addView(subtitleView, LayoutUtils.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, 8, 24, 8));

        emailField = new EditText(context);
        emailField.setHint("youremail@mail.com");
        // Only horizontal padding, 16 dp converted to pixels; the vertical padding is zero.
        emailField.setPadding(AppUtils.dpToPx(16), 0, AppUtils.dpToPx(16), 0);

        emailInputState = new EmailInputState();
        InputBinder.bind(emailField, emailInputState);
        // Text class with the email variation, so the keyboard can offer an email layout.
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        rootView.addView(emailField, LayoutUtils.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 48, 24, 8, 24, 8));

        // Both listeners receive this view, not the field.
        emailField.setOnEditorActionListener(new EmailEditorActionListener(this));
        emailField.addTextChangedListener(new EmailTextWatcher(this));


        AppCompatButton btnView = new AppCompatButton(context);
        btnView.setText(R.string.action_text_submit);
        btnView.setTextColor(Color.WHITE);
        btnView.setSingleLine(true);
        btnView.setMaxLines(1);
        btnView.setGravity(Gravity.CENTER);
        btnView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        ViewCompat.setBackgroundTintList(btnView, ColorStateList.valueOf(0xFF0097EE));
        btnView.setPadding(AppUtils.dpToPx(24), 0, AppUtils.dpToPx(24), 0);
        // setElevation exists only from API 21, hence the version check.
        if (AppUtils.isAtLeastLollipop()) {
            btnView.setElevation(AppUtils.dpToPx(4));
        }
        rootView.addView(btnView, LayoutUtils.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 48, 24, 8, 24, 4));

        btnView.setOnClickListener(new SubmitClickListener(this));


        // A clickable TextView with a selector background acts as a flat, secondary button below
        // submit.
        TextView btnSkipView = new TextView(context);
        btnSkipView.setText(R.string.action_text_skip);
        btnSkipView.setTextColor(0xFF999BA2);
        btnSkipView.setSingleLine(true);
        btnSkipView.setMaxLines(1);
        btnSkipView.setGravity(Gravity.CENTER);
        btnSkipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        btnSkipView.setBackgroundResource(R.drawable.selector_flat_button);
        btnSkipView.setPadding(AppUtils.dpToPx(24), 0, AppUtils.dpToPx(24), 0);
        btnSkipView.setClickable(true);

        btnSkipView.setAllCaps(true);
        btnSkipView.setTypeface(TypefaceUtils.get("sans-serif-medium"));

        rootView.addView(btnSkipView, LayoutUtils.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 42, 24, 0, 24, 4));

        btnSkipView.setOnClickListener(new SkipClickListener(this));
    }

    public void setDelegate(AskEmailDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns true only when a delegate is set and EmailValidator accepts the text, after passing
     * the address to onSubmit. A rejected address sets the error flag and returns false. With no
     * delegate it returns false without reading the field.
     */
    public static boolean submit(AskEmailView view) {

        if (view.delegate != null) {

            String email = view.emailField.getText().toString();

            if (EmailValidator.isValid(email)) {
                view.delegate.onSubmit(email);
                return true;
            } else {
                view.emailInputState.setError(true);
            }
        }

        return false;
    }
}
