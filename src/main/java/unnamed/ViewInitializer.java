package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the view of a table block on first use; kind 1: an optional header text, the rows of the
 * SectionScope on a plain background with dividers between them, and an optional footer text.
 */
public final class ViewInitializer implements NoArgFunction {
    public final Context context;
    public final SectionScope scope;
    public final String footer;
    public final String header;
    public final TableContext tableContext;
    public final int kind;

    public ViewInitializer(Context context, SectionScope scope, String footer, String header, TableContext tableContext, int kind) {
        this.context = context;
        this.scope = scope;
        this.footer = footer;
        this.header = header;
        this.tableContext = tableContext;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                LinearLayout block = new LinearLayout(context);
                block.setOrientation(LinearLayout.VERTICAL);
                if (!header.isEmpty()) {
                    TextView headerView = sideText(header);
                    headerView.setPadding(Formatters.dpToPx(16), Formatters.dpToPx(16), Formatters.dpToPx(16), Formatters.dpToPx(6));
                    block.addView(headerView);
                    scope.setHeaderView(headerView);
                }
                LinearLayout rows = new LinearLayout(context);
                rows.setOrientation(LinearLayout.VERTICAL);
                rows.setBackgroundColor(-1);
                GradientDrawable divider = new GradientDrawable();
                divider.setColor(tableContext.dividerColor());
                divider.setSize(1, 1);
                rows.setDividerDrawable(divider);
                for (BaseTableSection section : scope) {
                    rows.addView(section.view, new LinearLayout.LayoutParams(-1, -2));
                }
                block.addView(rows, new LinearLayout.LayoutParams(-1, -2));
                if (!footer.isEmpty()) {
                    TextView footerView = sideText(footer);
                    footerView.setPadding(Formatters.dpToPx(16), Formatters.dpToPx(6), Formatters.dpToPx(16), Formatters.dpToPx(8));
                    block.addView(footerView);
                }
                scope.setContainer(rows);
                scope.updateDividers();
                return block;
        }
    }

    private TextView sideText(String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(13);
        textView.setTextColor(-9079435);
        return textView;
    }
}
