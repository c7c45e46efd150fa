/*
 * Builds the content of a newsletter sign-up prompt: a vertical column with a title, a subtitle,
 * an email field, a subscribe button and a cancel text button. The field's editor action, its text
 * watcher and both buttons are handed to helper listeners constructed with this view and a
 * selector. trySubmit does the validation. When a delegate is set, a matching address goes to the
 * delegate; otherwise the field's background is switched to its error state and redrawn.
 */
package com.ralvovio.syncbase.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.ralvovio.syncbase.R;

import unnamed.ButtonClickListener;
import unnamed.EditorActionListener;
import unnamed.EmailDelegate;
import unnamed.FormatUtils;
import unnamed.LayoutParamsFactory;
import unnamed.Patterns;
import unnamed.SelectableBackground;
import unnamed.TextWatcherAdapter;
import unnamed.Typefaces;

public class AskEmailView extends FrameLayout {

    /**
     * While null, trySubmit neither validates nor submits, and returns false.
     */
    public EmailDelegate delegate;
    public final EditText emailField;
    /**
     * The email field's background. trySubmit sets its errorState flag when the address is
     * rejected.
     */
    public final SelectableBackground errorBackground;

    public AskEmailView(Context context) {
        super(context);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        addView(layout, LayoutParamsFactory.frame(MATCH_PARENT, MATCH_PARENT));

        TextView titleTextView = new TextView(context);
        titleTextView.setText(R.string.sync_newsletter);
        titleTextView.setTextColor(0xFF4A4A4A);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        titleTextView.setTypeface(Typefaces.create(Typeface.NORMAL, "sans-serif-medium"));
        titleTextView.setGravity(Gravity.CENTER);
        layout.addView(titleTextView, LayoutParamsFactory.withMargins(MATCH_PARENT, WRAP_CONTENT, 24, 24, 24, 8));

        TextView subtitleTextView = new TextView(context);
        subtitleTextView.setText(R.string.subscribe_to_email_newsletter_msg);
        subtitleTextView.setTextColor(0xFF4A4A4A);
        subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        subtitleTextView.setGravity(Gravity.CENTER);
        subtitleTextView.setTypeface(Typefaces.create(Typeface.NORMAL, "sans-serif-regular"));
        layout.addView(subtitleTextView, LayoutParamsFactory.withMargins(MATCH_PARENT, WRAP_CONTENT, 24, 8, 24, 8));

        emailField = new EditText(context);
        emailField.setHint("youremail@mail.com");
        // Only horizontal padding is set; vertical padding is zero.
        emailField.setPadding(FormatUtils.dp(16), 0, FormatUtils.dp(16), 0);

        // The background starts out of its error state. Its Paint is a static shared by every
        // SelectableBackground and is created only once.
        SelectableBackground background = new SelectableBackground(0);
        background.errorState = false;
        // The shared paint is created lazily on first use
        if (SelectableBackground.paint == null) {
            SelectableBackground.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            SelectableBackground.paint.setAntiAlias(true);
        }
        errorBackground = background;
        emailField.setBackground(errorBackground);
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(emailField, LayoutParamsFactory.withMargins(MATCH_PARENT, 48, 24, 8, 24, 8));
        // The editor action listener and the text watcher both get this view with selector 0.
        emailField.setOnEditorActionListener(new EditorActionListener(this, 0));
        emailField.addTextChangedListener(new TextWatcherAdapter(this, 0));

        AppCompatButton submitButton = new AppCompatButton(context);
        submitButton.setText(R.string.subscribe);
        submitButton.setTextColor(0xFFFFFFFF);
        submitButton.setSingleLine(true);
        submitButton.setMaxLines(1);
        submitButton.setGravity(Gravity.CENTER);
        submitButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        ViewCompat.setBackgroundTintList(submitButton, ColorStateList.valueOf(0xFF0097EE));
        submitButton.setPadding(FormatUtils.dp(24), 0, FormatUtils.dp(24), 0);
        submitButton.setElevation(FormatUtils.dp(4));
        layout.addView(submitButton, LayoutParamsFactory.withMargins(MATCH_PARENT, 48, 24, 8, 24, 4));
        // The submit button uses selector 0 and the cancel text uses selector 1 of the same
        // listener type.
        submitButton.setOnClickListener(new ButtonClickListener(this, 0));

        TextView negativeButton = new TextView(context);
        negativeButton.setText(R.string.cancel);
        negativeButton.setTextColor(0xFF999BA2);
        negativeButton.setSingleLine(true);
        negativeButton.setMaxLines(1);
        negativeButton.setGravity(Gravity.CENTER);
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        negativeButton.setBackgroundResource(R.drawable.selectable_background_gray);
        negativeButton.setPadding(FormatUtils.dp(24), 0, FormatUtils.dp(24), 0);
        negativeButton.setClickable(true);
        negativeButton.setAllCaps(true);
        negativeButton.setTypeface(Typefaces.create(Typeface.NORMAL, "sans-serif-medium"));
        layout.addView(negativeButton, LayoutParamsFactory.withMargins(MATCH_PARENT, 42, 24, 0, 24, 4));
        negativeButton.setOnClickListener(new ButtonClickListener(this, 1));
    }

    /**
     * Returns true only when a delegate is set and the field text matches EMAIL_PATTERN; in that
     * case the text is passed to delegate.submit. Any exception thrown while matching counts as an
     * invalid address.
     */
    public static boolean trySubmit(AskEmailView receiver) {
        if (receiver.delegate != null) {
            String email = receiver.emailField.getText().toString();
            boolean valid = false;
            try {
                valid = Patterns.EMAIL_PATTERN.matcher(email).matches();
            } catch (Exception ignored) {
                // treated as an invalid address
            }
            if (valid) {
                receiver.delegate.submit(email);
                return true;
            } else {
                // invalidateSelf redraws the drawable so the error look appears at once. This
                // method never clears the flag.
                receiver.errorBackground.errorState = true;
                receiver.errorBackground.invalidateSelf();
            }
        }
        return false;
    }

    public void setDelegate(EmailDelegate delegate) {
        this.delegate = delegate;
    }
}
