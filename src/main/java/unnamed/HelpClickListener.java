package unnamed;

import android.view.View;

/**
 * Click on a help icon. Kind 8: the add wizard's (WizardFragment) opens the getting-started help
 * page.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public HelpClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            default: {
                WizardFragment fragment = (WizardFragment) target;
                ChangeListener.openUrl(fragment.context, "https://helpfiles.example/mdgetstarted");
            }
        }
    }
}
